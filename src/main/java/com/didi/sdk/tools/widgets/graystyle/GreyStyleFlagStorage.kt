/*
 * Declares how the grey-style flag is saved and read back.
 */
package com.didi.sdk.tools.widgets.graystyle

/**
 * 灰度模式标记的存储
 */
interface GreyStyleFlagStorage {
    fun saveGreyFlag(flag: Boolean)

    fun getGreyFlag(): Boolean
}
