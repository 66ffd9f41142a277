/*
 * Binds each BoxBean to one row of activity_library_box_item. The row shows cover, course name,
 * introduction, order line, delivery date, status text and logistics info. LoadMoreModule enables
 * the quick-adapter load-more support used for paging. The status text's color depends on the
 * numeric status, and its wording comes from statusName.
 */
package com.tormevio.artplanet.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.BoxBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;

public class BoxListAdapter extends BaseQuickAdapter<BoxBean, BaseViewHolder> implements LoadMoreModule {

    public BoxListAdapter() {
        super(R.layout.activity_library_box_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BoxBean item) {
        ImageView imgLesson = holder.getView(R.id.img_lesson);
        TextView txtLessonName = holder.getView(R.id.txt_lesson_name);
        TextView txtInfo = holder.getView(R.id.txt_info);
        TextView txtOrderNo = holder.getView(R.id.txt_order_no);
        TextView txtExpressTime = holder.getView(R.id.txt_express_time);
        TextView txtExpressStatus = holder.getView(R.id.txt_express_status);
        TextView txtExpressInfo = holder.getView(R.id.txt_express_info);

        ImageLoaderHelper.displayCornerImg(imgLesson.getContext(), item.fullImgCover, imgLesson, R.mipmap.image_normal, 5, 1.4594594F);
        txtLessonName.setText(item.courseName);
        txtInfo.setText(item.introduction);
        // With no express company the order code is labelled "订单编号：". Otherwise the company name
        // takes the label's place, for example "company：code".
        if (TextUtils.isEmpty(item.expressCompanyName)) {
            txtOrderNo.setText("订单编号：" + item.orderCode);
        } else {
            txtOrderNo.setText(item.expressCompanyName + "：" + item.orderCode);
        }
        // Status 2 is green and 1 uses the skin color. Every other value, including 0, falls to
        // the light text color.
        if (item.status == 2) {
            txtExpressStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGreen));
        } else if (item.status == 1) {
            txtExpressStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorSkin));
        } else
            txtExpressStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.textColorLight));

        // Set every time a row is bound, so a recycled row never keeps text from an earlier item.
        txtExpressTime.setText("发货日期：" + item.strDeliverDate);
        txtExpressStatus.setText(item.statusName);
        txtExpressInfo.setText(item.logisticsInfo);
    }
}
