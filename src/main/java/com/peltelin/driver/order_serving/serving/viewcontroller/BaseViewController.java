/*
 * Keeps what subclasses share across a lifecycle: construction with context and fragment manager,
 * then onViewCreated, then bindOrderInfo from a subclass, and last onDestroy. Until each step
 * runs, the fields it sets are null.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peltelin.driver.order_serving.serving.StateChanger;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * The base of the serving page's view controllers: keeps the page's context, fragment manager,
 * view, state changer and the bound order until destroyed.
 */
public abstract class BaseViewController implements ViewController {
    protected Context mContext;
    protected FragmentManager mFragmentManager;
    protected View mView;
    protected StateChanger mStateChanger;
    protected NOrderInfo mOrderInfo;
    protected Bundle mBundle;

    /**
     * Context and fragment manager are set once and outlive onDestroy, which clears only view and
     * order state.
     */
    public BaseViewController(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    @Override
    public void onViewCreated(View view, StateChanger outterStateChanger) {
        mView = view;
        mStateChanger = outterStateChanger;
    }

    /**
     * Protected, so only subclasses bind the order; mOrderInfo and mBundle stay null until they
     * do.
     */
    protected void bindOrderInfo(NOrderInfo nOrderInfo, Bundle bundle) {
        mOrderInfo = nOrderInfo;
        mBundle = bundle;
    }

    @Override
    public void onDestroy() {
        // Drops the view, state changer and order; subclass code running after destroy sees null.
        mView = null;
        mStateChanger = null;
        mOrderInfo = null;
        mBundle = null;
    }

    /** Handles no key by default. */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Subclasses override to return true for keys they consume.
        return false;
    }
}
