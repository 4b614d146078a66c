package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem;
import brivotia.revenue.app.cmkky.model.TableItem;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.GeoInfoVillageRecords;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.ror_entry.dto.AttributesItem;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.rcms.prativedan.models.DataPrativedanRequest;
import brivotia.revenue.app.zayad.ZayadCropDto;

/**
 * Local SQLite store for the app's offline records: zayad crops, land records, map and satellite
 * data, cyber cases, beneficiaries and installments. Batch writes run inside one transaction each,
 * so the rows are committed together.
 */
public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * Any check_intent other than "upload", compared without regard to case, returns every crop of
     * the BhuCode. A null check_intent throws before the query runs.
     */
    public ArrayList<ZayadCropDto> getAddedZayadCrops(String bhucode, String check_intent) {
        SQLiteDatabase dbAdded = this.getReadableDatabase();
        ArrayList<ZayadCropDto> cropList = new ArrayList<>();
        ZayadCropDto model;
        Cursor c = null;

        // An empty InsertedOn marks a crop that has not been uploaded yet. insertZayadCrop writes
        // it empty, and updateZauadCropUploadStatus fills it.
        if (check_intent.equalsIgnoreCase("upload")) {
            // only crops that are not uploaded yet
            c = dbAdded.rawQuery("select * from tbl_zayad_crop where BhuCode = ? and InsertedOn = '' ",
                    new String[]{String.valueOf(bhucode)});

        } else {
            c = dbAdded.rawQuery("select * from tbl_zayad_crop where BhuCode = ? ",
                    new String[]{String.valueOf(bhucode)});

        }
        // No matching row leaves the list empty. A column missing from the table makes
        // getColumnIndex return -1, and the read then throws.
        if (c.moveToFirst()) {
            do {
                model = new ZayadCropDto();
                model.setDistCode(c.getString(c.getColumnIndex("DistCode")));
                model.setTehCode(c.getString(c.getColumnIndex("TehCode")));
                model.setRICircleCode(c.getString(c.getColumnIndex("RICircleCode")));
                model.setHalkaNumber(c.getString(c.getColumnIndex("HalkaNumber")));
                model.setBhuCode(c.getString(c.getColumnIndex("BhuCode")));
                model.setLandOwnerId(c.getString(c.getColumnIndex("LandOwnerId")));
                model.setLandOwnerName(c.getString(c.getColumnIndex("LandOwnerName")));
                model.setKhasraId(c.getString(c.getColumnIndex("KhasraId")));
                model.setKhasraNumber(c.getString(c.getColumnIndex("KhasraNumber")));
                model.setKhasraArea(c.getString(c.getColumnIndex("KhasraArea")));
                model.setP_MobileNo(c.getString(c.getColumnIndex("P_MobileNo")));
                model.setP_IMEINo(c.getString(c.getColumnIndex("P_IMEINo")));
                model.setCropTransId(c.getString(c.getColumnIndex("CropTransId")));
                model.setCropId(c.getString(c.getColumnIndex("CropId")));
                model.setCropName(c.getString(c.getColumnIndex("CropName")));
                model.setCropSowingArea(c.getString(c.getColumnIndex("CropSowingArea")));
                model.setIrrigationPattern(c.getString(c.getColumnIndex("IrrigationPattern")));
                model.setIntroduceBy(c.getString(c.getColumnIndex("IntroduceBy")));
                model.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
                model.setSourceIP(c.getString(c.getColumnIndex("SourceIP")));
                model.setInsertedOn(c.getString(c.getColumnIndex("InsertedOn")));
                cropList.add(model);
            } while (c.moveToNext());
        }
        c.close();
        return cropList;
    }

    // add crops
    public long insertZayadCrop(ZayadCropDto zayadCropDto) {
        // The single insert runs in its own transaction, so the commit happens at endTransaction
        // only after setTransactionSuccessful.
        SQLiteDatabase dbZayadInsert = this.getWritableDatabase();
        long id = 0;
        // Start Transaction
        dbZayadInsert.beginTransaction();
        ContentValues initialValues = new ContentValues();
        initialValues.put("DistCode", zayadCropDto.getDistCode());
        initialValues.put("TehCode", zayadCropDto.getTehCode());
        initialValues.put("RICircleCode", zayadCropDto.getRICircleCode());
        initialValues.put("HalkaNumber", zayadCropDto.getHalkaNumber());
        initialValues.put("BhuCode", zayadCropDto.getBhuCode());
        initialValues.put("LandOwnerId", zayadCropDto.getLandOwnerId());
        initialValues.put("LandOwnerName", zayadCropDto.getLandOwnerName());
        initialValues.put("KhasraNumber", zayadCropDto.getKhasraNumber());
        initialValues.put("KhasraId", zayadCropDto.getKhasraId());
        initialValues.put("KhasraArea", zayadCropDto.getKhasraArea());
        initialValues.put("P_MobileNo", zayadCropDto.getP_MobileNo());
        initialValues.put("P_IMEINo", zayadCropDto.getP_IMEINo());
        initialValues.put("CropTransId", zayadCropDto.getCropTransId());
        initialValues.put("CropId", zayadCropDto.getCropId());
        initialValues.put("CropName", zayadCropDto.getCropName());
        initialValues.put("CropSowingArea", zayadCropDto.getCropSowingArea());
        initialValues.put("IrrigationPattern", zayadCropDto.getIrrigationPattern());
        initialValues.put("IntroduceBy", zayadCropDto.getIntroduceBy());
        initialValues.put("AppVersion", zayadCropDto.getAppVersion());
        // Starting with an empty InsertedOn puts the new crop in the "upload" list of
        // getAddedZayadCrops.
        initialValues.put("InsertedOn", "");

        // insert returns the new row id, or -1 if the row could not be written. That value is
        // passed back to the caller unchanged.
        id = dbZayadInsert.insert("tbl_zayad_crop", null, initialValues);

        dbZayadInsert.setTransactionSuccessful();
        dbZayadInsert.endTransaction();

        return id;
    }

    /**
     * The update matches on BhuCode and KhasraNumber only. Every crop on that khasra gets the same
     * InsertedOn and drops out of the pending upload list. The return value is the number of rows
     * changed, and 0 means nothing matched.
     */
    public int updateZauadCropUploadStatus(String bhucode, String khasraNo, String insertedOn) {
        SQLiteDatabase dbUploadStatus = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("InsertedOn", insertedOn);
        return dbUploadStatus.update("tbl_zayad_crop", values, "BhuCode" + " = ? and " + "KhasraNumber" + "= ? ",
                new String[]{bhucode, khasraNo});
    }


    //delete already uploaded crop
    public void deleteZayadCrop(String bhucode, String khasraNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        // SQLite column names ignore case, so "bhucode" matches the BhuCode column. All crops of
        // the khasra are removed, not just one.
        db.execSQL("delete from tbl_zayad_crop where bhucode = ? and KhasraNumber = ? ",
                new Object[]{String.valueOf(bhucode), String.valueOf(khasraNo)});
    }

    // Table:   Master Change to Land Record
    public boolean insertLandRecord(List<LandRecordModel.KhasraInfo> khasraInfo) {
        SQLiteDatabase dbMasterLandRecord = this.getWritableDatabase();
        // The whole list is inserted in one transaction. An empty list commits nothing and still
        // returns true.
        dbMasterLandRecord.beginTransaction();

        for (LandRecordModel.KhasraInfo info : khasraInfo) {
            ContentValues values = new ContentValues();
            values.put("district_code", info.getDistrictcode());
            values.put("tehsil_code", info.getTehsilcode());
            values.put("ri_circle_code", info.getRicirclecode());
            values.put("halka_number", info.getHalkanumber());
            values.put("bhu_code", info.getBhucode());
            values.put("land_holder_id", info.getLandownnerid());
            values.put("land_holder_name", info.getLandownername());
            values.put("khasra_number", info.getKhasranumber());
            values.put("area", info.getAreainha());
            values.put("villrorcode", info.getVillcode());
            // This joins the khasra number and the area with '#'. For example, "12/1" and "0.405"
            // are stored as "12/1#0.405".
            values.put("khasra_and_area", info.getKhasranumber() + "#" + info.getAreainha());
            values.put("khasraid", info.getKhasraid());
            values.put("landtype", info.getLandtype());
            values.put("ownertype", info.getOwnertype());
            values.put("is_upload", info.getIsUpload());
            values.put("khasraorder", info.getKhasraorder());
            values.put("isgeotag", info.getIsgeotag());
            values.put("latitude", info.getLatitude());
            values.put("longitude", info.getLongitude());
            values.put("is_diverted", info.getISDIVERTED());

            values.put("RentAmt", info.getRentAmt());
            values.put("Column12Info", info.getColumn12Info());
            values.put("KHASRA_REVENUE", info.getKHASRAREVENUE());
            values.put("LAND_USETYPE", info.getLANDUSETYPE());
            values.put("NOYIYAT", info.getNOYIYAT());
            values.put("NOYIYAT_AREA", info.getNOYIYATAREA());
            values.put("PLOT_TYPE", info.getPLOTTYPE());

            values.put("ExtraOne", info.getFarthest_DistanceMeter());
            // ExtraTwo holds the khasra number used for geometry. updateGeoInfo finds rows by
            // matching this column together with bhu_code.
            values.put("ExtraTwo", info.getKhasraNumber_For_GEOM());

            // A failed insert returns -1 and is not checked. The method returns true either way.
            long insertLandRecordResult = dbMasterLandRecord.insert("tbl_marster_land_record", null, values);
        }
        dbMasterLandRecord.setTransactionSuccessful();
        dbMasterLandRecord.endTransaction();
        return true;
    }

    // Table:   Master land record update Geo Info
    public boolean updateGeoInfo(GeoInfoVillageRecords villageRecords) {
        SQLiteDatabase dbMasterLandRecord = this.getWritableDatabase();
        boolean flag = false;
        ContentValues values = null;
        List<GeoInfoVillageRecords.KhasraRecord> villageRecordsList = villageRecords.getKhasraList();
        int rowUpdated = 0;
        for (GeoInfoVillageRecords.KhasraRecord record : villageRecordsList) {
            String khasraNumber = record.getAttributes().getKhasraNumber();
            // The LGD code from the geo attributes is matched against bhu_code.
            String bhuCode = record.getAttributes().getLgdCode();
            List coordinatesArray = (List) record.getInfo().getCoordinatesValuesArray();

            // The converted array holds longitude at index 0 and latitude at index 1. That is why
            // the two values are stored in swapped order below.
            String coordinates[] = CoordinateConversionUtils.toStringLatLongArray(coordinatesArray);

            values = new ContentValues();
            values.put("latitude", coordinates[1]);
            values.put("longitude", coordinates[0]);


            // Each update commits on its own, because there is no transaction around the loop. An
            // empty khasra list runs no update and returns false.
            rowUpdated = dbMasterLandRecord.update("tbl_marster_land_record", values,

                    "bhu_code" + " = ? AND " + "ExtraTwo" + " = ?",
                    new String[]{bhuCode, khasraNumber});
        }

        // only the result of the last update decides the return value
        if (rowUpdated == 1) {
            flag = true;
        }
        return flag;
    }

    // map table functions
    // Table:   Map Record
    public ArrayList<AttributesItem> getMapRecord() {
        ArrayList<AttributesItem> mapRecord = new ArrayList<AttributesItem>();
        AttributesItem attributesItem;
        SQLiteDatabase dbMapData = this.getReadableDatabase();
        Cursor c = dbMapData.rawQuery("select * from tbl_mapdata_master", null);
        if (c.moveToFirst()) {
            do {
                attributesItem = new AttributesItem();

                attributesItem.setBhucode(c.getString(c.getColumnIndex("Bhucode")));
                // DistCode is stored as text and parsed back to an int here. A null or non-numeric
                // value throws NumberFormatException.
                attributesItem.setDistCode(Integer.parseInt(c.getString(c.getColumnIndex("DistCode"))));

                attributesItem.setDistNameH(c.getString(c.getColumnIndex("DistName_H")));
                attributesItem.setIsMapfileCreated(c.getString(c.getColumnIndex("Is_mapfile_Created")));
                attributesItem.setTehNameH(c.getString(c.getColumnIndex("TehName_H")));
                attributesItem.setUserId(c.getString(c.getColumnIndex("UserId")));
                attributesItem.setUserName(c.getString(c.getColumnIndex("UserName")));
                attributesItem.setVillNameE(c.getString(c.getColumnIndex("VillName_E")));
                attributesItem.setVillNameH(c.getString(c.getColumnIndex("VillName_H")));
                attributesItem.setFilename(c.getString(c.getColumnIndex("filename")));
                attributesItem.setLastUpdatedOn(c.getString(c.getColumnIndex("last_updated_on")));
                attributesItem.setMappedFile(c.getString(c.getColumnIndex("mapped_file")));

                mapRecord.add(attributesItem);
            } while (c.moveToNext());
        }
        c.close();
        return mapRecord;
    }

    // Table:   update table Map Data
    public boolean updateStatusOfMap(String bhucode, String isUpload) {
        SQLiteDatabase dbMapDataUpdate = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_downloaded", isUpload);
        // The result is true whether or not any row had this Bhucode.
        dbMapDataUpdate.update("tbl_mapdata_master", values, "Bhucode" + " = ?",
                new String[]{bhucode});

        return true;
    }

    // Table:   Map Data
    public boolean insertMapRecord(List<AttributesItem> attributesItemList) {
        SQLiteDatabase dbMapDataInsert = this.getWritableDatabase();
        // Rows inserted here have no is_downloaded value. Only updateStatusOfMap sets that column.
        dbMapDataInsert.beginTransaction();
        for (AttributesItem item : attributesItemList) {
            ContentValues values = new ContentValues();
            values.put("Bhucode", item.getBhucode());
            values.put("DistCode", item.getDistCode());
            values.put("DistName_H", item.getDistNameH());
            values.put("Is_mapfile_Created", item.getIsMapfileCreated());
            values.put("TehName_H", item.getTehNameH());
            values.put("UserId", item.getUserId());
            values.put("UserName", item.getUserName());
            values.put("VillName_E", item.getVillNameE());
            values.put("VillName_H", item.getVillNameH());
            values.put("filename", item.getFilename());
            values.put("last_updated_on", item.getLastUpdatedOn());
            values.put("mapped_file", item.getMappedFile());
            // The unused extra columns are written as empty strings rather than left NULL.
            values.put("extra1", "");
            values.put("extra2", "");
            values.put("extra3", "");
            dbMapDataInsert.insert("tbl_mapdata_master", null, values);
        }
        dbMapDataInsert.setTransactionSuccessful();
        dbMapDataInsert.endTransaction();
        return true;
    }

    // satelite table functions
    // Table:   insert Satelite records
    public boolean insertSateliteRecord(List<AICropListItem> sateliteFileList) {
        SQLiteDatabase dbSatelliteData = this.getWritableDatabase();
        dbSatelliteData.beginTransaction();

        for (AICropListItem item : sateliteFileList) {
            ContentValues values = new ContentValues();
            values.put("Area", item.getArea());
            values.put("Confidense_Per", item.getConfidensePer());
            values.put("CropName", item.getCropName());
            values.put("KhasraNo", item.getKhasraNo());
            values.put("VillageCode", item.getVillageCode());
            // The generic extra columns carry the crop id in ExtraOne and the crop category in
            // ExtraTwo.
            values.put("ExtraOne", item.getCropId());
            values.put("ExtraTwo", item.getCropCategory());
            long result_id_satellite = dbSatelliteData.insert("tbl_land_satelite_record", null, values);
            // This logs the new row id for each record. A value of -1 marks a row that was not
            // inserted.
            Log.e("Satelite_record", String.valueOf(result_id_satellite));
        }
        dbSatelliteData.setTransactionSuccessful();
        dbSatelliteData.endTransaction();
        return true;
    }


    // cyber case table functions
    public boolean insertCybercaseRecord(DataPrativedanRequest dataPrativedanRequest) {
        SQLiteDatabase dbCyberCaseInsert = this.getWritableDatabase();
        dbCyberCaseInsert.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("Password", dataPrativedanRequest.getPassword());
        values.put("UserName", dataPrativedanRequest.getUserName());
        values.put("CyberCaseid", dataPrativedanRequest.getCyberCaseid());
        values.put("applicationnumb", dataPrativedanRequest.getApplicationnumb());
        values.put("ConditionField", dataPrativedanRequest.getConditionField());
        values.put("Field1", dataPrativedanRequest.getField1());
        values.put("Field2", dataPrativedanRequest.getField2());
        values.put("Field3", dataPrativedanRequest.getField3());
        values.put("Field4", dataPrativedanRequest.getField4());
        values.put("Field5", dataPrativedanRequest.getField5());
        values.put("Field6", dataPrativedanRequest.getField6());
        values.put("Field7", dataPrativedanRequest.getField7());
        values.put("Field8", dataPrativedanRequest.getField8());
        values.put("PatwariName", dataPrativedanRequest.getPatwariName());
        values.put("MobileNo", dataPrativedanRequest.getMobileNo());
        values.put("HalkaNo", dataPrativedanRequest.getHalkaNo());
        values.put("CityNameSectorNo", dataPrativedanRequest.getCityNameSectorNo());
        values.put("TehsilId", dataPrativedanRequest.getTehsilId());
        values.put("TehsilName", dataPrativedanRequest.getTehsilName());
        values.put("DistId", dataPrativedanRequest.getDistId());
        values.put("DistName", dataPrativedanRequest.getDistName());
        values.put("Latitude", dataPrativedanRequest.getLatitude());
        values.put("Longitude", dataPrativedanRequest.getLongitude());
        values.put("IPAddress", dataPrativedanRequest.getIPAddress());
        values.put("Base64_datafile", dataPrativedanRequest.getBase64Datafile());
        values.put("ExtraField1", "");
        values.put("ExtraField2", "");
        values.put("ExtraField3", "");
        values.put("ExtraField4", "");
        // The row id is not checked, so a failed insert still returns true.
        long insert_cybercase_result_id = dbCyberCaseInsert.insert("tbl_cybercase_master", null, values);
        dbCyberCaseInsert.setTransactionSuccessful();
        dbCyberCaseInsert.endTransaction();
        return true;
    }

    // read a value of a crop damage record by its guid
    public String getSelectedUnitOfCrop(String uniqCropID) {
        SQLiteDatabase dbSelectUnit = this.getReadableDatabase();
        String unit = "";
        Cursor c = dbSelectUnit.rawQuery("select surveydate from tbl_crop_damage_details where cropdamageguid = ? ",
                new String[]{String.valueOf(uniqCropID)});
        if (c.moveToFirst()) {
            unit = c.getString(c.getColumnIndex("cropdamageguid"));
        }
        c.close();
        return unit;
    }



    // beneficiary table functions
    public boolean insertBeneficiary(List<BeneficiaryResponseItem> mList) {
        SQLiteDatabase dbBeneficiary = this.getWritableDatabase();
        dbBeneficiary.beginTransaction();

        for (BeneficiaryResponseItem item : mList) {
            ContentValues values = new ContentValues();
            values.put("applicantID", item.getApplicantID());
            values.put("mobileNo", item.getMobileNo());
            values.put("pMKisanID", item.getPMKisanID());
            values.put("bankAccountNo", item.getBankAccountNo());
            // Appending "" turns a null value into the text "null" instead of a NULL column.
            values.put("basraNumber", item.getBasraNumber() + "");
            values.put("gender", item.getGender() + "");
            values.put("totalKhasraArea", item.getTotalKhasraArea());
            values.put("area", item.getArea());
            values.put("famerNameHi", item.getFamerNameHi());
            values.put("khasraNumbers", item.getKhasraNumbers() + "");
            values.put("bankIFSCCode", item.getBankIFSCCode());
            values.put("uniqueReferenceNo", item.getUniqueReferenceNo());
            values.put("fatherName", item.getFatherName() + "");
            values.put("famerNameEn", item.getFamerNameEn() + "");
            values.put("share", item.getShare() + "");
            values.put("aadharLinkStatus", item.getAadharLinkStatus() + "");
            values.put("stopPayment", item.getStopPayment());
            values.put("stopPaymentReason", item.getStopPaymentReason());
            values.put("stopPaymentEffectFrom", item.getStopPaymentEffectFrom());
            values.put("maskeDid", item.getMaskeDid() + "");
            values.put("idHash", item.getIdHash() + "");
            values.put("bhucode", item.getBhucode() + "");
            values.put("extraParam", "");

            long installmentList = dbBeneficiary.insert("tbl_beneficiary", null, values);
        }
        dbBeneficiary.setTransactionSuccessful();
        dbBeneficiary.endTransaction();

        return true;
    }

    //installment table functions
    public boolean insertInstallment(List<TableItem> mList) {
        SQLiteDatabase dbInstallment = this.getWritableDatabase();
        dbInstallment.beginTransaction();
        for (TableItem item : mList) {
            ContentValues values = new ContentValues();
            values.put("applicantID", item.getApplicantID());
            values.put("verifyStatus", item.getVerifyStatus());
            values.put("approverUpdatedOn", item.getApproverUpdatedOn() + "");
            values.put("isForwardedByTehsildar", item.isForwardedByTehsildar());
            values.put("isRecommendedByPatwari", item.isRecommendedByPatwari());
            values.put("forwardedBy", item.getForwardedBy());
            values.put("latitude", item.getLatitude());
            values.put("longitude", item.getLongitude());
            values.put("patwariUpdatedOn", item.getPatwariUpdatedOn());
            values.put("isSanctionOrderCreated", item.isSanctionOrderCreated());
            values.put("isApproved", item.isApproved());
            values.put("installmentID", item.getInstallmentID());
            values.put("farmerPhoto", item.getFarmerPhoto());
            values.put("verificationOn", item.getVerificationOn() + "");
            values.put("tehsildarUpdatedOn", item.getTehsildarUpdatedOn());
            values.put("villageCode", item.getVillageCode());
            values.put("verificationBy", item.getVerificationBy());
            values.put("farmerMobile", item.getFarmerMobile());
            values.put("verificationID", item.getVerificationID());
            // extraParam is "Y" only for an explicit true status. Both false and null give an
            // empty string.
            if (item.getVerifyStatus() != null && item.getVerifyStatus()) {
                values.put("extraParam", "Y");
            } else {
                values.put("extraParam", "");
            }
            values.put("farmerPhotoServer", item.getFarmerPhotoServer() + "");
            values.put("installmentNo", item.getInstallmentNo());
            values.put("financialYear", item.getFinancialYear());

            // The argument order here is villageCode first, then verificationID. It matches the
            // "villageCode = ? and verificationID = ?" clauses below, not the first lookup query,
            // which lists verificationID first.
            String[] recordArgs = new String[]{String.valueOf(item.getVillageCode()), String.valueOf(item.getVerificationID())};

            // A record counts as present when verificationID, villageCode and installmentID all
            // match. The updates below filter on villageCode and verificationID only, so they
            // reach every installment of that verification in the village.
            Cursor cursor = dbInstallment.rawQuery("select * from tbl_installment where verificationID = ? and villageCode = ? and installmentID = ? ",
                    new String[]{String.valueOf(item.getVerificationID()), String.valueOf(item.getVillageCode()), String.valueOf(item.getInstallmentID())});

            // existing record: take over the verification status sent by the server
            if (cursor.getCount() > 0) {
                Cursor sias_status_cursor = dbInstallment.rawQuery("select verifyStatus from tbl_installment where villageCode = ? and verificationID = ?", recordArgs);
                if (sias_status_cursor.moveToFirst()) {
                    String status = sias_status_cursor.getString(sias_status_cursor.getColumnIndex("verifyStatus"));
                    // A server status of true overwrites a local "0" or the text "null". A server
                    // status of false only overwrites the text "null".
                    if (item.getVerifyStatus() && (status.equals("0") || status.equals("null"))) {
                        dbInstallment.update("tbl_installment", values, "villageCode = ? and verificationID = ? ", recordArgs);
                    } else if (!item.getVerifyStatus() && status.equals("null")) {
                        dbInstallment.update("tbl_installment", values, "villageCode = ? and verificationID = ? ", recordArgs);
                    }
                }

                Cursor villageCode_cursor = dbInstallment.rawQuery("select villageCode from tbl_installment where villageCode = ? and verificationID = ? ", recordArgs);
                if (villageCode_cursor.moveToFirst()) {
                    String villageCode = villageCode_cursor.getString(villageCode_cursor.getColumnIndex("villageCode"));
                    if (!item.getVillageCode().equals(villageCode)) {
                        dbInstallment.execSQL("update tbl_installment set villageCode = ? where villageCode = ? and verificationID = ? ",
                                new Object[]{String.valueOf(item.getVillageCode()), String.valueOf(item.getVillageCode()), String.valueOf(item.getVerificationID())});
                    }
                }
            }

            // insert installment records
            if (cursor.getCount() <= 0) {
                // The insert result is not checked, so a failed row is skipped silently inside the
                // transaction.
                long installmentList = dbInstallment.insert("tbl_installment", null, values);
            }

            // existing record: keep extraParam in line with the server's verification status
            else {
                // This reads back extraParam after the status updates above, so it sees any value
                // those updates just wrote.
                Cursor cursorVillage = dbInstallment.rawQuery("select extraParam from tbl_installment where verificationID = ? and villageCode = ? ",
                        new String[]{String.valueOf(item.getVerificationID()), String.valueOf(item.getVillageCode())});
                 if (cursorVillage.moveToFirst()) {
                    String extraParam = cursorVillage.getString(cursorVillage.getColumnIndex("extraParam"));
                    if (item.getVerifyStatus() && extraParam == null || extraParam.equals("")) {
                        dbInstallment.update("tbl_installment", values, "villageCode = ? and verificationID = ? ", recordArgs);

                    } else if (!(item.getVerifyStatus() != null && item.getVerifyStatus()) && extraParam.equals("Y")) {
                        // A record the server no longer shows as verified loses its "Y" marker.
                        // The other columns are left as they are.
                        dbInstallment.execSQL("update tbl_installment set extraParam = '' where villageCode = ? and verificationID = ? ",
                                new Object[]{String.valueOf(item.getVillageCode()), String.valueOf(item.getVerificationID())});
                    }
                }

                cursor.close();
            }
        }
        // Everything from the loop is committed here as one unit.
        dbInstallment.setTransactionSuccessful();
        dbInstallment.endTransaction();

        return true;
    }

    // get distinct installmentNo values of the installment table
    public List<TableItem> getInstallmentData() {
        SQLiteDatabase dbInstallmentNo = this.getReadableDatabase();
        List<TableItem> items = new ArrayList<>();
        TableItem item = null;
        // There is no ORDER BY, so the installment numbers come back in whatever order SQLite
        // returns them. Each TableItem has only installmentNo set. A NULL installmentNo reads as
        // 0.
        Cursor c = dbInstallmentNo.rawQuery("select distinct installmentNo from tbl_installment ", null);
        if (c.moveToFirst()) {
            do {
                item = new TableItem();
                item.setInstallmentNo(c.getInt(c.getColumnIndex("installmentNo")));
                items.add(item);
            } while (c.moveToNext());
        }
        c.close();

        return items;
    }

    // count installment records of a village for an installment ID
    public int getInstallmentCount(String villageCode, String installmentID) {
        ArrayList<TableItem> verifiedInstallmentItem = new ArrayList<>();
        int verifiedInstallmentItemCount = 0;
        SQLiteDatabase dbInstallmentedVerified = this.getReadableDatabase();
        // The installmentID argument comes first, matching the order of the WHERE clause. count(*)
        // always returns exactly one row, so a village with no matching records gives 0.
        Cursor c1 = dbInstallmentedVerified.rawQuery("select count (*) AS 'installmentCount' from tbl_installment where installmentID = ? and villageCode = ?",
                new String[]{String.valueOf(installmentID), String.valueOf(villageCode)});
        if (c1.moveToFirst()) {
            verifiedInstallmentItemCount = Integer.parseInt(c1.getString(c1.getColumnIndex("installmentCount")));
        }
        c1.close();
        return verifiedInstallmentItemCount;
    }


}
