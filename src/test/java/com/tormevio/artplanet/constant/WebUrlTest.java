/*
 * Tests WebUrl.getImgUrl and getUserFaceUrl: a path starting with a slash gets the portal origin
 * in front, a full URL is returned unchanged, an empty face path stays empty, and null stays null.
 */
package com.tormevio.artplanet.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebUrlTest {

    @Test
    public void relativeImagePathsGetTheOriginAndFullUrlsStay() {
        assertEquals("https://portal.drawing-app.example/upload/a.png", WebUrl.getImgUrl("/upload/a.png"));
        assertEquals("http://cdn.example/a.png", WebUrl.getImgUrl("http://cdn.example/a.png"));
        assertEquals("", WebUrl.getUserFaceUrl(""));
        assertNull(WebUrl.getImgUrl(null));
    }
}
