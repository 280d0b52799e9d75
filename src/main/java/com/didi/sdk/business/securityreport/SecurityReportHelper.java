/*
 * Static facade over SecurityWrapper for the security SDK. initSecurity starts the SDK in a mode
 * chosen from isPublish and registers a callback that reads phone, uid and ticket from
 * UserInfoService whenever the SDK asks. Each report method pairs one fixed event name with an id
 * supplied by the caller, while the flush, extra-info, touch and page-info calls pass straight
 * through. The class holds no state of its own.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.UserInfoService;
import com.didi.security.wireless.adapter.SecurityParamsCallback;
import com.didi.security.wireless.adapter.SecurityWrapper;

/**
 * 安全组件包装类
 */
public class SecurityReportHelper {

    /**
     * Tag passed as the first argument to LogService when initialization fails.
     */
    private static final String LOG_PREFIX = "SecurityReportHelper -> ";

    // 听单事件埋点
    private static final String START_CHARGE_EVENT = "event_start_charge";

    // 接单事件埋点
    private static final String GRAB_ORDER_EVENT = "event_grab_order";

    // 抢单事件埋点
    private static final String GRAB_ORDER_JOIN_EVENT = "event_grab_order_join";

    // 拒单事件埋点
    private static final String REFUSE_ORDER_EVENT = "event_refuse_order";

    // 收车事件埋点
    private static final String STOP_CHARGE_EVENT = "event_stop_charge";

    // 加速事件埋点
    private static final String SPEED_ORDER_EVENT = "event_speed_order";

    /**
     * isPublish true selects uMode.COM and false selects uMode.UNCOM. Init and callback
     * registration share one try block, so if init throws, the callback is never registered. The
     * error is logged and swallowed, which leaves callers with no signal.
     */
    public static void initSecurity(Application app, boolean isPublish) {
        try {
            SecurityWrapper.init(app, isPublish?SecurityWrapper.uMode.COM:SecurityWrapper.uMode.UNCOM);
            // Each getter calls UserInfoService when it is invoked instead of caching, so the
            // values reflect the current user at that moment.
            SecurityWrapper.registerParamsCallback(app, new SecurityParamsCallback() {
                @Override
                public String getPhone() {
                    return UserInfoService.getInstance().getPhone(); // 用户手机号
                }
                @Override
                public String getUid() {
                    return UserInfoService.getInstance().getUid(); // 用户id
                }
                @Override
                public String getTicket() {
                    return UserInfoService.getInstance().getTicket(); // 登陆token
                }

                @Override
                public void onInit(int result) {
                }
            });
        } catch (Exception e) {
            LogService.getInstance().error(LOG_PREFIX, "Initialize security SDK error", e);
        }
    }

    /**
     * The event reports have no try block, so any exception from SecurityWrapper reaches the
     * caller.
     */
    public static void reportGrabOrderJoin(final String id) {
        SecurityWrapper.reportEvent(GRAB_ORDER_JOIN_EVENT, id);
    }

    public static void reportGrabOrder(final String id) {
        SecurityWrapper.reportEvent(GRAB_ORDER_EVENT, id);
    }

    public static void reportRefuseOrder(final String id) {
        SecurityWrapper.reportEvent(REFUSE_ORDER_EVENT, id);
    }

    public static void reportSpeedOrder(final String id) {
        SecurityWrapper.reportEvent(SPEED_ORDER_EVENT, id);
    }

    public static void reportStartCharge(final String id) {
        SecurityWrapper.reportEvent(START_CHARGE_EVENT, id);
    }

    public static void reportStopCharge(final String id) {
        SecurityWrapper.reportEvent(STOP_CHARGE_EVENT, id);
    }

    public static void flush() {
        SecurityWrapper.flush();
    }

    public static void reportExtraInfo(String data) {
        SecurityWrapper.reportExtraInfo(data);
    }

    public static void reportTouchEvent(MotionEvent motionEvent) {
        SecurityWrapper.reportTouchEvent(motionEvent);
    }

    public static String getSecurityInfo(String pageId) {
        return SecurityWrapper.getSecurityInfo(pageId);
    }
}
