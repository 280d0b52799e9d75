package com.didi.sdk.business.view;

import android.view.View;

import com.didi.sdk.business.api.IMManager;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.tools.utils.StringUtils;

/**
 * 联系乘客按钮辅助类。
 */
public final class ContactButtonHelper {

    private ContactButtonHelper() {
    }

    /**
     * 绑定联系乘客功能。
     * @param button IM入口
     * @param imButton IM功能按钮
     * @param contactListener 联系乘客监听器
     * @param info 管控信息
     * @param onShowContactListener 按钮点击后执行的回调
     */
    public static void bindContactButton(View button, IMServiceProvider.IMButton imButton,
                                         final View.OnClickListener contactListener,
                                         IMServiceProvider.ContactBtnControlInfo info,
                                         final Runnable onShowContactListener) {
        // A null info becomes showType 3. That matches neither 1 nor 2, so the button ends up
        // hidden.
        IMServiceProvider.ContactBtnControlInfo controlInfo = withDefaultInfo(info);

        // A null button skips only the button state; the IM button below is still updated.
        if (button != null) {
            applyButtonState(button, contactListener, controlInfo, onShowContactListener);
        }

        // IM按钮收到的是原始管控信息（可能为null）
        if (imButton != null) {
            imButton.setControlInfo(info);
        }
    }


    /**
     * Shows the count only when IM is enabled, msgCount > 0, info is non-null and showType is 1.
     * Otherwise the icon is hidden. For example, 0 messages or showType 2 gives GONE.
     */
    public static void updateCountText(IMServiceProvider.IMButton icon, IMServiceProvider.ContactBtnControlInfo info, int msgCount) {
        if (icon == null) {
            return;
        }

        boolean imEnabled = IMManager.getInstance().isIMEnabled();
        boolean hasUnreadMsg = imEnabled && msgCount > 0 && info != null;
        boolean showCount = hasUnreadMsg && info.showType == 1;

        if (showCount) {
            icon.setText(IMManager.getInstance().formatUnreadCount(msgCount));
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }


    /**
     * Same check as isTypeOneShown. A null info gives false.
     */
    public static boolean isTypeOneVisible(IMServiceProvider.ContactBtnControlInfo info) {
        return info != null && info.showType == 1;
    }


    /**
     * True for null and for every showType other than 1 or 2, such as the 3 used by
     * withDefaultInfo. Same check as isContactUnavailable.
     */
    public static boolean isContactHidden(IMServiceProvider.ContactBtnControlInfo info) {
        return info == null || info.showType != 1 && info.showType != 2;
    }

    /**
     * Unlike bindContactButton, button must be non-null, because applyButtonState uses it without
     * a check.
     */
    public static void bindButton(View button, View.OnClickListener contactListener,
                                  IMServiceProvider.ContactBtnControlInfo info, Runnable onShowContactListener) {
        info = withDefaultInfo(info);

        applyButtonState(button, contactListener, info, onShowContactListener);
    }

    public static boolean isTypeOneShown(IMServiceProvider.ContactBtnControlInfo info) {
        return info != null && info.showType == 1;
    }

    public static boolean isContactUnavailable(IMServiceProvider.ContactBtnControlInfo info) {
        return info == null || info.showType != 1 && info.showType != 2;
    }

    /**
     * Returns the given object unchanged when it is non-null.
     */
    private static IMServiceProvider.ContactBtnControlInfo withDefaultInfo(IMServiceProvider.ContactBtnControlInfo info) {
        if (info == null) {
            info = new IMServiceProvider.ContactBtnControlInfo(3);
        }
        return info;
    }

    private static void applyButtonState(final View button, final View.OnClickListener contactListener,
                                         final IMServiceProvider.ContactBtnControlInfo info, final Runnable onShowContactListener) {
        // showType 1: the button is shown unselected. A click runs contactListener first, then
        // onShowContactListener; either may be null.
        if (info.showType == 1) {
            button.setSelected(false);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contactListener != null) {
                        contactListener.onClick(v);
                    }

                    if (onShowContactListener != null) {
                        onShowContactListener.run();
                    }
                }
            });
        } else if (info.showType == 2) {
            // showType 2: the button is shown selected. A click never calls contactListener. It
            // only toasts interceptMsg, read at click time, when that is non-empty, then runs
            // onShowContactListener.
            button.setSelected(true);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(info.interceptMsg)) {
                        BusinessApi.getInstance().showToast(info.interceptMsg);
                    }

                    if (onShowContactListener != null) {
                        onShowContactListener.run();
                    }
                }
            });
        } else {
            // Any other showType hides the button. A click listener set by an earlier bind is left
            // in place.
            button.setVisibility(View.GONE);
        }
    }
}
