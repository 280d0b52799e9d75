/*
 * Declares the render-engine marker interface and gives it a shorter alias name.
 */
package com.didi.casper.core.render

/**
 * 渲染引擎协议，引擎类按名字注册到 HandlerRegistry
 */
interface CARenderEngineProtocol

typealias RenderEngineProtocol = CARenderEngineProtocol
