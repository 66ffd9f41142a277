/*
 * Builds "javascript:" URLs and runs them in a WebView through loadUrl. It can emit events on a
 * page-side bridge object, call a named page function, or collect the page title, first image and
 * text and send them back through window.mobile for sharing or favoriting. Nothing is returned to
 * the caller; page results arrive only through the object the page calls.
 */
package com.tormevio.artplanet.components.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.mb.hylibrary.util.LogUtil;

public class WebJSFunctionHelper {

    /**
     * 调用js的回调函数
     * @param webView
     * @param messageName
     * @param dataJson
     */
    public static void loadJs(WebView webView, String messageName, String dataJson) {
        // A null bridge name makes the four-argument overload fall back to the object named
        // Bridge.
        loadJs(webView, messageName, null, dataJson);
    }

    /**
     * 调用js的回调函数
     * @param webView
     * @param messageName
     * @param bridgeName
     * @param dataJson
     */
    public static void loadJs(WebView webView, String messageName, String bridgeName, String dataJson) {
        // Example: messageName "login" and dataJson {"uid":1} with no bridge name produce
        // javascript:Bridge.emit('login',{"uid":1}). dataJson is inserted unquoted, so it must
        // already be a valid JavaScript expression such as a JSON object.
        StringBuilder sb = new StringBuilder();
        String bridge;
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects Bridge.
        if(TextUtils.isEmpty(bridgeName)) {
            bridge = "Bridge";
        } else {
            bridge = bridgeName;
        }
        sb.append("javascript:").append(bridge).append(".emit('").append(messageName)
                .append("',").append(dataJson).append(")");
        LogUtil.d("WEB", "callback js url = " + sb.toString());
        webView.loadUrl(sb.toString());
    }

    /**
     * 调用无参数的js函数
     * @param webView
     * @param functionName
     */
    public static void loadJsFunction(WebView webView, String functionName) {
        try {
            StringBuilder sb = new StringBuilder();
            // For functionName "refresh" this loads javascript:refresh().
            sb.append("javascript:").append(functionName).append("()");
            LogUtil.d("WEB", "load js function = " + sb.toString());
            webView.loadUrl(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用js函数,可以传入参数
     * @param webView
     * @param functionName
     */
    public static void loadJsFunction(WebView webView, String functionName, String args) {
        try {
            StringBuilder sb = new StringBuilder();
            // args is wrapped in single quotes and passed as one string argument. For example,
            // functionName "setTitle" with args abc gives javascript:setTitle('abc'), and a null
            // args becomes the text 'null'.
            sb.append("javascript:").append(functionName)
                    .append("(")
                    .append("'").append(args).append("'")
                    .append(")");
            LogUtil.d("WEB", "load js function = " + sb.toString());
            webView.loadUrl(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取web页面内的文字信息,用于分享
     * @param webView
     */
    public static void shareHtmlInfo(WebView webView) {
        // The object literal ends with a semicolon so that the call appended after it is a
        // separate statement. content takes the first 100 characters of the body text and replaces
        // every newline, tab and whitespace character with a space; shorter text is kept whole.
        String content = "{\n" +
                "        title: document.title,\n" +
                "        image: getFirstImage(),\n" +
                "        content: document.body.innerText.substring(0, 100).replace(/[\\n\\t\\s]/g, ' ')\n" +
                "    };";
        try {
            StringBuilder sb = new StringBuilder();
            // Defines getFirstImage in the page, which returns the src of the first img element or
            // an empty string when there is none. The object is then stringified and handed to
            // window.mobile.onShareHtml, which must exist in the page for the data to arrive.
            sb.append("javascript:var getFirstImage = function () {")
                    .append("    var imgUrlStr='';")
                    .append("    var objs = document.getElementsByTagName(\"img\");")
                    .append("    if(objs.length>0){")
                    .append("        imgUrlStr=objs[0].src;")
                    .append("    }")
                    .append("    return imgUrlStr;")
                    .append("};")
            .append("var htmlInfo=").append(content)
            .append("window.mobile.onShareHtml(JSON.stringify(htmlInfo));");
            webView.loadUrl(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取web页面内的文字信息,用于收藏
     * @param webView
     */
    public static void favoriteHtmlInfo(WebView webView) {
        // Same script as shareHtmlInfo, except that the final call goes to
        // window.mobile.onFavoriteHtml.
        String content = "{\n" +
                "        title: document.title,\n" +
                "        image: getFirstImage(),\n" +
                "        content: document.body.innerText.substring(0, 100).replace(/[\\n\\t\\s]/g, ' ')\n" +
                "    };";
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("javascript:var getFirstImage = function () {")
                    .append("    var imgUrlStr='';")
                    .append("    var objs = document.getElementsByTagName(\"img\");")
                    .append("    if(objs.length>0){")
                    .append("        imgUrlStr=objs[0].src;")
                    .append("    }")
                    .append("    return imgUrlStr;")
                    .append("};")
                    .append("var htmlInfo=").append(content)
                    .append("window.mobile.onFavoriteHtml(JSON.stringify(htmlInfo));");
            webView.loadUrl(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
