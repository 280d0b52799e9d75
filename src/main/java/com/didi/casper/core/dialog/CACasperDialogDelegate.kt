/*
 * Declares CACasperDialogDelegate as an interface with no members.
 */
package com.didi.casper.core.dialog

interface CACasperDialogDelegate
