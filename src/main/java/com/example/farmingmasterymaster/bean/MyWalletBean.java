package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getMoneyDetail.
 */
public class MyWalletBean {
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
        private String name;
        private String pic;
        private String money;
        private String addtime;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getMoney() {
            return money;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * 1 is a reward that came from another user (name and picture), 2 one without.
         */
        @Override
        public int getItemType() {
            // Null or "" gives 2, and any non-empty name gives 1. pic is not checked, so a row
            // with a name but no pic is still type 1.
            return name != null && !name.isEmpty() ? 1 : 2;
        }
    }
}
