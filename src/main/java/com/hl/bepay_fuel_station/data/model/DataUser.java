package com.hl.bepay_fuel_station.data.model;

/**
 * A member found by check-member, who pays with a card.
 */
public class DataUser {
    private int id;
    private String name;
    private String card;
    private String phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCard() {
        return card;
    }

    public String getPhone() {
        return phone;
    }
}
