/*
 * Uploads local files to the storage service one after another, sending them to the host and
 * scheme of the backend base URL. start builds one UploadManager and calls upload. upload takes
 * the next file at the index equal to the number of URLs collected so far. From each completion
 * handler it calls itself again with the same list and map. The callback hears progress, then both
 * success calls or a single failure.
 */
package com.tormevio.artplanet.framework.qiniu;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tormevio.artplanet.request.RetrofitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 七牛表单上传，上传到后台根路径；文件逐个上传，回调都在主线程
 */
public class QiNiuUploadHelper {

    /**
     * On success finishUrls holds the stored files' URLs in input order, and finishUrlsMap maps
     * each local path to its URL. The first failure ends the upload.
     */
    public void start(String token, List<String> localPaths, OnQiNiuUploadCallback callback) {
        Uri host = Uri.parse(RetrofitUtils.getBaseUrl());
        UploadManager uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{host.getEncodedAuthority()}))
                .useHttps("https".equals(host.getScheme()))
                .build());
        upload(uploadManager, token, localPaths, new ArrayList<>(), new LinkedHashMap<>(), callback);
    }

    private void upload(UploadManager uploadManager, String token, List<String> localPaths,
                        ArrayList<String> finishUrls, Map<String, String> finishUrlsMap, OnQiNiuUploadCallback callback) {
        int index = finishUrls.size();
        // An empty list reports success at once, with an empty list and an empty map.
        if (index == localPaths.size()) {
            callback.onUploadSuccess(finishUrls);
            callback.onUploadSuccess(finishUrlsMap);
            return;
        }
        String localPath = localPaths.get(index);
        // Progress spans the whole batch: with 4 files, the second file at half done gives (1 +
        // 0.5) / 4 = 0.375.
        uploadManager.put(localPath, null, token, (key, info, response) -> {
            // A failure ends the chain, so no later file is sent and no success call follows.
            if (!info.isOK()) {
                callback.onUploadFailed();
                return;
            }
            String url = response.optString("url");
            finishUrls.add(url);
            // A duplicate path keeps one map entry with the later URL, while the list keeps both.
            finishUrlsMap.put(localPath, url);
            upload(uploadManager, token, localPaths, finishUrls, finishUrlsMap, callback);
        }, new UploadOptions(Collections.emptyMap(), null, false,
                (key, percent) -> callback.onUploadProcess((index + percent) / localPaths.size()), null));
    }

    public interface OnQiNiuUploadCallback {
        /**
         * The share of the whole upload done, from 0 to 1.
         */
        void onUploadProcess(double percent);

        void onUploadSuccess(ArrayList<String> finishUrls);

        void onUploadSuccess(Map<String, String> finishUrlsMap);

        void onUploadFailed();
    }
}
