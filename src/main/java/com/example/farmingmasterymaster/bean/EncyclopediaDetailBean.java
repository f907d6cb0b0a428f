/*
 * Holds one encyclopedia entry as many read-only String sections plus two String lists. is_zan and
 * is_sou are the only fields with setters, so they can be changed in place after parsing while
 * every other value stays as received.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getEncyclopediaDetail.
 */
public class EncyclopediaDetailBean {
    /**
     * Any section absent from the reply reads null through its getter, so callers check it before
     * showing it.
     */
    private String title;
    private String name;
    private String etiology;
    private String cids;
    private String pathway;
    private String lurk;
    private String infect;
    private String stage;
    private String season;
    private String cause;
    private String clinic;
    private String pathology;
    private String definite;
    private String cure;
    private String immune;
    private String notice;
    private String synthesize;
    /**
     * clinics and pathologys are lists kept beside the single Strings clinic and pathology. The
     * two forms are separate fields, and nothing here keeps them in step.
     */
    private List<String> clinics;
    private List<String> pathologys;
    /**
     * is_zan and is_sou are ints, as in CircleDetailBean.
     */
    private int is_zan;
    private int is_sou;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getEtiology() {
        return etiology;
    }

    public String getCids() {
        return cids;
    }

    public String getPathway() {
        return pathway;
    }

    public String getLurk() {
        return lurk;
    }

    public String getInfect() {
        return infect;
    }

    public String getStage() {
        return stage;
    }

    public String getSeason() {
        return season;
    }

    public String getCause() {
        return cause;
    }

    public String getClinic() {
        return clinic;
    }

    public String getPathology() {
        return pathology;
    }

    public String getDefinite() {
        return definite;
    }

    public String getCure() {
        return cure;
    }

    public String getImmune() {
        return immune;
    }

    public String getNotice() {
        return notice;
    }

    public String getSynthesize() {
        return synthesize;
    }

    public List<String> getClinics() {
        return clinics;
    }

    public List<String> getPathologys() {
        return pathologys;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public int getIs_sou() {
        return is_sou;
    }

    public void setIs_sou(int is_sou) {
        this.is_sou = is_sou;
    }
}
