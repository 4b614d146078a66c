package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.FarmerDetail;

/**
 * Local SQLite access for crop damage surveys. Rows with isupload = 'No' are the ones still to be
 * sent. Every shown method opens the database through this helper and closes each cursor it makes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    //region table farmer_details_kshati
    public boolean updateFarmerDetailKshati(FarmerDetail dto) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("landownername", dto.getLandOwnerName());
        cv.put("landownernameeng", dto.getLandOwnerName_E());
        cv.put("fhname", dto.getFhName());
        cv.put("district", dto.getDistrict());
        cv.put("districtcode", dto.getDistrictcode());
        cv.put("bankname", dto.getBankName());
        cv.put("accountno", dto.getAccountNo());
        cv.put("ifsccode", dto.getIFSCCode());
        cv.put("branchplace", dto.getBranchPlace());
        cv.put("branchtype", dto.getBranchType());
        cv.put("mobileno", dto.getMobileNo());
        cv.put("shareinloss", dto.getShareInLoss());
        cv.put("iskhatedaar", dto.getIsKhatedaar());
        cv.put("isupload", dto.getIsUpload());


        // Rows added outside the master list carry an empty landowneriddept (see
        // getFarmerListOfKhateOtherThanMaster), so an empty id here updates every such row in
        // every khata. Those rows are reached one at a time through
        // updateFarmerDetailKshatiByFarmerGuid.
        db.update("tbl_farmer_details_kshati", cv, "landowneriddept = ? ",
                new String[]{dto.getLandOwnerIdDept()});

        // The result is always true, whether or not any row had a matching landowneriddept.
        return true;
    }

    public boolean updateFarmerDetailKshatiByFarmerGuid(FarmerDetail dto) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("landownername", dto.getLandOwnerName());
        cv.put("landownernameeng", dto.getLandOwnerName_E());
        cv.put("fhname", dto.getFhName());
        cv.put("district", dto.getDistrict());
        cv.put("districtcode", dto.getDistrictcode());
        cv.put("bankname", dto.getBankName());
        cv.put("accountno", dto.getAccountNo());
        cv.put("ifsccode", dto.getIFSCCode());
        cv.put("branchplace", dto.getBranchPlace());
        cv.put("branchtype", dto.getBranchType());
        cv.put("mobileno", dto.getMobileNo());
        cv.put("shareinloss", dto.getShareInLoss());
        cv.put("iskhatedaar", dto.getIsKhatedaar());
        cv.put("isupload", dto.getIsUpload());

        // Keyed by farmerguid, this reaches a single row even when its landowneriddept is empty.
        db.update("tbl_farmer_details_kshati", cv, "farmerguid = ? ",
                new String[]{dto.getFarmerGuid()});

        return true;
    }

    // farmerguids is a ready-made comma separated list for the "in" clause
    public boolean updateFarmerDetailKshatiStatus(String farmerguids, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The list is spliced into the SQL text as written, so each GUID must already be a quoted
        // literal, e.g. 'g1','g2'. Only status is bound. An empty list gives "in ()", which SQLite
        // accepts and which matches no row.
        db.execSQL("update tbl_farmer_details_kshati set isupload=? where farmerguid in (" + farmerguids + ")",
                new Object[]{String.valueOf(status)});
        return true;
    }

    public boolean insertFarmerDetailKshati(FarmerDetail dto) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The single insert runs in a transaction that is marked successful before it ends, so
        // endTransaction commits it. insert reports failure by returning -1 rather than throwing;
        // that value is not read.
        db.beginTransaction();

        ContentValues cv = new ContentValues();

        cv.put("bhucode", dto.getBhuCode());
        cv.put("landownerid", dto.getLandOwnerId());
        cv.put("landowneriddept", dto.getLandOwnerIdDept());
        cv.put("landownername", dto.getLandOwnerName());
        cv.put("landownernameeng", dto.getLandOwnerName_E());
        cv.put("fhname", dto.getFhName());
        cv.put("district", dto.getDistrict());
        cv.put("districtcode", dto.getDistrictcode());
        cv.put("bankname", dto.getBankName());
        cv.put("accountno", dto.getAccountNo());
        cv.put("ifsccode", dto.getIFSCCode());
        cv.put("branchplace", dto.getBranchPlace());
        cv.put("branchtype", dto.getBranchType());
        cv.put("mobileno", dto.getMobileNo());
        cv.put("shareinloss", dto.getShareInLoss());
        cv.put("iskhatedaar", dto.getIsKhatedaar());
        cv.put("farmerguid", dto.getFarmerGuid());
        cv.put("losssurveyguid", dto.getLossSurveyGuid());
        cv.put("isupload", dto.getIsUpload());

        db.insert("tbl_farmer_details_kshati", null, cv);

        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public ArrayList<FarmerDetail> getFarmerDetailsKshatiToUpload(String bhucode, String landOwnerId) {
        ArrayList<FarmerDetail> list = new ArrayList<>();
        FarmerDetail dto;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_farmer_details_kshati" +
                " where bhucode=?" +
                " and landownerid=?" +
                " and isupload = 'No'";

        // String.valueOf turns a null argument into the text "null", so a null code matches no row
        // instead of throwing.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(landOwnerId)});

        // getCount() guards moveToFirst(), so an empty result returns an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                dto = new FarmerDetail();
                dto.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
                dto.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
                dto.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
                dto.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                dto.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
                dto.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
                dto.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                dto.setDistrictcode(cursor.getString(cursor.getColumnIndex("districtcode")));
                dto.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                dto.setAccountNo(cursor.getString(cursor.getColumnIndex("accountno")));
                dto.setIFSCCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
                dto.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
                dto.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
                dto.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
                dto.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
                dto.setIsKhatedaar(cursor.getString(cursor.getColumnIndex("iskhatedaar")));
                dto.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
                dto.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
                // Here id is the row id of tbl_farmer_details_kshati.
                // getFarmerDetailOtherThanMaster matches farmerIndividualId against this same id.
                dto.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));

                list.add(dto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    //endregion table farmer_details_kshati

    // "current" reads the current season tables, anything else the old season tables
    public ArrayList<CropDamageDetail> getAddedAndAffectedCrop(String bhucode, String khasrano, String currentSeason) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDamageDetail> list = new ArrayList<>();
        Cursor cursor;

        // equalsIgnoreCase accepts "current" in any case; every other value, including "", reads
        // the old-season tables. A null season throws NullPointerException here.
        if (currentSeason.equalsIgnoreCase("current")) {
            cursor = db.rawQuery("select " +
                    "a.fkhasarano," +
                    "a.flandrecordid," +
                    "a.fname," +
                    "a.fkhasaraarea," +
                    "a.cropid," +
                    "a.cropname," +
                    "a.areainhact," +
                    "a.unique_crop_id," +
                    "b.damagearea," +
                    "b.damagepercent," +
                    "b.estimateddamageamt," +
                    "b.image1," +
                    "b.image2," +
                    "b.latitude," +
                    "b.longitude," +
                    "b.surveydate," +
                    "b.cropdamageguid," +
                    "b.losstype," +
                    "b.losssurveyguid," +
                    "b.isupload " +
                    "from tbl_cd_ncd a " +
                    "left join tbl_crop_damage_details b " +
                    "on a.unique_crop_id=b.cropdamageguid " +
                    "where a.bhucode=?" +
                    " and a.fkhasarano=?" +
                    " and a.crop_category <> '12 Number'",
                    new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
        } else {
            cursor = db.rawQuery("select " +
                    "a.fkhasarano," +
                    "a.flandrecordid," +
                    "a.fname," +
                    "a.fkhasaraarea," +
                    "a.cropid," +
                    "a.cropname," +
                    "a.areainhact," +
                    "a.unique_crop_id," +
                    "b.damagearea," +
                    "b.damagepercent," +
                    "b.estimateddamageamt," +
                    "b.image1," +
                    "b.image2," +
                    "b.latitude," +
                    "b.longitude," +
                    "b.surveydate," +
                    "b.cropdamageguid," +
                    "b.losstype," +
                    "b.losssurveyguid," +
                    "b.isupload " +
                    "from tbl_cd_ncd_old_season_crops a " +
                    "left join tbl_crop_damage_details_old_season b " +
                    "on a.unique_crop_id=b.cropdamageguid " +
                    "where a.bhucode=?" +
                    " and a.fkhasarano=?" +
                    " and a.crop_category <> '12 Number'",
                    new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
        }


        // moveToFirst() is false on an empty result, so no crop gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                CropDamageDetail cropDamageDetails = new CropDamageDetail();
                cropDamageDetails.setKhasraNumber(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                cropDamageDetails.setLandownerid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                cropDamageDetails.setLandownername(cursor.getString(cursor.getColumnIndex("fname")));
                cropDamageDetails.setTotalareakhasra(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                cropDamageDetails.setCropID(cursor.getString(cursor.getColumnIndex("cropid")));
                cropDamageDetails.setCropName(cursor.getString(cursor.getColumnIndex("cropname")));
                cropDamageDetails.setCropSownArea(cursor.getString(cursor.getColumnIndex("areainhact")));
                // unique_crop_id is the join key to b.cropdamageguid, so the guid is filled even
                // when the crop has no damage row.
                cropDamageDetails.setCropDamageGuid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                cropDamageDetails.setDamageArea(cursor.getString(cursor.getColumnIndex("damagearea")));
                cropDamageDetails.setDamagePercent(cursor.getString(cursor.getColumnIndex("damagepercent")));
                cropDamageDetails.setEstimatedDamageAmt(cursor.getString(cursor.getColumnIndex("estimateddamageamt")));
                cropDamageDetails.setImage1(cursor.getString(cursor.getColumnIndex("image1")));
                cropDamageDetails.setImage2(cursor.getString(cursor.getColumnIndex("image2")));
                cropDamageDetails.setLattitude(cursor.getString(cursor.getColumnIndex("latitude")));
                cropDamageDetails.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                cropDamageDetails.setSurveyDate(cursor.getString(cursor.getColumnIndex("surveydate")));
                cropDamageDetails.setIsUpload(cursor.getString(cursor.getColumnIndex("isupload")));
                cropDamageDetails.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
                cropDamageDetails.setLosstype(cursor.getString(cursor.getColumnIndex("losstype")));
                list.add(cropDamageDetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<CropDamageDetail> getDistinctDamagedKhate(String bhucode, String currentSeason) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDamageDetail> list = new ArrayList<>();
        Cursor cursor;
        if (currentSeason.equalsIgnoreCase("current")) {
            // At most 50 khasras are returned per call. Only rows still pending upload (isupload =
            // 'No') are included.
            cursor = db.rawQuery("select distinct khasrano " +
                    "from tbl_crop_damage_details " +
                    "where bhucode=? " +
                    "and isupload = 'No' limit 50", new String[]{String.valueOf(bhucode)});
        } else {
            cursor = db.rawQuery("select distinct khasrano " +
                    "from tbl_crop_damage_details_old_season " +
                    "where bhucode=? " +
                    "and isupload = 'No' limit 50", new String[]{String.valueOf(bhucode)});
        }

        if (cursor.moveToFirst()) {
            do {
                CropDamageDetail cropDamageDetails = new CropDamageDetail();
                cropDamageDetails.setBhuCode(bhucode);
                cropDamageDetails.setLandownerid(cursor.getString(cursor.getColumnIndex("khasrano")));
                list.add(cropDamageDetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<FarmerDetail> getFarmerListOfKhata(String bhucode, String landownerid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerDetail> list = new ArrayList<>();
        FarmerDetail farmer;

        // The left join keeps every individual of the khata. Those without a kshati row get null
        // shareinloss and farmerguid. An individual whose landowneriddept matches several kshati
        // rows appears once per match.
        Cursor cursor = db.rawQuery("select a.id," +
                        "a.bhucode," +
                        "a.fhname," +
                        "a.landownerid," +
                        "a.landowneriddept," +
                        "a.landownername," +
                        "b.shareinloss," +
                        "b.farmerguid " +
                        "from tbl_farmer_individuals a " +
                        "left join tbl_farmer_details_kshati b " +
                        "on a.landowneriddept=b.landowneriddept " +
                        "where a.bhucode=?" +
                        " and a.landownerid=?"
                , new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});

        if (cursor.moveToFirst()) {
            do {
                farmer = new FarmerDetail();
                farmer.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
                farmer.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
                farmer.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
                farmer.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
                farmer.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
                farmer.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                farmer.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
                farmer.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
                list.add(farmer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<FarmerDetail> getFarmerListOfKhateOtherThanMaster(String bhucode, String landownerid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerDetail> list = new ArrayList<>();
        FarmerDetail farmer;

        Cursor cursor = db.rawQuery("select * from tbl_farmer_details_kshati" +
                        " where bhucode=?" +
                        " and landownerid=?" +
                        " and landowneriddept=''"
                , new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});

        if (cursor.moveToFirst()) {
            do {
                farmer = new FarmerDetail();
                farmer.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
                farmer.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
                farmer.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
                farmer.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
                farmer.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
                farmer.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                farmer.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
                farmer.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
                list.add(farmer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Only the first matching row is read. The result is null when landowneriddept has no row.
     */
    public FarmerDetail getFarmerDetailKshati(String landowneriddept) {
        FarmerDetail farmerDetail = null;

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerDetail> list = new ArrayList<>();
        String selectQuery = "select * from tbl_farmer_details_kshati" +
                " where landowneriddept=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(landowneriddept)});
        if (cursor.moveToFirst()) {
            farmerDetail = new FarmerDetail();
            farmerDetail.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
            farmerDetail.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
            farmerDetail.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
            farmerDetail.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
            farmerDetail.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
            farmerDetail.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
            farmerDetail.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
            farmerDetail.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
            farmerDetail.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
            farmerDetail.setDistrictcode(cursor.getString(cursor.getColumnIndex("districtcode")));
            farmerDetail.setAccountNo(cursor.getString(cursor.getColumnIndex("accountno")));
            farmerDetail.setIFSCCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
            farmerDetail.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
            farmerDetail.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
            farmerDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
            farmerDetail.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
            farmerDetail.setIsKhatedaar(cursor.getString(cursor.getColumnIndex("iskhatedaar")));
            farmerDetail.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
            farmerDetail.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
            farmerDetail.setIsUpload(cursor.getString(cursor.getColumnIndex("isupload")));
        }
        cursor.close();
        return farmerDetail;
    }

    /**
     * This reads the master table tbl_farmer_individuals and fills only identity fields; bank,
     * share and upload fields stay unset.
     */
    public FarmerDetail getFarmerDetail(String landOwnerIdDept) {
        FarmerDetail farmerDetail = null;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_farmer_individuals where landowneriddept=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(landOwnerIdDept)});
        if (cursor.moveToFirst()) {
            farmerDetail = new FarmerDetail();
            farmerDetail.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
            farmerDetail.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
            farmerDetail.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
            farmerDetail.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
            farmerDetail.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
            farmerDetail.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
            farmerDetail.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
        }
        cursor.close();
        return farmerDetail;
    }

    /**
     * farmerIndividualId must be the kshati row id, as set by getFarmerListOfKhateOtherThanMaster.
     */
    public FarmerDetail getFarmerDetailOtherThanMaster(String bhuCode, String landOwnerId, int farmerIndividualId) {
        FarmerDetail farmerDetail = null;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_farmer_details_kshati" +
                " where bhucode=? " +
                "and landownerid=? " +
                "and id=" + farmerIndividualId;

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(landOwnerId)});
        if (cursor.moveToFirst()) {
            farmerDetail = new FarmerDetail();
            farmerDetail.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
            farmerDetail.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
            farmerDetail.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
            farmerDetail.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
            farmerDetail.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
            farmerDetail.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
            farmerDetail.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
            farmerDetail.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
            farmerDetail.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
            farmerDetail.setDistrictcode(cursor.getString(cursor.getColumnIndex("districtcode")));
            farmerDetail.setAccountNo(cursor.getString(cursor.getColumnIndex("accountno")));
            farmerDetail.setIFSCCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
            farmerDetail.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
            farmerDetail.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
            farmerDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
            farmerDetail.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
            farmerDetail.setIsKhatedaar(cursor.getString(cursor.getColumnIndex("iskhatedaar")));
            farmerDetail.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
            farmerDetail.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
            farmerDetail.setIsUpload(cursor.getString(cursor.getColumnIndex("isupload")));
        }
        cursor.close();
        return farmerDetail;
    }

    public int getAffectedKhasraCountOfVillage(String bhuCode) {
        int total = 0;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // This counts distinct (khasrano, landownerid) pairs, so a khasra shared by two khatas
        // counts twice. For example, rows (K1,L1), (K1,L1) and (K1,L2) give 2. count(*) always
        // returns one row, so the result is 0 for an unknown village.
        String selectQuery = "select count(*) as khasra_count from " +
                "(select distinct khasrano,landownerid from tbl_crop_damage_details" +
                " where bhucode=? group by khasrano,landownerid)";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        if (cursor.moveToFirst()) {
            // count() always yields one numeric row, so the parse sees digits such as "0" or "3".
            total = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khasra_count")));
        }
        cursor.close();
        return total;
    }

    public int getAffectedKhasraCountOfKhata(String bhuCode, String landOwnerId) {
        int total = 0;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // Within one khata each khasra number counts once however many crops it has. For example,
        // K1 with two crops and K2 with one give 2.
        String selectQuery = "select count(distinct khasrano) as khasra_count from tbl_crop_damage_details" +
                " where bhucode=? and landownerid=?";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(landOwnerId)});

        if (cursor.moveToFirst()) {
            total = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khasra_count")));
        }
        cursor.close();
        return total;
    }

    public String getAffectedTotalAreaOfVillage(String bhuCode) {
        String damageArea = "";
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // sum() over no matching rows is NULL, so this returns null rather than the "" default.
        // Only the current-season table is summed.
        String selectQuery = "select sum(damagearea) as total_damage_area from tbl_crop_damage_details" +
                " where bhucode=?";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        // sum() always returns one row, so this branch runs even when no damage is recorded.
        if (cursor.moveToFirst()) {
            damageArea = cursor.getString(cursor.getColumnIndex("total_damage_area"));
        }
        cursor.close();
        return damageArea;
    }

    public String getTotalAreaOfAffectedKhasraOfVillage(String bhuCode) {
        String totalArea = "";
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping by (landownerid, khasrano) counts each khasra's area once, not once per damaged
        // crop. For example, two crop rows on (L1, K1) with area 1.2 each add 1.2, not 2.4. If
        // those rows disagree, SQLite takes totalareakhasra from one row of the group.
        String selectQuery = "select sum(totalareakhasra) as total_area from " +
                "(select distinct landownerid, khasrano, totalareakhasra from tbl_crop_damage_details where bhucode=? group by landownerid, khasrano)";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        // With no damaged khasra in the village the sum is NULL and null is returned.
        if (cursor.moveToFirst()) {
            totalArea = cursor.getString(cursor.getColumnIndex("total_area"));
        }
        cursor.close();
        return totalArea;
    }

    public String getAffectedTotalAreaOfKhata(String bhuCode, String landOwnerId) {
        String damageArea = "";
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // As for the village total, no matching rows give null, not "". Only current-season damage
        // is summed.
        String selectQuery = "select sum(damagearea) as total_damage_area from tbl_crop_damage_details" +
                " where bhucode=? and landownerid=?";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(landOwnerId)});
        if (cursor.moveToFirst()) {
            damageArea = cursor.getString(cursor.getColumnIndex("total_damage_area"));
        }
        cursor.close();
        return damageArea;
    }

}
