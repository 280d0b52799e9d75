// Stand-in for the Hummer engine's built-in CanvasView component; the engine is not rebuilt.
package com.didi.hummer.component.canvas;

public class CanvasViewComponent {
}
