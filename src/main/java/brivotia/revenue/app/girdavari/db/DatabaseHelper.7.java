package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.girdavari.dto.FarmerInfoDto;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Reads and writes land-record, farmer and crop records in the local SQLite tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Returns every tbl_Bhu_Abhilekh row matching the bhu code and khasra number, or an empty list
	 * when none match.
	 */
	public ArrayList<LandRecordModel.KhasraInfo> getAllBhuAbhilekh(String bhucode, String khasrano, String landtype) {
		ArrayList<LandRecordModel.KhasraInfo> Khasralist = new ArrayList<>();

		SQLiteDatabase db = this.getReadableDatabase();
		// A null code is bound as the text "null" by String.valueOf, so it matches only rows that
		// store that text.
		Cursor c1 = db.rawQuery("select* from tbl_Bhu_Abhilekh where bhu_code = ? and khasra_number = ? ",
				new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});

		if (c1.moveToFirst()) {
			do {
				LandRecordModel.KhasraInfo khasraInfo = new LandRecordModel.KhasraInfo();
				// getColumnIndex returns -1 for a missing column and getString(-1) then throws, so
				// every name read here must exist in tbl_Bhu_Abhilekh.
				khasraInfo.setColumn12Info(c1.getString(c1.getColumnIndex("Column12Info")));
				khasraInfo.setFarthest_DistanceMeter(c1.getString(c1.getColumnIndex("ExtraOne")));
				khasraInfo.setFh_Name(c1.getString(c1.getColumnIndex("ExtraTwo")));
				khasraInfo.setISDIVERTED(c1.getString(c1.getColumnIndex("is_diverted")));
				khasraInfo.setKHASRAREVENUE(c1.getString(c1.getColumnIndex("KHASRA_REVENUE")));
				khasraInfo.setLANDUSETYPE(c1.getString(c1.getColumnIndex("LAND_USETYPE")));
				khasraInfo.setNOYIYAT(c1.getString(c1.getColumnIndex("NOYIYAT")));
				khasraInfo.setNOYIYATAREA(c1.getString(c1.getColumnIndex("NOYIYAT_AREA")));
				khasraInfo.setPLOTTYPE(c1.getString(c1.getColumnIndex("PLOT_TYPE")));
				khasraInfo.setRentAmt(c1.getString(c1.getColumnIndex("RentAmt")));
				khasraInfo.setAreainha(c1.getString(c1.getColumnIndex("area")));
				khasraInfo.setBhucode(c1.getString(c1.getColumnIndex("bhu_code")));
				khasraInfo.setDistrictcode(c1.getString(c1.getColumnIndex("district_code")));
				khasraInfo.setHalkanumber(c1.getString(c1.getColumnIndex("halka_number")));
				khasraInfo.setIsUpload(c1.getString(c1.getColumnIndex("is_upload")));
				khasraInfo.setIsgeotag(c1.getString(c1.getColumnIndex("isgeotag")));
				khasraInfo.setKhasraandarea(c1.getString(c1.getColumnIndex("khasra_and_area")));
				khasraInfo.setKhasraid(c1.getString(c1.getColumnIndex("khasraid")));
				khasraInfo.setKhasranumber(c1.getString(c1.getColumnIndex("khasra_number")));
				khasraInfo.setKhasraorder(c1.getString(c1.getColumnIndex("khasraorder")));
				khasraInfo.setLandownername(c1.getString(c1.getColumnIndex("land_holder_name")));
				khasraInfo.setLandownnerid(c1.getString(c1.getColumnIndex("land_holder_id")));
				khasraInfo.setLandtype(c1.getString(c1.getColumnIndex("landtype")));
				khasraInfo.setLatitude(c1.getString(c1.getColumnIndex("latitude")));
				khasraInfo.setLongitude(c1.getString(c1.getColumnIndex("longitude")));
				khasraInfo.setOwnertype(c1.getString(c1.getColumnIndex("ownertype")));
				khasraInfo.setRicirclecode(c1.getString(c1.getColumnIndex("ri_circle_code")));
				khasraInfo.setTehsilcode(c1.getString(c1.getColumnIndex("tehsil_code")));
				khasraInfo.setVillcode(c1.getString(c1.getColumnIndex("villrorcode")));
				Khasralist.add(khasraInfo);
			} while (c1.moveToNext());
		}
		c1.close();

		return Khasralist;
	}


	public boolean insert_Bhu_Abhilekh(List<LandRecordModel.KhasraInfo> khasraInfo){
		SQLiteDatabase db1 = this.getWritableDatabase();
		// All rows go in one transaction. A row that fails to insert yields -1 without aborting
		// the loop, so the remaining rows still commit.
		db1.beginTransaction();
		for (LandRecordModel.KhasraInfo k : khasraInfo){
			ContentValues values=new ContentValues();
			values.put("district_code",k.getDistrictcode());
			values.put("tehsil_code",k.getTehsilcode());
			values.put("ri_circle_code",k.getRicirclecode());
			values.put("halka_number",k.getHalkanumber());
			values.put("bhu_code",k.getBhucode());
			values.put("land_holder_id",k.getLandownnerid());
			values.put("land_holder_name",k.getLandownername());
			values.put("khasra_number",k.getKhasranumber());
			values.put("area",k.getAreainha());
			values.put("villrorcode",k.getVillcode());
			// Combined key kept for lookups: khasra number "12/3" with area "0.45" is stored as
			// "12/3#0.45".
			values.put("khasra_and_area",k.getKhasranumber()+"#"+k.getAreainha());
			values.put("khasraid",k.getKhasraid());
			values.put("landtype",k.getLandtype());
			values.put("ownertype",k.getOwnertype());
			values.put("is_upload",k.getIsUpload());
			values.put("khasraorder",k.getKhasraorder());
			values.put("isgeotag",k.getIsgeotag());
			values.put("latitude",k.getLatitude());
			values.put("longitude",k.getLongitude());

			values.put("is_diverted",k.getISDIVERTED());
			values.put("RentAmt",k.getRentAmt());
			values.put("Column12Info",k.getColumn12Info());
			values.put("KHASRA_REVENUE",k.getKHASRAREVENUE());
			values.put("LAND_USETYPE",k.getLANDUSETYPE());
			values.put("NOYIYAT",k.getNOYIYAT());
			values.put("NOYIYAT_AREA",k.getNOYIYATAREA());
			values.put("PLOT_TYPE",k.getPLOTTYPE());
			// ExtraOne and ExtraTwo hold the farthest distance and the Fh_Name. getAllBhuAbhilekh
			// reads them back from the same columns, so both sides must change together.
			values.put("ExtraOne",k.getFarthest_DistanceMeter());
			values.put("ExtraTwo",k.getFh_Name());
			long i=db1.insert("tbl_Bhu_Abhilekh",null,values);
		}
		// Marking success before endTransaction is what commits. Without it, endTransaction rolls
		// every insert back.
		db1.setTransactionSuccessful();
		db1.endTransaction();

		return true;
	}

	/**
	 * Returns introduceby from the first crop row matching all three keys, or null when there is
	 * none.
	 */
	public String getAcceptRejectStatus(String bhucode,String khasraorder,String isupload){
		String result=null;
		SQLiteDatabase db = this.getReadableDatabase();
		ArrayList<LandRecordModel.KhasraInfo> Khasralist=new ArrayList<LandRecordModel.KhasraInfo>();
		Cursor c1 = db.rawQuery("select introduceby from tbl_cd_ncd where bhucode = ? and fkhasarano = ? and is_upload = ?",
				new String[]{String.valueOf(bhucode), String.valueOf(khasraorder), String.valueOf(isupload)});
		// Only the first matching row is read, and any others are ignored.
		if (c1.moveToFirst()) {
			result=c1.getString(c1.getColumnIndex("introduceby"));
		}
		c1.close();
		return result;
	}
	public String checkKhasraInfoFromCropTbl(String khasraorder,String bhucode){

	    String result="";
		SQLiteDatabase db = this.getReadableDatabase();
		ArrayList<LandRecordModel.KhasraInfo> Khasralist=new ArrayList<LandRecordModel.KhasraInfo>();
		// The EXISTS query always yields one row holding 0 or 1, so the result is "Yes" or "No".
		// The empty initial value is returned only if no row comes back.
		Cursor c1 = db.rawQuery("SELECT EXISTS(SELECT 1  FROM tbl_cd_ncd where bhucode = ? and fkhasarano = ? LIMIT 1) as 'iskhasra'",
				new String[]{String.valueOf(bhucode), String.valueOf(khasraorder)});
		if (c1.moveToFirst()) {
			String resultExist = c1.getString(c1.getColumnIndex("iskhasra"));
			if (resultExist.equalsIgnoreCase("1")) {
				result = "Yes";

			} else {
				result = "No";
			}
		}
		c1.close();
		return result;
	}

	/**
	 * Stores one farmer record. It returns true whether or not the insert succeeded, and the row
	 * id or -1 goes only to the log.
	 */
	public boolean insertFarmerCscDetail(FarmerInfoDto g) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("distrorcode", g.getDistrorcode());
		values.put("districtnameh", g.getDistrictnameh());
		values.put("tehrorcode", g.getTehrorcode());
		values.put("tehsilnameh", g.getTehsilnameh());
		values.put("ricirclecode", g.getRicirclecode());
		values.put("ricirclenameh", g.getRicirclenameh());
		values.put("halkanumber", g.getHalkanumber());
		values.put("halkanameh", g.getHalkanameh());
		values.put("bhucode", g.getBhucode());
		values.put("villagenameh", g.getVillagenameh());
		values.put("fullname", g.getFullname());
		values.put("mobileno", g.getMobileno());
		values.put("userphoto", g.getUserphoto());
		long r = db.insert("tbl_farmer_csc_record_rabi_2017", null, values);
		Log.e("row added", "" + r);
		return true;
	}


	/**
	 * Each row is inserted on its own with no enclosing transaction, so an earlier row stays saved
	 * even if a later one fails.
	 */
	public boolean insertRecordFromFarmerAppAndCsc(ArrayList<SavedCropDto> gList) {
		SQLiteDatabase db = this.getWritableDatabase();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("distrorcode", g.getDistrorcode());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("halkanumber", g.getHalkanumber());
			values.put("villrorcode", g.getVillrorcode());
			values.put("bhucode", g.getBhucode());
			values.put("fname", g.getFname());
			values.put("flandrecordid", g.getFlandrecordid());
			values.put("imeino", g.getImeino());
			values.put("fmobileno", g.getFmobileno());
			values.put("faadharno", g.getFaadharno());
			values.put("faddress", g.getFaddress());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("croptype", g.getCroptype());
			values.put("cropid", g.getCropid());
			values.put("cropname", g.getCropname());
			values.put("areainhact", g.getAreainhact());
			values.put("quantityincwt", g.getQuantityincwt());
			values.put("season", g.getSeason());
			values.put("is_upload", g.getIsupload());
			values.put("fsamgrano", g.getFsamgrano());
			values.put("sitr_id", g.getSitr_id());
			values.put("croppattern", g.getCroppattern());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("veriety", g.getVeriety());
			values.put("crop_category", g.getCropcategory());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("unique_sub_crop_id", g.getUniquesubcropid());
			values.put("khasraid", g.getKhasraid());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("source_ip", g.getSource_ip());
			values.put("is_otp_verify", g.getIs_otp_verify());
			values.put("introduceby", g.getIntroducedby());
			values.put("pmobileno", g.getPmobileno());
			values.put("appversion", g.getAppversion());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("introduceby", g.getIntroducedby());
			// r is the new row id, or -1 if the insert failed. It is only logged, and the method
			// returns true either way.
			long r = db.insert("tbl_cd_ncd", null, values);
			Log.e("row added", "" + r);
		}
		return true;
	}

	/**
	 * Writes to tbl_cd_ncd_kisangir one row at a time without a transaction. The crop image is
	 * stored in cropimagebase64 here, not crop_thumb.
	 */
	public boolean insertRecordKisanGirdavari(ArrayList<SavedCropDto> gList) {
		SQLiteDatabase db = this.getWritableDatabase();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("appversion", g.getAppversion());
			values.put("areainhact", g.getAreainhact());
			values.put("bhucode", g.getBhucode());
			values.put("crop_category", g.getCropcategory());
			values.put("cropid", g.getCropid());
			values.put("cropimagebase64", g.getCropImageBase());
			values.put("cropname", g.getCropname());
			values.put("croppattern", g.getCroppattern());
			values.put("croppurpose", g.getCropPurpose());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("croptype", g.getCroptype());
			values.put("distrorcode", g.getDistrorcode());
			// The five enc columns are written only when encaddress is non-null, and otherwise
			// keep the table defaults. When encaddress is set, detail, name and type must also be
			// non-null, because toString() is called on each.
			if (g.getEncaddress() != null) {
				values.put("encaddress", g.getEncaddress().toString());
				values.put("encdetail", g.getEncdetail().toString());
				values.put("encfname",  g.getEncname().toString());
				values.put("encname", g.getEncname().toString());
				values.put("enctype", g.getEnctype().toString());
			}
			values.put("faadharno", g.getFaadharno());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("flandrecordid", g.getFlandrecordid());
			values.put("fmobileno", g.getFmobileno());
			values.put("fname", g.getFname());
			values.put("halkanumber", g.getHalkanumber());
			// imeino carries the patwari/tehsildar action flags and the final-girdavari status
			values.put("imeino", "P"+g.getActionBy_Patwari()+"_T"+g.getActionBy_Tehsildar()+"_"+g.getIs_GirdavariFinal());
			values.put("introduceby", g.getIntroducedby());
			values.put("irrigationpattern", g.getIrrigationPattern());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("is_upload", g.getIsupload());
			// iseuparbhav is left out when null, so the column takes its table default.
			if (g.getIseuparbhav() != null) {
				values.put("iseuparbhav", g.getIseuparbhav().toString());
			}
			values.put("khasraid", g.getKhasraid());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("pmobileno", g.getPmobileno());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("veriety", g.getVeriety());
			values.put("is_agreed_by_ai", g.getIs_agreed_by_ai());
			values.put("is_ai", g.getIs_ai());
			long r = db.insert("tbl_cd_ncd_kisangir", null, values);
			Log.e("row added", "" + r);
		}
		return true;
	}


	/**
	 * All rows go into tbl_cd_ncd in one transaction. imeino is built from the action fields
	 * rather than copied from the DTO.
	 */
	public boolean insertAddedRecordByList(ArrayList<SavedCropDto> gList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("distrorcode", g.getDistrorcode());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("halkanumber", g.getHalkanumber());
			// In this path the source_ip column receives the supervisor remarks, so readers of
			// tbl_cd_ncd rows written here get remarks in source_ip.
			values.put("source_ip", g.getSupervisorRemarks());
			values.put("bhucode", g.getBhucode());
			values.put("fname", g.getFname());
			values.put("flandrecordid", g.getFlandrecordid());
			// imeino is packed from the three action fields. For example, patwari "1", tehsildar
			// "0" and final "N" give "P1_T0_N".
			values.put("imeino", "P"+g.getActionBy_Patwari()+"_T"+g.getActionBy_Tehsildar()+"_"+g.getIs_GirdavariFinal());
			values.put("fmobileno", g.getFmobileno());
			values.put("faadharno", g.getFaadharno());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("croptype", g.getCroptype());
			values.put("cropid", g.getCropid());
			values.put("cropname", g.getCropname());
			values.put("areainhact", g.getAreainhact());
			values.put("is_upload", g.getIsupload());
			values.put("croppattern", g.getCroppattern());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("veriety", g.getVeriety());
			values.put("crop_category", g.getCrop_category());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("khasraid", g.getKhasraid());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("pmobileno", g.getPmobileno());
			values.put("appversion", g.getAppversion());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("introduceby", g.getIntroducedby());
			values.put("croppurpose", g.getCropPurpose());
			values.put("irrigation_pattern", g.getIrrigationPattern());
			// The crop image goes to crop_thumb in tbl_cd_ncd, unlike the kisangir table.
			values.put("crop_thumb", g.getCropImageBase());
			values.put("iseuparbhav", g.getIseuparbhav());
			values.put("enctype", g.getEnchroachment());
			values.put("encname", g.getEncname());
			values.put("encfname", g.getEncfatherName());
			values.put("encaddress", g.getEncaddress());
			values.put("encdetail", g.getEncdetail());
			long r = db.insert("tbl_cd_ncd", null, values);
			Log.e("row added", "" + r);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}

	/**
	 * season is compared case-insensitively with "current", and any other value, including empty,
	 * routes rows to the old-season table. season must be non-null whenever the list has rows.
	 */
	public boolean insertAddedRecordByListOldSeason(ArrayList<SavedCropDto> gList,String season) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("distrorcode", g.getDistrorcode());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("halkanumber", g.getHalkanumber());
			values.put("bhucode", g.getBhucode());
			values.put("fname", g.getFname());
			values.put("flandrecordid", g.getFlandrecordid());
			// Unlike insertAddedRecordByList, imeino is stored exactly as supplied.
			values.put("imeino", g.getImeino());
			values.put("fmobileno", g.getFmobileno());
			values.put("faadharno", g.getFaadharno());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("croptype", g.getCroptype());
			values.put("cropid", g.getCropid());
			values.put("cropname", g.getCropname());
			values.put("areainhact", g.getAreainhact());
			values.put("is_upload", g.getIsupload());
			values.put("croppattern", g.getCroppattern());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("veriety", g.getVeriety());
			values.put("crop_category", g.getCropcategory());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("khasraid", g.getKhasraid());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("pmobileno", g.getPmobileno());
			values.put("appversion", g.getAppversion());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("introduceby", g.getIntroducedby());
			values.put("croppurpose", g.getCropPurpose());
			values.put("irrigation_pattern", g.getIrrigationPattern());
			values.put("crop_thumb", g.getCropImageBase());
			values.put("iseuparbhav", g.getIseuparbhav());
			values.put("enctype", g.getEnchroachment());
			values.put("encname", g.getEncname());
			values.put("encfname", g.getEncfatherName());
			values.put("encaddress", g.getEncaddress());
			values.put("encdetail", g.getEncdetail());
			// current-season rows go to the main crop table, all others to the old-season table
			if(season.equalsIgnoreCase("current")){
				long r = db.insert("tbl_cd_ncd", null, values);
			}else {
				long r = db.insert("tbl_cd_ncd_old_season_crops", null, values);
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}


}
