package brivotia.revenue.app.rcms;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;

/** The state a patwari's login and village download leave: the registration row and the villages of the halka. */
public final class RcmsSession {
    private RcmsSession() {
    }

    public static Context patwari() {
        Context ctx = RuntimeEnvironment.getApplication();
        DatabaseHelper db = DatabaseHelper.getInstance(ctx);
        RegistrationDto r = new RegistrationDto();
        r.setUserId("P1001");
        r.setUsername("Ram Patwari");
        r.setUsertype("PATWARI");
        r.setUsermobile("9000012345");
        r.setOfficialMobile("9000012345");
        r.setOfficialEmail("patwari1@example.org");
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

    private static void village(DatabaseHelper db, String halka, String code, String name) {
        VillageDto v = new VillageDto();
        v.setHalkavillcode(halka);
        v.setVillagecode(code);
        v.setVillagename(name);
        v.setHalkaname("हल्का 27");
        db.insertVillageRecord(v);
    }
}
