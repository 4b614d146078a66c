package brivotia.revenue.app.girdavari.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Returns edited crop rows for one village with the given upload flag. Only khasras that
     * appear in the village's master land record are included. Of those, only khasras whose summed
     * crop area, rounded to 3 places, equals the khasra area are returned. For example, area
     * "1.25" with crops of 0.75 and 0.5 matches, but 0.75 alone does not.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeEdited(String villrorcode, String limit, String isUpload, boolean isComplete) {

        SQLiteDatabase db = this.getReadableDatabase();

        //Query to fetch Khasra Details
        String query = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from edit_crop_record where bhucode = ? and is_upload = ?" +
                " and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc) a " +
                "where cast (fkhasaraarea AS float) = FilledArea ";

        // The village code is bound twice, once for edit_crop_record and once for the master land
        // record subquery.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(villrorcode), String.valueOf(isUpload), String.valueOf(villrorcode)});
        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();


        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("FilledArea")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Returns crop entries for one village from tbl_cd_ncd. Entries whose imeino starts with P2 or
     * P3 are never returned. SQLite LIKE ignores ASCII case, so p2 and p3 are dropped too. With
     * isComplete, only khasras whose rounded summed area equals their recorded area are kept.
     * Otherwise only entries with imeino '' or exactly 'P_T_' are kept, and the area check is
     * skipped.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCode(String villrorcode, String limit, String isUpload, boolean isComplete) {

        SQLiteDatabase db = this.getReadableDatabase();

        //Query to fetch Khasra Details

        String queryAll = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, imeino,khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc) a " +
                "where imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%' and cast (fkhasaraarea AS float) = FilledArea ";

        // In the pending queries the underscores in 'P_T_' are literal characters, because "=" is
        // used rather than LIKE.
        String queryAllPending = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino, is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and (imeino ='' OR imeino='P_T_') and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc) a " +
                "where is_upload = ? and imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%' ";

        String queryLimited = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino, is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc limit 50) a " +
                "where imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%' and cast (fkhasaraarea AS float) = FilledArea ";

        String queryLimitednotcomplete = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino, is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and (imeino ='' OR imeino='P_T_') and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc limit 50) a " +
                "where is_upload = ? and imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%'  ";

        // Bound values for the completed and the pending queries
        String[] args = new String[]{String.valueOf(villrorcode), String.valueOf(isUpload), String.valueOf(villrorcode)};
        // The pending queries take four values in this order: village, upload flag, village for
        // the land record subquery, and upload flag again for the outer filter.
        String[] argsPending = new String[]{String.valueOf(villrorcode), String.valueOf(isUpload), String.valueOf(villrorcode), String.valueOf(isUpload)};

        Cursor cursor;

        // limit must not be null. Any value other than "All", in any case, picks a variant that
        // stops at 50 groups. Those 50 are taken before the outer filter runs, so fewer than 50
        // rows may come back.
        if (limit.equalsIgnoreCase("All")) {
            if (isComplete) {
                cursor = db.rawQuery(queryAll, args);
            } else {
                cursor = db.rawQuery(queryAllPending, argsPending);
            }
        } else {
            if (isComplete) {
                cursor = db.rawQuery(queryLimited, args);
            } else {
                cursor = db.rawQuery(queryLimitednotcomplete, argsPending);
            }
        }

        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();

        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("FilledArea")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Lists uploaded crops for one village that have no damage record yet. Rows with crop_category
     * '12 Number' are never included. season "current", in any case, reads tbl_cd_ncd. Any other
     * season value reads the old season tables, which are checked against their own damage table.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKshati(String villrorcode, String cropid, String crop_type, String season) {

        SQLiteDatabase db = this.getReadableDatabase();
        String query;

        //Query to fetch Khasra Details
        String queryCurrent = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem ,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid, cropsowingmonth,cropsowingyear, ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes' " +
                "and crop_category <> '12 Number' and cropid = ? and " +
                "(croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' ) " +
                " and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";


        String queryAllCurrent = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid, cropsowingmonth,cropsowingyear, ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes'" +
                " and crop_category <> '12 Number' and " +
                "(croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' )" +
                " and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";


        String queryFruitsCurrent = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes' " +
                "and crop_category <> '12 Number'  and " +
                "(croptype = 'फल'  and cropname <> 'केला' or cropname = 'पान' ) " +
                "and unique_crop_id not in(select cropdamageguid  from tbl_crop_damage_details where bhucode = ? )" +
                "group by  bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by  flandrecordid) a ";

        //Query to fetch Khasra Details
        String queryOnlyCrop = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem ,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes' " +
                "and crop_category <> '12 Number' and " +
                " (croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' ) " +
                "and cropid = ?" +
                " and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details_old_season where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";

        String queryAllFit = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from" +
                " (select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes'" +
                " and crop_category <> '12 Number' and " +
                " (croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' ) " +
                "and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details_old_season where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";


        String queryFruitFit = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from" +
                " (select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes'" +
                " and crop_category <> '12 Number'  and  " +
                "(croptype = 'फल'  and cropname <> 'केला' or cropname = 'पान' ) " +
                "and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details_old_season where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano," +
                "unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem,fkhasaraarea," +
                "is_upload  order by  flandrecordid) a ";

        // Bound values for the queries without and with a crop id filter
        String[] villageArgs = new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)};
        // Only the queries that filter by crop id take three values, with cropid in the middle.
        // The order matches bhucode, cropid, and then the village in the damage subquery.
        String[] cropArgs = new String[]{String.valueOf(villrorcode), String.valueOf(cropid), String.valueOf(villrorcode)};

        Cursor cursor;


        // cropid "0" with an empty crop_type lists all non-fruit crops. A non-zero cropid with an
        // empty crop_type lists that crop only. cropid "0" with a crop_type set lists the fruit
        // group. When both are set, the result is the unfiltered non-fruit list. cropid, crop_type
        // and season must not be null.
        if (cropid.equalsIgnoreCase("0") && crop_type.equalsIgnoreCase("")) {
            query = season.equalsIgnoreCase("current") ? queryAllCurrent : queryAllFit;
            cursor = db.rawQuery(query, villageArgs);
        } else if (!cropid.equalsIgnoreCase("0") && crop_type.equalsIgnoreCase("")) {
            query = season.equalsIgnoreCase("current") ? queryCurrent : queryOnlyCrop;
            cursor = db.rawQuery(query, cropArgs);
        } else if (cropid.equalsIgnoreCase("0") && !crop_type.equalsIgnoreCase("")) {
            query = season.equalsIgnoreCase("current") ? queryFruitsCurrent : queryFruitFit;
            cursor = db.rawQuery(query, villageArgs);
        } else {
            query = season.equalsIgnoreCase("current") ? queryAllCurrent : queryAllFit;
            cursor = db.rawQuery(query, villageArgs);
        }

        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();
        fasliList.clear();


        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("FilledArea")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                savedCropDto.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                savedCropDto.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor.getColumnIndex("cropsowingmonth")));
                savedCropDto.setCropsowingyear(cursor.getString(cursor.getColumnIndex("cropsowingyear")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Returns the raw, ungrouped crop rows of one village for the khasra numbers in khasraId.
     * areainhact here is per row, not a sum.
     */
    public ArrayList<SavedCropDto> getAssignedKhasraDetailsByKhasraIds(String villrorcode, String khasraId) {

        SQLiteDatabase db = this.getReadableDatabase();

        // khasraId is a ready-made list of values for the IN clause
        ArrayList<String> args = new ArrayList<String>();
        args.add(String.valueOf(villrorcode));
        StringBuilder placeholders = new StringBuilder();
        // The village code is added first so the bound values line up with "bhucode = ?" and then
        // with each "?" in the IN list, in list order. If the list yields no values, no
        // placeholders are written.
        for (String value : splitInList(khasraId)) {
            if (placeholders.length() > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
            args.add(value);
        }

        String query = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, areainhact from " +
                "tbl_cd_ncd where bhucode = ? and fkhasarano in (" + placeholders + ")";

        Cursor cursor = db.rawQuery(query, args.toArray(new String[0]));

        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();


        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Parses the list written for an SQL IN clause into plain values, one per bound parameter. A
     * null or blank list gives an empty result. Each comma-separated part is trimmed and empty
     * parts are dropped. A part wrapped in matching single or double quotes loses the outer pair,
     * and a doubled inner quote becomes one. For example "'12', 'A''B', 7" yields [12, A'B, 7]. A
     * lone "'" is shorter than 2 characters, so it is kept as is.
     */
    private static ArrayList<String> splitInList(String list) {
        ArrayList<String> values = new ArrayList<String>();
        if (list == null) {
            return values;
        }
        for (String part : list.split(",")) {
            String v = part.trim();
            if (v.isEmpty()) {
                continue;
            }
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            } else if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                v = v.substring(1, v.length() - 1).replace("\"\"", "\"");
            }
            values.add(v);
        }
        return values;
    }
}
