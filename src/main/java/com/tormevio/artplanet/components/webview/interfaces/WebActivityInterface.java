/*
 * Empty marker interface that gives implementers no methods.
 */
package com.tormevio.artplanet.components.webview.interfaces;

public interface WebActivityInterface {

}
