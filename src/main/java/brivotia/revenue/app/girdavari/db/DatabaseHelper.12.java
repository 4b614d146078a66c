package brivotia.revenue.app.girdavari.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Read-only queries over the land record master table (tbl_marster_land_record) and the crop entry
 * tables, each mapping cursor rows into SavedCropDto lists. Every method opens a readable database
 * and closes its cursor before returning. A query with no rows gives an empty list, never null.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Lists the village's master khasras with is_upload 'No' that have no row for the same village
     * in tbl_cd_ncd or tbl_cd_ncd_kisangir. searchText must not be null because equals is called
     * on it. An empty string lists every such khasra; any other text is a prefix match on
     * khasra_number.
     */
    public ArrayList<SavedCropDto> getAllPendingRecord(String villrorcode, String searchText) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();


        String selectQuery = "";
        Cursor cursor = null;
        // An empty search selects the query without the LIKE clause, so no pattern is bound at
        // all.
        if (searchText.equals("")) {

            selectQuery = "select* from tbl_marster_land_record where bhu_code=?"
                    + " and is_upload= 'No' and khasra_number not in (select fkhasarano from  tbl_cd_ncd where bhucode = ?)" +
                    " and khasra_number not in (select fkhasarano from tbl_cd_ncd_kisangir where bhucode = ?) ";
            // The village code is bound three times: once for the outer filter and once for each
            // exclusion subquery. The array order must follow the placeholder order.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                    String.valueOf(villrorcode)});

        } else {
            selectQuery = "select* from tbl_marster_land_record where bhu_code=?"
                    + " and is_upload= 'No' and khasra_number like ?" +
                    " and khasra_number not in (select fkhasarano from  tbl_cd_ncd where bhucode = ?)" +
                    " and khasra_number not in (select fkhasarano from tbl_cd_ncd_kisangir where bhucode = ?) ";
            // Bind order is village, pattern, village, village. For example, searchText "12"
            // becomes "12%", which matches "12" and "120/1" but not "312". The text is not
            // escaped, so a typed "%" or "_" acts as a wildcard.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), searchText + "%",
                    String.valueOf(villrorcode), String.valueOf(villrorcode)});
        }
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                contact.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                contact.setKhasraid(keshrid);

                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                contact.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                contact.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                // The sowing area does not come from this query. It is looked up separately
                // through getSowingAreaFromKhasraId, using the row's khasraid and an empty second
                // argument.
                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    contact.setAreainhact(areainhact);
                }


                // fkhasaraarea carries the master "area" column, while areainhact carries the
                // looked-up sowing area. The two are stored in separate fields.
                contact.setFkhasaraarea(fkhasaraarea);

                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return contact list
        return contactLists;
    }


    /**
     * Lists master rows of the village whose khasra number starts with searchText, whether or not
     * they have crop entries. The LEFT JOIN keeps master rows that have no tbl_cd_ncd match.
     * DISTINCT folds the repeated rows that appear when one khasra matches several entries with
     * identical selected values.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordBySearch(String villrorcode, String searchText) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();
        String selectQuery = "SELECT DISTINCT MLR.bhu_code, MLR.khasra_number, imeino, land_holder_name, " +
                "MLR.khasraid, area, MLR.is_upload, ExtraTwo FROM tbl_marster_land_record AS MLR" +
                " LEFT JOIN tbl_cd_ncd AS CD ON CD.BHUCODE = MLR.bhu_code AND CD.fkhasarano = MLR.khasra_number " +
                "WHERE MLR.bhu_code  = ? AND MLR.khasra_number LIKE ?";
        // Bind order is village code, then prefix pattern. For example, "7" becomes "7%".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), searchText + "%"});

        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                contact.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                contact.setKhasraid(keshrid);

                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                contact.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                // The imeino value is copied unchanged into the isRejected field.
                contact.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                contact.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    contact.setAreainhact(areainhact);
                }
                contact.setFkhasaraarea(fkhasaraarea);

                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactLists;
    }

    /**
     * This query is driven from tbl_cd_ncd, giving one row per crop entry, so a khasra with
     * several entries appears several times. The WHERE clause tests master columns, so entries
     * without a matching master row are dropped.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordBySearch(String villrorcode, String searchText, String isUpload) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();

        // The is_upload filter compares against the master row's flag, not the entry's. The imeino
        // column comes from the entry side.
        String selectQuery = "select MLR.*, CDNCD.imeino from tbl_cd_ncd as CDNCD left join" +
                " tbl_marster_land_record as MLR on CDNCD.bhucode = MLR.bhu_code" +
                " and MLR.khasra_number = CDNCD.fkhasarano" +
                " where bhu_code = ? and MLR.is_upload = ?"
                + " and khasra_number like ?";

        // Bind order is village code, isUpload value, then prefix pattern.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(isUpload),
                searchText + "%"});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                contact.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                contact.setKhasraid(keshrid);

                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                contact.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));

                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    contact.setAreainhact(areainhact);
                }
                contact.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));


                contact.setFkhasaraarea(fkhasaraarea);

                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return contact list
        return contactLists;
    }

    /**
     * Lists master khasras whose joined tbl_cd_ncd entry has is_upload 'No' and an imeino not
     * starting with "P2" or "P3". The join matches on khasra number alone, and the village filter
     * applies to the master bhu_code. A null imeino or a missing entry fails these conditions
     * under SQL null rules, so such rows are not returned.
     */
    public ArrayList<SavedCropDto> getUploadPendingRecordBySearch(String villrorcode, String searchText) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();

        String selectQuery = "select * from tbl_marster_land_record a left join tbl_cd_ncd b on a.khasra_number = b.fkhasarano" +
                " where khasra_number like ? and  bhu_code = ? and b.is_upload ='No' and imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%'";

        // The bind order here is pattern first, then village, which is reversed from the other
        // search methods.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{searchText + "%", String.valueOf(villrorcode)});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                contact.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                contact.setKhasraid(keshrid);

                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                contact.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                contact.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                contact.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    contact.setAreainhact(areainhact);
                }


                contact.setFkhasaraarea(fkhasaraarea);

                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactLists;
    }

    /**
     * A season of "current" (case-insensitive) reads tbl_cd_ncd and tbl_crop_damage_details; any
     * other value reads the old-season tables. Only uploaded entries are included. The '12 Number'
     * category is excluded, as is any khasra with a damage record in the same village. Entries are
     * grouped per khasra, and areainhact is summed and rounded to 3 places as FilledArea. For
     * example, entries of 0.1234 and 0.2 give 0.323.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordBySearchKshti(String villrorcode, String searchText, String season) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();

        // current season reads tbl_cd_ncd, any other season reads the old season tables
        String selectQuery = season.equalsIgnoreCase("current") ? "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear," +
                "  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes'  " +
                "and crop_category <> '12 Number' and fkhasarano not in" +
                "(select distinct khasrano from tbl_crop_damage_details where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload " +
                " order by flandrecordid) a where fkhasarano like ?" :
                "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid, cropsowingmonth,cropsowingyear," +
                        " ROUND(sum (areainhact),3) as FilledArea  " +
                        " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes' " +
                        " and crop_category <> '12 Number' and fkhasarano not in" +
                        "(select distinct khasrano from tbl_crop_damage_details_old_season where bhucode = ?)" +
                        "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  " +
                        "order by flandrecordid) a where fkhasarano like ?";


        // Unlike the other searches, this is a contains match because "%" is added on both sides.
        // For example, "12" matches "312" and "120".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                "%" + searchText + "%"});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                contact.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                contact.setKhasraid(keshrid);

                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                // The summed FilledArea is stored in fkhasaraarea here, in place of the master
                // area.
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("FilledArea"));


                contact.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));

                contact.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));

                contact.setCropsowingyear(cursor.getString(cursor
                        .getColumnIndex("cropsowingyear")));


                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    contact.setAreainhact(areainhact);
                }

                contact.setFkhasaraarea(fkhasaraarea);

                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return contact list
        return contactLists;
    }

    /**
     * A searchType of "KhasraNo" (case-insensitive) filters by khasra number prefix; any other
     * value filters by land holder name prefix. Only entries whose khasra exists in the master
     * table for the same village are returned. areainhact is summed per grouped entry set.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeSearch(String villrorcode, String searchType, String searchText) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();

        String selectQuery = "";
        Cursor cursor = null;
        if (searchType.equalsIgnoreCase("KhasraNo")) {
            selectQuery = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, sum (areainhact) AS 'areainhact'  from tbl_cd_ncd where bhucode = ? " +
                    " and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where bhu_code = ? ) and fkhasarano like ?" +
                    " group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload order by created_timestamp desc ";
            // The village code is bound twice, for the entry table and the master subquery,
            // followed by the prefix pattern.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                    searchText + "%"});

        } else {
            selectQuery = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, sum (areainhact) AS 'areainhact'  from tbl_cd_ncd where bhucode = ? " +
                    " and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where bhu_code = ? ) and fname like ?" +
                    " group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload order by created_timestamp desc ";
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                    searchText + "%"});
        }


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                contact.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                contact.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                String areainhact = cursor.getString(cursor
                        .getColumnIndex("areainhact"));

                contact.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                contact.setAreainhact(areainhact);

                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return contact list
        return contactLists;
    }

    /**
     * Sums areainhact per khasra across every entry of the village, with no upload or search
     * filter. For example, two entries of 0.5 and 0.25 give "0.75".
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromBhuCode(String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();
        String selectQuery = "select khasraid,fkhasarano,sum (areainhact) AS 'areainhact'  from tbl_cd_ncd where bhucode = ?" +
                " group by bhucode, khasraid,fkhasarano";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                contact.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                String areainhact = cursor.getString(cursor
                        .getColumnIndex("areainhact"));

                contact.setAreainhact(areainhact);

                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return contact list
        return contactLists;

    }

    /**
     * A type of "" joins every master khasra. "Goverment" (matched case-insensitively with this
     * exact spelling) keeps master rows with the landtype literal below. Any other type keeps rows
     * with is_diverted 'YES'. A limit of "All" returns every row.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCode(String villrorcode, String limit, String type) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> contactLists = new ArrayList<SavedCropDto>();
        String selectQuery = "";
        Cursor cursor = null;
        if (type.equalsIgnoreCase("")) {

            if (limit.equalsIgnoreCase("All")) {
                // Subquery a gives one row per grouped entry set with the summed area. imeino and
                // created_timestamp are not grouped, so SQLite takes them from one row of the
                // group. Subquery b is distinct master attributes per khasra. If a khasra has
                // master rows with differing attributes, the inner join repeats the group once for
                // each of them.
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, imeino,created_timestamp, sum (areainhact) AS " +
                        "areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,ExtraOne, ExtraTwo,PLOT_TYPE from tbl_marster_land_record where bhu_code = ?) b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";

                // Both placeholders take the village code: the first for the entry table, the
                // second for the master table.
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});

            } else {

                // only the latest 50 records
                selectQuery = "select * from (select bhucode,fname, khasraid, imeino,fkhasarano,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS " +
                        "areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,ExtraOne, ExtraTwo,PLOT_TYPE from tbl_marster_land_record where bhu_code = ?) b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc limit 50 ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            }
        } else if (type.equalsIgnoreCase("Goverment")) {

            if (limit.equalsIgnoreCase("All")) {
                // The landtype literal must match the stored text byte for byte, because string
                // equality is used.
                selectQuery = "select * from (select bhucode,fname, khasraid, imeino,fkhasarano,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and landtype = 'शासकीय') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            } else {
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano, imeino,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and landtype = 'शासकीय') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            }
        } else {
            if (limit.equalsIgnoreCase("All")) {
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano, imeino,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd " +
                        "where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and is_diverted = 'YES') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});

            } else {
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and is_diverted = 'YES') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            }
        }

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto contact = new SavedCropDto();

                contact.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                contact.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                contact.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));

                contact.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                contact.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                String areainhact = cursor.getString(cursor
                        .getColumnIndex("areainhact"));

                contact.setAreainhact(areainhact);
                contact.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                // The imeino value is copied unchanged into the isRejected field.
                contact.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                contact.setPlotType(cursor.getString(cursor
                        .getColumnIndex("PLOT_TYPE")));
                contact.setNohiyat(cursor.getString(cursor
                        .getColumnIndex("NOYIYAT")));
                contact.setLandUseType(cursor.getString(cursor
                        .getColumnIndex("LAND_USETYPE")));

                contact.setExtraOne(cursor.getString(cursor
                        .getColumnIndex("ExtraOne")));

                // ExtraTwo is stored as the geometry khasra number, as in the other master-based
                // queries.
                contact.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));
                // Adding contact to list
                contactLists.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return contact list
        return contactLists;
    }
}
