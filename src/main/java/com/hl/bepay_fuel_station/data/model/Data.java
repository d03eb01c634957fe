package com.hl.bepay_fuel_station.data.model;

/**
 * One paid fuel transaction, as the server returns it and as the receipt prints it.
 */
public class Data {
    private String phone;
    private String amount;
    private String liters;
    private String fuel_type;
    private String station;
    private String reference;
    private String date;

    public String getPhone() {
        return phone;
    }

    public String getAmount() {
        return amount;
    }

    public String getLiters() {
        return liters;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public String getStation() {
        return station;
    }

    public String getReference() {
        return reference;
    }

    public String getDate() {
        return date;
    }
}
