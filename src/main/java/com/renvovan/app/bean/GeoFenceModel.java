package com.renvovan.app.bean;

/**
 * One entry of geo_fence_list. The values stay text and are parsed with Double.valueOf; the radius
 * is in metres. Field names are the JSON keys, since the list is also stored as Gson text.
 */
public class GeoFenceModel {
    private String latitude;
    private String longitude;
    private String radius;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRadius() {
        return radius;
    }
}
