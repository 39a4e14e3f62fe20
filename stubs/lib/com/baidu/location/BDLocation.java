/*
 * Holds one fix; getAddrStr returns the address text of its Address.
 */
package com.baidu.location;

/**
 * Stand-in for the location SDK's fix (com.baidu.location). Coordinates are the platform's
 * WGS-84 values.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final Address address;

    BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }
}
