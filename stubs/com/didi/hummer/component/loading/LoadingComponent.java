// Stand-in for the Hummer engine's built-in Loading component; the engine is not rebuilt.
package com.didi.hummer.component.loading;

public class LoadingComponent {
}
