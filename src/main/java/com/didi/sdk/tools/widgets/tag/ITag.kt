/*
 * Describes a tag's display data; highlight text, highlight color and radius default to null, so
 * implementers need only supply the rest.
 */
package com.didi.sdk.tools.widgets.tag

interface ITag {

    fun optHighlightTextColor(): String? {
        return null
    }

    fun optHighlightText(): String? {
        return null
    }

    fun optBackgroundColors(): Array<String>?

    fun optText(): String?

    fun optTextColor(): String?

    fun optIconUrl(): String?
    fun optTagRadius(): Int? {
        return null
    }

}
