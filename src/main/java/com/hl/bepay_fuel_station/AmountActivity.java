package com.hl.bepay_fuel_station;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hl.bepay_fuel_station.Utils.DB;
import com.hl.bepay_fuel_station.Utils.Printer;
import com.hl.bepay_fuel_station.data.model.Response;
import com.hl.bepay_fuel_station.network.Util;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Takes the amount and the fuel type and pays: by the client's phone when ClientActivity passed
 * PHONE, else by the card of the member that CodeActivity checked. The paid transaction is printed.
 */
public class AmountActivity extends AppCompatActivity {

    static final String[] FUEL_TYPES = {"PETROL", "DIESEL"};

    DB db;
    Util network;
    EditText amount;
    Spinner spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amount);
        amount = findViewById(R.id.amt);
        spinner = findViewById(R.id.spinner);
        spinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner, FUEL_TYPES));
        db=new DB(this);
        network=new Util(this);
        findViewById(R.id.sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(amount.getText().toString().trim().isEmpty())
                    Toast.makeText(AmountActivity.this,"Invalid amount",Toast.LENGTH_SHORT).show();
                else
                    sendReq(amount.getText().toString().trim(), spinner.getSelectedItem().toString());
            }
        });
    }

    public void sendReq(String amt, String fuelType){
        ProgressDialog pd=new ProgressDialog(this);
        pd.setMessage("loading");
        pd.setCancelable(false);
        pd.show();
        String phone=getIntent().getStringExtra("PHONE");
        Call<Response> call = phone != null
                ? network.getClient().paySubmit(amt, fuelType, phone)
                : network.getClient().pay("api/v1/pay/card", amt, fuelType, db.getKey("KEY_ID"), db.getKey("KEY_CARD"));
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                pd.dismiss();
                if(response.isSuccessful()){
                    new Printer(AmountActivity.this).print(response.body().getData(), false);
                    Toast.makeText(AmountActivity.this,"Payment successful, printing receipt",Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    Toast.makeText(AmountActivity.this,"server error",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(AmountActivity.this,"network error",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
