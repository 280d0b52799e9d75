/*
 * Declares the log tag string shared across the bundle core package.
 */
package com.draberio.bundle.manager.core

const val TAG = "DRN-Bundle"
