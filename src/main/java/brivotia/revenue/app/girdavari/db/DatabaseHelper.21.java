package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Local SQLite store for land records, crop master data and geo-tagged crop entries. Each method
 * takes the database from the helper and leaves it open; only cursors are closed. Upload state is
 * kept as the text "Yes" or "No" in is_upload.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Copies each mobile number from tbl_cd_ncd into the farmer profile with the same khasra
     * number, for one bhucode. A khasra with several source rows ends up with the number from the
     * last row read. Errors are only printed, and the result is true either way.
     */
    public boolean updateMobileNoFarmerProfile(String bhuCode) {

        SQLiteDatabase dbinsert = this.getWritableDatabase();
        try {

            String query = "SELECT fkhasarano , fmobileno FROM tbl_cd_ncd  WHERE bhucode=? and fkhasarano in (select khasra_number from tbl_farmer_profile)";
            Cursor cursor = dbinsert.rawQuery(query, new String[]{String.valueOf(bhuCode)});

            // copy each mobile number into the matching farmer profile
            if (cursor.moveToFirst()) {
                do {
                    String fmobileno = cursor.getString(cursor.getColumnIndex("fmobileno"));
                    String fkhasarano = cursor.getString(cursor.getColumnIndex("fkhasarano"));

                    ContentValues updated_mob_value = new ContentValues();
                    // Column name
                    updated_mob_value.put("farmer_mobile_no", fmobileno);

                    long row = dbinsert.update("tbl_farmer_profile", updated_mob_value, "khasra_number = ? ", new String[]{fkhasarano});
                    Log.e("" + row, ": farmer mobile no inserted");
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;
    }

    public void updateIsDownloadFlagInVillageMaster(String IS_DOWNLOAD_FLAG) {
        SQLiteDatabase dbupdate = this.getWritableDatabase();
        try {

            // There is no WHERE clause, so every village row gets the same flag.
            String ISDOWNLOAD_timestamp = "update tbl_village_master set isdatadownloaded = ? ";
            dbupdate.execSQL(ISDOWNLOAD_timestamp, new Object[]{String.valueOf(IS_DOWNLOAD_FLAG)});

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns an empty LandRecordDto, never null, when the khasraid has no row. Only the first
     * matching row is read.
     */
    public LandRecordDto getKhasraInfoFromLandRecordGeoTag(String khasraId)
    {
        LandRecordDto landRecordDto;
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from tbl_marster_land_record where khasraid = ?";
     
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(khasraId)});

        landRecordDto = new LandRecordDto();
        if (cursor.moveToFirst()) {
            landRecordDto.setLandHolderName(cursor.getString(cursor.getColumnIndex("land_holder_name")));
            landRecordDto.setDistrictCode(cursor.getString(cursor.getColumnIndex("district_code")));
            landRecordDto.setTehsilCode(cursor.getString(cursor.getColumnIndex("tehsil_code")));
            landRecordDto.setRiCircleCode(cursor.getString(cursor.getColumnIndex("ri_circle_code")));
            landRecordDto.setHalkaNumber(cursor.getString(cursor.getColumnIndex("halka_number")));
            landRecordDto.setBhuCode(cursor.getString(cursor.getColumnIndex("bhu_code")));
            landRecordDto.setLandHolderId(cursor.getString(cursor.getColumnIndex("land_holder_id")));
            landRecordDto.setVillcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
            landRecordDto.setKhasraNumber(cursor.getString(cursor.getColumnIndex("khasra_number")));
            landRecordDto.setArea(cursor.getString(cursor.getColumnIndex("area")));
            landRecordDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
            landRecordDto.setIsgeotag(cursor.getString(cursor.getColumnIndex("isgeotag")));
            landRecordDto.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
            landRecordDto.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));

        }
        cursor.close();
        return landRecordDto;
    }

    public String getSowingAreaFromMultipleKhasraIdGeoTag(String khasraid) {

        String sowingArea = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String[] khasraIds = splitIdList(khasraid);
        // The ids are bound as parameters, not pasted into the SQL. Only rows in the 'मुख्य'
        // category are summed, and they come from saved_crop_record_jayad_2018, not the geotag
        // table.
        String getSowingArea = "select  sum (areainhact) AS 'newarea' from saved_crop_record_jayad_2018 where khasraid in (" + placeholders(khasraIds.length) + ") and crop_category = 'मुख्य' ";
        Cursor cursorTwo = db.rawQuery(getSowingArea, khasraIds);
        if (cursorTwo.moveToFirst()) {
            sowingArea = cursorTwo.getString(cursorTwo.getColumnIndex("newarea"));
        }
        cursorTwo.close();
        // SUM over no rows yields NULL, which is reported as "0.0".
        if (sowingArea == null) {
            sowingArea = "0.0";
        }
        return sowingArea;
    }

    public String getKhasraAreaUsingMultipleKhasraIdsGeoTag(String khasraId) {
        String khasraArea = "";
        LandRecordDto landRecordDto;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] khasraIds = splitIdList(khasraId);
        String query = "select sum(area) AS 'totalarea' from tbl_marster_land_record where khasraid  in (" + placeholders(khasraIds.length) + ")";
        Cursor cursor = db.rawQuery(query, khasraIds);
        landRecordDto = new LandRecordDto();
        // A SUM query always returns one row. So when no khasraid matches, the value read is null
        // and is returned as null.
        if (cursor.moveToFirst()) {
            khasraArea = cursor.getString(cursor.getColumnIndex("totalarea"));
        }
        else
        {
            khasraArea = "0.0";
        }
        cursor.close();
        return khasraArea;
    }

    public String getUploadStatusGeoTag(String flandrecordid,String bhucode) {
        String uploadStatus = "";
        SQLiteDatabase db = getReadableDatabase();

        List<String> uploadFlagList = new ArrayList<String>();


        // count(*) always returns one row, so the result is "Yes" or "No". It is "Yes" also when
        // the record has no geotag rows at all.
        String query = "select count(*) AS 'no_upload_count' from tbl_geotag_cd_ncd where bhucode = ? and  flandrecordid = ? and is_upload='No'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bhucode), String.valueOf(flandrecordid)});

        if (cursor.moveToFirst()) {
            int count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("no_upload_count")));
            if (count > 0) {
                uploadStatus = "No";

            } else {
                uploadStatus = "Yes";

            }
        }
        cursor.close();
        return uploadStatus;
    }

    /**
     * There are three results. It is "" when no edit row exists, "No" when the first row's
     * is_upload is anything but "Yes" (case ignored), otherwise "Yes". The query has no ORDER BY,
     * so with several rows the one SQLite returns first decides.
     */
    public String getUploadFlagFromEditTbl(String bhuCode , String prevfkhasarano) {
        String query="";
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        List<String> uploadStatus=new ArrayList<String>();
        String uploadFlag="Yes";
        query="select is_upload from edit_crop_record where bhucode = ? and fkhasarano = ?";
        Cursor cursor=sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(bhuCode), String.valueOf(prevfkhasarano)});
        if (cursor.moveToFirst()) {
            if(!cursor.getString(cursor.getColumnIndex("is_upload")).equalsIgnoreCase("Yes")) {
                uploadFlag="No";
            }
        }
        else
        {
            uploadFlag="";
        }
        cursor.close();
        return uploadFlag;
    }

    /**
     * Same three-way result as getUploadFlagFromEditTbl, read from the first geotag row for the
     * khasraid.
     */
    public String getUploadStatusFromKhasraIdGeoTag(String khasraid) {
        String uploadFlag="Yes";
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> uploadFlagList = new ArrayList<String>();
        String query = "select is_upload from tbl_geotag_cd_ncd where khasraid = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(khasraid)});
        if(cursor.moveToFirst())
        {
            if(!cursor.getString(cursor.getColumnIndex("is_upload")).equalsIgnoreCase("Yes"))
            {
                uploadFlag="No";
            }
        }
        else
        {
            uploadFlag = "";
        }
        cursor.close();
        return uploadFlag;
    }

    /**
     * Main-category sown area for one khasraid. It is "0.0" when nothing is saved.
     */
    public String getSowingAreaFromKhasraIdGeoTag(String khasraid) {
        String sowingArea = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String getSowingArea = "select  sum (areainhact) AS 'newarea' from tbl_geotag_cd_ncd where khasraid = ? and crop_category = 'मुख्य' ";
        Cursor cursorTwo = db.rawQuery(getSowingArea, new String[]{String.valueOf(khasraid)});
        if (cursorTwo.moveToFirst()) {
            sowingArea = cursorTwo.getString(cursorTwo.getColumnIndex("newarea"));
        }
        cursorTwo.close();
        if (sowingArea == null) {
            sowingArea = "0.0";
        }
        return sowingArea;
    }

    public String getSowingAreaFromLandRecordIdGeoTag(String flandrecordid) {

        String sowingArea = "";
        String query = "select sum(areainhact) AS 'newarea' from tbl_geotag_cd_ncd where flandrecordid = ? and crop_category = 'मुख्य'";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(flandrecordid)});
        if (cursor.moveToFirst()) {
            sowingArea = cursor.getString(cursor.getColumnIndex("newarea"));
        }
        cursor.close();
        // Unlike the other sum lookups, no saved rows give "" here, not "0.0". Callers must handle
        // an empty string.
        if (sowingArea == null) {
            sowingArea = "";
        }
        return sowingArea;
    }

    /**
     * Always returns true. The row id from insert, -1 on failure, is only logged. The columns from
     * latitude to image hold the geotag fix and photo.
     */
    public boolean insertAddedRecordGeoTag(SavedCropDto savedCropDto) {
        SQLiteDatabase dbinsert = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        // Column name
        cv.put("distrorcode", savedCropDto.getDistrorcode());
        cv.put("tehrorcode", savedCropDto.getTehrorcode());
        cv.put("ricirclecode", savedCropDto.getRicirclecode());
        cv.put("halkanumber", savedCropDto.getHalkanumber());
        cv.put("villrorcode", savedCropDto.getVillrorcode());
        cv.put("bhucode", savedCropDto.getBhucode());
        cv.put("fname", savedCropDto.getFname());
        cv.put("flandrecordid", savedCropDto.getFlandrecordid());
        cv.put("imeino", savedCropDto.getImeino());
        cv.put("fmobileno", savedCropDto.getFmobileno());
        cv.put("faadharno", savedCropDto.getFaadharno());
        cv.put("faddress", savedCropDto.getFaddress());
        cv.put("fkhasarano", savedCropDto.getFkhasarano());
        cv.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
        cv.put("croptype", savedCropDto.getCroptype());
        cv.put("cropid", savedCropDto.getCropid());
        cv.put("cropname", savedCropDto.getCropname());
        cv.put("areainhact", savedCropDto.getAreainhact());
        cv.put("quantityincwt", savedCropDto.getQuantityincwt());
        cv.put("season", savedCropDto.getSeason());
        cv.put("is_upload", savedCropDto.getIsupload());
        cv.put("fsamgrano", savedCropDto.getFsamgrano());
        cv.put("sitr_id", savedCropDto.getSitr_id());
        cv.put("croppattern", savedCropDto.getCroppattern());
        cv.put("sowingmethod", savedCropDto.getSowingmethod());
        cv.put("veriety", savedCropDto.getVeriety());
        cv.put("crop_category", savedCropDto.getCropcategory());
        cv.put("unique_crop_id", savedCropDto.getUniquecropid());
        cv.put("unique_sub_crop_id", savedCropDto.getUniquesubcropid());
        cv.put("khasraid", savedCropDto.getKhasraid());
        cv.put("irrigationsystem", savedCropDto.getIrrigationsystem());
        cv.put("source_ip", savedCropDto.getSource_ip());
        cv.put("is_otp_verify", savedCropDto.getIs_otp_verify());

        cv.put("latitude", savedCropDto.getLatitude());
        cv.put("longitude", savedCropDto.getLongitude());
        cv.put("gps_datetime", savedCropDto.getGps_time());
        cv.put("image", savedCropDto.getCrop_image());


        long row = dbinsert.insert("tbl_geotag_cd_ncd", null, cv);
        Log.e("row added", "" + row);

        return true;
    }

    /**
     * Every crop row of that land record gets the new number. True is returned however many rows
     * changed.
     */
    public boolean updateMobileOfFarmerGeoTag(String fland_record_id, String fmobileno) {
        SQLiteDatabase dbupdate = this.getWritableDatabase();
        ContentValues updated_mob_value = new ContentValues();

        //  Column name
        updated_mob_value.put("fmobileno", fmobileno);
        long row = dbupdate.update("tbl_geotag_cd_ncd", updated_mob_value, "flandrecordid = ? ", new String[]{fland_record_id});

        return true;
    }

    /**
     * Only main-category rows for the khasraid, in the order SQLite returns them. The list is
     * empty when there are none.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropGeoTag(String khasraid) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> saveMainCropListDto = new ArrayList<SavedCropDto>();

        String query = "select * from tbl_geotag_cd_ncd where khasraid = ? and crop_category='मुख्य'";
        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(khasraid)});

        if (cur.moveToFirst()) {
            do {
                SavedCropDto addedMainCropDto = new SavedCropDto();

                addedMainCropDto.setFkhasarano(cur.getString(cur.getColumnIndex("fkhasarano")));
                addedMainCropDto.setFmobileno(cur.getString(cur.getColumnIndex("fmobileno")));
                addedMainCropDto.setFlandrecordid(cur.getString(cur.getColumnIndex("flandrecordid")));
                addedMainCropDto.setFkhasaraarea(cur.getString(cur.getColumnIndex("fkhasaraarea")));
                addedMainCropDto.setCropid(cur.getString(cur.getColumnIndex("cropid")));
                addedMainCropDto.setCropname(cur.getString(cur.getColumnIndex("cropname")));
                addedMainCropDto.setAreainhact(cur.getString(cur.getColumnIndex("areainhact")));
                addedMainCropDto.setQuantityincwt(cur.getString(cur.getColumnIndex("quantityincwt")));

                addedMainCropDto.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                addedMainCropDto.setCroppattern(cur.getString(cur.getColumnIndex("croppattern")));
                addedMainCropDto.setUniquecropid(cur.getString(cur.getColumnIndex("unique_crop_id")));
                addedMainCropDto.setUniquesubcropid(cur.getString(cur.getColumnIndex("unique_sub_crop_id")));
                addedMainCropDto.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));

                saveMainCropListDto.add(addedMainCropDto);
            }
            while (cur.moveToNext());
        }

        cur.close();
        return saveMainCropListDto;
    }

    /**
     * Only rows still marked "No" (case ignored) may be deleted, and every row sharing the
     * unique_sub_crop_id goes. The returned text is a success message when at least one row was
     * removed and a failure message when none was. Any other flag gets a refusal.
     */
    public String deleteAddedCropRecordGeoTag(String isUploadFlag, String crop_unique_sub_id) {
        String message = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if(isUploadFlag.equalsIgnoreCase("No")) {
            int row = db.delete("tbl_geotag_cd_ncd", "unique_sub_crop_id = ? ", new String[]{crop_unique_sub_id});

            if (row > 0) {
                message = "सफलतापूर्वक हटाया गया.";
            } else {
                message = "हटाने में असमर्थ.";
            }
        }
        else
        {
            message = "आप इस रिकॉर्ड को नहीं हटा सकते.";
        }
        return message;
    }

    /**
     * Returns "" when the list has no number for that khasra.
     */
    public String getFarmerMobileIfFoundGeoTag(String bhucode, String fkhasarano) {

        String mobileNo = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select  fmobileno from tbl_farmer_mobile_number_list where bhucode = ? and fkhasarano = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bhucode), String.valueOf(fkhasarano)});
        // A fresh cursor sits before the first row, so moveToNext here acts as moveToFirst.
        if (cursor.moveToNext()) {
            mobileNo = cursor.getString(cursor.getColumnIndex("fmobileno"));
        }
        cursor.close();
        return mobileNo;
    }

    // Returns "mobile#aadhar" of the latest record, "NA" where not found
    public String getAadharAndMobileGeoTag(String khasraid) {
        String mobileNumber = "NA";
        String aadharNumber = "NA";
        SQLiteDatabase db = getReadableDatabase();
        List<String> mobileNumberList = new ArrayList<String>();

        // The khasraid argument is matched against flandrecordid. Rows without a mobile number are
        // skipped, and the highest id counts as latest. The aadhar stays "NA" when that row's
        // value is null or empty, e.g. "<mobile>#NA".
        String query1 = "select distinct fmobileno,faadharno from tbl_geotag_cd_ncd where flandrecordid = ? and fmobileno <>'' and fmobileno is not null order by id desc LIMIT 1";
        Cursor cursor = db.rawQuery(query1, new String[]{String.valueOf(khasraid)});
        if (cursor.moveToFirst()) {
                mobileNumber = cursor.getString(cursor.getColumnIndex("fmobileno"));
                String aadhar = cursor.getString(cursor.getColumnIndex("faadharno"));
                if (aadhar != null && !aadhar.equalsIgnoreCase("")) {
                    aadharNumber = aadhar;
                }
        }

        cursor.close();
        return mobileNumber + "#" + aadharNumber;
    }

    public ArrayList<CropDetailDto> getCropMethodAndPatternGeoTag(String cropid) {
        ArrayList<CropDetailDto> listCropdetails = new ArrayList<CropDetailDto>();
        // Errors are only printed. The list then holds whatever rows were read before the failure.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select distinct crop_pattern,sowing_method,veriety from tbl_crop_master where crop_id = ?";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cropid)});
            if (cursor.moveToFirst()) {
                do {
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    cropDetailDto.setCroppattern(cursor.getString(cursor.getColumnIndex("crop_pattern")));
                    cropDetailDto.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowing_method")));
                    cropDetailDto.setCropveriety(cursor.getString(cursor.getColumnIndex("veriety")));
                    listCropdetails.add(cropDetailDto);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listCropdetails;
    }

    public ArrayList<String> getCropTypeGeoTag() {
        // Rows with a NULL crop_type or crop_pattern are also left out, since <> with NULL is
        // never true in SQL. The result is sorted by crop type.
        String query = "select DISTINCT crop_type from tbl_crop_master where crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित' order by crop_type";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> croptypelist = new ArrayList<String>();


        Cursor cur = db.rawQuery(query, null);

        if (cur.moveToFirst()) {
            do {
                croptypelist.add(cur.getString(0));
            }
            while (cur.moveToNext());
        }

        cur.close();
        return croptypelist;
    }

    public String[] getLatLong(String khasra_no, String bhu_code) {
        String[] latlng = new String[2];
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_marster_land_record",

                new String[]{"latitude", "longitude"},
                "khasra_number = ? and bhu_code = ?",
                new String[]{khasra_no, bhu_code}, null, null, null);

        // Every matching row overwrites the pair, so the last row wins. Both entries stay null
        // when nothing matches.
        if (cursor.moveToFirst()) {
            do {
                latlng[0] = cursor.getString(0);
                latlng[1] = cursor.getString(1);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return latlng;
    }

    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCropGeoTag(String crop_type) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDetailDto> croplist = new ArrayList<CropDetailDto>();

        // Only 'एकल' pattern crops are listed here. The 'मिश्रित' list comes from
        // getCropNameAndIdForMixCropGeoTag.
        String query = "select distinct crop_id,crop_name from tbl_crop_master where crop_type = ? and crop_pattern = 'एकल'";
        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(crop_type)});
        if (cur.moveToFirst()) {
            do {
                CropDetailDto cropDetailDto = new CropDetailDto();
                cropDetailDto.setCropid(cur.getString(cur.getColumnIndex("crop_id")));
                cropDetailDto.setCropnameh(cur.getString(cur.getColumnIndex("crop_name")));
                croplist.add(cropDetailDto);
            }
            while (cur.moveToNext());
        }

        cur.close();

        return croplist;


    }

    public ArrayList<CropDetailDto> getCropNameAndIdForMixCropGeoTag(String crop_type) {
        ArrayList<CropDetailDto> croplist = new ArrayList<CropDetailDto>();
        // Errors are only printed, and an empty or partial list is returned.
        try {
            String query = "select distinct crop_id,crop_name from tbl_crop_master where crop_type = ? and crop_pattern = 'मिश्रित'";


            SQLiteDatabase db = this.getReadableDatabase();


            Cursor cur = db.rawQuery(query, new String[]{String.valueOf(crop_type)});

            if (cur.moveToFirst()) {
                do {
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    cropDetailDto.setCropid(cur.getString(cur.getColumnIndex("crop_id")));
                    cropDetailDto.setCropnameh(cur.getString(cur.getColumnIndex("crop_name")));
                    croplist.add(cropDetailDto);
                }
                while (cur.moveToNext());
            }

            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return croplist;
    }

    /**
     * Sets the flag on every crop row of the land record, not on one crop. Returns true
     * regardless.
     */
    public boolean updateSavedCropDetailGeoTag(String fland_record_id, String isupload) {
        SQLiteDatabase dbupdate = this.getWritableDatabase();
        ContentValues updateisupload = new ContentValues();

        //  Column name
        updateisupload.put("is_upload", isupload);
        long row = dbupdate.update("tbl_geotag_cd_ncd", updateisupload, "flandrecordid = ? ", new String[]{fland_record_id});
        return true;
    }
    /**
     * The argument is a comma-separated list of land record ids (see splitIdList), matched against
     * flandrecordid. The SQL '=' here is case-sensitive, so only rows stored exactly as "No" are
     * pending, while the Java checks elsewhere ignore case.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordGeoTag(String khasraid) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> croplist = new ArrayList<SavedCropDto>();

        String[] khasraIds = splitIdList(khasraid);
        String query = "select * from tbl_geotag_cd_ncd where flandrecordid in (" + placeholders(khasraIds.length) + ") and is_upload= 'No'";
        Cursor cur = db.rawQuery(query, khasraIds);


        if (cur.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(cur.getString(cur.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cur.getString(cur.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cur.getString(cur.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cur.getString(cur.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cur.getString(cur.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cur.getString(cur.getColumnIndex("bhucode")));
                savedCropDto.setFname(cur.getString(cur.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cur.getString(cur.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cur.getString(cur.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cur.getString(cur.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cur.getString(cur.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cur.getString(cur.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cur.getString(cur.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cur.getString(cur.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cur.getString(cur.getColumnIndex("croptype")));
                savedCropDto.setCropid(cur.getString(cur.getColumnIndex("cropid")));
                savedCropDto.setCropname(cur.getString(cur.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cur.getString(cur.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cur.getString(cur.getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cur.getString(cur.getColumnIndex("season")));
                savedCropDto.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cur.getString(cur.getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cur.getString(cur.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cur.getString(cur.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cur.getString(cur.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cur.getString(cur.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cur.getString(cur.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cur.getString(cur.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cur.getString(cur.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cur.getString(cur.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cur.getString(cur.getColumnIndex("source_ip")));
                // introduceby and accept_status are read though insertAddedRecordGeoTag never
                // writes them. Rows it added carry the column default there.
                savedCropDto.setIntroducedby(cur.getString(cur.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cur.getString(cur.getColumnIndex("accept_status")));

                savedCropDto.setLatitude(cur.getString(cur.getColumnIndex("latitude")));
                savedCropDto.setLongitude(cur.getString(cur.getColumnIndex("longitude")));
                savedCropDto.setGps_time(cur.getString(cur.getColumnIndex("gps_datetime")));
                savedCropDto.setCrop_image(cur.getString(cur.getColumnIndex("image")));

                croplist.add(savedCropDto);
            }
            while (cur.moveToNext());
        }

        cur.close();

        return croplist;


    }

    /**
     * Turns a comma-separated id string into bare values for binding. Null or blank input gives an
     * empty array. Each part is trimmed, and a part wrapped in single quotes loses them and has
     * doubled quotes collapsed, so " '12', 'a''b' " gives ["12", "a'b"].
     */
    private static String[] splitIdList(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return new String[0];
        }
        // The split ignores quoting, so a value may not itself contain a comma. String.split drops
        // trailing empty parts, so "1,2," gives two values, while ",1" keeps an empty first value.
        String[] parts = ids.split(",");
        String[] values = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // The length check keeps a lone quote character from being taken as both the opening
            // and the closing quote.
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1).replace("''", "'");
            } else if (part.length() >= 2 && part.startsWith("\"") && part.endsWith("\"")) {
                part = part.substring(1, part.length() - 1);
            }
            values[i] = part;
        }
        return values;
    }

    /**
     * Builds the bind list for an IN clause, one "?" per value: 3 gives "?,?,?" and 0 gives an
     * empty string. The count must equal the length of the argument array passed with the query.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }
}
