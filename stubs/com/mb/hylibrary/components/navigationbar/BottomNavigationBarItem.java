// Stand-in for com.mb.hylibrary (the maker's library, not served): one tab of BottomNavigationBar.
package com.mb.hylibrary.components.navigationbar;

public class BottomNavigationBarItem {
    final int iconResId;
    final int selectedIconResId;
    final String title;

    public BottomNavigationBarItem(int iconResId, int selectedIconResId, String title) {
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
        this.title = title;
    }
}
