/*
 * Runs a two-step member login. The entered number goes to a check-member endpoint, and on success
 * the returned name, id, card and phone are saved in the DB store before a password dialog opens.
 * The password is then sent with the stored KEY_ID to a check-password endpoint, and only a
 * successful reply starts AmountActivity. Each request shows a non-cancelable progress dialog that
 * both callbacks dismiss.
 */
package com.hl.bepay_fuel_station;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.hl.bepay_fuel_station.Utils.DB;
import com.hl.bepay_fuel_station.data.model.DataUser;
import com.hl.bepay_fuel_station.network.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeActivity extends AppCompatActivity {

    DB db;
    Util network;
    EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        phone = findViewById(R.id.username);
        // One DB and one Util serve both requests; checkPassReq relies on the KEY_ID that sendReq
        // wrote through this DB.
        db=new DB(this);
        network=new Util(this);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendReq();
            }
        });
    }

    public void sendReq(){
        ProgressDialog pd=new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);
        pd.show();
        // The raw field text becomes the last path segment, e.g. 0551234567 gives
        // api/v1/check-member/0551234567; an empty field leaves the path ending in a slash.
        String url="api/v1/check-member/"+phone.getText().toString();
        network.getClient().getCustomer(url)
                .enqueue(new Callback<DataUser>() {
                    @Override
                    public void onResponse(Call<DataUser> call, Response<DataUser> response) {
                        pd.dismiss();
                        if(response.isSuccessful()){
                            db.putString("KEY_NAME", response.body().getName());
                            // The numeric id is stored as text because DB holds only strings;
                            // checkPassReq reads it back with getKey("KEY_ID").
                            db.putString("KEY_ID", Integer.toString(response.body().getId()));
                            db.putString("KEY_CARD", response.body().getCard());
                            db.putString("KEY_PHONE", response.body().getPhone());
                            // Each putString commits before returning, so all four values are
                            // saved by the time the password dialog appears.
                            openPasswordDialog();
                        }else{
                            Toast.makeText(CodeActivity.this,"server error",Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onFailure(Call<DataUser> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(CodeActivity.this,"network error",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void checkPassReq(String pass){
        ProgressDialog pd=new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);
        pd.show();
        String url="api/v1/check-password";
        // KEY_ID is read from the store, so it is whatever the latest successful sendReq saved,
        // possibly in an earlier session.
        network.getClient().checkPass(url,pass,db.getKey("KEY_ID"))
                .enqueue(new Callback<DataUser>() {
                    @Override
                    public void onResponse(Call<DataUser> call, Response<DataUser> response) {
                        pd.dismiss();
                        if(response.isSuccessful())
                            startActivity(new Intent(CodeActivity.this,AmountActivity.class));
                        else
                            Toast.makeText(CodeActivity.this,"Invalid password",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<DataUser> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(CodeActivity.this,"network error",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void openPasswordDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Password");

        // Set up the input
        final EditText input = new EditText(this);
        // Adding the password variation to the text class masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(input);

        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty password is still sent, since nothing is checked locally.
                checkPassReq(input.getText().toString());
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }
}
