package com.didichuxing.ui.core.action

/**
 * An action a UIHandler applies to its UI.
 */
interface UIAction
