package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Play services' CameraUpdate (see GoogleMap): a move of the stand-in map's camera to
 * a new target, a new zoom, or both; null leaves that part as it is.
 */
public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
