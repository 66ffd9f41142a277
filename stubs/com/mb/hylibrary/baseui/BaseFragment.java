// Stand-in for com.mb.hylibrary (the maker's library, not served): the fragment base class.
package com.mb.hylibrary.baseui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mb.hylibrary.util.ToastUtil;

public class BaseFragment extends Fragment {

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(getContext(), cls).putExtras(extras));
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls).putExtras(extras), requestCode);
    }
}
