/*
 * Wraps the app-private "BEPAY_DB" SharedPreferences file as a string key-value store; every
 * getter returns "" for an absent key.
 */
package com.hl.bepay_fuel_station.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DB {
    SharedPreferences sharedpreferences;
    private Context context;

    public DB(Context context){
        this.context=context;
        sharedpreferences = context.getSharedPreferences("BEPAY_DB", Context.MODE_PRIVATE);

    }

    public String getToken(){
        return  sharedpreferences.getString("TOKEN_KEY", "");
    }

    public String getName(){
        return  sharedpreferences.getString("NAME_KEY", "");
    }

    public String getKey(String key){
        return  sharedpreferences.getString(key, "");
    }

    public String getStation(){
        return  sharedpreferences.getString("STATION_KEY", "");
    }



    public void putString(String key,String value){
        SharedPreferences.Editor editor=sharedpreferences.edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread before returning, and its boolean success
        // result is ignored.
        editor.commit();

    }
}
