/*
 * Hosts MapTestingFragment under a toolbar whose title is built from the VILLAGE_NAME and
 * VILLAGE_CODE extras as name(code); a missing extra appears as "null" in that text. The same text
 * is written to a second title view, and the fragment is added only on first creation.
 */
package brivotia.revenue.app.girdavari.maptest;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class MapTestingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map_testing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_maptesting);
        Intent intent=getIntent();
        String villageName=intent.getStringExtra("VILLAGE_NAME");
        String villageCode=intent.getStringExtra("VILLAGE_CODE");
        toolbar.setTitle(villageName+"("+villageCode+")");
        setSupportActionBar(toolbar);
        // setSupportActionBar just installed the toolbar, so getSupportActionBar returns it here
        // and the up arrow appears on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textTitle = (TextView) findViewById(R.id.text_titlee);
        textTitle.setText(villageName+"("+villageCode+")");
        MapTestingFragment tool = new MapTestingFragment();
        // After recreation the fragment manager restores the earlier fragment itself; adding again
        // would stack a second copy, so the instance built above goes unused then.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, tool).commit();
        }
    }

}
