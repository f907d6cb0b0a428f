/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. There is no
 * location service here: the place comes from system properties (see LocationClient).
 */
package com.baidu.location;

/**
 * The settings of a LocationClient. Only the scan span changes what the
 * stand-in does: it always reports the address.
 */
public class LocationClientOption {

    public static final int GpsFirst = 1;
    public static final int NetWorkFirst = 2;

    public enum LocationMode {
        Battery_Saving
    }

    public enum BDLocationPurpose {
        SignIn
    }

    private int mScanSpan;

    public void setPriority(int priority) {
    }

    /** Milliseconds between results; under 1000 means a single result per start. */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setLocationPurpose(BDLocationPurpose purpose) {
    }
}
