/*
 * Declares the V2 render-engine marker interface and gives it a shorter alias name.
 */
package com.didi.casper.core.render

/**
 * V2 渲染引擎协议
 */
interface CARenderEngineProtocolV2

typealias RenderEngineProtocolV2 = CARenderEngineProtocolV2
