/*
 * Defers parsing a JSON array into card models until this suspend function is invoked with a
 * coroutine scope.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CardModelParser
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

class ParseCards(
    private val jsonArray: JSONArray
) : suspend (CoroutineScope) -> List<CACasperCardModel> {
    /**
     * The scope is ignored, so parsing runs in whatever context calls this.
     */
    override suspend fun invoke(scope: CoroutineScope): List<CACasperCardModel> {
        return CardModelParser.parseCards(jsonArray)
    }
}
