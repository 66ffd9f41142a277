/*
 * Shows the user's orders in a paged pull-to-refresh list and opens an order's detail screen when
 * a row is tapped. An OrderListDataProvider is created once the activity's own setup has run. It
 * is bound to the layout's quick recycler view and asked to refresh at once. Row taps come back to
 * this activity through onItemClick.
 */
package com.tormevio.artplanet.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.OrderBean;
import com.tormevio.artplanet.databinding.ActivityLibraryOrderListBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.mine.dataprovider.OrderListDataProvider;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;

public class MyOrderListActivity extends BaseTopActivity implements BaseQRViewInterface {

    OrderListDataProvider dataProvider;
    ActivityLibraryOrderListBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryOrderListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The provider receives this activity as its BaseQRViewInterface and reads binding, which
        // only getViewBinding assigns, so this method must not run before that.
        dataProvider = new OrderListDataProvider(this);
        // Page numbering for this list starts at 1.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data list, whose items are cast to OrderBean; the
        // order id reaches the detail screen under the "OrderId" key.
        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("OrderId", orderBean.orderId);
        startActivity(MyOrderDetailActivity.class, bundle);
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.user_info_order;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
