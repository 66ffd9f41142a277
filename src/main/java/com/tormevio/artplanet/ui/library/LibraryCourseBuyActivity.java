/*
 * Runs checkout for one course passed in as "COURSE": it collects a shipping address, express fee,
 * coupon and payment method, creates a server order, then starts Alipay or WeChat payment. State
 * is shared through fields (payType, selCoupon, listCoupons, currOrderId) and through ConfigUtil
 * ADDRESS_ keys, which the address and fee requests write and setAddressInfo, setExpressFee and
 * startCreateOrder read. When courseBean.boxType is 0, the address, coupon and fee steps are
 * skipped and the total is the bare price. Payment outcomes arrive through mHandler or the
 * WXPayCallback methods.
 */
package com.tormevio.artplanet.ui.library;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.ProvinceBean;
import com.tormevio.artplanet.bean.UserAddressBean;
import com.tormevio.artplanet.bean.UserCouponBean;
import com.tormevio.artplanet.constant.RequestCodes;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCourseBuyEvent;
import com.tormevio.artplanet.databinding.ActivityLibraryCourseBuyBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.payment.AliPayResult;
import com.tormevio.artplanet.payment.OrderPayBean;
import com.tormevio.artplanet.payment.WXPayHelper;
import com.tormevio.artplanet.payment.WxPayOrderBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.mine.UserAddressActivity;
import com.tormevio.artplanet.utils.StringUtils;
import com.tormevio.artplanet.wxapi.callback.WXPayCallback;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ConfigUtil;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class LibraryCourseBuyActivity extends BaseTopActivity implements WXPayCallback {

	ActivityLibraryCourseBuyBinding binding;
	int payType=0;  //0支付宝  1微信
	CourseBean courseBean;
	/**
	 * Set from the created order before payment starts, and sent to the result page as "OrderId";
	 * reset to empty in onCreate.
	 */
	private String currOrderId;

	/**
	 * Null means no coupon; setExpressFee subtracts its amt and startCreateOrder sends its
	 * couponId.
	 */
	private UserCouponBean selCoupon;

	private static final int SDK_PAY_FLAG = 1;

	private static final int SDK_AUTH_FLAG = 2;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					LogUtil.d("Alipay result", resultInfo + " " + resultStatus);
					setPaymentResult(resultStatus);

					break;
				}
				default:
					break;
			}
		};
	};

	@Override
	protected ViewBinding getViewBinding() {
		binding = ActivityLibraryCourseBuyBinding.inflate(getLayoutInflater());
		return binding;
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

	/**
	 * initIntent calls finish() on a missing course, but finish does not stop onCreate, so the
	 * null check is needed to skip every later step that dereferences courseBean.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initIntent();
		if (courseBean == null){
			return;
		}
		initView();
		setCourseInfo();
		getCurrExpressFee();
		currOrderId = "";

		getUserCouponList();
	}

	/**
	 * Shows a toast and finishes when "COURSE" is absent; onCreate then returns early.
	 */
	private void initIntent(){
		if (getIntent()!=null){
			courseBean = getIntent().getParcelableExtra("COURSE");

			if (courseBean == null){
				showToast("主题信息不存在");
				finish();

			}

		}
	}

	/**
	 * Both the add-address row and the edit-address row open UserAddressActivity with
	 * CHOOSE_ADDRESS_AREA; the return is handled in onActivityResult.
	 */
	private void initView(){
		binding.llAddBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivityForResult(UserAddressActivity.class,RequestCodes.CHOOSE_ADDRESS_AREA);
			}
		});

		binding.llEdigBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivityForResult(UserAddressActivity.class,RequestCodes.CHOOSE_ADDRESS_AREA);
			}
		});

		binding.txtPaymentType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showPaymentDialog();
			}
		});

		binding.txtBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startCreateOrder();
			}
		});

		binding.txtSelCoupon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showCouponSelect();
			}
		});

		// boxType 0 needs neither coupon nor express fee, so those rows are hidden; the other
		// methods repeat the same test.
		if (courseBean.boxType == 0){
			binding.llCoupon.setVisibility(View.GONE);
			binding.lineCoupon.setVisibility(View.GONE);
			binding.llPayFee.setVisibility(View.GONE);
			binding.lineFee.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up the express fee for the stored province and keeps the first ProvinceBean's fee
	 * under ADDRESS_EXPRESS_FEE. An empty list or a failure leaves the stored fee as it was.
	 * checkSyncAddressInfo writes the same key from a separate request, so the fee shown is the
	 * one from whichever response arrives last.
	 */
	private void getCurrExpressFee(){
		if (courseBean.boxType == 0){
			//不需要快递费用
			return;
		}

		final ConfigUtil config = new ConfigUtil(this);
		String user_prov = config.get("ADDRESS_USER_PROV");
		if (!TextUtils.isEmpty(user_prov)){
			//获取快递费
			UserRequestUtils.getProvinceList(this, user_prov, new MyObserver<List<ProvinceBean>>(this) {
                @Override
                public void onSuccess(List<ProvinceBean> beans) {
                    if (beans.size()>0){
                        ProvinceBean provinceBean = beans.get(0);
                        //获取当前快递费
                        config.put("ADDRESS_EXPRESS_FEE",provinceBean.expressFee.toString());
						setExpressFee();
                    }

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
		}
	}

	private List<UserCouponBean> listCoupons;
	/**
	 * Row 0 of the picker is "no coupon" and coupons follow shifted by one. For example, with two
	 * coupons, picking row 2 selects listCoupons.get(1) and row 0 clears selCoupon. With no
	 * coupons loaded, only a toast is shown.
	 */
	private void showCouponSelect(){
		if (listCoupons != null && listCoupons.size()>0){
			ArrayList<String> listS = new ArrayList<>();
			listS.add("不使用优惠券");
			for (UserCouponBean bean:listCoupons) {
				listS.add(bean.description+"(¥ "+StringUtils.formatDouble(bean.amt)+")");
			}

			pvSelectCouponView = new OptionsPickerBuilder(LibraryCourseBuyActivity.this, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int options2, int options3, View v) {
					if (options1 == 0){
						selCoupon = null;
					}else {
						selCoupon = listCoupons.get(options1-1);
					}

					setSelectCouponResult();
				}
			}).setTitleText("选择优惠券").setSelectOptions(0).build();

			pvSelectCouponView.setPicker(listS);
			pvSelectCouponView.show();

		}else{
			showToast("暂无可以使用的优惠券");
		}
	}

	private OptionsPickerView pvSelectCouponView;
	/**
	 * Both callbacks refresh the coupon label, so a failed request still leaves listCoupons null
	 * and shows the no-coupon text.
	 */
	private void getUserCouponList(){
		if (courseBean.boxType == 0){
			//不需要加载优惠券
			return;
		}

		UserRequestUtils.getUserCouponList(this, "1", CurrentUserRepository.getUserBean(LibraryCourseBuyActivity.this).stuId, new MyObserver<List<UserCouponBean>>(LibraryCourseBuyActivity.this) {
            @Override
            public void onSuccess(List<UserCouponBean> beans) {
                listCoupons = beans;
                setSelectCouponResult();
            }

            @Override
            public void onFailure(int code, String msg) {
                setSelectCouponResult();
            }
        });
	}

	/**
	 * Picks one of three label states: no coupons, coupons but none chosen, or a chosen coupon
	 * shown in the skin colour. It then recomputes the total because the discount may have
	 * changed.
	 */
	private void setSelectCouponResult(){
		if (listCoupons != null && listCoupons.size()>0){
			binding.txtSelCoupon.setTextColor(ContextCompat.getColor(LibraryCourseBuyActivity.this,R.color.textColorPrimary));

			if (selCoupon != null){
				binding.txtSelCoupon.setTextColor(ContextCompat.getColor(LibraryCourseBuyActivity.this,R.color.colorSkin));
				binding.txtSelCoupon.setText(selCoupon.description+"(¥ "+StringUtils.formatDouble(selCoupon.amt)+")");
			}else{
				binding.txtSelCoupon.setText("请选择");
			}

		}else{
			binding.txtSelCoupon.setText("暂无优惠券");
			binding.txtSelCoupon.setTextColor(ContextCompat.getColor(LibraryCourseBuyActivity.this,R.color.textColorLight));
		}

		setExpressFee();
	}

	/**
	 * Fills the course card, then shows a first total from any stored fee, sets the payment label
	 * and starts the address request, which redraws the total again when it returns.
	 */
	private void setCourseInfo(){
		ImageLoaderHelper.displayCornerImg(binding.imgLesson.getContext(), courseBean.fullImgCover, binding.imgLesson, R.mipmap.image_normal, 5,1.4594594F);
		binding.txtCourseName.setText(courseBean.courseName);
		binding.txtInfo.setText(courseBean.lessonsNum + "章节");
		binding.txtCoursePrice.setText("¥ "+StringUtils.formatDouble(courseBean.price));

		setExpressFee();

		setPaymentType();

		checkSyncAddressInfo();
	}

	/**
	 * setCompoundDrawables draws a drawable at its own bounds, so setBounds to its minimum size is
	 * required before it; otherwise the icon has empty bounds.
	 */
	private void setPaymentType(){
		if (payType == 0){
			binding.txtPaymentType.setText(R.string.payment_type_alipay);

			Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.mipmap.pay_alipay,null);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			binding.txtPaymentType.setCompoundDrawables(drawable, null, null, null);
		}else{
			binding.txtPaymentType.setText(R.string.payment_type_wechat);

			Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.mipmap.pay_weixin,null);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			binding.txtPaymentType.setCompoundDrawables(drawable, null, null, null);
		}

	}

	private void showPaymentDialog(){
		String[] payItems = new String[]{getResources().getString(R.string.payment_type_alipay),getResources().getString(R.string.payment_type_wechat)};

		// Item index i matches the payItems order: 0 sets Alipay, 1 sets WeChat.
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.payment_type_select).setItems(payItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
				switch (i){
					case 0:
						payType = 0;
						setPaymentType();
						break;
					case 1:
						payType = 1;
						setPaymentType();
						break;
					default:
						break;
				}
            }
        }).show();
	}

	/**
	 * Total is stored fee plus course price minus coupon amount, clamped at 0. For example, fee
	 * "12.00", price 99 and coupon 20 give 91.00, while a coupon of 150 gives -39, which shows as
	 * 0. An empty stored fee counts as "0"; any other value must parse as a double.
	 */
	private void setExpressFee(){
		ConfigUtil configUtil = new ConfigUtil(this);
		String user_express_fee = configUtil.get("ADDRESS_EXPRESS_FEE");
		user_express_fee = TextUtils.isEmpty(user_express_fee)?"0":user_express_fee;

		if (courseBean.boxType == 0){
			user_express_fee="0";
			binding.txtExpressFee.setText("¥ 0.00");

			// This value is overwritten at the end of the method by the same formula with the fee
			// forced to 0.
			binding.txtTotalPrice.setText(StringUtils.formatDouble(courseBean.price));
		}else{
			binding.txtExpressFee.setText("¥ "+StringUtils.formatDouble(Double.parseDouble(user_express_fee)));
		}

		//是否优惠券满足条件
		double amt = 0d;
		if (selCoupon != null){
			amt = selCoupon.amt;
		}

		double price = Double.parseDouble(user_express_fee)+courseBean.price;

		price = price - amt;

		if (price < 0) {
			price = 0;  //如果优惠后总价小于0 按0元计算
		}

		binding.txtTotalPrice.setText(StringUtils.formatDouble(price));
	}

	/**
	 * On success it copies the server address into the ADDRESS_ keys, with transportCost formatted
	 * as the fee. On failure it blanks every key, so setAddressInfo shows the add-address row and
	 * the fee falls back to 0.
	 */
	private void checkSyncAddressInfo(){
		if (courseBean.boxType == 0){
			//不需要配置地址信息
			setAddressInfo();
			return;
		}
		final ConfigUtil config = new ConfigUtil(this);
		UserRequestUtils.getUserAddressMethod(this, CurrentUserRepository.getCurrentUserId(LibraryCourseBuyActivity.this), new MyObserver<UserAddressBean>(LibraryCourseBuyActivity.this) {
            @Override
            public void onSuccess(UserAddressBean userAddressBean) {
                config.put("ADDRESS_USER_NAME",userAddressBean.receiver);
                config.put("ADDRESS_USER_PHONE",userAddressBean.phoneNumber);
                config.put("ADDRESS_USER_ADDRESS",userAddressBean.receiveAddress);
                config.put("ADDRESS_USER_PROV",userAddressBean.provinceName);
                config.put("ADDRESS_USER_CITY",userAddressBean.cityName);
                config.put("ADDRESS_USER_AREA",userAddressBean.districtName);
                config.put("ADDRESS_EXPRESS_FEE", StringUtils.formatDouble(userAddressBean.transportCost));

                setAddressInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
				config.put("ADDRESS_USER_NAME","");
				config.put("ADDRESS_USER_PHONE","");
				config.put("ADDRESS_USER_ADDRESS","");
				config.put("ADDRESS_USER_PROV","");
				config.put("ADDRESS_USER_CITY","");
				config.put("ADDRESS_USER_AREA","");
				config.put("ADDRESS_EXPRESS_FEE","");

				setAddressInfo();
            }
        });

	}

	/**
	 * An empty stored name chooses the add row; otherwise the edit row shows the name and phone
	 * and the province, city, area and street joined without separators.
	 */
	private void setAddressInfo(){
		if (courseBean.boxType == 0){
			//不需要配置地址信息
			binding.llAddBg.setVisibility(View.GONE);
			binding.llEdigBg.setVisibility(View.GONE);
			return;
		}

		ConfigUtil configUtil = new ConfigUtil(this);

		String user_name = configUtil.get("ADDRESS_USER_NAME");
		String user_phone = configUtil.get("ADDRESS_USER_PHONE");
		String user_prov = configUtil.get("ADDRESS_USER_PROV");
		String user_city = configUtil.get("ADDRESS_USER_CITY");
		String user_area = configUtil.get("ADDRESS_USER_AREA");
		String user_address = configUtil.get("ADDRESS_USER_ADDRESS");

		if (TextUtils.isEmpty(user_name)){
			binding.llAddBg.setVisibility(View.VISIBLE);
			binding.llEdigBg.setVisibility(View.GONE);
		}else{
			binding.llAddBg.setVisibility(View.GONE);
			binding.llEdigBg.setVisibility(View.VISIBLE);

			binding.txtUserName.setText(user_name+"  "+user_phone);
			binding.txtAddress.setText(user_prov+user_city+user_area+user_address);
		}

		setExpressFee();
	}

	/**
	 * Only the result code is checked, and the view reloads from the ADDRESS_ keys rather than
	 * from data, so a chosen address appears only if it was stored under those keys.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == ResultCodes.CHOOSE_ADDRESS_AREA){
			setAddressInfo();
		}
	}


	/**
	 * Validation reads the displayed name and address text, so setAddressInfo must have filled
	 * them. payType 1 sends pay_way "8"; anything else sends "1".
	 */
	private void startCreateOrder(){

		if (courseBean.boxType != 0){
			if (TextUtils.isEmpty(binding.txtUserName.getText().toString()) || TextUtils.isEmpty(binding.txtAddress.getText().toString())){
				showToast("请填写收货人信息");
				return;
			}
		}

		String pay_way;
		if (payType == 1){
			//微信
			pay_way = "8";
		}else{
			//支付宝
			pay_way = "1";
		}

		String user_id = CurrentUserRepository.getUserBean(this).stuId;
		String user_name = CurrentUserRepository.getUserBean(this).stuName;

		String user_name0 = "";
		String user_prov="";
		String user_city="";
		String user_area="";
		String user_phone = "";
		String user_address = "";
		String user_express_fee = "0";

		String coupon_code = "";
		if (selCoupon != null){
			coupon_code = selCoupon.couponId;
		}

		if (courseBean.boxType !=0){
			ConfigUtil config = new ConfigUtil(this);

			user_name0 = config.get("ADDRESS_USER_NAME");
			user_prov = config.get("ADDRESS_USER_PROV");
			user_city = config.get("ADDRESS_USER_CITY");
			user_area = config.get("ADDRESS_USER_AREA");
			user_phone = config.get("ADDRESS_USER_PHONE");
			// The address sent is the joined text shown on screen (province, city, area and
			// street), not the bare ADDRESS_USER_ADDRESS value.
			user_address = binding.txtAddress.getText().toString();

			user_express_fee = config.get("ADDRESS_EXPRESS_FEE");
			user_express_fee = TextUtils.isEmpty(user_express_fee)?"0":user_express_fee;
		}

		showCommonProgressDialog();

		// The undiscounted course price is sent; the coupon travels separately as coupon_code. The
		// progress dialog is dismissed on both outcomes.
		UserRequestUtils.createOrder(this, courseBean.courseId,pay_way, courseBean.price+"",
				user_express_fee,coupon_code,user_name0,user_phone, user_prov,user_city,user_area,user_address, binding.txtLeaveMessage.getText().toString(), user_id,user_name, new MyObserver<OrderPayBean>(this) {
            @Override
            public void onSuccess(OrderPayBean orderPayBean) {
                dismissCommonProgressDialog();
                if (orderPayBean == null){
                    showToast("订单创建失败");
                }else{
                    // Stored before payment so gotoOrderResultPage can pass it on whichever
                    // payment path completes.
                    currOrderId = orderPayBean.orderId;

                    if (payType == 0){
                        //支付宝
                        startAliPay(orderPayBean);
                    }else{
                        //微信
                        startTenentPay(orderPayBean);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissCommonProgressDialog();
                if (TextUtils.isEmpty(msg)){
                    showToast("创建订单失败");
                }else{
                    showToast(msg);
                }
            }
        });

	}


	/**
	 * payV2 blocks until the payment UI returns, so it runs on a new thread and sends its result
	 * map back through mHandler as SDK_PAY_FLAG.
	 */
	private void startAliPay(final OrderPayBean orderInfo){
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(LibraryCourseBuyActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo.payResult.toString(), true);
				Log.i("msp", result.toString());

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 在子线程中发起支付，结果经 mHandler 回到主线程
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Only acts when payType is 0. Status "9000" counts as success and opens the result page;
	 * "4000", "6001" and "5000" show the failed, cancelled and repeat toasts. Any other status is
	 * ignored without feedback.
	 */
	private void setPaymentResult(String resultStatus){
		if (payType == 0){
			if (TextUtils.equals(resultStatus, "9000")) {
				showToast(R.string.payment_result_success);
				gotoOrderResultPage();

			} else {
				if (TextUtils.equals(resultStatus, "4000")) {
					showToast(R.string.payment_result_failed);
				} else if (TextUtils.equals(resultStatus, "6001")) {
					showToast(R.string.payment_result_cancel);
				} else if (TextUtils.equals(resultStatus, "5000")) {
					showToast(R.string.payment_result_repeat);
				}
			}
		}
	}

	//微信支付
	private WXPayHelper wxPayHelper;
	private Subscription wxSubscription;
	private void startTenentPay(final OrderPayBean orderInfo){
		// The round trip through Gson turns the untyped payResult object into a WxPayOrderBean by
		// matching field names.
		WxPayOrderBean wxPayOrderBean = new Gson().fromJson(new Gson().toJson(orderInfo.payResult),WxPayOrderBean.class);
		if (wxPayOrderBean != null){

			// The helper is created once and reused, with this activity as its WXPayCallback, so
			// the outcome arrives in onWXPaySuccess, onWXPayCancel or onWXPayFailed.
			if (wxPayHelper == null){
				wxPayHelper = new WXPayHelper(this,this);
			}
			wxPayHelper.pay(wxPayOrderBean);
		}else{
			showToast("获取支付信息失败");
		}
	}

	@Override
	public void onWXPayCancel() {
		showToast(R.string.payment_result_cancel);
	}

	@Override
	public void onWXPaySuccess() {
		onPaySuccess();
	}

	/**
	 * Success path for WeChat; Alipay success reaches gotoOrderResultPage directly from
	 * setPaymentResult.
	 */
	private void onPaySuccess(){

		showToast(R.string.payment_result_success);
		gotoOrderResultPage();
		finish();
	}

	@Override
	public void onWXPayFailed() {
		showToast(R.string.payment_result_failed);
	}

	/**
	 * Posts OnRefreshCourseBuyEvent on the RxBus so subscribers can refresh their purchase state,
	 * then opens LibraryOrderResultActivity with currOrderId as "OrderId".
	 */
	private void gotoOrderResultPage(){
		finish();

		RxBus.getDefault().post(new OnRefreshCourseBuyEvent());

		Bundle bundle = new Bundle();
		bundle.putString("OrderId",currOrderId);
		startActivity(LibraryOrderResultActivity.class,bundle);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the helper reference lets it be collected along with the activity it holds.
		if (wxPayHelper != null){
			wxPayHelper = null;
		}

		if (wxSubscription != null){
			wxSubscription.unsubscribe();
		}
	}
}
