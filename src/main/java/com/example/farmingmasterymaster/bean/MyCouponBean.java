package com.example.farmingmasterymaster.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Items of the data list of RequestApi.getMyCoupons.
 */
public class MyCouponBean implements Parcelable {
    private String id;
    private String money;
    private String price;
    private String starttime;
    private String endtime;
    private int status;

    /**
     * Leaves every String field null and status 0.
     */
    public MyCouponBean() {
    }

    protected MyCouponBean(Parcel in) {
        id = in.readString();
        money = in.readString();
        price = in.readString();
        starttime = in.readString();
        endtime = in.readString();
        status = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(money);
        dest.writeString(price);
        dest.writeString(starttime);
        dest.writeString(endtime);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which matches the plain Strings and int
        // that are written.
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<MyCouponBean> CREATOR = new Creator<MyCouponBean>() {
        @Override
        public MyCouponBean createFromParcel(Parcel in) {
            return new MyCouponBean(in);
        }

        @Override
        public MyCouponBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator expects.
            return new MyCouponBean[size];
        }
    };
}
