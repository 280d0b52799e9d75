// Stand-in for the Hummer engine's built-in Text component; the engine is not rebuilt.
package com.didi.hummer.component.text;

public class TextComponent {
}
