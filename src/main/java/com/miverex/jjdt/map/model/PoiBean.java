/*
 * Plain mutable holder for a place's name, city and coordinates; a new instance has null strings
 * and 0.0 coordinates, which is how MyApplication.appLocation starts.
 */
package com.miverex.jjdt.map.model;

public class PoiBean {
    private String name;
    private String city;
    private double latitude;
    private double longitude;

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
