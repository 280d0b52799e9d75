package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

class RecordFirstRenderTime(
    private val renderStartTime: Ref.LongRef,
) {
    // Keeps the first batch start time seen and returns it on every call.
    val recordFirstRenderTime: (CACasperCardModel, Long) -> Long = { _, batchRenderStartTime ->
        if (renderStartTime.element == 0L) {
            // Zero means unset, so a recorded start of 0 is replaced on the next call.
            renderStartTime.element = batchRenderStartTime
        }
        renderStartTime.element
    }

}
