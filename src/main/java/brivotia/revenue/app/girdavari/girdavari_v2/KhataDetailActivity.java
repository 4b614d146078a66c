/*
 * Shows a screen that only inflates its layout and gets all other behaviour from BaseActivity.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.os.Bundle;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class KhataDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khaata_detail);
    }
}
