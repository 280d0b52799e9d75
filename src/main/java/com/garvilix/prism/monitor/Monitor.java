/*
 * Singleton that holds the monitoring component's settings and state, and hooks Android windows so
 * their events can be observed. init must run first: it records the touch slop, registers a screen
 * on/off receiver, initializes MonitorCore, and builds the activity and window listeners, then
 * marks the component ready. attachWindows registers those listeners and puts a
 * WindowEventCallback on each window the WindowObserver already knows. detachWindows undoes this
 * unless paused. The initialized, ready and started flags gate listener registration and event
 * dispatch, and listeners are reached only while started.
 */
package com.garvilix.prism.monitor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import com.garvilix.prism.monitor.config.DataInfo;
import com.garvilix.prism.monitor.config.EventFilter;
import com.garvilix.prism.monitor.config.ExtraInfo;
import com.garvilix.prism.monitor.config.Reporter;
import com.garvilix.prism.monitor.core.MonitorCore;
import com.garvilix.prism.monitor.core.WindowCallbackWrapper;
import com.garvilix.prism.monitor.core.WindowObserver;
import com.garvilix.prism.monitor.event.ActivityCallbacks;
import com.garvilix.prism.monitor.event.ScreenObserver;
import com.garvilix.prism.monitor.event.WindowEventCallback;
import com.garvilix.prism.monitor.model.EventData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Monitor {

    // application instance
    public Application application;

    /**
     * Scaled touch slop in pixels, read from ViewConfiguration in init; it stays -1 until init has
     * run.
     */
    public static int touchSlop = -1;

    /**
     * Set by the first init call and never cleared, so every later init call returns at once.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false); // 初始化标志
    /**
     * Set only as the last step of init, so attachWindows does nothing until init has run to the
     * end.
     */
    private static final AtomicBoolean ready = new AtomicBoolean(false);       // 就绪标志
    /**
     * Toggled by attachWindows and detachWindows; dispatchEvent and notifyIntListeners deliver
     * only while it is true.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);     // 启动标志

    private boolean enabled;

    // 为true时，detachWindows()不做任何处理
    private boolean paused;

    private Reporter reporter;
    private DataInfo dataInfo;

    private ExtraInfo extraInfo;

    private String appVersion = "";
    private String channel = "";
    private String deviceId = "";
    private long startTime;

    private EventFilter eventFilter;

    /**
     * Listeners run in insertion order; a listener added twice is kept twice and is then called
     * twice per event.
     */
    private List<EventListener> eventListeners = new ArrayList<>();
    private List<IntEventListener> intEventListeners = new ArrayList<>();
    // 系统级别的生命周期监听器
    private ActivityCallbacks lifecycleCallbacks;
    // 窗口状态监听器
    private WindowObserver.WindowChangeListener windowListener;

    public interface EventListener {
        void onEvent(EventData event);
    }

    public interface IntEventListener {
        void onEvent(int code);
    }

    // -----------------------------------------------------------

    private static volatile Monitor instance;

    private Monitor() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one Monitor is created.
     */
    public static Monitor getInstance() {
        if (instance == null) {
            synchronized (Monitor.class) {
                if (instance == null) {
                    instance = new Monitor();
                }
            }
        }
        return instance;
    }

    private boolean debug = false;

    public void setDebug(boolean value) {
        debug = value;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * 判断组件是否工作中
     */
    public boolean isStarted() {
        return started.get();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 初始化
     */
    public void init(Application application) {
        // Only the first call proceeds; a later call, even with a different Application, is
        // ignored.
        if (!initialized.compareAndSet(false, true))
            return;

        this.application = application;
        Context ctx = application.getApplicationContext();

        touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();

        // 注册屏幕点亮/熄灭的监听
        ScreenObserver screenReceiver = new ScreenObserver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ctx.registerReceiver(screenReceiver, filter);

        MonitorCore.getInstance().init(ctx);

        // Callbacks of android
        lifecycleCallbacks = new ActivityCallbacks();

        // 窗口新增时的监听器
        windowListener = new WindowObserver.WindowChangeListener() {
            @Override
            public void onWindowAdded(Window window) {
                wrapWindow(window);
            }

            @Override
            public void onWindowRemoved(Window window) {
            }
        };

        ready.set(true);
    }

    /**
     * 在可见窗口上，监控事件
     */
    public void attachWindows() {
        // Both flags are checked because initialized is already true while init is still running.
        if (!initialized.get() || !ready.get())
            return;

        // Repeated attach calls are no-ops until detachWindows resets started.
        if (!started.compareAndSet(false, true))
            return;

        // activity级别的生命周期回调
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // window级别的生命周期
        WindowObserver observer = MonitorCore.getInstance().getWindowObserver();
        // The listener is added before the existing windows are scanned, so windows added after
        // this point are wrapped through onWindowAdded.
        observer.addListener(windowListener);

        for (int i = 0; i < observer.size(); i++) {
            View v = observer.get(i);
            // The Window comes from the view tag under R.id.prism_window. If that tag is absent,
            // resolveWindow is asked to fill it and the tag is read again; a view whose tag is
            // still null is skipped.
            Window win = ((Window) v.getTag(R.id.prism_window));
            if (win == null) {
                observer.resolveWindow(v);
                win = (Window) v.getTag(R.id.prism_window);
            }
            if (win != null) {
                // Windows whose callback is already a WindowCallbackWrapper are left as they are.
                if (!(win.getCallback() instanceof WindowCallbackWrapper)) {
                    wrapWindow(win);
                }
            }
        }
    }

    /**
     * 移除所有的事件监听
     */
    public void detachWindows() {
        // While paused, the whole detach is skipped, including the reset of started, so the
        // component stays started.
        if (!initialized.get() || paused)
            return;

        // Returns when the component is not started, so a detach without a matching attach does
        // nothing.
        if (!started.compareAndSet(true, false))
            return;

        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        WindowObserver observer = MonitorCore.getInstance().getWindowObserver();
        observer.removeListener(windowListener);

        for (int i = 0; i < observer.size(); i++) {
            View v = observer.get(i);
            Window win = ((Window) v.getTag(R.id.prism_window));
            // Restores the callback the wrapper holds; views without a window tag, or without a
            // wrapped callback, are left alone.
            if (win != null && win.getCallback() instanceof WindowCallbackWrapper) {
                win.setCallback(((WindowCallbackWrapper) win.getCallback()).getOriginalCallback());
            }
        }
    }

    /**
     * A decorator to 'window`
     */
    private void wrapWindow(Window win) {
        // Null windows and windows already holding a WindowCallbackWrapper are skipped.
        if (win == null || win.getCallback() instanceof WindowCallbackWrapper)
            return;

        win.setCallback(new WindowEventCallback(win));
    }

    public void dispatchCode(int code) {
        // Wraps a bare code in EventData and sends it through the same gate and listeners as
        // dispatchEvent.
        dispatchEvent(new EventData(code));
    }

    public void dispatchEvent(EventData event) {
        // Events sent before init, or while not started, are dropped rather than queued.
        if (!initialized.get() || !started.get())
            return;

        for (int i = 0; i < eventListeners.size(); i++) {
            EventListener listener = eventListeners.get(i);
            // Null entries in the list are skipped.
            if (listener != null)
                listener.onEvent(event);
        }
    }

    public void notifyIntListeners(int code) {
        if (!initialized.get() || !started.get()) {
            return;
        }

        for (int i = 0; i < intEventListeners.size(); i++) {
            IntEventListener listener = intEventListeners.get(i);
            if (listener != null)
                listener.onEvent(code);
        }

    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setReporter(Reporter r) {
        reporter = r;
    }

    public DataInfo getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(DataInfo i) {
        dataInfo = i;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo info) {
        extraInfo = info;
    }

    public void setAppVersion(String version) {
        appVersion = version;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setChannel(String value) {
        channel = value;
    }

    public String getChannel() {
        return channel;
    }

    public void setDeviceId(String value) {
        deviceId = value;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setStartTime(long value) {
        startTime = value;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEventFilter(EventFilter filter) {
        eventFilter = filter;
    }

    /**
     * Without an EventFilter, every stamp is rejected.
     */
    public boolean isAllowed(String stamp) {
        if (eventFilter == null) {
            return false;
        }
        return eventFilter.allow(stamp);
    }

    /**
     * Returns defValue when no EventFilter is set; otherwise the filter supplies the value for
     * this stamp and key.
     */
    public <T> T getParam(String stamp, String key, T defValue) {
        if (eventFilter == null)
            return defValue;

        return eventFilter.getParams(stamp, key, defValue);
    }

    public void addEventListener(EventListener listener) {
        // Listeners added before init are dropped without notice; removals before init are
        // likewise ignored.
        if (!initialized.get())
            return;
        eventListeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        if (!initialized.get())
            return;
        // ArrayList.remove drops only the first matching entry, so a listener added twice must be
        // removed twice.
        eventListeners.remove(listener);
    }


    public void addIntEventListener(IntEventListener listener) {
        if (!initialized.get())
            return;
        intEventListeners.add(listener);
    }

    public void removeIntEventListener(IntEventListener listener) {
        if (!initialized.get())
            return;
        intEventListeners.remove(listener);
    }

}
