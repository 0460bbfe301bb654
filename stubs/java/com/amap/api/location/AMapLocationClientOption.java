// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

/** Settings of an {@link AMapLocationClient}. */
public class AMapLocationClientOption {
    /** Hight_Accuracy: GPS + network + fused providers; Battery_Saving: network + fused; Device_Sensors: GPS. */
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation = false;
    private final boolean needAddress = true;
    private final long httpTimeOut = 30000;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode == null ? AMapLocationMode.Hight_Accuracy : mode; }
    /** Update interval in ms (continuous mode). */
    public long getInterval() { return interval; }
    public void setInterval(long ms) { interval = Math.max(1000, ms); }
    /** One fix (or one error), then the client stops. */
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    /** Fill the city through Android's Geocoder. */
    public boolean isNeedAddress() { return needAddress; }
    /** How long to wait for a first fix before reporting an error. */
    public long getHttpTimeOut() { return httpTimeOut; }
}
