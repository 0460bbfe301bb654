// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/** One page of places found by PoiSearch. */
public class PoiResult {
    private final ArrayList<PoiItem> pois;

    public PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    /** The places of the requested page, nearest first when the search had a bound. */
    public ArrayList<PoiItem> getPois() { return pois; }
}
