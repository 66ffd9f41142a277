/*
 * Holds the message keys a web page sends to request native actions, such as loading dialogs,
 * network or location info, closing the window, opening pages or images, and sharing. Every key is
 * a distinct string with the same prefix, so the value alone identifies the request.
 */
package com.tormevio.artplanet.components.webview.jsmessage;

public class JSMessageKey {
	// 打开原生加载对话框
	public static final String OPEN_LOADING = "NJCW_OPEN_LOADING";
	// 关闭加载对话框		
	public static final String CLOSE_LOADING = "NJCW_CLOSE_LOADING";
	// 获取网络信息
	public static final String NET_STATE = "NJCW_NET_STATE";
	// 获取位置信息
	public static final String LOCATION = "NJCW_LOCATION";
	// 关闭当前窗口
	public static final String CLOSE_WINDOW = "NJCW_CLOSE_WINDOW";
	// 获取用户基本信息
	public static final String GET_USER_INFO = "NJCW_GET_USER_INFO";
	// 隐藏标题栏  
	public static final String HIDE_TITLE_BAR = "NJCW_HIDE_TITLE_BAR";
	// 打开新Webview页面
	public static final String OPEN_PAGE = "NJCW_OPEN_PAGE";
	// 跳转到子页面（OPEN_PAGE），本地页面跳转（不用关闭登录，H5页面） NJCW_OPEN_WEBPAGE
	public static final String NJCW_OPEN_WEBPAGE = "NJCW_OPEN_WEBPAGE";
	// 打开图片
	public static final String OPEN_IMAGE = "NJCW_OPEN_IMAGE";
	// 打开图片列表
	public static final String OPEN_IMAGE_LIST = "NJCW_OPEN_IMAGE_LIST";
	// 分享
	public static final String SHARE = "NJCW_SHARE";
}
