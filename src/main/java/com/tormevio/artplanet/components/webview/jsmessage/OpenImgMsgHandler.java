/*
 * Opens the zoomable image viewer activity for page requests. It parses the page's JSON and passes
 * the image URLs in the pic_array extra, and for lists it also passes the start position in
 * pic_cur. Both paths cancel the prompt, so the page gets no return value.
 */
package com.tormevio.artplanet.components.webview.jsmessage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JsPromptResult;

import com.tormevio.artplanet.ui.display.ZoomImageShowActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地查看图片
 */
public class OpenImgMsgHandler {

	/**
	 * 单张
	 */
	public static void openSingle(Activity context, String webData, JsPromptResult result) {
		try {
			// Only a JSONException is caught here. A missing imgUrl key throws one, and then no
			// viewer opens.
			JSONObject object = new JSONObject(webData);
			String imgUrl = object.getString("imgUrl");
			ArrayList<String> array = new ArrayList<String>();
			array.add(imgUrl);
			Intent intent = new Intent(context, ZoomImageShowActivity.class);
			intent.putExtra("pic_array", array);
			context.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		result.cancel();
	}

	/**
	 * 图片列表
	 */
	public static void openMulti(Activity context, String webData, JsPromptResult result) {
		try {
			JSONObject object = new JSONObject(webData);

			String currImgUrl = object.getString("currImgUrl");
			JSONArray dataArray = object.getJSONArray("data");

			ArrayList<String> array = new ArrayList<String>();
			int curIndex = 0;
			// Empty entries are skipped, so the index counts only the kept URLs. For example, data
			// ["a","","b"] with currImgUrl "b" gives the array [a, b] and curIndex 1. With several
			// matches the last one wins, and with no match curIndex stays 0.
			for (int j = 0; j < dataArray.length(); j++) {
				try {
					String imgUrl = dataArray.getString(j);
					if (!TextUtils.isEmpty(imgUrl)) {
						array.add(imgUrl);
						if (imgUrl.equals(currImgUrl)) {
							curIndex = array.size() - 1;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (array.size() > 0) {
				Intent intent = new Intent(context, ZoomImageShowActivity.class);
				intent.putExtra("pic_array", array);
				intent.putExtra("pic_cur", curIndex);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.cancel();
	}
}
