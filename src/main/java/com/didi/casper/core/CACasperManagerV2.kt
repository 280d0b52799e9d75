/*
 * Turns card models into Android views and passes events, data updates, bridge registrations and
 * teardown to a bridge manager and a render manager that it creates in its constructor. Both
 * managers share one config, and the bridge manager is handed to the render manager. Batch
 * rendering starts one coroutine per distinct card on the default dispatcher and writes each
 * result into that card's view field. Cards with no URL go to an optional extension delegate; the
 * others go to the render engine. After the batch, it logs and tracks timings, may build fallback
 * views in debug mode, and may prune invalid cached cards.
 */
package com.didi.casper.core

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperCardProtocol
import com.didi.casper.core.base.protocol.CACasperLog
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CAExtensionRenderDelegate
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.base.util.ContextInitializer
import com.didi.casper.core.business.model.CAViewDataModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.render.CARenderEngineManagerV2
import com.didi.casper.core.util.createView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * 卡片管理类
 * 1. 加载卡片
 * 2. 渲染卡片
 */
class CACasperManagerV2(
    private val context: Context,
    private val config: CACasperManagerConfig = CACasperManagerConfig(),
    private val delegate: CACasperManagerDelegate? = null
) {
    // 管理本地对上SDK桥
    private val localBridgeManager = CALocalBridgeManager()

    // 渲染管理类
    private val renderManager = CARenderEngineManagerV2(config, localBridgeManager)

    /**
     * 释放Casper引擎, 即对应释放每个卡片对应在js容器中的实例
     */
    fun destoryCasper() {
        // The bridge manager is torn down before the render manager that was built with it.
        localBridgeManager.destroy()
        renderManager.destroy()
    }

    /**
     *  删掉失效的卡片缓存
     */
    suspend fun destoryInvalidCardModels() {
        // The render manager's cache is pruned on the main dispatcher, and this call suspends
        // until pruning ends.
        withContext(Dispatchers.Main) {
            renderManager.removeInvalidCardModels()
        }
    }

    fun destroyCardModel(cardModel: CACasperCardProtocol?) {
        // A null card is ignored.
        cardModel ?: return
        renderManager.destroyCardModel(cardModel)
    }

    /**
     * 触发容器全局事件，对所在容器中的卡片进行事件触发
     */
    fun fireGlobalEvent(card: CACasperCardProtocol?, methodName: String, params: Map<String, Any>?) {
        renderManager.fireGlobalEvent(card, methodName, params)
    }

    /**
     * 触发容器全局事件，于Root节点进行事件触发
     */
    fun fireRootEvent(card: CACasperCardProtocol?, methodName: String, params: Map<String, Any>?) {
        renderManager.fireRootEvent(card, methodName, params)
    }

    /**
     * 向指定ref的节点触发事件
     */
    fun fireEvent(card: CACasperCardProtocol?, ref: String, methodName: String, params: Map<String, Any?>) {
        renderManager.fireEvent(card, ref, methodName, params)
    }

    /**
     * 注册本地桥
     */
    fun registerBridge(methodName: String, handler: (Map<String, Any>, CAResponseCallback) -> Unit) {
        localBridgeManager.register(methodName, handler)
    }

    /**
     * 按指定数据key，异步更新卡片数据
     */
    fun updateViewData(view: View?, data: Map<String, Any>?) {
        // A null view is only logged; it is still passed on to the render manager.
        if (view == null) {
            CACasperLog.log(
                    "CACasperManager updateViewData casperView is null. view is not implement CACasperRenderViewDelegate"
            )
        }
        // A null map becomes an empty JSON object. Any exception while building or filling the
        // model is caught, and null is sent as the model; the same happens if the model is not a
        // card protocol.
        return renderManager.updateViewData(
                view,
                runCatching {
                    CAViewDataModel().also {
                        it.update(JSONObject(data ?: emptyMap<String, Any>()))
                    }
                }.getOrNull() as? CACasperCardProtocol
        )
    }

    /**
     * 按指定数据key，异步更新卡片数据
     */
    fun updateViewData(view: View?, data: JSONObject?) {
        if (view == null) {
            CACasperLog.log(
                "CACasperManager updateViewData casperView is null. view is not implement CACasperRenderViewDelegate"
            )
        }
        return renderManager.updateViewData(
            view,
            runCatching {
                CAViewDataModel().also {
                    // A null JSON object is replaced by an empty one, so the update still runs.
                    it.update(data ?: JSONObject())
                }
            }.getOrNull() as? CACasperCardProtocol
        )
    }

    /**
     * 渲染单张卡片数据
     */
    private suspend fun renderViewByData(card: CACasperCardProtocol): CACasperCardProtocol {
        // The single card is rendered as a one-element batch, and the same instance comes back
        // with its view set in place.
        renderViewsByDatas(listOf(card))
        return card
    }

    /**
     * 由外部扩展渲染代理创建卡片视图，失败时返回 null
     */
    private suspend fun getViewByExtensionRender(card: CACasperCardProtocol): View? {
        // Runs on the main dispatcher. The result is null if the delegate does not implement the
        // extension interface; exceptions are logged and also give null.
        return withContext(Dispatchers.Main) {
            runCatching {
                (delegate as? CAExtensionRenderDelegate)?.createView(context, card)
            }.onFailure {
                CACasperLog.log(it)
            }.getOrNull()
        }
    }

    /**
     * Returns null for a null list. Null items are still passed to the block, so ids "a", "b" and
     * a null card give "a,b,null".
     */
    private fun formatCards(cards: List<CACasperCardProtocol?>?, itemContentBlock: (CACasperCardProtocol?) -> String): String? {
        cards ?: return null
        return cards.asSequence().map(itemContentBlock).joinToString(",")
    }

    /**
     * 批量加载，渲染卡片数据
     */
    suspend fun renderViewsByDatas(cards: List<CACasperCardProtocol?>?): List<CACasperCardProtocol?>? {
        var maxRenderTime: Long = 0
        var renderStartTime: Long = 0
        val sdkRenderDurationParams: LinkedHashMap<CACasperCardProtocol, Long> = LinkedHashMap()
        val taskStartTime = System.currentTimeMillis()

        CACasperLog.log("CACasperManager   V2    ::renderViewsByDatas::%s".format("$taskStartTime任务开始"))
        CACasperLog.log("CACasperManager   V2    ::renderViewsByDatas::%s".format("$taskStartTime count: ${cards?.size}  card ids: ${formatCards(cards) { "${it?.cardId}" }}"))

        // A timeout of zero or less falls back to 10_000 ms. If the timer expires, the unfinished
        // render coroutines are cancelled, and their cards keep whatever view they had.
        withTimeoutOrNull(if (config.timeout <= 0) 10_000 else config.timeout) {
            cards ?: return@withTimeoutOrNull emptyList<Unit>()
            // Null cards are dropped, and only the first card for each cardId is rendered. A later
            // duplicate is still returned but gets no view here.
            cards.filterNotNull().asSequence().distinctBy { it.cardId }.map { card ->
                async(Dispatchers.Default) {
                    when {
                        card.cardUrl.isNullOrEmpty() -> {
                            card.view = getViewByExtensionRender(card)
                        }
                        else -> {
                            card.view = renderManager.renderView(
                                context,
                                card,
                                delegate = delegate,
                                getStartTimeBlock = { _, t ->
                                    if (renderStartTime == 0L) {
                                        // The first start time that is reported is kept and handed
                                        // back to every later card, so all durations are measured
                                        // from one shared batch start.
                                        renderStartTime = t
                                    }
                                    renderStartTime
                                }
                            ) { cardModel: CACasperCardProtocol, renderDuration: Long ->
                                maxRenderTime = maxRenderTime.coerceAtLeast(renderDuration)
                                // Each card stores the running maximum seen when it finished. For
                                // durations of 30 and then 20, both entries hold 30.
                                sdkRenderDurationParams[cardModel] = maxRenderTime
                            }
                        }
                    }
                }
            }.toList().awaitAll()
        } ?: run {
            CACasperLog.log(Throwable("CACasperManager   V2    ::renderViewsByDatas::%s".format("$taskStartTime 超时")))
        }

        CACasperLog.log("CACasperManager   V2    ::renderViewsByDatas::%s".format("$taskStartTime任务结束"))
        // One track event is sent per measured card. Every event repeats the same list, count and
        // total, and adds that card's own fields.
        sdkRenderDurationParams.forEach {
            CACasperLog.track("tech_casper_monitor_instance_render_time", mutableMapOf<String, Any?>().apply {
                this["list"] = sdkRenderDurationParams.keys.map { it.cardId ?: "" }.joinToString(separator = ",")
                this["count"] = sdkRenderDurationParams.keys.size
                this["total_time"] = maxRenderTime
                // Integer division, so 100 ms over 3 cards gives 33. The map is never empty inside
                // this loop, so the divisor is never zero.
                this["average_time"] = maxRenderTime / sdkRenderDurationParams.keys.size

                this["card_id"] = it.key.cardId
                this["card_url"] = it.key.cardUrl
                this["engine_name"] = it.key.engineName
            })
        }
        CACasperLog.log("CACasperManager   V2    ::renderViewsByDatas::%s".format("$taskStartTime ${formatCards(cards) { "${it?.cardId} view is not null: ${it?.view != null}" }}"))
        // In debug mode, any card still without a view gets a fallback view on the main
        // dispatcher. This includes duplicates and cards cut off by the timeout.
        if (ContextInitializer.isDebugMode(context)) {
            withContext(Dispatchers.Main) {
                cards?.forEach {
                    if (it != null && it.view == null) {
                        it.view = createView(context, it)
                    }
                }
            }
        }

        // When enabled, the cache is pruned after every batch, whether or not the batch timed out.
        if (config.enableDestroyInvalidCardModels) {
            destoryInvalidCardModels()
        }

        // The input list is returned unchanged, or null if the input was null. Results come back
        // through the view field set on each card.
        return cards
    }
}
