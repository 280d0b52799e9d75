// Stand-in for the Hummer engine's built-in Input component; the engine is not rebuilt.
package com.didi.hummer.component.input;

public class InputComponent {
}
