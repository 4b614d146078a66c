package brivotia.revenue.app.girdavari.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Read-side queries over tbl_marster_land_record (land holders and their khasras) and tbl_cd_ncd
 * (crop entries per khasra). Most listings keep only rows whose is_upload is 'No', and every list
 * method returns an empty list, never null, when nothing matches.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    //Get All Land Record by landtype(Nijee/Sansthagat/Sarkari) and Khateber
    public ArrayList<LandRecordDto> getAllLandRecordByLandTypeKhateBar(String fbhucode, String fkhasarano, String flandtype) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        // The khasra filter is a prefix match: "12" matches "12", "120" and "12/1". An empty
        // prefix matches every khasra, and a '%' or '_' typed into it acts as a wildcard.
        // String.valueOf turns a null bhu code into the text "null", which then has to match
        // literally.
        Cursor cur =
                sqlDb.rawQuery(
                        "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where is_upload = 'No' and bhu_code = ?"
                                + " and landtype = ?"
                                + " and khasra_number like ? order by khasraorder asc limit 5",
                        new String[]{String.valueOf(fbhucode), String.valueOf(flandtype), fkhasarano + "%"});
        // moveToFirst is false on an empty result, so the loop body never runs and the list stays
        // empty.
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                // area holds sum(area) read back as text. Group_Concat joins the khasra numbers
                // with commas, for example "12,13/1".
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }



    //Get All Land Record by landtype(Nijee/Sansthagat/Sarkari)
    public ArrayList<LandRecordDto> getAllLandRecordByLandType(String fbhucode, String flandtype, String flimit) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur = null;
        // The match on "All" ignores case. Any other value caps the result at 50 holders, and a
        // null flimit throws before any query runs.
        if(flimit.equalsIgnoreCase("All")){
            cur =
                    sqlDb.rawQuery(
                            "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where is_upload = 'No' and bhu_code = ?"
                                    + " and landtype = ?"
                                    + " group by land_holder_id ,land_holder_name,landtype, ownertype order by land_holder_name",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandtype)});
        }else {
            cur =
                    sqlDb.rawQuery(
                            "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where is_upload = 'No' and bhu_code = ?"
                                    + " and landtype = ?"
                                    + " group by land_holder_id ,land_holder_name,landtype, ownertype order by land_holder_name limit 50",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandtype)});

        }
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }
    //Get All Land Record by landtype jo nijee/sansthagat/sarkari na ho
    public ArrayList<LandRecordDto> getAllLandRecordByLandTypeOther(String fbhucode) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        // NOT IN also drops rows whose landtype is NULL, because the comparison yields NULL rather
        // than true. Such rows appear in neither this list nor the typed lists.
        Cursor cur =
                sqlDb.rawQuery(
                        "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where bhu_code = ?"
                                + " and landtype not in ('निजी','शासकीय','संस्था') and is_upload = 'No' group by land_holder_id ,land_holder_name,landtype, ownertype order by land_holder_name",
                        new String[]{String.valueOf(fbhucode)});
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Land Record By Bhucode Khasra FKhasraNo LandType Khatebar
    public ArrayList<LandRecordDto> getAllLandRecordUsingBhucodeKhasra(String fbhucode, String fkhasarano, String flandtype) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();

        SQLiteDatabase sqlDb = getReadableDatabase();
        // Only one of two fixed literal lists is spliced into the SQL text; flandtype itself never
        // enters it. Any value other than शासकीय selects the निजी and संस्था types.
        Cursor cur =
                sqlDb.rawQuery(
                        "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,ExtraOne from tbl_marster_land_record where bhu_code = ?"
                                + " and landtype in  ("
                                + (flandtype.equalsIgnoreCase("शासकीय")
                                ? "'शासकीय'"
                                : "'निजी','संस्था'") +
                                ") and is_upload = 'No' and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?) and khasra_number like ? order by khasraorder asc",
                        new String[]{String.valueOf(fbhucode), String.valueOf(fbhucode), fkhasarano + "%"});

        if (cur.moveToFirst()) {
            do {
                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setIsgeotag(cur.getString(cur.getColumnIndex("isgeotag")));
                land.setExtraOne(cur.getString(cur.getColumnIndex("ExtraOne")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Land Record By Bhucode
    public ArrayList<LandRecordDto> getAllLandRecordFromVillageCodeUsingLandType(String fbhucode, String flandtype, String flimit, String fdiverted) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        String landType = "";
        if (flandtype.equalsIgnoreCase("शासकीय")) {
            landType = "'शासकीय'";
        } else if (flandtype.equalsIgnoreCase("all")) {
            landType = "'शासकीय','निजी','संस्था'";

        } else {
            landType = "'निजी','संस्था'";
        }
        Cursor cur = null;

        if(flimit.equalsIgnoreCase("All")){
             cur =
                    sqlDb.rawQuery(
                            "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne,ExtraTwo" +
                                    " from tbl_marster_land_record where bhu_code = ?"
                                    + " and landtype in  ("
                                    + landType +
                                    ") and is_upload = 'No' and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?) " +
                                    " order by khasraorder asc",
                            new String[]{String.valueOf(fbhucode), String.valueOf(fbhucode)});
        }else if(!fdiverted.equalsIgnoreCase("")){
             // The binding order here is bhu code, diverted flag, bhu code, to match the three
             // placeholders.
             cur =
                    sqlDb.rawQuery(
                            "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne, ExtraTwo" +
                                    " from tbl_marster_land_record where bhu_code = ?"
                                    + " and landtype in  ("
                                    + landType +
                                    ") and is_upload = 'No' and is_diverted = ? and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?)" +
                                    " order by khasraorder asc limit 50",
                            new String[]{String.valueOf(fbhucode), fdiverted, String.valueOf(fbhucode)});
        }else{
             cur =
                    sqlDb.rawQuery(
                            "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne, ExtraTwo" +
                                    " from tbl_marster_land_record where bhu_code = ?"
                                    + " and landtype in  ("
                                    + landType +
                                    ") and is_upload = 'No' and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?)" +
                                    " order by khasraorder asc limit 50",
                            new String[]{String.valueOf(fbhucode), String.valueOf(fbhucode)});
        }


        if (cur.moveToFirst()) {
            do {
                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setIsgeotag(cur.getString(cur.getColumnIndex("isgeotag")));
                land.setIs_diverted(cur.getString(cur.getColumnIndex("is_diverted")));
                land.setExtraOne(cur.getString(cur.getColumnIndex("ExtraOne")));
                // The ExtraTwo column is what fills KhasraNumber_For_GEOM.
                land.setKhasraNumber_For_GEOM(cur.getString(cur.getColumnIndex("ExtraTwo")));

                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get ItemName(landname or owner name) of Other Types
    public ArrayList<LandRecordDto> getAllLandRecordFromVillageCodeUsingLandTypeOther(String fbhucode) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne" +
                                " from tbl_marster_land_record where bhu_code = ?"
                                + " and landtype not in ('निजी','शासकीय','संस्था') and is_upload = 'No' order by khasraorder asc limit 50",
                        new String[]{String.valueOf(fbhucode)});
        if (cur.moveToFirst()) {
            do {
                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setIsgeotag(cur.getString(cur.getColumnIndex("isgeotag")));
                land.setIs_diverted(cur.getString(cur.getColumnIndex("is_diverted")));
                land.setExtraOne(cur.getString(cur.getColumnIndex("ExtraOne")));

                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }


    //Get All Land Record
    public ArrayList<LandRecordDto> getAllLandRecordFromVillageCode(String fbhucode) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select distinct district_code, tehsil_code ,ri_circle_code , halka_number ,bhu_code ,land_holder_id ,land_holder_name ,villrorcode " +
                                "from tbl_marster_land_record", null);
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                // The area is not read from the row. It is taken per holder from
                // getTotalAreaOfLandOwner, called once for every returned row.
                land.setArea(getTotalAreaOfLandOwner(cur.getString(cur.getColumnIndex("land_holder_id"))));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Land Record Using LandRecordId And Bhucode
    public ArrayList<LandRecordDto> getAllKhasraAndAraFromLandRecord(String fbhucode, String flandrecordid) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select khasra_and_area,khasraid from tbl_marster_land_record where bhu_code = ? and land_holder_id = ?",
                        new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                // The area here is the value from getSowingAreaFromKhasraId, called once per
                // khasra, not the record's own area column.
                land.setArea(getSowingAreaFromKhasraId(cur.getString(cur.getColumnIndex("khasraid")), ""));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Khasra Of Land Owner With Crop Details
    public ArrayList<SavedCropDto> getAllKhasraUsingLandOwnerId(String fbhucode, String flandrecordid, boolean addNonCultivatableLand) {
        ArrayList<SavedCropDto> allKhasraRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur ;
        // With true, every joined row is returned. A khasra with three crop rows appears three
        // times, and one with no crop row appears once with null crop columns.
        if(addNonCultivatableLand ){
             cur =
                    sqlDb.rawQuery(
                            "select a.*, b.cropname, b.cropid, b.areainhact ,b.irrigationsystem from tbl_marster_land_record a Left join tbl_cd_ncd b ON a.bhu_code = b.bhucode and a.khasra_number = b.fkhasarano where a.bhu_code = ? and a.land_holder_id = ?",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});

        }else {
             // The crop_category test sits in WHERE, so a khasra with no tbl_cd_ncd row gets NULL
             // there and drops out. group by then leaves one row per khasra number.
             cur =
                    sqlDb.rawQuery(
                            "select a.*, b.cropname, b.cropid, b.areainhact ,b.irrigationsystem from tbl_marster_land_record a Left join tbl_cd_ncd b ON a.bhu_code = b.bhucode and a.khasra_number = b.fkhasarano where a.bhu_code = ? and a.land_holder_id = ? and b.crop_category <> '12 Number'  group by a.khasra_number",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});
        }
        if (cur.moveToFirst()) {
            do {

                SavedCropDto land = new SavedCropDto();
                land.setFname(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setFkhasarano(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setFlandrecordid(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setFkhasaraarea(cur.getString(cur.getColumnIndex("area")));
                // A khasra without a crop row shows "-" as its crop name. Only the true branch
                // above can produce such rows.
                if (cur.getString(cur.getColumnIndex("cropname")) == null) {
                    land.setCropname("-");
                } else {
                    land.setCropname(cur.getString(cur.getColumnIndex("cropname")));
                }
                String fSowingArea = cur.getString(cur.getColumnIndex("areainhact"));
                // A missing or empty sowing area becomes "0.0", so callers always receive a
                // numeric string.
                if (fSowingArea == null || fSowingArea.equalsIgnoreCase("")) {
                    fSowingArea = "0.0";
                }
                land.setAreainhact(fSowingArea);
                // is_upload and area come from the land record table (a.*), not from the crop
                // table.
                land.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                land.setIrrigationsystem(cur.getString(cur.getColumnIndex("irrigationsystem")));
                allKhasraRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return allKhasraRecords;
    }

    //Get All Crop Detail Of Khasra
    public ArrayList<SavedCropDto> getAllCropDetailOfKhasra(String fbhucode, String fkhasarano) {
        ArrayList<SavedCropDto> allKhasraRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        // distinct keeps only khasra-level columns, so several crop rows for the same khasra
        // collapse into one entry. Rows in the '12 Number' category are left out.
        Cursor cur =
                sqlDb.rawQuery(
                        "select distinct a.fname,a.fkhasarano,a.khasraid,a.flandrecordid,a.fkhasaraarea,a.is_upload from tbl_cd_ncd a  where a.bhucode = ?"
                                + " and a.fkhasarano = ? and a.crop_category <> '12 Number'",
                        new String[]{String.valueOf(fbhucode), String.valueOf(fkhasarano)});
        if (cur.moveToFirst()) {
            do {

                SavedCropDto land = new SavedCropDto();
                land.setFname(cur.getString(cur.getColumnIndex("fname")));
                land.setFkhasarano(cur.getString(cur.getColumnIndex("fkhasarano")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setFlandrecordid(cur.getString(cur.getColumnIndex("flandrecordid")));
                land.setFkhasaraarea(cur.getString(cur.getColumnIndex("fkhasaraarea")));
                land.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                allKhasraRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();


        return allKhasraRecords;
    }

    // this method is used to calculate total number of khasra of khata
    public int getKhasraCountInKhata(String fbhucode, String flandrecordid){
        int khasra_count = 0;
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select a.*, b.cropname, b.cropid, b.areainhact from tbl_marster_land_record a Left join tbl_cd_ncd b ON a.bhu_code = b.bhucode and a.khasra_number = b.fkhasarano where a.bhu_code = ? and a.land_holder_id = ?",
                        new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});
        // getCount walks the whole result set to count it. Only the count is used, never the row
        // contents.
        khasra_count = cur.getCount();
        cur.close();

        return khasra_count;
    }

}
