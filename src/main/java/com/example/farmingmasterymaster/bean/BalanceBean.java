/*
 * Holds one page of balance records. Each DataBean is a MultiItemEntity, so a multi-type adapter
 * can lay it out, and its type, money and addtime are read-only.
 */
package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getBalanceDetail, RequestApi.getBalanceOutDetail.
 */
public class BalanceBean {
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private int type;
        private String money;
        private String addtime;

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * Every record is shown as a balance row (2).
         */
        @Override
        public int getItemType() {
            // The record's own type field plays no part here, so a record with type 1 and one with
            // type 2 both yield this same value.
            return 2;
        }
    }
}
