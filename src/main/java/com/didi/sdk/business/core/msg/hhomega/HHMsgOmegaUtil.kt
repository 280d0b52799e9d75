/*
 * Sends one analytics event for a message item, passing the page and statistics content only when
 * they are present.
 */
package com.didi.sdk.business.core.msg.hhomega

import com.didi.sdk.business.api.OmegaServiceProvider

object HHMsgOmegaUtil {

    private const val EVENT_ID_PREFIX = "hh_"

    @JvmStatic
    fun trackMsgItem(page: String?, statisticsContent: String?) {
        // Null arguments are left out of the map rather than sent, and the event id becomes
        // "hh_msg_item_sw".
        val params = HashMap<String, Any>()
        if (page != null) params["page"] = page
        if (statisticsContent != null) params["statistics_content"] = statisticsContent
        OmegaServiceProvider.getInstance()
            .trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
    }
}
