/*
 * Holds one average price entry that can be passed between Android components either as
 * Serializable or as Parcelable. The Parcel constructor and writeToParcel must read and write
 * name, price, type, status and selected in the same order. CREATOR rebuilds instances through
 * that constructor.
 */
package com.example.farmingmasterymaster.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Items of the data list of RequestApi.getMainAveragePrice.
 */
public class MainPriceBean implements Serializable, Parcelable {
    private String name;
    private String price;
    private int type;
    private int status;
    private boolean selected;

    public MainPriceBean() {
    }

    protected MainPriceBean(Parcel in) {
        name = in.readString();
        price = in.readString();
        type = in.readInt();
        status = in.readInt();
        // A boolean is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        selected = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(price);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<MainPriceBean> CREATOR = new Creator<MainPriceBean>() {
        @Override
        public MainPriceBean createFromParcel(Parcel in) {
            return new MainPriceBean(in);
        }

        @Override
        public MainPriceBean[] newArray(int size) {
            return new MainPriceBean[size];
        }
    };
}
