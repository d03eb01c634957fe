/*
 * Takes a client's phone number and, if it has at least ten characters, opens AmountActivity with
 * the number passed under the "PHONE" extra; shorter input only shows a toast and the screen stays
 * put.
 */
package com.hl.bepay_fuel_station;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ClientActivity extends AppCompatActivity {

    EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client);
        phone = findViewById(R.id.phone);

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, so nine characters are rejected while any
                // ten-character text, digits or not, passes.
                if(phone.getText().toString().length()<10)
                    Toast.makeText(ClientActivity.this,"Invalid phone number",Toast.LENGTH_SHORT).show();
                else {
                    Intent i = new Intent(ClientActivity.this, AmountActivity.class);
                    i.putExtra("PHONE", phone.getText().toString());
                    startActivity(i);
                }
            }
        });
    }
}
