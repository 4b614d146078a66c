package brivotia.revenue.app.girdavari.cropentry;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import com.google.gson.Gson;

import stubserver.StubServer;

import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.main.VillagedataDownloadActivity;
import brivotia.revenue.app.testutil.Walker;
import brivotia.revenue.app.girdavari.utils.Utility;

/** What a patwari login and a village download leave: session settings and DatabaseHelper rows. */
final class CropEntrySeed {
    static final String VILLAGE = "482003";

    static DatabaseHelper session() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field f = DatabaseHelper.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        String dbName = "PATWARI_P1001_Rabi_2025";
        DatabaseHelper.getNewDatabase(app, dbName).getWritableDatabase();
        DatabaseHelper.DATABASE_NAME = dbName;
        Utility.setSetting(app, "LOGGEDIN_DBNAME", dbName);
        // the launcher asked for these at the first start (see testutil/Login)
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA);
        // the version check's reply as AppSplash keeps it (geo-fencing, allowed accuracy)
        app.getSharedPreferences("JSON", android.content.Context.MODE_PRIVATE).edit().putString("GetAppVersion", StubServer.data("login/season.json")).commit();
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "USER_NAME", "P1001");
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        SeasonInfo season = new SeasonInfo();
        season.setSeasonname_e("Rabi");
        season.setSeasonname_h("रबी");
        season.setSeasonyear("2025");
        db.insertSeasonInfo(season);
        RegistrationDto reg = new RegistrationDto();
        reg.setUserId("P1001");
        reg.setUsertype("PATWARI");
        reg.setUsername("P1001");
        reg.setUsermobile("9000000001");
        reg.setUserimei1("");
        reg.setUserimei2("");
        reg.setUseractivationstatus("Y");
        reg.setDistcode("36");
        reg.setTehcode("3601");
        reg.setPatwarihalka("12");
        db.insertRegistrationDetail(reg);
        VillageListActivity.BHU_CODE = VILLAGE;
        VillageListActivity.VILLAGE_NAME = "सूखी सेवनिया";
        return db;
    }

    /** The session and the village downloaded through VillagedataDownloadActivity (land record, crops, khasra polygons). */
    static DatabaseHelper patwariDownloaded() throws Exception {
        DatabaseHelper db = session();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillagedataDownloadActivity.class);
        intent.putExtra("VILLAGE_CODE", VILLAGE);
        intent.putExtra("VILLAGE_NAME", "सूखी सेवनिया");
        Walker.launch(intent).click("txt_download_lrd");
        return db;
    }

    /** The crop master as the login leaves it (insertCropRecord of the CropInfo list): two single crops of the season. */
    static void cropMaster(DatabaseHelper db) {
        String[][] crops = {{"101", "गेहूँ", "Wheat", "अनाज"}, {"102", "चना", "Gram", "दलहन"}};
        for (String[] c : crops) {
            brivotia.revenue.app.girdavari.dto.CropDetailDto d = new brivotia.revenue.app.girdavari.dto.CropDetailDto();
            d.setCropid(c[0]);
            d.setCropnameh(c[1]);
            d.setCropname_e(c[2]);
            d.setCropname_rh(c[2]);
            d.setCroptype(c[3]);
            d.setCropseason("");
            d.setCroppattern("एकल");
            d.setSowingmethod("छिड़काव,कतार");
            d.setCropveriety("देशी,उन्नत");
            d.setCropcategory("Seasonal");
            d.setIsareamandate("Y");
            d.setIsrepeatinSeason("N");
            d.setMixcropratio("");
            d.setCroppurpose("");
            d.setIseuparbhav("N");
            db.insertCropRecord(d);
        }
        // a 12-number non-crop use ("other non-farm") as the master lists it
        brivotia.revenue.app.girdavari.dto.CropDetailDto d = new brivotia.revenue.app.girdavari.dto.CropDetailDto();
        d.setCropid("901");
        d.setCropnameh("खलिहान");
        d.setCropname_e("Threshing floor");
        d.setCropname_rh("Khalihan");
        d.setCroptype("\u0905\u0928\u094d\u200d\u092f \u0917\u0948\u0930 \u0915\u0943\u0937\u093f");
        d.setCropseason("");
        d.setCroppattern("");
        d.setSowingmethod("");
        d.setCropveriety("");
        d.setCropcategory("12 Number");
        d.setIsareamandate("Y");
        d.setIsrepeatinSeason("N");
        d.setMixcropratio("");
        d.setCroppurpose("");
        d.setIseuparbhav("N");
        db.insertCropRecord(d);
    }

    /** A crop entered on khasra 11 the way the crop forms save it (not yet uploaded). */
    static void addCrop(DatabaseHelper db) {
        addCrop(db, "No");
    }

    /** The same crop with its upload flag (Yes: as the upload from the hub leaves it). */
    static void addCrop(DatabaseHelper db, String isUpload) {
        SavedCropDto crop = new SavedCropDto();
        crop.setDistrorcode("36");
        crop.setTehrorcode("3601");
        crop.setRicirclecode("360101");
        crop.setHalkanumber("12");
        crop.setBhucode(VILLAGE);
        crop.setVillrorcode(VILLAGE);
        crop.setFname("रामेश्वर");
        crop.setFlandrecordid("9201");
        crop.setKhasraid(VILLAGE + "-1");
        crop.setFkhasarano("11");
        crop.setFkhasaraarea("0.900");
        crop.setAreainhact("0.900");
        crop.setCropid("101");
        crop.setCropname("गेहूँ");
        crop.setCroptype("अनाज");
        crop.setCropcategory("Seasonal");
        crop.setCroppattern("एकल");
        crop.setSeason("Rabi#2025");
        crop.setUniquecropid("U-" + VILLAGE + "-11");
        crop.setIsupload(isUpload);
        crop.setIntroducedby("P");
        ArrayList<SavedCropDto> list = new ArrayList<>();
        list.add(crop);
        db.insertAddedRecordByList(list);
    }
}
