package com.didi.casper.core

import android.content.Context
import com.didi.casper.core.base.util.ContextInitializer
import com.didi.casper.core.config.CasperConfig
import com.didi.casper.core.render.RenderEngineProtocol
import com.didi.casper.core.render.RenderEngineProtocolV2
import com.didi.casper.core.render.newRenderEngineInstance
import com.didi.casper.core.render.newRenderEngineV2Instance
import com.didi.casper.core.util.SdkConfigStore

/**
 * SDK入口
 */
object CasperSdk {

    /**
     * Set by setConfig or initWithContext; getConfig before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: CasperConfig

    fun setConfig(cfg: CasperConfig) {
        config = cfg
    }

    /**
     * 初始化调用 [Context]
     * @param context 应用 [Context]
     */
    fun initWithContext(context: Context) {
        ContextInitializer.initialize(context)
        // Replaces any config passed to setConfig earlier, so call setConfig afterwards to
        // override it.
        config = CasperConfig(context)
    }

    /**
     * 注册渲染引擎
     * @param engineName 渲染引擎名称
     * @param renderEngineClazz 实现 [RenderEngineProtocol] 的渲染引擎类
     */
    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out RenderEngineProtocol>) {
        HandlerRegistry.registerRenderEngine(engineName, renderEngineClazz)
    }

    /**
     * 获取渲染引擎实例
     * @param engineName 渲染引擎名称
     * @return 实现 [RenderEngineProtocol] 的渲染引擎实例
     */
    fun getRenderEngineInstance(engineName: String): RenderEngineProtocol? {
        // An unregistered name gives a null class, which is handed to newRenderEngineInstance as
        // is; names are shared with V2, so a V2 name finds its V2 class here.
        return newRenderEngineInstance(
            HandlerRegistry.classForEngineName(engineName))
    }

    /**
     * 注册渲染引擎V2
     * @param engineName 渲染引擎名称
     * @param renderEngineClazz 实现 [RenderEngineProtocolV2] 的渲染引擎类
     */
    fun registerRenderEngineV2(engineName: String, renderEngineClazz: Class<out RenderEngineProtocolV2>) {
        HandlerRegistry.registerRenderEngineV2(engineName, renderEngineClazz)
    }

    /**
     * 获取渲染引擎V2实例
     * @param engineName 渲染引擎名称
     * @return 实现 [RenderEngineProtocolV2] 的渲染引擎实例
     */
    fun getRenderEngineV2Instance(engineName: String): RenderEngineProtocolV2? {
        // Looks up the same name map as getRenderEngineInstance.
        return newRenderEngineV2Instance(
            HandlerRegistry.classForEngineName(engineName))
    }

    /**
     * 注册自定义协议
     * @param handler 处理实例
     * @param protocol 协议
     */
    fun registerHandler(handler: Any, protocol: Class<*>) {
        // One handler per protocol class; registering again replaces the previous handler.
        HandlerRegistry.registerHandler(handler, protocol)
    }

    /**
     * 查找与 protocol 对应的 handler
     * @param protocol 协议
     * @return 满足 protocol 的实例
     */
    fun handlerForProtocol(protocol: Class<*>): Any? {
        return HandlerRegistry.handlerForProtocol(protocol)
    }

    /**
     * 获取 Casper 配置
     * @return [CasperConfig] 配置类
     */
    fun getConfig(): CasperConfig {
        return config
    }

    /**
     * Set default Config
     */
    fun initDefaultConfig() {
        // Net
        SdkConfigStore.putValue("casper_sdk_config_new", "net_preview_interval", 30)
        SdkConfigStore.putValue("casper_sdk_config_new", "net_max_timeout", 10)

        // Cache
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_max_memory_count", 200)
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_max_disk_size", 200)
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_disk_age", 30)
        SdkConfigStore.putValue("casper_sdk_config_new", "cache_ignore_md5", false)
    }

}
