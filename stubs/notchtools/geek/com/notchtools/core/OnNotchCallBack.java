// Stands in for NotchTools' OnNotchCallBack (the library is not served).
package notchtools.geek.com.notchtools.core;

public interface OnNotchCallBack {
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
