package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.pendingworks.dto.VanGramSurveyDto;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanData;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanApplication;

/**
 * Reads and writes the local tables for crop damage, kshati farmers, van gram survey, prativedan
 * applications and CCE notifications. Every cursor opened here is closed before the method
 * returns.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * COUNT always returns exactly one row, so the result is 0 when nothing matches. A null
     * bhucode becomes the text "null" through String.valueOf and is compared as that text.
     */
    public int getDistinctDamagedKhateCountOfVillage(String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strSQL = "select count (distinct landownerid) as khata_count from tbl_crop_damage_details where bhucode=?";
        new ArrayList<>();
        int landownerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode)});
        if (cursor.moveToFirst()) {
            landownerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khata_count")));
        }
        cursor.close();
        return landownerCount;
    }

    /**
     * Counts damage rows of the village with the given isupload value. The result is 0 when none
     * match.
     */
    public int getDamagedCropCount(String bhucode, String uploadStatus) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strSQL = "select count (*) as crop_count from tbl_crop_damage_details where bhucode=? and isupload=?";
        new ArrayList<>();
        int landownerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode), String.valueOf(uploadStatus)});
        if (cursor.moveToFirst()) {
            landownerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("crop_count")));
        }
        cursor.close();
        return landownerCount;
    }

    /**
     * Counts kshati farmer rows of the village with the given isupload value. The result is 0 when
     * none match.
     */
    public int getFarmerCount(String bhucode, String uploadStatus) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strSQL = "select count (*) as farmer_count from tbl_farmer_details_kshati where bhucode=? and isupload=?";
        new ArrayList<>();
        int cropCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode), String.valueOf(uploadStatus)});
        if (cursor.moveToFirst()) {
            cropCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("farmer_count")));
        }
        cursor.close();
        return cropCount;
    }

    // get count of distinct khata for which farmer data not saved
    public int getDamagedKhateFarmerInfoNotAvailableOfVillage(String bhucode){
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts khatas that have damage rows in the village but no kshati farmer row with the
        // same landownerid in that village. The same bhucode is bound to both placeholders.
        String strSQL = "select count (distinct landownerid) as khata_count from tbl_crop_damage_details where bhucode=? and landownerid not in (select distinct landownerid from tbl_farmer_details_kshati where bhucode=?)";
        new ArrayList<>();
        int landownerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode), String.valueOf(bhucode)});
        if (cursor.moveToFirst()) {
            landownerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khata_count")));
        }
        cursor.close();
        return landownerCount;
    }
    public int getFarmerCountOfAffectedKhateOfVillage(String bhuCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts distinct landowneriddept values of individuals whose khata has at least one
        // damage row in the same village. A person listed under two affected khatas is counted
        // once.
        String strSQL = "select count(distinct landowneriddept) as farmer_count from tbl_farmer_individuals where bhucode=? and landownerid in (select distinct landownerid from tbl_crop_damage_details where bhucode=?)";
        int farmerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhuCode), String.valueOf(bhuCode)});
        if(cursor.moveToFirst()){
            farmerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("farmer_count")));
        }
        cursor.close();
        return farmerCount;
    }
    public int getAffectedKhateFarmerCountOfKhata(String bhuCode, String landownerId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // A khata with no individuals gives 0.
        String strSQL = "select count(distinct landowneriddept) as farmer_count from tbl_farmer_individuals where bhucode=? and landownerid=?";
        int farmerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhuCode), String.valueOf(landownerId)});
        if(cursor.moveToFirst()){
            farmerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("farmer_count")));
        }
        cursor.close();
        return farmerCount;
    }

    /**
     * Removes every individual row with this landowneriddept. The method returns true whether or
     * not a row matched, since execSQL reports no row count.
     */
    public boolean deleteKhataFarmer(String landOwnerDeptId){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_farmer_individuals where landowneriddept = ?", new Object[]{String.valueOf(landOwnerDeptId)});
        return true;
    }
    /**
     * Removes every kshati row with this landowneriddept. The method returns true whether or not a
     * row matched.
     */
    public boolean deleteFarmerKshati(String landOwnerDeptId){

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_farmer_details_kshati where landowneriddept=?", new Object[]{String.valueOf(landOwnerDeptId)});
        return true;
    }
    /**
     * Removes the kshati row with this farmerguid. The method returns true whether or not a row
     * matched.
     */
    public boolean deleteFarmerKshatiByGuid(String farmerGuid){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_farmer_details_kshati where farmerguid=?", new Object[]{String.valueOf(farmerGuid)});
        return true;
    }

    // Stores each application once, keyed by "<key>_<case number>", with status "pending"
    public void savePrativedanListData(ArrayList<PrativedanApplication> aavedanApplicationData, String villageCode) {
        SQLiteDatabase database = this.getWritableDatabase();

        Gson gson = new Gson();
        String appData;
        for (PrativedanApplication aavedanApplicationResp : aavedanApplicationData) {
            // The key joins village code and case number, so village "123" and case "45" give
            // "123_45". A row that already has this key is left untouched, so its JSON and sending
            // status are not reset to "pending".
            String uniqueVillageCode = villageCode + "_" + aavedanApplicationResp.getCaseNo();
            appData = gson.toJson(aavedanApplicationResp);

            ContentValues values = new ContentValues();
            values.put("applicantDetailObject", appData);
            values.put("village_code", uniqueVillageCode);
            values.put("sendingStatus", "pending");

            String selectQuery = "select * from tbl_legacy_patta_aavedan_list where village_code" + " =?";
            Cursor cursor = database.rawQuery(selectQuery, new String[]{uniqueVillageCode});
            if (cursor.moveToNext() == false) {
                database.insert("tbl_legacy_patta_aavedan_list", null, values);
            }
            cursor.close();
        }
        // This closes the handle. The next getWritableDatabase or getReadableDatabase call on this
        // helper reopens it.
        database.close();
    }
    // Inserts or updates the stored application together with its sending status
    public void updatePrativedanListData(PrativedanApplication aavedanApplicationResp, String villageCode, String pendingOrfullydone) {
        SQLiteDatabase database = this.getWritableDatabase();

        Gson gson = new Gson();

        // This builds the same key format as savePrativedanListData, so it overwrites the row that
        // method inserted, replacing both its JSON and its status.
        String uniqueVillageCode = villageCode + "_" + aavedanApplicationResp.getCaseNo();
        String appData = gson.toJson(aavedanApplicationResp);

        ContentValues values = new ContentValues();
        values.put("applicantDetailObject", appData);
        values.put("village_code", uniqueVillageCode);
        values.put("sendingStatus", pendingOrfullydone);

        String selectQuery = "select * from tbl_legacy_patta_aavedan_list where village_code" + " =?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{uniqueVillageCode});
        if (cursor.moveToNext() == false) {
            database.insert("tbl_legacy_patta_aavedan_list", null, values);
        }else {
            database.update("tbl_legacy_patta_aavedan_list", values, "village_code = ? ", new String[]{uniqueVillageCode});
        }
        cursor.close();
        database.close();
    }
    // Inserts or updates the stored application data together with its status
    public void updatePrativedanListData(PrativedanData aavedanApplicationResp, String villageCode, String pendingOrfullydone) {
        SQLiteDatabase database = this.getWritableDatabase();

        Gson gson = new Gson();

        // This overload takes the case number from getCaseNumber and writes the same key format
        // into the same table. Either overload can therefore overwrite a row written by the other.
        String uniqueVillageCode = villageCode + "_" + aavedanApplicationResp.getCaseNumber();
        String appData = gson.toJson(aavedanApplicationResp);

        ContentValues values = new ContentValues();
        values.put("applicantDetailObject", appData);
        values.put("village_code", uniqueVillageCode);
        values.put("sendingStatus", pendingOrfullydone);

        String selectQuery = "select * from tbl_legacy_patta_aavedan_list where village_code" + " =?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{uniqueVillageCode});
        if (cursor.moveToNext() == false) {
            database.insert("tbl_legacy_patta_aavedan_list", null, values);
        }else {
            database.update("tbl_legacy_patta_aavedan_list", values, "village_code = ? ", new String[]{uniqueVillageCode});
        }
        cursor.close();
        database.close();
    }

    public ArrayList<PrativedanData> getPrativedanListData1(String villageCode, String sendingStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<PrativedanData> prativedanapplications = new ArrayList<>();
        // The key is matched by prefix, so village "123" returns every row keyed "123_<case
        // number>" that has the given status. Each row's JSON is read as PrativedanData, whichever
        // overload wrote it. No match gives an empty list.
        Cursor cursor = db.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code Like ?" +
                " and sendingStatus=?", new String[]{villageCode + "%", String.valueOf(sendingStatus)});
        Gson gson = new Gson();

        while (cursor.moveToNext()) {
            PrativedanData prativedanApp = gson.fromJson(cursor.getString(cursor.getColumnIndex("applicantDetailObject"))
                    , new TypeToken<PrativedanData>() {
                    }.getType());
            prativedanapplications.add(prativedanApp);
        }
        cursor.close();
        return prativedanapplications;
    }

    /**
     * tableName is placed into the statement as given, so it must name a table that has KID and
     * S_STATUS columns. The result is the number of rows changed, and 0 when no KID matches.
     */
    public int updateKhasraInfo(String tableName, String id, String khasraAssignedStatus) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("S_STATUS", khasraAssignedStatus);

        int res = db.update(tableName, values, "KID = ? ", new String[]{id});

        db.setTransactionSuccessful();
        db.endTransaction();
        return res;
    }

    public Long insertVanGramSurveyData(VanGramSurveyDto vanGramSurveyDto ){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("khasraid", vanGramSurveyDto.getKhasraid());
        // TYPE_OF_PATTEDAR and TYPE_OF_PATTEDAAR both receive getTYPE_OF_PATTEDAAR, so rows
        // written here hold the same value in both columns.
        values.put("TYPE_OF_PATTEDAR", vanGramSurveyDto.getTYPE_OF_PATTEDAAR());
        values.put("IS_LAND_ASSIGN_FOR_PATTA", vanGramSurveyDto.getIS_LAND_ASSIGN_FOR_PATTA());
        values.put("NAME_OF_PATTEDAAR", vanGramSurveyDto.getNAME_OF_PATTEDAAR());
        values.put("FATHER_NAME", vanGramSurveyDto.getFATHER_NAME());
        values.put("ADDRESS", vanGramSurveyDto.getADDRESS());
        values.put("TYPE_OF_PATTEDAAR", vanGramSurveyDto.getTYPE_OF_PATTEDAAR());
        values.put("AWATING_FOR_RENEWAL", vanGramSurveyDto.getAWATING_FOR_RENEWAL());
        values.put("COMMUNITY_USE", vanGramSurveyDto.getCOMMUNITY_USE());
        values.put("TYPE_OF_LAND", vanGramSurveyDto.getTYPE_OF_LAND());
        values.put("ORDER_NUMNER", vanGramSurveyDto.getORDER_NUMNER());
        values.put("SERIEL_NUMBER", vanGramSurveyDto.getSERIEL_NUMBER());
        values.put("PATTA_ASSIGN_DATE", vanGramSurveyDto.getPATTA_ASSIGN_DATE());

        // insert returns the new row id, or -1 when the row could not be written. The transaction
        // is marked successful in both cases.
        long id = db.insert("tbl_van_gram_survey", null, values);


        db.setTransactionSuccessful();
        db.endTransaction();

        return id;

    }

    /**
     * An empty table gives an empty list. Each of the two pattedaar type columns is read back into
     * its own setter.
     */
    public ArrayList<VanGramSurveyDto> getVanGramData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<VanGramSurveyDto> vanGramSurveyList = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from tbl_van_gram_survey", null);
        if (cursor.moveToFirst()) {
            do {
                VanGramSurveyDto vanGramSurveyObj = new VanGramSurveyDto();
                vanGramSurveyObj.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                vanGramSurveyObj.setTYPE_OF_PATTEDAR(cursor.getString(cursor.getColumnIndex("TYPE_OF_PATTEDAR")));
                vanGramSurveyObj.setIS_LAND_ASSIGN_FOR_PATTA(cursor.getString(cursor.getColumnIndex("IS_LAND_ASSIGN_FOR_PATTA")));
                vanGramSurveyObj.setNAME_OF_PATTEDAAR(cursor.getString(cursor.getColumnIndex("NAME_OF_PATTEDAAR")));
                vanGramSurveyObj.setFATHER_NAME(cursor.getString(cursor.getColumnIndex("FATHER_NAME")));
                vanGramSurveyObj.setADDRESS(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                vanGramSurveyObj.setTYPE_OF_PATTEDAAR(cursor.getString(cursor.getColumnIndex("TYPE_OF_PATTEDAAR")));
                vanGramSurveyObj.setAWATING_FOR_RENEWAL(cursor.getString(cursor.getColumnIndex("AWATING_FOR_RENEWAL")));
                vanGramSurveyObj.setCOMMUNITY_USE(cursor.getString(cursor.getColumnIndex("COMMUNITY_USE")));
                vanGramSurveyObj.setTYPE_OF_LAND(cursor.getString(cursor.getColumnIndex("TYPE_OF_LAND")));
                vanGramSurveyObj.setORDER_NUMNER(cursor.getString(cursor.getColumnIndex("ORDER_NUMNER")));
                vanGramSurveyObj.setSERIEL_NUMBER(cursor.getString(cursor.getColumnIndex("SERIEL_NUMBER")));
                vanGramSurveyObj.setPATTA_ASSIGN_DATE(cursor.getString(cursor.getColumnIndex("PATTA_ASSIGN_DATE")));

                vanGramSurveyList.add(vanGramSurveyObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vanGramSurveyList;
    }

    // Crop list of a village, headed by an "all crops" entry with id 0
    public ArrayList<CropDetailDto> getVillageCropList(String villCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDetailDto> cropList = new ArrayList<>();
        // The first select always yields one row, so the list is never empty: a village with no
        // matching crops still returns the single id 0 entry. DISTINCT applies only to the second
        // select. Rows whose crop_category is '12 Number' are left out.
        Cursor cursor = db.rawQuery("select 0 as 'cropid','सभी फसलें'  as 'cropname' union all " +
                "select distinct cropid ,cropname from tbl_cd_ncd where bhucode =?" +
                " and crop_category <> '12 Number'", new String[]{String.valueOf(villCode)});
        if (cursor.moveToFirst()) {
            do {
                CropDetailDto cropObj = new CropDetailDto();
                cropObj.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                cropObj.setCropnameh(cursor.getString(cursor.getColumnIndex("cropname")));
                cropList.add(cropObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return cropList;
    }
    // Inserts new CCE notifications and updates the ones already stored
    public boolean insertAssignedCceKhasraList(ArrayList<CceInfo> mList, boolean isUpdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        for (CceInfo cceInfoObj : mList) {
            ContentValues values = new ContentValues();

            values.put("Notification_TRNo", "" + cceInfoObj.getNotificationTRNo());
            values.put("Notification_No", cceInfoObj.getNotificationNo());
            values.put("CCEScheme", cceInfoObj.getCCEScheme());
            values.put("Notification_Season", cceInfoObj.getNotificationSeason());
            values.put("CCE_Notification_Unit_Type", cceInfoObj.getCCENotificationUnitType());
            values.put("District_Code", cceInfoObj.getDistrictCode());
            values.put("Tehsil_Code", cceInfoObj.getTehsilCode());
            values.put("RI_Code", cceInfoObj.getRICode());
            values.put("Halka_Number", cceInfoObj.getHalkaNumber());
            values.put("CropID", cceInfoObj.getCropID());
            values.put("IrrigationStatus", cceInfoObj.getIrrigationStatus());
            values.put("SrNo", cceInfoObj.getSrNo());
            values.put("Random_No", cceInfoObj.getRandomNo());
            values.put("Khana_No", cceInfoObj.getKhanaNo());
            values.put("Village_Code", cceInfoObj.getVillageCode());
            values.put("Khasra_No", cceInfoObj.getKhasraNo());
            values.put("Udated_Village_Code", cceInfoObj.getUdatedVillageCode());
            values.put("Updated_Khasra_No", cceInfoObj.getUpdatedKhasraNo());
            values.put("LinkedUserName", cceInfoObj.getLinkedUserName());
            values.put("UserType", cceInfoObj.getUserType());
            values.put("ScheduleDtFrom", cceInfoObj.getScheduleDtFrom());
            values.put("ScheduleDtTo", cceInfoObj.getScheduleDtTo());
            values.put("Wet_Weight_KG", cceInfoObj.getWetWeightKG());
            values.put("Dryweight_KG", cceInfoObj.getDryweightKG());
            values.put("User_Signature", cceInfoObj.getUserSignature());
            values.put("Inspector_Signature", cceInfoObj.getInspectorSignature());
            values.put("ApprovalStatus", cceInfoObj.getApprovalStatus());
            values.put("ApprovalUserName", cceInfoObj.getApprovalUserName());
            values.put("ApprovedOn", cceInfoObj.getApprovedOn());
            values.put("IMEI_No", cceInfoObj.getIMEINo());
            values.put("UserIP", cceInfoObj.getUserIP());
            values.put("UserMobileNo", cceInfoObj.getUserMobileNo());
            values.put("VillageName", cceInfoObj.getVillNameH());
            values.put("CropName", cceInfoObj.getCropNameH());
            values.put("LandownerName", cceInfoObj.getLandownerName());
            values.put("CropSowingArea", cceInfoObj.getCropSowingArea());
            values.put("PartType", cceInfoObj.getPartType());
            values.put("CCE_Part1_Uploaded_On", cceInfoObj.getCCEPart1UploadedOn());
            values.put("CCE_Part2_Uploaded_On", cceInfoObj.getCCEPart2UploadedOn());
            values.put("CCE_Planned_Date", cceInfoObj.getCCEPlannedDate());
            values.put("CCE_Status", cceInfoObj.getCCEStatus());

            values.put("isSmartCCE",cceInfoObj.getIsSmartCCE());
            values.put("plotDropDown",cceInfoObj.getPlotDropDown());

            values.put("sCcePrimaryKhasraNo",cceInfoObj.getsCcePrimaryKhasraNo());
            values.put("sCcePrimaryLat",cceInfoObj.getsCcePrimaryLat());
            values.put("sCcePrimaryLong",cceInfoObj.getsCcePrimaryLong());
            values.put("sCceSecondaryKhasraNo",cceInfoObj.getsCceSecondaryKhasraNo());
            values.put("sCceSecondaryLat",cceInfoObj.getsCceSecondaryLat());
            values.put("sCceSecondaryLong",cceInfoObj.getsCceSecondaryLong());
            values.put("sCceSecondaryVillage",cceInfoObj.getsCceSecondaryVillage());

            values.put("sCceTersaryKhasraNo",cceInfoObj.getsCceTersaryKhasraNo());
            values.put("sCceTersaryLat",cceInfoObj.getsCceTersaryLat());
            values.put("sCceTersaryLong",cceInfoObj.getsCceTersaryLong());
            values.put("sCceTersaryVillage",cceInfoObj.getsCceTersaryVillage());

            String selectQuery = "select * from trn_CCENotification where Notification_TRNo" + " =? ";

            // Notification_TRNo is stored and looked up as text ("" + value), so the lookup
            // compares against the string written into the row. The check runs inside the open
            // transaction, so two entries with the same Notification_TRNo in one list give one
            // insert and then one update.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"" + cceInfoObj.getNotificationTRNo()});
            boolean exists = cursor.moveToNext();
            cursor.close();
            if (exists == false) {
                // Only a new row gets Updation_Reason, dataObjectPart1 and the two CCE_Location_*
                // columns. The update branch never sets them, so values already stored there are
                // kept when the same Notification_TRNo arrives again. The other puts in this
                // branch repeat values already set above.
                values.put("Updation_Reason", cceInfoObj.getUpdationReason());
                values.put("CCE_Planned_Date", cceInfoObj.getCCEPlannedDate());
                values.put("Notification_No", cceInfoObj.getNotificationNo());
                values.put("Notification_Season", cceInfoObj.getNotificationSeason());
                values.put("SrNo", cceInfoObj.getSrNo());
                values.put("Udated_Village_Code", cceInfoObj.getUdatedVillageCode());
                values.put("Updated_Khasra_No", cceInfoObj.getUpdatedKhasraNo());
                values.put("UserType", cceInfoObj.getUserType());
                values.put("Wet_Weight_KG", cceInfoObj.getWetWeightKG());
                values.put("Dryweight_KG", cceInfoObj.getDryweightKG());
                values.put("User_Signature", cceInfoObj.getUserSignature());
                values.put("Inspector_Signature", cceInfoObj.getInspectorSignature());
                values.put("ApprovalStatus", cceInfoObj.getApprovalStatus());
                values.put("ApprovalUserName", cceInfoObj.getApprovalUserName());
                values.put("ApprovedOn", cceInfoObj.getApprovedOn());
                values.put("IMEI_No", cceInfoObj.getIMEINo());
                values.put("UserIP", cceInfoObj.getUserIP());
                values.put("UserMobileNo", cceInfoObj.getUserMobileNo());
                values.put("dataObjectPart1", cceInfoObj.getDataObjectPart1());
                values.put("CCE_Location_Latd_AtField", cceInfoObj.getCCELocationLatdAtField());
                values.put("CCE_Location_Longt_AtField", cceInfoObj.getCCELocationLongtAtField());
                values.put("PartType", cceInfoObj.getPartType());
                values.put("CCE_Part1_Uploaded_On", cceInfoObj.getCCEPart1UploadedOn());
                values.put("CCE_Part2_Uploaded_On", cceInfoObj.getCCEPart2UploadedOn());
                values.put("CCE_Status", cceInfoObj.getCCEStatus());

                values.put("isSmartCCE",cceInfoObj.getIsSmartCCE());
                values.put("plotDropDown",cceInfoObj.getPlotDropDown());

                values.put("sCcePrimaryKhasraNo",cceInfoObj.getsCcePrimaryKhasraNo());
                values.put("sCcePrimaryLat",cceInfoObj.getsCcePrimaryLat());
                values.put("sCcePrimaryLong",cceInfoObj.getsCcePrimaryLong());
                values.put("sCceSecondaryKhasraNo",cceInfoObj.getsCceSecondaryKhasraNo());
                values.put("sCceSecondaryLat",cceInfoObj.getsCceSecondaryLat());
                values.put("sCceSecondaryLong",cceInfoObj.getsCceSecondaryLong());
                values.put("sCceSecondaryVillage",cceInfoObj.getsCceSecondaryVillage());

                values.put("sCceTersaryKhasraNo",cceInfoObj.getsCceTersaryKhasraNo());
                values.put("sCceTersaryLat",cceInfoObj.getsCceTersaryLat());
                values.put("sCceTersaryLong",cceInfoObj.getsCceTersaryLong());
                values.put("sCceTersaryVillage",cceInfoObj.getsCceTersaryVillage());

                db.insert("trn_CCENotification", null, values);
            } else {
                int updateRows = db.update("trn_CCENotification", values, "Notification_TRNo" + "=? ", new String[]{"" + cceInfoObj.getNotificationTRNo()});
                Log.e("updateRows", updateRows + " ");
            }
        }
        // All rows of the list commit together. The method returns true whatever was inserted or
        // updated.
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }


    // Updates the changed fields of one CCE notification
    public boolean updateAssignedCceKhasraList(CceInfo obj) {

        // This only updates. A Notification_TRNo with no stored row changes nothing, and the
        // method still returns true. It writes the CCE_Part1_Done_On and CCE_Part2_Done_On
        // columns, not the Uploaded_On columns that insertAssignedCceKhasraList fills.
        SQLiteDatabase db = this.getWritableDatabase();
        Gson gson = new Gson();
        String jsonObj = gson.toJson(obj);
        Log.e("obj", jsonObj);
        db.beginTransaction();
        ContentValues values = new ContentValues();
        // This sets Notification_TRNo to the same text it is matched on in the update, so the key
        // of the row stays the same.
        values.put("Notification_TRNo", "" + obj.getNotificationTRNo());
        values.put("Notification_No", obj.getNotificationNo());
        values.put("Notification_Season", obj.getNotificationSeason());

        values.put("SrNo", obj.getSrNo());
        values.put("Udated_Village_Code", obj.getUdatedVillageCode());
        values.put("Updated_Khasra_No", obj.getUpdatedKhasraNo());
        values.put("UserType", obj.getUserType());
        values.put("Wet_Weight_KG", obj.getWetWeightKG());
        values.put("Dryweight_KG", obj.getDryweightKG());
        values.put("User_Signature", obj.getUserSignature());
        values.put("Inspector_Signature", obj.getInspectorSignature());
        values.put("ApprovalStatus", obj.getApprovalStatus());
        values.put("ApprovalUserName", obj.getApprovalUserName());
        values.put("ApprovedOn", obj.getApprovedOn());
        values.put("IMEI_No", obj.getIMEINo());
        values.put("UserIP", obj.getUserIP());
        values.put("UserMobileNo", obj.getUserMobileNo());

        values.put("dataObjectPart1", obj.getDataObjectPart1());
        values.put("dataObjectPart2", obj.getDataObjectPart2());
        values.put("CCE_Location_Latd_AtField", obj.getCCELocationLatdAtField());
        values.put("CCE_Location_Longt_AtField", obj.getCCELocationLongtAtField());

        values.put("CCE_Notification_Unit_Type",obj.getCCENotificationUnitType());

        values.put("PartType", obj.getPartType());
        values.put("CCE_Part1_Done_On", obj.getCCEPart1DoneOn());
        values.put("CCE_Part2_Done_On", obj.getCCEPart2DoneOn());
        values.put("CCE_Status", obj.getCCEStatus());
        values.put("Random_No", obj.getRandomNo());
        values.put("Khana_No", obj.getKhanaNo());


        // The result is logged but not returned, so callers cannot tell whether the update matched
        // a row.
        int res = db.update("trn_CCENotification", values, "Notification_TRNo" + " =? ", new String[]{"" + obj.getNotificationTRNo()});

        Log.e("updateRows", res + " ");

        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }

}
