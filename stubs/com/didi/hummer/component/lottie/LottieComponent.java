// Stand-in for the Hummer engine's built-in Lottie component; the engine is not rebuilt.
package com.didi.hummer.component.lottie;

public class LottieComponent {
}
