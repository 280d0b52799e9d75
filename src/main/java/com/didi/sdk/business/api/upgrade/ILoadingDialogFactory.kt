/*
 * Supplies a loading Dialog on demand; create() may return null.
 */
package com.didi.sdk.business.api.upgrade

import android.app.Dialog

interface ILoadingDialogFactory {
    fun create(): Dialog?
}
