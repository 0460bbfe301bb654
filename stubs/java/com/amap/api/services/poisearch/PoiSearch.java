// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Place search through android.location.Geocoder: a keyword is looked up with getFromLocationName;
 * a blank keyword with a bound lists the addresses around the bound's centre (getFromLocation).
 * With a bound, places farther than its radius are dropped and the rest sorted nearest first,
 * each with its distance. Async results arrive on the main thread.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        /** rCode is AMapException.CODE_AMAP_SUCCESS (1000) on success; result is null otherwise. */
        void onPoiSearched(PoiResult result, int rCode);

        default void onPoiItemSearched(PoiItem item, int rCode) { }
    }

    /** keyword, category and city (AMap filters; not used by the Geocoder); one page of pageSize places. */
    public static class Query {
        private final String query;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = SearchWorker.nn(query);
        }

        public String getQueryString() { return query; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int size) { pageSize = Math.max(1, size); }
    }

    /** A circle: centre and radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return range; }
    }

    private static final int MAX_RESULTS = 50;

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setBound(SearchBound bound) { this.bound = bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /** Blocking search (call off the main thread). */
    public PoiResult searchPOI() throws AMapException {
        Query q = query;
        SearchBound b = bound;
        if (q == null || (q.getQueryString().trim().isEmpty() && (b == null || b.getCenter() == null))) {
            throw new AMapException("invalid parameter: no keyword and no bound", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<Address> found;
        try {
            String keyword = q.getQueryString().trim();
            found = keyword.isEmpty()
                    ? SearchWorker.geocoder(context).getFromLocation(b.getCenter().getLatitude(), b.getCenter().getLongitude(), MAX_RESULTS)
                    : SearchWorker.byName(context, keyword, MAX_RESULTS);
        } catch (IOException e) {
            throw new AMapException("IO exception: " + e.getMessage(), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        } catch (IllegalArgumentException e) {
            throw new AMapException("invalid parameter: " + e.getMessage(), AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        ArrayList<PoiItem> all = new ArrayList<>();
        if (found != null) {
            for (Address a : found) {
                PoiItem item = SearchWorker.toPoi(a);
                if (item == null) continue;
                if (b != null && b.getCenter() != null) {
                    LatLonPoint c = b.getCenter(), p = item.getLatLonPoint();
                    int d = (int) AMapUtils.calculateLineDistance(new LatLng(c.getLatitude(), c.getLongitude()),
                            new LatLng(p.getLatitude(), p.getLongitude()));
                    if (d > b.getRange()) continue;
                    item.setDistance(d);
                }
                if (!all.contains(item)) all.add(item);
            }
        }
        if (b != null) all.sort(Comparator.comparingInt(PoiItem::getDistance));
        int to = Math.min(all.size(), q.getPageSize());
        return new PoiResult(new ArrayList<>(all.subList(0, to)));
    }

    /** Search on a background thread; the listener gets the result on the main thread. */
    public void searchPOIAsyn() {
        SearchWorker.background("amap-poisearch", () -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = searchPOI();
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            PoiResult r = result;
            int c = code;
            SearchWorker.onMain(() -> {
                if (listener != null) listener.onPoiSearched(r, c);
            });
        });
    }
}
