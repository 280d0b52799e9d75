// Stand-in for the Hummer engine's built-in ViewPager component; the engine is not rebuilt.
package com.didi.hummer.component.viewpager;

public class ViewPagerComponent {
}
