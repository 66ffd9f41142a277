/*
 * Keeps the logged-in user in a static field, backed by a JSON string stored through ConfigUtil
 * under a SharedPreferencesKey. Saving writes both the field and the stored JSON. Reading fills
 * the field from storage only while it is still null, so later reads skip storage. Syncing fetches
 * the user from the server by the current id and saves the result before notifying the listener.
 */
package com.tormevio.artplanet.repository;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.constant.SharedPreferencesKey;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ConfigUtil;

/**
 * 当前登录用户数据 资源库
 */

public class CurrentUserRepository {
    /**
     * In-memory copy of the user; once it is set, getUserBean returns it without rereading
     * storage, so updates must go through saveUserBean.
     */
    public static UserInfoBean CURRENT_USER;

    /**
     * 保存当前登录用户
     *
     * @param userInfoBean 用户对象（为空时清空保存）
     */
    public static void saveUserBean(Context context, UserInfoBean userInfoBean) {
        try {
            // Set before serializing, so the in-memory user changes even if writing the JSON
            // throws.
            CURRENT_USER = userInfoBean;
            Gson gson = new Gson();
            // A null user stores an empty string instead of removing the key.
            String json = "";
            if (userInfoBean != null) {
                json = gson.toJson(userInfoBean);
            }
            new ConfigUtil(context).put(SharedPreferencesKey.USER_INFO, json);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存用户手机号
     *
     * @param userMobile 手机号
     */
    public static void saveUserMobile(Context context, String userMobile) {
        try {
            new ConfigUtil(context).put(SharedPreferencesKey.USER_MOBILE, userMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 读取当前登录用户信息
     *
     * @return 当前登录用户
     */
    public static UserInfoBean getUserBean(Context context) {
        try {
            if (CURRENT_USER == null) {
                // Only reached while CURRENT_USER is null; a read or parse exception is printed,
                // and the method then returns whatever CURRENT_USER holds.
                String json = new ConfigUtil(context).get(SharedPreferencesKey.USER_INFO, null);
                if (json != null) {
                    Gson gson = new Gson();
                    CURRENT_USER = gson.fromJson(json, UserInfoBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CURRENT_USER;
    }

    /**
     * 同步用户信息
     *
     * @param context
     */
    public static void syncUserInfo(final Context context, final OnSyncUserInfoListener onSyncUserInfoListener) {
        String userId = getCurrentUserId(context);
        // Without an id, no request is made and neither listener method runs.
        if (!TextUtils.isEmpty(userId)) {
            UserRequestUtils.getUserInfo(context, userId, new MyObserver<UserInfoBean>(context) {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    // A successful but null response is reported as a failure with its own
                    // message, and nothing is saved.
                    if (userInfoBean != null) {
                        // 保存用户信息
                        CurrentUserRepository.saveUserBean(context, userInfoBean);
                        // 回调同步完成
                        onSyncUserInfoListener.onSyncUserInfoSuccess(userInfoBean);
                    } else {
                        onSyncUserInfoListener.onSyncUserInfoFailed("数据为空");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    onSyncUserInfoListener.onSyncUserInfoFailed(msg);
                }
            });
        }
    }


    /**
     * 获取当前用户id（未登录时为null）
     *
     * @return
     */
    public static String getCurrentUserId(Context context) {
        UserInfoBean userInfoBean = getUserBean(context);
        if (userInfoBean != null) {
            // The user id comes from the stuId field.
            return userInfoBean.stuId;
        }
        return null;
    }

    public interface OnSyncUserInfoListener {
        void onSyncUserInfoSuccess(UserInfoBean userInfoBean);

        void onSyncUserInfoFailed(String msg);
    }
}
