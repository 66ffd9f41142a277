/*
 * Loads course category lists for a given category type, either from the server or from a local
 * cache. Hot categories flow from the server into a cache entry keyed "LIBRARY_HOT_CATEGORY_" plus
 * the type, written on an IO thread. readCachedHotCategoryList reads the same key back, so a
 * successful hot sync fills the cache. The full category list is fetched without caching. Results
 * reach callers through OnSyncCategoryCallback, or, for cached data, through an Rx Observer on the
 * main thread.
 */
package com.tormevio.artplanet.repository;

import android.app.Activity;

import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.helper.CacheDataHelper;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 资源库--分类 资源仓库
 */

public class LibraryCategoryRepository {
    /**
     * 读取本地缓存热门分类
     *
     * @param activity             activity
     * @param categoryType         分类模块
     * @param memberObserverListen
     */
    public static void readCachedHotCategoryList(final Activity activity, final String categoryType, Observer<ArrayList<CourseCategoryBean>> memberObserverListen) {
        // Reads the cache on an IO thread and delivers the list to the observer on the main thread
        // with a single onNext and no onCompleted.
        Observable.create(new Observable.OnSubscribe<ArrayList<CourseCategoryBean>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CourseCategoryBean>> subscriber) {
                // 获取本地缓存热门分类列表
                ArrayList<CourseCategoryBean> cachedList = (ArrayList<CourseCategoryBean>) CacheDataHelper.getCacheListData(activity, "LIBRARY_HOT_CATEGORY_" + categoryType, CourseCategoryBean.class);
                subscriber.onNext(cachedList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberObserverListen);

    }

    /**
     * 同步获取热门分类
     *
     * @param activity     activity
     * @param categoryType 课程/产品
     */
    public static void syncHotCategoryList(final Activity activity, final String categoryType, final OnSyncCategoryCallback callback) {
        LibraryRequestUtils.loadHotCourseCategoryList(activity, categoryType, new MyObserver<List<CourseCategoryBean>>(activity) {
            @Override
            public void onSuccess(List<CourseCategoryBean> courseCategoryBeans) {
                // 缓存热门分类列表
                cacheHotCategoryList(activity, categoryType, courseCategoryBeans);
                // 回调热门列表
                callback.onSyncSuccess((ArrayList<CourseCategoryBean>) courseCategoryBeans);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 回调错误
                callback.onSyncFailed(msg);
            }
        });
    }

    /**
     * 缓存热门分类列表
     *
     * @param activity            activity
     * @param categoryType        分类模块
     * @param courseCategoryBeans 数据
     */
    private static void cacheHotCategoryList(final Activity activity, final String categoryType, final List<CourseCategoryBean> courseCategoryBeans) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                CacheDataHelper.cacheData(activity, "LIBRARY_HOT_CATEGORY_" + categoryType, courseCategoryBeans);
                // The emitted true is ignored by the subscriber below; only the error path, which
                // logs, has an effect.
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e(throwable);
                    }
                });
    }

    /**
     * 同步获取分类列表
     *
     * @param activity     activity
     * @param categoryType 课程/产品
     * @param callback     回调
     */
    public static void syncCategoryList(final Activity activity, final String categoryType, final OnSyncCategoryCallback callback) {
        LibraryRequestUtils.loadCourseCategoryList(activity, categoryType, new MyObserver<List<CourseCategoryBean>>(activity) {
            @Override
            public void onSuccess(List<CourseCategoryBean> courseCategoryBeans) {
                // Unlike the hot list, this result is passed straight through without caching.
                callback.onSyncSuccess((ArrayList<CourseCategoryBean>) courseCategoryBeans);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onSyncFailed(msg);
            }
        });
    }


    /**
     * Shared by both sync methods; on failure only the message from MyObserver.onFailure is passed
     * on, and the code is dropped.
     */
    public interface OnSyncCategoryCallback {
        // 回调加载成功
        void onSyncSuccess(ArrayList<CourseCategoryBean> courseCategoryBeans);

        // 加载失败
        void onSyncFailed(String msg);

    }
}
