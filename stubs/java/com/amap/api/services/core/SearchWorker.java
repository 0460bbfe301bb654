// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in internals shared by AMapLocationClient, GeocodeSearch and PoiSearch: the one Geocoder they
 * all ask (a test feeds it with shadowOf(SearchWorker.geocoder(app)).setFromLocation(list)),
 * background work, main-thread delivery, Address reading.
 */
public final class SearchWorker {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Geocoder geocoder;
    private static Context geocoderContext;

    private SearchWorker() { }

    /** The shared Geocoder (device locale) of the current application. */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    /** Forward geocoding; on API 33+ through the listener API, waited for on this (background) thread. */
    public static List<Address> byName(Context context, String name, int max) throws IOException {
        Geocoder g = geocoder(context);
        if (Build.VERSION.SDK_INT < 33) return g.getFromLocationName(name, max);
        CountDownLatch done = new CountDownLatch(1);
        Object[] out = new Object[2];
        g.getFromLocationName(name, max, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) { out[0] = addresses; done.countDown(); }

            @Override
            public void onError(String errorMessage) { out[1] = errorMessage == null ? "geocoder error" : errorMessage; done.countDown(); }
        });
        try {
            if (!done.await(30, TimeUnit.SECONDS)) throw new IOException("geocoder timed out");
        } catch (InterruptedException e) {
            throw new IOException("interrupted", e);
        }
        if (out[1] != null) throw new IOException((String) out[1]);
        @SuppressWarnings("unchecked") List<Address> found = (List<Address>) out[0];
        return found;
    }

    /** Runs {@code work} on a background thread. */
    public static void background(String name, Runnable work) {
        Thread t = new Thread(work, name);
        t.setDaemon(true);
        t.start();
    }

    /** Runs {@code r} on the main thread. */
    public static void onMain(Runnable r) { MAIN.post(r); }

    public static String nn(String s) { return s == null ? "" : s; }

    /** The address lines joined, or the address parts when it has no lines. */
    public static String fullAddress(Address a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) b.append(nn(a.getAddressLine(i)));
        if (b.length() == 0) {
            b.append(nn(a.getAdminArea())).append(nn(city(a))).append(nn(a.getSubLocality()))
                    .append(nn(a.getThoroughfare())).append(nn(a.getSubThoroughfare()));
        }
        return b.toString();
    }

    public static String city(Address a) { return nn(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea()); }

    /** A PoiItem for a geocoder result that has coordinates, else null. */
    public static PoiItem toPoi(Address a) {
        if (!a.hasLatitude() || !a.hasLongitude()) return null;
        String address = fullAddress(a);
        String title = a.getFeatureName() != null ? a.getFeatureName() : a.getPremises() != null ? a.getPremises() : address;
        String id = String.format(java.util.Locale.ROOT, "%.6f,%.6f:%s", a.getLatitude(), a.getLongitude(), title);
        PoiItem item = new PoiItem(id, new LatLonPoint(a.getLatitude(), a.getLongitude()), title, address);
        item.setProvinceName(a.getAdminArea());
        item.setCityName(city(a));
        item.setAdName(a.getSubLocality());
        return item;
    }
}
