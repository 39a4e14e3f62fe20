package com.baidu.location;

/**
 * Stand-in for the location SDK's address (com.baidu.location). Parts that are not known stay
 * empty.
 */
public class Address {

    public final String address;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;

    Address(String address, String city, String district, String street, String streetNumber) {
        this.address = address;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
