// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

import android.location.Location;

/** A fix from Android's LocationManager plus the city Android's Geocoder found for it. */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_INIT = 9;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private String city = "";
    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(Location location) { super(location); }

    static AMapLocation error(int code, String info) {
        AMapLocation l = new AMapLocation("lbs");
        l.errorCode = code;
        l.errorInfo = info;
        return l;
    }

    public String getCity() { return city; }
    public void setCity(String v) { city = nn(v); }
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }

    private static String nn(String v) { return v == null ? "" : v; }
}
