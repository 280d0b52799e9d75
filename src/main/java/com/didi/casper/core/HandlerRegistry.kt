/*
 * Keeps one in-memory map from protocol classes to handler instances and from engine names to
 * engine classes; registering an existing key replaces its value.
 */
package com.didi.casper.core

import com.didi.casper.core.render.RenderEngineProtocol
import com.didi.casper.core.render.RenderEngineProtocolV2

/**
 * Handler 注册中心
 */
object HandlerRegistry {
    private val registry = mutableMapOf<Any, Any>()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        registry[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return registry[protocol]
    }

    fun registerRenderEngine(engine: String, clazz: Class<out RenderEngineProtocol>) {
        registry[engine] = clazz
    }

    fun registerRenderEngineV2(engine: String, clazz: Class<out RenderEngineProtocolV2>) {
        // Shares keys with registerRenderEngine, so a V2 engine named "x" replaces a V1 engine
        // "x".
        registry[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        // Gives null for unregistered names.
        return registry[engine] as? Class<*>
    }
}
