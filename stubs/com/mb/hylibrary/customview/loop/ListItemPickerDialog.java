// Stand-in for com.mb.hylibrary (the maker's library, not served): picks one item on a looping wheel.
package com.mb.hylibrary.customview.loop;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Shows the items' key names, starting at selectedIndex (the first item when it is -1); "确定"
 * reports the index shown. With no items there is nothing to pick and "确定" only closes.
 */
public class ListItemPickerDialog extends Dialog {

    public interface ListItemPickerDialogCallBack {
        void selectedListItem(int selectedIndex);
    }

    public ListItemPickerDialog(Context context, String title, ArrayList<ListItemBean> items,
                                int selectedIndex, ListItemPickerDialogCallBack callBack) {
        super(context);
        setTitle(title);
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int count = items == null ? 0 : items.size();
        if (count > 0) {
            String[] names = new String[count];
            for (int i = 0; i < count; i++) {
                names[i] = items.get(i).getKeyName();
            }
            picker.setDisplayedValues(names);
            picker.setMaxValue(count - 1);
            picker.setValue(Math.max(0, selectedIndex));
            picker.setWrapSelectorWheel(true);
        }
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (count > 0) {
                callBack.selectedListItem(picker.getValue());
            }
            dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(picker);
        layout.addView(confirm);
        setContentView(layout);
    }
}
