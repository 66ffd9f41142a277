// Stand-in for com.mb.hylibrary (the maker's library, not served): a seconds countdown (RxJava 1).
package com.mb.hylibrary.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class RxCountDown {

    private RxCountDown() {
    }

    /**
     * Emits seconds, seconds - 1, … 0 on the main thread, the first at once and each next one a
     * second after the one before.
     */
    public static Observable<Integer> countdown(int seconds) {
        return Observable.range(0, seconds + 1).concatMap(tick -> Observable.just(seconds - tick)
                .delay(tick == 0 ? 0 : 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()));
    }
}
