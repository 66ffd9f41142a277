/*
 * Lists the user's boxes under three mutually exclusive tabs. The tabs set selStatus to "", "0" or
 * "1", and each change reloads BoxListDataProvider from page 1. BaseTopActivity supplies the title
 * bar and builds the layout from getViewBinding. That is why binding is ready in onCreate after
 * super.onCreate. Tapping an item other than status 0 opens WebViewActivity with the delivery page
 * for its detailId.
 */
package com.tormevio.artplanet.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.BoxBean;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.databinding.ActivityLibraryBoxListBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.mine.dataprovider.BoxListDataProvider;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;

public class MyBoxListActivity extends BaseTopActivity implements BaseQRViewInterface {

    ActivityLibraryBoxListBinding binding;
    BoxListDataProvider dataProvider;
    /**
     * Current status filter, pushed into the provider on every refresh. "" goes with the All tab.
     */
    String selStatus = "";

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryBoxListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.user_info_box;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initRecyclerView();
    }

    private void initView() {
        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already-selected tab returns early, so there is no redundant reload.
                // Each handler clears the other two tabs to keep exactly one selected.
                if (binding.txtAll.isSelected())
                    return;
                binding.txtAll.setSelected(true);
                binding.txtIsSend.setSelected(false);
                binding.txtUnSend.setSelected(false);
                selStatus = "";
                refreshListData();
            }
        });
        // Initial tab state matches the initial empty selStatus.
        binding.txtAll.setSelected(true);
        binding.txtUnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.txtUnSend.isSelected())
                    return;
                binding.txtUnSend.setSelected(true);
                binding.txtAll.setSelected(false);
                binding.txtIsSend.setSelected(false);
                selStatus = "0";
                refreshListData();
            }
        });
        binding.txtIsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.txtIsSend.isSelected())
                    return;
                binding.txtIsSend.setSelected(true);
                binding.txtAll.setSelected(false);
                binding.txtUnSend.setSelected(false);
                selStatus = "1";
                refreshListData();
            }
        });
    }

    private void initRecyclerView() {
        dataProvider = new BoxListDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        // First load; nothing is fetched until this call.
        refreshListData();
    }

    private void refreshListData() {
        // The status is set before the refresh, so the reloaded first page already uses the new
        // filter.
        dataProvider.setSelectStatus(selStatus);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BoxBean boxBean = (BoxBean) adapter.getData().get(position);
        if (boxBean.status == 0) {//未发货的不能点击
            return;
        }
        Bundle bundle = new Bundle();
        // The tracking page URL is built from the item's detailId and shown in a web view with a
        // fixed title.
        bundle.putString("URL", WebUrl.getOrdreDeliveryUrl(boxBean.detailId));
        bundle.putString("TITLE", "物流信息");
        startActivity(WebViewActivity.class, bundle);
    }
}
