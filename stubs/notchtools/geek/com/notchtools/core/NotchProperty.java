// Stands in for NotchTools' NotchProperty (the library is not served): the heights a screen lays itself out by.
package notchtools.geek.com.notchtools.core;

public class NotchProperty {
    private final int marginTop;
    private final int statusBarHeight;

    public NotchProperty(int marginTop, int statusBarHeight) {
        this.marginTop = marginTop;
        this.statusBarHeight = statusBarHeight;
    }

    /**
     * The notch's height, or the status bar's on a screen without one.
     */
    public int getMarginTop() {
        return marginTop;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }
}
