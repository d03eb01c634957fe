/*
 * Keeps the login flag, a token, a transaction id, a name and two percentage strings in a private
 * SharedPreferences file. One editor is created in the constructor and shared by all setters.
 */
package com.hl.bepay_fuel_station.printer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private static final String PREF_NAME = "AfrizonSystem";
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";

    private static final String ID_KEY = "Idkey";
    private static final String KEY_CLIENT_PERCENTAGE = "KEYCLIENTPERCENTAGE";
    private static final String KEY_DISCOUNT_PERCENTAGE = "KEYDISCOUNTPERCENTAGE";
    private static final String KEY_NAME = "KEY_NAME";
    private static final String TRANSACTION_ID_KEY = "TRANSACTION_ID_KEY";


    public Storage(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Each setter calls commit, which writes synchronously on the calling thread, so the value
        // is on disk when the setter returns.
        editor = pref.edit();
    }

    public void setLogin(boolean isLoggedIn) {
        editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn);
        editor.commit();
    }
    public void setTransactionId(int id) {
        editor.putInt(TRANSACTION_ID_KEY, id);
        editor.commit();
    }
    public int getTransactionId(){
        // Returns 0 when no transaction id has been saved.
        return pref.getInt(TRANSACTION_ID_KEY,0);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGEDIN, false);
    }

    public String getToken(){
        // The token is kept under ID_KEY, so setToken and getToken must both use that key.
        return pref.getString(ID_KEY,"");
    }

    public void setToken(String token){
        editor.putString(ID_KEY,token);
        editor.commit();
    }

    /**
     * The percentages are stored as strings exactly as given; this class has no getter for either
     * of them.
     */
    public void setClientPercentage(String clientPercentage){
        editor.putString(KEY_CLIENT_PERCENTAGE,clientPercentage);
        editor.commit();
    }

    public void setDiscountPercentage(String discountPercentage){
        editor.putString(KEY_DISCOUNT_PERCENTAGE,discountPercentage);
        editor.commit();
    }

    public void setName(String name){
        editor.putString(KEY_NAME,name);
        editor.commit();
    }

    public String getName(){
        return pref.getString(KEY_NAME,"");
    }

}
