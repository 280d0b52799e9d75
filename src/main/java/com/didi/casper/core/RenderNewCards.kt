/*
 * Defers rendering the new card list through the manager until this suspend lambda runs.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.CoroutineScope

class RenderNewCards(
    private val manager: CACasperManager,
    private val newList: List<CACasperCardModel>
) : suspend CoroutineScope.() -> List<CACasperCardModel?>? {
    /**
     * Passes back the manager's result unchanged, including null.
     */
    override suspend fun invoke(scope: CoroutineScope): List<CACasperCardModel?>? {
        return manager.newRenderViewByDatas(newList)
    }
}
