// Stand-in for com.mb.hylibrary (the maker's library, not served): the bottom tab bar.
package com.mb.hylibrary.components.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of equal width, icon over title. initialise() selects position 0 without a callback; a tap
 * or setSelectedPosition selects and tells the listener.
 */
public class BottomNavigationBar extends LinearLayout {
    private final List<BottomNavigationBarItem> items = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int selectedPosition;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar addItem(BottomNavigationBarItem item) {
        items.add(item);
        return this;
    }

    public void initialise() {
        removeAllViews();
        int padding = Math.round(5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(items.get(i).title);
            title.setTextSize(11);
            tab.addView(title);
            int position = i;
            tab.setOnClickListener(v -> setSelectedPosition(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectedPosition = 0;
        showSelection();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            listener.onTabReselected(position);
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        showSelection();
        listener.onTabUnselected(oldPosition);
        listener.onTabSelected(position);
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            BottomNavigationBarItem item = items.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == selectedPosition ? item.selectedIconResId : item.iconResId);
            ((TextView) tab.getChildAt(1)).setTextColor(i == selectedPosition ? 0xFF333333 : 0xFF999999);
        }
    }
}
