/*
 * Shows one order by id. onCreate reads the OrderId extra, and when it is empty shows a toast and
 * closes before any request; otherwise it loads the order under a progress dialog and setOrderInfo
 * fills the layout. A failed load shows the same toast and closes the screen, so the screen is
 * never left empty.
 */
package com.tormevio.artplanet.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.OrderBean;
import com.tormevio.artplanet.databinding.ActivityLibraryOrderDetailBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.utils.StringUtils;
import com.mb.hylibrary.retrofit.MyObserver;

public class MyOrderDetailActivity extends BaseTopActivity {

    /**
     * Starts empty, and getStringExtra gives null when the extra is absent; TextUtils.isEmpty in
     * onCreate treats both as a missing order.
     */
    String currOrderId = "";
    ActivityLibraryOrderDetailBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        return binding = ActivityLibraryOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        if(TextUtils.isEmpty(currOrderId)){
            showToast("订单信息不存在");
            finish();
            return;
        }
        getOrderDetailInfo();
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.user_order_detail;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    private void initIntent() {
        if (getIntent() != null) {
            currOrderId = getIntent().getStringExtra("OrderId");
        }
    }

    /**
     * 获取订单信息
     */
    private void getOrderDetailInfo(){
        showCommonProgressDialog();
        // The progress dialog is dismissed on both paths before the screen is filled or closed.
        UserRequestUtils.getMyOrderDetail(this, currOrderId, new MyObserver<OrderBean>(this) {
            @Override
            public void onSuccess(OrderBean result) {
                dismissCommonProgressDialog();
                setOrderInfo(result);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                dismissCommonProgressDialog();
                showToast("订单信息不存在");
                finish();
            }
        });
    }
    //为界面赋值
    private void setOrderInfo(final OrderBean orderInfo){
        String strStatus = "";
        // A status of 1 reads as paid, and any other value reads as unpaid.
        if(orderInfo.status==1){
            strStatus = "已付款";
        }else{
            strStatus = "未付款";
        }
        binding.txtOrderStatus.setText(strStatus);
        // Joins the receiver and the phone with two spaces, for example receiver "A" and phone
        // "123" give "A  123"; a phone without a receiver gives "  123", but the block below is
        // then hidden.
        String  strReceiverInfo = "";
        if(!TextUtils.isEmpty(orderInfo.receiver)){
            strReceiverInfo += orderInfo.receiver;
        }
        if(!TextUtils.isEmpty(orderInfo.phoneNumber)){
            strReceiverInfo += "  "+orderInfo.phoneNumber;
        }
        binding.txtUserName.setText(strReceiverInfo);
        binding.txtAddress.setText(orderInfo.receiveAddress);
        // Whether the contact and address block shows depends only on the receiver; a missing
        // address alone does not hide it.
        if(TextUtils.isEmpty(orderInfo.receiver)){//是否显示联系人信息
            binding.llUserAddress.setVisibility(View.GONE);
        }
        ImageLoaderHelper.displayCornerImg(this, orderInfo.fullImgCover, binding.imgLesson, R.mipmap.image_normal, 5, 1.4594594f);
        binding.txtCourseName.setText(orderInfo.courseName);
        // Without a courseId the cover is hidden and the course name gets no click; with one,
        // tapping the name opens LibraryDetailActivity with the id under "courseId".
        if(TextUtils.isEmpty( orderInfo.courseId)){
            binding.txtInfo.setText("");
            binding.imgLesson.setVisibility(View.GONE);
        }else{
            binding.imgLesson.setVisibility(View.VISIBLE);
            binding.txtInfo.setText("");
            binding.txtCourseName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", orderInfo.courseId);
                    startActivity(LibraryDetailActivity.class, bundle);
                }
            });

        }
        binding.txtCoursePrice.setText("¥ "+ StringUtils.formatDouble(orderInfo.courseCost));
        binding.txtExpressFee.setText("¥ "+StringUtils.formatDouble(orderInfo.transportCost));
        // The order total shown is the paid amount plus the coupon, so 80 paid with a 20 coupon
        // shows 100, while the pay amount line shows 80.
        binding.txtOrderCost.setText("¥ "+StringUtils.formatDouble(orderInfo.totAmt + orderInfo.couponAmt));
        binding.txtPayAmount.setText("¥ "+StringUtils.formatDouble(orderInfo.totAmt));
        binding.txtOrderCoupon.setText("¥ "+StringUtils.formatDouble( orderInfo.couponAmt));
        // An empty message is replaced on the bean itself with a fixed placeholder before it is
        // shown.
        if(TextUtils.isEmpty( orderInfo.leavingMessage)){
            orderInfo.leavingMessage = "无";
        }
        binding.txtLeaveMessage.setText( orderInfo.leavingMessage);
        binding.txtOrderNo.setText( orderInfo.orderCode);
        binding.txtCreateTime.setText( orderInfo.strCreateTime);
        binding.txtPayTime.setText( orderInfo.strPaymentTime);

    }
}
