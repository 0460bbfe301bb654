// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.geocoder;

/** Forward-geocode result type; this stand-in never produces one (the app only reverse-geocodes). */
public class GeocodeResult {
}
