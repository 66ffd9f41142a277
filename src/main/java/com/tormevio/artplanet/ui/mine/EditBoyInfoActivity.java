/*
 * Lets the user edit the child profile (name, sex and birthday) held in the cached UserInfoBean
 * from CurrentUserRepository, and send it with UserRequestUtils.modifyUserBoyInfo. onCreate reads
 * the PERFECTUSER extra, wires the clicks and then fills the form from the cache. The chosen sex
 * lives in currGender and is mirrored onto the two checkboxes by setUserGenderResult. The birthday
 * is picked in a DatePickerDialog and kept only as the text on screen. Saving checks the name and
 * birthday, and only on server success updates and stores the bean and closes the screen, first
 * opening MainActivity in first-time mode.
 */
package com.tormevio.artplanet.ui.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.databinding.ActivityEditBoyInfoBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.MyDateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 用户宝贝信息编辑
 */
public class EditBoyInfoActivity extends BaseTopActivity {
    /**
     * Taken from the PERFECTUSER extra and false when absent; when true the save button keeps its
     * layout label, and a successful save opens MainActivity and sets isImproved to 1.
     */
    private boolean isPerfectUser; //是否是完善资料，首次进入

    /**
     * 1 selects the male style and any other value selects the female style; this value is sent as
     * the sex on save.
     */
    private int currGender;
    /**
     * Kept so that a dialog still showing can be dismissed before a new one replaces it.
     */
    private DatePickerDialog datePickerDialog;

    ActivityEditBoyInfoBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        // Stores the inflated binding in the field as well as returning it, because every other
        // method here reaches its views through that field.
        return binding = ActivityEditBoyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.edit_boy_info;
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
        // initIntent must run before refreshUserInfo, which reads isPerfectUser to choose the
        // button label; the default of 1 below is then overwritten by the cached sex.
        initIntent();
        initView();
        currGender = 1;
        refreshUserInfo();
    }

    private void initIntent() {
        if (getIntent() != null) {
            isPerfectUser = getIntent().getBooleanExtra("PERFECTUSER", false);
        }
    }

    private void initView() {
        binding.checkboxMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currGender = 1;
                setUserGenderResult();
            }
        });

        binding.checkboxFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currGender = 2;
                setUserGenderResult();
            }
        });
        binding.llBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLlBirthdayClicked();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBoyInfo();
            }
        });
        binding.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EditAvatarActivity.class);
            }
        });
    }

    private void setUserGenderResult() {
        if (currGender == 1) { //男
            binding.checkboxMale.setSelected(true);
            binding.checkboxFemale.setSelected(false);
            binding.txtMale.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            binding.txtFemaile.setTextColor(ContextCompat.getColor(this, R.color.textColorLight));
        } else {
            binding.checkboxMale.setSelected(false);
            binding.checkboxFemale.setSelected(true);
            binding.txtMale.setTextColor(ContextCompat.getColor(this, R.color.textColorLight));
            binding.txtFemaile.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        }
    }

    /**
     * The birthday is shown exactly as stored, and saveBoyInfo later sends this text back, so it
     * must keep the dateFormat2 layout that the picker also writes.
     */
    private void refreshUserInfo() {
        UserInfoBean userBean = CurrentUserRepository.getUserBean(this);
        if (!isPerfectUser) {
            binding.btnSave.setText(R.string.save);
        }
        //根据用户信息设置界面
        binding.editUserName.setText(userBean.stuName);
        // A cached sex other than 1 or 2, such as 0, shows the female style while currGender stays
        // 0, and 0 is what gets sent unless a checkbox is tapped.
        currGender = userBean.sex;
        setUserGenderResult();
        binding.txtBirthday.setText(userBean.birthday);
        ImageLoaderHelper.displayImage(userBean.fullImgPhoto, this.binding.imgAvatar, R.mipmap.header_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the avatar is reloaded, so coming back from EditAvatarActivity shows the new one and
        // keeps the name, sex and birthday being edited.
        ImageLoaderHelper.displayImage(CurrentUserRepository.getUserBean(this).fullImgPhoto, binding.imgAvatar, R.mipmap.header_empty);
    }

    /**
     * The name is checked before the birthday, so with both empty only the name toast appears; the
     * method then stops and sends nothing.
     */
    private void saveBoyInfo() {
        String userName = binding.editUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入宝贝姓名/昵称");
            return;
        }
        String birthday = binding.txtBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            showToast("请选择宝贝生日");
            return;
        }
        // Birthday and sex are put on the bean before the request, but the name only in onSuccess,
        // and saveUserBean runs only on success.
        UserInfoBean userBean = CurrentUserRepository.getUserBean(this);
        userBean.birthday = birthday;
        userBean.sex = currGender;
        // The sex goes out as a string, so currGender 2 is sent as "2".
        UserRequestUtils.modifyUserBoyInfo(this, userBean.stuId, userName, userBean.sex + "", birthday, new MyObserver(this) {
            @Override
            public void onSuccess(Object result) {
                userBean.stuName = userName;
                if (isPerfectUser) {
                    startActivity(MainActivity.class);
                    // isImproved is set before saveUserBean, so the flag is stored in the same
                    // save as the new name.
                    userBean.isImproved = 1;
                }
                CurrentUserRepository.saveUserBean(EditBoyInfoActivity.this, userBean);
                finish();
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                // On failure only the server message is shown; the screen stays open with the
                // edits in place.
                showToast(errorMsg);

            }
        });
    }

    public void onLlBirthdayClicked() {
        try {
            // The picker starts from the saved birthday, not the text on screen, or from today while
            // none is saved. Any parse or dialog exception is caught below, and then no picker opens.
            String birthday = CurrentUserRepository.getUserBean(this).birthday;
            // The same dateFormat2 layout is used to parse the saved value here and to format the
            // picked date below.
            Date date = TextUtils.isEmpty(birthday) ? new Date() : MyDateUtils.str2DateFormat(birthday, MyDateUtils.dateFormat2);
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Closes a dialog that is still open, so two pickers never stack.
            if (datePickerDialog != null && datePickerDialog.isShowing()) {
                datePickerDialog.dismiss();
            }
            datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker and Calendar both count months from 0, so the month passes
                    // through unchanged; picking March gives 2, which Calendar.MONTH reads as
                    // March.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    binding.txtBirthday.setText(MyDateUtils.formatShortFormat(calendar, MyDateUtils.dateFormat2));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // The dialog is shown only while the activity is not finishing; the buttons are looked
            // up after show because AlertDialog creates them then, and the null checks cover a
            // missing button.
            if (!isFinishing()) {
                datePickerDialog.show();

                Button positive = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive != null) {
                    positive.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                }

                Button negative = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negative != null) {
                    negative.setTextColor(ContextCompat.getColor(this, R.color.textColorLight));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
