// Stand-in for Firestore (the real client and its server cannot be had here), written from the
// app's calls: a latitude and longitude stored as one value.
package com.google.firebase.firestore;

public class GeoPoint {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "GeoPoint { latitude=" + latitude + ", longitude=" + longitude + " }";
    }
}
