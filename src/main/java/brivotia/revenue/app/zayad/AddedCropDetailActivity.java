/*
 * Shows the added-crop detail layout and nothing more itself: it reads no intent extras and binds
 * no views.
 */
package brivotia.revenue.app.zayad;

import android.os.Bundle;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class AddedCropDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_crop_detail);
    }
}
