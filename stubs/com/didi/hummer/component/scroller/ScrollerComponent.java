// Stand-in for the Hummer engine's built-in Scroller component; the engine is not rebuilt.
package com.didi.hummer.component.scroller;

public class ScrollerComponent {
}
