// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.amap.api.services.core.SearchWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client on Android's LocationManager. startLocation() delivers the newest last-known fix of
 * any provider, then (unless once-location) the updates of the providers the mode allows. With no fix
 * within httpTimeOut, or no permission / enabled provider, an AMapLocation with errorCode != 0 is
 * delivered. The city comes from android.location.Geocoder (SearchWorker.geocoder, on a background thread). All callbacks run
 * on the main thread.
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    /** Records that the privacy policy (mentioning AMap) was shown. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    /** Records the user's consent; startLocation() reports an error without it. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started, gotFix, destroyed;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) { onFix(location); }
    };
    private final Runnable timeout = () -> {
        if (started && !gotFix) {
            if (option.isOnceLocation()) stopLocation();
            dispatch(AMapLocation.error(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                    "no location fix within " + option.getHttpTimeOut() + " ms"));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void startLocation() {
        if (destroyed) return;
        stopLocation();
        started = true;
        gotFix = false;
        if (!privacyAgreed || !privacyShown) {
            fail(AMapLocation.ERROR_CODE_FAILURE_INIT, "privacy policy not shown/agreed (updatePrivacyShow/updatePrivacyAgree)");
            return;
        }
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission not granted");
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no LocationManager");
            return;
        }
        Location best = null;
        for (String p : lm.getAllProviders()) {
            Location l = null;
            try { l = lm.getLastKnownLocation(p); } catch (RuntimeException ignored) { }
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best != null) {
            onFix(best);
            if (option.isOnceLocation()) return;
        }
        List<String> providers = providers(lm);
        for (String p : providers) {
            try {
                lm.requestLocationUpdates(p, option.getInterval(), 0f, updates, Looper.getMainLooper());
            } catch (RuntimeException ignored) { }
        }
        if (best == null) {
            if (providers.isEmpty()) fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider is enabled and none has a fix");
            else main.postDelayed(timeout, option.getHttpTimeOut());
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(timeout);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
        destroyed = true;
    }

    private List<String> providers(LocationManager lm) {
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) wanted.add(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
            wanted.add(LocationManager.FUSED_PROVIDER);
        }
        List<String> all = lm.getAllProviders();
        List<String> out = new ArrayList<>();
        for (String p : wanted) if (all.contains(p) && lm.isProviderEnabled(p)) out.add(p);
        return out;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private void fail(int code, String info) {
        if (option.isOnceLocation()) stopLocation();
        AMapLocation error = AMapLocation.error(code, info);
        main.post(() -> dispatch(error));
    }

    private void onFix(Location location) {
        if (!started) return;
        gotFix = true;
        main.removeCallbacks(timeout);
        if (option.isOnceLocation()) stopLocation();
        // The fix keeps the coordinates Android's provider gave; AMap's own SDK reports locations
        // in China in the GCJ-02 system, so values here can differ from what it would return.
        AMapLocation fix = new AMapLocation(location);
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            main.post(() -> dispatch(fix));
            return;
        }
        Thread t = new Thread(() -> {
            try {
                List<Address> found = SearchWorker.geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) fill(fix, found.get(0));
            } catch (Exception ignored) {
                // the fix is still delivered, without an address
            }
            main.post(() -> dispatch(fix));
        }, "amap-location-geocoder");
        t.setDaemon(true);
        t.start();
    }

    private static void fill(AMapLocation l, Address a) {
        // Only the city is taken from the address here; the AMap SDK, when an address is
        // requested, also fills fields such as province, district and street address.
        l.setCity(SearchWorker.city(a));
    }

    private void dispatch(AMapLocation location) {
        if (destroyed) return;
        for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
    }
}
