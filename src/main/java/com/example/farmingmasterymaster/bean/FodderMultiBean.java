package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A group of fodders shown by FodderAdapter; the item type picks the plain list (1) or the swipe
 * list (2).
 */
public class FodderMultiBean implements MultiItemEntity {
    private List<FooderListBean> data;
    private int itemType;

    public FodderMultiBean(List<FooderListBean> data, int itemType) {
        this.data = data;
        this.itemType = itemType;
    }

    public List<FooderListBean> getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
