package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Queries and updates for saved crop records, farmer details, crop master data and land records.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Sums areainhact over main-category crops ('मुख्य') saved for one land record and returns it
     * as text. Returns "0.0" when there are none.
     */
    public String getSowingAreaFromLandRecordIdJayad(String flandrecordid) {

        String query="select sum(areainhact) AS 'newarea' from "
                +"saved_crop_record_jayad_2018"+
                " where flandrecordid = ? and crop_category = 'मुख्य'";

        String sumArea = "0.0";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(flandrecordid)});
        // A sum() query always yields exactly one row. When nothing matches, that row holds NULL,
        // so getString returns null and the check below turns it into "0.0".
        if (cursor.moveToFirst()) {
            sumArea=(cursor.getString(cursor.getColumnIndex("newarea")));
        }
        cursor.close();
        if (sumArea==null){
            sumArea="0.0";
        }
        return sumArea;
    }

    /**
     * Stores one crop entry built from the dto. Columns not put here keep their table defaults.
     */
    public boolean insertAddedRecordJayad(SavedCropDto savedCropDto) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("distrorcode",savedCropDto.getDistrorcode());
        cv.put("tehrorcode",savedCropDto.getTehrorcode());
        cv.put("ricirclecode",savedCropDto.getRicirclecode());
        cv.put("halkanumber",savedCropDto.getHalkanumber());
        cv.put("villrorcode",savedCropDto.getVillrorcode());
        cv.put("bhucode",savedCropDto.getBhucode());

        cv.put("fname",savedCropDto.getFname());
        cv.put("flandrecordid",savedCropDto.getFlandrecordid());
        cv.put("imeino",savedCropDto.getImeino());
        cv.put("fmobileno",savedCropDto.getFmobileno());
        cv.put("faadharno",savedCropDto.getFaadharno());
        cv.put("faddress",savedCropDto.getFaddress());
        cv.put("fkhasarano",savedCropDto.getFkhasarano());

        cv.put("fkhasaraarea",savedCropDto.getFkhasaraarea());
        cv.put("croptype",savedCropDto.getCroptype());
        cv.put("cropid",savedCropDto.getCropid());
        cv.put("cropname",savedCropDto.getCropname());
        cv.put("areainhact",savedCropDto.getAreainhact());
        cv.put("quantityincwt",savedCropDto.getQuantityincwt());
        cv.put("season",savedCropDto.getSeason());
        cv.put("is_upload",savedCropDto.getIsupload());

        cv.put("fsamgrano",savedCropDto.getFsamgrano());
        cv.put("sitr_id",savedCropDto.getSitr_id());
        cv.put("croppattern",savedCropDto.getCroppattern());
        cv.put("sowingmethod",savedCropDto.getSowingmethod());
        cv.put("veriety",savedCropDto.getVeriety());

        cv.put("crop_category",savedCropDto.getCropcategory());
        cv.put("unique_crop_id",savedCropDto.getUniquecropid());
        cv.put("unique_sub_crop_id",savedCropDto.getUniquesubcropid());
        cv.put("khasraid",savedCropDto.getKhasraid());

        cv.put("irrigationsystem",savedCropDto.getIrrigationsystem());
        cv.put("source_ip",savedCropDto.getSource_ip());
        cv.put("is_otp_verify",savedCropDto.getIs_otp_verify());

        // insert returns the new row id, or -1 on failure. The id is only logged, and the method
        // reports true either way.
        long rowId = db.insert("saved_crop_record_jayad_2018", null, cv);
        Log.e("row added",""+rowId);
        return true;
    }

    public boolean updateMobileOfFarmerJayad(String flandrecordid, String mobileno) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(("fmobileno"),mobileno);
        // Changes the mobile number on every saved row of this land record, not just one crop.
        db.update("saved_crop_record_jayad_2018",cv,"flandrecordid"+" = ? ", new String[]{flandrecordid});
        return true;
    }

    /**
     * Returns main-category crops of one khasra. Only the listed columns are filled, and other dto
     * fields stay unset.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropJayad(String khasraid) {

        SQLiteDatabase db=this.getReadableDatabase();

        ArrayList<SavedCropDto> savedCropDtoArrayList=new ArrayList<>();

        String selectQuery = "select * from "+ "saved_crop_record_jayad_2018" +" where khasraid = ? and crop_category='मुख्य'";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(khasraid)});
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setFmobileno((cursor.getString(cursor.getColumnIndex("fmobileno"))));
                savedCropDto.setFlandrecordid((cursor.getString(cursor.getColumnIndex("flandrecordid"))));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setCropid((cursor.getString(cursor.getColumnIndex("cropid"))));
                savedCropDto.setCropname((cursor.getString(cursor.getColumnIndex("cropname"))));
                savedCropDto.setAreainhact((cursor.getString(cursor.getColumnIndex("areainhact"))));
                savedCropDto.setQuantityincwt((cursor.getString(cursor.getColumnIndex("quantityincwt"))));
                savedCropDto.setIsupload((cursor.getString(cursor.getColumnIndex("is_upload"))));
                savedCropDto.setCroppattern((cursor.getString(cursor.getColumnIndex("croppattern"))));
                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                savedCropDtoArrayList.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return savedCropDtoArrayList;
    }

    /**
     * Returns a Hindi message for display rather than a status code.
     */
    public String deleteAddedCropRecordJayad(String isupload, String uniqueSubCropId) {

        String msg;

        SQLiteDatabase db= this.getWritableDatabase();
        // Rows are deleted only while their upload flag equals "No", ignoring case. Any other flag
        // leaves the row in place and returns the refusal message.
        if (isupload.equalsIgnoreCase("No")) {
            int i;

            // Removes every row sharing this unique_sub_crop_id. A count of zero yields the
            // failure message.
            i=db.delete("saved_crop_record_jayad_2018","unique_sub_crop_id" +" = ? ", new String[]{uniqueSubCropId});

            if(i>0){
                msg="सफलतापूर्वक हटाया गया.";
            }
            else
                msg="हटाने में असमर्थ.";
        }else {
            msg="आप इस रिकॉर्ड को नहीं हटा सकते.";
        }

        return msg;
    }
    //check mobile number present in stored list
    public String getFarmerMobileIfFoundJayad(String bhuCode, String khasraNo) {

        String number="";

        SQLiteDatabase db=this.getReadableDatabase();
        String query="select  fmobileno from "+"tbl_farmer_mobile_number_list"+" where bhucode = ? and fkhasarano = ?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(bhuCode), String.valueOf(khasraNo)});
        // On a fresh cursor moveToNext lands on the first row, so only the first match is used.
        // Returns "" when the bhucode and khasra pair has no entry.
        if (cursor.moveToNext()){
            number = cursor.getString(cursor.getColumnIndex("fmobileno"));
        }
        cursor.close();

        return number;
    }

    public String getAadharAndMobileJayad(String landRecordID) {

        SQLiteDatabase db=this.getReadableDatabase();
        String aadharNo = "NA";
        String mobileNo = "NA";

        // Picks the newest row by id that has a non-empty mobile number. LIMIT 1 means the loop
        // below runs at most once.
        String sql="select distinct "+"fmobileno"+","+"faadharno"+" from "+
                "saved_crop_record_jayad_2018"+" where flandrecordid = ? and "+"fmobileno"+" <>'' and " +
                "fmobileno"+" is not null order by "+"id"+" desc LIMIT 1";
        Cursor cursor=db.rawQuery(sql,new String[]{String.valueOf(landRecordID)});
        if (cursor.moveToFirst()) {
            do {
                mobileNo=(cursor.getString(cursor.getColumnIndex("fmobileno")));
                String faadharNo =(cursor.getString(cursor.getColumnIndex("faadharno")));

                // An empty stored Aadhaar value is reported as "NA", the same as when no row
                // matches.
                if (faadharNo.equalsIgnoreCase("")){
                    aadharNo="NA";
                }else {
                    aadharNo = faadharNo;
                }

            } while (cursor.moveToNext());

        }
        cursor.close();

        // The result has the form "mobile#aadhar", with "NA" for a missing part. Example: no
        // matching row gives "NA#NA". Callers split on '#'.
        return mobileNo+"#"+aadharNo;
    }

    public ArrayList<CropDetailDto> getCropMethodAndPatternJayad(String cropId) {

        ArrayList<CropDetailDto> cropListDetailArray=new ArrayList<>();

        // Any exception is printed and swallowed. The caller then receives whatever rows were
        // collected so far, possibly none.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "select distinct crop_pattern,sowing_method,veriety from " + "tbl_crop_master" + " where " +
                    "crop_id" + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cropId)});
            if (cursor.moveToFirst()) {
                do {
                    CropDetailDto cropMasterListDto = new CropDetailDto();

                    cropMasterListDto.setCroppattern((cursor.getString(cursor.getColumnIndex("crop_pattern"))));
                    cropMasterListDto.setSowingmethod((cursor.getString(cursor.getColumnIndex("sowing_method"))));
                    cropMasterListDto.setCropveriety((cursor.getString(cursor.getColumnIndex("veriety"))));

                    cropListDetailArray.add(cropMasterListDto);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cropListDetailArray;
    }

    //Get Crop Type Suggestion List
    public ArrayList<String> getCropTypeJayad() {

        ArrayList<String> cropTypeArray=new ArrayList<String>();
        SQLiteDatabase db=this.getReadableDatabase();
        // Lists crop types sorted by name. Non-crop rows ('गैर कृषि') and mixed-pattern rows
        // ('मिश्रित') are excluded, so a type that appears only in mixed rows is not offered.
        String selectQuery="select DISTINCT "+"crop_type"+" from "+"tbl_crop_master"+" where "+
                "crop_type"+" <> 'गैर कृषि' and "+"crop_pattern"+" <> 'मिश्रित' order by "+"crop_type";
        Cursor cursor=db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //Get Crop Name And Id For Single Crop Suggestion List (एकल)
    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCropJayad(String cropType) {

        ArrayList<CropDetailDto> cropListArray=new ArrayList<>();

        SQLiteDatabase db=this.getReadableDatabase();
        // Restricted to the single pattern ('एकल'). Distinct pairs are used because the master
        // table can repeat a crop id across sowing methods and varieties.
        String selectQuery="select distinct "+"crop_id"+","+"crop_name"
                +" from "+"tbl_crop_master"+" where "+"crop_type"+" = ? and "
                +"crop_pattern"+" = 'एकल'";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(cropType)});
        if (cursor.moveToFirst()) {
            do {
                CropDetailDto cropMasterListDto = new CropDetailDto();

                cropMasterListDto.setCropid((cursor.getString(cursor.getColumnIndex("crop_id"))));
                cropMasterListDto.setCropnameh((cursor.getString(cursor.getColumnIndex("crop_name"))));
                cropListArray.add(cropMasterListDto);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropListArray;

    }

    //Get Crop Name And Id For Mix Crop Suggestion List (मिश्रित)
    public ArrayList<CropDetailDto> getCropNameAndIdForMixCropJayad(String selectedCropType) {

        ArrayList<CropDetailDto> cropListArray=new ArrayList<>();
        // Same as the single-crop lookup but for the mixed pattern. Errors are swallowed and yield
        // a partial or empty list.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "select distinct " + "crop_id" + "," + "crop_name" +
                    " from " + "tbl_crop_master" + " where " + "crop_type" + " = ? and " + "crop_pattern" + " = 'मिश्रित'";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(selectedCropType)});
            if (cursor.moveToFirst()) {
                do {
                    CropDetailDto cropMasterListDto = new CropDetailDto();

                    cropMasterListDto.setCropid((cursor.getString(cursor.getColumnIndex("crop_id"))));
                    cropMasterListDto.setCropnameh((cursor.getString(cursor.getColumnIndex("crop_name"))));
                    cropListArray.add(cropMasterListDto);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return cropListArray;

    }

    //update Saved Crop Detail Jayad
    public boolean updateSavedCropDetailJayad(String flandrecordid, String is_uploaded) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("is_upload", is_uploaded);

        // Sets the upload flag on all rows of the land record at once. The result is true whatever
        // number of rows changed.
        database.update("saved_crop_record_jayad_2018", cv, "flandrecordid"+" = ? ",
                new String[]{flandrecordid});

        return true;
    }

    /**
     * Returns every pending crop row for the given land record ids, with all stored columns copied
     * into the dto. Each column named in these reads must exist in the table, since getColumnIndex
     * returns -1 for an unknown name and the read then fails.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordJayad(String formIdsString) {

        SQLiteDatabase db=this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList=new ArrayList<>();

        // The ids are bound as parameters, never spliced into the SQL, so a quote inside an id
        // cannot change the statement.
        String[] formIds = splitIdList(formIdsString);
        StringBuilder placeholders = new StringBuilder();
        // Builds exactly one "?" per id, because rawQuery needs the placeholder count to equal the
        // bind array length. Example: three ids give "?,?,?".
        for (int i = 0; i < formIds.length; i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }

        // Only rows still marked is_upload = 'No' are returned, so rows already flagged as
        // uploaded drop out of this list.
        String selectQuery = "select * from "+ "saved_crop_record_jayad_2018" +" where "+"flandrecordid" + " in ("+placeholders+") and "+"is_upload"+"= 'No'";
        Cursor cursor=db.rawQuery(selectQuery,formIds);
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto savedCropDto=new SavedCropDto();

                savedCropDto.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));

                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));

                savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));

                savedCropDto.setSeason(cursor.getString(cursor.getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor.getColumnIndex("fsamgrano")));

                savedCropDto.setSitr_id(cursor.getString(cursor.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));

                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                savedCropDto.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor.getColumnIndex("accept_status")));

                savedCropDtoArrayList.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return savedCropDtoArrayList;
    }


    //Splits a comma separated id list, removing optional surrounding quotes from each id
    private static String[] splitIdList(String idList) {
        ArrayList<String> ids = new ArrayList<>();
        if (idList != null) {
            for (String part : idList.split(",")) {
                String id = part.trim();
                // The length check stops a lone quote character from counting as both the opening
                // and the closing quote. A part of exactly two quotes, such as '', strips down to
                // empty and is then dropped.
                if (id.length() >= 2 && ((id.startsWith("'") && id.endsWith("'"))
                        || (id.startsWith("\"") && id.endsWith("\"")))) {
                    char quote = id.charAt(0);
                    // Only the quote type that wrapped this part is un-doubled. Example: 'x""y'
                    // stays x""y, while "x""y" becomes x"y.
                    id = id.substring(1, id.length() - 1)
                            .replace(String.valueOf(quote) + quote, String.valueOf(quote));
                }
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids.toArray(new String[0]);
    }

    //To getting data using uniqueSubCropId
    public ArrayList<SavedCropDto> getAddedCropDetailFromUniqueIdJayad(String uniqueSubCropId) {

        SQLiteDatabase db=this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList=new ArrayList<>();

        // The is_upload condition sits inside an SQL comment and has no effect, so uploaded and
        // pending rows are both returned.
        String selectQuery = "select * from "+ "saved_crop_record_jayad_2018" +" where "+"unique_sub_crop_id" + " = ? /*and is_upload= 'No'*/";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(uniqueSubCropId)});
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto savedCropDto=new SavedCropDto();

                savedCropDto.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));

                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));

                savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));

                savedCropDto.setSeason(cursor.getString(cursor.getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor.getColumnIndex("fsamgrano")));

                savedCropDto.setSitr_id(cursor.getString(cursor.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));

                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                savedCropDtoArrayList.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return savedCropDtoArrayList;
    }

    //Get sowing methods of the given non crop value
    public ArrayList<String> getNonCropTypeJayad(String selectedNonCropValue) {

        ArrayList<String> cropTypeArray=new ArrayList<String>();

        SQLiteDatabase db=this.getReadableDatabase();
        // Encroachment ('अतिक्रमण') is excluded here, so passing that name returns an empty list.
        // Its entries come from getEncroachmentTypeJayad instead.
        String selectQuery="select DISTINCT sowing_method from "+"tbl_crop_master"+" where crop_type = 'गैर कृषि' and crop_name <> 'अतिक्रमण' and crop_name = ?";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(selectedNonCropValue)});
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(cursor.getColumnIndex("sowing_method")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //Get Non Crop Pattern Type
    public ArrayList<String> getNonCropPatternTypeJayad() {

        ArrayList<String> cropTypeArray=new ArrayList<String>();
        SQLiteDatabase db=this.getReadableDatabase();
        // Names of non-crop entries, sorted, with encroachment kept out because it has its own
        // lookup.
        String selectQuery="select DISTINCT crop_name from "+"tbl_crop_master"+" where "+
                "crop_type"+" = 'गैर कृषि' and "+"crop_name"+" <> 'अतिक्रमण' order by "+"crop_name";
        Cursor cursor=db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(cursor.getColumnIndex("crop_name")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //Get Encroachment Type
    public ArrayList<String> getEncroachmentTypeJayad() {

        ArrayList<String> cropTypeArray=new ArrayList<String>();

        SQLiteDatabase db=this.getReadableDatabase();
        // Sowing methods stored under the encroachment entry of the non-crop type.
        String selectQuery="select DISTINCT "+"sowing_method"+" from "+
                "tbl_crop_master"+" where crop_type = 'गैर कृषि' and crop_name = 'अतिक्रमण'";
        Cursor cursor=db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //get total land area of farmer
    public String getTotalAreaOfLandOwnerJayad(String landRecordID) {


        // Unlike the sowing-area sum, there is no fallback here. When the holder has no land rows
        // the result is null, not "0.0".
        String query="select sum ("+"area"+") AS 'newarea' from "
                +"tbl_marster_land_record"+" where "+"land_holder_id"+" = ?";

        String sumArea="0.0";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(landRecordID)});
        if (cursor.moveToFirst()) {
            sumArea=(cursor.getString(cursor.getColumnIndex("newarea")));
        }
        cursor.close();

        return sumArea;
    }

    //To retrieve land type of a khasra from khasraId using master land record table.
    public String getLandTypeOfKhasraJayad(String flagsrakhasraid) {

        SQLiteDatabase db=this.getReadableDatabase();
        String land="";
        String selectQuery="select "+"landtype"+" from "+"tbl_marster_land_record"+" where "+"khasraid" +" = ?";

        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(flagsrakhasraid)});
        // Only the first matching row is read. The result is "" when the khasra id has no row and
        // "NA" when the landtype column is null.
        if (cursor.moveToFirst()) {

            land=(cursor.getString(cursor.getColumnIndex("landtype")));
        }
        cursor.close();
        if (land==null){
            land="NA";
        }

        return land;
    }

    //get all land record of respective land owner
    public ArrayList<LandRecordDto> getAllKhasraAndAraFromLandRecordJayad(String agriTahsilCode, String landRecordId) {

        SQLiteDatabase db=this.getReadableDatabase();
        ArrayList<LandRecordDto> landRecordDtoArrayList=new ArrayList<>();
        // agriTahsilCode is matched against bhu_code. Rows are limited to one land holder within
        // that code.
        String selectQuery="select "+"khasra_and_area"+","+"khasraid"+" from "+"tbl_marster_land_record"+" where "
                +"bhu_code"+" = ? and land_holder_id = ?";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(agriTahsilCode), String.valueOf(landRecordId)});
        if (cursor.moveToFirst()) {
            do {
                LandRecordDto landRecordDto = new LandRecordDto();
                landRecordDto.setKhasra_and_area(cursor.getString(cursor.getColumnIndex("khasra_and_area")));
                landRecordDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                // Runs one extra area query per khasra while this cursor is still open, so the
                // cost grows with the holder's khasra count.
                landRecordDto.setArea(getSowingAreaFromKhasraIdJayad(cursor.getString(cursor.getColumnIndex("khasraid"))));

                landRecordDtoArrayList.add(landRecordDto);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return landRecordDtoArrayList;
    }


}
