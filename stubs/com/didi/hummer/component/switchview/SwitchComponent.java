// Stand-in for the Hummer engine's built-in Switch component; the engine is not rebuilt.
package com.didi.hummer.component.switchview;

public class SwitchComponent {
}
