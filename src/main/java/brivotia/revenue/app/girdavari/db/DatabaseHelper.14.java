package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.cmbhuadhikar.model.Table1Item;
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_A;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;

/**
 * Query and update methods for khasra, crop, village and prarup/bhu adhikar records
 * in the local SQLite store.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Returns one entry per khasra of the village that is in khasraIds, filtered by flag. A khasra
     * with a crop record is read from tbl_cd_ncd, and one without is read from
     * tbl_marster_land_record. khasraIds is a comma list as read by parseKhasraList. An empty or
     * null list yields "in()", which SQLite treats as matching nothing, so the result is empty.
     */
    public ArrayList<SavedCropDto> getAllAssignedKhasraDetailsByKhasraIds(String villageCode, String khasraIds, int flag, String searchKhasra) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList = new ArrayList<SavedCropDto>();
        String query = "";
        String[] queryArgs = null;
        String[] khasraArgs = parseKhasraList(khasraIds);
        String khasraPlaceholders = placeholders(khasraArgs.length);
        /*
         *  flag = 0 for all khasras (only without a search text)
         *  flag = 1 for khasras not uploaded
         *  flag = 2 for khasras whose crop record imeino contains T2
         *  flag = 3 for khasras whose crop record imeino contains T1
         * */
        switch (flag) {
            case 0:
                if (searchKhasra.equalsIgnoreCase("")) {
                    // The land record columns carry "mlr_" aliases because getColumnIndex matches
                    // by name. Without them, bhucode, khasraid and is_upload of both tables could
                    // not be told apart when the row is read below.
                    query = "select " +
                            "MLR.bhu_code as mlr_bhucode, " +
                            "MLR.land_holder_name as mlr_name, " +
                            "MLR.khasraid as mlr_khasraid, " +
                            "MLR.khasra_number as mlr_khasrano, " +
                            "MLR.area as mlr_area, " +
                            "MLR.is_upload as mlr_isupload, " +
                            "cdncd.bhucode, " +
                            "cdncd.fname, " +
                            "cdncd.khasraid, " +
                            "cdncd.fkhasarano, " +
                            "cdncd.fkhasaraarea, " +
                            "cdncd.is_upload, " +
                            "cdncd.areainhact, " +
                            "cdncd.imeino " +
                            "from tbl_marster_land_record as MLR  " +
                            "left join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                            "where MLR.bhu_code = ? and khasra_number in(" + khasraPlaceholders + ") " +
                            "group by MLR.khasra_number";
                    // The argument order must follow the order of "?" in the SQL: the village code
                    // first, then one argument per khasra.
                    queryArgs = buildArgs(villageCode, khasraArgs);
                }
                break;
            case 1:
                // flag 1 keeps only land records with is_upload = 'No'. The left join still
                // returns khasras that have no crop record, with every cdncd column null.
                if (searchKhasra.equalsIgnoreCase("")) {
                    query = "select" +
                            " MLR.bhu_code as mlr_bhucode," +
                            " MLR.land_holder_name as mlr_name," +
                            " MLR.khasraid as mlr_khasraid," +
                            " MLR.khasra_number as mlr_khasrano," +
                            " MLR.area as mlr_area," +
                            " MLR.is_upload as mlr_isupload," +
                            " cdncd.bhucode," +
                            " cdncd.fname," +
                            " cdncd.khasraid," +
                            " cdncd.fkhasarano," +
                            " cdncd.fkhasaraarea," +
                            " cdncd.is_upload," +
                            " cdncd.areainhact," +
                            " cdncd.imeino " +
                            "from tbl_marster_land_record as MLR  " +
                            "left join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                            "where MLR.bhu_code = ? and MLR.is_upload = 'No' and khasra_number in(" + khasraPlaceholders + ") " +
                            "group by MLR.khasra_number";
                    queryArgs = buildArgs(villageCode, khasraArgs);
                } else {
                    // With a search text, the filtered join is wrapped in a subquery so that the
                    // outer LIKE can use the alias mlr_khasrano. There is no group by here, so a
                    // khasra with several crop records appears once per record.
                    query = "select * from (select" +
                            " MLR.bhu_code as mlr_bhucode," +
                            " MLR.land_holder_name as mlr_name," +
                            " MLR.khasraid as mlr_khasraid," +
                            " MLR.khasra_number as mlr_khasrano," +
                            " MLR.area as mlr_area," +
                            " MLR.is_upload as mlr_isupload," +
                            " cdncd.bhucode," +
                            " cdncd.fname," +
                            " cdncd.khasraid," +
                            " cdncd.fkhasarano," +
                            " cdncd.fkhasaraarea," +
                            " cdncd.is_upload," +
                            " cdncd.areainhact," +
                            " cdncd.imeino " +
                            "from tbl_marster_land_record as MLR  " +
                            "left join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                            "where MLR.bhu_code = ? and MLR.is_upload = 'No' and khasra_number in(" + khasraPlaceholders + "))" +
                            " where mlr_khasrano like ?";
                    // The search is a prefix match. For example, "12" becomes "12%", which matches
                    // "12", "12/1" and "120". A "%" or "_" typed into the search also acts as a
                    // wildcard. SQLite LIKE ignores ASCII case.
                    queryArgs = buildArgs(villageCode, khasraArgs, searchKhasra + "%");
                }
                break;
            // flags 2 and 3 use an inner join, so only khasras that have a crop record whose
            // imeino contains the marker are returned. They ignore searchKhasra.
            case 2:
                query = "select" +
                        " MLR.bhu_code as mlr_bhucode," +
                        " MLR.land_holder_name as mlr_name," +
                        " MLR.khasraid as mlr_khasraid," +
                        " MLR.khasra_number as mlr_khasrano," +
                        " MLR.area as mlr_area," +
                        " MLR.is_upload as mlr_isupload," +
                        " cdncd.bhucode," +
                        " cdncd.fname," +
                        " cdncd.khasraid," +
                        " cdncd.fkhasarano," +
                        " cdncd.fkhasaraarea," +
                        " cdncd.is_upload," +
                        " cdncd.areainhact," +
                        " cdncd.imeino " +
                        "from tbl_marster_land_record as MLR  " +
                        "inner join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                        "where MLR.bhu_code = ? and cdncd.imeino like '%T2%' and khasra_number in(" + khasraPlaceholders + ") " +
                        "group by MLR.khasra_number";
                queryArgs = buildArgs(villageCode, khasraArgs);
                break;
            case 3:
                query = "select" +
                        " MLR.bhu_code as mlr_bhucode," +
                        " MLR.land_holder_name as mlr_name," +
                        " MLR.khasraid as mlr_khasraid," +
                        " MLR.khasra_number as mlr_khasrano," +
                        " MLR.area as mlr_area," +
                        " MLR.is_upload as mlr_isupload," +
                        " cdncd.bhucode," +
                        " cdncd.fname," +
                        " cdncd.khasraid," +
                        " cdncd.fkhasarano," +
                        " cdncd.fkhasaraarea," +
                        " cdncd.is_upload," +
                        " cdncd.areainhact," +
                        " cdncd.imeino " +
                        "from tbl_marster_land_record as MLR  " +
                        "inner join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                        "where MLR.bhu_code = ? and cdncd.imeino like '%T1%' and khasra_number in(" + khasraPlaceholders + ") " +
                        "group by MLR.khasra_number";
                queryArgs = buildArgs(villageCode, khasraArgs);
                break;
        }

        // SQLite caps the number of "?" parameters in one statement, so a very long khasra list
        // can make this call fail.
        Cursor cursor = database.rawQuery(query, queryArgs);
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                // fkhasaraarea comes from tbl_cd_ncd. It is null when the left join found no crop
                // record for the khasra, which is what selects the branch below.
                String areaInHact = cursor.getString(cursor.getColumnIndex("fkhasaraarea"));
                // rows without a crop record fall back to the land record columns
                if (areaInHact != null && !areaInHact.isEmpty()) {
                    savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                    savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                    savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                    savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                    savedCropDto.setIsRejected(cursor.getString(cursor.getColumnIndex("cdncd.imeino")));
                    savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                    savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                    savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                } else {
                    savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("mlr_bhucode")));
                    savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("mlr_name")));
                    savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("mlr_area")));
                    savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("mlr_khasrano")));
                    savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("mlr_khasraid")));
                    // A khasra with no crop record reports an area in hectare of "0.0". isRejected
                    // stays at the default of SavedCropDto.
                    savedCropDto.setAreainhact("0.0");
                    savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("mlr_isupload")));
                }
                savedCropDtoArrayList.add(savedCropDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedCropDtoArrayList;
    }

    /* return the crop records of the village whose khasra number is not in the given list */
    public ArrayList<SavedCropDto> getNotAssignedKhasraDetailsByKhasraIds(String villageCode, String notassignedkhasra) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList = new ArrayList<SavedCropDto>();
        String[] khasraArgs = parseKhasraList(notassignedkhasra);
        Cursor cursor = database.rawQuery("select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, areainhact from tbl_cd_ncd where bhucode = ? and fkhasarano not in (" + placeholders(khasraArgs.length) + ")", buildArgs(villageCode, khasraArgs));
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDtoArrayList.add(savedCropDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedCropDtoArrayList;
    }

    /**
     * Every field is trimmed before it is stored, so each getter must return a non-null value, or
     * a NullPointerException is thrown before anything is written. The result of insert is not
     * inspected, and the method returns true in every case where it returns.
     */
    public boolean insertCropRecord(CropDetailDto cropDetailDto) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("crop_id", cropDetailDto.getCropid().trim());
        contentValues.put("crop_name", cropDetailDto.getCropnameh().trim());
        contentValues.put("crop_season", cropDetailDto.getCropseason().trim());
        contentValues.put("crop_type", cropDetailDto.getCroptype().trim());
        contentValues.put("crop_pattern", cropDetailDto.getCroppattern().trim());
        contentValues.put("sowing_method", cropDetailDto.getSowingmethod().trim());
        contentValues.put("veriety", cropDetailDto.getCropveriety().trim());
        contentValues.put("cropcategory", cropDetailDto.getCropcategory().trim());
        contentValues.put("isareamandate", cropDetailDto.getIsareamandate().trim());
        contentValues.put("isrepeatinSeason", cropDetailDto.getIsrepeatinSeason().trim());
        contentValues.put("mixcropratio", cropDetailDto.getMixcropratio().trim());
        contentValues.put("croppurpose", cropDetailDto.getCroppurpose().trim());
        contentValues.put("iseuparbhav", cropDetailDto.getIseuparbhav().trim());
        contentValues.put("cropname_e", cropDetailDto.getCropname_e().trim());
        contentValues.put("cropname_rh", cropDetailDto.getCropname_rh().trim());
        sqLiteDatabase.insert("tbl_crop_master", null, contentValues);
        return true;
    }

    /**
     * A null download flag is stored as "No", so the village stays out of getDownloadedVillage
     * until the flag is set to "Yes".
     */
    public boolean insertVillageRecord(VillageDto villageDto) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("halkavillcode", villageDto.getHalkavillcode());
        contentValues.put("villagecode", villageDto.getVillagecode());
        contentValues.put("villagename", villageDto.getVillagename());
        if (villageDto.getIsdownloaded() == null) {
            contentValues.put("isdatadownloaded", "No");
        } else {
            contentValues.put("isdatadownloaded", villageDto.getIsdownloaded());
        }
        contentValues.put("halkaname", villageDto.getHalkaname());
        contentValues.put("assignedKhasras", villageDto.getAssignedKhasras());
        sqLiteDatabase.insert("tbl_village_master", null, contentValues);
        return true;
    }

    /**
     * Only assignedKhasras is written. Every row with the same villagecode is updated, and no row
     * is created if none matches.
     */
    public boolean updateVillageRecord(VillageDto villageDto) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("assignedKhasras", villageDto.getAssignedKhasras());
        String where = "villagecode = ? ";
        sqLiteDatabase.update("tbl_village_master", contentValues, where, new String[]{villageDto.getVillagecode()});
        return true;
    }

    /**
     * Applicant_ID, CaseID and south are read as integers, and the other columns as strings.
     */
    public ArrayList<TableItem_A> getPrarupGRecord(String villageLGDCode) {
        ArrayList<TableItem_A> prarupGList = new ArrayList<>();
        SQLiteDatabase dataBase = this.getReadableDatabase();
        String query = "select * from tbl_prarupG_master where Village_LGD_Code = ? ";
        Cursor cursor = dataBase.rawQuery(query, new String[]{villageLGDCode});
        if (cursor.moveToFirst()) {
            do {
                TableItem_A prarupItem = new TableItem_A();
                prarupItem.setApplicantID(cursor.getInt(cursor.getColumnIndex("Applicant_ID")));
                prarupItem.setApplicantName(cursor.getString(cursor.getColumnIndex("Applicant_Name")));
                prarupItem.setFatherHusbandWifeName(cursor.getString(cursor.getColumnIndex("Father_Husband_Wife_Name")));
                prarupItem.setApplicantRelation(cursor.getString(cursor.getColumnIndex("Applicant_Relation")));
                prarupItem.setApplicantDOB(cursor.getString(cursor.getColumnIndex("Applicant_DOB")));
                prarupItem.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                prarupItem.setCaste(cursor.getString(cursor.getColumnIndex("Caste")));
                prarupItem.setAddressCurrentResidence(cursor.getString(cursor.getColumnIndex("Address_CurrentResidence")));
                prarupItem.setMobileNumber(cursor.getString(cursor.getColumnIndex("Mobile_Number")));
                prarupItem.setEMailID(cursor.getString(cursor.getColumnIndex("eMail_ID")));
                prarupItem.setLivingHWSamgraID(cursor.getString(cursor.getColumnIndex("Living_HW_SamgraID")));
                prarupItem.setLivingHusbandWifeName(cursor.getString(cursor.getColumnIndex("Living_Husband_Wife_Name")));
                prarupItem.setApplicationDate(cursor.getString(cursor.getColumnIndex("Application_Date")));
                prarupItem.setCurrentStatus(cursor.getString(cursor.getColumnIndex("CurrentStatus")));
                prarupItem.setCaseID(cursor.getInt(cursor.getColumnIndex("CaseID")));
                prarupItem.setVillageLGDCode(cursor.getString(cursor.getColumnIndex("Village_LGD_Code")));
                prarupItem.setEsat(cursor.getString(cursor.getColumnIndex("esat")));
                prarupItem.setWest(cursor.getString(cursor.getColumnIndex("west")));
                prarupItem.setNorth(cursor.getString(cursor.getColumnIndex("north")));
                prarupItem.setSouth(cursor.getInt(cursor.getColumnIndex("south")));
                prarupItem.setBlockNo(cursor.getString(cursor.getColumnIndex("blockNo")));
                prarupItem.setPlotNo(cursor.getString(cursor.getColumnIndex("plotNo")));
                prarupItem.setArea(cursor.getString(cursor.getColumnIndex("area")));
                prarupItem.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                prarupGList.add(prarupItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return prarupGList;
    }

    public ArrayList<Table1Item> getBhuAdhikarVillageRecord(String villageLGDCode) {
        ArrayList<Table1Item> bhuAdhikarList = new ArrayList<>();
        SQLiteDatabase dataBase = this.getReadableDatabase();
        String query = "select * from tbl_bhuvillage_master where Village_LGD_Code = ? ";
        Cursor cursor = dataBase.rawQuery(query, new String[]{villageLGDCode});
        if (cursor.moveToFirst()) {
            do {
                Table1Item table1Item = new Table1Item();
                table1Item.setApplicantID(cursor.getInt(cursor.getColumnIndex("Applicant_ID")));
                table1Item.setVillageLGDCode(cursor.getString(cursor.getColumnIndex("Village_LGD_Code")));
                table1Item.setAdrLast4dgt(cursor.getString(cursor.getColumnIndex("Adr_last4dgt")));
                table1Item.setSamgraID(cursor.getString(cursor.getColumnIndex("Samgra_ID")));
                table1Item.setApplicantName(cursor.getString(cursor.getColumnIndex("Applicant_Name")));
                table1Item.setFatherHusbandWifeName(cursor.getString(cursor.getColumnIndex("Father_Husband_Wife_Name")));
                table1Item.setApplicantRelation(cursor.getString(cursor.getColumnIndex("Applicant_Relation")));
                table1Item.setApplicantDOB(cursor.getString(cursor.getColumnIndex("Applicant_DOB")));
                table1Item.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                table1Item.setCaste(cursor.getString(cursor.getColumnIndex("Caste")));
                table1Item.setAddressCurrentResidence(cursor.getString(cursor.getColumnIndex("Address_CurrentResidence")));
                table1Item.setMobileNumber(cursor.getString(cursor.getColumnIndex("Mobile_Number")));
                table1Item.setLivingHusbandWife(cursor.getString(cursor.getColumnIndex("Living_Husband_Wife")));
                table1Item.setLivingHWSamgraID(cursor.getString(cursor.getColumnIndex("Living_HW_SamgraID")));
                table1Item.setLivingHusbandWifeName(cursor.getString(cursor.getColumnIndex("Living_Husband_Wife_Name")));
                table1Item.setLivingHWMobileNo(cursor.getString(cursor.getColumnIndex("Living_HW_MobileNo")));
                table1Item.setApplicantHashouse(cursor.getString(cursor.getColumnIndex("isApplicant_hashouse")));
                table1Item.setApplicantHasmorthn5acre(cursor.getString(cursor.getColumnIndex("isApplicant_hasmorthn5acre")));
                table1Item.setApplicantPdsslip(cursor.getString(cursor.getColumnIndex("isApplicant_pdsslip")));
                table1Item.setApplicantMemIncmtaxpay(cursor.getString(cursor.getColumnIndex("isApplicant_mem_incmtaxpay")));
                table1Item.setApplicantMemGoveService(cursor.getString(cursor.getColumnIndex("isApplicant_mem_goveService")));
                table1Item.setApplicantHasvotid(cursor.getString(cursor.getColumnIndex("isApplicant_hasvotid")));
                table1Item.setCurrentStatus(cursor.getString(cursor.getColumnIndex("CurrentStatus")));
                table1Item.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                bhuAdhikarList.add(table1Item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bhuAdhikarList;
    }

    /**
     * distinct spans all six columns, so repeated inserts of a village collapse into one entry
     * only when every column is equal.
     */
    public ArrayList<VillageDto> getVillageRecord() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<VillageDto> villageStringArray = new ArrayList<VillageDto>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode,villagecode,villagename,halkaname,isdatadownloaded,assignedKhasras from tbl_village_master", null);
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
                villageDto.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
                villageDto.setAssignedKhasras(cursor.getString(cursor.getColumnIndex("assignedKhasras")));
                villageStringArray.add(villageDto);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return villageStringArray;

    }

    public ArrayList<VillageDto> getVillageRecordByBhucode(String bhuvillcode) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<VillageDto> villageStringArray = new ArrayList<VillageDto>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode,villagecode,villagename,halkaname,isdatadownloaded,assignedKhasras from tbl_village_master where villagecode=?", new String[]{bhuvillcode});
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
                villageDto.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
                villageDto.setAssignedKhasras(cursor.getString(cursor.getColumnIndex("assignedKhasras")));
                villageStringArray.add(villageDto);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return villageStringArray;
    }

    /**
     * Only unique_crop_id and is_upload are written, on every crop row of the khasra in that
     * village. The return value is the count of rows changed, and 0 means no row matched.
     */
    public double updateCropAreaAsServer(String bhucode, String khasraid, String unique_crop_id, String is_upload) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("unique_crop_id", unique_crop_id);
        cv.put("is_upload", is_upload);
        double id = db.update("tbl_cd_ncd", cv, "bhucode = ? and khasraid = ? ", new String[]{bhucode, khasraid});
        return id;
    }

    /**
     * count(*) always returns exactly one row. The status is "Yes" when the village has at least
     * one land record, and "No" otherwise.
     */
    public String getDownloadKhasraStatus(String bhucode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String is_download = "No";
        String query = "select count (*) AS 'download_count' from tbl_marster_land_record where bhu_code =?";
        Cursor cursor = database.rawQuery(query, new String[]{bhucode});
        if (cursor.moveToFirst()) {
            is_download = cursor.getInt(cursor.getColumnIndex("download_count")) > 0 ? "Yes" : "No";
            if (is_download != null) {
                is_download = is_download;
            } else {
                is_download = "No";
            }
        }
        cursor.close();
        return is_download;
    }

    /**
     * This is the same rule as getDownloadKhasraStatus, applied to tbl_cd_ncd_kisangir with its
     * bhucode column.
     */
    public String getDownloadKisanStatus(String bhucode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String is_download = "No";
        String query = "select count (*) AS 'download_count' from tbl_cd_ncd_kisangir where bhucode =?";
        Cursor cursor = database.rawQuery(query, new String[]{bhucode});
        if (cursor.moveToFirst()) {
            is_download = cursor.getInt(cursor.getColumnIndex("download_count")) > 0 ? "Yes" : "No";
            if (is_download != null) {
                is_download = is_download;
            } else {
                is_download = "No";
            }
        }
        cursor.close();
        return is_download;
    }

    /**
     * Only the exact value 'Yes' counts as downloaded. Villages inserted with a null flag hold
     * "No".
     */
    public ArrayList<VillageDto> getDownloadedVillage() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<VillageDto> villageStringArray = new ArrayList<VillageDto>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname, assignedKhasras from tbl_village_master where isdatadownloaded = 'Yes'", null);
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
                villageDto.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
                villageDto.setAssignedKhasras(cursor.getString(cursor.getColumnIndex("assignedKhasras")));
                villageStringArray.add(villageDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return villageStringArray;
    }

    /**
     * Each halka code appears once, in whatever order SQLite returns it.
     */
    public ArrayList<String> getAllHalkaNumber() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<String> mVillageStringArray = new ArrayList<String>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode from tbl_village_master ", null);
        if (cursor.moveToFirst()) {
            do {
                mVillageStringArray.add(cursor.getString(cursor.getColumnIndex("halkavillcode")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mVillageStringArray;
    }

    /**
     * Splits a comma list into plain values for "?" binding. Each part is trimmed. A value wrapped
     * in single quotes loses the outer pair and has each doubled quote "''" turned back into "'".
     * Empty parts are dropped. For example, "'12/1', 13, ,'4''A'" gives ["12/1", "13", "4'A"]. A
     * null list gives an empty array.
     */
    private static String[] parseKhasraList(String list) {
        ArrayList<String> values = new ArrayList<String>();
        if (list != null) {
            // The split happens before quotes are looked at, so a comma inside a quoted value cuts
            // it in two. For example, "'1,2'" gives "'1" and "2'", and both keep their single
            // quote.
            for (String part : list.split(",")) {
                String value = part.trim();
                // The length check keeps a lone "'" from being stripped to nothing. It is kept as
                // "'".
                if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                    value = value.substring(1, value.length() - 1).replace("''", "'");
                }
                if (!value.isEmpty()) {
                    values.add(value);
                }
            }
        }
        return values.toArray(new String[0]);
    }

    /**
     * Builds the comma list of "?" for an IN clause. A count of 3 gives "?,?,?", and a count of 0
     * gives "".
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    /**
     * Lays out bind arguments in the order the statements use them: first, then list, then rest.
     * For example, ("V", ["12","13"], "4%") gives ["V", "12", "13", "4%"]. The length is 1 +
     * list.length + rest.length, which must equal the number of "?" in the SQL.
     */
    private static String[] buildArgs(String first, String[] list, String... rest) {
        String[] args = new String[1 + list.length + rest.length];
        args[0] = first;
        System.arraycopy(list, 0, args, 1, list.length);
        System.arraycopy(rest, 0, args, 1 + list.length, rest.length);
        return args;
    }
}
