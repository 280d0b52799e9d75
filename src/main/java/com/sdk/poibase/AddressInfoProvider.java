package com.sdk.poibase;

/**
 * 用于提供一些用户信息
 *
 */
public interface AddressInfoProvider {
    /**
     * 获取当前用户的uid
     * @return uid
     */
    String getUid();

    /**
     * 获取当前用户的手机号
     * @return 手机号
     */
    String getPhone();

    /**
     * 获取当前用户的token
     * @return token
     */
    String getToken();
}
