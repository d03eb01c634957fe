package com.hl.bepay_fuel_station.printer.utils;

import android.content.Context;

/**
 * The terminal that Print runs on.
 */
public class DeviceInformation {
    Context context;

    public DeviceInformation(Context context) {
        this.context = context;
    }
}
