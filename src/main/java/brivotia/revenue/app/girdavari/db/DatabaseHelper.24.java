package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.models.CceExperimentList;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.cropcutting.models.MultiplePickingData;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

/**
 * Helper over the app's local SQLite database. Reads and writes crop records, land records, CCE
 * surveys and the registered user. myContext is kept so season names can be read from resources.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private final Context myContext;

	 public ArrayList<SavedCropDto> getOtpRecordJayad(String village_code,String is_otp_veryfied){
			SQLiteDatabase db = this.getReadableDatabase();
			ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
	 		// Reads only uploaded rows with the 'मुख्य' category and sums their area per name and
	 		// land record. fmobileno is not in the group by, so SQLite takes it from one of the
	 		// group's rows.
	 		Cursor cursor = db.rawQuery("select fname,fmobileno,flandrecordid,sum(areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ? and  is_otp_verify = ? and is_upload = 'Yes' and crop_category = 'मुख्य' group by fname,flandrecordid",new String[]{String.valueOf(village_code), String.valueOf(is_otp_veryfied)});

	 		if (cursor.moveToFirst())
	 		{
	 			do
	 			{
	 				// sum() is NULL when every areainhact in the group is NULL. Such groups are
	 				// left out of the result.
	 				if(cursor.getString(cursor.getColumnIndex("croparea")) !=null)
	 				{
	 				SavedCropDto srcd = new SavedCropDto();
	 				srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
	 				srcd.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
	 				srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
	 				srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
	 				
	 				// Runs one more lookup per grouped row, so the cost grows with the number of
	 				// holders.
	 				srcd.setFkhasaraarea(getTotalAreaOfLandOwner(cursor.getString(cursor.getColumnIndex("flandrecordid"))));
	 				savedCropDtos.add(srcd);
	 				}
	 			}
	 			while (cursor.moveToNext());
	 		}
	 		cursor.close();
	 		return savedCropDtos;
	 		
	 }

	 /**
	  * Changes every saved crop row of the land record, not a single crop. Returns true whatever
	  * the number of rows changed.
	  */
	 public boolean updateOtpStatusJayad(String flandrecordid,String is_otpVerifed){

	 	SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
	 	ContentValues contentValues = new ContentValues();
	 	contentValues.put("is_otp_verify",is_otpVerifed);
	 	sqLiteDatabase.update("saved_crop_record_jayad_2018",contentValues,"flandrecordid = ? ",new String[]{flandrecordid});
	 	return true;
}	    public boolean updateUploadStatusJayad(String flandrecordid,String is_upload){

	 	SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
	 	ContentValues contentValues = new ContentValues();
	 	contentValues.put("is_upload",is_upload);
	 	sqLiteDatabase.update("tbl_marster_land_record",contentValues,"land_holder_id = ? ",new String[]{flandrecordid});
	 	return true;
}

	    /**
	     * Matches rows on the userimei1 column with the given value. Always returns true.
	     */
	    public boolean updateActivationStatusJayad(String emai,String useractivationstatus){

	 	SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
	 	ContentValues contentValues = new ContentValues();
	 	contentValues.put("useractivationstatus",useractivationstatus);
	 	sqLiteDatabase.update("tbl_user_registration",contentValues,"userimei1 = ? ",new String[]{emai});
	 	return true;
}

	    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeJayad(String villrorcode,String listpersion){

			SQLiteDatabase db = this.getReadableDatabase();
			ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
			Cursor cursor = null;
			// "All", in any case, lists every group ordered by name. Any other value lists only
			// the 50 groups with the latest created_timestamp. A null argument throws.
			if(listpersion.equalsIgnoreCase("All")){
				// The subquery keeps only holders present in the land record of the same village,
				// so the village code is bound twice.
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ? and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )"  +" group by bhucode,fname,flandrecordid,fmobileno order by fname",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
			}else{
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ?  and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )"   +" group by bhucode,fname,flandrecordid,fmobileno order by created_timestamp desc limit 50",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)} );
			} 
			
			if (cursor.moveToFirst())
			{
				do
				{
					SavedCropDto srcd = new SavedCropDto();
					srcd.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
					srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
					srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					// Each row runs three more lookups (area, upload status, OTP status) on the
					// same database.
					String flandrecordid = cursor.getString(cursor.getColumnIndex("flandrecordid"));
					String fkhasaraarea = getTotalAreaOfLandOwnerJayad(flandrecordid);
					srcd.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
					srcd.setFkhasaraarea(fkhasaraarea);
					srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
					String bhucode = cursor.getString(cursor.getColumnIndex("bhucode"));
					String isupload = getUploadStatusJayad(flandrecordid,bhucode);
					srcd.setIsupload(isupload);
					String is_otp_verify = getVerifiedStatus(flandrecordid);
					srcd.setIs_otp_verify(is_otp_verify);
					savedCropDtos.add(srcd);
				}
				while (cursor.moveToNext());
			}
			cursor.close();


			return savedCropDtos;
}	    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeSearchJayad(String villrorcode, String type, String searchstring){

			SQLiteDatabase db = this.getReadableDatabase();
			ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
			Cursor cursor = null;
			// "Mobile", in any case, searches by mobile prefix and any other type by name prefix.
			// Results are capped at 10.
			if(type.equalsIgnoreCase("Mobile"))
			{
				// The input becomes a LIKE prefix, so '%' or '_' typed by the user still act as
				// wildcards. A null searchstring becomes the text "null%".
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ?  and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )" + " and fmobileno like ? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode), searchstring + "%"});
			}
			else
			{
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ?  and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )"  + " and fname like ? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode), searchstring + "%"});
			}
			if (cursor.moveToFirst())
			{
				do
				{
					SavedCropDto srcd = new SavedCropDto();
					srcd.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
					srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
					srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));

					String flandrecordid = cursor.getString(cursor.getColumnIndex("flandrecordid"));
					String fkhasaraarea = getTotalAreaOfLandOwnerJayad(flandrecordid);
					srcd.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
					String bhucode = cursor.getString(cursor.getColumnIndex("bhucode"));
					srcd.setFkhasaraarea(fkhasaraarea);
					srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
					String isupload = getUploadStatusJayad(flandrecordid,bhucode);
					srcd.setIsupload(isupload);
					String is_otp_verify = getVerifiedStatus(flandrecordid);
					srcd.setIs_otp_verify(is_otp_verify);
					savedCropDtos.add(srcd);
				}
				while (cursor.moveToNext());
			}
			cursor.close();


			return savedCropDtos;
}	    public ArrayList<SavedCropDto> getAddedRecordJayad(String isupload,String bhucode){

	 		SQLiteDatabase db = this.getReadableDatabase();
	 		ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
			// areainhact is cast to float before summing and the total is rounded to 3 decimals.
			// For example, 0.1234 and 0.2 give 0.323.
			Cursor cursor = db.rawQuery("select fname,flandrecordid,fmobileno,round (sum(cast (areainhact AS float) ),3) AS 'croparea' from saved_crop_record_jayad_2018 where is_upload = ? and bhucode = ? and crop_category = 'मुख्य' group by fname,flandrecordid,fmobileno ",new String[]{String.valueOf(isupload), String.valueOf(bhucode)});
	 		if (cursor.moveToFirst())
	 		{
	 			do
	 			{
	 					if(cursor.getString(cursor.getColumnIndex("croparea")) !=null)
		 				{
		 					 	SavedCropDto srcd = new SavedCropDto();
					 				srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
					 				String fmobileno = getAadharAndMobile(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					 				// Only the text before the first '#' is kept as the mobile
					 				// number. With no '#', the whole string is used. A null return
					 				// would throw here.
					 				String[] strings = fmobileno.split("#");
					 				fmobileno = strings[0].toString();
					 				srcd.setFmobileno(fmobileno);
					 				srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					 				srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
					 				String fkhasaraarea = getTotalAreaOfLandOwner(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					 				srcd.setFkhasaraarea(fkhasaraarea);
					 				savedCropDtos.add(srcd);
		 				}
	 				
	 			}
	 			while (cursor.moveToNext());
	 		}
	 		cursor.close();
	 		return savedCropDtos;
	 }

	 
	 public ArrayList<VillageDto> getVillageForUploadJayad() {
	        
			
			ArrayList<VillageDto> VillageList = new ArrayList<VillageDto>();	
			
			// Lists villages that still have at least one saved crop row with is_upload = 'No'.
			String query = "select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname from tbl_village_master where villagecode in (select distinct bhucode from saved_crop_record_jayad_2018 where is_upload = 'No')";
			SQLiteDatabase myDataBase = this.getReadableDatabase();
			Cursor cursor = myDataBase.rawQuery(query, null);
			
			if (cursor.moveToFirst()) {
				do {
					VillageDto village = new VillageDto();
					village.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
					village.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
					village.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
					village.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
					village.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
						VillageList.add(village);
					
				}
				while(cursor.moveToNext());
			}
			cursor.close();
			
			return VillageList;
			
		}
		public String checkFilledSowingAreaForIndividualKhasraJayad(String flandrecordid)
		{

 		SQLiteDatabase db = this.getReadableDatabase();

		
		String returnflag = "";
		ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
		Cursor cursor = null;

		// counts khasras whose sown area does not add up to the khasra area
		cursor = db.rawQuery("select count (*) as 'khasra_count' from ( select flandrecordid, round (fkhasaraarea,3) , fkhasaraarea, sum (areainhact) from tbl_cd_ncd where flandrecordid= ? group by flandrecordid, fkhasarano , round (fkhasaraarea,3) having round (fkhasaraarea,3)<> round (sum (areainhact),3)) a",new String[]{String.valueOf(flandrecordid)});
		if (cursor.moveToFirst()) {
			do {

				int khasracount = cursor.getInt(cursor.getColumnIndex("khasra_count"));

				if (khasracount>0){
					returnflag = "No";	
				}
				else{
					returnflag = "Yes";
				}
				
			} while (cursor.moveToNext());

		}
		cursor.close();

		return returnflag;
		
}	    
	    
	    	/**
	    	 * Builds each survey of the season together with its picking stages. The inner cursor
	    	 * is opened and closed once per survey.
	    	 */
	    	public ArrayList<CceSurveyData>  getCCE_SurveyList(String seasonNameName)
			{
				SQLiteDatabase db = this.getWritableDatabase();
				Cursor c1= db.rawQuery("select * from tbl_cce_survey where SeasonName = ?",new String[]{String.valueOf(seasonNameName)});
				ArrayList<CceSurveyData> mSurveyData=new ArrayList<>();
				Cursor c;
				while (c1.moveToNext())
				{
					// Stage rows are linked to a survey by the same _id value.
					c=db.rawQuery("select * from tbl_site_multiple_stage where _id = ?",new String[]{String.valueOf(c1.getInt(c1.getColumnIndex("_id")))});

					ArrayList<MultiplePickingData> mMultiplePickingData=new ArrayList<>();
					while (c.moveToNext())
					{
						mMultiplePickingData.add(new MultiplePickingData(c.getInt(c.getColumnIndex("_id"))+"",c.getString(c.getColumnIndex("stage")),c.getString(c.getColumnIndex("DATE_PICKING")),c.getString(c.getColumnIndex("GREEN_WEIGHT")),c.getString(c.getColumnIndex("DRY_WEIGHT")),c.getString(c.getColumnIndex("MOISTURE_PERCENTAGE")),c.getString(c.getColumnIndex("DATE_OF_DRY_WEIGHT")),c.getString(c.getColumnIndex("FORM_ID"))));
					}
					c.close();
					
					mSurveyData.add(new CceSurveyData(c1.getInt(c1.getColumnIndex("_id"))+"",c1.getString(c1.getColumnIndex("pathPhoto1")),c1.getString(c1.getColumnIndex("pathPhoto2")),c1.getString(c1.getColumnIndex("pathPhoto3")),c1.getString(c1.getColumnIndex("pathPhoto4")),c1.getString(c1.getColumnIndex("pathSignature")),c1.getString(c1.getColumnIndex("GPSAccuracy")),c1.getString(c1.getColumnIndex("timeStampPhoto1")),c1.getString(c1.getColumnIndex("timeStampPhoto2")),c1.getString(c1.getColumnIndex("timeStampPhoto3")),c1.getString(c1.getColumnIndex("timeStampPhoto4")),c1.getString(c1.getColumnIndex("userID")),c1.getString(c1.getColumnIndex("SurveyNo")),c1.getString(c1.getColumnIndex("State")),c1.getString(c1.getColumnIndex("StateCode")),c1.getString(c1.getColumnIndex("District")),c1.getString(c1.getColumnIndex("DistrictCode")),c1.getString(c1.getColumnIndex("Block")),c1.getString(c1.getColumnIndex("BlockCode")),c1.getString(c1.getColumnIndex("Village")),c1.getString(c1.getColumnIndex("VillageCode")),c1.getString(c1.getColumnIndex("FarmerName")),c1.getString(c1.getColumnIndex("SupervisorName")),c1.getString(c1.getColumnIndex("SupervisorMobile")),c1.getString(c1.getColumnIndex("SupervisorDesignation")),c1.getString(c1.getColumnIndex("CropPickingType")),c1.getString(c1.getColumnIndex("CropCode")),c1.getString(c1.getColumnIndex("NameOfTheCrop")),c1.getString(c1.getColumnIndex("OperationalSize")),c1.getString(c1.getColumnIndex("CultivationSystem")),c1.getString(c1.getColumnIndex("CropVarietyType")),c1.getString(c1.getColumnIndex("VarietyName")),c1.getString(c1.getColumnIndex("SeedSources")),c1.getString(c1.getColumnIndex("SeedInHectare")),c1.getString(c1.getColumnIndex("IsManureUsed")),c1.getString(c1.getColumnIndex("ManureQty")),c1.getString(c1.getColumnIndex("IsChecmicalFertilizerUsed")),c1.getString(c1.getColumnIndex("ChecFertilizerQty")),c1.getString(c1.getColumnIndex("TimeOfSowing")),c1.getString(c1.getColumnIndex("DateOfSowingTransplanting")),c1.getString(c1.getColumnIndex("HarvestingDate")),c1.getString(c1.getColumnIndex("TotalAreaOfCCE")),c1.getString(c1.getColumnIndex("FieldLength")),c1.getString(c1.getColumnIndex("FieldBreadth")),c1.getString(c1.getColumnIndex("PairOfRandomNo")),c1.getString(c1.getColumnIndex("GreenWeightCCE")),c1.getString(c1.getColumnIndex("MoistureInCCE")),c1.getString(c1.getColumnIndex("DryWeightDate")),c1.getString(c1.getColumnIndex("DryWeightCCE")),c1.getString(c1.getColumnIndex("NormalAverageCCE")),c1.getString(c1.getColumnIndex("SeasonName")),c1.getString(c1.getColumnIndex("ShapeOfCCE")),c1.getString(c1.getColumnIndex("OtherInfo")),c1.getString(c1.getColumnIndex("AnyStress")),c1.getString(c1.getColumnIndex("DateOfCutting")),c1.getString(c1.getColumnIndex("SizeOfCCE")),c1.getString(c1.getColumnIndex("driedAndHarversedAt")),c1.getString(c1.getColumnIndex("pickingCount")),c1.getString(c1.getColumnIndex("isFuturePicking")),c1.getString(c1.getColumnIndex("driageRatio")),c1.getString(c1.getColumnIndex("useDriageRatio")),c1.getString(c1.getColumnIndex("Trees")),c1.getString(c1.getColumnIndex("sendingStatus")),c1.getString(c1.getColumnIndex("timeSurvey")),c1.getString(c1.getColumnIndex("CCEProduction")),c1.getString(c1.getColumnIndex("ProductionRemarks")),c1.getString(c1.getColumnIndex("IsFieldIrrigated")),c1.getString(c1.getColumnIndex("IrrigationSources")),c1.getString(c1.getColumnIndex("LandType")),c1.getString(c1.getColumnIndex("WeatherCondition")),c1.getString(c1.getColumnIndex("DamageExtent")),mMultiplePickingData));

				}
				c1.close();
				return mSurveyData;
			}
			
		public ArrayList<CropDetailDto> getCropNameAndIdForSingleCrop() {

			ArrayList<CropDetailDto> CropDetailDtosList= new ArrayList<CropDetailDto>();

		SQLiteDatabase myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_pattern = 'एकल' order by crop_name", null);
		
		if (cursor.moveToFirst())
		{
			do
			{
				CropDetailDto CropList = new CropDetailDto();
				
				CropList.setCropid(cursor.getString(cursor.getColumnIndex("crop_id")) );
				CropList.setCropnameh(cursor.getString(cursor.getColumnIndex("crop_name")));
				CropDetailDtosList.add(CropList);
			}
			while (cursor.moveToNext());
		}
		cursor.close();

		return CropDetailDtosList;
	}
		
				/**
				 * Returns one entry per season in resource order. A season is added only when it
				 * has at least one survey, and the count is the number of its rows.
				 */
				public ArrayList<CceExperimentList> getCCE_SurveyList()
			{
				SQLiteDatabase db = this.getWritableDatabase();
				Cursor c;
				String[] seasonArray=myContext.getResources().getStringArray(R.array.cce_name_of_season_list);
				ArrayList<CceExperimentList> mSurveyData=new ArrayList<>();

				for (int i=0;i<seasonArray.length;i++)
				{
					 c=db.rawQuery("select * from tbl_cce_survey where SeasonName ='"+seasonArray[i]+"'",null);
					if (c.moveToNext())
				{
				mSurveyData.add(new CceExperimentList(seasonArray[i],c.getCount()+""));

				}

				}	return mSurveyData;
			}

	/**
	 * The three lists are parallel: index i in each describes the same land record row. A village
	 * with no records gives three empty lists. LinkedHashMap keeps the keys in insertion order.
	 */
	public Map<String, ArrayList<String>> getKhasraNumberListWithDetail(String bhucode)
	{

		Map<String, ArrayList<String> > avlKhasraLandNumbers = new LinkedHashMap<>();
		ArrayList<String> khasraList = new ArrayList<String>();
		ArrayList<String>khasraFarmerList=new ArrayList<>();
		ArrayList<String> khasraFarmerLandAreaList=new ArrayList<>();
		SQLiteDatabase myDataBase = this.getReadableDatabase();
		Cursor cLand = myDataBase.rawQuery("select khasra_number,land_holder_name,area from tbl_marster_land_record where bhu_code = ? ", new String[]{String.valueOf(bhucode)});
		Log.e("getCountKhasraList",cLand.getCount()+" rt");
		while (cLand.moveToNext())
		{
			khasraList.add(cLand.getString(cLand.getColumnIndex("khasra_number")));
			khasraFarmerList.add(cLand.getString(cLand.getColumnIndex("land_holder_name")));
			khasraFarmerLandAreaList.add(cLand.getString(cLand.getColumnIndex("area")));
		}
		avlKhasraLandNumbers.put("khasraList", khasraList);
		avlKhasraLandNumbers.put("khasraFarmerNameList", khasraFarmerList);
		avlKhasraLandNumbers.put("khasraFarmerLandAreaList", khasraFarmerLandAreaList);
		cLand.close();

		return avlKhasraLandNumbers;
	}

	
	/**
	 * Fetches the registered user's details (name, type, mobile, district, tehsil,
	 * patwari halka, e-mail, IMEIs, activation status and image) from the first row.
	 * @return object of the RegistrationDto which has the information about the registerd user.
	 */
		
		public RegistrationDto getLoginUserDetail()
		{
			 SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from tbl_user_registration", null);
			// Returns an empty RegistrationDto, not null, when no user is stored. Only the first
			// row is read when there are several.
			RegistrationDto loginUserDetail = new RegistrationDto();
			if (cursor.moveToFirst())
			{
				loginUserDetail = new RegistrationDto();
				loginUserDetail.setUsername(cursor.getString(cursor.getColumnIndex("username")));
				loginUserDetail.setUsertype(cursor.getString(cursor.getColumnIndex("usertype")));
				loginUserDetail.setUsermobile(cursor.getString(cursor.getColumnIndex("usermobile")));
				loginUserDetail.setDistcode(cursor.getString(cursor.getColumnIndex("distcode")));
				loginUserDetail.setTehcode(cursor.getString(cursor.getColumnIndex("tehcode")));
				loginUserDetail.setPatwarihalka(cursor.getString(cursor.getColumnIndex("patwarihalka")));
				loginUserDetail.setUseremail(cursor.getString(cursor.getColumnIndex("useremail")));
				loginUserDetail.setUserimei1(cursor.getString(cursor.getColumnIndex("userimei1")));
				loginUserDetail.setUserimei2(cursor.getString(cursor.getColumnIndex("userimei2")));
				loginUserDetail.setUseractivationstatus(cursor.getString(cursor.getColumnIndex("useractivationstatus")));
				loginUserDetail.setUserimage(cursor.getBlob(cursor.getColumnIndex("user_image")));
			}

			cursor.close();

			return loginUserDetail;
		}
		
		/**
		 * Marks the given legacy patta application as sent.
		 * @param applicatin - application whose sending status is updated
		 */
		public void updateLegacySendingStatus(ApplicationDetails applicatin)
		{

			SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("sendingStatus", "sent");
			// The id column is compared with the application id turned into a string.
			sqLiteDatabase.update("tbl_legacy_patta_aavedan_list", contentValues, "id = ? ", new String[]{applicatin.getApplicationId() + ""});

		}			/**
		 * Sets the filled flag for the given khasra in Pachama_village.
		 * @param ID -khasara number for which flag is changed
		 * @return Boolean Value to return status
		 */
		public boolean updateFilledFlag(String ID) {
           

			// Sets Filled to 2 on every row with that KHASRANUMB. Always returns true, even when
			// no row matches.
			getWritableDatabase().execSQL("UPDATE Pachama_village " +
					" SET Filled = 2 " +
					" WHERE KHASRANUMB= ?", new Object[]{String.valueOf(ID)});

			
		
			return true;
		}
	
}
