// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchWorker;

import java.io.IOException;
import java.util.List;

/** Reverse geocoding through android.location.Geocoder; async results arrive on the main thread. */
public class GeocodeSearch {
    /** Coordinate type for RegeocodeQuery. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        /** rCode is AMapException.CODE_AMAP_SUCCESS (1000) on success; result is null otherwise. */
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        default void onGeocodeSearched(GeocodeResult result, int rCode) { }
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /** Blocking reverse geocode (call off the main thread). */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("invalid parameter: no point", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        try {
            List<Address> found = SearchWorker.geocoder(context).getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
            return RegeocodeAddress.from(found == null || found.isEmpty() ? null : found.get(0));
        } catch (IOException e) {
            throw new AMapException("IO exception: " + e.getMessage(), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        } catch (IllegalArgumentException e) {
            throw new AMapException("invalid parameter: " + e.getMessage(), AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    /** Reverse geocode on a background thread; the listener gets the result on the main thread. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        SearchWorker.background("amap-regeocode", () -> {
            RegeocodeResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = new RegeocodeResult(getFromLocation(query));
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            RegeocodeResult r = result;
            int c = code;
            SearchWorker.onMain(() -> {
                if (listener != null) listener.onRegeocodeSearched(r, c);
            });
        });
    }
}
