/*
 * Shows a screen where the current student takes a course box, either by a paid subscription or by
 * redeeming an exchange code; takeType decides which set of rows is visible. onCreate wires the
 * listeners, paints default values, and starts several requests (address sync, month options,
 * grades, express fee); their callbacks fill fields and call setBoxPrice again. The receiver
 * address and the per-month express fee are shared through ConfigUtil keys: the sync and fee
 * requests write them, and setAddressInfo, setBoxPrice and both order builders read them. A
 * purchase creates an order first, then pays through Alipay's PayTask on a worker thread (the
 * result comes back through mHandler) or through WXPayHelper (the result comes back through the
 * WXPayCallback methods). Success in either path finishes this screen and opens
 * LibraryOrderResultActivity.
 */
package com.tormevio.artplanet.ui.library;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.ExchangeCodeBean;
import com.tormevio.artplanet.bean.ProvinceBean;
import com.tormevio.artplanet.bean.StudentGradeBean;
import com.tormevio.artplanet.bean.TakeMonthBean;
import com.tormevio.artplanet.bean.UserAddressBean;
import com.tormevio.artplanet.constant.RequestCodes;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.ActivityLibraryTakeBinding;
import com.tormevio.artplanet.payment.AliPayResult;
import com.tormevio.artplanet.payment.OrderPayBean;
import com.tormevio.artplanet.payment.WXPayHelper;
import com.tormevio.artplanet.payment.WxPayOrderBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.mine.UserAddressActivity;
import com.tormevio.artplanet.utils.StringUtils;
import com.tormevio.artplanet.wxapi.callback.WXPayCallback;
import com.mb.hylibrary.customview.loop.ListItemBean;
import com.mb.hylibrary.customview.loop.ListItemPickerDialog;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ConfigUtil;
import com.mb.hylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Implements WXPayCallback so that WXPayHelper can report the outcome of a WeChat payment back
 * through onWXPayCancel, onWXPaySuccess and onWXPayFailed.
 */
public class LibraryCourseTakeActivity extends BaseTopActivity implements WXPayCallback {
    /**
     * Stays null until getViewBinding runs; every view access below goes through this field.
     */
    ActivityLibraryTakeBinding binding;
    CourseBean courseBean;
    //支付方式0支付宝1微信
    int payType = 0;
    //领取方式0购买宝盒1兑换码
    int takeType = 0;
    //订阅月份及价格
    private List<TakeMonthBean> listTakeMonth;
    /**
     * Picker rows built one-to-one and in the same order from listTakeMonth, so a picker index is
     * also an index into listTakeMonth; null until getTakeMonthList succeeds.
     */
    private List<ListItemBean> listTakeMonthBeans;
    /**
     * -1 means no subscription length has been chosen; setBoxPrice and startCreateOrder both test
     * for -1, and any other value indexes listTakeMonth.
     */
    private int selMonthIndex = -1;
    /**
     * Null until the grade picker sets it; both the purchase and the exchange paths stop with a
     * toast while it is null.
     */
    private StudentGradeBean currStudentGrade;
    /**
     * Result of the latest lookup for the text now in the code field, or null when the field is
     * empty or the lookup failed; it only feeds the month display, because the exchange order
     * sends the typed code itself.
     */
    private ExchangeCodeBean exchangeCodeBean;
    //学生年级
    private List<StudentGradeBean> listStudentBean;
    /**
     * Set from the created order before payment starts, and handed to the result page as
     * "OrderId".
     */
    private String currOrderId;

    //学生年级选择器
    private OptionsPickerView pvStudentGradeView;
    //微信支付
    private Subscription wxSubscription;
    /**
     * Created on the first WeChat payment and reused for later ones on this screen.
     */
    private WXPayHelper wxPayHelper;

