package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMyDraftDetail.
 */
public class MyDraftDetailBean {
    private String title;
    private String content;
    private int type;
    private String types;
    private String file;
    private String files;
    /**
     * Stays null unless it is filled, so callers should check it before iterating; the same holds
     * for tids.
     */
    private List<PicsBean> pics;
    private List<TidsBean> tids;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getTypes() {
        return types;
    }

    public String getFile() {
        return file;
    }

    public String getFiles() {
        return files;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public List<TidsBean> getTids() {
        return tids;
    }

    public static class PicsBean {
        private String pid;
        private String url;

        public String getPid() {
            return pid;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TidsBean {
        private String tid;
        private String name;

        public String getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }
    }
}
