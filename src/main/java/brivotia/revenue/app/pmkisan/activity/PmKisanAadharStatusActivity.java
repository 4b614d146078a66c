/*
 * Shows the activity_update_aadhar_status layout on creation and adds no behavior of its own
 * beyond setting that content view.
 */
package brivotia.revenue.app.pmkisan.activity;

import android.os.Bundle;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class PmKisanAadharStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_aadhar_status);
    }
}
