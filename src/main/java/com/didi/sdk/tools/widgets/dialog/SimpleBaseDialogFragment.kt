package com.didi.sdk.tools.widgets.dialog

import com.didi.sdk.tools.widgets.SimpleDialogFragment

/**
 * The simple dialog base under its other name: one class, SimpleDialogFragment.
 */
typealias SimpleBaseDialogFragment = SimpleDialogFragment
