package brivotia.revenue.app.girdavari;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Seeds a logged-in session the way UserTypeActivity's login leaves it: the user's database
 * (season, registration, halka villages, crop master) and the settings IS_LOGGEDIN,
 * LOGGEDIN_DBNAME, USER_NAME. Users and villages are those of the stub server's seeds.
 */
final class Session {
    private Session() {
    }

    static DatabaseHelper login(String userId, String userType, String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Field f = DatabaseHelper.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String dbName = userType + "_" + userId + "_Rabi_2025";
        DatabaseHelper.getNewDatabase(app, dbName).getWritableDatabase();
        DatabaseHelper.DATABASE_NAME = dbName;
        Utility.setSetting(app, "LOGGEDIN_DBNAME", dbName);
        DatabaseHelper db = DatabaseHelper.getInstance(app);

        SeasonInfo season = new SeasonInfo();
        season.setSeasonname_e("Rabi");
        season.setSeasonname_h("रबी");
        season.setSeasonyear("2025");
        db.insertSeasonInfo(season);

        RegistrationDto reg = new RegistrationDto();
        reg.setUserId(userId);
        reg.setUsertype(userType);
        reg.setUsername(userId);
        reg.setUsermobile(mobile);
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
            village.setIsdownloaded("No");
            db.insertVillageRecord(village);
        }
        CropDetailDto wheat = new CropDetailDto();
        wheat.setCropid("101");
        wheat.setCropnameh("गेहूँ");
        wheat.setCropname_e("Wheat");
        wheat.setCropseason("Rabi");
        wheat.setCroptype("अनाज");
        db.insertCropRecord(wheat);

        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "LOGGEDIN_DBNAME", dbName);
        Utility.setSetting(app, "USER_NAME", userId);
        return db;
    }

    /** A crop entered on a khasra the way the crop entry screens save it (not yet uploaded). */
    static void addCrop(DatabaseHelper db, String village, String khasraId, String khasra, String area, String cropId) {
        SavedCropDto crop = new SavedCropDto();
        crop.setDistrorcode("36");
        crop.setTehrorcode("3601");
        crop.setRicirclecode("360101");
        crop.setHalkanumber("12");
        crop.setBhucode(village);
        crop.setVillrorcode(village);
        crop.setFname("सीता बाई");
        crop.setFlandrecordid("9002");
        crop.setKhasraid(khasraId);
        crop.setFkhasarano(khasra);
        crop.setFkhasaraarea(area);
        crop.setAreainhact(area);
        crop.setCropid(cropId);
        crop.setCropname("गेहूँ");
        crop.setCroptype("अनाज");
        crop.setSeason("Rabi#2025");
        crop.setUniquecropid("U-" + village + "-" + khasra);
        crop.setCropcategory("मुख्य");
        crop.setFmobileno("9800000009");
        crop.setIsupload("No");
        crop.setIs_otp_verify("No");
        crop.setIntroducedby("P");
        db.insertAddedRecord(crop, "");
    }
}
