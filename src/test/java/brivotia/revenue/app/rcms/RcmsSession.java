package brivotia.revenue.app.rcms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;

/** The state a patwari's login and village download leave: the registration row and the villages of the halka. */
public final class RcmsSession {
    private RcmsSession() {
    }

    public static Context patwari() {
        Context ctx = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // as UserTypeActivity.checkOrCreateDB leaves it: the user's season database, named in the settings
        Utility.setSetting(ctx, "LOGGEDIN_DBNAME", "PATWARI_P1001_Rabi_2024");
        DatabaseHelper db = DatabaseHelper.getNewDatabase(ctx, "PATWARI_P1001_Rabi_2024");
        RegistrationDto r = new RegistrationDto();
        r.setUserId("P1001");
        r.setUsername("Ram Patwari");
        r.setUsertype("PATWARI");
        r.setUsermobile("9000012345");
        r.setOfficialMobile("9000012345");
        r.setOfficialEmail("patwari01@mail.example");
        r.setDistcode("11");
        r.setDistName("भोपाल");
        r.setTehcode("1101");
        r.setTehName("हुजूर");
        r.setPatwarihalka("27");
        r.setDivisionName("भोपाल");
        db.insertRegistrationDetail(r);
        village(db, "04020200027", "482136", "अटरा");
        village(db, "04020200027", "482137", "अनारद");
        return ctx;
    }

    /** Hands the screen a file as the document picker would (after the storage permission is given and the button tapped again). */
    public static void pick(Walker w, String button, File file) {
        w.click(button).grant().click(button);
        Activity screen = w.current;
        Intent asked;
        do {
            asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(asked.getAction())
                && !(Intent.ACTION_CHOOSER.equals(asked.getAction())));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        w.settle();
    }

    private static void village(DatabaseHelper db, String halka, String code, String name) {
        VillageDto v = new VillageDto();
        v.setHalkavillcode(halka);
        v.setVillagecode(code);
        v.setVillagename(name);
        v.setHalkaname("हल्का 27");
        db.insertVillageRecord(v);
    }
}
