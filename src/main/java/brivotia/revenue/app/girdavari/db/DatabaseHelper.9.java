package brivotia.revenue.app.girdavari.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/*
 * Query methods that read crop and land records from the local SQLite database and map each row
 * into a SavedCropDto.
 */
public class DatabaseHelper extends SQLiteOpenHelper {


    /// get sab data jo add kiye hain

    public ArrayList<SavedCropDto> getAllkisanGirData(String bhucode, String plotid) {
        // Returns tbl_cd_ncd_kisangir rows for one bhucode whose introduceby is 'L'. An empty
        // plotid means every plot of that bhucode. Otherwise only rows whose fkhasarano equals
        // plotid are returned. If nothing matches, the result is an empty list, never null.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();
        Cursor cursor;
        // plotid must not be null, because equalsIgnoreCase is called on it. Only the empty string
        // switches off the plot filter; a value of spaces is still used as a plot number.
        if (plotid.equalsIgnoreCase("")) {
            cursor = db.rawQuery("select * from tbl_cd_ncd_kisangir where bhucode =? and  introduceby = 'L' ",
                    new String[]{String.valueOf(bhucode)});
        } else {
            cursor = db.rawQuery("select * from tbl_cd_ncd_kisangir where bhucode =? and fkhasarano=? and introduceby = 'L' ",
                    new String[]{String.valueOf(bhucode), String.valueOf(plotid)});

        }

        // On an empty result moveToFirst returns false, so the do-while never reads from a cursor
        // that has no current row.
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto crop = new SavedCropDto();

                // Columns are looked up by name, so the column order of select * does not matter.
                // Each name passed to getColumnIndex must still match a column of the table
                // exactly.
                crop.setAppversion(cursor.getString(cursor.getColumnIndex("appversion")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropImageBase(cursor.getString(cursor.getColumnIndex("cropimagebase64")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppurpose")));
                crop.setCropsowingmonth(cursor.getString(cursor.getColumnIndex("cropsowingmonth")));
                crop.setCropsowingseq(cursor.getString(cursor.getColumnIndex("cropsowingseq")));
                crop.setCropsowingyear(cursor.getString(cursor.getColumnIndex("cropsowingyear")));
                crop.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                crop.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                crop.setEncaddress(cursor.getString(cursor.getColumnIndex("encaddress")));
                crop.setEncdetail(cursor.getString(cursor.getColumnIndex("encdetail")));
                crop.setEncname(cursor.getString(cursor.getColumnIndex("encfname")));
                crop.setEncname(cursor.getString(cursor.getColumnIndex("encname")));
                crop.setEnctype(cursor.getString(cursor.getColumnIndex("enctype")));
                crop.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                crop.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                crop.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                crop.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigationpattern")));
                crop.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setKhasraorder(cursor.getString(cursor.getColumnIndex("khasraorder")));
                crop.setLandtype(cursor.getString(cursor.getColumnIndex("landtype")));
                crop.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                crop.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                crop.setMixcropratio(cursor.getString(cursor.getColumnIndex("mixcropratio")));
                crop.setPmobileno(cursor.getString(cursor.getColumnIndex("pmobileno")));
                crop.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                crop.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                crop.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                crop.setIs_agreed_by_ai(cursor.getString(cursor.getColumnIndex("is_agreed_by_ai")));
                crop.setIs_ai(cursor.getString(cursor.getColumnIndex("is_ai")));
                courses_list.add(crop);

            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here. The database returned by getReadableDatabase stays open
        // and is held by the helper for later calls.
        cursor.close();
        return courses_list;
    }

    /**
     * Returns one row per fkhasarano within bhucode, with no introduceby filter, so rows from
     * every introducer are included. Because select * is used with group by, SQLite fills the
     * ungrouped columns from one arbitrary row of each group. Example: two crops on the same
     * fkhasarano give a single DTO whose crop fields come from only one of them.
     */
    public ArrayList<SavedCropDto> getAllkisanAndPatwariGirData(String bhucode, String plotid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from tbl_cd_ncd_kisangir where bhucode =? group by fkhasarano",
                new String[]{String.valueOf(bhucode)});

        // An empty result leaves the list empty.
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto crop = new SavedCropDto();

                crop.setAppversion(cursor.getString(cursor.getColumnIndex("appversion")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropImageBase(cursor.getString(cursor.getColumnIndex("cropimagebase64")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppurpose")));
                crop.setCropsowingmonth(cursor.getString(cursor.getColumnIndex("cropsowingmonth")));
                crop.setCropsowingseq(cursor.getString(cursor.getColumnIndex("cropsowingseq")));
                crop.setCropsowingyear(cursor.getString(cursor.getColumnIndex("cropsowingyear")));
                crop.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                crop.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                crop.setEncaddress(cursor.getString(cursor.getColumnIndex("encaddress")));
                crop.setEncdetail(cursor.getString(cursor.getColumnIndex("encdetail")));
                crop.setEncname(cursor.getString(cursor.getColumnIndex("encfname")));
                crop.setEncname(cursor.getString(cursor.getColumnIndex("encname")));
                crop.setEnctype(cursor.getString(cursor.getColumnIndex("enctype")));
                crop.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                crop.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                crop.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                crop.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigationpattern")));
                crop.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setKhasraorder(cursor.getString(cursor.getColumnIndex("khasraorder")));
                crop.setLandtype(cursor.getString(cursor.getColumnIndex("landtype")));
                crop.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                crop.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                crop.setMixcropratio(cursor.getString(cursor.getColumnIndex("mixcropratio")));
                crop.setPmobileno(cursor.getString(cursor.getColumnIndex("pmobileno")));
                crop.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                crop.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                crop.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                crop.setIs_agreed_by_ai(cursor.getString(cursor.getColumnIndex("is_agreed_by_ai")));
                crop.setIs_ai(cursor.getString(cursor.getColumnIndex("is_ai")));
                courses_list.add(crop);
            } while (cursor.moveToNext());
        }
        // Closing the cursor releases its window; the database handle stays with the helper.
        cursor.close();
        return courses_list;
    }

    /**
     * Joins land records to tbl_cd_ncd on bhu code and khasra number, returning one row per
     * khasra_number. The operator decides which imeino pattern is used, and "LOCALUSER" is matched
     * case-insensitively. Any other value, including the empty string, takes the second query;
     * null throws.
     */
    public ArrayList<SavedCropDto> getReassignedData(String bhu_code, String operator) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();

        Cursor cursor = null;

        if (operator.equalsIgnoreCase("LOCALUSER")) {
            // The pattern 'P2%' matches only when imeino starts with P2. The other branch uses
            // '%T2%', which matches T2 anywhere in the value.
            cursor = db.rawQuery("select a.*,b.imeino, b.Is_upload as isUpload from tbl_marster_land_record a inner join tbl_cd_ncd b on a.bhu_code=b.bhucode and a.khasra_number = b.fkhasarano where b.bhucode = ? and b.imeino like 'P2%' OR b.imeino like 'P3%' group by a.khasra_number",
                    new String[]{String.valueOf(bhu_code)});
        } else {
            cursor = db.rawQuery("select a.*,b.imeino, b.Is_upload as isUpload from tbl_marster_land_record a inner join tbl_cd_ncd b on a.bhu_code=b.bhucode and a.khasra_number = b.fkhasarano where b.bhucode = ? and b.imeino like '%T2%' OR b.imeino like '%T3%' group by a.khasra_number",
                    new String[]{String.valueOf(bhu_code)});
        }


        // Only land-record fields, the upload flag and imeino are mapped from this join. All other
        // DTO fields keep whatever SavedCropDto starts with.
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto crop = new SavedCropDto();
                // bhu_code, land_holder_name, khasra_number, area and ExtraTwo come from
                // tbl_marster_land_record through a.*. The column names differ from the tbl_cd_ncd
                // names used in the other methods.
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("land_holder_name")));
                String khasra_id = cursor.getString(cursor.getColumnIndex("khasraid"));
                crop.setKhasraid(khasra_id);
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("khasra_number")));

                String area = cursor.getString(cursor.getColumnIndex("area"));

                // isUpload is the alias given to b.Is_upload in the select, not a table column.
                // Renaming the alias in the query breaks this lookup.
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("isUpload")));
                // The joined imeino value is what gets stored through setIsRejected.
                crop.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                // This lookup runs once for every returned row, so its cost grows with the number
                // of khasras.
                String sowingAreaFromKhasraId = getSowingAreaFromKhasraId(khasra_id, "");

                if (sowingAreaFromKhasraId != null || sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                    crop.setAreainhact(sowingAreaFromKhasraId);
                }
                // fkhasaraarea is taken from the land record's area column, not from tbl_cd_ncd.
                crop.setFkhasaraarea(area);
                courses_list.add(crop);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return courses_list;
    }

    /**
     * Rows are matched on khasraid, not on fkhasarano, even though the parameter is called plotid.
     * An action of "edit", in any letter case, reads edit_crop_record; anything else reads
     * tbl_cd_ncd. A null action throws.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCrop(String plotid, String action) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();

        Cursor cursor;

        // Both queries select the same column list, so the mapping below works for either table. A
        // column added to one select must also be added to the other.
        if (action.equalsIgnoreCase("edit"))
            cursor = db.rawQuery("select distinct fkhasarano,fmobileno,flandrecordid,fkhasaraarea,cropid,cropname,irrigationsystem,areainhact,quantityincwt,is_upload ,croppattern,unique_crop_id,crop_category,unique_sub_crop_id,khasraid,encdetail,introduceby from edit_crop_record where khasraid =? ",
                    new String[]{String.valueOf(plotid)});
        else
            cursor = db.rawQuery("select distinct fkhasarano,fmobileno,flandrecordid,fkhasaraarea,cropid,cropname,irrigationsystem,areainhact,quantityincwt, is_upload ,croppattern,unique_crop_id,crop_category,unique_sub_crop_id,khasraid,encdetail,introduceby from tbl_cd_ncd where khasraid =? ",
                    new String[]{String.valueOf(plotid)});

        // distinct works over the whole selected column list. Rows that differ in any listed
        // column, such as is_upload, are both returned.
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto crop = new SavedCropDto();
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                crop.setEncdetail(cursor.getString(cursor.getColumnIndex("encdetail")));
                // crop_category is written to both setCrop_category and setCropcategory, so the
                // two DTO fields always hold the same value for these rows.
                crop.setCrop_category(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));

                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));

                courses_list.add(crop);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return courses_list;
    }

    /**
     * Same lookup by khasraid as getAllAddedMainCrop, but read from tbl_euparjan_cd_ncd.
     * irrigationsystem, crop_category and encdetail are not selected here, so those DTO fields
     * keep their defaults.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropEUparjan(String plotid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();

        Cursor cursor;

        cursor = db.rawQuery("select distinct fkhasarano,fmobileno,flandrecordid,fkhasaraarea,cropid,cropname,areainhact,quantityincwt, is_upload ,croppattern,unique_crop_id,unique_sub_crop_id,khasraid,introduceby from tbl_euparjan_cd_ncd where khasraid =? ",
                new String[]{String.valueOf(plotid)});


        // An empty result leaves the list empty.
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto crop = new SavedCropDto();
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                courses_list.add(crop);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return courses_list;
    }

    /**
     * Returns "No" if at least one tbl_cd_ncd row for this land record in this bhucode has
     * is_upload='No', and "Yes" otherwise. Example: rows with Yes, No, Yes give a count of 1, so
     * the result is "No". With no matching rows the count is 0 and the result is "Yes".
     */
    public String getUploadStatus(String flandrecordid, String bhuCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();

        String Is_Upload = "";
        // The '=' comparison on text is case-sensitive under SQLite's default collation. A stored
        // value of 'no' is therefore not counted.
        Cursor cursor = db.rawQuery("select count(*) AS 'no_upload_count' from tbl_cd_ncd where bhucode = ? and  flandrecordid =? and is_upload='No'",
                new String[]{String.valueOf(bhuCode), String.valueOf(flandrecordid)});

        // count(*) always returns exactly one row, so this branch always runs and the result is
        // "Yes" or "No", never the initial "".
        if (cursor.moveToFirst()) {
            // The count comes back as text and is parsed to int. It is always a non-negative whole
            // number.
            int no_upload_count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("no_upload_count")));
            if (no_upload_count > 0)
                Is_Upload = "No";
            else
                Is_Upload = "Yes";
        }
        cursor.close();

        return Is_Upload;
    }

    /**
     * Returns "No" if any row of this land record has already been uploaded but still has
     * is_otp_verify='No', and "Yes" otherwise. Rows not yet uploaded are ignored. Unlike
     * getUploadStatus, this query does not filter by bhucode. Example: one uploaded row with
     * is_otp_verify 'No' plus one pending row gives a count of 1, so the result is "No".
     */
    public String getVerifiedStatus(String flandrecordid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();

        String Is_Upload = "";
        Cursor cursor = db.rawQuery("select count(*) AS 'no_verified_count' from tbl_cd_ncd where flandrecordid =? and is_otp_verify='No' and is_upload = 'Yes'",
                new String[]{String.valueOf(flandrecordid)});

        // The aggregate always yields one row, so the result is always "Yes" or "No".
        if (cursor.moveToFirst()) {
            int no_upload_count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("no_verified_count")));
            if (no_upload_count > 0)
                Is_Upload = "No";
            else
                Is_Upload = "Yes";
        }

        cursor.close();

        return Is_Upload;
    }


    /**
     * Returns every tbl_cd_ncd row whose unique_sub_crop_id equals unique_id. More than one DTO
     * comes back if that id appears on several rows, and an empty list comes back if it matches
     * none.
     */
    public ArrayList<SavedCropDto> getAddedCropDetailFromUniqueId(String unique_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> courses_list = new ArrayList<>();
        Cursor cursor = null;
        cursor = db.rawQuery("select * from tbl_cd_ncd where unique_sub_crop_id =? /*and is_upload= 'No'*/",
                new String[]{String.valueOf(unique_id)});


        // An empty result leaves the list empty.
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto crop = new SavedCropDto();
                crop.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                crop.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                crop.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                crop.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                crop.setVillrorcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                crop.setFaddress(cursor.getString(cursor.getColumnIndex("faddress")));
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));
                crop.setSeason(cursor.getString(cursor.getColumnIndex("season")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setFsamgrano(cursor.getString(cursor.getColumnIndex("fsamgrano")));
                crop.setSitr_id(cursor.getString(cursor.getColumnIndex("sitr_id")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                crop.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                courses_list.add(crop);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return courses_list;
    }


}
