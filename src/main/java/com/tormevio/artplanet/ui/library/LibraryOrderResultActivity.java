/*
 * Shows the outcome of a course order in one of two modes set by the EXCHANGE extra. In exchange
 * mode, the header title is replaced, the button is hidden and a fixed success message is shown.
 * Otherwise, the payment status is synced for the current user, and the button closes this screen
 * and opens MyOrderDetailActivity for the OrderId extra. In that mode, a missing order id shows a
 * toast and closes the screen at once.
 */
package com.tormevio.artplanet.ui.library;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.databinding.ActivityLibraryOrderResultBinding;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.mine.MyOrderDetailActivity;

public class LibraryOrderResultActivity extends BaseTopActivity {

    ActivityLibraryOrderResultBinding binding ;
    private String currOrderId ;
    private boolean isExchange = false ;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryOrderResultBinding.inflate(getLayoutInflater());
        return binding ;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.library_course_buy;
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
        // Extras are read after super.onCreate here; the mode is only used below, not by the title
        // overrides.
        initIntent() ;
        if(isExchange){
            // The title from getTitleStrRes is overwritten by finding the title view directly.
            TextView titleTxt = findViewById(R.id.txt_main_title);
            titleTxt.setText(R.string.library_take_exchange);
            binding.btnSave.setVisibility(View.GONE) ;
            binding.txtOrderResult.setText("您已成功兑换订阅");
        }else{
            UserRequestUtils.syncPayStatus(LibraryOrderResultActivity.this,CurrentUserRepository.getCurrentUserId(this)) ;
            binding.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish() ;
                    // Uses the order id read at creation; the detail screen is started after
                    // finish() has been called on this one.
                    Bundle bundle = new Bundle() ;
                    bundle.putString("OrderId",currOrderId) ;
                    startActivity(MyOrderDetailActivity.class,bundle);
                }
            });
            // Checked after the button is set up, so an empty or missing OrderId ends the screen
            // right away.
            if(TextUtils.isEmpty(currOrderId)){
                showToast("订单信息不存在");
                finish() ;
            }
        }
    }
    private void initIntent(){
        if(getIntent() != null){
            currOrderId = getIntent().getStringExtra("OrderId") ;
            isExchange = getIntent().getBooleanExtra("EXCHANGE", false);
        }
    }
}
