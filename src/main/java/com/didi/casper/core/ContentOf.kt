/*
 * Provides a shared function that returns a non-null card's content, which may be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object ContentOf {
    val contentOf: (CACasperCardModel) -> String? = {
        it.content
    }
}
