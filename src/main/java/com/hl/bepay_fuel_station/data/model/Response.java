package com.hl.bepay_fuel_station.data.model;

/**
 * The answer to a payment: the paid transaction.
 */
public class Response {
    private Data data;

    public Data getData() {
        return data;
    }
}
