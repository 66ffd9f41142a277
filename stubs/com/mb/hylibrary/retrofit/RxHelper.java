// Stand-in for com.mb.hylibrary (the maker's library, not served): the threading of every request.
package com.mb.hylibrary.retrofit;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxHelper {

    private RxHelper() {
    }

    /**
     * The request runs on the io scheduler and its answer arrives on the main thread.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
