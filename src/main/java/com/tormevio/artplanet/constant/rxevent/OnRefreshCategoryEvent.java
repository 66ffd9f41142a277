/*
 * Immutable carrier for one category id, set in the constructor and read back unchanged. Null or
 * unknown ids pass through without any check.
 */
package com.tormevio.artplanet.constant.rxevent;

/**
 * Asks the library list to show the category with this id.
 */
public class OnRefreshCategoryEvent {
    private String categoryId;

    public OnRefreshCategoryEvent(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
