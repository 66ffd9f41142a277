/*
 * Declares an empty public helper class with no fields or methods.
 */
package com.tormevio.artplanet.ui.home.helper;

public class HomeHepler {
}
