/*
 * Holds one page of answers: paging ints and a list of DataBean entries, each of which may carry
 * its own list of ZhuiBean items. Entries and ZhuiBean items implement Serializable so a whole
 * entry, nested list included, can go through Java serialization. ZhuiBean must stay Serializable,
 * or writing an entry that holds any ZhuiBean throws NotSerializableException. Most entry fields
 * are read-only, while a few flags have setters.
 */
package com.example.farmingmasterymaster.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of RequestApi.getAskAndAnswerDetailCommentList.
 */
public class AskAndAnswerDetailSubBean {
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

    public static class DataBean implements Serializable {
        private int id;
        private int uid;
        private String name;
        private String pic;
        private String title;
        private String cure;
        private int type;
        private int x;
        private int is_my;
        private int is_cai;
        private int is_end;
        private String addtime;
        private List<String> pics;
        private List<ZhuiBean> zhui;
        /**
         * yourself and hasReward have setters as well as getters, so their values can be set after
         * the entry is built rather than only by parsing.
         */
        private boolean yourself;
        private boolean hasReward;
        private boolean loadMore;
        private int page;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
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

        public String getCure() {
            return cure;
        }

        public int getType() {
            return type;
        }

        public int getX() {
            return x;
        }

        public int getIs_my() {
            return is_my;
        }

        public int getIs_cai() {
            return is_cai;
        }

        /**
         * is_cai and is_end are the only reply fields of an entry with setters, so the stored
         * value can be changed in place after parsing without rebuilding the entry.
         */
        public void setIs_cai(int is_cai) {
            this.is_cai = is_cai;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public String getAddtime() {
            return addtime;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<ZhuiBean> getZhui() {
            return zhui;
        }

        public boolean isYourself() {
            return yourself;
        }

        public void setYourself(boolean yourself) {
            this.yourself = yourself;
        }

        public boolean isHasReward() {
            return hasReward;
        }

        public void setHasReward(boolean hasReward) {
            this.hasReward = hasReward;
        }

        public void setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Each ZhuiBean has the same fields as AskQuestionAgainBean.DataBean but is a separate
         * type, so a list of one cannot be used as a list of the other without copying.
         */
        public static class ZhuiBean implements Serializable {
            private int id;
            private int uid;
            private String name;
            private String pic;
            private String title;
            private String addtime;

            public void setId(int id) {
                this.id = id;
            }

            public void setUid(int uid) {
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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
