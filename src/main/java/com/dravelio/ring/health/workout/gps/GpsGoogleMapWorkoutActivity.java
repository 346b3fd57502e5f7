/*
 * Wraps a Google MapView in a workout screen whose binding comes from GpsBaseMapWorkoutActivity.
 * Each activity lifecycle step is forwarded to the view, as the MapView API requires, and the
 * view's saved state is kept in a bundle of its own. The map is requested asynchronously in
 * onCreate, and onMapReady then turns on the location layer.
 */
package com.dravelio.ring.health.workout.gps;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** The GPS workout on a Google map, which shows where the phone is. */
public class GpsGoogleMapWorkoutActivity extends GpsBaseMapWorkoutActivity implements OnMapReadyCallback {
    public static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map's state lives in its own nested bundle under MAP_VIEW_BUNDLE_KEY, so its keys
        // never mix with the activity's; on a first start there is none and null is passed.
        binding.mapView.onCreate(savedInstanceState == null ? null : savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY));
        binding.mapView.getMapAsync(this);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        googleMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle mapState = new Bundle();
        binding.mapView.onSaveInstanceState(mapState);
        outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the map is paused, stopped and destroyed before the superclass, the
        // reverse of the order on the way up.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}
