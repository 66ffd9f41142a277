// Stand-in for com.mb.hylibrary (the maker's library, not served): the two kinds of page request.
package com.mb.hylibrary.components.quickrecyclerview;

public enum RequestType {
    REQUEST_TYPE_REFRESH,
    REQUEST_TYPE_MORE
}
