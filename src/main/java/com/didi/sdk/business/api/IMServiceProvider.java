/*
 * Declares the IM contact button's controls and the control info that tells the button how to
 * show, with showType read as the existing comment gives it.
 */
package com.didi.sdk.business.api;

/**
 * The IM service: its contact button and the control info that decides how the button shows.
 */
public interface IMServiceProvider {

    /** The IM entry button with its unread count. */
    interface IMButton {
        /**
         * The control info decides the button's mode. The text carries the unread count, for which
         * IMManager.formatUnreadCount builds the string.
         */
        void setControlInfo(ContactBtnControlInfo info);

        void setText(CharSequence text);

        void setVisibility(int visibility);
    }

    /** showType 1 shows the contact button, 2 shows it intercepted with interceptMsg. */
    class ContactBtnControlInfo {
        public int showType;
        /**
         * Null unless set after construction, since the constructor takes only showType.
         */
        public String interceptMsg;

        public ContactBtnControlInfo(int showType) {
            this.showType = showType;
        }
    }
}
