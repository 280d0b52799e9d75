package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.CaLogger

/**
 * Builds a V2 engine from c reflectively and returns null for a null class or a thrown error.
 */
fun newRenderEngineV2Instance(c: Class<*>?) : CARenderEngineProtocolV2? {
    // The as? cast turns a class of the wrong type into a quiet null, and nothing is logged for
    // it.
    val r = runCatching { c?.newInstance() as? CARenderEngineProtocolV2 }
    r.onFailure { CaLogger.log(it) }
    return r.getOrNull()
}
