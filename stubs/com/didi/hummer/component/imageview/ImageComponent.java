// Stand-in for the Hummer engine's built-in Image component; the engine is not rebuilt.
package com.didi.hummer.component.imageview;

public class ImageComponent {
}
