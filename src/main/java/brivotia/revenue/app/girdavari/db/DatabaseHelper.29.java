package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;

/**
 * Each method obtains the database from the helper and closes only its own cursor, never the
 * SQLiteDatabase. The helper keeps that connection open for the next call.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Always returns a CceInfo, never null. When no row matches, every field keeps its CceInfo
     * default, so callers cannot tell "not found" from the return value alone. Only the first
     * matching row is read.
     */
    public CceInfo getAssignedCceKhasra(String Notification_TRNo) {
        CceInfo cceInfo = new CceInfo();
        String query = "select * from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ?";
        SQLiteDatabase db = getReadableDatabase();
        // String.valueOf turns a null key into the four-letter text "null", so a null argument
        // never reaches the binder; it matches only a row whose key is that literal text.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Notification_TRNo)});
        if (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
            // throws. Every name read here must exist in trn_CCENotification.
            cceInfo.setNotificationTRNo(cursor.getString(cursor.getColumnIndex("Notification_TRNo")));
            cceInfo.setNotificationNo(cursor.getString(cursor.getColumnIndex("Notification_No")));
            cceInfo.setCCEScheme(cursor.getString(cursor.getColumnIndex("CCEScheme")));
            cceInfo.setNotificationSeason(cursor.getString(cursor.getColumnIndex("Notification_Season")));
            cceInfo.setCCENotificationUnitType(cursor.getString(cursor.getColumnIndex("CCE_Notification_Unit_Type")));
            cceInfo.setDistrictCode(cursor.getString(cursor.getColumnIndex("District_Code")));
            cceInfo.setTehsilCode(cursor.getString(cursor.getColumnIndex("Tehsil_Code")));
            cceInfo.setRICode(cursor.getString(cursor.getColumnIndex("RI_Code")));
            cceInfo.setHalkaNumber(cursor.getString(cursor.getColumnIndex("Halka_Number")));
            cceInfo.setCropID(cursor.getString(cursor.getColumnIndex("CropID")));
            cceInfo.setIrrigationStatus(cursor.getString(cursor.getColumnIndex("IrrigationStatus")));
            cceInfo.setSrNo(cursor.getString(cursor.getColumnIndex("SrNo")));
            cceInfo.setRandomNo(cursor.getString(cursor.getColumnIndex("Random_No")));
            cceInfo.setKhanaNo(cursor.getString(cursor.getColumnIndex("Khana_No")));
            cceInfo.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
            cceInfo.setKhasraNo(cursor.getString(cursor.getColumnIndex("Khasra_No")));
            cceInfo.setUdatedVillageCode(cursor.getString(cursor.getColumnIndex("Udated_Village_Code")));
            cceInfo.setUpdatedKhasraNo(cursor.getString(cursor.getColumnIndex("Updated_Khasra_No")));
            cceInfo.setUpdationReason(cursor.getString(cursor.getColumnIndex("Updation_Reason")));
            cceInfo.setLinkedUserName(cursor.getString(cursor.getColumnIndex("LinkedUserName")));
            cceInfo.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
            cceInfo.setScheduleDtFrom(cursor.getString(cursor.getColumnIndex("ScheduleDtFrom")));
            cceInfo.setScheduleDtTo(cursor.getString(cursor.getColumnIndex("ScheduleDtTo")));
            cceInfo.setCCEPlannedDate(cursor.getString(cursor.getColumnIndex("CCE_Planned_Date")));
            cceInfo.setCCEStatus(cursor.getString(cursor.getColumnIndex("CCE_Status")));
            cceInfo.setCCEPart1DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Done_On")));
            cceInfo.setCCEPart1UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On")));
            cceInfo.setCCEPart2DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Done_On")));
            cceInfo.setCCEPart2UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On")));
            cceInfo.setWetWeightKG(cursor.getString(cursor.getColumnIndex("Wet_Weight_KG")));
            cceInfo.setDryweightKG(cursor.getString(cursor.getColumnIndex("Dryweight_KG")));
            cceInfo.setCCELocationLatdAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Latd_AtField")));
            cceInfo.setCCELocationLongtAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Longt_AtField")));
            cceInfo.setUserSignature(cursor.getString(cursor.getColumnIndex("User_Signature")));
            cceInfo.setInspectorSignature(cursor.getString(cursor.getColumnIndex("Inspector_Signature")));
            cceInfo.setApprovalStatus(cursor.getString(cursor.getColumnIndex("ApprovalStatus")));
            cceInfo.setApprovalUserName(cursor.getString(cursor.getColumnIndex("ApprovalUserName")));
            cceInfo.setApprovedOn(cursor.getString(cursor.getColumnIndex("ApprovedOn")));
            cceInfo.setIMEINo(cursor.getString(cursor.getColumnIndex("IMEI_No")));
            cceInfo.setUserIP(cursor.getString(cursor.getColumnIndex("UserIP")));
            cceInfo.setUserMobileNo(cursor.getString(cursor.getColumnIndex("UserMobileNo")));
            cceInfo.setVillNameH(cursor.getString(cursor.getColumnIndex("VillageName")));
            cceInfo.setCropNameH(cursor.getString(cursor.getColumnIndex("CropName")));
            cceInfo.setDataObjectPart1(cursor.getString(cursor.getColumnIndex("DataObjectPart1")));
            cceInfo.setDataObjectPart2(cursor.getString(cursor.getColumnIndex("DataObjectPart2")));
            cceInfo.setCropSowingArea(cursor.getString(cursor.getColumnIndex("CropSowingArea")));
            cceInfo.setLandownerName(cursor.getString(cursor.getColumnIndex("LandownerName")));
            // isSmartCCE, plotDropDown and the sCce primary, secondary and tersary fields are not
            // read here, so they stay at their CceInfo defaults on this path. Only
            // getAssignedCceKhasraList fills them.
            cceInfo.setPartType(cursor.getString(cursor.getColumnIndex("PartType")));

        }

        cursor.close();
        return cceInfo;
    }

    /**
     * Returns every notification row, sorted by Notification_TRNo, with an empty list for an empty
     * table. Sorting compares the stored values, so text keys sort as text: "10" comes before "9".
     */
    public ArrayList<CceInfo> getAssignedCceKhasraList() {
        ArrayList<CceInfo> cceInfoArrayList = new ArrayList<>();
        String query = "select * from " + "trn_CCENotification"
                + " order by " + "Notification_TRNo";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst is false on an empty result, which keeps the do/while from reading row -1.
        if (cursor.moveToFirst()) {
            do {
                CceInfo cceInfo = new CceInfo();

                cceInfo.setNotificationTRNo(cursor.getString(cursor.getColumnIndex("Notification_TRNo")));
                cceInfo.setNotificationNo(cursor.getString(cursor.getColumnIndex("Notification_No")));
                cceInfo.setCCEScheme(cursor.getString(cursor.getColumnIndex("CCEScheme")));
                cceInfo.setNotificationSeason(cursor.getString(cursor.getColumnIndex("Notification_Season")));
                cceInfo.setCCENotificationUnitType(cursor.getString(cursor.getColumnIndex("CCE_Notification_Unit_Type")));
                cceInfo.setDistrictCode(cursor.getString(cursor.getColumnIndex("District_Code")));
                cceInfo.setTehsilCode(cursor.getString(cursor.getColumnIndex("Tehsil_Code")));
                cceInfo.setRICode(cursor.getString(cursor.getColumnIndex("RI_Code")));
                cceInfo.setHalkaNumber(cursor.getString(cursor.getColumnIndex("Halka_Number")));
                cceInfo.setCropID(cursor.getString(cursor.getColumnIndex("CropID")));
                cceInfo.setIrrigationStatus(cursor.getString(cursor.getColumnIndex("IrrigationStatus")));
                cceInfo.setSrNo(cursor.getString(cursor.getColumnIndex("SrNo")));
                cceInfo.setRandomNo(cursor.getString(cursor.getColumnIndex("Random_No")));
                cceInfo.setKhanaNo(cursor.getString(cursor.getColumnIndex("Khana_No")));
                cceInfo.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
                cceInfo.setKhasraNo(cursor.getString(cursor.getColumnIndex("Khasra_No")));
                cceInfo.setUdatedVillageCode(cursor.getString(cursor.getColumnIndex("Udated_Village_Code")));
                cceInfo.setUpdatedKhasraNo(cursor.getString(cursor.getColumnIndex("Updated_Khasra_No")));
                cceInfo.setUpdationReason(cursor.getString(cursor.getColumnIndex("Updation_Reason")));
                cceInfo.setLinkedUserName(cursor.getString(cursor.getColumnIndex("LinkedUserName")));
                cceInfo.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
                cceInfo.setScheduleDtFrom(cursor.getString(cursor.getColumnIndex("ScheduleDtFrom")));
                cceInfo.setScheduleDtTo(cursor.getString(cursor.getColumnIndex("ScheduleDtTo")));
                cceInfo.setCCEPlannedDate(cursor.getString(cursor.getColumnIndex("CCE_Planned_Date")));
                cceInfo.setCCEStatus(cursor.getString(cursor.getColumnIndex("CCE_Status")));
                cceInfo.setCCEPart1DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Done_On")));
                cceInfo.setCCEPart1UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On")));
                cceInfo.setCCEPart2DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Done_On")));
                cceInfo.setCCEPart2UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On")));
                cceInfo.setWetWeightKG(cursor.getString(cursor.getColumnIndex("Wet_Weight_KG")));
                cceInfo.setDryweightKG(cursor.getString(cursor.getColumnIndex("Dryweight_KG")));
                cceInfo.setCCELocationLatdAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Latd_AtField")));
                cceInfo.setCCELocationLongtAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Longt_AtField")));
                cceInfo.setUserSignature(cursor.getString(cursor.getColumnIndex("User_Signature")));
                cceInfo.setInspectorSignature(cursor.getString(cursor.getColumnIndex("Inspector_Signature")));
                cceInfo.setApprovalStatus(cursor.getString(cursor.getColumnIndex("ApprovalStatus")));
                cceInfo.setApprovalUserName(cursor.getString(cursor.getColumnIndex("ApprovalUserName")));
                cceInfo.setApprovedOn(cursor.getString(cursor.getColumnIndex("ApprovedOn")));
                cceInfo.setIMEINo(cursor.getString(cursor.getColumnIndex("IMEI_No")));
                cceInfo.setUserIP(cursor.getString(cursor.getColumnIndex("UserIP")));
                cceInfo.setUserMobileNo(cursor.getString(cursor.getColumnIndex("UserMobileNo")));
                cceInfo.setDataObjectPart1(cursor.getString(cursor.getColumnIndex("DataObjectPart1")));
                cceInfo.setDataObjectPart2(cursor.getString(cursor.getColumnIndex("DataObjectPart2")));
                cceInfo.setVillNameH(cursor.getString(cursor.getColumnIndex("VillageName")));
                cceInfo.setCropNameH(cursor.getString(cursor.getColumnIndex("CropName")));
                cceInfo.setLandownerName(cursor.getString(cursor.getColumnIndex("LandownerName")));
                cceInfo.setCropSowingArea(cursor.getString(cursor.getColumnIndex("CropSowingArea")));
                cceInfo.setPartType(cursor.getString(cursor.getColumnIndex("PartType")));
                // These thirteen smart-CCE columns are read only in this method. A table without
                // them makes this call throw, even though the other readers still work.
                cceInfo.setIsSmartCCE(cursor.getString(cursor.getColumnIndex("isSmartCCE")));
                cceInfo.setPlotDropDown(cursor.getString(cursor.getColumnIndex("plotDropDown")));
                cceInfo.setsCcePrimaryKhasraNo(cursor.getString(cursor.getColumnIndex("sCcePrimaryKhasraNo")));
                cceInfo.setsCcePrimaryLat(cursor.getString(cursor.getColumnIndex("sCcePrimaryLat")));
                cceInfo.setsCcePrimaryLong(cursor.getString(cursor.getColumnIndex("sCcePrimaryLong")));
                cceInfo.setsCceSecondaryKhasraNo(cursor.getString(cursor.getColumnIndex("sCceSecondaryKhasraNo")));
                cceInfo.setsCceSecondaryLat(cursor.getString(cursor.getColumnIndex("sCceSecondaryLat")));
                cceInfo.setsCceSecondaryLong(cursor.getString(cursor.getColumnIndex("sCceSecondaryLong")));
                cceInfo.setsCceSecondaryVillage(cursor.getString(cursor.getColumnIndex("sCceSecondaryVillage")));
                cceInfo.setsCceTersaryKhasraNo(cursor.getString(cursor.getColumnIndex("sCceTersaryKhasraNo")));
                cceInfo.setsCceTersaryLat(cursor.getString(cursor.getColumnIndex("sCceTersaryLat")));
                cceInfo.setsCceTersaryLong(cursor.getString(cursor.getColumnIndex("sCceTersaryLong")));
                cceInfo.setsCceTersaryVillage(cursor.getString(cursor.getColumnIndex("sCceTersaryVillage")));
                cceInfoArrayList.add(cceInfo);
            } while (cursor.moveToNext());

        }
        cursor.close();

        return cceInfoArrayList;
    }

    /**
     * Same filter as getAssignedCceKhasra, but returns every matching row instead of the first.
     * The query has no order by, so the row order is whatever SQLite yields. The smart-CCE fields
     * are left unset.
     */
    public ArrayList<CceInfo> getAssignedCceKhasraListFromNofificationNo(String Notification_TRNo) {
        ArrayList<CceInfo> cceInfoArrayList = new ArrayList<>();
        String query = "select * from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ? ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Notification_TRNo)});

        if (cursor.moveToFirst()) {
            do {
                CceInfo cceInfo = new CceInfo();

                cceInfo.setNotificationTRNo(cursor.getString(cursor.getColumnIndex("Notification_TRNo")));
                cceInfo.setNotificationNo(cursor.getString(cursor.getColumnIndex("Notification_No")));
                cceInfo.setCCEScheme(cursor.getString(cursor.getColumnIndex("CCEScheme")));
                cceInfo.setNotificationSeason(cursor.getString(cursor.getColumnIndex("Notification_Season")));
                cceInfo.setCCENotificationUnitType(cursor.getString(cursor.getColumnIndex("CCE_Notification_Unit_Type")));
                cceInfo.setDistrictCode(cursor.getString(cursor.getColumnIndex("District_Code")));
                cceInfo.setTehsilCode(cursor.getString(cursor.getColumnIndex("Tehsil_Code")));
                cceInfo.setRICode(cursor.getString(cursor.getColumnIndex("RI_Code")));
                cceInfo.setHalkaNumber(cursor.getString(cursor.getColumnIndex("Halka_Number")));
                cceInfo.setCropID(cursor.getString(cursor.getColumnIndex("CropID")));
                cceInfo.setIrrigationStatus(cursor.getString(cursor.getColumnIndex("IrrigationStatus")));
                cceInfo.setSrNo(cursor.getString(cursor.getColumnIndex("SrNo")));
                cceInfo.setRandomNo(cursor.getString(cursor.getColumnIndex("Random_No")));
                cceInfo.setKhanaNo(cursor.getString(cursor.getColumnIndex("Khana_No")));
                cceInfo.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
                cceInfo.setKhasraNo(cursor.getString(cursor.getColumnIndex("Khasra_No")));
                cceInfo.setUdatedVillageCode(cursor.getString(cursor.getColumnIndex("Udated_Village_Code")));
                cceInfo.setUpdatedKhasraNo(cursor.getString(cursor.getColumnIndex("Updated_Khasra_No")));
                cceInfo.setUpdationReason(cursor.getString(cursor.getColumnIndex("Updation_Reason")));
                cceInfo.setLinkedUserName(cursor.getString(cursor.getColumnIndex("LinkedUserName")));
                cceInfo.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
                cceInfo.setScheduleDtFrom(cursor.getString(cursor.getColumnIndex("ScheduleDtFrom")));
                cceInfo.setScheduleDtTo(cursor.getString(cursor.getColumnIndex("ScheduleDtTo")));
                cceInfo.setCCEPlannedDate(cursor.getString(cursor.getColumnIndex("CCE_Planned_Date")));
                cceInfo.setCCEStatus(cursor.getString(cursor.getColumnIndex("CCE_Status")));
                cceInfo.setCCEPart1DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Done_On")));
                cceInfo.setCCEPart1UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On")));
                cceInfo.setCCEPart2DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Done_On")));
                cceInfo.setCCEPart2UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On")));
                cceInfo.setWetWeightKG(cursor.getString(cursor.getColumnIndex("Wet_Weight_KG")));
                cceInfo.setDryweightKG(cursor.getString(cursor.getColumnIndex("Dryweight_KG")));
                cceInfo.setCCELocationLatdAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Latd_AtField")));
                cceInfo.setCCELocationLongtAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Longt_AtField")));
                cceInfo.setUserSignature(cursor.getString(cursor.getColumnIndex("User_Signature")));
                cceInfo.setInspectorSignature(cursor.getString(cursor.getColumnIndex("Inspector_Signature")));
                cceInfo.setApprovalStatus(cursor.getString(cursor.getColumnIndex("ApprovalStatus")));
                cceInfo.setApprovalUserName(cursor.getString(cursor.getColumnIndex("ApprovalUserName")));
                cceInfo.setApprovedOn(cursor.getString(cursor.getColumnIndex("ApprovedOn")));
                cceInfo.setIMEINo(cursor.getString(cursor.getColumnIndex("IMEI_No")));
                cceInfo.setUserIP(cursor.getString(cursor.getColumnIndex("UserIP")));
                cceInfo.setUserMobileNo(cursor.getString(cursor.getColumnIndex("UserMobileNo")));
                cceInfo.setDataObjectPart1(cursor.getString(cursor.getColumnIndex("DataObjectPart1")));
                cceInfo.setDataObjectPart2(cursor.getString(cursor.getColumnIndex("DataObjectPart2")));
                cceInfo.setVillNameH(cursor.getString(cursor.getColumnIndex("VillageName")));
                cceInfo.setCropNameH(cursor.getString(cursor.getColumnIndex("CropName")));
                cceInfo.setLandownerName(cursor.getString(cursor.getColumnIndex("LandownerName")));
                cceInfo.setCropSowingArea(cursor.getString(cursor.getColumnIndex("CropSowingArea")));
                cceInfo.setPartType(cursor.getString(cursor.getColumnIndex("PartType")));
                cceInfoArrayList.add(cceInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return cceInfoArrayList;
    }

    /**
     * Stamps only CCE_Part1_Uploaded_On for one notification and leaves the other columns as they
     * are. Returns the count of rows changed, widened from int, so 0 means no row has that key.
     */
    public long updatePartOneUploadStatus(String notiTrNo, String date) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("CCE_Part1_Uploaded_On", date);
        return db.update("trn_CCENotification", cv, "Notification_TRNo = ? ",
                new String[]{notiTrNo});
    }

    /**
     * Part-two counterpart of updatePartOneUploadStatus: writes only CCE_Part2_Uploaded_On and
     * returns the changed-row count, 0 when the key is absent.
     */
    public long updatePartTwoUploadStatus(String notiTrNo, String date) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("CCE_Part2_Uploaded_On", date);
        return db.update("trn_CCENotification", cv, "Notification_TRNo = ? ",
                new String[]{notiTrNo});

    }


    /**
     * An empty string means no row has this key, while null means the row exists but its
     * CCE_Part1_Uploaded_On is NULL, because Cursor.getString returns null for a NULL column.
     * Callers that test only for "" will treat a NULL column as a set value.
     */
    public String getPartOneUploadStatus(String notiTrNo) {
        String date = "";

        String query = "select " + "CCE_Part1_Uploaded_On" + " from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ? ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(notiTrNo)});

        if (cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On"));
        }
        cursor.close();
        return date;
    }

    /**
     * Same contract as getPartOneUploadStatus: "" when the key is absent, null when the row exists
     * but CCE_Part2_Uploaded_On is NULL.
     */
    public String getPartTwoUploadStatus(String notiTrNo) {
        String date = "";

        String query = "select " + "CCE_Part2_Uploaded_On" + " from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ? ";
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(notiTrNo)});

        if (cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On"));
        }
        cursor.close();
        return date;
    }

    /**
     * All rows go in one transaction, so the batch is committed once instead of once per insert.
     * An empty list commits an empty transaction. The list itself must not be null, or the for
     * loop throws.
     */
    public void insertSamagraSwamitvaData(List<SamagraMemberByVillageResponse.Info> dtolist) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values;
        String dbTable = "tbl_samagra_data_swamitva";
        db.beginTransaction();
        for (SamagraMemberByVillageResponse.Info dto : dtolist) {
            values = new ContentValues();
            values.put("village_id", dto.getVillageID());
            values.put("name", dto.getName());
            values.put("ref", dto.getRef());
            values.put("gender", dto.getGender());
            values.put("father_spouse_name", dto.getFatherSpouseName());
            values.put("familyId", dto.getFamilyId());
            values.put("doB", dto.getDoB());
            values.put("samagraID", dto.getSamagraID());
            values.put("address", dto.getAddress());
            values.put("relation", dto.getRelation());
            values.put("cast_category", dto.getCast());
            // SQLiteDatabase.insert returns -1 on a failed row instead of throwing. A rejected row
            // is only logged, and the rest of the batch is still committed.
            long i = db.insert(dbTable, null, values);
            Log.e("---", "insertSamagraSwamitvaData: " + i);
        }
        // endTransaction commits only because this flag was set first. Without it, the whole batch
        // would be rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Same single-transaction batching as insertSamagraSwamitvaData. Insert results are not
     * checked, so a row SQLite rejects is skipped silently.
     */
    public void insertPropertySwamitvaData(List<PropertyByVillageResponse.Info> dtolist) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values;
        String dbTable = "tbl_property_ulb_swamitva";
        db.beginTransaction();
        for (PropertyByVillageResponse.Info dto : dtolist) {
            values = new ContentValues();
            values.put("F_HName", dto.getFHName());
            values.put("House_no", dto.getHouseNo());
            values.put("Mobile_No", dto.getMobileNo());
            values.put("Owner_Name", dto.getOwnerName());
            values.put("PSOBJECTKEY", dto.getPSOBJECTKEY());
            values.put("Property_ID", dto.getPropertyID());
            values.put("UID_No", dto.getUIDNo());
            values.put("ULB_Coloney", dto.getULBColoney());
            values.put("ULB_Name", dto.getULBName());
            values.put("ULB_Ward", dto.getULBWard());
            values.put("ULB_Zone", dto.getULBZone());
            values.put("Village_Code", dto.getVillageCode());
            values.put("Extra_1", dto.getExtra1());
            values.put("Extra_2", dto.getExtra2());
            // Extra_3 to Extra_5 are stored as empty strings, not NULL, so queries on them must
            // test for "" rather than IS NULL.
            values.put("Extra_3", "");
            values.put("Extra_4", "");
            values.put("Extra_5", "");
            db.insert(dbTable, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns true whenever the statement runs, including when no row has this ownerGuId, because
     * execSQL reports no affected-row count. false means only that SQLite raised an SQLException.
     */
    public boolean deleteRORDATA(String ownerGuId) {
        SQLiteDatabase db = getWritableDatabase();
        String deleteQuery = "DELETE FROM tbl_ror_data_enty_swamitva WHERE ownerGuId = ?";

        // Execute the delete query
        try {
            // A null ownerGuId is bound as SQL NULL, and "= NULL" is never true, so it deletes
            // nothing and still returns true.
            db.execSQL(deleteQuery, new String[]{ownerGuId});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Urban counterpart of deleteRORDATA on tbl_ror_data_enty_urban: true even when nothing
     * matched, false only on an SQLException.
     */
    public boolean deleteUrbanRORDATA(String ownerGuId) {
        SQLiteDatabase db = getWritableDatabase();
        String deleteQuery = "DELETE FROM tbl_ror_data_enty_urban WHERE ownerGuId = ?";

        // Execute the delete query
        try {
            db.execSQL(deleteQuery, new String[]{ownerGuId});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }


}
