package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;
import brivotia.revenue.app.girdavari.main.FarmerContactDetail;
import brivotia.revenue.app.girdavari.main.MainActivity;
import brivotia.revenue.app.girdavari.main.VillagedataDownloadActivity;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/** Job 9: a downloaded village's farmers listed and one opened for editing. */
@RunWith(RobolectricTestRunner.class)
public class FarmerContactTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aVillagesFarmersAreListedAndOneIsOpened() {
        Session.login("patwari01", "PATWARI", "9876501234");
        Intent download = new Intent(RuntimeEnvironment.getApplication(), VillagedataDownloadActivity.class);
        download.putExtra("VILLAGE_CODE", "482001");
        download.putExtra("VILLAGE_NAME", "बैरसिया");
        Walker.launch(download).click("txt_download_lrd");

        Walker w = Walker.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        w.click("txt_farmer_detail").row("home_activity_recycler_view", 0);
        RecyclerView farmers = w.view("recycler_view");
        farmers.measure(0, 0);
        farmers.layout(0, 0, 1080, 1920);
        assertEquals(3, farmers.getAdapter().getItemCount());
        farmers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(w.current).getNextStartedActivity();
        assertEquals(FarmerContactDetail.class.getName(), detail.getComponent().getClassName());
        FarmerContactInfoDto farmer = (FarmerContactInfoDto) detail.getSerializableExtra("FARMER_DETAIL");
        assertTrue(farmer.getKhasraNumber().length() > 0);
    }
}
