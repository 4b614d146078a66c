package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Read methods open the database through the helper and close only their cursors. Row values are
 * always passed as bind arguments. Only fixed literals are written into the SQL text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public ArrayList<SavedCropDto> getAddedCropDetailFromUniqueIdGeoTag(String UNIQUE_CROP_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        // The match is on unique_sub_crop_id, whatever the parameter is called. The is_upload
        // condition sits inside an SQL comment, so rows are returned whether uploaded or not.
        String query = "select * from tbl_geotag_cd_ncd where unique_sub_crop_id " + "= ? /*and is_upload= " + "'No'*/";
        // String.valueOf turns a null id into the text "null", which is then bound and compared as
        // text.
        Cursor res = db.rawQuery(query, new String[]{String.valueOf(UNIQUE_CROP_ID)});
        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setDistrorcode(res.getString(res.getColumnIndex("distrorcode")));
                obj.setTehrorcode(res.getString(res.getColumnIndex("tehrorcode")));
                obj.setRicirclecode(res.getString(res.getColumnIndex("ricirclecode")));
                obj.setHalkanumber(res.getString(res.getColumnIndex("halkanumber")));
                obj.setVillrorcode(res.getString(res.getColumnIndex("villrorcode")));
                obj.setBhucode(res.getString(res.getColumnIndex("bhucode")));
                obj.setFname(res.getString(res.getColumnIndex("fname")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                obj.setImeino(res.getString(res.getColumnIndex("imeino")));
                obj.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                obj.setFaadharno(res.getString(res.getColumnIndex("faadharno")));
                obj.setFaddress(res.getString(res.getColumnIndex("faddress")));
                obj.setFkhasarano(res.getString(res.getColumnIndex("fkhasarano")));
                obj.setFkhasaraarea(res.getString(res.getColumnIndex("fkhasaraarea")));
                obj.setCroptype(res.getString(res.getColumnIndex("croptype")));
                obj.setCropid(res.getString(res.getColumnIndex("cropid")));
                obj.setCropname(res.getString(res.getColumnIndex("cropname")));
                obj.setAreainhact(res.getString(res.getColumnIndex("areainhact")));
                obj.setQuantityincwt(res.getString(res.getColumnIndex("quantityincwt")));
                obj.setSeason(res.getString(res.getColumnIndex("season")));
                obj.setIsupload(res.getString(res.getColumnIndex("is_upload")));
                obj.setFsamgrano(res.getString(res.getColumnIndex("fsamgrano")));
                obj.setSitr_id(res.getString(res.getColumnIndex("sitr_id")));
                obj.setCroppattern(res.getString(res.getColumnIndex("croppattern")));
                obj.setSowingmethod(res.getString(res.getColumnIndex("sowingmethod")));
                obj.setVeriety(res.getString(res.getColumnIndex("veriety")));
                obj.setCropcategory(res.getString(res.getColumnIndex("crop_category")));
                obj.setUniquecropid(res.getString(res.getColumnIndex("unique_crop_id")));
                obj.setUniquesubcropid(res.getString(res.getColumnIndex("unique_sub_crop_id")));
                obj.setKhasraid(res.getString(res.getColumnIndex("khasraid")));
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<String> getNonCropTypeGeoTag(String pattern) {
        ArrayList<String> arrlist = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor res;
        db = this.getReadableDatabase();
        // Encroachment is excluded here, so passing that crop name returns an empty list. Its
        // methods come from getEncroachmentTypeGeoTag instead.
        String query = "select DISTINCT sowing_method from tbl_crop_master where crop_type = " + "'गैर कृषि'" + " and crop_name <> " + "'अतिक्रमण' and crop_name = ?";
        res = db.rawQuery(query, new String[]{String.valueOf(pattern)});
        if (res.moveToFirst()) {
            do {
                arrlist.add(res.getString(res.getColumnIndex("sowing_method")));
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<String> getNonCropPatternTypeGeoTag() {
        ArrayList<String> arrlist = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor res;
        db = this.getReadableDatabase();
        String query = "select DISTINCT crop_name from tbl_crop_master where crop_type = " + "'गैर कृषि'" + " and crop_name <> " + "'अतिक्रमण'";
        res = db.rawQuery(query, null);
        if (res.moveToFirst()) {
            do {
                arrlist.add(res.getString(res.getColumnIndex("crop_name")));
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<String> getEncroachmentTypeGeoTag() {
        ArrayList<String> arrlist = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor res;
        db = this.getReadableDatabase();
        String query = "select DISTINCT sowing_method from tbl_crop_master where crop_type = " + "'गैर कृषि'" + " and crop_name = " + "'अतिक्रमण'";
        res = db.rawQuery(query, null);
        if (res.moveToFirst()) {
            do {
                // Column 0 is sowing_method, the only column selected.
                arrlist.add(res.getString(0));
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public String getTotalAreaOfLandOwnerGeoTag(String fRecordId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String totalAreaInHect = "";
        // SUM always yields one row, so the result is the summed text, such as "2.5", or null when
        // the holder has no land rows. The "" default is never what comes back.
        String selectQuery = "select sum (area) AS " + "'newarea' from tbl_marster_land_record where land_holder_id " + "= ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(fRecordId)});
        if (res.moveToFirst()) {
            do {
                totalAreaInHect = res.getString(res.getColumnIndex("newarea"));
            } while (res.moveToNext());
        }
        res.close();
        return totalAreaInHect;
    }

    public String getLandTypeOfKhasraGeoTag(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String landType = "";
        String selectQuery = "select landtype from tbl_marster_land_record where khasraid " + "= ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraid)});
        if (res.moveToFirst()) {
            landType = res.getString(res.getColumnIndex("landtype"));
        }
        res.close();
        // A missing khasra gives "", and a found khasra with a NULL landtype gives "NA". Callers
        // can tell the two cases apart. When several rows share the khasraid, only the first is
        // read.
        if (landType == null)
            landType = "NA";
        return landType;
    }

    public ArrayList<LandRecordDto> getAllKhasraAndAraFromLandRecordGeoTag(String villageCode, String regId) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<LandRecordDto> arrKhasraDetail = new ArrayList<>();
        String selectQuery = "select khasra_and_area,khasraid from tbl_marster_land_record where bhu_code = ? and land_holder_id = ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(villageCode), String.valueOf(regId)});
        if (res.moveToFirst()) {
            do {
                LandRecordDto obj = new LandRecordDto();
                obj.setKhasra_and_area(res.getString(res.getColumnIndex("khasra_and_area")));
                obj.setKhasraid(res.getString(res.getColumnIndex("khasraid")));
                // area is filled with the sown area from the crop records, not with the khasra's
                // own area column. This runs one more query per khasra.
                obj.setArea(getSowingAreaFromKhasraIdGeoTag(res.getString(res.getColumnIndex("khasraid"))));
                arrKhasraDetail.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrKhasraDetail;
    }

    public ArrayList<SavedCropDto> getOtpRecordGeoTag(String bhucode, String otpStatus) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        Cursor res = null;
        // Groups by name and land record id only, so fmobileno comes from one row of each group.
        // Only holders with uploaded main-category crops and the given OTP status are included.
        String selQry = "select fname,fmobileno,flandrecordid,sum(areainhact) AS 'croparea' from tbl_geotag_cd_ncd where bhucode = ? and  is_otp_verify = ? and is_upload = 'Yes' and crop_category = 'मुख्य' group by fname,flandrecordid";
        res = db.rawQuery(selQry, new String[]{String.valueOf(bhucode), String.valueOf(otpStatus)});
        if (res.moveToFirst()) {
            do {
                // Skips any group whose crop area sums to NULL, which happens when every
                // areainhact in it is NULL.
                if (res.getString(res.getColumnIndex("croparea")) != null) {
                    SavedCropDto obj = new SavedCropDto();
                    obj.setFname(res.getString(res.getColumnIndex("fname")));
                    obj.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                    obj.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                    obj.setAreainhact(res.getString(res.getColumnIndex("croparea")));
                    String totalAreaInHec = getTotalAreaOfLandOwner(res.getString(res.getColumnIndex("flandrecordid")));
                    obj.setFkhasaraarea(totalAreaInHec);
                    arrlist.add(obj);
                }
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }
    // User registration
    /*mobile number update in registration table*/
    public boolean updateMobileNumberInRegistrationTbl(String landHolderId1) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("usermobile", landHolderId1);
        // With no where clause this writes the value into every registration row. The result is
        // true when at least one row changed.
        return db.update("tbl_user_registration", newValues, null, null) > 0;
    }

    // After OTP success update OTP STATUS
    public boolean updateOtpStatusGeoTag(String landHolderId, String otpStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("is_otp_verify", otpStatus);
        // The number of rows changed is ignored, so true comes back even when no row matches.
        db.update("tbl_geotag_cd_ncd", newValues, "flandrecordid = ? ", new String[]{landHolderId});
        return true;
    }

    // After Upload status update
    public boolean updateUploadStatusGeoTag(String landHolderId, String uploadStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("is_upload", uploadStatus);
        // Every land row of the holder gets the same status, whatever the number of khasras.
        db.update("tbl_marster_land_record", newValues, "land_holder_id = ? ", new String[]{landHolderId});
        return true;
    }

    // After Activation Status
    public boolean updateActivationStatusGeoTag(String landHolderId, String actStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("useractivationstatus", actStatus);
        // The row is matched on userimei1 against the value passed as landHolderId.
        db.update("tbl_user_registration", newValues, "userimei1 = ? ", new String[]{landHolderId});
        return true;
    }

    // get land record
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKhateWiseSearchKhata(String villageCode, String limit, String searchtext) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        // NEED CURSOR TO ITERATE THROUGH DISTINCT KHATA FROM LAND RECORD TABLE
        Cursor res = null;
        // "All" in any case removes the row cap. In this branch the search text is matched as a
        // prefix of khasra number or holder name. A % or _ in it acts as a wildcard.
        if (limit.equalsIgnoreCase("All")) {
            res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ? and (khasra_number like ? OR land_holder_name like ?) ",
                    new String[]{String.valueOf(villageCode), searchtext + "%", searchtext + "%"});
        } else {
            String selQry = "select bhucode,fname,flandrecordid,fmobileno,sum "
                    + "(areainhact) AS 'croparea' from tbl_cd_ncd where bhucode = "
                    + "?  and flandrecordid in (select distinct "
                    + "land_holder_id from tbl_marster_land_record where bhu_code = "
                    + "? ) group by bhucode,fname,flandrecordid,fmobileno order by created_timestamp desc limit 50";
            res = db.rawQuery(selQry, new String[]{String.valueOf(villageCode), String.valueOf(villageCode)});
        }
        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setBhucode(res.getString(res.getColumnIndex("bhu_code")));
                obj.setFname(res.getString(res.getColumnIndex("land_holder_name")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("land_holder_id")));
                String landHolderId = res.getString(res.getColumnIndex("land_holder_id"));
                String totalAreaInHec = getTotalAreaOfLandOwner(landHolderId);
                String cropArea = getSowingAreaFromLandRecordId(landHolderId);
                obj.setFkhasaraarea(totalAreaInHec);
                obj.setAreainhact(cropArea);
                String uploadStatus = getUploadStatusGeoTag(landHolderId, res.getString(res.getColumnIndex("bhu_code")));
                obj.setIsupload(uploadStatus);
                String otpStatus = getVerifiedStatus(landHolderId);
                obj.setIs_otp_verify(otpStatus);
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKhateWise(String villageCode, String limit, String is_Upload) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        Cursor res = null;
        // limit "All" in any case removes the cap, and any other value caps the list at 50 rows. A
        // null limit throws before any query runs.
        if (limit.equalsIgnoreCase("All")) {
            // An empty is_Upload means no upload filter. Any other value must equal the stored
            // is_upload text exactly.
            if ("".equals(is_Upload)) {
                // DISTINCT is over the code, name and id together, so one id stored under two
                // names gives two entries.
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ?",
                        new String[]{String.valueOf(villageCode)});
            } else {
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ? AND is_upload = ?",
                        new String[]{String.valueOf(villageCode), String.valueOf(is_Upload)});
            }
        } else {
            if ("".equals(is_Upload)) {
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ? limit 50",
                        new String[]{String.valueOf(villageCode)});
            } else {
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where is_upload = ? AND bhu_code = ? limit 50",
                        new String[]{String.valueOf(is_Upload), String.valueOf(villageCode)});
            }
        }
        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setBhucode(res.getString(res.getColumnIndex("bhu_code")));
                obj.setFname(res.getString(res.getColumnIndex("land_holder_name")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("land_holder_id")));
                String landHolderId = res.getString(res.getColumnIndex("land_holder_id"));
                // Each listed holder costs four more queries, for total area, sown area, upload
                // status and OTP status. That is up to 200 extra for a 50-row page.
                String totalAreaInHec = getTotalAreaOfLandOwner(landHolderId);
                String cropArea = getSowingAreaFromLandRecordId(landHolderId);
                obj.setFkhasaraarea(totalAreaInHec);
                obj.setAreainhact(cropArea);
                String uploadStatus = getUploadStatusGeoTag(landHolderId, res.getString(res.getColumnIndex("bhu_code")));
                obj.setIsupload(uploadStatus);
                String otpStatus = getVerifiedStatus(landHolderId);
                obj.setIs_otp_verify(otpStatus);
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    // get land record
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKhateWiseSearch(String villageCode, String searchType, String searchtext) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        // NEED CURSOR TO ITERATE THROUGH DISTINCT KHATA FROM LAND RECORD TABLE
        Cursor res = null;
        // Any searchType other than "Mobile", in any case, searches by farmer name. Both branches
        // return at most 10 groups ordered by name.
        if (searchType.equalsIgnoreCase("Mobile")) {
            // The subquery keeps only holders that also have land rows in the same village. The
            // code is bound twice, once for each condition.
            String selQry = "select bhucode,fname,flandrecordid,fmobileno,sum "
                    + "(areainhact) AS 'croparea' from tbl_geotag_cd_ncd where bhucode = "
                    + "?  and flandrecordid in (select distinct "
                    + "land_holder_id from tbl_marster_land_record where bhu_code = "
                    + "? ) and fmobileno like "
                    + "? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10";
            res = db.rawQuery(selQry, new String[]{String.valueOf(villageCode), String.valueOf(villageCode), searchtext + "%"});
        } else {
            String selQry = "select bhucode,fname,flandrecordid,fmobileno,sum "
                    + "(areainhact) AS 'croparea' from tbl_geotag_cd_ncd where bhucode = "
                    + "?  and flandrecordid in (select distinct "
                    + "land_holder_id from tbl_marster_land_record where bhu_code = "
                    + "? ) and fname like "
                    + "? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10";
            res = db.rawQuery(selQry, new String[]{String.valueOf(villageCode), String.valueOf(villageCode), searchtext + "%"});
        }

        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setBhucode(res.getString(res.getColumnIndex("bhucode")));
                obj.setFname(res.getString(res.getColumnIndex("fname")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                String landHolderId = res.getString(res.getColumnIndex("flandrecordid"));
                String totalAreaInHec = getTotalAreaOfLandOwnerGeoTag(landHolderId);
                obj.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                String villCode = res.getString(res.getColumnIndex("bhucode"));
                obj.setFkhasaraarea(totalAreaInHec);
                // The crop area here is the grouped sum from the query, not a separate lookup as
                // in the other list methods.
                obj.setAreainhact(res.getString(res.getColumnIndex("croparea")));
                String uploadStatus = getUploadStatusGeoTag(landHolderId, villCode);
                obj.setIsupload(uploadStatus);
                String otpStatus = getVerifiedStatus(landHolderId);
                obj.setIs_otp_verify(otpStatus);
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public LandRecordDto getKhasraInfoFromLandRecordJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_marster_land_record where khasraid " + "= ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraid)});
        // A missing khasra gives an empty DTO, never null. When several rows share the khasraid,
        // only the first is read.
        LandRecordDto obj = new LandRecordDto();
        if (res.moveToFirst()) {
            obj.setLandHolderName(res.getString(res.getColumnIndex("land_holder_name")));
            obj.setDistrictCode(res.getString(res.getColumnIndex("district_code")));
            obj.setTehsilCode(res.getString(res.getColumnIndex("tehsil_code")));
            obj.setRiCircleCode(res.getString(res.getColumnIndex("ri_circle_code")));
            obj.setHalkaNumber(res.getString(res.getColumnIndex("halka_number")));
            obj.setBhuCode(res.getString(res.getColumnIndex("bhu_code")));
            obj.setLandHolderId(res.getString(res.getColumnIndex("land_holder_id")));
            obj.setVillcode(res.getString(res.getColumnIndex("villrorcode")));
            obj.setKhasraNumber(res.getString(res.getColumnIndex("khasra_number")));
            obj.setArea(res.getString(res.getColumnIndex("area")));
            obj.setKhasraid(res.getString(res.getColumnIndex("khasraid")));
            obj.setIsgeotag(res.getString(res.getColumnIndex("isgeotag")));
            obj.setLatitude(res.getString(res.getColumnIndex("latitude")));
            obj.setLongitude(res.getString(res.getColumnIndex("longitude")));
        }
        res.close();
        return obj;
    }

    /**
     * Turns a comma list of ids into bind values, so "'12', 'O''Brien',7" gives ["12", "O'Brien",
     * "7"]. Quotes are stripped only when a part both starts and ends with one, and doubled quotes
     * inside it become single. The result is never empty, because "" gives [""].
     */
    private static String[] splitIdList(String ids) {
        // A limit of -1 keeps empty trailing parts, so "5," gives ["5", ""]. The count of parts
        // must match the placeholders built from it.
        String[] parts = ids.split(",", -1);
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1).replace("''", "'");
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Builds the IN list body: 3 gives "?,?,?", and 0 gives "", which is not a valid IN list.
     * Callers pass splitIdList lengths, which are at least 1.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    public String getSowingAreaFromMultipleKhasraIdJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] ids = splitIdList(khasraid);
        // The ids go in only as bind values. The placeholder count comes from the same array, so
        // each id binds to exactly one "?".
        String selectQuery = "select  sum (areainhact) AS 'newarea' from saved_crop_record_jayad_2018 " + "where khasraid in " + "(" + placeholders(ids.length) + ")" + " and crop_category = 'मुख्य' ";
        Cursor res = db.rawQuery(selectQuery, ids);
        String totalAreaInHect = "";
        if (res.moveToFirst()) {
            do {
                totalAreaInHect = res.getString(res.getColumnIndex("newarea"));
            } while (res.moveToNext());
        }
        res.close();
        // SUM over no matching rows still returns one row, with NULL. That NULL is mapped here to
        // "0.0".
        if (totalAreaInHect == null)
            totalAreaInHect = "0.0";
        return totalAreaInHect;
    }

    // This function will give is_geotag value
    public String isGeotag(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res;
        String isgeotag_val = "";
        String selectQuery = "select isgeotag from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
        res = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
        if (res.moveToFirst()) {
            // With no matching row the result is "". A NULL isgeotag gives null.
            isgeotag_val = res.getString(res.getColumnIndex("isgeotag"));
        }
        res.close();
        return isgeotag_val;
    }

    public String getKhasraAreaUsingMultipleKhasraIdsJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] ids = splitIdList(khasraid);
        String selectQuery = "select sum(area) AS 'totalarea' from tbl_marster_land_record where khasraid " + " in " + "(" + placeholders(ids.length) + ")";
        Cursor res = db.rawQuery(selectQuery, ids);
        LandRecordDto obj = new LandRecordDto();
        // This default is overwritten even when no khasra matches, because SUM returns one NULL
        // row. The method then returns null, not "0.0".
        String totalArea = "0.0";
        if (res.moveToFirst()) {
            do {
                totalArea = res.getString(res.getColumnIndex("totalarea"));
            } while (res.moveToNext());
        }
        res.close();
        return totalArea;
    }

    public String getUploadStatusJayad(String flandrecordid, String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList arrlist = new ArrayList();
        // count(*) always yields one row, so the result is "Yes" or "No", never "". A single row
        // still marked 'No' makes the whole holder "No".
        String query = "select count(*) AS 'no_upload_count' from saved_crop_record_jayad_2018 where bhucode = ? and  flandrecordid " + "= ? and is_upload=" + "'No'";
        Cursor res = db.rawQuery(query, new String[]{String.valueOf(bhucode), String.valueOf(flandrecordid)});
        String is_upload = "";
        if (res.moveToFirst()) {
            do {
                int noCount = Integer.parseInt(res.getString(res.getColumnIndex("no_upload_count")));
                if (noCount > 0)
                    is_upload = "No";
                else
                    is_upload = "Yes";
            } while (res.moveToNext());
        }
        res.close();
        return is_upload;
    }


    public String getUploadStatusFromKhasraIdJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList arrlist = new ArrayList();
        String query = "select is_upload from saved_crop_record_jayad_2018 where khasraid " + "= ?";
        Cursor res = db.rawQuery(query, new String[]{String.valueOf(khasraid)});
        String weatherDown = "";
        if (res.moveToFirst()) {
            // Only the first matching row is read. Any value other than "Yes", ignoring case,
            // reports "No". With no rows the result stays "".
            String weatherDowns = res.getString(res.getColumnIndex("is_upload"));
            if (weatherDowns.equalsIgnoreCase("Yes"))
                weatherDown = "Yes";
            else
                weatherDown = "No";
        }
        res.close();
        return weatherDown;
    }

    public String getSowingAreaFromKhasraIdJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only main-category rows, those with crop_category 'मुख्य', count toward the sown area.
        String selectQuery = "select  sum (areainhact) AS 'newarea' from saved_crop_record_jayad_2018 " + "where khasraid = ? and crop_category = 'मुख्य' ";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraid)});
        String totalAreaInHect = "";
        if (res.moveToFirst()) {
            do {
                totalAreaInHect = res.getString(res.getColumnIndex("newarea"));
            } while (res.moveToNext());
        }
        res.close();
        if (totalAreaInHect == null)
            totalAreaInHect = "0.0";
        return totalAreaInHect;
    }
}