    //兑换码输入框
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change that leaves the field non-empty fires a new lookup, so several replies
            // can be in flight; getExchangeCodeInfo drops the ones that no longer match the text.
            // Clearing the field resets the month display at once, without a request.
            if (binding.editInputCode.getText().toString().length() >= 1) {
                String code = binding.editInputCode.getText().toString();
                getExchangeCodeInfo(code);
            } else {
                exchangeCodeBean = null;
                setInputMonthLength();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected ViewBinding getViewBinding() {
        // Keeps the inflated binding in a field so later methods can reach the views.
        binding = ActivityLibraryTakeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused code field visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Listeners are attached before the requests below start, so callbacks that update views
        // find them ready.
        initView();
        setPaymentType();
        setStudentInfo();
        // On success or failure this ends in setAddressInfo, which also recomputes the price with
        // whatever fee it stored.
        checkSyncAddressInfo();
        getTakeMonthList();
        getStudentGradeList();
        setStudentGradeInfo();

        // Reads the province stored by an earlier address sync; on a first visit nothing may be
        // stored yet and it returns without a request. Both this request and checkSyncAddressInfo
        // write ADDRESS_EXPRESS_FEE asynchronously, so the fee shown is from whichever reply lands
        // last.
        getCurrExpressFee();
        // With selMonthIndex still -1 this paints the "please choose" label and zero prices.
        setBoxPrice();

        // Gives gotoOrderResultPage a non-null id even before any order has been created.
        currOrderId = "";

        // takeType starts at 0, so the purchase rows are shown and the exchange-code rows are
        // hidden.
        setTakeTypeResult();
    }

    private void initView() {
        //添加新地址
        binding.llAddBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add and edit panels open the same address screen; onActivityResult reacts to
                // its result code.
                startActivityForResult(UserAddressActivity.class, RequestCodes.CHOOSE_ADDRESS_AREA);
            }
        });
        //修改地址
        binding.llEdigBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(UserAddressActivity.class, RequestCodes.CHOOSE_ADDRESS_AREA);
            }
        });
        //选择年级
        binding.txtStudentGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGradeSelect();
            }
        });
        //选择领取方式
        binding.txtTakeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTakeTypeDialog();
            }
        });
        //选择支付方式
        binding.txtPaymentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPaymentDialog();
            }
        });
        //购买
        binding.txtBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCreateOrder();
            }
        });
        //兑换
        binding.txtExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCreateExchangeOrder();
            }
        });
        //选择购买月份
        binding.txtTakeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current selection, which is -1 before the first pick; the
                // cast holds because getTakeMonthList builds the list as an ArrayList.
                new ListItemPickerDialog(
                        LibraryCourseTakeActivity.this,
                        "选择订阅时长",
                        (ArrayList<ListItemBean>) listTakeMonthBeans,
                        selMonthIndex,
                        new ListItemPickerDialog.ListItemPickerDialogCallBack() {
                            @Override
                            public void selectedListItem(int selectedIndex) {
                                // Picking the row that is already selected does nothing, so the
                                // price is not recomputed.
                                if (selMonthIndex == selectedIndex) {
                                    return;
                                }
                                selMonthIndex = selectedIndex;
                                LogUtil.d("ListItemPickerDialog", String.valueOf(selMonthIndex));
                                setBoxPrice();
                            }
                        }
                ).show();
            }
        });
        //兑换码
        binding.editInputCode.addTextChangedListener(mTextWatcher);
    }

    //获取订阅月份的优惠信息
    private void getTakeMonthList() {
        LibraryRequestUtils.getBoxTakeMonthList(this, new MyObserver<List<TakeMonthBean>>(LibraryCourseTakeActivity.this) {
            @Override
            public void onSuccess(List<TakeMonthBean> takeMonthBeans) {
                // The raw list is kept alongside the picker rows because setBoxPrice and
                // startCreateOrder read price and numMonth from it by the same index.
                listTakeMonth = takeMonthBeans;
                listTakeMonthBeans = new ArrayList<>();
                for (TakeMonthBean takeMonthBean : listTakeMonth) {
                    ListItemBean itemBean = new ListItemBean();
                    // The label is the month count plus the month suffix, for example 3 gives
                    // "3个月"; the value is the bare count as text.
                    itemBean.setKeyName(takeMonthBean.numMonth + "个月");
                    itemBean.setValue(takeMonthBean.numMonth + "");

                    listTakeMonthBeans.add(itemBean);
                }
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                showToast(msg);
            }
        });
    }

    //获取当前的快递费用
    private void getCurrExpressFee() {
        ConfigUtil configUtil = new ConfigUtil(this);
        // The province stored by the address sync is sent as the lookup argument to
        // getProvinceList.
        String provinceCode = configUtil.get("ADDRESS_USER_PROV");
        if (TextUtils.isEmpty(provinceCode)) {
            return;
        }
        UserRequestUtils.getProvinceList(this, provinceCode, new MyObserver<List<ProvinceBean>>(LibraryCourseTakeActivity.this) {
            @Override
            public void onSuccess(List<ProvinceBean> provinceBeans) {
                // Only the first returned province is used; its expressFee replaces the stored fee
                // and the price is redrawn. An empty list or a failure leaves the previous fee in
                // place.
                if (provinceBeans.size() > 0) {
                    ProvinceBean provinceBean = provinceBeans.get(0);
                    configUtil.put("ADDRESS_EXPRESS_FEE", provinceBean.expressFee.toString());
                    setBoxPrice();
                }
            }

            @Override
            public void onFailure(int errorNo, String msg) {

            }
        });
    }

    //获取学生年级列表
    private void getStudentGradeList() {
        LibraryRequestUtils.getStudentGradeList(this, new MyObserver<List<StudentGradeBean>>(LibraryCourseTakeActivity.this) {
            @Override
            public void onSuccess(List<StudentGradeBean> studentGradeBeans) {
                listStudentBean = studentGradeBeans;
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                showToast(msg);
            }
        });
    }

    //获取兑换码信息
    private void getExchangeCodeInfo(String codeStr) {
        LibraryRequestUtils.getExchangeCodeInfo(this, codeStr, new MyObserver<ExchangeCodeBean>(LibraryCourseTakeActivity.this) {
            @Override
            public void onSuccess(ExchangeCodeBean codeBean) {
                // A reply for a code that has since been edited is stale and dropped.
                if (!codeStr.equals(binding.editInputCode.getText().toString())) {
                    return;
                }
                exchangeCodeBean = codeBean;
                setInputMonthLength();
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                // Uses the same staleness check as onSuccess, so a failed lookup for an older code
                // cannot clear the result for the current one.
                if (!codeStr.equals(binding.editInputCode.getText().toString())) {
                    return;
                }
                exchangeCodeBean = null;
                setInputMonthLength();
            }
        });
    }

    //设置兑换码相关的时长
    private void setInputMonthLength() {
        if (exchangeCodeBean != null) {
            binding.txtInputMonth.setText("");
            binding.txtInputMonth.setText(StringUtils.formatString(exchangeCodeBean.dYMonths) + "个月");
        } else {
            binding.txtInputMonth.setText("");
        }
    }

    //设置学生信息
    private void setStudentInfo() {
        // Filled from the cached user bean; both order builders read the name back from this view.
        binding.txtStudentName.setText(CurrentUserRepository.getUserBean(this).stuName);
    }

    //设置宝盒的价格
    private void setBoxPrice() {
        ConfigUtil configUtil = new ConfigUtil(this);
        // A missing fee counts as zero, which is also what the failure branch of
        // checkSyncAddressInfo leads to by blanking the key.
        String feeStr = configUtil.get("ADDRESS_EXPRESS_FEE");
        if (TextUtils.isEmpty(feeStr)) {
            feeStr = "0";
        }
        // Without a selection all three amounts show zero, whatever fee is stored.
        if (selMonthIndex == -1) {
            binding.txtTakeMonth.setText("请选择");

            binding.txtPrice.setText("¥ 0.00");
            binding.txtFee.setText("¥ 0.00");
            binding.txtTotalPrice.setText("0.00");
        } else {
            // Relies on listTakeMonth still holding the entry the picker index came from.
            TakeMonthBean takeMonthBean = listTakeMonth.get(selMonthIndex);
            if (takeMonthBean != null) {
                binding.txtTakeMonth.setText(String.valueOf(takeMonthBean.numMonth) + "个月");

                binding.txtPrice.setText("¥ " + StringUtils.formatDouble(takeMonthBean.price));

                // The stored fee is per month and is multiplied by the subscription length. For
                // example, fee "12.00" with numMonth 3 gives a fee of 36.00, and with price 99 the
                // total is 135.00. The item price itself is shown unchanged.
                double fee = Double.parseDouble(feeStr);
                double totalFee = fee * takeMonthBean.numMonth;
                binding.txtFee.setText("¥ " + StringUtils.formatDouble(totalFee));

                double totalPrice = takeMonthBean.price + totalFee;
                // Clamps a negative sum so the total never shows below 0.00.
                if (totalPrice < 0) {
                    totalPrice = 0;
                }
                binding.txtTotalPrice.setText(StringUtils.formatDouble(totalPrice));
            }
        }
    }

    //设置学生的年级信息
    private void setStudentGradeInfo() {
        if (currStudentGrade == null) {
            binding.txtStudentGrade.setText("请选择");
        } else {
            binding.txtStudentGrade.setText(currStudentGrade.gradeName);
        }
    }

    //设置订阅方式
    private void setTakeTypeResult() {
        // 0 shows the month, price, fee, payment and buy rows, each with its divider, and hides
        // the code rows; any other value does the reverse. Views that belong together are toggled
        // together so no divider is left without its row.
        if (takeType == 0) {
            binding.txtTakeType.setText(R.string.take_type_buy);

            binding.lineSelMonth.setVisibility(View.VISIBLE);
            binding.lineSelPrice.setVisibility(View.VISIBLE);
            binding.linePayType.setVisibility(View.VISIBLE);
            binding.lineSelFee.setVisibility(View.VISIBLE);

            binding.llSelMonth.setVisibility(View.VISIBLE);
            binding.llSelPrice.setVisibility(View.VISIBLE);
            binding.llSelFee.setVisibility(View.VISIBLE);
            binding.llPaymentType.setVisibility(View.VISIBLE);
            binding.llBuy.setVisibility(View.VISIBLE);

            binding.lineInputCode.setVisibility(View.GONE);
            binding.lineInputMonth.setVisibility(View.GONE);

            binding.llInputCode.setVisibility(View.GONE);
            binding.llInputMonth.setVisibility(View.GONE);
            binding.llExchange.setVisibility(View.GONE);
        } else {
            binding.txtTakeType.setText(R.string.take_type_exchange);

            binding.lineSelMonth.setVisibility(View.GONE);
            binding.lineSelPrice.setVisibility(View.GONE);
            binding.lineSelFee.setVisibility(View.GONE);
            binding.linePayType.setVisibility(View.GONE);

            binding.llSelMonth.setVisibility(View.GONE);
            binding.llSelPrice.setVisibility(View.GONE);
            binding.llSelFee.setVisibility(View.GONE);
            binding.llPaymentType.setVisibility(View.GONE);
            binding.llBuy.setVisibility(View.GONE);

            binding.lineInputCode.setVisibility(View.VISIBLE);
            binding.lineInputMonth.setVisibility(View.VISIBLE);

            binding.llInputCode.setVisibility(View.VISIBLE);
            binding.llInputMonth.setVisibility(View.VISIBLE);
            binding.llExchange.setVisibility(View.VISIBLE);
        }
    }

    //设置支付方式
    private void setPaymentType() {
        // 0 shows the Alipay label and icon; any other value shows WeChat.
        if (payType == 0) {
            binding.txtPaymentType.setText(R.string.payment_type_alipay);
            Drawable drawablePayType = ResourcesCompat.getDrawable(getResources(), R.mipmap.pay_alipay, null);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon gets zero size.
            drawablePayType.setBounds(0, 0, drawablePayType.getMinimumWidth(), drawablePayType.getMinimumHeight());
            binding.txtPaymentType.setCompoundDrawables(drawablePayType, null, null, null);
        } else {
            binding.txtPaymentType.setText(R.string.payment_type_wechat);
            Drawable drawablePayType = ResourcesCompat.getDrawable(getResources(), R.mipmap.pay_weixin, null);
            drawablePayType.setBounds(0, 0, drawablePayType.getMinimumWidth(), drawablePayType.getMinimumHeight());
            binding.txtPaymentType.setCompoundDrawables(drawablePayType, null, null, null);
        }
    }

    //显示领取方式选择
    private void showTakeTypeDialog() {
        // The item order matches the takeType values, so the clicked index maps straight to 0 or
        // 1.
        String[] items = {getResources().getString(R.string.take_type_buy), getResources().getString(R.string.take_type_exchange)};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle(R.string.take_type_select);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which 下标从0开始
                switch (which) {
                    case 0:
                        takeType = 0;
                        setTakeTypeResult();
                        break;
                    case 1:
                        takeType = 1;
                        setTakeTypeResult();
                        break;
                    default:
                        break;
                }
            }
        });
        listDialog.show();
    }

    //显示支付方式选项
    private void showPaymentDialog() {
        // The item order matches the payType values used by setPaymentType, startCreateOrder and
        // setPaymentResult.
        String[] items = {getResources().getString(R.string.payment_type_alipay), getResources().getString(R.string.payment_type_wechat)};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle(R.string.payment_type_select);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which 下标从0开始
                switch (which) {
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
        });
        listDialog.show();
    }

    private void showGradeSelect() {
        // The list is null until getStudentGradeList succeeds, and may also come back empty;
        // either case only shows a toast.
        if (listStudentBean == null || listStudentBean.size() <= 0) {
            showToast("年级信息获取失败");
            return;
        }
        //选项选择器
        List<String> listStrGrade = new ArrayList<>();
        for (StudentGradeBean studentGradeBean : listStudentBean) {
            listStrGrade.add(studentGradeBean.gradeName);
        }

        // A one-level picker over the grade names, which are in the same order as listStudentBean,
        // so options1 indexes that list directly. A new picker is built on each tap, and
        // setSelectOptions(0) always starts on the first grade, not on the current choice.
        pvStudentGradeView = new OptionsPickerBuilder(
                LibraryCourseTakeActivity.this,
                (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    currStudentGrade = listStudentBean.get(options1);
                    setStudentGradeInfo();
                })
                .setTitleText("选择年级")//标题
                .setSelectOptions(0)
                .build();

        pvStudentGradeView.setPicker(listStrGrade);
        pvStudentGradeView.show();
    }

    //从后台同步收货地址信息到本地
    private void checkSyncAddressInfo() {
        ConfigUtil configUtil = new ConfigUtil(LibraryCourseTakeActivity.this);
        UserRequestUtils.getUserAddressMethod(LibraryCourseTakeActivity.this, CurrentUserRepository.getCurrentUserId(LibraryCourseTakeActivity.this), new MyObserver<UserAddressBean>(LibraryCourseTakeActivity.this) {
            @Override
            public void onSuccess(UserAddressBean userAddressBean) {
                // Success overwrites every address key and the fee with server values;
                // setAddressInfo then redraws the panels and the price from them.
                configUtil.put("ADDRESS_USER_NAME", userAddressBean.receiver);
                configUtil.put("ADDRESS_USER_PHONE", userAddressBean.phoneNumber);
                configUtil.put("ADDRESS_USER_ADDRESS", userAddressBean.receiveAddress);
                configUtil.put("ADDRESS_USER_PROV", userAddressBean.provinceName);
                configUtil.put("ADDRESS_USER_CITY", userAddressBean.cityName);
                configUtil.put("ADDRESS_USER_AREA", userAddressBean.districtName);
                // The fee is stored as formatted text, and setBoxPrice and startCreateOrder parse
                // it back with Double.parseDouble.
                configUtil.put("ADDRESS_EXPRESS_FEE", StringUtils.formatDouble(userAddressBean.transportCost));
                setAddressInfo();
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                // Failure blanks every key, so setAddressInfo shows the add-address panel and the
                // fee counts as zero.
                configUtil.put("ADDRESS_USER_NAME", "");
                configUtil.put("ADDRESS_USER_PHONE", "");
                configUtil.put("ADDRESS_USER_ADDRESS", "");
                configUtil.put("ADDRESS_USER_PROV", "");
                configUtil.put("ADDRESS_USER_CITY", "");
                configUtil.put("ADDRESS_USER_AREA", "");
                configUtil.put("ADDRESS_EXPRESS_FEE", "");
                setAddressInfo();
            }
        });
    }

    //设置收货地址信息
    private void setAddressInfo() {
        ConfigUtil configUtil = new ConfigUtil(this);
        String userName = configUtil.get("ADDRESS_USER_NAME");
        String userPhone = configUtil.get("ADDRESS_USER_PHONE");
        String userProv = configUtil.get("ADDRESS_USER_PROV");
        String userCity = configUtil.get("ADDRESS_USER_CITY");
        String userArea = configUtil.get("ADDRESS_USER_AREA");
        String userAddress = configUtil.get("ADDRESS_USER_ADDRESS");

        // Only the receiver name decides which panel is shown; the other parts are joined without
        // separators into the address line.
        if (TextUtils.isEmpty(userName)) {
            binding.llAddBg.setVisibility(View.VISIBLE);
            binding.llEdigBg.setVisibility(View.GONE);
        } else {
            binding.llAddBg.setVisibility(View.GONE);
            binding.llEdigBg.setVisibility(View.VISIBLE);
            binding.txtUserName.setText(userName + "  " + userPhone);
            binding.txtAddress.setText(userProv + userCity + userArea + userAddress);
        }

        // The fee may have changed together with the address, so the price is redrawn.
        setBoxPrice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; setAddressInfo re-reads ConfigUtil, so it shows
        // whatever address the called screen stored there.
        if (resultCode == ResultCodes.CHOOSE_ADDRESS_AREA) {
            setAddressInfo();
        }
    }

    //创建订单
    private void startCreateOrder() {

        // Both views are filled only by setAddressInfo when a receiver name is stored, so this
        // checks that an address exists.
        if (TextUtils.isEmpty(binding.txtUserName.getText().toString())
                || TextUtils.isEmpty(binding.txtAddress.getText().toString())) {
            showToast("请填写收货人信息");
            return;
        }

        if (selMonthIndex == -1) {
            showToast("请选择订阅时长");
            return;
        }
        String userName = binding.txtStudentName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast("请填写学员姓名/昵称");
            return;
        }
        if (currStudentGrade == null) {
            showToast("请选择年级");
            return;
        }

        // The type argument comes from payType: "1" for payType 0 and "8" for payType 1.
        String type = "1";
        if (payType == 1) {
            type = "8";
        }

        ConfigUtil configUtil = new ConfigUtil(this);
        String feeStr = configUtil.get("ADDRESS_EXPRESS_FEE");
        if (TextUtils.isEmpty(feeStr)) {
            feeStr = "0";
        }

        // The fee is computed the same way as in setBoxPrice, so the amount sent matches the one
        // on screen.
        TakeMonthBean takeMonthBean = listTakeMonth.get(selMonthIndex);
        double fee = Double.parseDouble(feeStr);
        double totalFee = fee * takeMonthBean.numMonth;

        // The student id comes from the user bean's stuId, while the exchange path sends
        // getCurrentUserId.
        String studentId = CurrentUserRepository.getUserBean(this).stuId;

        // Both callbacks below dismiss this dialog, whether the request succeeds or fails.
        showCommonProgressDialog();
        String addr_name = configUtil.get("ADDRESS_USER_NAME");
        String addr_phone = configUtil.get("ADDRESS_USER_PHONE");
        String addr_prov = configUtil.get("ADDRESS_USER_PROV");
        String addr_city = configUtil.get("ADDRESS_USER_CITY");
        String addr_area = configUtil.get("ADDRESS_USER_AREA");
        // Sends the joined text from the view (province, city, district and detail), not the
        // detail key alone.
        String address = binding.txtAddress.getText().toString();
        // Price and fee are sent separately, not as the total. The price is plain
        // double-to-string, so 99 becomes "99.0", while the fee goes through formatDouble; one
        // field is sent as an empty string.
        UserRequestUtils.createTakeOrder(
                this,
                takeMonthBean.numMonth + "",
                type,
                takeMonthBean.price + "",
                StringUtils.formatDouble(totalFee),
                "",
                addr_name, addr_phone, addr_prov, addr_city, addr_area, address,
                currStudentGrade.gradeId, studentId, userName,
                new MyObserver<OrderPayBean>(LibraryCourseTakeActivity.this) {
                    @Override
                    public void onSuccess(OrderPayBean orderPayBean) {
                        dismissCommonProgressDialog();
                        // A successful reply with no body is treated as a failed order.
                        if (orderPayBean == null) {
                            showToast("订单创建失败");
                            return;
                        }
                        // Stored before payment starts, because both payment paths end in
                        // gotoOrderResultPage, which reads it.
                        currOrderId = orderPayBean.orderId;
                        if (payType == 0) {
                            startAliPay(orderPayBean);
                        } else {
                            startTenentPay(orderPayBean);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String msg) {
                        dismissCommonProgressDialog();
                        if (TextUtils.isEmpty(msg)) {
                            showToast("创建订单失败");
                        } else {
                            showToast(msg);
                        }
                    }
                }
        );
    }

    //兑换
    private void startCreateExchangeOrder() {
        if (TextUtils.isEmpty(binding.txtUserName.getText().toString())
                || TextUtils.isEmpty(binding.txtAddress.getText().toString())) {
            showToast("请填写收货人信息");
            return;
        }

        // The typed code is what gets redeemed, whether or not the lookup in getExchangeCodeInfo
        // succeeded.
        String codeStr = binding.editInputCode.getText().toString();
        if (TextUtils.isEmpty(codeStr)) {
            showToast("请输入兑换码!");
            return;
        }

        String userName = binding.txtStudentName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast("请填写学员姓名/昵称");
            return;
        }
        if (currStudentGrade == null) {
            showToast("请选择年级");
            return;
        }

        ConfigUtil configUtil = new ConfigUtil(this);

        showCommonProgressDialog();
        String addr_name = configUtil.get("ADDRESS_USER_NAME");
        String addr_phone = configUtil.get("ADDRESS_USER_PHONE");
        String addr_prov = configUtil.get("ADDRESS_USER_PROV");
        String addr_city = configUtil.get("ADDRESS_USER_CITY");
        String addr_area = configUtil.get("ADDRESS_USER_AREA");
        String address = binding.txtAddress.getText().toString();
        String studentId = CurrentUserRepository.getCurrentUserId(this);

        LibraryRequestUtils.createExchangeTaskOrder(
                this,
                codeStr,
                userName,
                currStudentGrade.gradeId,
                studentId,
                addr_name, addr_phone, addr_prov, addr_city, addr_area, address,
                new MyObserver(LibraryCourseTakeActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        dismissCommonProgressDialog();
                        showToast("兑换成功!");
                        // finish only marks the activity to close, so the rest of this method
                        // still runs and opens the result page with the EXCHANGE flag instead of
                        // an OrderId.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("EXCHANGE", true);
                        startActivity(LibraryOrderResultActivity.class, bundle);
                    }

                    @Override
                    public void onFailure(int errorNo, String msg) {
                        dismissCommonProgressDialog();
                        showToast(msg);
                    }
                }
        );
    }

    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its
     * result map to mHandler instead of touching views.
     */
    private void startAliPay(OrderPayBean orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LibraryCourseTakeActivity.this);
                // The order string is the server's payResult turned into a string.
                Map<String, String> result = alipay.payV2(orderInfo.payResult.toString(), true);

                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction with no looper argument, so it is bound to the main looper and
     * handleMessage can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    LogUtil.d("Alipay result", resultInfo + " " + resultStatus);
                    setPaymentResult(resultStatus);
                    break;
                }
                case SDK_AUTH_FLAG: {
                    break;
                }
                default:
                    break;
            }
        }
    };

    //设置支付结果
    private void setPaymentResult(String resultStatus) {
        /*
        9000	订单支付成功
        4000	订单支付失败
        5000	重复请求
        6001	用户中途取消
         */
        if (payType == 0) {
            // Acts only while payType is still 0. Only status "9000" opens the result page; the
            // other three listed codes show a toast, and any other status shows nothing.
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


    private void startTenentPay(OrderPayBean orderInfo) {
        // Serialising payResult to JSON and reading it back turns whatever object Gson produced
        // for it into the typed WxPayOrderBean. A null payResult becomes "null", which parses back
        // to null and reaches the error toast.
        String strOrderInfo = new Gson().toJson(orderInfo.payResult);

        WxPayOrderBean wxPayOrderBean = new Gson().fromJson(strOrderInfo, WxPayOrderBean.class);

        if (wxPayOrderBean != null) {
            if (wxPayHelper == null) {
                wxPayHelper = new WXPayHelper(this, this);
            }
            // The outcome comes back through the WXPayCallback methods of this activity, not as a
            // return value.
            wxPayHelper.pay(wxPayOrderBean);
        } else {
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
     * Shared success path: toast, then close this screen and open the order result page.
     */
    private void onPaySuccess() {
        showToast(R.string.payment_result_success);
        gotoOrderResultPage();
    }

    @Override
    public void onWXPayFailed() {
        showToast(R.string.payment_result_failed);
    }

    private void gotoOrderResultPage() {
        // The finish call is asynchronous, so the result activity still starts and receives
        // currOrderId, which is empty if no order was created.
        finish();
        Bundle bundle = new Bundle();
        bundle.putString("OrderId", currOrderId);
        startActivity(LibraryOrderResultActivity.class, bundle);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the helper reference; the subscription is cancelled only when one was set.
        if (wxPayHelper != null) {
            wxPayHelper = null;
        }
        if (wxSubscription != null) {
            wxSubscription.unsubscribe();
        }
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.library_course_take;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
