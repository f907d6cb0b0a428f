package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getEncyclopediaCates, RequestApi.getEncyclopediaClass,
 * RequestApi.getIllTypes, RequestApi.getSupplyClass, RequestApi.getSupplyTypes.
 */
public class TitleBean {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The pickers show an option as its toString().
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
