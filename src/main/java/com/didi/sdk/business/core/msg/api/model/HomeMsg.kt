package com.didi.sdk.business.core.msg.api.model

/**
 * A message shown as a card on the home page: title, text and the bottom link.
 */
data class HomeMsg(
    var mTitle: String? = null,
    var mText: String? = null,
    var mBottom: Bottom? = null,
) {
    /**
     * The card's link: the button text and the URL it opens.
     */
    data class Bottom(var mText: String? = null, var mUrl: String? = null)
}
