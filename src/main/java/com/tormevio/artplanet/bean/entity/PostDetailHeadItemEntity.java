/*
 * Wraps one ThreadInfoBean with a view-type number for a multi-type list adapter, which reads
 * getItemType to pick a layout. setItemType can switch the layout of an existing row.
 */
package com.tormevio.artplanet.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tormevio.artplanet.bean.ThreadInfoBean;

public class PostDetailHeadItemEntity implements MultiItemEntity {
    private int itemType;
    private ThreadInfoBean data;

    /**
     * Only 1 and 2 are defined here; the constructor and the setter store any int unchecked.
     */
    public final static int TYPE_THREAD_IMAGES = 1;
    public final static int TYPE_THREAD_VIDEO = 2;

    public PostDetailHeadItemEntity(int itemType, ThreadInfoBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ThreadInfoBean getData() {
        return data;
    }

    public void setData(ThreadInfoBean data) {
        this.data = data;
    }
}
