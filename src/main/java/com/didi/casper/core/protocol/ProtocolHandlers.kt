package com.didi.casper.core.protocol

import com.didi.casper.core.HandlerRegistry

/**
 * 协议处理者的注册中心，即 HandlerRegistry
 */
typealias ProtocolHandlers = HandlerRegistry
