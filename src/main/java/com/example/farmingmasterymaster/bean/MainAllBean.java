/*
 * Has no fields of its own and only nests DataBean, a post row that chooses its layout in a
 * multi-type adapter from whether it has images.
 */
package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Rows of AllAdapter.
 */
public class MainAllBean {

    public static class DataBean implements MultiItemEntity {
        private String name;
        private String pic;
        private String title;
        private int type;
        private int top;
        private int hot;
        private int elite;
        private String sum;
        /**
         * img is named differently from the pics list of the other post rows, so row code cannot
         * share one getter across them.
         */
        private List<String> img;
        private String addtime;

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

        public int getTop() {
            return top;
        }

        public int getHot() {
            return hot;
        }

        public int getElite() {
            return elite;
        }

        public String getSum() {
            return sum;
        }

        public List<String> getImg() {
            return img;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * 0 is text only, 1 has pictures.
         */
        @Override
        public int getItemType() {
            // Null and empty img both count as text only: img null gives 0, and img with two urls
            // gives 1.
            return img != null && !img.isEmpty() ? 1 : 0;
        }
    }
}
