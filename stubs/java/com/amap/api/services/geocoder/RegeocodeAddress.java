// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.SearchWorker;

/** The address Android's Geocoder found for a point; missing parts are "". */
public class RegeocodeAddress {
    private final String formatAddress, city;

    public RegeocodeAddress(String formatAddress, String city) {
        this.formatAddress = SearchWorker.nn(formatAddress);
        this.city = SearchWorker.nn(city);
    }

    static RegeocodeAddress from(Address a) {
        if (a == null) return new RegeocodeAddress("", "");
        return new RegeocodeAddress(SearchWorker.fullAddress(a), SearchWorker.city(a));
    }

    /** The full address line. */
    public String getFormatAddress() { return formatAddress; }
    /** City (Address.locality, else subAdminArea). */
    public String getCity() { return city; }
}
