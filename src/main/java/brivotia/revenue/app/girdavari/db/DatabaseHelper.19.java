package brivotia.revenue.app.girdavari.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.ZincWiseReportDto;

/**
 * Read-only lookups over the local crop master, land record and crop-entry tables. Each query
 * filters on the Hindi category and land-type values stored in those tables, so the literals must
 * match the stored text exactly.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Returns distinct crop name and id pairs for one crop category and crop type. The list is
     * empty when nothing matches.
     */
    public ArrayList<CropDetailDto> getEnchroachmentList(String patternType, String mixType) {
        ArrayList<CropDetailDto> cropDetailDtoArrayList = new ArrayList<CropDetailDto>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ?";

        // String.valueOf turns a null argument into the text "null". A null filter therefore
        // matches nothing instead of throwing.
        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(patternType), String.valueOf(mixType)});
        if (c.moveToFirst()) {

            do {
                CropDetailDto cropdetail = new CropDetailDto();
                cropdetail.setCropid(c.getString(c.getColumnIndex("crop_id")));
                cropdetail.setCropnameh(c.getString(c.getColumnIndex("crop_name")));
                cropDetailDtoArrayList.add(cropdetail);
            } while (c.moveToNext());
        }
        c.close();
        return cropDetailDtoArrayList;
    }


    /**
     * Same filter and result shape as getEnchroachmentList.
     */
    public ArrayList<CropDetailDto> getIrrigationMethodList(String patternType, String mixType) {
        ArrayList<CropDetailDto> cropDetailDtoArrayList = new ArrayList<CropDetailDto>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(patternType), String.valueOf(mixType)});
        if (c.moveToFirst()) {

            do {
                CropDetailDto cropdetail = new CropDetailDto();
                cropdetail.setCropid(c.getString(c.getColumnIndex("crop_id")));
                cropdetail.setCropnameh(c.getString(c.getColumnIndex("crop_name")));
                cropDetailDtoArrayList.add(cropdetail);
            } while (c.moveToNext());
        }

        c.close();
        return cropDetailDtoArrayList;
    }

    /**
     * Returns an empty string when the crop id is not found. Only the first matching row is read.
     */
    public String getIsAreaMandate(String CropId) {
        String isareamandate = "";
        SQLiteDatabase database = this.getReadableDatabase();

        String qry = "select  isareamandate from tbl_crop_master where crop_id = ? ";
        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(CropId)});

        if (c.moveToFirst()) {
            isareamandate = c.getString(c.getColumnIndex("isareamandate"));
        }
        c.close();
        return isareamandate;
    }

    // get non crop pattern type
    public ArrayList<String> getNonCropPatternType() {
        ArrayList<String> patterlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Encroachment is left out of this list, and its sub-types come from getEncroachmentType
        // instead.
        String qry = "select DISTINCT crop_name from tbl_crop_master where crop_type = 'गैर कृषि' and crop_name <> 'अतिक्रमण'";

        Cursor c = database.rawQuery(qry, null);
        if (c.moveToFirst()) {


            do {
                patterlist.add(c.getString(c.getColumnIndex("crop_name")));
            } while (c.moveToNext());
        }
        c.close();
        return patterlist;
    }

    public ArrayList<String> getMixCropType() {
        ArrayList<String> patterlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Lists mixed-pattern crop types other than non-agricultural, in sorted order. Column 0 is
        // crop_type, the only selected column.
        String qry = "select DISTINCT crop_type from tbl_crop_master where crop_type <> 'गैर कृषि' and crop_pattern = 'मिश्रित' order by crop_type";

        Cursor c = database.rawQuery(qry, null);
        if (c.moveToFirst()) {


            do {
                patterlist.add(c.getString(0));
            } while (c.moveToNext());
        }
        return patterlist;
    }

    public ArrayList<String> getEncroachmentType() {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // On the encroachment rows, sowing_method holds the encroachment sub-type.
        String qry = "select DISTINCT sowing_method from tbl_crop_master where crop_type = 'गैर कृषि' and crop_name = 'अतिक्रमण'";

        Cursor c = database.rawQuery(qry, null);
        if (c.moveToFirst()) {


            do {
                encroachlist.add(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();
        return encroachlist;
    }

    // this method will return khasra and land holder detail on the basis of khasra number
    public LandRecordDto getKhasraInfoForSearchAdapter(String khasraNumber, String mVillageCode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select land_holder_name,khasra_number,land_holder_id,khasraid,area from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(mVillageCode), String.valueOf(khasraNumber)});
        LandRecordDto record = new LandRecordDto();
        if (c.moveToFirst()) {

            record.setLandHolderName(c.getString(c.getColumnIndex("land_holder_name")));
            record.setLandHolderId(c.getString(c.getColumnIndex("land_holder_id")));
            record.setKhasraNumber(c.getString(c.getColumnIndex("khasra_number")));
            record.setArea(c.getString(c.getColumnIndex("area")));
            record.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
        }
        c.close();
        return record;
    }

    public int getVillageWiseTotalGOVTKhasraCount(String villagecode) {
        SQLiteDatabase database = this.getReadableDatabase();
        // count(*) counts land-record rows, not distinct khasra numbers, so a khasra listed on
        // several rows is counted more than once. The private and organisation counts use distinct
        // khasra_number instead.
        String qry = "select count (*) AS 'khasracount' from tbl_marster_land_record where landtype = 'शासकीय' and bhu_code = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
        int count = 0;
        if (c.moveToFirst()) {

            // An aggregate query always returns exactly one row, so moveToFirst succeeds and the
            // count text is never null.
            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getTotalKhasraCountLR() {
        SQLiteDatabase database = this.getReadableDatabase();
        // Distinct khasraid across all villages, limited to the three land types.
        String qry = "select count (distinct khasraid) AS 'khasracount' from tbl_marster_land_record " +
                "where landtype in ('शासकीय','निजी','संस्था') ";

        Cursor c = database.rawQuery(qry, null);
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getTotalKhasraFilledCountCDNCD() {
        SQLiteDatabase database = this.getReadableDatabase();
        // 'No' marks entries saved on the device but not yet sent. The match is exact and
        // case-sensitive, so rows holding any other value fall in neither this count nor the
        // uploaded count.
        String qry = "select count (distinct khasraid) AS 'khasracount' from tbl_cd_ncd " +
                "where landtype in ('शासकीय','निजी','संस्था') and is_upload='No' ";

        Cursor c = database.rawQuery(qry, null);
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getTotalKhasraUploadedCountCDNCD() {
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select count (distinct khasraid) AS 'khasracount' from tbl_cd_ncd " +
                "where landtype in ('शासकीय','निजी','संस्था') and is_upload='Yes' ";

        Cursor c = database.rawQuery(qry, null);
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledGOVTKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // A khasra counts as filled only when the areas entered for it in tbl_cd_ncd add up to its
        // recorded area, both rounded to 3 decimals. For example, parts of 0.4004 and 0.6 give
        // 1.0004, which rounds to 1.000 and matches an area of 1.0, so it counts. Parts of 0.4 and
        // 0.5 give 0.900, so it does not. fkhasaraarea is not aggregated, so the query assumes it
        // holds the same value on every row of a khasra.
        String qry = "select count(fkhasarano) AS 'khasracount' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'शासकीय' and bhu_code = ?) GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public int getVillageWiseTotalUoloadedGOVTKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Same area rule as the filled count. A khasra counts only when is_upload is 'Yes' both on
        // its land record and on its crop rows.
        String qry = "select count(fkhasarano) AS 'upload_count' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and is_upload = 'Yes' and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'शासकीय' and bhu_code = ? and is_upload = 'Yes') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }


    public int getVillageWiseTotalPRIVATEKhasraCount(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor c;
        // An empty villagecode counts across every village. A null villagecode throws here before
        // any query runs.
        if (villagecode.equalsIgnoreCase("")) {
            c = database.rawQuery("select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype = 'निजी'", null);
        } else {
            c = database.rawQuery("select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype = 'निजी'  and bhu_code  = ?", new String[]{villagecode});
        }

        // Any failure while reading the count is reported as 0, so a caller cannot tell it apart
        // from a village with no private khasras.
        try {
            int count = 0;
            if (c.moveToFirst()) {

                count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
            }
            c.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }


    public int getVillageWiseTotalUploadPRIVATEKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor c;
        // An empty villagecode drops the village filter on both tables. Otherwise the same code is
        // bound to both placeholders.
        if (villagecode.equalsIgnoreCase("")) {
            c = database.rawQuery("select count(fkhasarano) AS 'upload_count' FROM (select distinct fkhasarano from tbl_cd_ncd where is_upload = 'Yes' and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and is_upload = 'Yes') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", null);
        } else {
            c = database.rawQuery("select count(fkhasarano) AS 'upload_count' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and is_upload = 'Yes' and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ? and is_upload = 'Yes') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", new String[]{villagecode, villagecode});
        }

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledPRIVATEKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor c;
        // Same area-match rule as the government filled count. An empty villagecode covers all
        // villages.
        if (villagecode.equalsIgnoreCase("")) {
            c = database.rawQuery("select count(fkhasarano) AS 'khasracount' FROM (select distinct fkhasarano from tbl_cd_ncd where fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", null);
        } else {
            c = database.rawQuery("select count(fkhasarano) AS 'khasracount' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ?) GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", new String[]{villagecode, villagecode});
        }

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public int getVillageWiseTotalORGNIZATIONKhasraCount(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalUploadedORGNIZATIONKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Upload state here is read from the land record only, not from the crop entries.
        String qry = "select  count(distinct khasra_number) AS 'upload_count' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ? and is_upload = 'Yes' ";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledORGNIZATIONKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Unlike the government and private counts, any crop entry makes an organisation khasra
        // count as filled. No area total is checked.
        String qry = "select count(distinct fkhasarano) AS 'khasracount' from tbl_cd_ncd where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'संस्था' and bhu_code = ?)";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public ArrayList<ZincWiseReportDto> getZincWiseReport(String villagecode) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Three branches fill the report. The first takes areas under 'असिंचित'. The second takes
        // every other irrigation system for the two listed patterns. The third takes rows whose
        // croptype is empty, puts them under croppattern instead, and books their area as
        // irrigated. The outer sum then merges them into one row per croptype, cropname,
        // sowingmethod and veriety.
        String qry = "select croptype,cropname, sowingmethod,veriety,sum(Non_Irrigated) as TotalNon_Irrigated, sum(Irrigated) as Total_Irrigated from \n" +
                "(select cropid,croptype,cropname, sowingmethod,veriety, sum(areainhact) as Non_Irrigated, 0 as Irrigated from tbl_cd_ncd \n" +
                "where bhucode = ? and irrigationsystem='असिंचित'  group by croptype,cropname, sowingmethod,veriety\n" +
                "union\n" +
                "select cropid,croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from tbl_cd_ncd \n" +
                "where bhucode = ? and irrigationsystem <> 'असिंचित'  and (croppattern = 'एकल'  or croppattern = '\u092e\u200d\u093f\u0936\u094d\u0930\u200d\u093f\u0924'  ) \n" +
                "group by croptype,cropname, sowingmethod,veriety \n" +
                "union \n" +
                "select cropid,croppattern as  croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from tbl_cd_ncd  \n" +
                "where bhucode = ? and croptype='' group by croptype,cropname, sowingmethod,veriety) group by croptype,cropname, sowingmethod,veriety\n" +
                "order by cropid desc, croptype,cropname, sowingmethod,veriety";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode), String.valueOf(villagecode)});
        ArrayList<ZincWiseReportDto> list = new ArrayList<>();
        if (c.moveToFirst()) {

            do {
                ZincWiseReportDto reportdto = new ZincWiseReportDto();
                reportdto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                reportdto.setCropname(c.getString(c.getColumnIndex("cropname")));
                reportdto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                reportdto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                reportdto.setTotalnonirrigated(c.getString(c.getColumnIndex("TotalNon_Irrigated")));
                reportdto.setTotalirrigated(c.getString(c.getColumnIndex("Total_Irrigated")));
                list.add(reportdto);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    public int getVillageWiseTotalPRIVATEKhasraCountJayad(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        // Unlike getVillageWiseTotalPRIVATEKhasraCount, an empty villagecode is bound as is and
        // matches only rows whose bhu_code is empty.
        String qry = "select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype = 'निजी'  and bhu_code  = ?";

        try {
            Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
            int count = 0;
            if (c.moveToFirst()) {

                count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
            }
            c.close();
            return count;
        } catch (Exception e) {

            return 0;
        }

    }

    public int getVillageWiseTotalUploadPRIVATEKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count(distinct khasra_number) AS 'upload_count' from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ? and is_upload = 'Yes' ";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledPRIVATEKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Counts private khasras with any entry in the Jayad crop table. No area total is checked.
        String qry = "select count(distinct fkhasarano) AS 'khasracount' from saved_crop_record_jayad_2018 where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ?)";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public int getVillageWiseTotalORGNIZATIONKhasraCountJayad(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    /**
     * Returns the text "Yes" when at least one satellite record exists for the village, otherwise
     * "No".
     */
    public String getDownloadSateliteStatus(String VillageCode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select count (*) AS 'download_satelite_count' from tbl_land_satelite_record where VillageCode = ?";

        String status = "No";
        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(VillageCode)});
        if (c.moveToFirst()) {

            // count(*) comes back as an integer column, so getInt reads it directly without
            // parsing.
            int countRecord = c.getInt(c.getColumnIndex("download_satelite_count"));
            status = (countRecord > 0 ? "Yes" : "No");
        }
        c.close();

        return status;
    }

    public int getVillageWiseTotalUploadedORGNIZATIONKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count(distinct khasra_number) AS 'upload_count' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ? and is_upload = 'Yes' ";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledORGNIZATIONKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select count(distinct fkhasarano) AS 'khasracount' from saved_crop_record_jayad_2018 where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'संस्था' and bhu_code = ?)";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

}
