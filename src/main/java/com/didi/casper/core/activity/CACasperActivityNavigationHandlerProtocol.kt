package com.didi.casper.core.activity

/**
 * 页面跳转能力，由业务侧实现并注册到 ProtocolHandlers
 */
interface CACasperActivityNavigationHandlerProtocol
