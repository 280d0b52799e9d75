// Stand-in for the Hummer engine's built-in Anchor component; the engine is not rebuilt.
package com.didi.hummer.component.anchor;

public class AnchorComponent {
}
