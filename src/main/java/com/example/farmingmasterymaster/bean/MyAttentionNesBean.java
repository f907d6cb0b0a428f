/*
 * Read-only holder of one page of entries, each an id, a name and a picture, plus the current and
 * last page numbers.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMyAttentionNew.
 */
public class MyAttentionNesBean {
    private int current_page;
    private int last_page;
    /**
     * No code here sets a field, so any field the reply leaves out stays at its default: 0 for the
     * ints, null for this list.
     */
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

    public static class DataBean {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
