// Stand-in for the Hummer engine's built-in View component; the engine is not rebuilt.
package com.didi.hummer.component.view;

public class ViewComponent {
}
