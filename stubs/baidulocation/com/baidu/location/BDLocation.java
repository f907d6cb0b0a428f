/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. There is no
 * location service here: the place comes from system properties (see LocationClient).
 */
package com.baidu.location;

/**
 * One location result: its type says whether it succeeded.
 */
public class BDLocation {

    /** A fix from GPS: success. */
    public static final int TypeGpsLocation = 61;
    /** A fix from the network: success. */
    public static final int TypeNetWorkLocation = 161;
    /** A fix from the offline data: success. */
    public static final int TypeOffLineLocation = 66;
    /** The request was rejected, e.g. for missing permissions or settings. */
    public static final int TypeCriteriaException = 62;
    /** No fix offline. */
    public static final int TypeOffLineLocationFail = 67;
    /** The location service failed. */
    public static final int TypeServerError = 167;

    private int mLocType = TypeServerError;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private double mLatitude;
    private double mLongitude;

    public int getLocType() {
        return mLocType;
    }

    public void setLocType(int locType) {
        mLocType = locType;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    /** Sets province, city and district. */
    public void setAddress(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }
}
