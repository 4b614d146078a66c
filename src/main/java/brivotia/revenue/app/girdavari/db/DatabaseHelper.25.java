package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.cropdamage.models.BankInfo;
import brivotia.revenue.app.cropdamage.models.CalimityTypeInfo;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.NotificationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Column names do not match the DTO fields they store. NotifictionPriority holds the bhu code,
     * NotificationTitle the farmer name, NotificationDescription the khasra number,
     * NotificationAction the khasra area and NotificationSendDate the service URL.
     * getFarmerNotification and deleteFarmerNotification rely on this same mapping.
     */
    public Long insertFarmerNotificationDetail(NotificationDto bhuDto) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("Category", bhuDto.getNotificationCategory());
        values.put("NotifictionPriority", bhuDto.getBhuCode());
        values.put("NotificationTitle", bhuDto.getFarmerName());
        values.put("NotificationDescription", bhuDto.getKhasraNo());
        values.put("NotificationAction", bhuDto.getKhasraArea());
        values.put("NotificationSendDate", bhuDto.getServiceURL());

        // Returns the new row id, or -1 if the insert fails. The transaction is still marked
        // successful in that case.
        long row = db.insert("tbl_farmer_notifications", null, values);

        db.setTransactionSuccessful();
        db.endTransaction();
        return row;

    }

    public ArrayList<NotificationDto> getFarmerNotification(String selectedCategory) {
        ArrayList<NotificationDto> charaList = new ArrayList<NotificationDto>();

        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "";

        Cursor cursor;
        // This category also returns the eUparjan rows. Every other category matches exactly,
        // through a bound argument.
        if (selectedCategory.equalsIgnoreCase("किसान गिरदावरी")) {
            selectQuery = "select * from tbl_farmer_notifications where Category in ('किसान गिरदावरी','eUparjan') ";
            cursor = db.rawQuery(selectQuery, null);
        } else {
            selectQuery = "select * from tbl_farmer_notifications where Category  =  ? ";
            cursor = db.rawQuery(selectQuery, new String[]{selectedCategory});
        }

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                NotificationDto charaDto = new NotificationDto();
                charaDto.setNotificationCategory(cursor.getString(cursor.getColumnIndex("Category")));
                charaDto.setKhasraNo(cursor.getString(cursor.getColumnIndex("NotificationDescription")));
                charaDto.setBhuCode(cursor.getString(cursor.getColumnIndex("NotifictionPriority")));
                charaDto.setFarmerName(cursor.getString(cursor.getColumnIndex("NotificationTitle")));
                charaDto.setKhasraArea(cursor.getString(cursor.getColumnIndex("NotificationAction")));
                charaDto.setServiceURL(cursor.getString(cursor.getColumnIndex("NotificationSendDate")));

                charaList.add(charaDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return charaList;
    }

    /**
     * Matches on the bhu code and khasra number as stored by insertFarmerNotificationDetail. Every
     * notification for that pair is removed, and the method always reports true.
     */
    public boolean deleteFarmerNotification(String bhuCode, String ncdby) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("delete from tbl_farmer_notifications where NotifictionPriority = ? and NotificationDescription = ?",
                new Object[]{String.valueOf(bhuCode), String.valueOf(ncdby)});
        return true;
    }

    /**
     * True only when the first matching row's isgeotag equals "Yes", ignoring case. No row means
     * false.
     */
    public boolean isGeoTag(String khasraId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select isgeotag from tbl_marster_land_record where khasraid  =  ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraId)});
        String isgeotag = "";
        if (cursor.moveToFirst()) {
            isgeotag = cursor.getString(cursor.getColumnIndex("isgeotag"));
        }
        cursor.close();
        if (isgeotag.equalsIgnoreCase("Yes")) {
            return true;
        } else {
            return false;
        }

    }

    public ArrayList<SavedCropDto> isGeoTagInfo(String bhuCode, String khasraNo) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> dtoList = new ArrayList<>();
        // Only crop rows already flagged is_upload='Yes' for this bhu code and khasra are
        // returned.
        String selectQuery = "select * from tbl_cd_ncd where bhucode = ? AND fkhasarano = ? AND is_upload='Yes' ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(khasraNo)});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setEncextra(cursor.getString(cursor.getColumnIndex("extra_one")));
                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                dtoList.add(savedCropDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dtoList;
    }

    public boolean isEUparjanBhawantar(String cropId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select iseuparbhav from tbl_crop_master where crop_id  =  ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cropId)});
        String isgeotag = "";
        if (cursor.moveToFirst()) {
            isgeotag = cursor.getString(cursor.getColumnIndex("iseuparbhav"));
        }
        cursor.close();

        // Only "Y", ignoring case, counts. A missing crop row returns false.
        if (isgeotag.equalsIgnoreCase("Y")) {
            return true;
        } else {
            return false;
        }

    }

    public ArrayList<String> getKhasraForIrregation(String selectedCrop, String bhucode) {
        // both kinds of well are stored under the common name
        if (selectedCrop.equalsIgnoreCase("कुआं (कच्चा)") || selectedCrop.equalsIgnoreCase("कुआँ (पक्का)")) {
            selectedCrop = "कुआँ";
        }

        ArrayList<String> krList = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The crop name is matched as a substring, so any crop name containing it counts. Rows
        // come back in khasraorder.
        String selectQuery = "select distinct fkhasarano, fname from tbl_cd_ncd where bhucode= ? and cropname like ? order by khasraorder";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), "%" + selectedCrop + "%"});
        if (cursor.moveToFirst()) {
            do {
                krList.add(cursor.getString(cursor.getColumnIndex("fkhasarano")) + " - " + cursor.getString(cursor.getColumnIndex("fname")));
            } while (cursor.moveToNext());
        }
        // This entry is always appended last, even when no khasra matched, and it uses the
        // normalised crop name.
        krList.add("0 - सिंचाई अन्य ग्राम " + selectedCrop + " से");

        cursor.close();
        return krList;
    }

    /**
     * Deletes one row per application id and logs each count. The database is closed once the
     * whole list is processed.
     */
    public void deletePattaWhichUploaded(ArrayList<ApplicationDetails> uploadedPattaApplicationList) {
        SQLiteDatabase db = getWritableDatabase();
        for (ApplicationDetails pattaDetails : uploadedPattaApplicationList) {
            int rowEffected = db.delete("tbl_patta_aavedan_list", "id = ? ", new String[]{pattaDetails.getApplicationId() + ""});
            Log.e("rowEffected", rowEffected + "");
        }
        db.close();

    }

    public ArrayList<SavedCropDto> getMismatchKhasraArea(String bhuCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> areaUnMatchList = new ArrayList<>();
        // Lists khasras whose summed uploaded crop area differs from the land-record area at three
        // decimals. For example, crop rows of 0.40 and 0.35 sum to 0.75 against an area of 0.80,
        // so the khasra is listed. A sum of 0.7504 against 0.750 rounds equal and is not listed. A
        // khasra with no uploaded crop rows drops out of the inner join.
        String selectQuery = "select a.fkhasarano, CropArea, area from (select fkhasarano ,SUM(areainhact) as CropArea from tbl_cd_ncd where bhucode=? and is_upload = 'Yes' group by fkhasarano ) a inner join (select khasra_number,area from tbl_marster_land_record where  bhu_code=? and is_upload = 'Yes' group by khasra_number) b on a.fkhasarano = b.khasra_number where ROUND (CropArea,3) <> ROUND (area,3)";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(bhuCode)});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto dto = new SavedCropDto();
                dto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                dto.setAreainhact(cursor.getString(cursor.getColumnIndex("CropArea")));
                dto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("area")));
                areaUnMatchList.add(dto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return areaUnMatchList;
    }

    public long updateIsUploadFlagOfKhasraInSavedCropRecord(String bhuCode, String khasraNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_upload", "No");
        // Returns the number of crop rows reset. Every crop of the khasra is marked for re-upload,
        // not just one.
        return db.update("tbl_cd_ncd", values, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode, khasraNo});
    }

    public void updatePartiallyFilledKhasra() {
        SQLiteDatabase db = this.getWritableDatabase();

        // khasras whose sown area differs from the recorded area are marked as not uploaded
        String updateCropQuery = "update tbl_cd_ncd set is_upload='No' where is_upload='Yes' and khasraid in (select khasraid  from (select a.khasraid , a.area, b.sownarea from (select khasraid, area from   tbl_marster_land_record  ) a inner join (select khasraid,  sum(areainhact) as sownarea from tbl_cd_ncd  group by khasraid  ) b on a. khasraid = b.khasraid) c where round(area-sownarea,3)<>0)";
        db.execSQL(updateCropQuery);

        // Uses the same subquery as the crop update. Neither update changes the areas or the
        // khasraid values it reads, so both tables clear the same khasras in either order.
        String updateLandRecordQuery = "update tbl_marster_land_record set is_upload='No' where is_upload='Yes' and khasraid in (select khasraid  from (select a.khasraid , a.area, b.sownarea from (select khasraid, area from   tbl_marster_land_record  ) a inner join (select khasraid,  sum(areainhact) as sownarea from tbl_cd_ncd  group by khasraid  ) b on a. khasraid = b.khasraid) c where round(area-sownarea,3)<>0)";
        db.execSQL(updateLandRecordQuery);
    }


    public long updateIsUploadFlagOfKhasraInLandRecord(String bhuCode, String khasraNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_upload", "No");
        // Returns the number of land-record rows reset for this bhu code and khasra number.
        long rowsUpdated = db.update("tbl_marster_land_record", values, "bhu_code = ? and khasra_number = ? ", new String[]{bhuCode, khasraNo});
        return rowsUpdated;
    }

    /**
     * Returns the crop category of the first matching crop row, or "" when there is none.
     */
    public String getCropCategoryFromId(String khasraId) {
        String cropCategory = "";
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select crop_category from tbl_cd_ncd where khasraid =? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraId)});

        if (cursor.moveToFirst()) {
            cropCategory = cursor.getString(cursor.getColumnIndex("crop_category"));
        }
        cursor.close();
        return cropCategory;
    }

    public String getIsDiverted(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "";
        String isDiverted = "";
        try {
            selectQuery = "select is_diverted from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
            if (cursor.moveToFirst()) {
                isDiverted = cursor.getString(cursor.getColumnIndex("is_diverted"));
            } else {
                // A missing land-record row gives "NO", while an exception gives the empty string.
                isDiverted = "NO";
            }
            cursor.close();
            return isDiverted;
        } catch (Exception e) {
            e.printStackTrace();
            return isDiverted;
        }
    }

    public boolean getIsPrivateBhu(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "";
        boolean isPrivate = false;
        try {
            selectQuery = "select id from tbl_marster_land_record where bhu_code = ? and landtype = 'निजी' and khasra_number = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
            if (cursor.moveToFirst()) {
                isPrivate = true;
            } else {
                isPrivate = false;
            }
            cursor.close();
            return isPrivate;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the lookup reports the khasra as private.
            return true;
        }
    }

    public String getRentAmount(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "";
        String rentAmount = "";
        try {
            selectQuery = "select RentAmt from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
            if (cursor.moveToFirst()) {
                rentAmount = cursor.getString(cursor.getColumnIndex("RentAmt"));
            } else {
                rentAmount = "";
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null RentAmt column, a missing row or an exception all yield the empty string.
        if (rentAmount != null) return rentAmount;
        else return "";
    }

    public String getdDiversionAgainsCropIdFromBhuCodeKhasraNo(String bhucode, String khasrano) {
        ArrayList<SavedCropDto> dtoList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // When several rows match, the encdetail of the last row read wins. The result is "NA"
        // when nothing matches or when the value is one of the two purpose labels below.
        String selectQuery = "select encdetail from tbl_cd_ncd where bhucode = ? and fkhasarano = ? and cropid in ('259','260','316') ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});

        String isDiverted = "NA";
        if (cursor.moveToFirst()) {
            do {
                isDiverted = cursor.getString(cursor.getColumnIndex("encdetail"));
            } while (cursor.moveToNext());
        }
        if (isDiverted.equalsIgnoreCase("कृषि प्रयोजन") || isDiverted.equalsIgnoreCase("कृषि भिन्न प्रयोजन")) {
            isDiverted = "NA";
        }
        cursor.close();
        return isDiverted;
    }

    public long updateDiversionData(String bhucode, String khasra, String enc_detail, String enc_address, String enc_fname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("encdetail", enc_detail);
        values.put("encaddress", enc_address);
        values.put("encfname", enc_fname);

        // Overwrites the diversion fields on every crop row of the khasra and returns how many
        // rows changed.
        long rowsUpdated = db.update("tbl_cd_ncd", values, "bhucode = ? and fkhasarano = ? ", new String[]{bhucode, khasra});
        return rowsUpdated;
    }

    public ArrayList<LandRecordDto> getAllKhasraByBhucode(String bhuCode) {
        ArrayList<LandRecordDto> khasraList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // khasras whose area is not yet fully sown with zayad crops, with the area still left
        String selectQuery = "select *,ifnull((lr.area - zc.CropSowingArea),lr.area) as REMAINING_AREA from tbl_marster_land_record as LR" +
                " LEFT join" +
                " ( select BhuCode,KhasraNumber, sum(CropSowingArea) as CropSowingArea from tbl_zayad_crop group by BhuCode,KhasraNumber)" +
                " as zc on LR.bhu_code = zc.BhuCode and LR.khasra_number = zc.KhasraNumber" +
                " where LR.bhu_code = ? and ((zc.CropSowingArea IS NULL) OR ( cast(lr.area as real) > zc.CropSowingArea)) ";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                LandRecordDto khasraDto = new LandRecordDto();
                khasraDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                khasraDto.setKhasraNumber(cursor.getString(cursor.getColumnIndex("khasra_number")));
                khasraDto.setLandHolderName(cursor.getString(cursor.getColumnIndex("land_holder_name")));
                khasraDto.setDistrictCode(cursor.getString(cursor.getColumnIndex("district_code")));
                khasraDto.setTehsilCode(cursor.getString(cursor.getColumnIndex("tehsil_code")));
                khasraDto.setRiCircleCode(cursor.getString(cursor.getColumnIndex("ri_circle_code")));
                khasraDto.setHalkaNumber(cursor.getString(cursor.getColumnIndex("halka_number")));
                khasraDto.setBhuCode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                khasraDto.setLandHolderId(cursor.getString(cursor.getColumnIndex("land_holder_id")));
                khasraDto.setVillcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                khasraDto.setLandtype(cursor.getString(cursor.getColumnIndex("landtype")));
                // The DTO's area holds the remaining unsown area, not the recorded khasra area.
                khasraDto.setArea(cursor.getString(cursor.getColumnIndex("REMAINING_AREA")));
                khasraDto.setKhasraorder(cursor.getString(cursor.getColumnIndex("khasraorder")));

                khasraDto.setIsgeotag(cursor.getString(cursor.getColumnIndex("isgeotag")));
                khasraDto.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                khasraDto.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                khasraList.add(khasraDto);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return khasraList;
    }

    public ArrayList<String> getKhasraNotInLR(String bhucode, String selectedKhasraNo) {
        ArrayList<String> notMatchKhasra = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Parentheses are stripped and the text is split on commas without trimming. For
            // example, "(12,13)" checks "12" and "13", but "12, 13" looks up " 13" with its
            // leading space. Numbers with no land-record row for the bhu code are returned in
            // input order.
            String newKhasraNo = selectedKhasraNo.replaceAll("\\(", "").replaceAll("\\)", "");
            String khasraNumberArray[] = newKhasraNo.split(",");
            SQLiteDatabase db = this.getReadableDatabase();
            for (int i = 0; i < khasraNumberArray.length; i++) {
                String selectQuery = "select * from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), khasraNumberArray[i]});
                if (cursor.getCount() <= 0) {
                    notMatchKhasra.add(khasraNumberArray[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return notMatchKhasra;
    }


    // code for Bank info insert
    public boolean insertBankInfo(ArrayList<BankInfo> mList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (BankInfo bankInfo : mList) {
            ContentValues values = new ContentValues();
            values.put("districtcode", bankInfo.getDistrictCode());
            values.put("district", bankInfo.getDistrict());
            values.put("bank", bankInfo.getBank());
            values.put("branchplace", bankInfo.getBranchPlace());
            values.put("branchtype", bankInfo.getBranchType());
            values.put("ifsccode", bankInfo.getIFSCode());
            db.insert("tbl_bank_info", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Clears the whole table, typically before insertBankInfo reloads it.
     */
    public boolean deleteBankInfo() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_bank_info");
        return true;
    }

    public int getBankInfoCount() {
        int count = 0;
        String selectQuery = "select  count(*) AS 'bank_count' from tbl_bank_info";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // count(*) always yields exactly one row, so the loop runs once.
                count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("bank_count")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }

    public ArrayList<BankInfo> getDistinctDistrictFromBankInfo() {
        ArrayList<BankInfo> districtList = new ArrayList<>();
        String qry = "select distinct districtcode,district from tbl_bank_info";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BankInfo info = new BankInfo();
                info.setDistrictCode(cursor.getString(cursor.getColumnIndex("districtcode")));
                info.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                districtList.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return districtList;
    }

    public ArrayList<BankInfo> getDistinctBankByDistrictFromBankInfo(String districtCode) {
        ArrayList<BankInfo> bankList = new ArrayList<>();
        String qry = "select distinct bank from tbl_bank_info where districtcode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(districtCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BankInfo info = new BankInfo();
                info.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                bankList.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bankList;
    }

    public ArrayList<BankInfo> getBranchByDistrictBankFromBankInfo(String districtCode, String bankName) {
        ArrayList<BankInfo> branchList = new ArrayList<>();
        String qry = "select * from tbl_bank_info where districtcode=? AND bank=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(districtCode), String.valueOf(bankName)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BankInfo info = new BankInfo();
                info.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                info.setDistrictCode(cursor.getString(cursor.getColumnIndex("districtcode")));
                info.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                info.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
                info.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
                info.setIFSCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
                branchList.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return branchList;
    }

    public boolean isIfscExist(String ifse) {
        String qry = "select * from tbl_bank_info where ifsccode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(ifse)});
        return cursor.getCount() > 0;
    }

    public BankInfo getBankDetailsByIfsc(String ifse) {
        BankInfo info = null;
        String qry = "select * from tbl_bank_info where ifsccode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(ifse)});
        // Returns null when the IFSC is unknown. If several branches share it, the first row is
        // used.
        if (cursor.getCount() > 0) {
            info = new BankInfo();
            cursor.moveToFirst();
            info.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
            info.setDistrictCode(cursor.getString(cursor.getColumnIndex("districtcode")));
            info.setBank(cursor.getString(cursor.getColumnIndex("bank")));
            info.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
            info.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
            info.setIFSCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
        }
        return info;
    }

    //code for calamity type insert
    public boolean insertCalamityType(ArrayList<CalimityTypeInfo> mList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (CalimityTypeInfo type : mList) {
            ContentValues values = new ContentValues();
            values.put("calamitytype", type.getType());
            db.insert("tbl_calamity_type", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public boolean deleteCalamityType() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_calamity_type");
        return true;
    }

}
