// Stand-in for the Hummer engine's built-in Button component; the engine is not rebuilt.
package com.didi.hummer.component.button;

public class ButtonComponent {
}
