package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.dhaaranaadhikaar.dto.InputString;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;
import brivotia.revenue.app.pmkisan.activity.dto.ActualBenificiaryItem;
import brivotia.revenue.app.pmkisan.dto.PatwariVerificationRequest;

/**
 * Local SQLite store for PM-KISAN top-up verification, RCMS Dharan Adhikar cases, crop records and
 * plot numbers. Every method opens its own database handle and binds values as query arguments.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public boolean insertActualBenificiary(List<ActualBenificiaryItem> mList) {
        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        // One transaction wraps the whole list, so the rows are committed together in one write.
        // An empty list commits nothing and still returns true.
        db.beginTransaction();
        for (ActualBenificiaryItem item : mList) {
            ContentValues values = new ContentValues();
            values.put("BasraNumber", item.getBasraNumber());
            values.put("AadharHasValue", item.getAadharHasValue());
            values.put("Area", item.getArea());
            values.put("AreaUnit", item.getAreaUnit());
            values.put("Bank_AccountNo", item.getBankAccountNo());
            values.put("Bank_IFSC", item.getBankIFSC());
            values.put("BlockCode", item.getBlockCode());
            values.put("DistrictCode", item.getDistrictCode());
            values.put("Farmer_Category", item.getFarmerCategory());
            values.put("Farmer_Name", item.getFarmerName());
            values.put("Father_Name", item.getFatherName());
            values.put("Gender", item.getGender());
            values.put("KhasraNumbers", item.getKhasraNumbers());
            values.put("Khasra_DragNo", item.getKhasraDragNo());
            values.put("MobileNo", item.getMobileNo());
            values.put("Ownership_Single_Joint", item.getOwnershipSingleJoint());
            values.put("PMKISAN_Id", item.getpMKISANId());
            values.put("Share", item.getShare());
            values.put("StateCode", item.getStateCode());
            values.put("Sub_district_Code", item.getSubDistrictCode());
            values.put("Survey_KhataNo", item.getSurveyKhataNo());
            values.put("TotalKhasraArea", item.getTotalKhasraArea());
            values.put("ULB_Code", item.getULBCode());
            values.put("UqMask", item.getUqMask());
            values.put("VerifyStatus", item.getVerifyStatus());
            values.put("VillageCode", item.getVillageCode());
            values.put("Ward_Code", item.getWardCode());
            // insert returns -1 for a row that fails. That value is only logged, the loop carries
            // on, the transaction is still marked successful and the method returns true.
            id = db.insert("TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA", null, values);
            Log.e("------", "insertActualBenificiary: " + id);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }
    /**
     * Rows keep the caller's UploadedOn. If it is null, the row counts as verified-only until
     * updateUploadedOn stamps it.
     */
    public boolean insertPmKisanTrnData(List<PatwariVerificationRequest> mList) {
        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (PatwariVerificationRequest request : mList) {
            ContentValues values = new ContentValues();
            values.put("VerifyOn", request.getVerifyOn());
            values.put("FarmerPhoto", request.getFarmerPhoto());
            values.put("VerifyByPatwariUserName", request.getVerifyByPatwariUserName());
            values.put("Verify_Long", request.getVerifyLong());
            values.put("PMKISAN_Id", request.getPMKISANId());
            values.put("Verify_Lat", request.getVerifyLat());
            values.put("FarmerMobile", request.getFarmerMobile());
            values.put("Patwari_isRecommended", request.getPatwariIsRecommended());
            values.put("Patwari_RejectRemark", request.getPatwariRejectRemark());
            values.put("Is_verified", request.getIs_verified());
            values.put("UploadedOn", request.getUploadedOn());
            id = db.insert("TBL_PM_KISAN_TRN_DATA", null, values);
            Log.e("------", "insertActualBenificiary: " + id);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Same as insertPmKisanTrnData except for UploadedOn. Because UploadedOn is set, server rows
     * fall into the uploaded count rather than the verified-only count.
     */
    public boolean insertPmKisanTrnDataFromServer(List<PatwariVerificationRequest> mList) {
        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (PatwariVerificationRequest request : mList) {
            ContentValues values = new ContentValues();
            values.put("VerifyOn", request.getVerifyOn());
            values.put("FarmerPhoto", request.getFarmerPhoto());
            values.put("VerifyByPatwariUserName", request.getVerifyByPatwariUserName());
            values.put("Verify_Long", request.getVerifyLong());
            values.put("PMKISAN_Id", request.getPMKISANId());
            values.put("Verify_Lat", request.getVerifyLat());
            values.put("FarmerMobile", request.getFarmerMobile());
            values.put("Patwari_isRecommended", request.getPatwariIsRecommended());
            values.put("Patwari_RejectRemark", request.getPatwariRejectRemark());
            values.put("Is_verified", request.getIs_verified());
            // records from the server count as uploaded at their verification time
            values.put("UploadedOn", request.getVerifyOn());
            id = db.insert("TBL_PM_KISAN_TRN_DATA", null, values);
            Log.e("------", "insertActualBenificiary: " + id);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Removes every verification row for each id given. The try wraps the whole loop, so an
     * SQLException stops at that id and skips the rest. The result is true in all cases.
     */
    public boolean deletePmKisanUploadedRecord(List<PatwariVerificationRequest> upResponse) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            for (PatwariVerificationRequest response : upResponse) {
                db.execSQL("delete from TBL_PM_KISAN_TRN_DATA where PMKISAN_Id = ? ",
                        new Object[]{response.getPMKISANId()});
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return true;
    }


    public Integer deletePmKisanActualBenificiary(String VillageCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears only the beneficiary table for the village; verification rows for those ids stay.
        // Returns the number of rows deleted.
        return db.delete("TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA",
                "VillageCode = ? ",
                new String[]{VillageCode});
    }

    public long getPmKisanTopupBeneficiaryVerifyAndUplodedCount(String villagecode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts beneficiaries in the village with at least one verification row whose UploadedOn
        // is set. The condition on b.UploadedOn drops the rows the left join fills with nulls, so
        // beneficiaries with no verification row never count. DISTINCT counts an id once even if
        // it has several uploaded rows: two uploaded rows for one id give 1.
        long count = DatabaseUtils.longForQuery(db, "select COUNT( distinct a.PMKISAN_Id" +
                ") from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA a" +
                " left outer join TBL_PM_KISAN_TRN_DATA b" +
                " on a.PMKISAN_Id = b.PMKISAN_Id" +
                " where VillageCode = ?" +
                "  and b.UploadedOn is not null", new String[]{villagecode});
        Log.e("TAG", "getPmKisanTopupBeneficiaryVerifyAndUplodedCount: " + count);
        return count;
    }

    public long getPmKisanTopupBeneficiaryTotal(String villagecode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // If a beneficiary was inserted twice for the village it still counts once, because of
        // DISTINCT.
        long count = DatabaseUtils.longForQuery(db, "SELECT COUNT(distinct PMKISAN_Id" +
                ")  from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA" +
                " where VillageCode = ?", new String[]{villagecode});
        Log.e("TAG", "getPmKisanTopupBeneficiaryTotal: " + count);
        return count;
    }

    public long getPmKisanTopupBeneficiaryVerifyOnlyCount(String villagecode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts beneficiaries with a verification row that is verified but not yet uploaded. An
        // id with one uploaded row and one pending row counts here and also in the uploaded count,
        // so the two counts can add up to more than the total.
        long count = DatabaseUtils.longForQuery(db, "select COUNT( distinct a.PMKISAN_Id" +
                ")  from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA a" +
                " left outer join TBL_PM_KISAN_TRN_DATA b" +
                " on a.PMKISAN_Id = b.PMKISAN_Id" +
                " where VillageCode = ?" +
                " and b.VerifyOn is not null and b.UploadedOn is null", new String[]{villagecode});
        Log.e("TAG", "getPmKisanTopupBeneficiaryVerifyOnlyCount: " + count);
        return count;
    }


    public ArrayList<ActualBenificiaryItem> getPmKisanTopupBeneficiary(String VillageCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ActualBenificiaryItem> mList = new ArrayList<>();
        // The left join keeps beneficiaries with no verification row; their UploadedOn and
        // VerifyOn come back null. SQLite sorts nulls first in ascending order, so rows not yet
        // uploaded come before uploaded ones, each group ordered by farmer name. DISTINCT only
        // merges identical rows. A beneficiary with two verification rows that differ in dates
        // appears twice.
        String selectQuery = "select  distinct TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA.*,TBL_PM_KISAN_TRN_DATA.UploadedOn," +
                "TBL_PM_KISAN_TRN_DATA.VerifyOn" +
                " from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA" +
                " left join TBL_PM_KISAN_TRN_DATA" +
                " on TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA.PMKISAN_Id = TBL_PM_KISAN_TRN_DATA.PMKISAN_Id" +
                " where VillageCode = ? " +
                "order by UploadedOn, Farmer_Name";
        // String.valueOf turns a null village code into the text "null". The query then matches no
        // village instead of throwing.
        Cursor mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(VillageCode)});
        if (mCursor.moveToFirst()) {
            do {
                ActualBenificiaryItem item = new ActualBenificiaryItem();
                item.setBasraNumber(mCursor.getString(mCursor.getColumnIndex("BasraNumber")));
                item.setAadharHasValue(mCursor.getString(mCursor.getColumnIndex("AadharHasValue")));
                item.setArea(mCursor.getString(mCursor.getColumnIndex("Area")));
                item.setAreaUnit(mCursor.getString(mCursor.getColumnIndex("AreaUnit")));
                item.setBankAccountNo(mCursor.getString(mCursor.getColumnIndex("Bank_AccountNo")));
                item.setBankIFSC(mCursor.getString(mCursor.getColumnIndex("Bank_IFSC")));
                item.setBlockCode(mCursor.getString(mCursor.getColumnIndex("BlockCode")));
                item.setDistrictCode(mCursor.getString(mCursor.getColumnIndex("DistrictCode")));
                item.setFarmerCategory(mCursor.getString(mCursor.getColumnIndex("Farmer_Category")));
                item.setFarmerName(mCursor.getString(mCursor.getColumnIndex("Farmer_Name")));
                item.setFatherName(mCursor.getString(mCursor.getColumnIndex("Father_Name")));
                item.setGender(mCursor.getString(mCursor.getColumnIndex("Gender")));
                item.setKhasraNumbers(mCursor.getString(mCursor.getColumnIndex("KhasraNumbers")));
                item.setKhasraDragNo(mCursor.getString(mCursor.getColumnIndex("Khasra_DragNo")));
                item.setMobileNo(mCursor.getString(mCursor.getColumnIndex("MobileNo")));
                item.setOwnershipSingleJoint(mCursor.getString(mCursor.getColumnIndex("Ownership_Single_Joint")));
                item.setpMKISANId(mCursor.getString(mCursor.getColumnIndex("PMKISAN_Id")));
                item.setShare(mCursor.getString(mCursor.getColumnIndex("Share")));
                item.setStateCode(mCursor.getString(mCursor.getColumnIndex("StateCode")));
                item.setSubDistrictCode(mCursor.getString(mCursor.getColumnIndex("Sub_district_Code")));
                item.setSurveyKhataNo(mCursor.getString(mCursor.getColumnIndex("Survey_KhataNo")));
                item.setTotalKhasraArea(mCursor.getString(mCursor.getColumnIndex("TotalKhasraArea")));
                item.setULBCode(mCursor.getString(mCursor.getColumnIndex("ULB_Code")));
                item.setUqMask(mCursor.getString(mCursor.getColumnIndex("UqMask")));
                item.setVerifyStatus(mCursor.getString(mCursor.getColumnIndex("VerifyStatus")));
                item.setVillageCode(mCursor.getString(mCursor.getColumnIndex("VillageCode")));
                item.setWardCode(mCursor.getString(mCursor.getColumnIndex("Ward_Code")));
                item.setUploadedOn(mCursor.getString(mCursor.getColumnIndex("UploadedOn")));
                item.setVerifyOn(mCursor.getString(mCursor.getColumnIndex("VerifyOn")));
                mList.add(item);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return mList;
    }

    /**
     * Stamps every verification row of this id and returns how many changed, 0 when the id has no
     * row.
     */
    public int updateUploadedOn(String PMKISANID, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues data = new ContentValues();
        data.put("UploadedOn", date);
        int count = db.update("TBL_PM_KISAN_TRN_DATA", data, "PMKISAN_Id = ? ", new String[]{PMKISANID});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }


    /**
     * Returns the verification rows stored for one id, an empty list when none.
     */
    public ArrayList<PatwariVerificationRequest> getPmKisanTrnData(String PMKISAN_Id) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PatwariVerificationRequest> mList = new ArrayList<>();
        String selectQuery = "select * from TBL_PM_KISAN_TRN_DATA where PMKISAN_Id = ? ";
        Cursor mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(PMKISAN_Id)});
        PatwariVerificationRequest request = new PatwariVerificationRequest();
        if (mCursor.moveToFirst()) {
            do {
                request.setFarmerMobile(mCursor.getString(mCursor.getColumnIndex("FarmerMobile")));
                request.setFarmerPhoto(mCursor.getString(mCursor.getColumnIndex("FarmerPhoto")));
                request.setIs_verified(mCursor.getString(mCursor.getColumnIndex("Is_verified")));
                request.setPatwariIsRecommended(mCursor.getString(mCursor.getColumnIndex("Patwari_isRecommended")));
                request.setPatwariRejectRemark(mCursor.getString(mCursor.getColumnIndex("Patwari_RejectRemark")));
                request.setPMKISANId(mCursor.getString(mCursor.getColumnIndex("PMKISAN_Id")));
                request.setVerifyLat(mCursor.getString(mCursor.getColumnIndex("Verify_Lat")));
                request.setVerifyLong(mCursor.getString(mCursor.getColumnIndex("Verify_Long")));
                request.setVerifyOn(mCursor.getString(mCursor.getColumnIndex("VerifyOn")));
                request.setUploadedOn(mCursor.getString(mCursor.getColumnIndex("UploadedOn")));
                request.setVerifyByPatwariUserName(mCursor.getString(mCursor.getColumnIndex("VerifyByPatwariUserName")));
                mList.add(request);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return mList;
    }


    /**
     * The subquery picks one id with LIMIT 1 and no ORDER BY, so which duplicate is moved is up to
     * SQLite. When nothing matches, "id = NULL" updates no row, and the method returns true either
     * way.
     */
    public boolean updateKhasraInfoOfOldKhasra(String bhuCode, String oldKhasraNo, String newKhasraNo, String newKhasraArea, String khasraid, String uniqueCropID, String isUpload, String idDevided) {

        SQLiteDatabase db = this.getWritableDatabase();

        // only the first record of the old khasra is moved to the new one; areainhact is left as it is
        db.execSQL("UPDATE edit_crop_record  " +
                "SET fkhasarano = ? , " +
                "fkhasaraarea = ?" +
                "/*,areainhact = ?*/" +
                ", khasraid = ?" +
                ",unique_crop_id = ?" +
                ",  is_upload = ? " +
                ", extra_three = ?  " +
                "WHERE id = " +
                "(SELECT id  " +
                "from edit_crop_record  " +
                "where bhucode= ? " +
                "and fkhasarano = ? limit 1) ",
                new Object[]{newKhasraNo, newKhasraArea, khasraid, uniqueCropID, isUpload, idDevided,
                        bhuCode, oldKhasraNo});
        return true;
    }

    public boolean updateNewKhasraCropArea(String uniqueCropID, String newCropArea) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Sets the area on every crop row sharing this unique_crop_id.
        db.execSQL("UPDATE edit_crop_record  " +
                "SET areainhact = ? " +
                "where unique_crop_id = ? ",
                new Object[]{newCropArea, uniqueCropID});
        return true;
    }

    public void insertRCMSDharanAdhikar(List<ResponseMessageItem> dtolist) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (ResponseMessageItem item : dtolist) {

            // The whole item is stored as JSON in "data", and reads rebuild it from there. The
            // other columns only hold copies for lookup and display.
            String savedata = new Gson().toJson(item);
            ContentValues values = new ContentValues();
            values.put("applicationnumb", item.getApplicationnumb());
            values.put("name", item.getName());
            values.put("case_type", item.getCaseType());
            values.put("ApplicantAddress", item.getApplicantAddress());
            values.put("data", savedata);
            long id = db.insert("TBL_DharanAdhikar", null, values);
            Log.e("---", "TBL_DharanAdhikar: " + id);

        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public List<ResponseMessageItem> getRCMSDharanAdhikarData() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ResponseMessageItem> mList = new ArrayList<>();
        String selectQuery = "select * from TBL_DharanAdhikar";
        Cursor mCursor = db.rawQuery(selectQuery, null);
        if (mCursor.moveToFirst()) {
            do {
                String json = mCursor.getString(mCursor.getColumnIndex("data"));

                // Survey date and status live in their own columns, written by
                // updateRCMSDharanAdhikar. They override whatever the JSON holds.
                String surveyDate = mCursor.getString(mCursor.getColumnIndex("surveyDate"));
                String surveyStatus = mCursor.getString(mCursor.getColumnIndex("surveyStatus"));

                Gson gson = new Gson();
                ResponseMessageItem mItem = new ResponseMessageItem();
                try {
                    mItem = gson.fromJson(json, ResponseMessageItem.class);
                    try {
                        mItem.setSurveyDate(surveyDate);
                        mItem.setSurveyStatus(surveyStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                mList.add(mItem);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return mList;
    }


    /**
     * surveyStatus is kept both inside the JSON and as a column. Later status changes through
     * updateDharanAdhikar touch only the column.
     */
    public void insertDharanAdhikarOnServer(InputString dto) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String savedata = new Gson().toJson(dto);

        ContentValues values = new ContentValues();
        values.put("RCMS_applicationnumb", dto.getRCMSApplicationnumb());
        values.put("name", dto.getApplicantName());
        values.put("RCMS_Case_number", dto.getRCMSCaseNumber());
        values.put("ApplicantAddress", dto.getApplicantAddress());
        values.put("data", savedata);
        values.put("surveyStatus", dto.getSurveyStatus());

        long id = db.insert("TBL_DharanAdhikar_Inset", null, values);
        Log.e("---", "TBL_DharanAdhikar_Inset: " + id);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void updateDharanAdhikarOnServer(InputString dto) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String savedata = new Gson().toJson(dto);

        ContentValues values = new ContentValues();
        // Only the JSON is rewritten. The surveyDate and surveyStatus columns keep their old
        // values.
        values.put("data", savedata);

        // update returns the number of rows changed, 0 when the application number is not stored.
        long id = db.update("TBL_DharanAdhikar_Inset", values,
                "RCMS_applicationnumb = ? ", new String[]{dto.getRCMSApplicationnumb()});
        Log.e("---", "TBL_DharanAdhikar_Inset: " + id);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public InputString getDharanAdhikarByApplicationNum(String RCMS_applicationnumb) {

        SQLiteDatabase db = this.getReadableDatabase();
        Gson gson = new Gson();
        String selectQuery = "select * from TBL_DharanAdhikar_Inset" +
                " where RCMS_applicationnumb = ?";
        Cursor mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(RCMS_applicationnumb)});
        InputString mItem = null;
        // Only the first matching row is read. Returns null when the application number is not
        // found.
        if (mCursor.moveToNext()) {
            String json = mCursor.getString(mCursor.getColumnIndex("data"));
            mItem = gson.fromJson(json, InputString.class);
        }
        mCursor.close();
        return mItem;
    }

    /**
     * Writes the columns only, not the JSON in "data". getDharanAdhikarByApplicationNum, which
     * reads the JSON, does not see these values.
     */
    public int updateDharanAdhikar(String RCMS_applicationnumb, String date, String surveyStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues data = new ContentValues();
        data.put("surveyDate", date);
        data.put("surveyStatus", surveyStatus);
        int count = db.update("TBL_DharanAdhikar_Inset", data, "RCMS_applicationnumb = ? ", new String[]{RCMS_applicationnumb});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * Same as updateDharanAdhikar but on TBL_DharanAdhikar, keyed by applicationnumb. The values
     * written here are the ones getRCMSDharanAdhikarData lays over the JSON.
     */
    public int updateRCMSDharanAdhikar(String applicationnumb, String date, String surveyStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues data = new ContentValues();
        data.put("surveyDate", date);
        data.put("surveyStatus", surveyStatus);
        int count = db.update("TBL_DharanAdhikar", data, "applicationnumb = ? ", new String[]{applicationnumb});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }


    /*------------------------------------------------- update Plot No in ror rural, urban, swamitva and Plots -----------------------------------------------*/
    public int updatePlotNoInRorSwamitva(String villageCode, String ownerGuid, String  newPlotNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        int count = db.update("tbl_ror_data_enty_swamitva", data, "village_id = ? and ownerGuid = ? ", new String[]{villageCode, ownerGuid});
        return count;
    }

    /**
     * Same update as the swamitva one, on the urban record table.
     */
    public int updatePlotNoInRorUrban(String villageCode, String ownerGuid, String  newPlotNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        int count = db.update("tbl_ror_data_enty_urban", data, "village_id = ? and ownerGuid = ? ", new String[]{villageCode, ownerGuid});
        return count;
    }

    /**
     * Same update as the swamitva one, on the rural record table.
     */
    public int updatePlotNoInRorRural(String villageCode, String ownerGuid, String  newPlotNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        int count = db.update("tbl_ror_data_enty_rural", data, "village_id = ? and ownerGuid = ? ", new String[]{villageCode, ownerGuid});
        return count;
    }

    /**
     * Plots are keyed by village code and soi_uniq_id rather than owner. The new area goes into
     * soi_plot_area_ha unchanged, so it must already be in that column's unit.
     */
    public int updatePlotNoAndAreaInPlotTbl(String villageCode, String soi_uniq_id, String  newPlotNo, String newPlotArea){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        data.put("soi_plot_area_ha", newPlotArea);

        int count = db.update("Plots", data, "soi_village_lgd_code = ? and soi_uniq_id = ? ", new String[]{villageCode, soi_uniq_id});
        return count;
    }



}
