package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;
import brivotia.revenue.app.girdavari.dto.GetMismatchKhasraList;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Local SQLite store for crop entries, edit records, EUparjan khasra lists and farmer profile
 * lookups. Every query binds its values as selection arguments instead of building them into the
 * SQL text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {




    public void clearEuparjanTable() {

        // Failures are printed and not rethrown, so callers cannot tell whether the table was
        // cleared.
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            // Passing null for the where clause deletes every row in the table.
            db.delete("tbl_euparjan_cd_ncd", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * All rows are inserted in one transaction, so they commit together. The method always returns
     * true. A row that fails to insert gives -1 from insert, which is only logged.
     */
    public boolean insertKhasraListEUparjan (String bhucode, ArrayList<GetMismatchKhasraList> Khasralist) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        for ( GetMismatchKhasraList getMismatchKhasraList : Khasralist){

            ContentValues contentValues = new ContentValues();
            contentValues.put("bhucode", bhucode);
            contentValues.put("landownername", getMismatchKhasraList.getLandOwnerName());
            contentValues.put("euid", getMismatchKhasraList.getEuID());
            contentValues.put("fkhasarano", getMismatchKhasraList.getKhasraNo());
            contentValues.put("fkhasaraarea", getMismatchKhasraList.getKhasraArea());
            contentValues.put("lastseenon", getMismatchKhasraList.getLastseenon());
            contentValues.put("patwariverificationresult", getMismatchKhasraList.getPatwariVerificationResult());
            contentValues.put("transactionid", getMismatchKhasraList.getTransactionId());

            long b = db.insert("tbl_euparjan_khasra_list", null, contentValues);
            Log.e("row added", String.valueOf(b));
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }


    /**
     * Bulk variant of insertAddedRecordEUparjan that runs in one transaction. It always returns
     * true. It does not write villrorcode, faddress, quantityincwt, season, fsamgrano, sitr_id,
     * unique_sub_crop_id, source_ip, is_otp_verify or extra_one, so those columns keep their
     * defaults.
     */
    public boolean insertAddedRecordByListEUparjan (ArrayList<SavedCropDto> Croplist) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for ( SavedCropDto savedCropDto : Croplist){

            ContentValues contentValues = new ContentValues();

            contentValues.put("distrorcode", savedCropDto.getDistrorcode());
            contentValues.put("tehrorcode", savedCropDto.getTehrorcode());
            contentValues.put("ricirclecode", savedCropDto.getRicirclecode());
            contentValues.put("halkanumber", savedCropDto.getHalkanumber());
            contentValues.put("bhucode", savedCropDto.getBhucode());
            contentValues.put("fname", savedCropDto.getFname());
            contentValues.put("flandrecordid", savedCropDto.getFlandrecordid());
            contentValues.put("imeino", savedCropDto.getImeino());
            contentValues.put("fmobileno", savedCropDto.getFmobileno());
            contentValues.put("faadharno", savedCropDto.getFaadharno());
            contentValues.put("fkhasarano", savedCropDto.getFkhasarano());
            contentValues.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
            contentValues.put("croptype", savedCropDto.getCroptype());

           contentValues.put("cropid", savedCropDto.getCropid());
            contentValues.put("cropname", savedCropDto.getCropname());

            contentValues.put("areainhact", savedCropDto.getAreainhact());
            contentValues.put("is_upload", savedCropDto.getIsupload());
            contentValues.put("croppattern", savedCropDto.getCroppattern());
            contentValues.put("sowingmethod", savedCropDto.getSowingmethod());
            contentValues.put("veriety", savedCropDto.getVeriety());
            contentValues.put("crop_category", savedCropDto.getCropcategory());
            contentValues.put("unique_crop_id", savedCropDto.getUniquecropid());
            contentValues.put("khasraid", savedCropDto.getKhasraid());
            contentValues.put("irrigationsystem", savedCropDto.getIrrigationsystem());

            contentValues.put("pmobileno", savedCropDto.getPmobileno());
            contentValues.put("appversion", savedCropDto.getAppversion());
            contentValues.put("khasraorder", savedCropDto.getKhasraorder());
            contentValues.put("landtype", savedCropDto.getLandtype());
            contentValues.put("cropsowingseq", savedCropDto.getCropsowingseq());
            contentValues.put("cropsowingmonth", savedCropDto.getCropsowingmonth());
            contentValues.put("cropsowingyear", savedCropDto.getCropsowingyear());
            contentValues.put("latitude", savedCropDto.getLatitude());
            contentValues.put("longitude", savedCropDto.getLongitude());

            contentValues.put("mixcropratio", savedCropDto.getMixcropratio());

            contentValues.put("introduceby", savedCropDto.getIntroducedby());
            contentValues.put("croppurpose", savedCropDto.getCropPurpose());
            contentValues.put("irrigation_pattern", savedCropDto.getIrrigationPattern());

            contentValues.put("crop_thumb", savedCropDto.getCropImageBase());

            contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());

            // Encroachment
            contentValues.put("enctype", savedCropDto.getEnchroachment());
            contentValues.put("encname", savedCropDto.getEncname());
            contentValues.put("encfname", savedCropDto.getEncfatherName()); // father name
            contentValues.put("encaddress", savedCropDto.getEncaddress()); // address
            contentValues.put("encdetail", savedCropDto.getEncdetail()); // encdetail

            long b = db.insert("tbl_euparjan_cd_ncd", null, contentValues);
            Log.e("row added", String.valueOf(b));

        }
        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }

    /**
     * Writes one crop record and returns the new row id, or -1 if SQLiteDatabase.insert fails. The
     * target table depends on the action. Unlike the EUparjan variant, it also stores
     * created_timestamp.
     */
    public long insertAddedRecord (SavedCropDto savedCropDto, String action) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("distrorcode", savedCropDto.getDistrorcode());
        contentValues.put("tehrorcode", savedCropDto.getTehrorcode());
        contentValues.put("ricirclecode", savedCropDto.getRicirclecode());
        contentValues.put("halkanumber", savedCropDto.getHalkanumber());
        contentValues.put("villrorcode", savedCropDto.getVillrorcode());
        contentValues.put("bhucode", savedCropDto.getBhucode());
        contentValues.put("fname", savedCropDto.getFname());
        contentValues.put("flandrecordid", savedCropDto.getFlandrecordid());
        contentValues.put("imeino", savedCropDto.getImeino());
        contentValues.put("fmobileno", savedCropDto.getFmobileno());
        contentValues.put("faadharno", savedCropDto.getFaadharno());
        contentValues.put("faddress", savedCropDto.getFaddress());
        contentValues.put("fkhasarano", savedCropDto.getFkhasarano());
        contentValues.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
        contentValues.put("croptype", savedCropDto.getCroptype());

        contentValues.put("cropid", savedCropDto.getCropid());
        contentValues.put("cropname", savedCropDto.getCropname());

        contentValues.put("areainhact", savedCropDto.getAreainhact());
        contentValues.put("quantityincwt", savedCropDto.getQuantityincwt());
        contentValues.put("season", savedCropDto.getSeason());
        contentValues.put("is_upload", savedCropDto.getIsupload());
        contentValues.put("fsamgrano", savedCropDto.getFsamgrano());
        contentValues.put("sitr_id", savedCropDto.getSitr_id());
        contentValues.put("croppattern", savedCropDto.getCroppattern());
        contentValues.put("sowingmethod", savedCropDto.getSowingmethod());
        contentValues.put("veriety", savedCropDto.getVeriety());
        contentValues.put("crop_category", savedCropDto.getCropcategory());
        contentValues.put("unique_crop_id", savedCropDto.getUniquecropid());
        contentValues.put("unique_sub_crop_id", savedCropDto.getUniquesubcropid());
        contentValues.put("khasraid", savedCropDto.getKhasraid());
        contentValues.put("irrigationsystem", savedCropDto.getIrrigationsystem());
        contentValues.put("source_ip",savedCropDto.getSource_ip() );
        contentValues.put("is_otp_verify", savedCropDto.getIs_otp_verify());
        contentValues.put("pmobileno", savedCropDto.getPmobileno());
        contentValues.put("appversion", savedCropDto.getAppversion());
        contentValues.put("khasraorder", savedCropDto.getKhasraorder());
        contentValues.put("landtype", savedCropDto.getLandtype());
        contentValues.put("cropsowingseq", savedCropDto.getCropsowingseq());
        contentValues.put("cropsowingmonth", savedCropDto.getCropsowingmonth());
        contentValues.put("cropsowingyear", savedCropDto.getCropsowingyear());
        contentValues.put("latitude", savedCropDto.getLatitude());
        contentValues.put("longitude", savedCropDto.getLongitude());

        contentValues.put("mixcropratio", savedCropDto.getMixcropratio());

        contentValues.put("introduceby", savedCropDto.getIntroducedby());
        contentValues.put("croppurpose", savedCropDto.getCropPurpose());
        contentValues.put("irrigation_pattern", savedCropDto.getIrrigationPattern());

        contentValues.put("crop_thumb", savedCropDto.getCropImageBase());

        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());
        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());

        // Encroachment
        contentValues.put("enctype", savedCropDto.getEnchroachment());
        contentValues.put("encname", savedCropDto.getEncname());
        contentValues.put("encfname", savedCropDto.getEncfatherName()); // father name
        contentValues.put("encaddress", savedCropDto.getEncaddress()); // address
        contentValues.put("encdetail", savedCropDto.getEncdetail()); // encdetail

        contentValues.put("extra_one", savedCropDto.getCrop_image());
        contentValues.put("created_timestamp", savedCropDto.getTimestamp());

        // The action is matched ignoring case. Only "put_edit" goes to edit_crop_record; any other
        // value inserts into tbl_cd_ncd.
        if (action.equalsIgnoreCase("put_edit")) {
            // This replaces the is_upload value set from the DTO above, because ContentValues
            // keeps one value per key. Edited rows are therefore always stored as "No".
            contentValues.put("is_upload", "No");
            long b = db.insert("edit_crop_record", null, contentValues);
            Log.e("row added", String.valueOf(b));
            return b;
        } else {
            long b = db.insert("tbl_cd_ncd", null, contentValues);
            Log.e("row added", String.valueOf(b));
            return b;
        }

    }

    /**
     * Counts rows in edit_crop_record for this village and khasra. A value above 0 means an edit
     * has already been stored for it.
     */
    public int checkEntryInEditCropTable (String bhucode, String fkhasarano) {
        SQLiteDatabase db = this.getReadableDatabase();
        // count(*) always returns exactly one row, so the result is 0 when nothing matches. It is
        // never an absent row.
        Cursor res = db.rawQuery("select count(*) AS 'filled_record'  from edit_crop_record where bhucode = ? and fkhasarano = ?",
                new String[]{String.valueOf(bhucode), String.valueOf(fkhasarano)});
        int entry1 = 0;
        if (res.moveToFirst()) {
            entry1 = Integer.parseInt(res.getString(res.getColumnIndex("filled_record")));
        }

        res.close();
        return entry1;
    }

    /**
     * Writes one record to tbl_euparjan_cd_ncd and returns the new row id, or -1 on failure. No
     * created_timestamp is stored.
     */
    public long insertAddedRecordEUparjan (SavedCropDto savedCropDto) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("distrorcode", savedCropDto.getDistrorcode());
        contentValues.put("tehrorcode", savedCropDto.getTehrorcode());
        contentValues.put("ricirclecode", savedCropDto.getRicirclecode());
        contentValues.put("halkanumber", savedCropDto.getHalkanumber());
        contentValues.put("villrorcode", savedCropDto.getVillrorcode());
        contentValues.put("bhucode", savedCropDto.getBhucode());
        contentValues.put("fname", savedCropDto.getFname());
        contentValues.put("flandrecordid", savedCropDto.getFlandrecordid());
        contentValues.put("imeino", savedCropDto.getImeino());
        contentValues.put("fmobileno", savedCropDto.getFmobileno());
        contentValues.put("faadharno", savedCropDto.getFaadharno());
        contentValues.put("faddress", savedCropDto.getFaddress());
        contentValues.put("fkhasarano", savedCropDto.getFkhasarano());
        contentValues.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
        contentValues.put("croptype", savedCropDto.getCroptype());

        contentValues.put("cropid", savedCropDto.getCropid());
        contentValues.put("cropname", savedCropDto.getCropname());

        contentValues.put("areainhact", savedCropDto.getAreainhact());
        contentValues.put("quantityincwt", savedCropDto.getQuantityincwt());
        contentValues.put("season", savedCropDto.getSeason());
        contentValues.put("is_upload", savedCropDto.getIsupload());
        contentValues.put("fsamgrano", savedCropDto.getFsamgrano());
        contentValues.put("sitr_id", savedCropDto.getSitr_id());
        contentValues.put("croppattern", savedCropDto.getCroppattern());
        contentValues.put("sowingmethod", savedCropDto.getSowingmethod());
        contentValues.put("veriety", savedCropDto.getVeriety());
        contentValues.put("crop_category", savedCropDto.getCropcategory());
        contentValues.put("unique_crop_id", savedCropDto.getUniquecropid());
        contentValues.put("unique_sub_crop_id", savedCropDto.getUniquesubcropid());
        contentValues.put("khasraid", savedCropDto.getKhasraid());
        contentValues.put("irrigationsystem", savedCropDto.getIrrigationsystem());
        contentValues.put("source_ip",savedCropDto.getSource_ip() );
        contentValues.put("is_otp_verify", savedCropDto.getIs_otp_verify());
        contentValues.put("pmobileno", savedCropDto.getPmobileno());
        contentValues.put("appversion", savedCropDto.getAppversion());
        contentValues.put("khasraorder", savedCropDto.getKhasraorder());
        contentValues.put("landtype", savedCropDto.getLandtype());
        contentValues.put("cropsowingseq", savedCropDto.getCropsowingseq());
        contentValues.put("cropsowingmonth", savedCropDto.getCropsowingmonth());
        contentValues.put("cropsowingyear", savedCropDto.getCropsowingyear());
        contentValues.put("latitude", savedCropDto.getLatitude());
        contentValues.put("longitude", savedCropDto.getLongitude());

        contentValues.put("mixcropratio", savedCropDto.getMixcropratio());

        contentValues.put("introduceby", savedCropDto.getIntroducedby());
        contentValues.put("croppurpose", savedCropDto.getCropPurpose());
        contentValues.put("irrigation_pattern", savedCropDto.getIrrigationPattern());

        contentValues.put("crop_thumb", savedCropDto.getCropImageBase());

        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());
        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());

        // Encroachment
        contentValues.put("enctype", savedCropDto.getEnchroachment());
        contentValues.put("encname", savedCropDto.getEncname());
        contentValues.put("encfname", savedCropDto.getEncfatherName()); // father name
        contentValues.put("encaddress", savedCropDto.getEncaddress()); // address
        contentValues.put("encdetail", savedCropDto.getEncdetail()); // encdetail

        contentValues.put("extra_one", savedCropDto.getCrop_image());

        long b = db.insert("tbl_euparjan_cd_ncd", null, contentValues);
        Log.e("row added", String.valueOf(b));
        return b;


    }

    // Khasras whose summed crop area matches the recorded khasra area
    public ArrayList<SavedCropDto> getAddedRecordForUpload(String isUpload, String bhucode, String season) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> array_list = new ArrayList<SavedCropDto>();
        Cursor res;
        // An empty bhucode selects rows from every village and filters by season. With a bhucode,
        // season is not used as a filter and both subqueries are limited to that village.
        if ("".equals(bhucode)) {
            res = db.rawQuery("select c.fname,c.fkhasarano,c.croparea ,khasra_number, a.fkhasaraarea from " +
                    "(select b.fname,b.fkhasarano,round (sum(cast (areainhact AS float) ),3) AS 'croparea' from tbl_cd_ncd b where is_upload = ? and season = ? group by b.fname,b.fkhasarano) c INNER JOIN " +
                    "(select distinct land_holder_name,khasra_number,khasraorder ,round (cast (area AS float) ,3) as 'fkhasaraarea'  from tbl_marster_land_record) a on a.fkhasaraarea=c.croparea and a.khasra_number=c.fkhasarano " +
                    "order by a.khasraorder ", new String[]{String.valueOf(isUpload), String.valueOf(season)});
        } else
            res = db.rawQuery("select c.fname,c.fkhasarano,c.croparea ,khasra_number, a.fkhasaraarea from (select b.fname,b.fkhasarano,round (sum(cast (areainhact AS float) ),3) AS 'croparea' from tbl_cd_ncd b where bhucode = ? and is_upload = ? group by b.fname,b.fkhasarano) c INNER JOIN (select distinct land_holder_name,khasra_number,khasraorder ,round (cast (area AS float) ,3) as 'fkhasaraarea'  from tbl_marster_land_record where bhu_code = ?) a on a.fkhasaraarea=c.croparea and a.khasra_number=c.fkhasarano order by a.khasraorder ",
                    new String[]{String.valueOf(bhucode), String.valueOf(isUpload), String.valueOf(bhucode)});


        if (res.moveToFirst()) {
            do {
                // Rows with a null summed area are skipped rather than turned into an entry.
                if (res.getString(res.getColumnIndex("croparea")) != null) {

                    SavedCropDto savedCropDto = new SavedCropDto();

                    savedCropDto.setFname(res.getString(res.getColumnIndex("fname")));
                    // The khasra number comes from the land-record side of the join, and
                    // areainhact holds the summed crop area rather than a single crop's area.
                    savedCropDto.setFkhasarano(res.getString(res.getColumnIndex("khasra_number")));
                    savedCropDto.setAreainhact(res.getString(res.getColumnIndex("croparea")));
                    savedCropDto.setFkhasaraarea(res.getString(res.getColumnIndex("fkhasaraarea")));

                    array_list.add(savedCropDto);
                }
            } while (res.moveToNext());
        }
        res.close();
        return array_list;
    }


    public String getIs_GirdavariFinal(String bhu_code, String khasra) {


        SQLiteDatabase db = this.getReadableDatabase();

        // Takes imeino from the first matching row only. Returns an empty string when the village
        // and khasra have no row.
        Cursor res = db.rawQuery("select imeino from tbl_cd_ncd_kisangir where bhucode = ? and fkhasarano = ? ",
                new String[]{String.valueOf(bhu_code), String.valueOf(khasra)});
        String imeino = "";
        if (res.moveToFirst()) {
            imeino = res.getString(res.getColumnIndex("imeino"));
        }
        res.close();
        return imeino;
    }


    public String getAadharAndMobile(String mUniqueKey) {

        SQLiteDatabase db =

                this.getReadableDatabase();

        ArrayList<SavedCropDto> array_list = new

                ArrayList<SavedCropDto>();

        // Takes the newest row by id that has a non-empty mobile number for this land record id.
        // Rows without a mobile number are never used, even when they are newer.
        Cursor res = db.rawQuery("select distinct fmobileno,faadharno from tbl_cd_ncd where flandrecordid = ? and fmobileno <>'' and fmobileno is not null order by id desc LIMIT 1",
                new String[]{String.valueOf(mUniqueKey)});
        // Both parts stay "NA" when no row matches, so the result is then "NA#NA".
        String mobile_no = "NA", AaadharNo = "NA";
        if (res.moveToFirst()) {
            mobile_no = res.getString(res.getColumnIndex("fmobileno"));
            // An empty Aadhaar value is reported as "NA" so the second part of the result is never
            // blank.
            AaadharNo = ((res.getString(res.getColumnIndex("faadharno")).equalsIgnoreCase("")) ? "NA" : res.

                    getString(res.getColumnIndex("faadharno")));
        }
        res.close();

        // Callers get both values in one string, mobile first, separated by '#'.
        return mobile_no + "#" + AaadharNo;
    }

    public ArrayList<FarmerContactInfoDto> getFarmerContactInfo(String vill_no) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerContactInfoDto> array_list = new ArrayList<>();

        Cursor res;

        // Any exception is printed and swallowed. The caller then gets whatever rows were added
        // before the failure, possibly an empty list.
        try {
            // Farmers are grouped by trimmed name, Aadhaar number and Samagra id. Names that
            // differ only in surrounding spaces fall into one group. Khasra numbers are joined
            // with Group_Concat's default comma, and mobile numbers are de-duplicated before
            // joining.
            res = db.rawQuery("select trim(farmer_name) as 'farmer_name', bhucode, farmer_aadhar_no,farmer_samagra_id ," +
                    "Group_Concat(khasra_number) as 'khasra_number'" +
                    ",Group_Concat( distinct farmer_mobile_no) as 'farmer_mobile_no'  " +
                    " from tbl_farmer_profile" +
                    " where bhucode = ?  " +
                    " group by trim(farmer_name), farmer_aadhar_no,farmer_samagra_id order by trim(farmer_name)",
                    new String[]{String.valueOf(vill_no)});

            if (res.moveToFirst()) {
                do {

                    FarmerContactInfoDto savedCropDto = new FarmerContactInfoDto();
                    savedCropDto.setBhucode(res.getString(res.getColumnIndex("bhucode")));
                    savedCropDto.setKhasraNumber(res.getString(res.getColumnIndex("khasra_number")));
                    savedCropDto.setFarmerName(res.getString(res.getColumnIndex("farmer_name")));
                    // A group with no mobile number yields null from Group_Concat; it is stored as
                    // an empty string.
                    if (res.getString(res.getColumnIndex("farmer_mobile_no")) == null) {
                        savedCropDto.setFarmerMobile("");
                    } else {
                        savedCropDto.setFarmerMobile(res.getString(res.getColumnIndex("farmer_mobile_no")));
                    }
                    if (res.getString(res.getColumnIndex("farmer_aadhar_no")) == null) {
                        savedCropDto.setFarmerAadhar("");
                    } else {
                        savedCropDto.setFarmerSamagra(res.getString(res.getColumnIndex("farmer_samagra_id")));
                    }
                    array_list.add(savedCropDto);
                } while (res.moveToNext());

                res.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array_list;
    }


    /**
     * Builds a partial DTO. Only the listed columns are copied from each row, and the other DTO
     * fields stay at their defaults.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropUsingLandOwnerId(String mUniqueKey) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> array_list = new ArrayList<SavedCropDto>();
        // Only rows whose crop_category equals this exact literal are returned. The match is an
        // exact string comparison.
        Cursor res = db.rawQuery("select * from tbl_cd_ncd where flandrecordid = ? and crop_category='मुख्य'",
                new String[]{String.valueOf(mUniqueKey)});

        if (res.moveToFirst()) {
            do {
                SavedCropDto workItem = new SavedCropDto();

                workItem.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                workItem.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                workItem.setFkhasaraarea(res.getString(res.getColumnIndex("fkhasaraarea")));

                workItem.setCropid(res.getString(res.getColumnIndex("cropid")));
                workItem.setCropname(res.getString(res.getColumnIndex("cropname")));

                workItem.setAreainhact(res.getString(res.getColumnIndex("areainhact")));
                workItem.setQuantityincwt(res.getString(res.getColumnIndex("quantityincwt")));
                workItem.setIsupload(res.getString(res.getColumnIndex("is_upload")));
                workItem.setCroppattern(res.getString(res.getColumnIndex("croppattern")));
                workItem.setUniquecropid(res.getString(res.getColumnIndex("unique_crop_id")));
                workItem.setUniquesubcropid(res.getString(res.getColumnIndex("unique_sub_crop_id")));

                workItem.setKhasraid(res.getString(res.getColumnIndex("khasraid")));

                array_list.add(workItem);
            } while (res.moveToNext());
        }
        res.close();
        return array_list;
    }


}
