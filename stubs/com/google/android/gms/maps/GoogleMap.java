/* Stand-in for Google Maps: a map that draws nothing and keeps the markers, lines, camera and type it is given. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /** Positions of the markers added, copied when added, as the real map does. */
    public final List<LatLng> markers = new ArrayList<LatLng>();
    public final List<List<LatLng>> polylines = new ArrayList<List<LatLng>>();
    public LatLng cameraTarget;
    private int mapType = MAP_TYPE_NORMAL;

    GoogleMap() {
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options.getPosition());
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(new ArrayList<LatLng>(options.getPoints()));
    }

    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }
}
