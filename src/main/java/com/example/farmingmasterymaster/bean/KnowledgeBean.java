/*
 * Holds one page of encyclopedia groups: a PageBean with page and total, and DataBean groups. Each
 * group holds a name, a ListBean list of id and title entries, and a selected flag.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getEncyclopediaList.
 */
public class KnowledgeBean {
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

    public static class DataBean {
        private String name;
        private List<ListBean> list;
        /**
         * selected is the only mutable field and starts false unless the input sets it. A group
         * shows as chosen only after setSelected(true) or an input value of true.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class ListBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
