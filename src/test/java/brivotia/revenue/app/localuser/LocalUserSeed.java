package brivotia.revenue.app.localuser;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;

/** What a LOCALUSER login (user mitra01 of the stub server) and a village download leave. */
final class LocalUserSeed {
    static final String VILLAGE = "482001";

    static DatabaseHelper localUserWithVillage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field f = DatabaseHelper.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        String dbName = "LOCALUSER_mitra01_Rabi_2025";
        DatabaseHelper.getNewDatabase(app, dbName).getWritableDatabase();
        DatabaseHelper.DATABASE_NAME = dbName;
        Utility.setSetting(app, "LOGGEDIN_DBNAME", dbName);
        Utility.setSetting(app, "IS_LOGGEDIN", "Y");
        Utility.setSetting(app, "USER_NAME", "mitra01");
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        SeasonInfo season = new SeasonInfo();
        season.setSeasonname_e("Rabi");
        season.setSeasonname_h("रबी");
        season.setSeasonyear("2025");
        db.insertSeasonInfo(season);
        RegistrationDto reg = new RegistrationDto();
        reg.setUserId("mitra01");
        reg.setUsertype("LOCALUSER");
        reg.setUsername("mitra01");
        reg.setUsermobile("9876509012");
        reg.setUserimei1("");
        reg.setUserimei2("");
        reg.setUseractivationstatus("Y");
        reg.setDistcode("36");
        reg.setTehcode("3601");
        reg.setPatwarihalka("12");
        db.insertRegistrationDetail(reg);
        ArrayList<LandRecordDto> land = new ArrayList<>();
        for (String[] k : new String[][]{{"9001", "101", "राम लाल", "0.80"}, {"9002", "102", "सीता बाई", "1.20"},
                {"482001-1", "1", "मोहन लाल", "1.200"}}) { // khasra 1 as the stub server's land record has it (uploads are checked against it)
            LandRecordDto d = new LandRecordDto();
            d.setDistrictCode("36");
            d.setTehsilCode("3601");
            d.setRiCircleCode("360101");
            d.setHalkaNumber("12");
            d.setBhuCode(VILLAGE);
            d.setVillcode(VILLAGE);
            d.setKhasraid(k[0]);
            d.setKhasraNumber(k[1]);
            d.setKhasraNumber_For_GEOM(k[1]);
            d.setLandHolderId("L" + k[0]);
            d.setLandHolderName(k[2]);
            d.setArea(k[3]);
            d.setLandtype("निजी/संस्था");
            d.setOwnertype("निजी");
            d.setIsDiverted("NO");
            d.setIs_diverted("NO");
            d.setIsgeotag("N");
            d.setLatitude("23.2599");
            d.setLongitude("77.4126");
            d.setIs_upload("No");
            d.setNoyiyat("");
            d.setNoyiyatArea("");
            d.setPlotType("");
            d.setColumn12Info("");
            d.setKhasraRevenue("0");
            d.setExtraOne("");
            d.setRentAmt("0");
            d.setLandUsetype("");
            d.setKhasraorder("1");
            land.add(d);
        }
        db.insertLandRecord(land);
        // the download's insert (LandRecordModel.KhasraInfo) stores these columns too (ExtraOne: the farthest distance in metres)
        db.getWritableDatabase().execSQL("update tbl_marster_land_record set NOYIYAT = '', NOYIYAT_AREA = '', LAND_USETYPE = '', PLOT_TYPE = '', Column12Info = '', ExtraOne = '25' where bhu_code = ?", new Object[]{VILLAGE});
        VillageListActivity.BHU_CODE = VILLAGE;
        VillageListActivity.VILLAGE_NAME = "बैरसिया";
        return db;
    }

    /** Gives khasra 101 its boundary (vertex lists, as a map download stores them). */
    static void outlineKhasra101(DatabaseHelper db) {
        db.getWritableDatabase().execSQL("update tbl_marster_land_record set latitude = ?, longitude = ? where khasra_number = ? and bhu_code = ?",
                new Object[]{"23.2500,23.2500,23.2510,23.2510", "77.4100,77.4110,77.4110,77.4100", "101", VILLAGE});
    }

    /** A crop entered on khasra 101 the way the crop forms save it (not yet uploaded). */
    static void addCrop(DatabaseHelper db) {
        addCrop(db, "9001", "101", "राम लाल", "0.80");
    }

    /** A crop entered on a seeded khasra the way the crop forms save it (not yet uploaded). */
    static void addCrop(DatabaseHelper db, String khasraId, String khasra, String owner, String area) {
        SavedCropDto crop = new SavedCropDto();
        crop.setDistrorcode("36");
        crop.setTehrorcode("3601");
        crop.setRicirclecode("360101");
        crop.setHalkanumber("12");
        crop.setBhucode(VILLAGE);
        crop.setVillrorcode(VILLAGE);
        crop.setFname(owner);
        crop.setFlandrecordid("L" + khasraId);
        crop.setKhasraid(khasraId);
        crop.setFkhasarano(khasra);
        crop.setFkhasaraarea(area);
        crop.setAreainhact(area);
        crop.setCropid("101");
        crop.setCropname("गेहूँ");
        crop.setCroptype("अनाज");
        crop.setCropcategory("Seasonal");
        crop.setCroppattern("एकल");
        crop.setSeason("Rabi#2025");
        crop.setUniquecropid("U-" + VILLAGE + "-" + khasra);
        crop.setFmobileno("9876509012");
        crop.setIsupload("No");
        crop.setIntroducedby("L");
        ArrayList<SavedCropDto> list = new ArrayList<>();
        list.add(crop);
        db.insertAddedRecordByList(list);
    }
}
