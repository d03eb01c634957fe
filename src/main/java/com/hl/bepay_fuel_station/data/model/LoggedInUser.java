package com.hl.bepay_fuel_station.data.model;

/**
 * The attendant signed in at the pump: the API token, the name printed on receipts and the station.
 */
public class LoggedInUser {
    private String token;
    private String name;
    private String station;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getStation() {
        return station;
    }
}
