/*
 * Describes a dialog as plain data, built either by Gson from JSON (title, content, type, buttons)
 * or through the nested builders, and declares the two ways a shower reports the press.
 * DialogServiceManager reads the buttons in list order, and the highlighted flag picks the
 * positive slot and the confirm path. Track events sit on the dialog and on each button, and they
 * are not in the JSON mapping.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The dialog service: shows a described dialog and reports the button the user pressed.
 */
public interface DialogServiceProvider {

    /** The highlighted button confirms; any other cancels. */
    <T> void showDialog(Context context, DialogInfo dialogInfo, DialogCallback<T> callback);

    /**
     * Reports the raw press as the dialog's type, the button's id and its text, with no confirm or
     * cancel split.
     */
    void showDialog(Context context, DialogInfo dialogInfo, ClickListener listener);

    interface DialogCallback<T> {
        /**
         * DialogServiceManager passes the first and second buttons' texts as left and right, and
         * null as the response.
         */
        void onConfirm(String leftBtnTxt, T response, String rightBtnTxt);

        void onCancel(String leftBtnTxt, T response, String rightBtnTxt);
    }

    interface ClickListener {
        /**
         * Type comes from DialogInfo.type, and the id and text from the pressed DialogButtonInfo.
         */
        void onClick(int type, int buttonId, String text);
    }

    /** Told when a button of a server-described dialog is pressed. */
    interface BtnClickCallback {
    }

    /** A dialog: title, content, type, its buttons and the event tracked when it shows. */
    class DialogInfo implements Serializable {
        /**
         * The SerializedName keys are the JSON field names Gson reads into these fields.
         */
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("type")
        public int type;
        @SerializedName("buttons")
        public List<DialogButtonInfo> buttons = new ArrayList<>();
        /**
         * Has no SerializedName, so only code sets it, through Builder.setTrackEvent.
         */
        public TrackEvent trackEvent;

        /** An analytics event with its params. */
        public static class TrackEvent implements Serializable {
            /**
             * The id is fixed at construction. Params may stay null, and DialogServiceManager then
             * tracks an empty map.
             */
            public final String eventId;
            /**
             * Values must be Serializable themselves for the enclosing Serializable object to
             * serialize.
             */
            public HashMap<String, Object> params;

            public TrackEvent(String eventId) {
                this.eventId = eventId;
            }

            /**
             * Returns this, so an event can be made and given params in one expression.
             */
            public TrackEvent setParams(HashMap<String, Object> params) {
                this.params = params;
                return this;
            }
        }

        /**
         * Every setter writes into the same DialogInfo, and build returns that object, not a copy.
         * Calls made after build still change the dialog already handed out, and buttons appear in
         * the order added.
         */
        public static class Builder {
            /**
             * Final and made once per Builder, so a builder yields exactly one DialogInfo.
             */
            private final DialogInfo info = new DialogInfo();

            public Builder setTitle(String title) {
                info.title = title;
                return this;
            }

            public Builder setContent(String content) {
                info.content = content;
                return this;
            }

            public Builder setType(int type) {
                info.type = type;
                return this;
            }

            public Builder setTrackEvent(TrackEvent trackEvent) {
                info.trackEvent = trackEvent;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                info.buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        /** A button: its id, text, label, whether it is the highlighted one, and its click event. */
        public static class DialogButtonInfo implements Serializable {
            @SerializedName("id")
            public int buttonId;
            @SerializedName("text")
            public String text;
            @SerializedName("label")
            public String label;
            /**
             * Marks the button that takes the positive slot and, in the DialogCallback form,
             * triggers onConfirm instead of onCancel.
             */
            @SerializedName("highlighted")
            public boolean highlighted;
            public TrackEvent trackEvent;

            public static class Builder {
                /**
                 * As with DialogInfo.Builder, build returns this same object, so later setter
                 * calls change it too.
                 */
                private final DialogButtonInfo button = new DialogButtonInfo();

                public Builder setButtonId(int buttonId) {
                    button.buttonId = buttonId;
                    return this;
                }

                public Builder setText(String text) {
                    button.text = text;
                    return this;
                }

                public Builder setLabel(String label) {
                    button.label = label;
                    return this;
                }

                public Builder setHighlighted(boolean highlighted) {
                    button.highlighted = highlighted;
                    return this;
                }

                public Builder setTrackEvent(TrackEvent trackEvent) {
                    button.trackEvent = trackEvent;
                    return this;
                }

                public DialogButtonInfo build() {
                    return button;
                }
            }
        }
    }
}
