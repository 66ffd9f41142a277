/*
 * Fills a horizontal row of course-category shortcuts, each showing an icon and a name, in a
 * caller-given LinearLayout, and forwards taps to an optional listener. setMenuItems clears the
 * container and then builds at most one row of up to five equally wide items from the list.
 */
package com.tormevio.artplanet.ui.library.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.mb.hylibrary.util.Utils;

import java.util.ArrayList;

public class LibraryRecommendMenuHelper {
    //别分类显示的列数
    private final int columnCounts = 5;
    private OnMenuClickListener onMenuClickListener;
    private Activity activity;
    private LayoutInflater inflater;

    public LibraryRecommendMenuHelper(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public interface OnMenuClickListener {
        void onMenuClick(CourseCategoryBean menuEntity);
    }

    public void setMenuItems(LinearLayout menuRoot, ArrayList<CourseCategoryBean> menuBeen) {
        // Views are cleared before the null check, so a null list leaves the container empty
        // instead of showing old items.
        menuRoot.removeAllViews();
        if (menuBeen == null) {
            return;
        }
        //分类显示一行，如果超过5个就只显示5个
        for (int i = 0; i < 1; i++) {
            // The loop runs only for i = 0, so at most one row is built, and an empty list builds
            // none; with 8 categories, only items 0–4 appear.
            if (menuBeen.size()> i * columnCounts) {
                addRow(menuRoot, menuBeen, i);
            } else {
                break;
            }
        }
    }

    /**
     * 添加分割线
     */
    private void addDivider(LinearLayout menuRoot) {
        View divider = new View(activity);
        // A 1 px tall full-width line, inset by 10 dp on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.leftMargin = Utils.dip2px(activity,10f);
        params.rightMargin = Utils.dip2px(activity,10f);
        divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorCommonDivider));
        divider.setLayoutParams(params);
        menuRoot.addView(divider);
    }

    /**
     * 添加一行item
     */
    private void addRow(LinearLayout root, ArrayList<CourseCategoryBean> menuBeen, int page) {
        LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.fragment_library_menu_row, root, false);
        root.addView(rowView);

        // Add items
        for (int i = 0; i < columnCounts; i++) {
            // page × 5 + i picks the items for this row; on page 0 with 3 categories, indexes 0–2
            // are added and slots 3–4 stay empty.
            int index = page * columnCounts + i;
            if (index < menuBeen.size())
                rowView.addView(inflateMenuItem(rowView, menuBeen.get(index)));
        }
    }

    //加载menuitem
    private View inflateMenuItem(LinearLayout row, final CourseCategoryBean menuEntity) {
        View menuView = inflater.inflate(R.layout.fragment_library_menu_item, row, false);
        ImageView icon = menuView.findViewById(R.id.img_menu_icon);
        TextView title = menuView.findViewById(R.id.txt_menu_title);
        title.setText(menuEntity.categoryName);
        // Zero width with weight 1 splits the row width equally among the items actually added, so
        // 3 items each take a third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        menuView.setLayoutParams(params);
        ImageLoaderHelper.displayImage(menuEntity.fullCategoryCover, icon, R.mipmap.image_normal);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnMenuClickListener supplies a listener.
                if (onMenuClickListener != null)
                    onMenuClickListener.onMenuClick(menuEntity);
            }
        });
        return menuView;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
