/*
 * Pairs one ThreadInfoBean with a view-type number so a multi-type list adapter from the chad
 * adapter library can pick a row layout through getItemType. Both fields stay mutable after
 * construction.
 */
package com.tormevio.artplanet.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tormevio.artplanet.bean.ThreadInfoBean;

public class CircleItemEntity implements MultiItemEntity {
    private int itemType;
    private ThreadInfoBean data;

    /**
     * The type values are 1, 3 and 5, not consecutive, and the constructor stores any int without
     * checking it against them.
     */
    public final static int TYPE_SINGLE_BIG = 1;
    public final static int TYPE_SINGLE_VIDEO = 5;
    public final static int TYPE_SINGLE_THREE = 3;

    public CircleItemEntity(int itemType, ThreadInfoBean data) {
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
