package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.GetMismatchKhasraList;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Every query here reads columns by name with getColumnIndex, so each named column must exist in
 * its table; a missing one gives -1 and getString then throws. Each list method returns an empty
 * list, never null, when nothing matches.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    //get all not yet uploaded e-uparjan crop records of a khasra introduced by the given user
    public ArrayList<SavedCropDto> getAllAddedRecordFromKhasraIdEUparjanIntroduceBy(String bhucode, String fkhasarano, String introduceby) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        // This reads tbl_euparjan_cd_ncd, not tbl_cd_ncd, and it maps more columns than the
        // tbl_cd_ncd readers, such as crop_thumb, iseuparbhav and the enc fields.
        String selectQuery = "select * from tbl_euparjan_cd_ncd where bhucode = ? and introduceby = ? and fkhasarano = ? and is_upload= 'No'";
        // The arguments follow the order of the placeholders (bhucode, introduceby, fkhasarano),
        // not the order of the method parameters. A null argument goes through String.valueOf as
        // the text "null", so it matches no real row.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(introduceby), String.valueOf(fkhasarano)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(c.getString(c.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(c.getString(c.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(c.getString(c.getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(c.getString(c.getColumnIndex("season")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(c.getString(c.getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(c.getString(c.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(c.getString(c.getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(c.getString(c.getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(c.getString(c.getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(c.getString(c.getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(c.getString(c.getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(c.getString(c.getColumnIndex("cropsowingmonth")));
                savedCropDto.setLatitude(c.getString(c.getColumnIndex("latitude")));
                savedCropDto.setLongitude(c.getString(c.getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(c.getString(c.getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(c.getString(c.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(c.getString(c.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(c.getString(c.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(c.getString(c.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(c.getString(c.getColumnIndex("enctype")));
                savedCropDto.setEncname(c.getString(c.getColumnIndex("encname")));
                savedCropDto.setEncfatherName(c.getString(c.getColumnIndex("encfname")));
                savedCropDto.setEncaddress(c.getString(c.getColumnIndex("encaddress")));
                savedCropDto.setEncdetail(c.getString(c.getColumnIndex("encdetail")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        // The cursor is closed before returning, because the DTOs already hold copies of the
        // strings that were read.
        c.close();
        return arrSavedCropDto;
    }

    // this fn is to get the khasra details, area, name of landowner and verification result from the table tbl_euparjan_khasra_list
    public ArrayList<GetMismatchKhasraList> getKhasraListEUparjan(String bhucode) {

        ArrayList<GetMismatchKhasraList> KhasraListOfEuparjan = new ArrayList<>();
        GetMismatchKhasraList getMismatchKhasraList;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_euparjan_khasra_list where bhucode = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode)});

        // Each row becomes its own DTO. The mismatch DTO is reused only as a type here; all of its
        // fields come from tbl_euparjan_khasra_list.
        if (cursor.moveToFirst()) {
            do {
                getMismatchKhasraList = new GetMismatchKhasraList();

                getMismatchKhasraList.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                getMismatchKhasraList.setEuID(cursor.getString(cursor.getColumnIndex("euid")));
                getMismatchKhasraList.setKhasraNo(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                getMismatchKhasraList.setKhasraArea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                getMismatchKhasraList.setLastseenon(cursor.getString(cursor.getColumnIndex("lastseenon")));
                getMismatchKhasraList.setPatwariVerificationResult(cursor.getString(cursor.getColumnIndex("patwariverificationresult")));
                getMismatchKhasraList.setTransactionId(cursor.getString(cursor.getColumnIndex("transactionid")));
                KhasraListOfEuparjan.add(getMismatchKhasraList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return KhasraListOfEuparjan;
    }

    //this function is to get the verification result of a khasra from the table tbl_euparjan_khasra_list
    public String getKhasraStatusEUparjan(String bhucode, String selectedKhasra) {

        // Starts as "" so that a khasra with no row returns an empty string rather than null. A
        // row whose result column is NULL still returns null from getString.
        String patwariverificationresult = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_euparjan_khasra_list where bhucode = ? AND fkhasarano= ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(selectedKhasra)});

        // only the first matching row is used
        if (cursor.moveToFirst()) {
            // When several rows match the bhucode and khasra number, only the verification result
            // of the first row is returned.
            patwariverificationresult = cursor.getString(cursor.getColumnIndex("patwariverificationresult"));
        }
        cursor.close();
        return patwariverificationresult;
    }

    //Get the distinct khasras of the records introduced by the given user
    public ArrayList<SavedCropDto> getAddedRecordIntroducedByFarmer(String introducedBy) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        // distinct covers all five columns, so one khasra comes back more than once when its rows
        // differ in fname, fkhasaraarea or accept_status. For example, two crop rows on the same
        // khasra with different accept_status values give two entries.
        String selectQuery = "select distinct fkhasarano, bhucode, fname, fkhasaraarea, accept_status from tbl_cd_ncd where introduceby = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(introducedBy)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }



    /**
     * Gets every crop row of one khasra introduced by the given user, whatever its upload status.
     * Only the fields set below are filled; villrorcode, faddress, season and the rest keep the
     * DTO defaults.
     */
    public ArrayList<SavedCropDto> getNotificationDetailsIntroducedByFarmer(String introducedBy, String khasraNo, String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        String selectQuery = "select * from tbl_cd_ncd where introduceby = ? AND fkhasarano = ? AND bhucode = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(introducedBy), String.valueOf(khasraNo), String.valueOf(bhucode)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }

    //this function is to get all the data of a khasra introduced by the given user with the given upload status
    public ArrayList<SavedCropDto> getCropInSameKhasraIntroducedByPatwari(String introducedBy, String fkhasarano, String bhucode, String isUpload) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        String selectQuery = "select * from tbl_cd_ncd where introduceby = ? AND fkhasarano = ? AND is_upload = ? AND bhucode = ?";
        // isUpload is the third argument because is_upload is the third placeholder, even though
        // it is the last parameter of the method. Its value is compared as text, as in the 'Yes'
        // and 'No' literals used elsewhere in this class.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(introducedBy), String.valueOf(fkhasarano), String.valueOf(isUpload), String.valueOf(bhucode)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }
        c.close();
        return arrSavedCropDto;
    }

    //This function is to get the images to upload on server
    public ArrayList<SavedCropDto> getImagesToUpload() {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        String selectQuery = "select * from tbl_cd_ncd where extra_one != null OR extra_one != '' AND is_upload='Yes'";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                // extra_one holds the stored image path, and it is carried in the Encextra field.
                // Only these four fields are filled, which is enough to find the row again by
                // unique_crop_id after the upload.
                savedCropDto.setEncextra(c.getString(c.getColumnIndex("extra_one")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }

    //This function clears the stored image path of a crop record after its image is uploaded
    public boolean updateImagePathAfterUpload(String uniqueCropeIDForEncrochment) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Writing "" keeps the crop row but takes it out of getImagesToUpload, whose filter
        // requires extra_one to differ from ''.
        values.put("extra_one", "");

        String strFilter = "unique_crop_id = ? ";
        db.update("tbl_cd_ncd", values, strFilter, new String[]{uniqueCropeIDForEncrochment});
        // This returns true whether or not any row had the given unique_crop_id; the count
        // returned by update is not checked.
        return true;
    }

    //get all not yet uploaded crop records of the given land record ids (a comma separated list)
    public ArrayList<SavedCropDto> getAllAddedRecord(String concatFlandRecordId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        // concatFlandRecordId is pasted into the SQL text as it is, so the caller must pass values
        // already written as an SQL list, for example 101,102 or '101','102'. No arguments are
        // bound for this query.
        String selectQuery = "select * from tbl_cd_ncd where flandrecordid in (" + concatFlandRecordId + ") and is_upload= 'No'";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(c.getString(c.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(c.getString(c.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(c.getString(c.getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(c.getString(c.getColumnIndex("season")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(c.getString(c.getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(c.getString(c.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }

    //Get uploaded main-crop area per land owner for the given OTP verification status
    public ArrayList<SavedCropDto> getOtpRecord(String bhucode, String is_otp_veryfied) {

        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();

        // Only uploaded rows whose crop_category equals the literal 'मुख्य' are summed, so the
        // stored text must match exactly. Rows are grouped by owner name and land record id.
        // fmobileno is not grouped, so for each group SQLite takes it from one of the group's
        // rows. SQLite sum turns text areas into numbers. For example, areainhact values 0.4 and
        // 0.6 give croparea 1.0.
        String selectQuery = "select fname,fmobileno,flandrecordid,sum(areainhact) AS 'croparea' from tbl_cd_ncd where bhucode = ? and  is_otp_verify = ? and is_upload = 'Yes' and crop_category = 'मुख्य' group by fname,flandrecordid";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(is_otp_veryfied)});
        if (c.moveToFirst()) {
            do {
                // SQLite sum yields NULL only when every areainhact in the group is NULL, so such
                // owners are left out of the list.
                if (c.getString(c.getColumnIndex("croparea"))!=null) {

                    savedCropDto = new SavedCropDto();
                    savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                    savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                    savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                    // In this list areainhact holds the summed crop area of the owner rather than
                    // the area of a single row.
                    savedCropDto.setAreainhact(c.getString(c.getColumnIndex("croparea")));
                    // fkhasaraarea is reused to carry the value of getTotalAreaOfLandOwner for
                    // this land record id, so callers can set the crop area against it. This call
                    // runs while the cursor is still open.
                    savedCropDto.setFkhasaraarea(getTotalAreaOfLandOwner(c.getString(c.getColumnIndex("flandrecordid"))));

                    arrSavedCropDto.add(savedCropDto);
                }
            } while (c.moveToNext());
        }
        c.close();
        return arrSavedCropDto;
    }
}
