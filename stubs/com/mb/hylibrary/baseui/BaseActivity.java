// Stand-in for com.mb.hylibrary (the maker's library, not served): the activity base class.
package com.mb.hylibrary.baseui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mb.hylibrary.helper.StatusBarHelper;
import com.mb.hylibrary.util.ToastUtil;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(resId);
    }

    public void showCommonProgressDialog() {
        showCommonProgressDialog("加载中...", false);
    }

    /**
     * Shows the one busy dialog of this screen; when it is already showing only the text changes.
     */
    public void showCommonProgressDialog(String msg, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissCommonProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(this, cls).putExtras(extras));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(extras), requestCode);
    }

    /**
     * The content is laid out under a transparent status bar.
     */
    public void setOverStatusBar() {
        StatusBarHelper.transparencyBar(this);
    }

    /**
     * The content is laid out below the status bar again, in the theme's status bar colour.
     */
    public void clearOverStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        getWindow().setStatusBarColor(a.getColor(0, Color.BLACK));
        a.recycle();
    }

    @Override
    protected void onDestroy() {
        // Callbacks arriving later find the dialog closed and leave it alone.
        dismissCommonProgressDialog();
        super.onDestroy();
    }
}
