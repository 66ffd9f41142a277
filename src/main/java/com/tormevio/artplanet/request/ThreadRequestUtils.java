/*
 * Starts the thread, comment, like and topic requests. Each static method calls one
 * RetrofitUtils.getWebApi() method, applies RxHelper.observableIO2Main(context), and hands the
 * result or error to the caller's MyObserver. Every method except loadThreadList sends a fixed
 * action string first. No state is kept and no method needs another to run first.
 */
package com.tormevio.artplanet.request;

import android.content.Context;

import com.tormevio.artplanet.bean.CommentResultBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.retrofit.RxHelper;

import java.util.List;

public class ThreadRequestUtils {


    /**
     * configName is passed as the first argument, the slot where every other method in this class
     * sends a fixed action string.
     */
    public static void loadThreadList(Context context, String configName, int pageIndex, int pageSize, String circleType, MyObserver<ThreadForCircleResultBean> subscriber) {
        RetrofitUtils.getWebApi().loadThreadList(configName, pageIndex, pageSize, circleType)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    public static void loadThreadInfo(Context context, String threadId, String userId, MyObserver<ThreadInfoBean> subscriber) {
        RetrofitUtils.getWebApi().loadThreadInfo("GetThreadInfo", threadId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * threadId goes before the page values here. loadThreadListBySubject puts the page values
     * first.
     */
    public static void loadCommentList(Context context, String threadId, int pageIndex, int pageSize, MyObserver<CommentResultBean> subscriber) {
        RetrofitUtils.getWebApi().loadCommentList("GetCommentList", threadId, pageIndex, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * parentPostId is sent last, and the result is typed as a String.
     */
    public static void addComment(Context context, String threadId, String userId, String content, String parentPostId, MyObserver<String> subscriber) {
        RetrofitUtils.getWebApi().addComment("SubmitComment", threadId, userId, content, parentPostId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * setLikeThread and setUnLikeThread call the same setThreadLike API method and differ only in
     * the action, "AddLike" or "CancelLike". Both take a raw MyObserver.
     */
    public static void setLikeThread(Context context, String threadId, String userId, MyObserver subscriber) {
        RetrofitUtils.getWebApi().setThreadLike("AddLike", threadId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void setUnLikeThread(Context context, String threadId, String userId, MyObserver subscriber) {
        RetrofitUtils.getWebApi().setThreadLike("CancelLike", threadId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void loadThreadListBySubject(Context context, int pageIndex, int pageSize, String subjectId,String userId, MyObserver<ThreadForCircleResultBean> subscriber) {
        RetrofitUtils.getWebApi().loadThreadListBySubject("GetSubjectThreadList", pageIndex, pageSize, subjectId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Needs no arguments, so the topic list is requested whole with no paging.
     */
    public static void loadThreadTopicList(Context context, MyObserver<List<ThreadTopicBean>> subscriber) {
        RetrofitUtils.getWebApi().loadThreadTopicList("GetThreadSubjectList")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    public static void loadThreadTopicDetailInfo(Context context, String topicId, MyObserver<ThreadTopicBean> subscriber) {
        RetrofitUtils.getWebApi().loadThreadTopicInfo("GetSubjectInfo", topicId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    /**
     * The call reorders the values. Callers pass (title, lessonId, subjectId, type, ...), but the
     * API receives (title, type, lessonId, subjectId, ...), because threadType is sent second.
     */
    public static void createThread(Context context, String threadTitle, String lessonId, String subjectId, String threadType, String threadContent, String userId, MyObserver<String> subscriber) {
        RetrofitUtils.getWebApi().addThread("SaveThread", threadTitle, threadType, lessonId, subjectId, threadContent, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


}
