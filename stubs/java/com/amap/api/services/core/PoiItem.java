// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A place found by PoiSearch (from android.location.Geocoder). toString() is the title. */
public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private int distance = -1;
    private String provinceName = "", cityName = "", adName = "";

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.poiId = id == null ? "" : id;
        this.latLonPoint = point;
        this.title = title == null ? "" : title;
        this.snippet = snippet == null ? "" : snippet;
    }

    /**
     * This stub imitates only some PoiItem getters: the AMap class offers getTitle and getPoiId,
     * but here the title is reachable only through toString and the id only through equals and
     * hashCode.
     */
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    /** The address. */
    public String getSnippet() { return snippet; }
    /** Metres from the search centre, -1 when the search had no centre. */
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String v) { provinceName = v == null ? "" : v; }
    public String getCityName() { return cityName; }
    public void setCityName(String v) { cityName = v == null ? "" : v; }
    /** District name. */
    public String getAdName() { return adName; }
    public void setAdName(String v) { adName = v == null ? "" : v; }

    @Override
    public boolean equals(Object o) { return o instanceof PoiItem && ((PoiItem) o).poiId.equals(poiId); }

    @Override
    public int hashCode() { return poiId.hashCode(); }

    @Override
    public String toString() { return title; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeInt(distance);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String id = in.readString();
            LatLonPoint point = in.readParcelable(LatLonPoint.class.getClassLoader());
            PoiItem item = new PoiItem(id, point, in.readString(), in.readString());
            item.distance = in.readInt();
            item.setProvinceName(in.readString());
            item.setCityName(in.readString());
            item.setAdName(in.readString());
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) { return new PoiItem[size]; }
    };
}
