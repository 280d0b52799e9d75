/*
 * Looks up the handler registered for CACasperActivityNavigationHandlerProtocol, returning null
 * when none matches that type.
 */
package com.didi.casper.core.activity

import com.didi.casper.core.protocol.ProtocolHandlers

fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    // The safe cast yields null both when the lookup returns null and when it returns some other
    // type.
    return ProtocolHandlers.handlerForProtocol(CACasperActivityNavigationHandlerProtocol::class.java) as? CACasperActivityNavigationHandlerProtocol
}
