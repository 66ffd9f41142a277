/*
 * Binds each message row with a type label, the message text, its time and an unread dot.
 */
package com.tormevio.artplanet.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.MessageResultBean;

/**
 * Uses one row layout for every message, and LoadMoreModule lets the list page in further
 * messages.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageResultBean.MessageBean, BaseViewHolder> implements LoadMoreModule {

    public MessageListAdapter() {
        super(R.layout.activity_message_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageResultBean.MessageBean messageBean) {
        TextView txtMessageType = baseViewHolder.getView(R.id.txt_type);
        TextView txtMessageRemart = baseViewHolder.getView(R.id.txt_remark);
        TextView txtMessageTime = baseViewHolder.getView(R.id.txt_message_time);
        View vRedPoint = baseViewHolder.getView(R.id.v_redpoint);
        // Payment success is the default label, so PaymentSuccessReminder and any type not matched
        // below all show it.
        String type = "支付成功";
        if (messageBean.messageType == MessageResultBean.PaymentFailureReminder) {
            type = "支付失败";
        } else if (messageBean.messageType == MessageResultBean.DeliveryReminder) {
            type = "发货";
        } else if (messageBean.messageType == MessageResultBean.ExchangeSuccessReminder) {
            type = "兑换成功";
        } else if (messageBean.messageType == MessageResultBean.VIPPaymentSuccessReminder) {
            type = "支付成功（会员）";
        } else if (messageBean.messageType == MessageResultBean.VIPPaymentFailureReminder) {
            type = "支付失败（会员）";
        }
        txtMessageType.setText(type);
        txtMessageRemart.setText(messageBean.message);
        txtMessageTime.setText(messageBean.strCreateTime);
        // Both branches are needed because rows are recycled. isRead equal to 1 hides the dot, and
        // any other value shows it.
        if (messageBean.isRead == 1) {
            vRedPoint.setVisibility(View.GONE);
        } else {
            vRedPoint.setVisibility(View.VISIBLE);
        }
    }
}
