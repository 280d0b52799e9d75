/*
 * Declares the contract of a push messaging service: lifecycle controls (start, connect,
 * reconnect, pause, resume, stop, release, reset), registration of receivers, handlers, callbacks
 * and push listeners with matching unregister methods, and send methods that each return a
 * BigInteger. It also holds the MsgCode constant set and accessors for the app info and a signed
 * token. Only signatures are declared here, so call order and threading rules belong to the
 * implementation.
 */
package com.didi.sdk.business.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * The SPI annotation marks this interface for lookup through the foundation ServiceLoader, the
 * same way AppInfoProxy resolves its AppInfo delegate.
 */
@ServiceProviderInterface
public interface MessageService {
    boolean isRunning();

    boolean isReady();

    boolean isConnected();

    void start();

    void release();

    void connect();

    void reconnect();

    void stop();

    void registerReceiver(BroadcastReceiver receiver);

    void registerHandler(PushHandler handler);

    void registerCallback(PushCallback<?> callback);

    void registerCommonDiPushListener(CommonDiPushListener listener);

    void registerDpushListener(DPushListener listener);

    void registerTpushListener(TPushListener listener);

    /**
     * The four send methods differ only in payload form: a BinaryMsg, raw bytes or a Wire Message
     * keyed by an int code, or a Wire Message keyed by a MsgType.
     */
    BigInteger sendBinary(final int propsCode, BinaryMsg msg);

    BigInteger sendBytes(final int propsCode, byte[] msg);

    BigInteger sendProto(final int propsCode, Message msg);

    BigInteger sendTyped(final MsgType type, Message msg);

    void pause();

    void resume();

    void setPushEnabled(boolean enable);

    void unregisterReceiver(BroadcastReceiver info);

    void sendBroadcast(Intent intent);

    void setAppInfo(PushAppInfo appInfo);

    void unregisterHandler(PushHandler handler);

    void unregisterCallback(PushCallback<?> callback);

    void unregisterCommonDiPushListener(CommonDiPushListener listener);

    void unregisterDpushListener(DPushListener listener);

    void unregisterTpushListener(TPushListener listener);

    void sendMessage(String message);

    void setDebug(boolean isDebug);

    void reset();

    void heartbeat();

    /**
     * Fields of an interface are implicitly public static final; each value equals the number in
     * its name, and NONE is 0.
     */
    interface MsgCode {
        int NONE = 0;

        int CODE_111 = 111;
        int CODE_54 = 54;
        int CODE_35 = 35;
        int CODE_4 = 4;
        int CODE_3 = 3;
        int CODE_2 = 2;
        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_202 = 202;
        int CODE_114 = 114;
        int CODE_303 = 303;
        int CODE_301 = 301;
        int CODE_3300 = 3300;
        int CODE_1 = 1;

        int CODE_2073 = 2073;
        int CODE_2070 = 2070;

        int CODE_2071 = 2071;
        int CODE_2072 = 2072;

        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076 = 2076;
        int CODE_2089 = 2089;

        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;

        int CODE_2051 = 2051;
        int CODE_2050 = 2050;
        int CODE_2060 = 2060;
    }

    String getSignedToken(Context context, String apiUrl);

    PushAppInfo getAppInfo();

    void flush();
}
