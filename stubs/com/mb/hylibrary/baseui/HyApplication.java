// Stand-in for com.mb.hylibrary (the maker's library, not served): the application base class.
package com.mb.hylibrary.baseui;

import android.app.Application;

public class HyApplication extends Application {

    /**
     * Called by MyObserver when the server answers code 401 (account unusable or logged in
     * elsewhere).
     */
    public void onNeedLogout(int code) {
    }
}
