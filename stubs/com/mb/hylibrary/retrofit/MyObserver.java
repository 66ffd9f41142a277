// Stand-in for com.mb.hylibrary (the maker's library, not served): unwraps the envelope for the callers.
package com.mb.hylibrary.retrofit;

import android.content.Context;

import com.mb.hylibrary.HyLibrary;
import com.mb.hylibrary.baseui.HyApplication;

import io.reactivex.observers.DisposableObserver;

/**
 * Exactly one of onSuccess and onFailure is called per request, unless cancleRequest came first.
 */
public abstract class MyObserver<T> extends DisposableObserver<BaseResponse<T>> {
    private static final int CODE_NEED_LOGOUT = 401;

    public MyObserver(Context context) {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String msg);

    public void cancleRequest() {
        dispose();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.code == 0) {
            onSuccess(response.data);
            return;
        }
        onFailure(response.code, response.msg);
        if (response.code == CODE_NEED_LOGOUT && HyLibrary.getContext() instanceof HyApplication) {
            ((HyApplication) HyLibrary.getContext()).onNeedLogout(response.code);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(-1, "网络异常");
    }

    @Override
    public void onComplete() {
    }
}
