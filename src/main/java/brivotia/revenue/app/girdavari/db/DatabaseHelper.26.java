package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.cropdamage.models.CalimityTypeInfo;
import brivotia.revenue.app.cropdamage.models.FarmerListInfo;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.FarmerDetail;

/**
 * Local SQLite access for calamity types, farmer lists, crop damage records and kshati farmer
 * details. Every method with a season argument calls equalsIgnoreCase on it, so a null season
 * throws. A season of "current" in any case uses the current-season table, and any other value
 * uses the old-season table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public ArrayList<CalimityTypeInfo> getCalamityType() {
        ArrayList<CalimityTypeInfo> mList = new ArrayList<CalimityTypeInfo>();
        String sql = "select * from tbl_calamity_type";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(sql, null);
        // The count check keeps the do-while from reading an empty cursor; with no rows an empty
        // list is returned.
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CalimityTypeInfo detail = new CalimityTypeInfo();
                detail.setType(c.getString(c.getColumnIndex("calamitytype")));
                mList.add(detail);

            } while (c.moveToNext());
        }
        c.close();
        return mList;
    }

    /**
     * Appends rows only. Earlier rows for the same bhucode stay unless deleteFarmerList runs
     * first. Always returns true.
     */
    public boolean insertFarmerList(ArrayList<FarmerListInfo> mList) {

        SQLiteDatabase db = this.getWritableDatabase();
        // All rows go in one transaction, so the inserts are committed together when
        // endTransaction runs after setTransactionSuccessful.
        db.beginTransaction();
        for (FarmerListInfo info : mList) {

            ContentValues values = new ContentValues();

            values.put("bhucode", info.getBhuCode());
            values.put("fhname", info.getFhName());
            values.put("landownernameeng", info.getLandOwnerNameE());
            values.put("khsraid", info.getKhasraId());
            values.put("khasranumber", info.getKhasraNumber());
            values.put("landownerid", info.getLandOwnerId());
            values.put("landowneriddept", info.getLandOwnerIdDept());
            values.put("landownername", info.getLandOwnerName());

            db.insert("tbl_farmer_individuals", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Removes every farmer row with this bhucode.
     */
    public boolean deleteFarmerList(String bhucode) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from tbl_farmer_individuals where bhucode=?";
        db.execSQL(sql, new Object[]{bhucode});
        return true;
    }

    public ArrayList<FarmerListInfo> getFarmerList(String bhucode) {
        ArrayList<FarmerListInfo> mlist = new ArrayList<FarmerListInfo>();

        String sql = "select * from tbl_farmer_individuals where bhucode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(bhucode)});
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                FarmerListInfo info = new FarmerListInfo();

                info.setId(c.getInt(c.getColumnIndex("id")));
                info.setBhuCode(c.getString(c.getColumnIndex("bhucode")));
                info.setFhName(c.getString(c.getColumnIndex("fhname")));
                info.setLandOwnerNameE(c.getString(c.getColumnIndex("landownernameeng")));
                info.setKhasraId(c.getString(c.getColumnIndex("khsraid")));
                info.setKhasraNumber(c.getString(c.getColumnIndex("khasranumber")));
                info.setLandOwnerId(c.getString(c.getColumnIndex("landownerid")));
                info.setLandOwnerIdDept(c.getString(c.getColumnIndex("landowneriddept")));
                info.setLandOwnerName(c.getString(c.getColumnIndex("landownername")));

                mlist.add(info);
            } while (c.moveToNext());
        }
        c.close();
        return mlist;
    }

    public boolean insertCropDamageDetails(List<CropDamageDetail> mList, String season_mode) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (CropDamageDetail info : mList) {

            ContentValues values = new ContentValues();

            values.put("bhucode", info.getBhuCode());
            values.put("landownerid", info.getLandownerid());
            values.put("landowneriddept", info.getLandowneriddept());
            values.put("landownername", info.getLandownername());
            values.put("khasrano", info.getKhasraNumber());
            values.put("totalareakhasra", info.getTotalareakhasra());
            values.put("losstype", info.getLosstype());
            values.put("cropsownarea", info.getCropSownArea());
            values.put("cropid", info.getCropID());
            values.put("cropname", info.getCropName());
            values.put("damagearea", info.getDamageArea());
            values.put("damagepercent", info.getDamagePercent());
            values.put("estimateddamageamt", info.getEstimatedDamageAmt());
            values.put("image1", info.getImage1());
            values.put("image2", info.getImage2());
            values.put("latitude", info.getLattitude());
            values.put("longitude", info.getLongitude());
            values.put("surveydate", info.getSurveyDate());
            values.put("cropdamageguid", info.getCropDamageGuid());
            values.put("losssurveyguid", info.getLossSurveyGuid());
            // Bulk-inserted crop damage rows are always stored as uploaded ("Yes"), whatever the
            // objects carry.
            values.put("isupload", "Yes");

            if (season_mode.equalsIgnoreCase("current")) {
                db.insert("tbl_crop_damage_details", null, values);
            } else {
                db.insert("tbl_crop_damage_details_old_season", null, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public boolean insertCropDamageDetail(CropDamageDetail info, String season) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();

        values.put("bhucode", info.getBhuCode());
        values.put("landownerid", info.getLandownerid());
        values.put("landowneriddept", info.getLandowneriddept());
        values.put("landownername", info.getLandownername());
        values.put("khasrano", info.getKhasraNumber());
        values.put("totalareakhasra", info.getTotalareakhasra());
        values.put("losstype", info.getLosstype());
        values.put("cropsownarea", info.getCropSownArea());
        values.put("cropid", info.getCropID());
        values.put("cropname", info.getCropName());
        values.put("damagearea", info.getDamageArea());
        values.put("damagepercent", info.getDamagePercent());
        values.put("estimateddamageamt", info.getEstimatedDamageAmt());
        values.put("image1", info.getImage1());
        values.put("image2", info.getImage2());
        values.put("latitude", info.getLattitude());
        values.put("longitude", info.getLongitude());
        values.put("surveydate", info.getSurveyDate());
        values.put("cropdamageguid", info.getCropDamageGuid());
        values.put("losssurveyguid", info.getLossSurveyGuid());
        // Unlike the bulk insert, this keeps the isupload value from the object, so rows pending
        // upload can be stored as "No".
        values.put("isupload", info.getIsUpload());

        if (season.equalsIgnoreCase("current")) {
            db.insert("tbl_crop_damage_details", null, values);
        } else {
            db.insert("tbl_crop_damage_details_old_season", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public boolean updateCropDamageDetail(CropDamageDetail info, String season) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("damagearea", info.getDamageArea());
        values.put("image1", info.getImage1());
        values.put("image2", info.getImage2());
        values.put("latitude", info.getLattitude());
        values.put("longitude", info.getLongitude());
        values.put("damagepercent", info.getDamagePercent());
        values.put("estimateddamageamt", info.getEstimatedDamageAmt());
        values.put("losstype", info.getLosstype());
        if (season.equalsIgnoreCase("current")) {
            // Only the listed columns change, matched by cropdamageguid. If no row has that guid
            // nothing changes, and true is still returned.
            db.update("tbl_crop_damage_details", values, "cropdamageguid = ? ", new String[]{info.getCropDamageGuid()});

        } else {
            db.update("tbl_crop_damage_details_old_season", values, "cropdamageguid = ? ", new String[]{info.getCropDamageGuid()});
        }
        return true;
    }

    public boolean updateCropDamageDetailStatus(String uniqueCropIds, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        // uniqueCropIds holds the body of an SQL "in (...)" list; each entry is bound as a parameter
        List<String> ids = parseIdList(uniqueCropIds);
        // Only touches the current-season table; there is no season argument. If the list parses
        // to nothing, the "in ()" matches no row.
        String sql = "update tbl_crop_damage_details set isupload=? where cropdamageguid in (" + placeholders(ids.size()) + ")";
        db.execSQL(sql, bindArgs(ids, status));
        return true;
    }

    /**
     * Splits the body of an SQL "in (...)" list into plain values so each one can be bound as a
     * parameter. Commas outside quotes separate the values, and single or double quotes wrap a
     * value. Null or an empty string gives an empty list. For example "'g1', 'g2'" gives [g1, g2]
     * and "a,b" gives [a, b].
     */
    private static List<String> parseIdList(String ids) {
        List<String> result = new ArrayList<String>();
        if (ids == null) {
            return result;
        }
        StringBuilder current = new StringBuilder();
        boolean hasValue = false;
        char quote = 0;
        for (int i = 0; i < ids.length(); i++) {
            char ch = ids.charAt(i);
            if (quote != 0) {
                if (ch == quote) {
                    // Inside a quoted value, a doubled quote stands for one literal quote and does
                    // not close the value, so "'it''s'" gives [it's].
                    if (i + 1 < ids.length() && ids.charAt(i + 1) == quote) {
                        current.append(ch);
                        i++;
                    } else {
                        quote = 0;
                    }
                } else {
                    current.append(ch);
                }
            } else if (ch == '\'' || ch == '"') {
                // An opening quote counts as a value even if nothing follows it, so "''" gives one
                // empty-string entry rather than an empty list.
                quote = ch;
                hasValue = true;
            } else if (ch == ',') {
                result.add(current.toString());
                current.setLength(0);
                hasValue = true;
            } else if (!Character.isWhitespace(ch)) {
                current.append(ch);
                hasValue = true;
            }
        }
        // Adds the value after the last comma. A trailing comma counts as an empty value, so "a,"
        // gives [a, ""].
        if (hasValue) {
            result.add(current.toString());
        }
        return result;
    }

    /**
     * Builds a comma-separated run of parameter markers, so count 3 gives "?,?,?" and count 0
     * gives "". With an empty string the SQL reads "in ()".
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Returns the leading values first, then the ids. This matches the SQL, where the "set" and
     * "bhucode" markers come before the "in" list. For example ids [g1, g2] with leading ("Yes",
     * "B1") gives ["Yes", "B1", g1, g2]. Keep that marker order if a query is reworded.
     */
    private static Object[] bindArgs(List<String> ids, Object... leading) {
        Object[] args = new Object[leading.length + ids.size()];
        System.arraycopy(leading, 0, args, 0, leading.length);
        for (int i = 0; i < ids.size(); i++) {
            args[leading.length + i] = ids.get(i);
        }
        return args;
    }

    /**
     * Sets the status for every crop row of one khasra in the bhucode.
     */
    public boolean updateCropDamageDetailStatusByKhasra(String bhucode, String KhasraNo, String status, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (season.equalsIgnoreCase("current")) {
            String sql = "update tbl_crop_damage_details set isupload=? where bhucode = ? and khasrano=?";
            db.execSQL(sql, new Object[]{status, bhucode, KhasraNo});
        } else {
            String sql = "update tbl_crop_damage_details_old_season set isupload=? where bhucode = ? and khasrano=?";
            db.execSQL(sql, new Object[]{status, bhucode, KhasraNo});
        }
        return true;
    }

    public boolean checkAndUpdateCropDamageDetailStatus(String bhucode, String uniqueCropIds, String status, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> ids = parseIdList(uniqueCropIds);
        if (season.equalsIgnoreCase("current")) {
            // Marks every row of the bhucode whose guid is NOT listed. If the list parses to
            // nothing, SQLite treats "not in ()" as true, so every row of that bhucode gets the
            // status.
            String sql = "update tbl_crop_damage_details set isupload=? where bhucode = ? and cropdamageguid not in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, status, bhucode));
        } else {
            String sql = "update tbl_crop_damage_details_old_season set isupload=? where bhucode = ? and cropdamageguid not in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, status, bhucode));
        }
        return true;
    }

    public boolean deleteCropDamageDetailRecords(String bhucode, String uniqueCropIds, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> ids = parseIdList(uniqueCropIds);
        if (season.equalsIgnoreCase("current")) {
            // Deletes only the listed guids within the bhucode. An empty list deletes nothing.
            String sql = "delete from tbl_crop_damage_details where bhucode = ? and cropdamageguid in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, bhucode));
        } else {
            String sql = "delete from tbl_crop_damage_details_old_season where bhucode = ? and cropdamageguid in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, bhucode));
        }

        return true;
    }

    /**
     * Removes every crop row of one khasra in the bhucode, in the table chosen by season.
     */
    public boolean deleteCropDamageDetailRecordsFromKhasraNo(String bhucode, String khasraNo, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (season.equalsIgnoreCase("current")) {
            String sql = "delete from tbl_crop_damage_details where bhucode = ? and khasrano   = ?";
            db.execSQL(sql, new Object[]{bhucode, khasraNo});
        } else {
            String sql = "delete from tbl_crop_damage_details_old_season where bhucode = ? and khasrano  = ?";
            db.execSQL(sql, new Object[]{bhucode, khasraNo});
        }

        return true;
    }

    public boolean isCropDamageDetailsExist(String uniqueCropId, String season) {
        String sql;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        if (season.equalsIgnoreCase("current")) {
            sql = "select * from tbl_crop_damage_details where cropdamageguid=?";
            // String.valueOf turns a null id into the text "null", so a null id is searched as
            // that literal string.
            c = db.rawQuery(sql, new String[]{String.valueOf(uniqueCropId)});
        } else {
            sql = "select * from tbl_crop_damage_details_old_season where cropdamageguid=?";
            c = db.rawQuery(sql, new String[]{String.valueOf(uniqueCropId)});
        }

        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    public ArrayList<CropDamageDetail> getCropDamageDetailsToUpload(String bhucode, String landownerid, String season) {
        ArrayList<CropDamageDetail> mlist = new ArrayList<CropDamageDetail>();
        String sql;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        if (season.equalsIgnoreCase("current")) {
            // Matches the second argument against khasrano, together with bhucode, and returns
            // only rows whose isupload is exactly 'No'.
            sql = "select * from tbl_crop_damage_details where bhucode=? and khasrano=? and isupload = 'No'";
            c = db.rawQuery(sql, new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});
        } else {
            sql = "select * from tbl_crop_damage_details_old_season where bhucode=? and khasrano=? and isupload = 'No'";
            c = db.rawQuery(sql, new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});
        }

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CropDamageDetail info = new CropDamageDetail();

                info.setId(c.getInt(c.getColumnIndex("id")));
                info.setBhuCode(c.getString(c.getColumnIndex("bhucode")));
                info.setLandownerid(c.getString(c.getColumnIndex("landownerid")));
                info.setLandowneriddept(c.getString(c.getColumnIndex("landowneriddept")));
                info.setLandownername(c.getString(c.getColumnIndex("landownername")));
                info.setKhasraNumber(c.getString(c.getColumnIndex("khasrano")));
                info.setTotalareakhasra(c.getString(c.getColumnIndex("totalareakhasra")));
                info.setLosstype(c.getString(c.getColumnIndex("losstype")));
                info.setCropSownArea(c.getString(c.getColumnIndex("cropsownarea")));
                info.setCropID(c.getString(c.getColumnIndex("cropid")));
                info.setCropName(c.getString(c.getColumnIndex("cropname")));
                info.setDamageArea(c.getString(c.getColumnIndex("damagearea")));
                info.setDamagePercent(c.getString(c.getColumnIndex("damagepercent")));
                info.setEstimatedDamageAmt(c.getString(c.getColumnIndex("estimateddamageamt")));
                info.setImage1(c.getString(c.getColumnIndex("image1")));
                info.setImage2(c.getString(c.getColumnIndex("image2")));
                info.setLattitude(c.getString(c.getColumnIndex("latitude")));
                info.setLongitude(c.getString(c.getColumnIndex("longitude")));
                info.setSurveyDate(c.getString(c.getColumnIndex("surveydate")));
                info.setCropDamageGuid(c.getString(c.getColumnIndex("cropdamageguid")));
                info.setLossSurveyGuid(c.getString(c.getColumnIndex("losssurveyguid")));
                info.setIsUpload(c.getString(c.getColumnIndex("isupload")));

                mlist.add(info);

            } while (c.moveToNext());
        }
        c.close();
        return mlist;
    }

    public ArrayList<CropDamageDetail> getAddedCropDamageDetailsSearch(String bhucode, String khasrano, String season) {
        String sql;
        String[] args;
        ArrayList<CropDamageDetail> mlist = new ArrayList<CropDamageDetail>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Damage area is summed per khasra and also split into irrigated and unirrigated ("असिंचित") parts
        if (khasrano.equalsIgnoreCase("")) {

            if (season.equalsIgnoreCase("current")) {
                // The inner join keeps only damage rows that have a matching entry on bhucode,
                // khasra number and guid. Rows with no such entry are not counted. A row whose
                // irrigationsystem is NULL fails both CASE tests. It still adds to damagearea but
                // to neither part, so the two parts can sum to less than the total.
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details dm " +
                        "inner join tbl_cd_ncd cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";

            } else {
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details_old_season dm " +
                        "inner join tbl_cd_ncd_old_season_crops cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";
            }
            // An empty khasrano returns every khasra of the bhucode. Each result row is one group
            // per landowner, khasra, loss type and upload status.
            args = new String[]{String.valueOf(bhucode)};
        } else {
            if (season.equalsIgnoreCase("current")) {
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details dm " +
                        "inner join tbl_cd_ncd cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        "and khasrano like ? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";

            } else {
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details_old_season dm " +
                        "inner join tbl_cd_ncd_old_season_crops cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        "and khasrano like ? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";
            }
            // Matches any khasra number containing the text. For example "12" also matches "112"
            // and "12/1". A % or _ typed by the user acts as a wildcard.
            args = new String[]{String.valueOf(bhucode), "%" + khasrano + "%"};
        }
        Cursor c = db.rawQuery(sql, args);

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CropDamageDetail info = new CropDamageDetail();

                info.setBhuCode(c.getString(c.getColumnIndex("bhucode")));
                info.setLandownerid(c.getString(c.getColumnIndex("landownerid")));
                info.setLandownername(c.getString(c.getColumnIndex("landownername")));
                info.setKhasraNumber(c.getString(c.getColumnIndex("khasrano")));
                info.setTotalareakhasra(c.getString(c.getColumnIndex("totalareakhasra")));
                info.setLosstype(c.getString(c.getColumnIndex("losstype")));
                info.setDamageArea(c.getString(c.getColumnIndex("damagearea")));
                info.setIsUpload(c.getString(c.getColumnIndex("isupload")));
                // Image1 is reused to carry a display label for the irrigated and unirrigated
                // split. For example parts of 1.5 and 0.5 give "क्षेत्र सिं.(1.5) अ.(0.5)".
                // Aggregated rows carry no id, guid or crop fields.
                info.setImage1("क्षेत्र सिं.(" + c.getString(c.getColumnIndex("Sindamagearea")) + ") अ.(" + c.getString(c.getColumnIndex("Asindamagearea")) + ")");


                mlist.add(info);

            } while (c.moveToNext());
        }
        c.close();
        return mlist;
    }

    /**
     * Appends one row per farmer in a single transaction; no existing row is checked or replaced.
     * Always returns true.
     */
    public boolean insertFarmerDetailsListKshati(ArrayList<FarmerDetail> mList) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (FarmerDetail info : mList) {

            ContentValues values = new ContentValues();

            values.put("bhucode", info.getBhuCode());
            values.put("landownerid", info.getLandOwnerId());
            values.put("landowneriddept", info.getLandOwnerIdDept());
            values.put("landownername", info.getLandOwnerName());
            values.put("landownernameeng", info.getLandOwnerName_E());
            values.put("fhname", info.getFhName());
            values.put("district", info.getDistrict());
            values.put("districtcode", info.getDistrictcode());
            values.put("bankname", info.getBankName());
            values.put("accountno", info.getAccountNo());
            values.put("ifsccode", info.getIFSCCode());
            values.put("branchplace", info.getBranchPlace());
            values.put("branchtype", info.getBranchType());
            values.put("mobileno", info.getMobileNo());
            values.put("shareinloss", info.getShareInLoss());
            values.put("iskhatedaar", info.getIsKhatedaar());
            values.put("farmerguid", info.getFarmerGuid());
            values.put("losssurveyguid", info.getLossSurveyGuid());
            values.put("isupload", info.getIsUpload());

            db.insert("tbl_farmer_details_kshati", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Looks up by landowneriddept, not by farmerguid, so any row for that owner id counts.
     */
    public boolean isFarmerDetailKshatiExist(String uniqueId) {
        String sql;
        SQLiteDatabase db = this.getReadableDatabase();
        sql = "select * from tbl_farmer_details_kshati where landowneriddept=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(uniqueId)});


        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }


}
