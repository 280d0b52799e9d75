// Stand-in for the Hummer engine's built-in Dialog component; the engine is not rebuilt.
package com.didi.hummer.component.dialog;

public class DialogComponent {
}
