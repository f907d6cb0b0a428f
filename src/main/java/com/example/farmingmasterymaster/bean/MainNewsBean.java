/*
 * Holds one page of news items. Paging comes as a PageBean with page and total instead of
 * current_page and last_page. The DataBean rows choose among three layouts.
 */
package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getNewsGetMainNews.
 */
public class MainNewsBean {
    private PageBean page;
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class PageBean {
        private int page;
        private int total;

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class DataBean implements MultiItemEntity {
        private int id;
        private String title;
        private String tag;
        /**
         * num is an int here, unlike the String num of ForumDetailNewBean.
         */
        private int num;
        private List<String> img;
        /**
         * file is a single string while img is a list, and file takes priority in getItemType.
         */
        private String file;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public int getNum() {
            return num;
        }

        public List<String> getImg() {
            return img;
        }

        public String getFile() {
            return file;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * 0 is text only, 1 has pictures, 2 has a video file.
         */
        @Override
        public int getItemType() {
            // With file "x" and three img entries the result is 2; img decides only when there is
            // no file.
            if (file != null && !file.isEmpty()) {
                return 2;
            }
            // img null or empty gives 0, and any entry gives 1.
            return img != null && !img.isEmpty() ? 1 : 0;
        }
    }
}
