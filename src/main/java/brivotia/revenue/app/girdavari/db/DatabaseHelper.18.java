package brivotia.revenue.app.girdavari.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Every query opens the database with getReadableDatabase and closes its cursor before returning.
 * No match gives an empty list or map, "", 0, or a DTO with no fields set. Rows are read by column
 * name, and getColumnIndex returns -1 for a name the result lacks, so renaming a column breaks its
 * read.
 */
public class DatabaseHelper extends SQLiteOpenHelper{

    /**
     * The argument is matched against the bhucode column, not villrorcode. Only rows whose
     * is_upload is exactly the text 'No' are returned, so any other spelling or case counts as
     * uploaded. All rows are copied into SavedCropDto objects in cursor order.
     */
    public ArrayList<SavedCropDto> getAllNonUploadedKhasraFromKhasraId(String villrorcode) {
        ArrayList<SavedCropDto> listcropdetail=new ArrayList<SavedCropDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // String.valueOf on a null String gives the text "null", which binds as that literal
        // rather than SQL NULL, so a null argument matches no ordinary bhucode.
        Cursor cs1=db1.rawQuery("select * from tbl_cd_ncd where bhucode = ? and is_upload = 'No' ", new String[]{String.valueOf(villrorcode)});
        if (cs1.moveToFirst()){

            do{
                SavedCropDto saveCropData =new SavedCropDto();
                saveCropData.setDistrorcode(cs1.getString(cs1.getColumnIndex("distrorcode")));
                saveCropData.setTehrorcode(cs1.getString(cs1.getColumnIndex("tehrorcode")));
                saveCropData.setRicirclecode(cs1.getString(cs1.getColumnIndex("ricirclecode")));
                saveCropData.setHalkanumber(cs1.getString(cs1.getColumnIndex("halkanumber")));
                saveCropData.setVillrorcode(cs1.getString(cs1.getColumnIndex("villrorcode")));
                saveCropData.setBhucode(cs1.getString(cs1.getColumnIndex("bhucode")));
                saveCropData.setFname(cs1.getString(cs1.getColumnIndex("fname")));
                saveCropData.setFlandrecordid(cs1.getString(cs1.getColumnIndex("flandrecordid")));
                saveCropData.setImeino(cs1.getString(cs1.getColumnIndex("imeino")));
                saveCropData.setFmobileno(cs1.getString(cs1.getColumnIndex("fmobileno")));
                saveCropData.setFaadharno(cs1.getString(cs1.getColumnIndex("faadharno")));
                saveCropData.setFaddress(cs1.getString(cs1.getColumnIndex("faddress")));
                saveCropData.setFkhasarano(cs1.getString(cs1.getColumnIndex("fkhasarano")));
                saveCropData.setFkhasaraarea(cs1.getString(cs1.getColumnIndex("fkhasaraarea")));
                saveCropData.setCroptype(cs1.getString(cs1.getColumnIndex("croptype")));
                saveCropData.setCropid(cs1.getString(cs1.getColumnIndex("cropid")));
                saveCropData.setCropname(cs1.getString(cs1.getColumnIndex("cropname")));
                saveCropData.setAreainhact(cs1.getString(cs1.getColumnIndex("areainhact")));
                saveCropData.setQuantityincwt(cs1.getString(cs1.getColumnIndex("quantityincwt")));
                saveCropData.setSeason(cs1.getString(cs1.getColumnIndex("season")));
                // Some column names differ from their setters: is_upload here, accept_status and
                // introduceby further down. Keep these literals in step with the table and not
                // with the DTO names.
                saveCropData.setIsupload(cs1.getString(cs1.getColumnIndex("is_upload")));
                saveCropData.setFsamgrano(cs1.getString(cs1.getColumnIndex("fsamgrano")));
                saveCropData.setSitr_id(cs1.getString(cs1.getColumnIndex("sitr_id")));
                saveCropData.setCroppattern(cs1.getString(cs1.getColumnIndex("croppattern")));
                saveCropData.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowingmethod")));
                saveCropData.setVeriety(cs1.getString(cs1.getColumnIndex("veriety")));
                saveCropData.setCropcategory(cs1.getString(cs1.getColumnIndex("crop_category")));
                saveCropData.setUniquecropid(cs1.getString(cs1.getColumnIndex("unique_crop_id")));
                saveCropData.setUniquesubcropid(cs1.getString(cs1.getColumnIndex("unique_sub_crop_id")));
                saveCropData.setKhasraid(cs1.getString(cs1.getColumnIndex("khasraid")));
                saveCropData.setIrrigationsystem(cs1.getString(cs1.getColumnIndex("irrigationsystem")));
                saveCropData.setSource_ip(cs1.getString(cs1.getColumnIndex("source_ip")));
                saveCropData.setAccepted_status(cs1.getString(cs1.getColumnIndex("accept_status")));
                saveCropData.setPmobileno(cs1.getString(cs1.getColumnIndex("pmobileno")));
                saveCropData.setAppversion(cs1.getString(cs1.getColumnIndex("appversion")));
                saveCropData.setKhasraorder(cs1.getString(cs1.getColumnIndex("khasraorder")));
                saveCropData.setLandtype(cs1.getString(cs1.getColumnIndex("landtype")));
                saveCropData.setCropsowingseq(cs1.getString(cs1.getColumnIndex("cropsowingseq")));
                saveCropData.setCropsowingmonth(cs1.getString(cs1.getColumnIndex("cropsowingmonth")));
                saveCropData.setLatitude(cs1.getString(cs1.getColumnIndex("latitude")));
                saveCropData.setLongitude(cs1.getString(cs1.getColumnIndex("longitude")));
                saveCropData.setMixcropratio(cs1.getString(cs1.getColumnIndex("mixcropratio")));
                saveCropData.setIntroducedby(cs1.getString(cs1.getColumnIndex("introduceby")));
                listcropdetail.add(saveCropData);

            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropdetail;
    }

    /**
     * True when at least one listed id has the given crop_type and a crop_name other than the
     * excluded one. moveToFirst is false on an empty result, so no match gives false. The ids go
     * into the SQL text as written, so "12,45" becomes IN (12,45) and must already be valid SQL
     * list syntax.
     */
    public boolean isCropIdForDiversion(String cropids) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // cropids is a comma-separated list of ids spliced into the IN clause
        Cursor cs1=db1.rawQuery("Select crop_id From tbl_crop_master Where crop_id IN ("+cropids+") and crop_type" +
                " = '\u092a\u095c\u0924' and crop_name <> '\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f'", null);
        boolean isCropIdDiversion = cs1.moveToFirst();

        cs1.close();
        return  isCropIdDiversion;
    }

    /**
     * The loop overwrites cropId on every row, so when several ids match it returns the last row's
     * id. When nothing matches it returns "".
     */
    public String getCropIdFromCropName(String cropCategory, String CropType, String cropName) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select distinct crop_id from tbl_crop_master where crop_type = ? and cropcategory = ? and crop_name = ? order by crop_name",
                new String[]{String.valueOf(CropType), String.valueOf(cropCategory), String.valueOf(cropName)});
        String cropId = "";
        if (cs1.moveToFirst()) {
            do {
                cropId =cs1.getString(cs1.getColumnIndex("crop_id"));
            } while (cs1.moveToNext());
        }
        cs1.close();
        return cropId;
    }

    /**
     * Only crops of the given type with the single crop_pattern literal are returned. DISTINCT
     * covers all eight columns, so one crop_id can appear more than once when its other columns
     * differ between rows.
     */
    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCropPrefrence(String cropType) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name,cropname_e,cropname_rh, cropcategory," +
                "sowing_method,veriety,croppurpose from tbl_crop_master where crop_type = ? " +
                "and crop_pattern = 'एकल' order by crop_name", new String[]{String.valueOf(cropType)});
        if (cs1.moveToFirst()) {
            do{
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                cropmaster.setCropcategory(cs1.getString(cs1.getColumnIndex("cropcategory")));
                cropmaster.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
                cropmaster.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
                cropmaster.setCroppurpose(cs1.getString(cs1.getColumnIndex("croppurpose")));
                cropmaster.setCropname_e(cs1.getString(cs1.getColumnIndex("cropname_e")));
                cropmaster.setCropname_rh(cs1.getString(cs1.getColumnIndex("cropname_rh")));
                listcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }

        cs1.close();
        return  listcropmaster;
    }

    /**
     * Only single-pattern crops are returned, filtered by category alone. Each DTO carries id,
     * Hindi name and the two alternate names.
     */
    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCrop(String cropType, String cropCategory) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // cropType is not part of the filter
        Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name,cropname_e,cropname_rh from tbl_crop_master where crop_pattern = 'एकल' and cropcategory = ? order by crop_name",
                new String[]{String.valueOf(cropCategory)});
        if (cs1.moveToFirst()) {
            do{
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                cropmaster.setCropname_e(cs1.getString(cs1.getColumnIndex("cropname_e")));
                cropmaster.setCropname_rh(cs1.getString(cs1.getColumnIndex("cropname_rh")));
                listcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }

        cs1.close();
        return  listcropmaster;
    }

    /**
     * Lists the rows whose crop_type equals the fixed pump literal. Any exception is printed and
     * swallowed, so the caller gets whatever rows were added before the failure, possibly none.
     */
    public ArrayList<CropDetailDto> getIrrigationPumps() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_type = 'सिंचाई पंप' order by crop_name", null);
            if (cs1.moveToFirst()) {
                do{
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                } while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  listcropmaster;
    }

    /**
     * This works the same way as getIrrigationPumps, but for the irrigation-resource crop_type
     * literal. Failures are printed and give a partial or empty list.
     */
    public ArrayList<CropDetailDto> getIrrigatioResource() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_type = 'सिंचाई के साधन' order by crop_name", null);
            if (cs1.moveToFirst()) {
                do{
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                } while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  listcropmaster;
    }

    /**
     * This works the same way as getIrrigationPumps, but for the irrigation-arrangement crop_type
     * literal. Failures are printed and give a partial or empty list.
     */
    public ArrayList<CropDetailDto> getCropIrrigation() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_type = 'सिंचाई व्यवस्था' order by crop_name ", null);
            if (cs1.moveToFirst()) {
                do{
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                } while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  listcropmaster;
    }

    /**
     * Lists crops with the mixed crop_pattern literal for the given category and type. The bind
     * order is category first, then type, matching the placeholders. Failures are printed and give
     * a partial or empty list.
     */
    public ArrayList<CropDetailDto> getCropNameAndIdForMixCrop(String cropType, String cropCategory) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where cropcategory = ? and crop_type = ? and crop_pattern = 'मिश्रित' order by crop_name",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
            if (cs1.moveToFirst()) {
                do {
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                }while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return  listcropmaster;
    }

    /**
     * Only the comparison with "all" (any case) uses the argument. Every other value, including a
     * real category name, gets the fixed three-category filter. A null argument throws
     * NullPointerException at equalsIgnoreCase.
     */
    public ArrayList<CropDetailDto> getAllCropRecord(String category) {
        ArrayList<CropDetailDto> listallcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1 = null;
        if (category.equalsIgnoreCase("all")) {
            cs1=db1.rawQuery("select distinct crop_id,crop_name,crop_season," +
                    "crop_type,crop_pattern,sowing_method,veriety from tbl_crop_master order by crop_name", null);
        } else {
            cs1=db1.rawQuery("select distinct crop_id,crop_name,crop_season,crop_type,crop_pattern," +
                    "sowing_method,veriety,cropcategory from tbl_crop_master where cropcategory in" +
                    " ('Seasonal', 'Perennial','Annual') order by crop_name", null);
        }

        if (cs1.moveToFirst()) {
            do {
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                cropmaster.setCropseason(cs1.getString(cs1.getColumnIndex("crop_season")));
                cropmaster.setCroptype(cs1.getString(cs1.getColumnIndex("crop_type")));
                cropmaster.setCroppattern(cs1.getString(cs1.getColumnIndex("crop_pattern")));
                cropmaster.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
                cropmaster.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
                listallcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }

        cs1.close();
        return  listallcropmaster;
    }


    /**
     * Only the first row is read. When several rows share crop_id, the one earliest by crop_name
     * wins. With no match, the returned DTO has no fields set and is never null.
     */
    public CropDetailDto getAllCropRecordFromCropId(String cropID) {
        CropDetailDto allCropDto = new CropDetailDto();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select * from tbl_crop_master where crop_id = ? order by crop_name ", new String[]{String.valueOf(cropID)});

        if (cs1.moveToFirst()) {
            allCropDto.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
            allCropDto.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
            allCropDto.setCropseason(cs1.getString(cs1.getColumnIndex("crop_season")));
            allCropDto.setCroptype(cs1.getString(cs1.getColumnIndex("crop_type")));
            allCropDto.setCroppattern(cs1.getString(cs1.getColumnIndex("crop_pattern")));
            allCropDto.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
            allCropDto.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
            allCropDto.setCropcategory(cs1.getString(cs1.getColumnIndex("cropcategory")));
            allCropDto.setIsareamandate(cs1.getString(cs1.getColumnIndex("isareamandate")));
            allCropDto.setIsrepeatinSeason(cs1.getString(cs1.getColumnIndex("isrepeatinSeason")));
            allCropDto.setMixcropratio(cs1.getString(cs1.getColumnIndex("mixcropratio")));
            allCropDto.setCroppurpose(cs1.getString(cs1.getColumnIndex("croppurpose")));
            allCropDto.setIseuparbhav(cs1.getString(cs1.getColumnIndex("iseuparbhav")));
            allCropDto.setCropname_e(cs1.getString(cs1.getColumnIndex("cropname_e")));
            allCropDto.setCropname_rh(cs1.getString(cs1.getColumnIndex("cropname_rh")));
        }

        cs1.close();
        return  allCropDto;
    }


    /**
     * Reads only the first distinct ratio, so other ratios stored for the same crop_id are
     * ignored. The default is "" on no match or on exception. A NULL column makes getString return
     * null, so callers can still get null.
     */
    public String getMixCropRatio(String cropId) {
        ArrayList<CropDetailDto> listmixCropRatio=new ArrayList<CropDetailDto>();
        String mixCropRatio = "";

        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct mixcropratio from tbl_crop_master where crop_id =?", new String[]{String.valueOf(cropId)});
            if (cs1.moveToFirst()) {
                mixCropRatio = cs1.getString(cs1.getColumnIndex("mixcropratio"));

            }

            cs1.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return  mixCropRatio;
    }

    /**
     * One DTO is returned per distinct combination of pattern, method, variety and season for the
     * id. An exception is printed and leaves the list partial or empty.
     */
    public ArrayList<CropDetailDto> getCropMethodAndPattern(String cropId) {
        ArrayList<CropDetailDto> listallcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_pattern,sowing_method,veriety," +
                    "crop_season from tbl_crop_master where crop_id =?", new String[]{String.valueOf(cropId)});
            if (cs1.moveToFirst()) {
                do {
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCroppattern(cs1.getString(cs1.getColumnIndex("crop_pattern")));
                    cropmaster.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
                    cropmaster.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
                    cropmaster.setCropseason(cs1.getString(cs1.getColumnIndex("crop_season")));
                    listallcropmaster.add(cropmaster);
                }while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return  listallcropmaster;
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table and
     * the result is then 0. The alias must stay "cropcount" for the column lookup.
     */
    public int getCropCount() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select count (*) AS \'cropcount\' from tbl_crop_master", null);
        int totalCrops = 0;
        if (cs1.moveToFirst()) {
            totalCrops = cs1.getInt(cs1.getColumnIndex("cropcount"));
        }

        cs1.close();
        return  totalCrops;
    }



    /**
     * DISTINCT applies to the (crop_type, crop_id) pair, so a type repeats once for each of its
     * crop ids. Rows whose crop_type or crop_pattern is NULL are also dropped, because <> with
     * NULL is never true.
     */
    public ArrayList<CropDetailDto> getCropTypeForSingleCrop(String cropcategory) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select DISTINCT crop_type,crop_id from tbl_crop_master where cropcategory = ? and crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित'", new String[]{String.valueOf(cropcategory)});
        if (cs1.moveToFirst()) {
            do {
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCroptype(cs1.getString(cs1.getColumnIndex("crop_type")));
                listcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * Each type appears once. This has the same exclusions and NULL behaviour as
     * getCropTypeForSingleCrop.
     */
    public ArrayList<String> getCropType(String cropcategory) {
        ArrayList<String> listcropmaster=new ArrayList<String>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select DISTINCT crop_type from tbl_crop_master where cropcategory = ? and crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित'", new String[]{String.valueOf(cropcategory)});
        if (cs1.moveToFirst()) {
            do {

                // Column 0 is crop_type, the only selected column.
                listcropmaster.add(cs1.getString(0));
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * Returns every distinct type across all categories, except the non-agricultural type and
     * mixed-pattern rows.
     */
    public ArrayList<String> getCropTypeFromCropCategory(String cropCategory) {
        ArrayList<String> listcropmaster=new ArrayList<String>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // cropCategory is not part of the filter
        Cursor cs1=db1.rawQuery("select DISTINCT crop_type from tbl_crop_master where crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित' ", null);
        if (cs1.moveToFirst()) {
            do {

                listcropmaster.add(cs1.getString(0));
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * Returns distinct sowing_method values of non-agricultural rows named by the argument.
     * Passing the excluded crop_name literal always yields an empty list.
     */
    public ArrayList<String> getNonCropType(String nonCropPattern) {
        ArrayList<String> listcropmaster=new ArrayList<String>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select DISTINCT sowing_method from tbl_crop_master where crop_type = 'गैर कृषि' and crop_name <> 'अतिक्रमण' and crop_name = ?", new String[]{String.valueOf(nonCropPattern)});
        if (cs1.moveToFirst()) {
            do {

                listcropmaster.add(cs1.getString(cs1.getColumnIndex("sowing_method")));
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * The map is keyed by crop_id and the query pins crop_id to '385', so the result has at most
     * one entry. A duplicate key keeps the last row's name. HashMap does not keep the ORDER BY
     * order.
     */
    public HashMap<String,String> get12NoTypes(String cropCategory,String cropType,boolean IsAreaAvailable) {
        HashMap<String, String> listcropmaster = new HashMap<String, String>();
        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cs1 = null;
        if (IsAreaAvailable){
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? and crop_id = '385'  order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        } else {
            // When no area is available, only rows with isareamandate = 'N' qualify.
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? and crop_id = '385' and isareamandate ='N' order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        }


        if (cs1.moveToFirst()) {
            do {

                listcropmaster.put(cs1.getString(cs1.getColumnIndex("crop_id")), cs1.getString(cs1.getColumnIndex("crop_name")));
            } while (cs1.moveToNext());
        }

        cs1.close();
        return listcropmaster;
    }
    /**
     * This is the same as get12NoTypes without the crop_id restriction. Keys are crop_id, a
     * repeated id keeps the last name read, and iteration order does not follow crop_name.
     */
    public HashMap<String,String> get12NoTypesRiktBhumi(String cropCategory,String cropType,boolean IsAreaAvailable) {
        HashMap<String, String> listcropmaster = new HashMap<String, String>();
        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cs1 = null;
        if (IsAreaAvailable){
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        } else {
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? and isareamandate ='N' order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        }


        if (cs1.moveToFirst()) {
            do {

                listcropmaster.put(cs1.getString(cs1.getColumnIndex("crop_id")), cs1.getString(cs1.getColumnIndex("crop_name")));
            } while (cs1.moveToNext());
        }

        cs1.close();
        return listcropmaster;
    }


    /**
     * Returns the first matching row's croppurpose. It is "" when no row matches and null when the
     * column is NULL.
     */
    public String getCropPurpose(String cropID) {
        String croppurpose = "";
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select croppurpose from tbl_crop_master where crop_id = ? ", new String[]{String.valueOf(cropID)});
        if (cs1.moveToFirst()) {

            croppurpose = cs1.getString(cs1.getColumnIndex("croppurpose"));
        }

        cs1.close();
        return  croppurpose;
    }

    /**
     * Returns the crop_season value of the first matching row. It is "" when no row matches and
     * null when the column is NULL.
     */
    public String getCropFarmerVariety(String cropID) {
        String farmerVariety = "";
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select crop_season from tbl_crop_master where crop_id = ? ", new String[]{String.valueOf(cropID)});
        if (cs1.moveToFirst()) {

            farmerVariety = cs1.getString(cs1.getColumnIndex("crop_season"));
        }

        cs1.close();
        return  farmerVariety;
    }




}
