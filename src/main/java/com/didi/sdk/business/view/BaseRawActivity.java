/*
 * A shared activity base whose setContentView stacks a TitleBar above the inflated page in a
 * vertical LinearLayout. The bar's visibility comes from the titleBarConfig held when
 * setContentView runs, and getTitleBar stays null until then.
 */
package com.didi.sdk.business.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityStack;
import com.peltelin.driver.R;

/**
 * The app's activity base: setContentView puts the page under a title bar, shown as the
 * titleBarConfig set before it says.
 */
public class BaseRawActivity extends FragmentActivity {
    /**
     * The default config comes from an unset Builder, so the bar stays hidden unless a config that
     * shows it is set before setContentView.
     */
    private TitleBarConfig titleBarConfig = new TitleBarConfig.Builder().build();
    private TitleBar titleBar;

    /** The app's top activity, from the one activity stack. */
    public static Activity getTopActivity() {
        return ActivityStack.getInstance().topActivity();
    }

    public TitleBarConfig getTitleBarConfig() {
        return titleBarConfig;
    }

    /**
     * Takes effect only at the next setContentView; a bar that is already built keeps its
     * visibility.
     */
    public void setTitleBarConfig(TitleBarConfig titleBarConfig) {
        this.titleBarConfig = titleBarConfig;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload is overridden, so the View overloads place the page without the
        // bar.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.setVisibility(titleBarConfig.showTitleBar ? View.VISIBLE : View.GONE);
        root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Attaching to root puts the page below the bar and gives the page's root view
        // LinearLayout params.
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    public static final class TitleBarConfig {
        final boolean showTitleBar;

        TitleBarConfig(boolean showTitleBar) {
            this.showTitleBar = showTitleBar;
        }

        public static final class Builder {
            /**
             * False unless set, which matches the hidden default.
             */
            private boolean showTitleBar;

            public Builder setShowTitleBar(boolean showTitleBar) {
                this.showTitleBar = showTitleBar;
                return this;
            }

            public TitleBarConfig build() {
                return new TitleBarConfig(showTitleBar);
            }
        }
    }

    /** The bar over the page: a back arrow and the page's title. */
    public static final class TitleBar extends LinearLayout {
        public TitleBar(Context context) {
            super(context);
            // Inflates the bar's layout into the bar itself, so its findViewById finds
            // titleBarTitle and titleBarBack.
            inflate(context, R.layout.layout_base_raw_title_bar, this);
        }

        public void setTitleHasBack(String title, View.OnClickListener backListener) {
            ((TextView) findViewById(R.id.titleBarTitle)).setText(title);
            View back = findViewById(R.id.titleBarBack);
            // Shown together with the title, so a page that calls this gets a working back view.
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(backListener);
        }
    }
}
