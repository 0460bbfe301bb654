// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.SearchWorker;

/** The address Android's Geocoder found for a point; missing parts are "". */
public class RegeocodeAddress {
    private final String formatAddress, country, province, city, district, township;

    public RegeocodeAddress(String formatAddress, String country, String province, String city, String district, String township) {
        this.formatAddress = SearchWorker.nn(formatAddress);
        this.country = SearchWorker.nn(country);
        this.province = SearchWorker.nn(province);
        this.city = SearchWorker.nn(city);
        this.district = SearchWorker.nn(district);
        this.township = SearchWorker.nn(township);
    }

    static RegeocodeAddress from(Address a) {
        if (a == null) return new RegeocodeAddress("", "", "", "", "", "");
        return new RegeocodeAddress(SearchWorker.fullAddress(a), a.getCountryName(), a.getAdminArea(),
                SearchWorker.city(a), a.getSubLocality(), a.getThoroughfare());
    }

    /** The full address line. */
    public String getFormatAddress() { return formatAddress; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    /** City (Address.locality, else subAdminArea). */
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getTownship() { return township; }

    @Override
    public String toString() { return formatAddress; }
}
