package com.valrerio.seemank;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the map tool's screens: sets the screen's toolbar as its action bar, with an up arrow
 * that closes the screen when asked for.
 */
public class SeemankBaseActivity extends AppCompatActivity {

    protected void setToolbar(Toolbar toolbar, boolean showBack) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
