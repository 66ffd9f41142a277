// Stand-in for com.mb.hylibrary (the maker's library, not served): what BottomNavigationBar reports.
package com.mb.hylibrary.components.navigationbar;

public interface OnTabSelectedListener {
    void onTabSelected(int position);

    void onTabUnselected(int position);

    void onTabReselected(int position);
}
