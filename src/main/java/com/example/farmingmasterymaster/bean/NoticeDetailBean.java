/*
 * Read-only holder of one notice: a title, its content and a time, all kept as the reply's
 * strings.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getMainNoticeDetail.
 */
public class NoticeDetailBean {
    private String title;
    private String content;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
