// Stand-in for com.mb.hylibrary (the maker's library, not served): one choice of ListItemPickerDialog.
package com.mb.hylibrary.customview.loop;

public class ListItemBean {
    private String keyName;
    private String value;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
