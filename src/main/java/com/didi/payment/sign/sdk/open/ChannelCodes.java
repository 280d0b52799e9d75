/*
 * Integer ids of the signing channels.
 */
package com.didi.payment.sign.sdk.open;

public class ChannelCodes {
    public static final int WECHAT = 133;
    public static final int ALIPAY = 134;
    public static final int QQ_WALLET = 183;
    public static final int WECHAT_SCENE = 194;
    public static final int BANK_CARD = 408;

    /**
     * Returns true only for the five ids declared above; for example, 183 returns true, while 0 or
     * 135 falls through to false.
     */
    public static boolean isSignChannel(int channelId) {
        switch (channelId) {
            case WECHAT:
            case ALIPAY:
            case QQ_WALLET:
            case WECHAT_SCENE:
            case BANK_CARD:
                return true;
        }

        return false;
    }

}
