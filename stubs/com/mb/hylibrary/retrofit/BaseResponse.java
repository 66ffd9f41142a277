// Stand-in for com.mb.hylibrary (the maker's library, not served): the envelope of every server answer.
package com.mb.hylibrary.retrofit;

/**
 * {"code":0,"msg":"…","data":…}; code 0 means success.
 */
public class BaseResponse<T> {
    int code;
    String msg;
    T data;
}
