/*
 * Each test seeds a downloaded village or a home through CropEntrySeed, then launches
 * RORVillageList or GirdavariSeasonActivity by an explicit intent from the seeded activity. The
 * ROR flow goes from a village row to its list of changed khasras, then to MatchingKhasraList with
 * candidate new khasras, and from the ticked candidates to ManageCropDetail. There the area of
 * each new khasra is entered and uploaded.
 */
package brivotia.revenue.app.girdavari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brivotia.revenue.app.girdavari.cropentry.CropEntrySeed;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.GirdavariSeasonActivity;
import brivotia.revenue.app.girdavari.ror_entry.ManageCropDetail;
import brivotia.revenue.app.girdavari.ror_entry.MatchingKhasraList;
import brivotia.revenue.app.girdavari.ror_entry.RORVillageList;
import brivotia.revenue.app.testutil.Walker;
import stubserver.StubServer;

/**
 * The season choice, and the crops of a split khasra matched to its new khasras. Nothing in
 * the app starts GirdavariSeasonActivity or RORVillageList: each is opened after the login from the
 * launcher (and the village's download through its screens).
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonAndRorTest {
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
    public void cropOfASplitKhasraIsMatchedToTheNewKhasras() {
        Walker home = CropEntrySeed.downloaded(server, 0);
        // The intent uses the seeded activity as its context, so the screen opens inside the same
        // logged-in app state.
        Walker w = Walker.launch(new Intent(home.current, RORVillageList.class));
        w.row("home_activity_recyclerview", 0);
        RecyclerView stale = w.view("recycler_view");
        // One khasra of the village has changed, and it is the one to be matched.
        assertEquals(1, stale.getAdapter().getItemCount());
        w.row("recycler_view", 0);
        assertTrue(w.current instanceof MatchingKhasraList);
        RecyclerView khasras = w.view("recycler_view");
        // Four candidate khasras are offered: 2/1/1, 2/1/2, 1 and 3.
        assertEquals(4, khasras.getAdapter().getItemCount());
    }

    /** Khasra 2/1 split into 2/1/1 and 2/1/2: those two lead the list, not khasra 1 (a part of "2/1"). */
    @Test
    public void onlyTheSplitsOfTheKhasraComeFirst() {
        Walker home = CropEntrySeed.downloaded(server, 0);
        Walker w = Walker.launch(new Intent(home.current, RORVillageList.class));
        w.row("home_activity_recyclerview", 0).row("recycler_view", 0);
        RecyclerView khasras = w.view("recycler_view");
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < khasras.getAdapter().getItemCount(); i++) {
            // A view holder exists only for a row that is bound. Scrolling to each position first
            // keeps findViewHolderForAdapterPosition from returning null for rows below the
            // screen.
            w.scroll("recycler_view", i);
            numbers.add(((TextView) khasras.findViewHolderForAdapterPosition(i).itemView.findViewById(w.id("txt_khasra_number"))).getText().toString());
        }
        assertEquals(Arrays.asList("2/1/1", "2/1/2", "1", "3"), numbers);
    }

    /** Khasra 2/1 (चना 0.8) split into 2/1/1 (0.5) and 2/1/2 (0.3) and uploaded: each new khasra keeps its share as an uploaded crop. */
    @Test
    public void uploadedSplitSavesTheCropOfEachNewKhasra() {
        Walker home = CropEntrySeed.downloaded(server, 0);
        Walker w = Walker.launch(new Intent(home.current, RORVillageList.class));
        w.row("home_activity_recyclerview", 0).row("recycler_view", 0);
        // The checkboxes of rows 0 and 1, the two splits, are ticked before saving.
        w.row("recycler_view", 0, "chbContent").row("recycler_view", 1, "chbContent").click("btn_save");
        assertTrue(w.current instanceof ManageCropDetail);
        RecyclerView khasras = w.view("recycler_view");
        // 0.5 plus 0.3 gives the 0.8 of the original chana crop.
        String[] shares = {"0.5", "0.3"};
        for (int i = 0; i < shares.length; i++) {
            w.scroll("recycler_view", i);
            // Each khasra row holds its own nested crop list. The area field of that list's first
            // crop gets the share.
            RecyclerView crops = khasras.findViewHolderForAdapterPosition(i).itemView.findViewById(w.id("crop_recycler"));
            EditText area = crops.findViewHolderForAdapterPosition(0).itemView.findViewById(w.id("edt_crop_area"));
            Walker.typeable(w.reach(area, "edt_crop_area"), "edt_crop_area").setText(shares[i]);
        }
        // After the save and the upload, each new khasra must have exactly one saved crop, and
        // that crop must be marked "Yes" as uploaded.
        w.click("btn_save").click("btn_upload");
        for (String khasra : new String[]{"2/1/1", "2/1/2"}) {
            List<SavedCropDto> saved = DatabaseHelper.getInstance(w.current).getAllAddedRecordFromKhasraId("482001", khasra, "get_edit");
            assertEquals(khasra, 1, saved.size());
            assertEquals(khasra, "Yes", saved.get(0).getIsupload());
        }
    }

    @Test
    public void seasonsAreOfferedAndTheChoiceConfirmed() {
        Walker home = CropEntrySeed.home(server);
        Walker w = Walker.launch(new Intent(home.current, GirdavariSeasonActivity.class));
        Spinner seasons = w.view("spinner_season");
        // Three seasons are offered. Choosing index 1 and saving shows "रबी 2025" on the screen.
        assertEquals(3, seasons.getAdapter().getCount());
        w.select("spinner_season", 1).click("btn_save_season");
        assertTrue(String.join("|", w.texts()).contains("रबी 2025"));
    }
}
