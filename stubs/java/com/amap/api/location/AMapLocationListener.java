// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

/** Receives fixes (or errors, errorCode != 0) from {@link AMapLocationClient}, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
