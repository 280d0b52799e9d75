/*
 * Delegates content extraction for a possibly null card to a caller-supplied function.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

class ContentMapper(
    private val itemContentBlock: (CACasperCardModel?) -> String?
) {
    fun mapContent(card: CACasperCardModel?): String? = itemContentBlock(card)
}
