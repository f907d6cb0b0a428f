package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getMyCollectionListForum.
 */
public class MyCollectionForumBean {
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
        private String sum;
        private List<String> fimg;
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

        public String getSum() {
            return sum;
        }

        public List<String> getFimg() {
            return fimg;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * 0 is text only, 1 has pictures.
         */
        @Override
        public int getItemType() {
            // Null and an empty list both give 0; a list with one or more urls gives 1, whatever
            // its size.
            return fimg != null && !fimg.isEmpty() ? 1 : 0;
        }
    }
}
