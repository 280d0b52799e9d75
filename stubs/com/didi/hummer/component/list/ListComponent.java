// Stand-in for the Hummer engine's built-in List component; the engine is not rebuilt.
package com.didi.hummer.component.list;

public class ListComponent {
}
