package com.hl.bepay_fuel_station;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hl.bepay_fuel_station.Utils.DB;
import com.hl.bepay_fuel_station.data.model.LoggedInUser;
import com.hl.bepay_fuel_station.network.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    DB db;
    Util network;
    EditText username;
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        db=new DB(this);
        network=new Util(this);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(username.getText().toString().trim().isEmpty())
                    Toast.makeText(LoginActivity.this,R.string.invalid_username,Toast.LENGTH_SHORT).show();
                else if(password.getText().toString().isEmpty())
                    Toast.makeText(LoginActivity.this,R.string.invalid_password,Toast.LENGTH_SHORT).show();
                else
                    sendReq();
            }
        });
    }

    public void sendReq(){
        ProgressDialog pd=new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);
        pd.show();
        network.getClient().login(username.getText().toString().trim(),password.getText().toString())
                .enqueue(new Callback<LoggedInUser>() {
                    @Override
                    public void onResponse(Call<LoggedInUser> call, Response<LoggedInUser> response) {
                        pd.dismiss();
                        if(response.isSuccessful()){
                            db.putString("TOKEN_KEY", response.body().getToken());
                            db.putString("NAME_KEY", response.body().getName());
                            db.putString("STATION_KEY", response.body().getStation());
                            startActivity(new Intent(LoginActivity.this,MainActivity.class));
                            finish();
                        }else{
                            Toast.makeText(LoginActivity.this,R.string.login_failed,Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoggedInUser> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(LoginActivity.this,"network error",Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
