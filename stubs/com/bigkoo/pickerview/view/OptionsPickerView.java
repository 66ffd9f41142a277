// Stands in for Android-PickerView's OptionsPickerView (the library is not served): a wheel of the options in a dialog; confirming reports the chosen index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int selectOption;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int selectOption) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.selectOption = selectOption;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options.get(i));
        }
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDisplayedValues(names);
        wheel.setMaxValue(names.length - 1);
        wheel.setValue(selectOption);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Confirming passes the NumberPicker as the view and 0 for the second and third indices,
        // whereas the library's show() without a view argument passes null as the view.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheel)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel))
                .setNegativeButton("取消", null)
                .show();
    }
}
