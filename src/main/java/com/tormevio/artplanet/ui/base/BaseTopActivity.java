/*
 * Base screen with a toolbar: it sets the subclass's view binding as the content view, then finds
 * the toolbar, the title text and the right-hand action text in that layout. It fills those texts
 * from resource ids the subclass returns and installs the toolbar as the action bar with a back
 * arrow. Pressing that arrow finishes the activity. The order in onCreate matters: the content
 * view must be set before any findViewById call.
 */
package com.tormevio.artplanet.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;

public abstract class BaseTopActivity extends BaseNotchActivity {
    protected Toolbar toolbar;
    protected TextView titleView;
    protected TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding is called exactly once, here, so a subclass can create and keep its
        // binding inside that method.
        setContentView(getViewBinding().getRoot());
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.txt_main_title);
        save = findViewById(R.id.save);
        initTitle();
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(getHomeAsUpIndicatorResId());
            // The action bar's own title is cleared so it does not show next to titleView.
            supportActionBar.setTitle(null);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initTitle() {
        titleView.setSelected(true);
        String titleStr = null;
        try {
            // getString throws for an id that is not a string resource, such as 0. The error is
            // swallowed, so returning 0 leaves the title text as the layout has it.
            titleStr = getString(getTitleStrRes());
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(titleStr)) {
            titleView.setText(titleStr);
        }

        String rightStr = null;
        try {
            rightStr = getString(getRightStrRes());
        } catch (Exception ignored) {
        }
        // The right view is shown and wired to onRightClick only when a non-empty text resolves.
        // Otherwise it is left as the layout sets it.
        if (!TextUtils.isEmpty(rightStr)) {
            save.setVisibility(View.VISIBLE);
            save.setText(rightStr);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }
    }

    /**
     * Returning 0 keeps the layout's title text.
     */
    protected abstract int getTitleStrRes();

    /**
     * Returning 0 means the right-hand action is never shown.
     */
    protected abstract int getRightStrRes();

    protected int getHomeAsUpIndicatorResId() {
        return R.mipmap.ic_nav_back;
    }

    protected abstract ViewBinding getViewBinding();

    protected abstract void onRightClick();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home. It closes the screen and
            // bypasses the superclass handling.
            case android.R.id.home:
                finish();
                return false;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }



}
