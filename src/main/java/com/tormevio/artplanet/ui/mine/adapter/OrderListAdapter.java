/*
 * Binds each OrderBean to one row of a list layout, filling a rounded cover image, order number,
 * course name, price and order time. As a LoadMoreModule adapter it can be paged by a provider
 * that appends further items.
 */
package com.tormevio.artplanet.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.OrderBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.utils.StringUtils;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements LoadMoreModule {

    public OrderListAdapter() {
        super(R.layout.activity_library_order_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        ImageView img_course = holder.getView(R.id.img_course);
        TextView txt_order_no = holder.getView(R.id.txt_order_no);
        TextView txt_course_name = holder.getView(R.id.txt_course_name);
        TextView txt_course_price = holder.getView(R.id.txt_course_price);
        TextView txt_order_time = holder.getView(R.id.txt_order_time);
        // The image load runs for every row. The branch below only decides whether the cover view
        // is shown.
        ImageLoaderHelper.displayCornerImg(img_course.getContext(), item.fullImgCover, img_course, R.mipmap.image_normal, 5, 1.4594594F);
        // An order with no course id hides the cover and appends the introduction to the name with
        // two spaces between them. For example, name "A" and introduction "B" give "A  B".
        if (TextUtils.isEmpty(item.courseId)) {
            img_course.setVisibility(View.GONE);
            txt_course_name.setText(item.courseName + "  " + item.introduction);
        } else {
            img_course.setVisibility(View.VISIBLE);
            txt_course_name.setText(item.courseName);
        }
        txt_order_no.setText("订单编号：" + item.orderCode);
        // The total is formatted through StringUtils.formatDouble and placed after a yuan sign and
        // a space.
        txt_course_price.setText("¥ " + StringUtils.formatDouble(item.totAmt));
        txt_order_time.setText("下单时间：" + item.strOrderTime);
    }
}
