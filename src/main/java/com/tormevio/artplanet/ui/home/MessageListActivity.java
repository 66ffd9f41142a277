/*
 * Shows the current user's messages in a paged, pull-to-refresh list and handles taps on them. The
 * binding made in getViewBinding supplies the list view that initRecyclerView hands to a
 * MessageListDataProvider, which starts loading from page 1 right away. A tap marks the message
 * read both on screen and on the server. It then opens an order detail page or a web page,
 * depending on the message type.
 */
package com.tormevio.artplanet.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.MessageResultBean;
import com.tormevio.artplanet.databinding.ActivityMessageListBinding;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.MainRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.home.dataprovider.MessageListDataProvider;
import com.tormevio.artplanet.ui.mine.MyOrderDetailActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;

public class MessageListActivity extends BaseTopActivity implements BaseQRViewInterface {

    ActivityMessageListBinding binding;
    MessageListDataProvider dataProvider;

    @Override
    protected int getTitleStrRes() {
        return R.string.user_message_list;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Kept in a field because initRecyclerView later reads binding.quickRecyclerView, so this
        // must have run before that call.
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The provider gets this activity, which as a BaseQRViewInterface receives the row taps
        // handled in onItemClick.
        dataProvider = new MessageListDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        // Starts the first load as a refresh instead of waiting for the user to pull.
        dataProvider.onPullRefresh();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageResultBean.MessageBean messageBean = (MessageResultBean.MessageBean) adapter.getData().get(position);
        // Setting the flag on the bean keeps the red dot hidden when MessageListAdapter rebinds
        // this row later.
        messageBean.isRead = 1;
        View vRed = adapter.getViewByPosition(position, R.id.v_redpoint);
        vRed.setVisibility(View.GONE);
        //请求后台设置已读
        MainRequestUtils.readMessagedInfo(this, messageBean.messageId, CurrentUserRepository.getCurrentUserId(this));
        if (messageBean.messageType == MessageResultBean.PaymentSuccessReminder || messageBean.messageType == MessageResultBean.PaymentFailureReminder) {
            //类型1、2 进入订单详情
            Bundle bundle = new Bundle();
            bundle.putString("OrderId", messageBean.bizId);
            startActivity(MyOrderDetailActivity.class, bundle);
        } else {
            if (messageBean.messageType != MessageResultBean.DeliveryReminder) { //类型3不响应点击
                // Other types open a web page with a fixed title, but only when they carry a link.
                // Without one, the tap does nothing beyond marking the message read.
                if (!TextUtils.isEmpty(messageBean.linkUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", messageBean.linkUrl);
                    bundle.putString("TITLE", "查看详情");
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        }
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dataProvider is only created in initRecyclerView, hence the null check.
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }
}
