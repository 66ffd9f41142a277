// Stand-in for com.mb.hylibrary (the maker's library, not served): the page a list shows while it has no rows.
package com.mb.hylibrary.components.quickrecyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Status 0: blank (the list has rows, or nothing is known yet); 1: "暂无数据"; 2: the error text.
 */
public class EmptyPageView extends TextView {

    public EmptyPageView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setTextColor(0xFF999999);
        setTextSize(15);
        int padding = Math.round(40 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setStatus(int status) {
        setText(status == 1 ? "暂无数据" : status == 2 ? "加载失败" : null);
    }

    /**
     * Shown after setStatus(2); a null or empty text keeps "加载失败".
     */
    public void setErrorText(String text) {
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
    }
}
