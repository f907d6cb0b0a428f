package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getForumCommentsListOfOfferDetail.
 */
public class OfferCommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int uid;
        private String name;
        private String names;
        private String pic;
        private String pl;
        private String type;
        private int zan;
        private int is_zan;
        private String addtime;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getNames() {
            return names;
        }

        public String getPic() {
            return pic;
        }

        public String getPl() {
            return pl;
        }

        public String getType() {
            return type;
        }

        public int getZan() {
            return zan;
        }

        /**
         * Changes only this object, but the list from getData holds this same row, so the change
         * is seen by anyone reading that list. is_zan is not touched; a caller changing one must
         * keep the other in step.
         */
        public void setZan(int zan) {
            this.zan = zan;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
