package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getMyCollectionListCircle.
 */
public class MyCollectionCircleBean {
    private int current_page;
    private int total;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private int sid;
        private String name;
        private String pic;
        private String title;
        private int type;
        private List<String> pics;
        private int zan;
        private int fen;
        private String addtime;

        public int getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public List<String> getPics() {
            return pics;
        }

        public int getZan() {
            return zan;
        }

        public int getFen() {
            return fen;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * 1 has no pictures, 2 one large picture, 3 a grid of small ones.
         */
        @Override
        public int getItemType() {
            // Null or empty pics both mean type 1, so the size check below never sees an empty
            // list.
            if (pics == null || pics.isEmpty()) {
                return 1;
            }
            // One picture gives 2; two or more give 3, e.g. a list of 4 urls gives 3.
            return pics.size() == 1 ? 2 : 3;
        }
    }
}
