package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for Play services' GoogleMap, whose renderer needs the Play services app. It keeps
 * the camera, padding, circles and my-location layer the app sets, and shows a blank view.
 */
public final class GoogleMap {

    private final View mView;
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom;
    private final Rect mPadding = new Rect();
    private boolean mMyLocationEnabled;
    private final List<CircleOptions> mCircles = new ArrayList<>();

    GoogleMap(Context context) {
        mView = new View(context);
    }

    View getView() {
        return mView;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        if (update.zoom != null) {
            mZoom = update.zoom;
        }
    }

    /**
     * Moves at once: this map does not animate.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding.set(left, top, right, bottom);
    }

    public void clear() {
        mCircles.clear();
    }

    public void addCircle(CircleOptions options) {
        mCircles.add(options);
    }

    /**
     * The circles the map keeps, in the order they were added.
     */
    public List<CircleOptions> getCircles() {
        return mCircles;
    }
}
