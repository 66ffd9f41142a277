/*
 * Callback pair that reports a chosen address string or a failure.
 */
package com.tormevio.artplanet.components.webview.interfaces;

public interface ChooseAddressCallBack{

	public void onSuccess(String address);
	public void onFailed();
}
