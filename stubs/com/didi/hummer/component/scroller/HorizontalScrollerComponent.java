// Stand-in for the Hummer engine's built-in HorizontalScroller component; the engine is not rebuilt.
package com.didi.hummer.component.scroller;

public class HorizontalScrollerComponent {
}
