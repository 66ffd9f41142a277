/*
 * Login state comes only from whether CurrentUserRepository holds a user id. The other methods
 * branch on that state or reset it, and move the user between screens with intents.
 */
package com.tormevio.artplanet.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tormevio.artplanet.MainApplication;
import com.tormevio.artplanet.bean.CircleEnumBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.circle.CircleCreateActivity;
import com.tormevio.artplanet.ui.mine.SignUpActivity;

/**
 * 当前用户的登录状态与操作
 */
public class UserHelper {

    /**
     * True only while a user with an id is stored.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(CurrentUserRepository.getCurrentUserId(context));
    }

    /**
     * Clears the stored user and replaces every open screen with sign-up.
     */
    public static void logout() {
        Context context = MainApplication.getInstance();
        CurrentUserRepository.saveUserBean(context, null);
        Intent intent = new Intent(context, SignUpActivity.class);
        // The application context has no task of its own, so NEW_TASK is needed; CLEAR_TASK then
        // drops every activity already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Lets the user choose a work or a dynamic post and opens the editor for it; a logged-out user
     * goes to sign-up instead.
     */
    public static void showAddPostDialog(final Activity activity) {
        if (!isLogin(activity)) {
            activity.startActivity(new Intent(activity, SignUpActivity.class));
            return;
        }
        // A list dialog dismisses itself when an item is chosen, so the editor opens with nothing
        // left on top.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"发布作品", "发布动态"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, CircleCreateActivity.class);
                        // Item 0 picks the work type, and any other index, here only item 1, picks
                        // the dynamic type; the editor receives it in the THREAD_TYPE extra.
                        intent.putExtra("THREAD_TYPE", which == 0 ? CircleEnumBean.THREAD_TYPE_PRODUCT : CircleEnumBean.THREAD_TYPE_DYNAMIC);
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
