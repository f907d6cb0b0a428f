/*
 * Holds one page of posts: paging ints and a list of DataBean rows. Each row is a MultiItemEntity,
 * so a multi-type list adapter asks getItemType for a layout, and here that choice depends only on
 * the size of pics. Every row field has a setter, so a row can be edited in place after parsing.
 */
package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getCircleList, RequestApi.getMyAttentionList, RequestApi.getUserInfoCircle.
 */
public class CircleBean {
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
        /**
         * id, uid, zan and fen are Strings here. CircleNearBean holds uid and fen as ints and
         * CircleDetailBean holds zan and fen as ints, so values moved between these beans need
         * converting.
         */
        private String id;
        private String uid;
        private String name;
        private String pic;
        private String title;
        private int type;
        private List<String> pics;
        private String addtime;
        private String zan;
        private String fen;
        private int is_zan;
        private String is_look;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getZan() {
            return zan;
        }

        /**
         * zan takes a String, so updating the count means parsing the current text, changing the
         * number and writing the text back.
         */
        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getFen() {
            return fen;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public String getIs_look() {
            return is_look;
        }

        public void setIs_look(String is_look) {
            this.is_look = is_look;
        }

        /**
         * 1 has no pictures, 2 one large picture, 3 a grid of small ones.
         */
        @Override
        public int getItemType() {
            // The null check comes first so that a row whose reply had no pics does not throw.
            // Worked cases: null or an empty list gives 1, one picture gives 2, and four pictures
            // give 3.
            if (pics == null || pics.isEmpty()) {
                return 1;
            }
            return pics.size() == 1 ? 2 : 3;
        }
    }
}
