package brivotia.revenue.app.pmkisan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.testutil.Walker;

/**
 * What a patwari's login leaves for patwari01 of the stub server's seeds (user database with the
 * registration and the halka's villages; settings IS_LOGGEDIN, LOGGEDIN_DBNAME, USER_NAME).
 */
final class PmkisanSession {
    static final String[][] VILLAGES = {{"482001", "बैरसिया"}, {"482002", "नजीराबाद"}};

    private PmkisanSession() {
    }

    static DatabaseHelper login() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Field f = DatabaseHelper.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
            f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String dbName = "PATWARI_patwari01";
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", dbName);
        Utility.setSetting(app, "USER_NAME", "patwari01");
        DatabaseHelper db = DatabaseHelper.getNewDatabase(app, dbName);
        RegistrationDto reg = new RegistrationDto();
        reg.setUserId("patwari01");
        reg.setUsertype("PATWARI");
        reg.setUsername("रमेश कुमार शर्मा");
        reg.setUsermobile("9876501234");
        reg.setUserimei1("");
        reg.setDistcode("36");
        reg.setTehcode("3601");
        reg.setPatwarihalka("12");
        db.insertRegistrationDetail(reg);
        for (String[] v : VILLAGES) {
            VillageDto village = new VillageDto();
            village.setHalkavillcode("12");
            village.setVillagecode(v[0]);
            village.setVillagename(v[1]);
            village.setHalkaname("बैरसिया हल्का 12");
            village.setIsdownloaded("Yes");
            db.insertVillageRecord(village);
        }
        return db;
    }

    /** A view of a RecyclerView row (laid out as on a phone screen). */
    static View rowView(Walker w, String list, int position, String view) {
        RecyclerView r = w.view(list);
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1920);
        return r.findViewHolderForAdapterPosition(position).itemView.findViewById(w.id(view));
    }

    /** Permissions granted earlier and the device's location (GPS and network) switched on. */
    static void grantLocationAndCamera() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device's GPS reports this position. */
    static void gps(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }
}
