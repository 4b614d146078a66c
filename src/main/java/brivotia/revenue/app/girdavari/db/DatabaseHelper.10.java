package brivotia.revenue.app.girdavari.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

// Queries saved crop records from the local database and maps each row into a SavedCropDto list.
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Picks one of five queries from bhucode and type and maps every matching row. Returns an
     * empty list, never null, when nothing matches. When bhucode is empty, type is ignored.
     * Otherwise type is compared case-insensitively and must not be null, since equalsIgnoreCase
     * on a null reference throws NullPointerException.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromKhasraId(String bhucode, String khasraNo, String type) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuerynew = "";
        String[] selectionArgs = null;

        ArrayList<SavedCropDto> data = new ArrayList<SavedCropDto>();
        // For the "in (...)" queries khasraNo is a ready-made comma-separated list
        if ("".equals(bhucode)) {
            String[] khasraArgs = splitInList(khasraNo);
            selectQuerynew = "select * from tbl_cd_ncd where " +
                    "fkhasarano in (" + placeholders(khasraArgs.length) + ") and is_upload= 'No'";
            selectionArgs = khasraArgs;
        } else {
            // "put_edit" reads edit_crop_record instead of tbl_cd_ncd and binds khasraNo whole. A
            // comma list here only matches a row storing that exact text.
            if (type.equalsIgnoreCase("put_edit")) {
                selectQuerynew = "select * from edit_crop_record where " +
                        "bhucode = ? and fkhasarano = ? ";
                selectionArgs = new String[]{String.valueOf(bhucode), String.valueOf(khasraNo)};
            } else {
                if (type.equalsIgnoreCase("get_edit")) {
                    // Same single-khasra match, against tbl_cd_ncd, with no is_upload filter.
                    selectQuerynew = "select * from tbl_cd_ncd where " +
                            "bhucode = ? and fkhasarano = ? ";
                    selectionArgs = new String[]{String.valueOf(bhucode), String.valueOf(khasraNo)};
                } else if (type.equalsIgnoreCase("ror")) {
                    String[] khasraArgs = splitInList(khasraNo);
                    selectQuerynew = "select * from tbl_cd_ncd where " +
                            "bhucode = ? and fkhasarano in (" +
                            placeholders(khasraArgs.length) + ")";
                    selectionArgs = withLeading(String.valueOf(bhucode), khasraArgs);
                } else {
                    String[] khasraArgs = splitInList(khasraNo);
                    selectQuerynew = "select * from tbl_cd_ncd where " +
                            "bhucode = ? and fkhasarano in (" +
                            placeholders(khasraArgs.length) + ") and is_upload= 'No'";
                    selectionArgs = withLeading(String.valueOf(bhucode), khasraArgs);
                }
            }
        }
        // selectionArgs must have exactly as many entries as there are ? markers in
        // selectQuerynew; every value is bound as text.
        cursor = db.rawQuery(selectQuerynew, selectionArgs);
        // moveToFirst returns false on an empty result, so the do-while body runs only when at
        // least one row exists.
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto savedCropDto = new SavedCropDto();
                // Every name passed to getColumnIndex must be a column of the queried table,
                // because an unknown name returns -1, which getString cannot read. Both
                // edit_crop_record and tbl_cd_ncd therefore need all the columns listed here. Some
                // column names differ from their setters (introduceby, accept_status, enctype,
                // crop_thumb, encfname), so match on the string, not the setter name.
                savedCropDto.setDistrorcode(cursor.getString(cursor
                        .getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor
                        .getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor
                        .getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor
                        .getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor
                        .getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor
                        .getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor
                        .getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor
                        .getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor
                        .getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor
                        .getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor
                        .getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor
                        .getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor
                        .getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor
                        .getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor
                        .getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor
                        .getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cursor.getString(cursor
                        .getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor
                        .getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cursor.getString(cursor
                        .getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor
                        .getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor
                        .getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor
                        .getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor
                        .getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cursor.getString(cursor
                        .getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor
                        .getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor
                        .getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor
                        .getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor
                        .getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(cursor.getString(cursor
                        .getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(cursor.getString(cursor
                        .getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(cursor.getString(cursor
                        .getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(cursor.getString(cursor
                        .getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(cursor.getString(cursor
                        .getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));
                savedCropDto.setLatitude(cursor.getString(cursor
                        .getColumnIndex("latitude")));
                savedCropDto.setLongitude(cursor.getString(cursor
                        .getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(cursor.getString(cursor
                        .getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(cursor.getString(cursor.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(cursor.getString(cursor
                        .getColumnIndex("enctype")));
                savedCropDto.setEncname(cursor.getString(cursor.getColumnIndex
                        ("encname")));
                savedCropDto.setEncfatherName(cursor.getString(cursor.getColumnIndex
                        ("encfname")));
                savedCropDto.setEncaddress(cursor.getString(cursor.getColumnIndex
                        ("encaddress")));
                savedCropDto.setEncdetail(cursor.getString(cursor.getColumnIndex
                        ("encdetail")));
                // created_timestamp is read only in this method; the other two readers leave the
                // timestamp unset.
                savedCropDto.setTimestamp(cursor.getString(cursor.getColumnIndex
                        ("created_timestamp")));

                data.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Turns comma-separated khasra text into one bind value per item. Each item is trimmed. An
     * item wrapped in single quotes loses the quotes and has doubled quotes collapsed. So "'12',
     * '13/2',14" gives ["12", "13/2", "14"], and "'a''b'" gives ["a'b"]. A comma always splits,
     * even inside quotes. A null list becomes the single item "null" and an empty list gives one
     * empty item. A list of only commas gives no items, because split drops trailing empty
     * strings.
     */
    private static String[] splitInList(String list) {
        String[] items = String.valueOf(list).split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            // The length check stops a lone "'" from counting as both the opening and closing
            // quote; substring(1, 0) on it would throw.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                // Quote doubling is undone only for quoted items, so an unquoted a''b keeps both
                // quotes.
                item = item.substring(1, item.length() - 1).replace("''", "'");
            }
            items[i] = item;
        }
        return items;
    }

    /**
     * Builds one bind marker per IN-list value so the SQL and the argument array stay the same
     * length: 3 gives "?,?,?", 1 gives "?", and 0 gives an empty string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Puts the bhucode value ahead of the khasra values, because its "bhucode = ?" marker comes
     * before the IN list and arguments bind by position. For example, first "B" and rest
     * ["12","14"] give ["B","12","14"].
     */
    private static String[] withLeading(String first, String[] rest) {
        String[] args = new String[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }

    /**
     * Returns every tbl_cd_ncd row for the given bhucode and single khasra, uploaded or not,
     * because no is_upload filter is applied. khasraNo is bound whole, not split. Returns an empty
     * list when nothing matches.
     */
    public ArrayList<SavedCropDto> getAllUploadedRecordFromKhasraId(String bhucode, String khasraNo) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuerynew = "";

        ArrayList<SavedCropDto> data = new ArrayList<SavedCropDto>();

        // The three markers bind in order to bhucode, bhucode and khasraNo, so the argument array
        // must keep three entries in that order.
        selectQuerynew = "select * from tbl_cd_ncd where " +
                "bhucode = ? and bhucode = ? and fkhasarano = ?";

        cursor = db.rawQuery(selectQuerynew, new String[]{String.valueOf(bhucode),
                String.valueOf(bhucode), String.valueOf(khasraNo)});
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto savedCropDto = new SavedCropDto();
                // Same column mapping as getAllAddedRecordFromKhasraId minus created_timestamp. A
                // column added there needs adding here and in the eUparjan reader as well.
                savedCropDto.setDistrorcode(cursor.getString(cursor
                        .getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor
                        .getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor
                        .getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor
                        .getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor
                        .getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor
                        .getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor
                        .getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor
                        .getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor
                        .getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor
                        .getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor
                        .getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor
                        .getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor
                        .getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor
                        .getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor
                        .getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor
                        .getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cursor.getString(cursor
                        .getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor
                        .getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cursor.getString(cursor
                        .getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor
                        .getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor
                        .getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor
                        .getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor
                        .getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cursor.getString(cursor
                        .getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor
                        .getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor
                        .getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor
                        .getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor
                        .getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(cursor.getString(cursor
                        .getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(cursor.getString(cursor
                        .getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(cursor.getString(cursor
                        .getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(cursor.getString(cursor
                        .getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(cursor.getString(cursor
                        .getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));
                savedCropDto.setLatitude(cursor.getString(cursor
                        .getColumnIndex("latitude")));
                savedCropDto.setLongitude(cursor.getString(cursor
                        .getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(cursor.getString(cursor
                        .getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(cursor.getString(cursor.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(cursor.getString(cursor
                        .getColumnIndex("enctype")));
                savedCropDto.setEncname(cursor.getString(cursor.getColumnIndex
                        ("encname")));
                savedCropDto.setEncfatherName(cursor.getString(cursor.getColumnIndex
                        ("encfname")));
                savedCropDto.setEncaddress(cursor.getString(cursor.getColumnIndex
                        ("encaddress")));
                savedCropDto.setEncdetail(cursor.getString(cursor.getColumnIndex
                        ("encdetail")));


                data.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Reads tbl_euparjan_cd_ncd with an exact bhucode and single-khasra match and no upload
     * filter. khasraNo is not split, so a comma list matches only identical stored text. Returns
     * an empty list when nothing matches.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromKhasraIdEUparjan(String bhucode, String khasraNo) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuerynew = "";

        ArrayList<SavedCropDto> data = new ArrayList<SavedCropDto>();


        // khasraNo is bound as a parameter; the column affinity governs the comparison
        selectQuerynew = "select * from tbl_euparjan_cd_ncd where " +
                "bhucode = ? and " +
                "fkhasarano = ?";

        cursor = db.rawQuery(selectQuerynew, new String[]{String.valueOf(bhucode),
                String.valueOf(khasraNo)});
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto savedCropDto = new SavedCropDto();
                // tbl_euparjan_cd_ncd must carry every column named below, as getColumnIndex
                // returns -1 for a missing one. created_timestamp is not read here.
                savedCropDto.setDistrorcode(cursor.getString(cursor
                        .getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor
                        .getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor
                        .getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor
                        .getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor
                        .getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor
                        .getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor
                        .getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor
                        .getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor
                        .getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor
                        .getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor
                        .getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor
                        .getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor
                        .getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor
                        .getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor
                        .getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor
                        .getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cursor.getString(cursor
                        .getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor
                        .getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cursor.getString(cursor
                        .getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor
                        .getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor
                        .getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor
                        .getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor
                        .getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cursor.getString(cursor
                        .getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor
                        .getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor
                        .getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor
                        .getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor
                        .getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(cursor.getString(cursor
                        .getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(cursor.getString(cursor
                        .getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(cursor.getString(cursor
                        .getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(cursor.getString(cursor
                        .getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(cursor.getString(cursor
                        .getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));
                savedCropDto.setLatitude(cursor.getString(cursor
                        .getColumnIndex("latitude")));
                savedCropDto.setLongitude(cursor.getString(cursor
                        .getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(cursor.getString(cursor
                        .getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(cursor.getString(cursor.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(cursor.getString(cursor
                        .getColumnIndex("enctype")));
                savedCropDto.setEncname(cursor.getString(cursor.getColumnIndex
                        ("encname")));
                savedCropDto.setEncfatherName(cursor.getString(cursor.getColumnIndex
                        ("encfname")));
                savedCropDto.setEncaddress(cursor.getString(cursor.getColumnIndex
                        ("encaddress")));
                savedCropDto.setEncdetail(cursor.getString(cursor.getColumnIndex
                        ("encdetail")));


                data.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

}
