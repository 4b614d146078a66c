package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import brivotia.revenue.app.dashboard.dto.CropPrefrenceData;
import brivotia.revenue.app.girdavari.dto.FarmerMobileInfo;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.ZincWiseReportDto;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanApplication;

/**
 * Every method closes its cursor before returning, and none of them wraps its writes in a
 * transaction.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public ArrayList<ZincWiseReportDto> getZincWiseReportJayad(String mVillageCode){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ZincWiseReportDto> myArray=new ArrayList<>();
        String villageCodeArg = String.valueOf(mVillageCode);
        // The three subqueries are unioned and then grouped again, so that one crop, sowing method
        // and variety gives a single row carrying both totals. Each subquery fills the column it
        // does not compute with 0, which keeps the outer sums correct. The village code is bound
        // once per subquery, so the argument array must keep three entries.
        Cursor res =  db.rawQuery( "select croptype,cropname, sowingmethod,veriety,sum(Non_Irrigated) as TotalNon_Irrigated, sum(Irrigated) as Total_Irrigated from \n" +
                "(select cropid,croptype,cropname, sowingmethod,veriety, sum(areainhact) as Non_Irrigated, 0 as Irrigated from saved_crop_record_jayad_2018 \n" +
                "where bhucode = ? and irrigationsystem='\u0905\u0938\u093f\u0902\u091a\u093f\u0924'  group by croptype,cropname, sowingmethod,veriety\n" +
                "union\n" +
                "select cropid,croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from saved_crop_record_jayad_2018 \n" +
                "where bhucode = ? and irrigationsystem <> '\u0905\u0938\u093f\u0902\u091a\u093f\u0924'  and (croppattern = '\u090f\u0915\u0932'  or croppattern = '\u092e\u200d\u093f\u0936\u094d\u0930\u200d\u093f\u0924'  ) \n" +
                "group by croptype,cropname, sowingmethod,veriety \n" +
                "union \n" +
                "select cropid,croppattern as  croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from saved_crop_record_jayad_2018  \n" +
                "where bhucode = ? and croptype='' group by croptype,cropname, sowingmethod,veriety) group by croptype,cropname, sowingmethod,veriety\n" +
                "order by cropid desc, croptype,cropname, sowingmethod,veriety",
                new String[]{villageCodeArg, villageCodeArg, villageCodeArg} );

        if (res.moveToFirst()){
            do {
                ZincWiseReportDto mDto = new ZincWiseReportDto();
                mDto.setCroptype(res.getString(res.getColumnIndex("croptype")));
                mDto.setCropname(res.getString(res.getColumnIndex("cropname")));
                mDto.setSowingmethod(res.getString(res.getColumnIndex("sowingmethod")));
                mDto.setVeriety(res.getString(res.getColumnIndex("veriety")));
                mDto.setTotalnonirrigated(res.getString(res.getColumnIndex("TotalNon_Irrigated")));
                mDto.setTotalirrigated(res.getString(res.getColumnIndex("Total_Irrigated")));
                myArray.add(mDto);
            } while (res.moveToNext());
        }

        res.close();
        return myArray;
    }

    /**
     * Matches the khasra number across all villages, since the query does not filter on bhu_code.
     */
    public boolean checkKhasraNumberAvailableOrNot(String mKhasraNo) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select khasra_number from tbl_marster_land_record " +
                "where khasra_number = ?", new String[]{String.valueOf(mKhasraNo)} );

        Log.e("getCount",res.getCount() + " rt");
        if(res.moveToNext()) {
            res.close();
            return true;
        } else {
            res.close();
            return false;
        }

    }

    /**
     * Returns two lists under the keys "khasraList" and "khasraDetailList". Both keys are always
     * present, even when empty, and index i in one list refers to the same record as index i in
     * the other.
     */
    public Map<String, ArrayList<String>> getKhasraNumberList(String bhuCode) {
        Map<String, ArrayList<String>> khasraNoList= new LinkedHashMap<>();
        ArrayList<String> mKhasraList = new ArrayList<>();
        ArrayList<String> mKhasraDetailList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select khasra_number,land_holder_name,area from tbl_marster_land_record " +
                "where bhu_code = ?", new String[]{String.valueOf(bhuCode)} );

        Log.e("getCountKhasraList",res.getCount() + " rt");
        while (res.moveToNext()) {
                mKhasraList.add(res.getString(res.getColumnIndex("khasra_number")));
                mKhasraDetailList.add("भू-स्वामी : "+ res.getString(res.getColumnIndex("land_holder_name"))+" ,क्षेत्रफल : "+ res.getString(res.getColumnIndex("area")) );
        }

        khasraNoList.put("khasraList", mKhasraList);
        khasraNoList.put("khasraDetailList", mKhasraDetailList);
        res.close();
        return khasraNoList;
    }

    /**
     * Each entry is the khasra number and holder name joined by a space. A null name is appended
     * as the text "null".
     */
    public ArrayList<String> getKhasraNumberName(String bhuCode) {
        ArrayList<String> mKhasraList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select khasra_number,land_holder_name,area from tbl_marster_land_record " +
                "where bhu_code = ?", new String[]{String.valueOf(bhuCode)} );
        while (res.moveToNext()) {
            mKhasraList.add(res.getString(res.getColumnIndex("khasra_number"))+" "+res.getString(res.getColumnIndex("land_holder_name")));
        }
        res.close();
        return mKhasraList;
    }

    /**
     * Rows with a NULL landtype are dropped as well, because <> against NULL is never true in SQL.
     */
    public ArrayList<String> getBhuAbhilekhKhasra(String bhuCode) {
        ArrayList<String> mKhasraList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select distinct khasra_number from tbl_Bhu_Abhilekh where bhu_code = ? and landtype <> '\u0936\u093e\u0938\u0915\u0940\u092f' ", new String[]{String.valueOf(bhuCode)} );
        while (res.moveToNext()) {
            mKhasraList.add(res.getString(res.getColumnIndex("khasra_number")));
        }
        res.close();
        return mKhasraList;
    }

    /**
     * Returns extra_1 from the last row read, or null when nothing matches. If several distinct
     * values exist, which one wins depends on row order.
     */
    public String getBhuAbhilekhName(String bhuCode, String selectedKhasraNumber) {
        String firstName=null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select distinct extra_1 from tbl_ror_data_enty_rural where village_id = ? and khasra_number = ? " , new String[]{String.valueOf(bhuCode), String.valueOf(selectedKhasraNumber)} );
        while (res.moveToNext()) {
            firstName = res.getString(res.getColumnIndex("extra_1"));
        }
        res.close();
        return firstName;
    }

    /**
     * Only the first matching row is used. With no match the returned DTO is never null, but its
     * codes are left unset.
     */
    public LandRecordDto getDistrictTahsilUsingVillageId(String myVillageCode){
        LandRecordDto mLandRecordDto= new LandRecordDto();
        Log.e("myVillageCode",myVillageCode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select  district_code, tehsil_code, ri_circle_code from tbl_marster_land_record where bhu_code = ?", new String[]{String.valueOf(myVillageCode)} );
        Log.e("getCount",res.getCount() + " rt");
        if(res.moveToNext()) {
            mLandRecordDto.setDistrictCode(res.getString(res.getColumnIndex("district_code")));
            mLandRecordDto.setTehsilCode(res.getString(res.getColumnIndex("tehsil_code")));
            mLandRecordDto.setRiCircleCode(res.getString(res.getColumnIndex("ri_circle_code")));
        }
        res.close();
        return mLandRecordDto;
    }

    /**
     * Saves by application id. If no row has that id, a new row is inserted and the returned row
     * id comes from insert, which is -1 if the insert fails. Otherwise the existing row is updated
     * and the given id is returned. Each save sets sendingStatus back to "pending" and entry_time
     * to now.
     */
    public long saveNewPattaApplication(ApplicationDetails applicantDetails) {

        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        long row=0;

        Log.e("saveVillageCode",applicantDetails.getVillageCode());
        ContentValues cv = new ContentValues();
        cv.put("district_code", applicantDetails.getDistrictCode());
        cv.put("tehsil_code", applicantDetails.getTahsilCode());
        cv.put("ri_circle_code", applicantDetails.getRIcircle());
        cv.put("halka_number", applicantDetails.getPatwariHalkaNumber());
        cv.put("village_code", applicantDetails.getVillageCode());
        cv.put("khasra_number", applicantDetails.getServeKhasraNumber());

        cv.put("application_date", applicantDetails.getApplicationDate());
        cv.put("name", applicantDetails.getName());
        cv.put("mobile_number", applicantDetails.getMobileNumber());
        cv.put("father_husband_name", applicantDetails.getFatherHusbandName());
        cv.put("grand_father_name", applicantDetails.getGrandfatherName());

        cv.put("caste", applicantDetails.getCaste());
        cv.put("social_category", applicantDetails.getSocialCategory());
        cv.put("type_of_house", applicantDetails.getTypeOfHouse());
        cv.put("kept_area", applicantDetails.getKeptArea());
        cv.put("address", applicantDetails.getAddress());

        cv.put("east", applicantDetails.getEast());
        cv.put("west", applicantDetails.getWest());
        cv.put("north", applicantDetails.getNorth());
        cv.put("south", applicantDetails.getSouth());
        cv.put("length", applicantDetails.getLength());
        cv.put("breath", applicantDetails.getBreath());

        // A missing image path is stored as an empty string, so readers get "" rather than null.
        cv.put("panchayat_certificate_image_path", applicantDetails.getFilePathPanchayatCertificateImage()==null?"":applicantDetails.getFilePathPanchayatCertificateImage());
        cv.put("map_image_path", applicantDetails.getFilePathMapImage()==null?"":applicantDetails.getFilePathMapImage());
        cv.put("spot_certificate_image_path", applicantDetails.getFilePathSpotCertificateImage()==null?"":applicantDetails.getFilePathSpotCertificateImage());
        cv.put("applicant_pic_path", applicantDetails.getFilePathApplicantPic()==null?"":applicantDetails.getFilePathApplicantPic());
        cv.put("terms", applicantDetails.isTerms()+"");

        // Stored as text. getAllPattApplicationList sorts on it as text, which matches numeric
        // order only while all values have the same number of digits.
        cv.put("entry_time", System.currentTimeMillis()+"");
        cv.put("sendingStatus", "pending");
        cv.put("latitude", applicantDetails.getLatitude()+"");
        cv.put("longitude", applicantDetails.getLongitude()+"");

        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_patta_aavedan_list where id = ?", new String[]{applicantDetails.getApplicationId()+""});

        if(!cursor.moveToNext()) {
            row = writableDatabase.insert("tbl_patta_aavedan_list", null, cv);
        } else{
             writableDatabase.update("tbl_patta_aavedan_list", cv, "id = ? ", new String[]{applicantDetails.getApplicationId()+""});
             row = applicantDetails.getApplicationId();
        }
        cursor.close();
        Log.e("row added",""+row);
        return row;
    }

    /**
     * The whole object is stored as JSON. village_code and sendingStatus are also kept as columns
     * so that queries can filter on them without parsing the JSON.
     */
    public long saveLegacyPattaApplication(ApplicationDetails applicantDetails) {

        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        long row=0;

        ContentValues cv = new ContentValues();
        cv.put("applicantDetailObject", new Gson().toJson(applicantDetails));
        cv.put("village_code", applicantDetails.getVillageCode());
        cv.put("sendingStatus", "pending");

        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where id = ?", new String[]{applicantDetails.getApplicationId()+""});

        if(!cursor.moveToNext()) {
            row = writableDatabase.insert("tbl_legacy_patta_aavedan_list", null, cv);
        } else{
            writableDatabase.update("tbl_legacy_patta_aavedan_list", cv, "id = ? ", new String[]{applicantDetails.getApplicationId()+""});
            row = applicantDetails.getApplicationId();
        }
        cursor.close();
        Log.e("LEGACY_row added",""+row);
        return row;
    }

    /**
     * Keeps one entry per village, keyed on village_code, in the same table that
     * saveLegacyPattaApplication writes to. The update rewrites every row with that village code.
     */
    public void saveDashboardChartData(String applicantDetails, String villageCode) {

        final SQLiteDatabase writableDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("applicantDetailObject", applicantDetails);
        cv.put("village_code", villageCode);
        cv.put("sendingStatus", "pending");

        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code = ?", new String[]{String.valueOf(villageCode)});
        if(!cursor.moveToNext()) {
            writableDatabase.insert("tbl_legacy_patta_aavedan_list", null, cv);
        } else{
            writableDatabase.update("tbl_legacy_patta_aavedan_list", cv, "village_code = ? ", new String[] {villageCode});
        }
        cursor.close();
    }

    /**
     * LIKE treats any % or _ inside villageCode as a wildcard as well.
     */
    public ArrayList<PrativedanApplication> getPrativedanListData(String villageCode, String sendingStatus) {
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        ArrayList<PrativedanApplication> prativedanApplications= new ArrayList<>();

        // village_code is matched as a prefix
        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code Like ? and sendingStatus = ?", new String[]{villageCode+"%", String.valueOf(sendingStatus)});

        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            PrativedanApplication prativedanApplication = gson.fromJson(cursor.getString(cursor.getColumnIndex("applicantDetailObject")),new TypeToken<PrativedanApplication>() {}.getType());
            prativedanApplications.add(prativedanApplication);
        }
        cursor.close();

        return prativedanApplications;
    }

    /**
     * Returns "" when the village has no row, otherwise the first row's stored text.
     */
    public String getDashboardChartData(String villageCode) {

        String dashboardData="";
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code = ?", new String[]{String.valueOf(villageCode)});
        if(cursor.moveToNext()) {
            dashboardData = cursor.getString(cursor.getColumnIndex("applicantDetailObject"));
        }
        cursor.close();
        return dashboardData;
    }

    /**
     * Newest entries come first. The getString order below must match the parameter order of the
     * ApplicationDetails constructor.
     */
    public ArrayList<ApplicationDetails> getAllPattApplicationList(String villagecode) {
        ArrayList<ApplicationDetails> applicantDetailsList = new ArrayList<>();
        Log.e("searchVillageCode",villagecode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from tbl_patta_aavedan_list where village_code = ? order by entry_time DESC", new String[]{String.valueOf(villagecode)} );

        Log.e("getCount",res.getCount() + " rt1111111");
        while (res.moveToNext()) {
            ApplicationDetails data = new ApplicationDetails(res.getString(res.getColumnIndex("id")),
                    res.getString(res.getColumnIndex("district_code")),
                    res.getString(res.getColumnIndex("tehsil_code")),
                    res.getString(res.getColumnIndex("ri_circle_code")),
                    res.getString(res.getColumnIndex("halka_number")),
                    res.getString(res.getColumnIndex("village_code")),
                    res.getString(res.getColumnIndex("khasra_number")),
                    res.getString(res.getColumnIndex("application_date")),
                    res.getString(res.getColumnIndex("name")),
                    res.getString(res.getColumnIndex("mobile_number")),
                    res.getString(res.getColumnIndex("father_husband_name")),
                    res.getString(res.getColumnIndex("grand_father_name")),
                    res.getString(res.getColumnIndex("caste")),
                    res.getString(res.getColumnIndex("social_category")) ,
                    res.getString(res.getColumnIndex("type_of_house")) ,
                    res.getString(res.getColumnIndex("kept_area")),
                    res.getString(res.getColumnIndex("address")),
                    res.getString(res.getColumnIndex("east")),
                    res.getString(res.getColumnIndex("west")),
                    res.getString(res.getColumnIndex("north")),
                    res.getString(res.getColumnIndex("south"))  ,
                    res.getString(res.getColumnIndex("length")),
                    res.getString(res.getColumnIndex("breath")),
                    res.getString(res.getColumnIndex("panchayat_certificate_image_path")),
                    res.getString(res.getColumnIndex("map_image_path")),
                    res.getString(res.getColumnIndex("spot_certificate_image_path")),
                    res.getString(res.getColumnIndex("applicant_pic_path")),
                    res.getString(res.getColumnIndex("terms")),
                    res.getString(res.getColumnIndex("entry_time")),
                    res.getString(res.getColumnIndex("sendingStatus")),
                    res.getString(res.getColumnIndex("latitude")),
                    res.getString(res.getColumnIndex("longitude")));

            applicantDetailsList.add(data);
        }
        res.close();
        return applicantDetailsList;
    }

    /**
     * The id and sendingStatus columns replace whatever values the stored JSON holds, so the row
     * is the source of truth for both.
     */
    public ArrayList<ApplicationDetails> getAllLegacyPattApplicationList(String villagecode) {
        ArrayList<ApplicationDetails> applicantDetailsList = new ArrayList<>();
        Log.e("searchVillageCode",villagecode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from tbl_legacy_patta_aavedan_list where village_code = ? ", new String[]{String.valueOf(villagecode)} );

        Log.e("getCount",res.getCount() + " rt1111111");
        while (res.moveToNext()) {
            ApplicationDetails applicantDetails = new Gson().fromJson(res.getString(res.getColumnIndex("applicantDetailObject")),new TypeToken<ApplicationDetails>() {}.getType());
            applicantDetails.setApplicationId(Long.parseLong(res.getString(res.getColumnIndex("id"))));
            applicantDetails.setSendingStatus(res.getString(res.getColumnIndex("sendingStatus")));
            applicantDetailsList.add(applicantDetails);
        }
        res.close();
        return applicantDetailsList;
    }

    /**
     * Each title is inserted only if no row with that title exists yet. Because the check runs
     * after earlier inserts in the same loop, a title repeated in the list is also stored once.
     */
    public void savePendingWorkList(List<String> pendingWorkList){
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        for(String title : pendingWorkList){
            ContentValues cv = new ContentValues();
            cv.put("title", title);

            final Cursor cursor = writableDatabase.rawQuery("select * from tbl_pending_work_list where title = ?" , new String[]{String.valueOf(title)});
            if(!cursor.moveToNext()) {
                long row = writableDatabase.insert("tbl_pending_work_list", null, cv);
                Log.e("row added",""+row);
            }
            cursor.close();
        }
    }

    public List<String> getPendingWorkList() {
        List<String> pendingWorkList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from tbl_pending_work_list", null );
        while (res.moveToNext()) {
            pendingWorkList.add(res.getString(res.getColumnIndex("title")));
        }
        res.close();
        return pendingWorkList;
    }

    /**
     * Only tbl_patta_aavedan_list is marked as sent; rows in tbl_legacy_patta_aavedan_list are not
     * touched here.
     */
    public void updateSendingStatus(ApplicationDetails applicantDetails) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("sendingStatus", "sent");

        db.update("tbl_patta_aavedan_list", cv, "id = ? ", new String[] {String.valueOf(applicantDetails.getApplicationId())});
    }

    /**
     * A blank or whitespace-only response is ignored. Parse and database errors are printed and
     * swallowed, so the caller gets no signal of failure. There is no transaction, so rows
     * inserted before an error stay.
     */
    public void saveFarmerMobileNumberList(String response) {

        if(!response.trim().equalsIgnoreCase("")){
            try {
                FarmerMobileInfo farmerMobileInfo = new Gson().fromJson(response,new TypeToken<FarmerMobileInfo>() {}.getType());

                SQLiteDatabase db = this.getWritableDatabase();
                try {

                    // IF NOT EXISTS leaves an existing table as it is, including its columns.
                    db.execSQL("CREATE TABLE IF NOT EXISTS tbl_farmer_mobile_number_list (id integer primary key, " +
                            "bhucode text," +
                            "fkhasarano text," +
                            "flandrecordid text," +
                            "fmobileno text)");

                    for(FarmerMobileInfo farmerMobileInfo1 : farmerMobileInfo.getFarmerMobileInfo()){
                        ContentValues cv = new ContentValues();
                        cv.put("bhucode", farmerMobileInfo1.getBhucode());
                        cv.put("khasarano", farmerMobileInfo1.getFkhasarano());
                        cv.put("khasraid", farmerMobileInfo1.getKhasraid());
                        cv.put("fmobileno", farmerMobileInfo1.getFmobileno());
                        // A row is inserted only when no row matches on all four values.
                        final Cursor cursor = db.rawQuery("select * from tbl_farmer_mobile_number_list where bhucode = ? and fmobileno = ? and fkhasarano = ? and khasraid = ?"  ,
                                new String[]{String.valueOf(farmerMobileInfo1.getBhucode()), String.valueOf(farmerMobileInfo1.getFmobileno()),
                                        String.valueOf(farmerMobileInfo1.getFkhasarano()), String.valueOf(farmerMobileInfo1.getKhasraid())});
                        if(!cursor.moveToNext()) {
                            db.insert("tbl_farmer_mobile_number_list", null, cv);
                        }
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns "" when nothing matches, otherwise the first match.
     */
    public String getFarmerMobileIfFound(String bhuCode,String fkhasraNumber) {
        String mobileNumber="";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select  fmobileno from tbl_farmer_mobile_number_list where bhucode = ? and fkhasarano = ?", new String[]{String.valueOf(bhuCode), String.valueOf(fkhasraNumber)} );
        if(res.moveToNext()) {
            mobileNumber = res.getString(res.getColumnIndex("fmobileno"));
        }
        res.close();
        return mobileNumber;
    }

    /**
     * Runs one further query per distinct crop type to load that type's crops.
     */
    public ArrayList<CropPrefrenceData> getCropTypeForPreference() {
        ArrayList<CropPrefrenceData> cropPrefrenceData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select DISTINCT crop_type from tbl_crop_master where crop_pattern = '\u090f\u0915\u0932' and crop_pattern <> '\u092e\u093f\u0936\u094d\u0930\u093f\u0924' order by crop_type", null );

        if (res.moveToFirst()) {
            do {
                String type = res.getString(0);
                CropPrefrenceData data = new CropPrefrenceData(type, getCropNameAndIdForSingleCropPrefrence(type));
                cropPrefrenceData.add(data);
            } while (res.moveToNext());
        }
        res.close();
        return cropPrefrenceData;
    }

    /**
     * Creates the profile table if it is missing. It then copies land holders of the village whose
     * khasra number is not yet in the profile, so running it again adds only new khasra numbers
     * and leaves existing rows unchanged.
     */
    public void insertFarmerProfileData(String halkacode) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("create table IF NOT EXISTS tbl_farmer_profile (" +
                    "id integer primary key," +
                    "bhucode text, " +
                    "farmer_name text," +
                    "khasra_number text," +
                    "khasra_order text," +
                    "khasra_id text , " +
                    "farmer_mobile_no text ," +
                    "farmer_aadhar_no text," +
                    "farmer_samagra_id text," +
                    "farmer_extra_one text," +
                    "farmer_extra_two text," +
                    "farmer_extra_three text)");

            // copies land holders of the village that are not yet in the profile table
            db.execSQL(" insert into tbl_farmer_profile"
                    + "(bhucode,farmer_name,khasra_number,khasra_id,khasra_order) "
                    + " select distinct bhu_code,land_holder_name, khasra_number, khasraid, khasraorder from tbl_marster_land_record "
                    + " where bhu_code = ? and khasra_number not in (select distinct khasra_number from tbl_farmer_profile where bhucode = ? ) order by khasraorder",
                    new Object[]{String.valueOf(halkacode), String.valueOf(halkacode)});

            // Reached only if the create and copy steps did not throw. Any exception there skips
            // this call and is swallowed.
            updateMobileNoFarmerProfile(halkacode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
