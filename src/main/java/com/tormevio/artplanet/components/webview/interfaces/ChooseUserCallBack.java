/*
 * Callback pair that reports the chosen users as one string, or a failure.
 */
package com.tormevio.artplanet.components.webview.interfaces;

public interface ChooseUserCallBack {
    public void onSuccess(String users);
    public void onFailed();
}
