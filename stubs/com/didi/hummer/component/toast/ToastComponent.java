// Stand-in for the Hummer engine's built-in Toast component; the engine is not rebuilt.
package com.didi.hummer.component.toast;

public class ToastComponent {
}
