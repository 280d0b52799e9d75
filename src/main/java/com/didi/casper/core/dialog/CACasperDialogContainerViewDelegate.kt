/*
 * Implementers may supply a dialog container layout; by default none (null).
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

interface CACasperDialogContainerViewDelegate {
    fun createDialogContainer(): ConstraintLayout? = null
}
