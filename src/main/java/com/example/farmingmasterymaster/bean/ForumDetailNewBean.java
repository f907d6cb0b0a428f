/*
 * Holds the detail of one post together with its hobbies list and a first batch of comments. The
 * outer fields describe the post, and hobbies gives id and title pairs. clist nests a PageBean
 * with page and total beside the ListBean comment rows. Only look, zan, zanid and is_sou on the
 * post, and zan and znum on a comment, have setters. Those values can be changed on the loaded
 * object while everything else stays as received.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getForumDetailOfNew.
 */
public class ForumDetailNewBean {
    private int uid;
    private String name;
    private String pic;
    private String title;
    private String content;
    private String tids;
    private String file;
    private List<String> pics;
    private String addtime;
    /**
     * num is a String while look and zan are ints, so numeric use of num needs parsing and fails
     * on empty or non-digit text.
     */
    private String num;
    private int look;
    private int zan;
    private int zanid;
    private int is_sou;
    /**
     * hobbies and clist stay null when absent from the input, and getHobbies and getClist return
     * that null unchanged.
     */
    private List<HobbiesBean> hobbies;
    private ClistBean clist;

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

    public String getContent() {
        return content;
    }

    public String getTids() {
        return tids;
    }

    public String getFile() {
        return file;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getNum() {
        return num;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getZanid() {
        return zanid;
    }

    /**
     * zanid has its own setter apart from zan, so the two can be updated independently; nothing
     * here keeps them consistent.
     */
    public void setZanid(int zanid) {
        this.zanid = zanid;
    }

    public int getIs_sou() {
        return is_sou;
    }

    public void setIs_sou(int is_sou) {
        this.is_sou = is_sou;
    }

    public List<HobbiesBean> getHobbies() {
        return hobbies;
    }

    public ClistBean getClist() {
        return clist;
    }

    public static class HobbiesBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ClistBean {
        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Paging here is page and total rather than the current_page and last_page pair that the
         * other list beans use.
         */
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

        /**
         * One comment in the nested list. zan and znum are its only fields with setters, so a
         * single row can be updated without rebuilding the list.
         */
        public static class ListBean {
            private int id;
            private int uid;
            private String uname;
            private String names;
            private String pic;
            private String pl;
            private int types;
            private int zan;
            private int znum;
            private String addtime;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public String getUname() {
                return uname;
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

            public int getTypes() {
                return types;
            }

            public int getZan() {
                return zan;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }

            public int getZnum() {
                return znum;
            }

            public void setZnum(int znum) {
                this.znum = znum;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
