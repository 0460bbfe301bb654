// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

import android.location.Location;

/** A fix from Android's LocationManager plus the address Android's Geocoder found for it. */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_INIT = 9;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private String country = "", province = "", city = "", district = "", street = "", address = "", adCode = "", poiName = "";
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

    public String getCountry() { return country; }
    public void setCountry(String v) { country = nn(v); }
    public String getProvince() { return province; }
    public void setProvince(String v) { province = nn(v); }
    public String getCity() { return city; }
    public void setCity(String v) { city = nn(v); }
    public String getDistrict() { return district; }
    public void setDistrict(String v) { district = nn(v); }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = nn(v); }
    public String getAddress() { return address; }
    public void setAddress(String v) { address = nn(v); }
    public String getAdCode() { return adCode; }
    public void setAdCode(String v) { adCode = nn(v); }
    public String getPoiName() { return poiName; }
    public void setPoiName(String v) { poiName = nn(v); }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int v) { errorCode = v; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String v) { errorInfo = nn(v); }

    private static String nn(String v) { return v == null ? "" : v; }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ", city=" + city + ", address=" + address + "}";
    }
}
