package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class DatabaseHelper extends SQLiteOpenHelper{

        public String getSowingAreaFromKhasraId(String khasraid, String action) {
        String area="";
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor c=null;
            if(action.equalsIgnoreCase("edit")){
                c= db.rawQuery("select  round (sum(cast (areainhact AS float) ),3) AS 'newarea'  from edit_crop_record where khasraid = ? ", new String[]{String.valueOf(khasraid)});
            }else {
                c= db.rawQuery("select  round (sum(cast (areainhact AS float) ),3)  AS 'newarea'  from tbl_cd_ncd where khasraid = ? ", new String[]{String.valueOf(khasraid)});
            }
            if(c.moveToFirst()) {
                area = String.valueOf(c.getDouble(c.getColumnIndex("newarea")));

            }
            c.close();
            if(area==null){
                return "0.0";
            }else {
                return area;
            }

    }
        public String getSowingAreaFromKhasraIdEUparjan(String khasraid) {
        String area="";
            SQLiteDatabase db=this.getReadableDatabase();

            Cursor c= db.rawQuery("select  sum (areainhact) AS 'newarea'  from tbl_euparjan_cd_ncd where khasraid = ? ", new String[]{String.valueOf(khasraid)});

            if(c.moveToFirst()) {
                area = String.valueOf(c.getDouble(c.getColumnIndex("newarea")));

            }
            c.close();
            if(area==null){
                return "0.0";
            }else {
                return area;
            }

    }

        public String getTotalAreaOfKhasraFromKhasraId(String khasraid) {
        String area="";
            SQLiteDatabase db=this.getReadableDatabase();

            Cursor c= db.rawQuery("select   area  from tbl_marster_land_record where khasraid = ? ", new String[]{String.valueOf(khasraid)});

            if(c.moveToFirst()) {
                area = c.getString(c.getColumnIndex("area"));

            }
            c.close();
            if(area==null || area.equalsIgnoreCase("")){
                return "0.0";
            }else {
                return area;
            }

    }

        public int numberOfRowsInLandRecord(){
            SQLiteDatabase db = this.getReadableDatabase();
            int numRows = (int) DatabaseUtils.queryNumEntries(db, "tbl_marster_land_record");
            return  numRows;
        }

        public boolean updateSavedCropDetail(String landOwnerId, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateSavedCropDetailAcceptStatus(String bhuCode, String khasraNo, String acceptStatus){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("accept_status", acceptStatus);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailUploadStatus(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailPatwariStatus(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateUserActionBasedOnTheirDecesion(String bhuCode, String khasraNo, String user_action){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("imeino", user_action);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateIntroducedByForFarmerEntryInFarmerCropTbl(String bhuCode, String khasraNo, String introducedBy){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("introduceby", introducedBy);
            db.update("tbl_cd_ncd_kisangir", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateEditCropDetailUploadStatus(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("edit_crop_record", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailUploadStatusEUparjan(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_euparjan_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateStatusInKhasraListEUparjan(String bhuCode, String khasraNo, String status){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("patwariverificationresult", status);
            db.update("tbl_euparjan_khasra_list", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateAcceptReject(String bhuCode, String khasraNo, String isUpload, String acceptRejectText, String introduceBy){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            contentValues.put("extra_two", acceptRejectText);
            contentValues.put("introduceby", introduceBy);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailKhasraWise(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateMobilePurchaseDetail(String claimid, String current_status){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("current_status", current_status);
            db.update("mobile_purchase_detail", contentValues, "transaction_id = ? ", new String[]{claimid});
            return true;
        }

        public boolean updateMobileInSavedCropRecord(String bhucode, String khasrano, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fmobileno", fmobileno);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ?", new String[]{bhucode,khasrano});
            return true;
        }

        public boolean updateMobileOfFarmer(String landOwnerId, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fmobileno", fmobileno);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateMobileOfFarmerInTblFarmerProfile(String bhucode, String khasrano, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("farmer_mobile_no", fmobileno);
            db.update("tbl_farmer_profile", contentValues, "khasra_number = ? and bhucode = ?", new String[]{khasrano,bhucode});
            return true;
        }

        public boolean updateUploadStatus(String landOwnerId, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_marster_land_record", contentValues, "land_holder_id = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateUploadStatusFromKhasraId(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_marster_land_record", contentValues, "bhu_code = ? and khasra_number = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateImageUrl(String imageUrl, String strKhasraNumber, String strVillageCode){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("cropimagebase64", imageUrl);
            db.update("tbl_cd_ncd_kisangir", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{strVillageCode,strKhasraNumber});
            return true;
        }

        public boolean updateUploadStatusFromKhasraIdInSavedCrop(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        // Flags the village's land records that have no saved crop entry
        public boolean updateUploadStatusOfVillage(String bhucode, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_marster_land_record", contentValues, "bhu_code = ? and khasra_number not in (select distinct fkhasarano from tbl_cd_ncd where bhucode = ?)", new String[]{bhucode,bhucode});
            return true;
        }

        public boolean updateOtpStatus(String landOwnerId, String isOtpVerified){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_otp_verify", isOtpVerified);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateFarmerMobileNo(String landOwnerId, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fmobileno", fmobileno);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateFarmerInfoFromFarmerProfile(String bhucode, String khasrano, String mobileNo, String aadharNo, String samagraId){

            SQLiteDatabase db=this.getWritableDatabase();
            try{
                db.execSQL("update tbl_cd_ncd set fmobileno = ? , faadharno = ?,fsamgrano = ? where bhucode = ? and fkhasarano in ("+khasrano+")", new Object[]{mobileNo, aadharNo, samagraId, bhucode});
                db.execSQL("update tbl_farmer_profile set farmer_mobile_no = ? , farmer_aadhar_no = ?,farmer_samagra_id = ? where bhucode = ? and khasra_number in ("+khasrano+")", new Object[]{mobileNo, aadharNo, samagraId, bhucode});

            }catch (Exception e){
                e.printStackTrace();
            }

            return true;

        }

        public Integer deleteLandReocrd(Integer id){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_marster_land_record",
                    "id = ? ",
                    new String[] { Integer.toString(id) });
        }

        public void deleteAllCropRecord(){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_crop_master");
        }

        public void deleteAllVillageRecord(){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_village_master");
        }

        public Integer deleteLandReocrdOfVillage(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_marster_land_record",
                    "bhu_code = ? ",
                    new String[] { bhucode  });
        }

        public boolean deleteAllOldNonCropData(String villageCode, ArrayList<SavedCropDto> mList){
            SQLiteDatabase db = this.getWritableDatabase();
            String khasraNo = "";
            String placeholders = "";
            ArrayList<Object> args = new ArrayList<Object>();
            args.add(villageCode);


            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).getSelected()) {
                    if (khasraNo.equalsIgnoreCase("")) {
                        khasraNo ="'"+ mList.get(i).getFkhasarano()+"'";
                        placeholders = "?";
                    } else {
                        khasraNo += ",'" + mList.get(i).getFkhasarano()+"'";
                        placeholders += ",?";
                    }
                    args.add(String.valueOf(mList.get(i).getFkhasarano()));
                }
            }

            Log.e("khasraNo List :", khasraNo );

            db.execSQL("delete from tbl_cd_ncd where bhucode = ? and fkhasarano in ("+placeholders+") ", args.toArray() );
            return true;
        }

        public Integer deleteBhu_AbhilekhOfVillage(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_Bhu_Abhilekh",
                    "bhu_code = ? ",
                    new String[] { bhucode  });
        }

        public Integer deleteKisanGir(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_cd_ncd_kisangir",
                    "bhucode = ? ",
                    new String[] { bhucode  });
        }

        public void deleteKisanGirFromBhucodeKhasra(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();

            db.execSQL("delete from tbl_cd_ncd_kisangir where bhucode = ? and fkhasarano   = ?", new Object[]{bhucode, khasraNo} );
        }

        public void deleteCropDamageReocrdOfVillage(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();

            db.execSQL("delete from tbl_crop_damage_details where bhucode = ? and isupload = 'Yes'", new Object[]{bhucode} );
        }

        public boolean deleteUploadedRecordWhileSync(String bhucode, String khasraNos, String isupload){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_cd_ncd where bhucode = ? and fkhasarano in ("+khasraNos+")", new Object[]{bhucode} );
            return true;
        }

    public Integer deleteSateliteRecord(String bhucode){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("tbl_land_satelite_record",
                "VillageCode = ? ",
                new String[] { bhucode  });
    }

    public Integer deleteCybercaseRecord(String bhucode){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("tbl_cybercase_master",
                "Bhucode = ? ",
                new String[] { bhucode  });
    }

        public boolean deleteUploadedRecordWhileSyncOldSeason(String bhucode, String khasraNos, String isupload, String season){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL((season.equalsIgnoreCase("current")?"delete from tbl_cd_ncd where bhucode = ? /*and is_upload = '"+isupload+"' and fkhasarano in ("+khasraNos+")*/":"delete from tbl_cd_ncd_old_season_crops where bhucode = ? /*and is_upload = '"+isupload+"' and fkhasarano in ("+khasraNos+")*/"), new Object[]{bhucode} );
            return true;
        }

        public boolean updateIsUploadFlagAsLandRecord(String bhucode, String khasraNos, String isupload){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("update tbl_cd_ncd set is_upload = ? where bhucode = ? and fkhasarano = ?", new Object[]{isupload, bhucode, khasraNos} );
            return true;
        }

        public boolean updateIsUploadFlagForCropTbl(String bhucode, String khasraNos){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("update tbl_cd_ncd set is_upload = 'No' where bhucode = ? and fkhasarano not in ("+khasraNos+")", new Object[]{bhucode} );
            return true;
        }

        public boolean updateIsUploadFlagForCropTblOldSeason(String bhucode, String khasraNos, String season){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL((season.equalsIgnoreCase("current")?"update tbl_cd_ncd set is_upload = 'No' where bhucode = ? and fkhasarano not in ("+khasraNos+")":"update tbl_cd_ncd_old_season_crops set is_upload = 'No' where bhucode = ? and fkhasarano not in ("+khasraNos+")"), new Object[]{bhucode});
            return true;
        }

        public boolean deleteCropAddedByPatwari(String bhucode, String khasraNo, String introduceBy){
            SQLiteDatabase db = this.getWritableDatabase();
            String qry1 = "delete from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";
            String qry2 = "delete from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";
            if(introduceBy.equalsIgnoreCase("")) {
                db.execSQL(qry2, new Object[]{bhucode, khasraNo});
            }else{
                db.execSQL(qry1, new Object[]{bhucode, khasraNo});
            }

        return true;
    }

        public int deleteCropFromUniqCropID(String uniqueCropID){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_cd_ncd",
                    "unique_crop_id = ? ",
                    new String[] { uniqueCropID });
        }

        public boolean deleteAddedCropRecordFromBhuCodeKhasraNoEUparjan(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_euparjan_cd_ncd where bhucode = ? and fkhasarano = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteAddedCropRecordFromBhuCodeKhasraNo(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_cd_ncd where bhucode = ? and fkhasarano = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteLRFromBhuCodeKhasraNo(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_marster_land_record where bhu_code = ? and khasra_number = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteFromEditCropRecordBhuCodeKhasraNo(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from edit_crop_record where bhucode = ? and fkhasarano = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteFromEditCropRecordFromUniqueCropID(String uniqueCropID){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from edit_crop_record where unique_crop_id = ? ", new Object[]{uniqueCropID});
            return true;
        }

        // Returns "Y" or "N" from extra_three, null when the column is null and "" when no row is found
        public String getIsDevidedKhasraFlag(String uniqueCropID){
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor c= db.rawQuery("select extra_three from tbl_cd_ncd where unique_crop_id = ?",new String[]{String.valueOf(uniqueCropID)});

            String isRunFromCurrentScreen= "";
            if( c.moveToFirst()) {
                if(c.getString(c.getColumnIndex("extra_three"))!=null){
                    if(c.getString(c.getColumnIndex("extra_three")).equalsIgnoreCase("Y")){
                        isRunFromCurrentScreen= "Y";
                    }else{
                        isRunFromCurrentScreen= "N";
                    }
                }else{
                    isRunFromCurrentScreen=c.getString(c.getColumnIndex("extra_three"));
                }


            }
            c.close();
            return  isRunFromCurrentScreen;
        }

        public String deleteAddedCropRecord(String isUpload, String cropUniqueSubId, String action){
            SQLiteDatabase db = this.getWritableDatabase();

            String isDevidedKhasra = getIsDevidedKhasraFlag(cropUniqueSubId);

            if(isUpload.equalsIgnoreCase("No") || "Y".equalsIgnoreCase(isDevidedKhasra)){
                int count = 0;
                if(action.equalsIgnoreCase("edit")) {
                    count = db.delete("edit_crop_record",
                            "unique_crop_id = ? ",
                            new String[]{cropUniqueSubId});
                }else {
                    count = db.delete("tbl_cd_ncd",
                            "unique_crop_id = ? ",
                            new String[]{cropUniqueSubId});
                }
                if(count > 0) {
                    return "सफलतापूर्वक हटाया गया."; // "Removed successfully";
                }else{
                    return "हटाने में असमर्थ."; //"Unable to remove";
                }
            }else {
                return "आप इस रिकॉर्ड को नहीं हटा सकते."; //"You can't remove this record.";
            }
        }

        public String deleteAddedCropRecordEUparjan(String isUpload, String cropUniqueSubId){
            SQLiteDatabase db = this.getWritableDatabase();
            if(isUpload.equalsIgnoreCase("No")){
                int count = 0;

                count = db.delete("tbl_euparjan_cd_ncd",
                        "unique_crop_id = ? and introduceby = 'P'",
                        new String[]{cropUniqueSubId});

                if(count > 0) {
                    return "सफलतापूर्वक हटाया गया."; // "Removed successfully";
                }else{
                    return "हटाने में असमर्थ."; //"Unable to remove";
                }
            }else {
                return "आप इस रिकॉर्ड को नहीं हटा सकते."; //"You can't remove this record.";
            }
        }

}
