package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMyTeam.
 */
public class MyTeamBean {
    private PageBean page;
    private List<DataBean> data;

    /**
     * Returns null when no page object was set, so a call such as getPage().getTotal() needs a
     * null check first.
     */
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
        private String pic;
        private String addtime;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
