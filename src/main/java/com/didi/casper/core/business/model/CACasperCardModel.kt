/*
 * A card's id and its content as text; both are nullable and start as null.
 */
package com.didi.casper.core.business.model

/**
 * 卡片数据模型
 */
class CACasperCardModel {
    var cardId: String? = null
    var content: String? = null
}
