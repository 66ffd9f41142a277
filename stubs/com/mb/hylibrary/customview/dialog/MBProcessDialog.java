// Stand-in for com.mb.hylibrary (the maker's library, not served): a busy dialog with a percentage.
package com.mb.hylibrary.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MBProcessDialog extends Dialog {
    private final TextView processText;

    public MBProcessDialog(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        processText = new TextView(context);
        processText.setTextColor(0xFFFFFFFF);
        processText.setPadding(0, padding / 2, 0, 0);
        layout.addView(processText);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows percent (0 to 100); may be called from any thread.
     */
    public void setCurrProcess(int percent) {
        processText.post(() -> processText.setText("已上传 " + percent + "%"));
    }
}
