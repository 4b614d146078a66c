/*
 * Shows one of six list fragments in a single container, chosen by the integer extra
 * FRAGMENT_POSITION of the launching intent, and keeps the VILLAGE_NAME and VILLAGE_CODE extras in
 * fields. An intent without extras adds nothing.
 */
package brivotia.revenue.app.localuser;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import brivotia.revenue.app.R;
import brivotia.revenue.app.localuser.frags.AddedCropListFragment;
import brivotia.revenue.app.localuser.frags.DiscrepancyCropFragment;
import brivotia.revenue.app.localuser.frags.KhateBarFragment;
import brivotia.revenue.app.localuser.frags.PartiallyFilledFragment;
import brivotia.revenue.app.localuser.frags.PendingCropFragment;
import brivotia.revenue.app.localuser.frags.UploadeFilledFragment;

public class LYKhasraListHolderActivity extends AppCompatActivity {

    /**
     * The array index is the position value, 0 to 5, and any other value throws
     * ArrayIndexOutOfBoundsException. Each activity instance builds all six fragments but adds
     * only one.
     */
    Fragment []fragArray={
            new AddedCropListFragment(),
            new PendingCropFragment(),
            new UploadeFilledFragment(),
            new PartiallyFilledFragment(),
            new DiscrepancyCropFragment(),
            new KhateBarFragment()
    };
    private String strVillageName = "";
    private String strVillageCode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lykhasra_list_holder);

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        int position = 0;
        if (extras != null) {
            // getInt returns 0 when the key is absent, so the first fragment is the default.
            position = extras.getInt("FRAGMENT_POSITION");
             strVillageName=i.getStringExtra("VILLAGE_NAME");
             strVillageCode=i.getStringExtra("VILLAGE_CODE");
            System.out.println("snh positon: "+position) ;
            // After a configuration change the fragment manager restores the added fragment
            // itself, and adding it again would stack a second copy in the container.
            if (savedInstanceState == null) loadFragment(fragArray[position]);
        }

    }

    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.container_khasra_list, fragment).commit();
    }
}
