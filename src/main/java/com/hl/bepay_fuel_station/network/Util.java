package com.hl.bepay_fuel_station.network;

import android.content.Context;

import com.hl.bepay_fuel_station.Utils.DB;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client. The server address is the setting URL_KEY in DB; every request carries
 * the signed-in attendant's token, so the server knows the station.
 */
public class Util {
    private static final String DEFAULT_URL = "https://203.0.113.10:8085/";
    DB db;
    OkHttpClient client;

    public Util(Context context) {
        db = new DB(context);
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("Authorization", "Bearer " + db.getToken())
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    public HttpRequests getClient() {
        String url = db.getKey("URL_KEY");
        return new Retrofit.Builder()
                .baseUrl(url.isEmpty() ? DEFAULT_URL : url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpRequests.class);
    }
}
