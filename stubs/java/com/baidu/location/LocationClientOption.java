// Stand-in for Baidu location SDK's LocationClientOption.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Battery_Saving }

    boolean needAddress;
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    // Fixes are always given in bd09ll.
    public void setCoorType(String type) {
    }

    public void setScanSpan(int ms) {
        scanSpan = ms;
    }
}
