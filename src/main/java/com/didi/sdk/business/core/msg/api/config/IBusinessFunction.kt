package com.didi.sdk.business.core.msg.api.config

/**
 * 业务方相关功能实现类
 */
interface IBusinessFunction
