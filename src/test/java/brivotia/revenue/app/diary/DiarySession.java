package brivotia.revenue.app.diary;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a patwari's login leaves (user database with registration, halka villages and a downloaded
 * village's khasras; settings IS_LOGGEDIN, LOGGEDIN_DBNAME, USER_NAME) for patwari01 of the stub
 * server's seeds, and the permissions the user granted earlier.
 */
public final class DiarySession {
    private DiarySession() {
    }

    public static DatabaseHelper login() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Field f = DatabaseHelper.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String dbName = "PATWARI_patwari01_Rabi_2025";
        DatabaseHelper.getNewDatabase(app, dbName).getWritableDatabase();
        DatabaseHelper.DATABASE_NAME = dbName;
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        SeasonInfo season = new SeasonInfo();
        season.setSeasonname_e("Rabi");
        season.setSeasonname_h("रबी");
        season.setSeasonyear("2025");
        db.insertSeasonInfo(season);

        RegistrationDto reg = new RegistrationDto();
        reg.setUserId("patwari01");
        reg.setUsertype("PATWARI");
        reg.setUsername("रमेश कुमार शर्मा");
        reg.setUsermobile("9876501234");
        reg.setUserimei1("");
        reg.setUserimei2("");
        reg.setUseractivationstatus("Y");
        reg.setDistcode("36");
        reg.setTehcode("3601");
        reg.setPatwarihalka("12");
        db.insertRegistrationDetail(reg);
        String[][] villages = {{"482001", "बैरसिया"}, {"482002", "नजीराबाद"}};
        for (String[] v : villages) {
            VillageDto village = new VillageDto();
            village.setHalkavillcode("12");
            village.setVillagecode(v[0]);
            village.setVillagename(v[1]);
            village.setHalkaname("बैरसिया हल्का 12");
            village.setIsdownloaded("Yes");
            db.insertVillageRecord(village);
        }
        ArrayList<LandRecordDto> khasras = new ArrayList<>();
        String[][] rows = {{"9001", "12/1", "1.200", "सीता बाई"}, {"9002", "15", "0.800", "रामलाल"}};
        for (String[] r : rows) {
            LandRecordDto k = new LandRecordDto();
            k.setDistrictCode("36");
            k.setTehsilCode("3601");
            k.setRiCircleCode("360101");
            k.setHalkaNumber("12");
            k.setBhuCode("482001");
            k.setVillcode("482001");
            k.setKhasraid(r[0]);
            k.setKhasraNumber(r[1]);
            k.setArea(r[2]);
            k.setLandHolderName(r[3]);
            k.setLandHolderId("L" + r[0]);
            khasras.add(k);
        }
        db.insertLandRecord(khasras);
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", dbName);
        Utility.setSetting(app, "USER_NAME", "patwari01");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return db;
    }

    /** The device's network comes up: every network callback (WorkManager's constraint trackers) hears of it. */
    public static void networkUp() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.Network network = cm.getActiveNetwork();
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        for (android.net.ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            c.onAvailable(network);
            c.onCapabilitiesChanged(network, caps);
        }
    }

    /** The device's GPS reports this position (a mock provider's fix when mock is true). */
    public static void gps(double lat, double lon, boolean mock) {
        Application app = RuntimeEnvironment.getApplication();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        l.setMock(mock);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(l);
    }
}
