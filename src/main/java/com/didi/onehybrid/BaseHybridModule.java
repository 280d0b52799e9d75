/*
 * Every bridge module keeps the container it was made for in a protected field, so subclasses can
 * reach the container's activity.
 */
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * A module of the H5 bridge: the page's calls reach its annotated methods, which act on the
 * container that hosts the page.
 */
public class BaseHybridModule {
    protected HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
