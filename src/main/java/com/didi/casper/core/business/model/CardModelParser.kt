/*
 * Turns a JSON array of cards into card models in array order, one model per element that is a
 * JSON object.
 */
package com.didi.casper.core.business.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * 把卡片 JSON 数组解析成卡片模型；不是对象的元素跳过
 */
object CardModelParser {
    fun parseCards(jsonArray: JSONArray): List<CACasperCardModel> {
        val cards = ArrayList<CACasperCardModel>()
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.opt(i) as? JSONObject ?: continue
            cards.add(CACasperCardModel().apply {
                // optString gives an empty string for a missing key, so a missing and an empty
                // card_id both end as null.
                cardId = item.optString("card_id").ifEmpty { null }
                // Content may be any JSON value: a nested object or array is kept as its JSON
                // text, and JSON null becomes null.
                content = item.opt("content")?.takeIf { it != JSONObject.NULL }?.toString()
            })
        }
        return cards
    }
}
