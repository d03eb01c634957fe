/*
 * Declares the Retrofit endpoints the app calls, and each one returns a Call that the caller must
 * execute or enqueue. Fixed paths resolve against the Retrofit base URL. Methods taking @Url send
 * to whatever URL the caller passes instead, and the form-encoded methods send their arguments as
 * POST body fields.
 */
package com.hl.bepay_fuel_station.network;

import com.hl.bepay_fuel_station.data.model.Data;
import com.hl.bepay_fuel_station.data.model.DataUser;
import com.hl.bepay_fuel_station.data.model.LoggedInUser;
import com.hl.bepay_fuel_station.data.model.Response;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface HttpRequests {

    @POST("api/v1/auth/pos/login")
    @FormUrlEncoded
    Call<LoggedInUser> login(
            @Field("username") String username,
            @Field("password") String password
    );

    @POST("api/v1/pay/client")
    @FormUrlEncoded
    Call<Response> paySubmit(
            @Field("amount") String amount,
            @Field("product") String product,
            @Field("phone") String phone
    );

    /**
     * No path is given, so the whole target comes from url; amount, fuel type, id and card travel
     * as form fields.
     */
    @POST
    @FormUrlEncoded
    Call<Response> pay(
            @Url() String url,
            @Field("amount") String amount,
            @Field("fuel_type") String fuelType,
            @Field("id") String id,
            @Field("card") String card
    );

    @GET
    Call<List<Data>> getReports(
            @Url() String url
    );

    @POST
    @FormUrlEncoded
    Call<DataUser> checkPass(
            @Url() String url,
            @Field("password") String password,
            @Field("id") String id
    );

    @GET
    Call<DataUser> getCustomer(
            @Url() String url
    );

    /**
     * phone is inserted into the path segment and URL-encoded by Retrofit.
     */
    @GET("api/v1/print/custom/{phone}")
    Call<Data> getData(@Path("phone") String phone);

    @GET("api/v1/print/all")
    Call<List<Data>> getDatas();

    @GET("api/v1/reprint/{phone}")
    Call<Data> getReprintData(@Path("phone") String phone);


}
