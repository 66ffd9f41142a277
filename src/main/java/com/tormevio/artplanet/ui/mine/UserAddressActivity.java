/*
 * Edits the shipping address that is kept in local configuration under the ADDRESS_ keys. On open
 * it starts loading the province list and fills the form from the stored values. Tapping the area
 * text runs a chain of three pickers: province, then city, then district. Each step fetches the
 * next list from the server with the chosen code before its picker appears. Only completing the
 * district step copies the three names and the province's express fee into the fields that get
 * saved. Saving validates the form, writes all seven keys and closes with
 * ResultCodes.CHOOSE_ADDRESS_AREA.
 */
package com.tormevio.artplanet.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CityBean;
import com.tormevio.artplanet.bean.DistrictBean;
import com.tormevio.artplanet.bean.ProvinceBean;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.ActivityUserAddressBinding;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.utils.StringUtils;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ConfigUtil;
import com.mb.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserAddressActivity extends BaseTopActivity {


    ActivityUserAddressBinding binding;

    /**
     * Lists loaded from the server; each picker's string list is built from one of these in the
     * same order, so a picker index maps straight back to its bean.
     */
    private List<ProvinceBean> listProvinces;
    private List<CityBean> listCitys;
    private List<DistrictBean> listDistricts;

    /**
     * Beans chosen in the current picker chain; they can change partway through a chain without
     * touching the name fields below.
     */
    private ProvinceBean currProvinceBean;
    private CityBean currCityBean;
    private DistrictBean currDistBean;

    /**
     * The values that are actually saved; filled from stored config on open and overwritten only
     * once a district is picked.
     */
    private String currProvinceName;
    private String currCityName;
    private String currDistName;
    private String currExpressFee;


    private OptionsPickerView pvPrivinceView;
    private OptionsPickerView pvCityView;
    private OptionsPickerView pvDistrictView;


    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityUserAddressBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The province request runs asynchronously; until it succeeds, showPrivinceSelect finds no
        // list and a tap on the area does nothing.
        getProvinceList();
        refreshAddressInfo();
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddressInfo();
            }
        });
    }

    private void getProvinceList() {
        UserRequestUtils.getProvinceList(this, "", new MyObserver<List<ProvinceBean>>(this) {
            @Override
            public void onSuccess(List<ProvinceBean> result) {
                // Only stored here; the picker opens later, on a tap of the area text.
                listProvinces = result;
            }

            @Override
            public void onFailure(int errorType, String errorMessgae) {
                showToast("省份信息获取失败");
            }
        });

    }

    private void getCityList() {
        showCommonProgressDialog();
        // Reads currProvinceBean, which the province picker sets just before calling this.
        UserRequestUtils.getCityList(this, currProvinceBean.provinceCode, new MyObserver<List<CityBean>>(this) {
            @Override
            public void onSuccess(List<CityBean> result) {
                dismissCommonProgressDialog();
                listCitys = result;
                // The city picker opens as soon as its list arrives; an empty list shows no picker
                // and ends the chain there.
                showCitySelect();
            }

            @Override
            public void onFailure(int errorType, String errorMessgae) {
                showToast("城市列表获取失败");
                dismissCommonProgressDialog();
            }
        });
    }

    private void getDistList() {
        showCommonProgressDialog();
        UserRequestUtils.getDistrictList(this, currCityBean.cityCode, new MyObserver<List<DistrictBean>>(this) {
            @Override
            public void onSuccess(List<DistrictBean> result) {
                dismissCommonProgressDialog();
                listDistricts = result;
                showDistinctSelect();
            }

            @Override
            public void onFailure(int errorType, String errorMessgae) {
                dismissCommonProgressDialog();
                showToast("区县列表获取失败");
            }
        });
    }


    private void refreshAddressInfo() {
        // The fee defaults to "0.00" and is replaced only by a non-empty stored value.
        currExpressFee = "0.00";

        ConfigUtil configUtil = new ConfigUtil(this);
        String userName = configUtil.get("ADDRESS_USER_NAME");
        String userPhone = configUtil.get("ADDRESS_USER_PHONE");
        String userProv = configUtil.get("ADDRESS_USER_PROV");
        String userCity = configUtil.get("ADDRESS_USER_CITY");
        String userArea = configUtil.get("ADDRESS_USER_AREA");
        String expressFee = configUtil.get("ADDRESS_EXPRESS_FEE");
        if (!TextUtils.isEmpty(expressFee)) {
            currExpressFee = expressFee;
        }
        String userAddress = configUtil.get("ADDRESS_USER_ADDRESS");
        currProvinceName = userProv;
        currCityName = userCity;
        currDistName = userArea;

        binding.editUserName.setText(userName);
        binding.editPhone.setText(userPhone);
        binding.editAddress.setText(userAddress);
        // The area text is filled only when a province name was stored; city and area are joined
        // as stored, separated by spaces.
        if (!TextUtils.isEmpty(userProv)) {
            binding.txtArea.setText(userProv + " " + userCity + " " + userArea);
        }

        binding.txtArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivinceSelect();
            }
        });

    }

    private void setAddressSelectResult() {
        currProvinceName = currProvinceBean.provinceName;
        currCityName = currCityBean.cityName;
        currDistName = currDistBean.districtName;
        // The fee comes from the province alone, so every city and district in one province gets
        // the same fee, formatted by StringUtils.formatDouble.
        currExpressFee = StringUtils.formatDouble(currProvinceBean.expressFee);

        binding.txtArea.setText(currProvinceName + " " + currCityName + " " + currDistName);
    }

    private void showPrivinceSelect() {
        // Does nothing if the provinces have not loaded yet or the server returned none.
        if (listProvinces != null && listProvinces.size() > 0) {
            ArrayList<String> provinceList = new ArrayList<>();
            for (ProvinceBean bean : listProvinces) {
                provinceList.add(bean.provinceName);
            }

            // A new picker is built on each tap and always opens at the first entry.
            pvPrivinceView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    currProvinceBean = listProvinces.get(options1);
                    // options1 is the index into provinceList, which lines up with listProvinces;
                    // the other two indexes go unused with a single list.
                    getCityList();
                }
            }).setTitleText("选择省份").setSelectOptions(0).build();

            pvPrivinceView.setPicker(provinceList);
            pvPrivinceView.show();
        }
    }

    private void showCitySelect() {
        if (listCitys != null && listCitys.size() > 0) {
            ArrayList<String> cityList = new ArrayList<>();
            for (CityBean bean : listCitys) {
                cityList.add(bean.cityName);
            }

            pvCityView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    currCityBean = listCitys.get(options1);
                    // The same step one level down: the chosen city's code drives the district
                    // request.
                    getDistList();
                }
            }).setTitleText("选择城市").setSelectOptions(0).build();

            pvCityView.setPicker(cityList);
            pvCityView.show();
        }
    }

    private void showDistinctSelect() {
        if (listDistricts != null && listDistricts.size() > 0) {
            ArrayList<String> districtList = new ArrayList<>();
            for (DistrictBean bean : listDistricts) {
                districtList.add(bean.districtName);
            }

            pvDistrictView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    currDistBean = listDistricts.get(options1);
                    // Only here do the names and the fee change, so leaving an earlier picker
                    // without choosing keeps the previous area.
                    setAddressSelectResult();
                }
            }).setTitleText("选择区县").setSelectOptions(0).build();

            pvDistrictView.setPicker(districtList);
            pvDistrictView.show();
        }
    }

    private void saveAddressInfo() {
        String userName = binding.editUserName.getText().toString();
        String userPhone = binding.editPhone.getText().toString();
        String userEditAddress = binding.editAddress.getText().toString();
        // The area is read from the displayed text as well as from the current name fields, and
        // all of them must be non-empty.
        String userAddress = binding.txtArea.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            showToast("请填写收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(userPhone)) {
            showToast("请填写收货人手机号码");
            return;
        }

        // The checks run in order: name, phone present, phone format via Utils.isMobileNO,
        // detailed address, area; the first failure shows its toast and stops.
        if (!Utils.isMobileNO(userPhone)) {
            showToast("请填写正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(userEditAddress)) {
            showToast("请填写收货人详细地址");
            return;
        }

        if (TextUtils.isEmpty(userAddress) || TextUtils.isEmpty(currProvinceName) || TextUtils.isEmpty(currCityName) || TextUtils.isEmpty(currDistName)) {
            showToast("请选择收货人地区");
            return;
        }

        ConfigUtil configUtil = new ConfigUtil(this);
        // These keys are the ones refreshAddressInfo reads, so the next time the screen opens it
        // shows what was saved here.
        configUtil.put("ADDRESS_USER_NAME", userName);
        configUtil.put("ADDRESS_USER_PHONE", userPhone);
        configUtil.put("ADDRESS_USER_ADDRESS", userEditAddress);
        configUtil.put("ADDRESS_USER_PROV", currProvinceName);
        configUtil.put("ADDRESS_USER_CITY", currCityName);
        configUtil.put("ADDRESS_USER_AREA", currDistName);
        configUtil.put("ADDRESS_EXPRESS_FEE", currExpressFee);

        // The caller gets CHOOSE_ADDRESS_AREA as the result code with no data Intent, so the
        // address itself has to be read from config.
        setResult(ResultCodes.CHOOSE_ADDRESS_AREA);
        finish();

    }

    @Override
    protected int getTitleStrRes() {
        return R.string.edit_user_address;
    }

    //右侧按钮文字
    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
