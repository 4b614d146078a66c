/*
 * Screen that only inflates its layout; it has no logic of its own and is opened by
 * PrativedanDashActivity.clickListner_jha.
 */
package brivotia.revenue.app.rcms.newprativedan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import brivotia.revenue.app.R;

public class AddPrarupJhaActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_prarup_jha);
    }
}
