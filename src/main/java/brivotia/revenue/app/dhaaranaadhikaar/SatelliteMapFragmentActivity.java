/*
 * Builds a FrameLayout in code and places one ShowSatelliteImage in it; the frame gets
 * R.id.satellite_frame so the transaction can target it.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.os.Bundle;
import android.widget.FrameLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Opened from the survey form's satellite-view link: hosts ShowSatelliteImage.
 */
public class SatelliteMapFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.satellite_map_title));
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.satellite_frame);
        setContentView(frame);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.satellite_frame, new ShowSatelliteImage()).commit();
        }
    }
}
