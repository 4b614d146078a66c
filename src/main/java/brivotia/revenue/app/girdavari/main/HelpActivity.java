package brivotia.revenue.app.girdavari.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import brivotia.revenue.app.R;

/**
 * Help for signing in: how the mobile number, the OTP and the activation work.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
