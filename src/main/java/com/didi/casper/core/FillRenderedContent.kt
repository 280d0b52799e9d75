package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.buildCardData
import kotlinx.coroutines.CoroutineScope

class FillRenderedContent(
    private val cards: List<CACasperCardModel?>?,
    private val manager: CACasperManager,
) : suspend CoroutineScope.() -> Unit? {
    // Builds the rendered content only for cards that have none yet; null when there are no cards.
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // forEach returns Unit, so callers get Unit after a pass and null when there is no list.
        return cards?.forEach { card ->
            if (card != null && card.renderedContent == null)
                // Sets the field on the card objects themselves, so anyone holding these cards
                // sees it.
                card.renderedContent =
                    buildCardData(manager.renderManager, card)
        }
    }
}
