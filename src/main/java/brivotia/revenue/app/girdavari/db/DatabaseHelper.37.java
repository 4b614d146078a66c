package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.cmbhuadhikar.model.Table1Item;
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_A;
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem;
import brivotia.revenue.app.cmkky.model.TableItem;
import brivotia.revenue.app.girdavari.dto.VillageDto;

/**
 * Local SQLite store shared by several modules: beneficiaries and installments, applicant masters
 * and girdawari tables. Every caller-supplied value is passed as a bound argument, never spliced
 * into the SQL text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public int getBeneficiaryCount(String bhuCode) {
        ArrayList<Integer> lst = new ArrayList<>();
        String str = "select count (*) AS 'beneficiaryCount' from tbl_beneficiary where bhucode = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null code into the text "null", so a null argument matches no
        // real village instead of throwing.
        Cursor cur = db.rawQuery(str, new String[]{String.valueOf(bhuCode)});

        int count = 0;

        // count(*) always yields exactly one row, so this reads 0 when the village has no
        // beneficiaries. The count comes back through getString and is parsed to an int.
        if (cur.moveToFirst())
            count = Integer.parseInt(cur.getString(cur.getColumnIndex("beneficiaryCount")));

        cur.close();
        return count;
    }

    public String getVerificationID(String villageID, String applicantId) {
        String str = "select verificationID from tbl_installment where villageCode = ? and applicantID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery(str, new String[]{String.valueOf(villageID), String.valueOf(applicantId)});

        TableItem tableItemVerificationStatus = new TableItem();

        String verificationID = "";

        // Only the first matching installment row is read. The empty string is returned when none
        // matches.
        if (cur.moveToFirst()) {
            verificationID = (cur.getString(cur.getColumnIndex("verificationID")));
        }
        cur.close();
        return verificationID;
    }

    // Returns the extraParam of the last unverified installment whose payment is not stopped
    public String getBeneficiaryStatus() {
        SQLiteDatabase db = this.getReadableDatabase();

        String ExtraParam = null;

        String str = "select ben.*," +
                "inst.installmentID, inst.verificationID," +
                "inst.verifyStatus," +
                "inst.extraParam " +
                "from tbl_beneficiary ben inner join " +
                "tbl_installment  inst on " +
                "ben.applicantID=inst.applicantID  where inst.verifyStatus = '0' and ben.stopPayment = '0' " +
                "order by inst.verifyStatus  ASC ";

        Cursor cur = db.rawQuery(str, null);

        // Each pass overwrites ExtraParam, so only the value from the last row the cursor yields
        // survives. Every row has verifyStatus '0', so the ORDER BY leaves that row order to
        // SQLite. Null is returned when nothing matches.
        if (cur.moveToFirst()) {
            do {
                ExtraParam = cur.getString(cur.getColumnIndex("extraParam"));
                Log.e("extraParam", ExtraParam + "");
            } while (cur.moveToNext());
        }
        cur.close();

        return ExtraParam;
    }



    /**
     * Returns beneficiaries of one village joined to their installment row for one installment.
     * filter must not be null, since equalsIgnoreCase is called on it. It picks one of six
     * queries: "", verified, unverified, uneligible, linked, notlinked, matched without regard to
     * case.
     */
    public ArrayList<BeneficiaryResponseItem> getBeneficiary(String bhuCode, String installmentID, String filter) {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<BeneficiaryResponseItem> beneficiaryServerResponse = new ArrayList<>();
        String str = null;

        Cursor cur = null;
        // With no filter every joined row is returned. Unverified rows come first, and within them
        // rows whose payment is not stopped.
        if (filter.equalsIgnoreCase("")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ?" +
                    " and inst.installmentid = ?" +
                    " order by inst.verifyStatus ASC, ben.stopPayment ASC ";


        }

        // Only installments already marked verified ('1'), the value updateInstallmentData writes.
        if (filter.equalsIgnoreCase("verified")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and inst.verifyStatus = '1' order by inst.verifyStatus  ASC ";

        }
        // Still to be verified, and payment not stopped.
        if (filter.equalsIgnoreCase("unverified")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and inst.verifyStatus = '0' and ben.stopPayment = '0' " +
                    "order by inst.verifyStatus  ASC ";
        }

        // Still unverified but with payment stopped. These rows are left out of the "unverified"
        // list above.
        if (filter.equalsIgnoreCase("uneligible")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and inst.verifyStatus = '0' and ben.stopPayment = '1' " +
                    "order by inst.verifyStatus  ASC ";
        }


        // Matches the exact text 'Ac Linked', the same text updateAdharLinkStatusCmkky writes.
        if (filter.equalsIgnoreCase("linked")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and ben.aadharLinkStatus = 'Ac Linked' " +
                    "order by inst.verifyStatus  ASC ";
        }
        // Matches the exact text 'Ac Not Linked'. Any other spelling in the column falls into
        // neither link filter.
        if (filter.equalsIgnoreCase("notlinked")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and ben.aadharLinkStatus = 'Ac Not Linked' " +
                    "order by inst.verifyStatus  ASC ";
        }

        // All six queries have the same two placeholders, filled in this order: village code, then
        // installment ID.
        cur = db.rawQuery(str, new String[]{String.valueOf(bhuCode), String.valueOf(installmentID)});

        // looping through all rows and adding to list
        if (cur.moveToFirst()) {
            do {

                // Each beneficiary gets its own TableItem carrying the installment columns from
                // the join.
                TableItem tableItem = new TableItem();
                BeneficiaryResponseItem beneficiaryResponseItemBeneficiaryResponseItem = new BeneficiaryResponseItem();
                beneficiaryResponseItemBeneficiaryResponseItem.setPMKisanID(cur.getString(cur.getColumnIndex("pMKisanID")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFamerNameHi(cur.getString(cur.getColumnIndex("famerNameHi")));
                beneficiaryResponseItemBeneficiaryResponseItem.setMaskeDid(cur.getInt(cur.getColumnIndex("maskeDid")));
                beneficiaryResponseItemBeneficiaryResponseItem.setBasraNumber(cur.getInt(cur.getColumnIndex("basraNumber")));
                beneficiaryResponseItemBeneficiaryResponseItem.setApplicantID(cur.getInt(cur.getColumnIndex("applicantID")));
                beneficiaryResponseItemBeneficiaryResponseItem.setMobileNo(cur.getString(cur.getColumnIndex("mobileNo")));
                beneficiaryResponseItemBeneficiaryResponseItem.setBankAccountNo(cur.getString(cur.getColumnIndex("bankAccountNo")));
                beneficiaryResponseItemBeneficiaryResponseItem.setGender(cur.getString(cur.getColumnIndex("gender")));
                beneficiaryResponseItemBeneficiaryResponseItem.setTotalKhasraArea(cur.getDouble(cur.getColumnIndex("totalKhasraArea")));
                beneficiaryResponseItemBeneficiaryResponseItem.setArea(cur.getDouble(cur.getColumnIndex("area")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFamerNameHi(cur.getString(cur.getColumnIndex("famerNameHi")));
                beneficiaryResponseItemBeneficiaryResponseItem.setKhasraNumbers(cur.getString(cur.getColumnIndex("khasraNumbers")));
                beneficiaryResponseItemBeneficiaryResponseItem.setBankIFSCCode(cur.getString(cur.getColumnIndex("bankIFSCCode")));
                beneficiaryResponseItemBeneficiaryResponseItem.setUniqueReferenceNo(cur.getString(cur.getColumnIndex("uniqueReferenceNo")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFatherName(cur.getString(cur.getColumnIndex("fatherName")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFamerNameEn(cur.getString(cur.getColumnIndex("famerNameEn")));
                beneficiaryResponseItemBeneficiaryResponseItem.setShare(cur.getString(cur.getColumnIndex("share")));
                beneficiaryResponseItemBeneficiaryResponseItem.setAadharLinkStatus(cur.getString(cur.getColumnIndex("aadharLinkStatus")));
                // stopPayment is stored as a number, and any value above zero reads as true.
                beneficiaryResponseItemBeneficiaryResponseItem.setStopPayment(cur.getInt(cur.getColumnIndex("stopPayment")) > 0 ? true : false);
                beneficiaryResponseItemBeneficiaryResponseItem.setStopPaymentReason(cur.getString(cur.getColumnIndex("stopPaymentReason")));
                beneficiaryResponseItemBeneficiaryResponseItem.setStopPaymentEffectFrom(cur.getString(cur.getColumnIndex("stopPaymentEffectFrom")));
                beneficiaryResponseItemBeneficiaryResponseItem.setMaskeDid(cur.getInt(cur.getColumnIndex("maskeDid")));
                beneficiaryResponseItemBeneficiaryResponseItem.setIdHash(cur.getString(cur.getColumnIndex("idHash")));
                // Appending "" turns a null bhucode into the text "null", so the item never holds
                // null here. Later updates bind this value as the village code.
                beneficiaryResponseItemBeneficiaryResponseItem.setBhucode(cur.getString(cur.getColumnIndex("bhucode")) + "");
                tableItem.setInstallmentID(cur.getInt(cur.getColumnIndex("installmentID")));
                tableItem.setVerificationID(cur.getInt(cur.getColumnIndex("verificationID")));
                // verifyStatus is read the same way: 1 is verified, 0 is not.
                tableItem.setVerifyStatus(cur.getInt(cur.getColumnIndex("verifyStatus")) > 0 ? true : false);
                tableItem.setExtraParam(cur.getString(cur.getColumnIndex("extraParam")));
                tableItem.setPatwariUpdatedOn(cur.getString(cur.getColumnIndex("patwariUpdatedOn")));
                tableItem.setFarmerPhotoServer(cur.getString(cur.getColumnIndex("farmerPhotoServer")));
                tableItem.setLatitude(cur.getDouble((cur.getColumnIndex("latitude"))));
                tableItem.setLongitude(cur.getDouble((cur.getColumnIndex("longitude"))));
                beneficiaryResponseItemBeneficiaryResponseItem.setTable(tableItem);
                beneficiaryServerResponse.add(beneficiaryResponseItemBeneficiaryResponseItem);
            } while (cur.moveToNext());
        }
        cur.close();
        return beneficiaryServerResponse;
    }

    public void deleteBeneficiary(String villageCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes only beneficiary rows. The village's installment rows stay until
        // deleteInstallment is called.
        db.execSQL("delete from tbl_beneficiary where bhucode = ? ", new Object[]{String.valueOf(villageCode)});
    }

    public void deleteBeneficiaryAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_beneficiary");
    }
    public void deleteInstallment(String villageCode, Integer installmentID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Both values are bound as text, e.g. installment 3 is passed as "3".
        db.execSQL("delete from tbl_installment where villageCode = ? and installmentID = ? ",
                new Object[]{String.valueOf(villageCode), String.valueOf(installmentID)});
    }

    public void deleteInstallmentAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_installment");
    }

    /**
     * Empties all three girdawari tables for every village; nothing is filtered.
     */
    public void deleteAllgirdawariData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_cd_ncd");
        db.execSQL("delete from tbl_marster_land_record");
        db.execSQL("delete from tbl_cd_ncd_kisangir");
    }



    // Marks the installment as verified and stores the verification details
    public int updateInstallmentData(BeneficiaryResponseItem beneficiaryResponseItem,
                                     String latitude,
                                     String longitude,
                                     String patwariUpdatedOn,
                                     String mobileNo,
                                     String installmentNo,
                                     String loginUserName,
                                     String encodedFilePath) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The single update runs in its own transaction, committed right after.
        db.beginTransaction();

        int count = 0;
        ContentValues contentValues = new ContentValues();
        // '1' is the value the "verified" filter and getFilledInstallmentData treat as verified.
        // forwardedBy is reset to empty on each verification.
        contentValues.put("verifyStatus", "1");
        contentValues.put("forwardedBy", "");
        contentValues.put("latitude", latitude);
        contentValues.put("longitude", longitude);
        contentValues.put("patwariUpdatedOn", patwariUpdatedOn);
        contentValues.put("farmerPhoto", encodedFilePath);
        // verificationOn is given the same timestamp as patwariUpdatedOn.
        contentValues.put("verificationOn", patwariUpdatedOn);
        contentValues.put("verificationBy", loginUserName);
        contentValues.put("farmerMobile", mobileNo);
        // The row is found by village, applicant and verification ID taken from the item. The
        // return value is the number of rows changed, 0 when none matched.
        String where = "villageCode = ?  and applicantID = ? and verificationID = ? ";
        count = db.update("tbl_installment", contentValues, where,
                new String[]{beneficiaryResponseItem.getBhucode(), beneficiaryResponseItem.getApplicantID() + "", beneficiaryResponseItem.getTable().getVerificationID() + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * Returns null when no installment row matches all three keys. Otherwise the fields come from
     * the first match.
     */
    public TableItem getFilledInstallmentData(String verificationID, String villageCode, String installmentID) {
        TableItem item = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String str = "select * from tbl_installment where verificationID = ?" +
                " and villageCode = ?" +
                " and installmentID = ? ";
        Cursor cur = db.rawQuery(str, new String[]{String.valueOf(verificationID), String.valueOf(villageCode),
                String.valueOf(installmentID)});

        if (cur.moveToFirst()) {
            item = new TableItem();
            item.setFarmerPhoto(cur.getString(cur.getColumnIndex("farmerPhoto")));
            item.setLatitude((cur.getDouble(cur.getColumnIndex("latitude"))));
            item.setLongitude((cur.getDouble(cur.getColumnIndex("longitude"))));
            item.setVerificationOn(cur.getString(cur.getColumnIndex("verificationOn")));
            item.setFarmerMobile(cur.getString(cur.getColumnIndex("farmerMobile")));
            item.setExtraParam(cur.getString((cur.getColumnIndex("extraParam"))));
            // Any verifyStatus above zero is reported as verified.
            item.setVerifyStatus(cur.getInt(cur.getColumnIndex("verifyStatus")) > 0 ? true : false);
        }
        cur.close();
        return item;
    }

    /**
     * Sets extraParam to "Y" on the matching installment rows. That field is what
     * getBeneficiaryStatus and the beneficiary list report back. Returns the number of rows
     * changed.
     */
    public int updateUploadStatusOfFarmerCmkky(String villageCode, String verificationID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("extraParam", "Y");
        String where = "villageCode = ?  and verificationID = ? ";
        count = db.update("tbl_installment", contentValues, where,
                new String[]{villageCode, verificationID + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * Writes 'Ac Linked', which moves the row from the "notlinked" to the "linked" filter of
     * getBeneficiary. Returns the number of rows changed.
     */
    public int updateAdharLinkStatusCmkky(String PMKisanId, String villageCode)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("aadharLinkStatus", "Ac Linked");
        String where = "bhucode = ?  and pMKisanID = ? ";
        count = db.update("tbl_beneficiary", contentValues, where,
                new String[]{villageCode, PMKisanId + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * All rows go in one transaction. The returned id is only that of the last insert: 0 for an
     * empty list, -1 if that last insert failed.
     */
    public long insertApplicantDetail(ArrayList<Table1Item> tbl1) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id = 0;
        db.beginTransaction();
        for (Table1Item tbl : tbl1) {
            {
                ContentValues values = new ContentValues();
                values.put("Applicant_ID", tbl.getApplicantID());
                values.put("Village_LGD_Code", tbl.getVillageLGDCode());
                values.put("Adr_last4dgt", tbl.getAdrLast4dgt());
                values.put("Samgra_ID", tbl.getSamgraID());
                values.put("Applicant_Name", tbl.getApplicantName());
                values.put("Father_Husband_Wife_Name", tbl.getFatherHusbandWifeName());
                values.put("Applicant_Relation", tbl.getApplicantRelation());
                values.put("Applicant_DOB", tbl.getApplicantDOB());
                values.put("Gender", tbl.getGender());
                values.put("Caste", tbl.getCaste());
                values.put("Address_CurrentResidence", tbl.getAddressCurrentResidence());
                values.put("Mobile_Number", tbl.getMobileNumber());
                values.put("Living_Husband_Wife", tbl.getLivingHusbandWife());
                values.put("Living_HW_SamgraID", tbl.getLivingHWSamgraID());
                values.put("Living_Husband_Wife_Name", tbl.getLivingHusbandWifeName());
                values.put("Living_HW_MobileNo", tbl.getLivingHWMobileNo());
                values.put("isApplicant_hashouse", tbl.isApplicantHashouse());
                values.put("isApplicant_hasmorthn5acre", tbl.isApplicantHasmorthn5acre());
                values.put("isApplicant_pdsslip", tbl.isApplicantPdsslip());
                values.put("isApplicant_mem_incmtaxpay", tbl.isApplicantMemIncmtaxpay());
                values.put("isApplicant_mem_goveService", tbl.isApplicantMemGoveService());
                values.put("isApplicant_hasvotid", tbl.isApplicantHasvotid());
                values.put("CurrentStatus", tbl.getCurrentStatus());
                values.put("url", tbl.getUrl());

                // Each insert overwrites id, so ids of earlier rows are not kept.
                id = db.insert("tbl_bhuvillage_master", null, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return id;
    }

    /**
     * Same pattern as insertApplicantDetail: one transaction, returns the id of the last insert,
     * or 0 for an empty list.
     */
    public long insertApplicantPrarupG(ArrayList<TableItem_A> TableItem_A) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id = 0;
        db.beginTransaction();

        for (TableItem_A tblMasterPG : TableItem_A) {

            {
                ContentValues values = new ContentValues();
                values.put("Applicant_ID", tblMasterPG.getApplicantID());
                values.put("Applicant_Name", tblMasterPG.getApplicantName());
                values.put("Father_Husband_Wife_Name", tblMasterPG.getFatherHusbandWifeName());
                values.put("Applicant_Relation", tblMasterPG.getApplicantRelation());
                values.put("Applicant_DOB", tblMasterPG.getApplicantDOB());
                values.put("Gender", tblMasterPG.getGender());
                values.put("Caste", tblMasterPG.getCaste());
                values.put("Address_CurrentResidence", tblMasterPG.getAddressCurrentResidence());
                values.put("Mobile_Number", tblMasterPG.getMobileNumber());
                values.put("Living_HW_SamgraID", tblMasterPG.getLivingHWSamgraID());
                values.put("Living_Husband_Wife_Name", tblMasterPG.getLivingHusbandWifeName());
                values.put("Application_Date", tblMasterPG.getApplicationDate());
                values.put("CurrentStatus", tblMasterPG.getCurrentStatus());
                values.put("CaseID", tblMasterPG.getCaseID());
                values.put("Village_LGD_Code", tblMasterPG.getVillageLGDCode());
                // eMail_ID is written only when present, otherwise the column is left out of the
                // insert.
                if (tblMasterPG.getEMailID() != null) {
                    values.put("eMail_ID", tblMasterPG.getEMailID().toString());

                }
                // A non-null esat is taken to mean the plot details are filled. When it is set,
                // the other seven fields must be non-null too, since toString is called on each.
                if (tblMasterPG.getEsat() != null ) {
              values.put("esat", tblMasterPG.getEsat().toString());
                     values.put("west", tblMasterPG.getWest().toString());
                    values.put("north", tblMasterPG.getNorth().toString());
                    values.put("south", tblMasterPG.getSouth().toString());
                    values.put("blockNo", tblMasterPG.getBlockNo().toString());
                    values.put("plotNo", tblMasterPG.getPlotNo().toString());
                    values.put("area", tblMasterPG.getArea().toString());
                    values.put("status", tblMasterPG.getStatus().toString());

                }
                // extra1 and extra2 are always written as empty text.
                values.put("extra1", "");
                values.put("extra2", "");

                id = db.insert("tbl_prarupG_master", null, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return id;
    }

    public void insertPlotsSwamitvaData() {



    }



    /**
     * Sets CurrentStatus to 'Uploaded' along with the answers. The row then drops out of the
     * pending count in getVillageRecordForBhuAdhikar, which counts only 'Pending'. Returns the
     * number of rows changed.
     */
    public int updateApplicantDetail(String bhucode, String applicatnId, String question1, String question2, String question3, String question4, String question5, String question6, String question7) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("CurrentStatus", "Uploaded");
        contentValues.put("isApplicant_hashouse", question1);
        contentValues.put("isApplicant_hasmorthn5acre", question2);
        contentValues.put("isApplicant_pdsslip", question3);
        contentValues.put("isApplicant_mem_incmtaxpay", question4);
        contentValues.put("isApplicant_mem_goveService", question5);
        contentValues.put("isApplicant_hasvotid", question6);
        String where = "Village_LGD_Code = ?  and Applicant_ID = ? ";
        count = db.update("tbl_bhuvillage_master", contentValues, where,
                new String[]{bhucode, applicatnId + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }


    public void deleteAllApplicantRecord(String villageLgdCode) {
        // Clears all applicant rows of one village only.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_bhuvillage_master where Village_LGD_Code = ?",
                new Object[]{String.valueOf(villageLgdCode)});
    }

    /**
     * Saves the plot boundaries and marks the row 'Submitted'. The row is found by village and
     * applicant ID.
     */
    public int updateApplicantPG(String bhucode, String applicatnId, String esat,String west,String north,String south,String blockno,String plotno,String area) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("esat", esat);
        contentValues.put("west", west);
        contentValues.put("north", north);
        contentValues.put("south", south);
        contentValues.put("blockNo", blockno);
        contentValues.put("plotNo", plotno);
        contentValues.put("area", area);
        contentValues.put("status", "Submitted");
        String where = "Village_LGD_Code = ?  and Applicant_ID = ? ";
        count = db.update("tbl_prarupG_master", contentValues, where,
                new String[]{bhucode, applicatnId + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    public void deleteAllApplicantPGRecord(String villageLgdCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_prarupG_master where Village_LGD_Code = ?",
                new Object[]{String.valueOf(villageLgdCode)});
    }

    /**
     * Left joins keep villages that have no applicant rows. For them TotalApps and TotalPending
     * are null, and getString returns null. Example: a village with 3 applicants, 1 of them
     * 'Pending', gives "3" and "1".
     */
    public ArrayList<VillageDto> getVillageRecordForBhuAdhikar() {
        ArrayList<VillageDto> villageDtos = new ArrayList<>();
        String strQuery = "select  distinct  halkavillcode,villagecode,villagename  , TotalApps, TotalPending " +
                "from tbl_village_master  a" +
                " left join (select Village_LGD_Code, count(1) as TotalApps from  tbl_bhuvillage_master group by Village_LGD_Code)  b on " +
                "a.villagecode=b.Village_LGD_Code " +
                "left join (select Village_LGD_Code, count(1) as TotalPending from  tbl_bhuvillage_master where CurrentStatus='Pending' " +
                "group by Village_LGD_Code) c " +
                "on a.villagecode=c.Village_LGD_Code";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(strQuery, null);
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setTotalRecord(cursor.getString(cursor.getColumnIndex("TotalApps")));
                villageDto.setPendingRecord(cursor.getString(cursor.getColumnIndex("TotalPending")));
                villageDtos.add(villageDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return villageDtos;

    }

    /**
     * Returns the first matching source_ip. The empty string is returned when no row matches or
     * the query throws.
     */
    public String getRemarks(String strVillageCode, String strKhasraNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String source_ip = "";

        try {
            String q = "select  source_ip from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";

            Cursor cursor = db.rawQuery(q, new String[]{String.valueOf(strVillageCode), String.valueOf(strKhasraNumber)});
            if (cursor.moveToFirst()) {
                source_ip = cursor.getString(cursor.getColumnIndex("source_ip"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return source_ip;
    }
}
