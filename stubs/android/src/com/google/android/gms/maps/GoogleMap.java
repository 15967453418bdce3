package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' GoogleMap, whose renderer needs the Play services app. It keeps the
 * camera, padding, circles and my-location layer the app sets, and its view draws the circles and
 * the last known fix around the camera target (Web Mercator, 256dp at zoom 0), with no map tiles.
 */
public final class GoogleMap {

    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;

    private final MapView mView;
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom;
    private final Rect mPadding = new Rect();
    private boolean mMyLocationEnabled;
    private final List<CircleOptions> mCircles = new ArrayList<>();

    GoogleMap(Context context) {
        mView = new MapView(context);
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
        mView.invalidate();
    }

    /**
     * Moves at once: this map does not animate.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.invalidate();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding.set(left, top, right, bottom);
        mView.invalidate();
    }

    public void clear() {
        mCircles.clear();
        mView.invalidate();
    }

    public void addCircle(CircleOptions options) {
        mCircles.add(options);
        mView.invalidate();
    }

    /**
     * The circles the map shows, in the order they were added.
     */
    public List<CircleOptions> getCircles() {
        return mCircles;
    }

    private final class MapView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
        }

        @SuppressLint("MissingPermission")
        @Override
        protected void onDraw(Canvas canvas) {
            double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, mZoom);
            float centerX = (mPadding.left + getWidth() - mPadding.right) / 2f;
            float centerY = (mPadding.top + getHeight() - mPadding.bottom) / 2f;
            for (CircleOptions circle : getCircles()) {
                float x = centerX + (float) (x(circle.getCenter(), world) - x(mTarget, world));
                float y = centerY + (float) (y(circle.getCenter(), world) - y(mTarget, world));
                float radius = (float) (circle.getRadius() * world
                        / (EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(circle.getCenter().latitude))));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(circle.getFillColor());
                canvas.drawCircle(x, y, radius, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(circle.getStrokeWidth());
                mPaint.setColor(circle.getStrokeColor());
                canvas.drawCircle(x, y, radius, mPaint);
            }
            if (mMyLocationEnabled) {
                LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (fix != null) {
                    LatLng here = new LatLng(fix.getLatitude(), fix.getLongitude());
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.BLUE);
                    canvas.drawCircle(centerX + (float) (x(here, world) - x(mTarget, world)),
                            centerY + (float) (y(here, world) - y(mTarget, world)), 8 * getResources().getDisplayMetrics().density, mPaint);
                }
            }
        }

        private double x(LatLng point, double world) {
            return (point.longitude + 180) / 360 * world;
        }

        private double y(LatLng point, double world) {
            double sin = Math.sin(Math.toRadians(point.latitude));
            return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        }
    }
}
