package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.MobilePurchaseDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;

/**
 * Local SQLite access for the app, covering the user registration, season, land record, satellite
 * crop, cyber case and device purchase tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * The insert returns the new row id, or -1 if it fails. The transaction is marked successful
	 * either way.
	 */
	public Long insertRegistrationDetail(RegistrationDto d) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("username", d.getUsername());
		cv.put("usermobile", d.getUsermobile());
		cv.put("userimei1", d.getUserimei1());
		cv.put("userimei2", d.getUserimei2());
		cv.put("useractivationstatus", d.getUseractivationstatus());
		cv.put("distcode", d.getDistcode());
		cv.put("tehcode", d.getTehcode());
		cv.put("patwarihalka", d.getPatwarihalka());
		cv.put("usertype", d.getUsertype());

		cv.put("useremail", d.getUseremail());
		cv.put("user_image", d.getUserimage());
		cv.put("officialemail", d.getOfficialEmail());
		cv.put("officialmobile", d.getOfficialMobile());
		cv.put("uniqueempid", d.getUniqueEmpId());
		cv.put("officelevelid", d.getOfficeLevelId());
		cv.put("officelevel", d.getOfficeLevelName());
		cv.put("divisionid", d.getDivisionCode());
		cv.put("divisionname", d.getDivisionName());
		cv.put("subdivisionid", d.getSubDivisionCode());
		cv.put("subdivisionname", d.getSubDivisionName());
		cv.put("distname", d.getDistName());
		cv.put("tehname", d.getTehName());
		cv.put("riid", d.getRiCode());
		cv.put("riname", d.getRiName());
		cv.put("usertypeid", d.getUserTypeId());
		cv.put("officeid", d.getOfficeId());
		cv.put("officename", d.getOfficeName());
		cv.put("userid", d.getUserId());
		long id = sq.insert("tbl_user_registration", null, cv);
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return id;
	}

	/**
	 * Stores one season row. getCurrentSeason reads only the first row of this table.
	 */
	public Long insertSeasonInfo(SeasonInfo d) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("farmerdeclarationlastdate", d.getFarmerdeclarationlastdate());
		cv.put("geotaggingdistanceinmtrs", d.getGeotaggingdistanceinmtrs());
		cv.put("landrecordfinalizingdate", d.getLandrecordfinalizingdate());
		cv.put("patwarifieldverificationlastdate",
				d.getPatwarifieldverificationlastdate());
		cv.put("seasonname_e", d.getSeasonname_e());
		cv.put("seasonname_h", d.getSeasonname_h());
		cv.put("seasonstartdate", d.getSeasonstartdate());
		cv.put("seasonyear", d.getSeasonyear());
		cv.put("tehsildardecisionlastDate", d.getTehsildardecisionlastDate());
		long id = sq.insert("tbl_season_info", null, cv);
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return id;
	}

	/**
	 * Reads the first registration row. The result is "" when no user is stored.
	 */
	public String getAppUserType() {
		SQLiteDatabase db = getReadableDatabase();
		String usertype = "";
		String selectQuery = "select usertype from tbl_user_registration ";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			usertype = cursor.getString(cursor.getColumnIndex("usertype"));
		}
		return usertype;
	}

	public String getCurrentSeason() {
		SQLiteDatabase db = getReadableDatabase();
		// When the table is empty this fallback is returned. Otherwise the first row gives
		// "name#year", so "Kharif" with year "2022" becomes "Kharif#2022". Callers split on '#'.
		String result = "Rabi#2021";
		String selectQuery = "select seasonname_e,seasonyear from tbl_season_info ";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			result = cursor.getString(cursor.getColumnIndex("seasonname_e"))
					+ "#" + cursor.getString(cursor.getColumnIndex("seasonyear"));
		}
		return result;
	}

	/**
	 * Only the first distinct village code among downloaded villages is returned, not a joined
	 * list. The result is "" when no village has data.
	 */
	public String getVillagesCodeListCommaShaprated() {
		SQLiteDatabase db = getReadableDatabase();
		String villageCodes = "";
		String selectQuery = "select distinct villagecode from tbl_village_master where isdatadownloaded='Yes'";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			villageCodes = cursor.getString(cursor.getColumnIndex("villagecode"));
		}
		return villageCodes;
	}

	public String getCurrent(String BhuCode, String KhasraNo) {
		String current = "";
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select season from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(BhuCode), String.valueOf(KhasraNo)});
		if (cursor.moveToFirst()) {
			current = cursor.getString(cursor.getColumnIndex("season"));
		}
		// getString returns null for a NULL season column. It is turned into "" so callers always
		// get a non-null string.
		if (current == null) current = "";
		return current;
	}


	/**
	 * Returns the number of rows updated, which is 0 when no khasra matches the bhucode.
	 */
	public long updateSeason(String bhuCode, String khasraNo, String season) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("season",season);

		return db.update("tbl_cd_ncd", values, "bhucode = ? and fkhasarano = ? ",
				new String[]{bhuCode, khasraNo});
	}

	/**
	 * Returns the number of rows updated for the village and applicant pair.
	 */
	public long updateStatusPraG(String villageCode, String applicantId, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", status);
		return db.update("tbl_prarupG_master", values, "Village_LGD_Code = ? and Applicant_ID = ? ",
				new String[]{villageCode, applicantId});
	}

	public String getTotalAreaOfVillage(String bhuCode) {
		SQLiteDatabase db = getReadableDatabase();
		String newarea = "";
		// SUM counts only rows already marked uploaded. Values 0.5 and 1.25 give "1.75". If no row
		// matches, SUM yields NULL and the method returns null, not "".
		String selectQuery = "select sum (areainhact) AS 'newarea' from tbl_cd_ncd where bhucode = ? and is_upload = 'Yes' ";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
		if (cursor.moveToFirst()) {
			newarea = cursor.getString(cursor.getColumnIndex("newarea"));
		}


		cursor.close();
		return newarea;
	}

	public int updateUserImage(RegistrationDto registration) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		ContentValues row = new ContentValues();
		row.put("user_image", registration.getUserimage());
		// A null where clause updates every row in the table, so each registration row gets the
		// same image.
		int i = db.update("tbl_user_registration", row, null, null);
		db.setTransactionSuccessful();
		db.endTransaction();
		return i;
	}

	public RegistrationDto getRegistrationDetail() {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_user_registration";
		// The caller gets an empty DTO, never null, when no user is registered. Only the first row
		// is read.
		RegistrationDto registrationDto = new RegistrationDto();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			registrationDto = new RegistrationDto();
			registrationDto.setUsername(cursor.getString(cursor.getColumnIndex("username")));
			registrationDto.setUsertype(cursor.getString(cursor.getColumnIndex("usertype")));
			registrationDto.setUseremail(cursor.getString(cursor.getColumnIndex("useremail")));
			registrationDto.setUsermobile(cursor.getString(cursor.getColumnIndex("usermobile")));
			registrationDto.setUserimei1(cursor.getString(cursor.getColumnIndex("userimei1")));
			registrationDto.setUserimei2(cursor.getString(cursor.getColumnIndex("userimei2")));
			registrationDto.setUseractivationstatus(cursor.getString(cursor.getColumnIndex("useractivationstatus")));

			registrationDto.setUserimage(cursor.getBlob(cursor.getColumnIndex("user_image")));
			registrationDto.setOfficialEmail(cursor.getString(cursor.getColumnIndex("officialemail")));
			registrationDto.setOfficialMobile(cursor.getString(cursor.getColumnIndex("officialmobile")));
			registrationDto.setUniqueEmpId(cursor.getString(cursor.getColumnIndex("uniqueempid")));
			registrationDto.setOfficeLevelId(cursor.getString(cursor.getColumnIndex("officelevelid")));
			registrationDto.setOfficeLevelName(cursor.getString(cursor.getColumnIndex("officelevel")));
			registrationDto.setDivisionCode(cursor.getString(cursor.getColumnIndex("divisionid")));
			registrationDto.setDivisionName(cursor.getString(cursor.getColumnIndex("divisionname")));
			registrationDto.setSubDivisionCode(cursor.getString(cursor.getColumnIndex("subdivisionid")));
			registrationDto.setSubDivisionName(cursor.getString(cursor.getColumnIndex("subdivisionname")));
			registrationDto.setDistcode(cursor.getString(cursor.getColumnIndex("distcode")));
			registrationDto.setDistName(cursor.getString(cursor.getColumnIndex("distname")));
			registrationDto.setTehName(cursor.getString(cursor.getColumnIndex("tehname")));
			registrationDto.setTehcode(cursor.getString(cursor.getColumnIndex("tehcode")));
			registrationDto.setRiCode(cursor.getString(cursor.getColumnIndex("riid")));
			registrationDto.setRiName(cursor.getString(cursor.getColumnIndex("riname")));
			registrationDto.setUserTypeId(cursor.getString(cursor.getColumnIndex("usertypeid")));
			registrationDto.setOfficeId(cursor.getString(cursor.getColumnIndex("officeid")));
			registrationDto.setOfficeName(cursor.getString(cursor.getColumnIndex("officename")));
			registrationDto.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
			// If the column is missing, getColumnIndex gives -1 and getString throws. The catch
			// keeps the fields already read and leaves patwarihalka unset.
			try {
				registrationDto.setPatwarihalka(cursor.getString(cursor.getColumnIndex("patwarihalka")));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		cursor.close();
		return registrationDto;
	}

	/**
	 * Only the first matching satellite row is mapped. An empty item comes back when nothing
	 * matches.
	 */
	public AICropListItem getSateliteData(String village_code, String khasra) {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_land_satelite_record where VillageCode = ? and KhasraNo = ?";
		AICropListItem row = new AICropListItem();
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(village_code), String.valueOf(khasra)});
		if (cursor.moveToFirst()) {
			row = new AICropListItem();

			row.setArea(cursor.getString(cursor.getColumnIndex("Area")));
			row.setConfidensePer(cursor.getString(cursor.getColumnIndex("Confidense_Per")));
			row.setCropName(cursor.getString(cursor.getColumnIndex("CropName")));
			row.setKhasraNo(cursor.getString(cursor.getColumnIndex("KhasraNo")));
			row.setVillageCode(cursor.getString(cursor.getColumnIndex("VillageCode")));
			// The crop id is stored in the ExtraOne column and the crop category in ExtraTwo. Both
			// list and single reads depend on this mapping.
			row.setCropId(cursor.getString(cursor.getColumnIndex("ExtraOne")));
			row.setCropCategory(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

		}
		cursor.close();
		return row;
	}

	/**
	 * Returns every satellite crop row for the village and khasra. The list is empty when nothing
	 * matches.
	 */
	public ArrayList<AICropListItem> getSateliteListData(String village_code, String khasra) {
		ArrayList<AICropListItem> list = new ArrayList<AICropListItem>();
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_land_satelite_record where VillageCode = ? and KhasraNo = ?";
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(village_code), String.valueOf(khasra)});
		if (cursor.moveToFirst()) {
			do {

				AICropListItem row = new AICropListItem();

				row.setArea(cursor.getString(cursor.getColumnIndex("Area")));
				row.setConfidensePer(cursor.getString(cursor.getColumnIndex("Confidense_Per")));
				row.setCropName(cursor.getString(cursor.getColumnIndex("CropName")));
				row.setKhasraNo(cursor.getString(cursor.getColumnIndex("KhasraNo")));
				row.setVillageCode(cursor.getString(cursor.getColumnIndex("VillageCode")));
				row.setCropId(cursor.getString(cursor.getColumnIndex("ExtraOne")));
				row.setCropCategory(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

				list.add(row);
			} while (cursor.moveToNext());

		}
		cursor.close();
		return list;
	}

	/**
	 * Maps the first cyber case row for the village, or returns an empty item when none exists.
	 */
	public GetCyberCaseResponseItem getCybercaseData(String village_code) {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_cybercase_master where VillageCode = ? ";
		GetCyberCaseResponseItem row = new GetCyberCaseResponseItem();
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(village_code)});
		if (cursor.moveToFirst()) {
			row = new GetCyberCaseResponseItem();

			row.setAppDate(cursor.getString(cursor.getColumnIndex("AppDate")));
			row.setApplicantFatherName(cursor.getString(cursor.getColumnIndex("ApplicantFatherName")));
			row.setApplicantMobile(cursor.getString(cursor.getColumnIndex("ApplicantMobile")));
			row.setApplicantName(cursor.getString(cursor.getColumnIndex("ApplicantName")));
			row.setApplicationnumb(cursor.getString(cursor.getColumnIndex("Applicationnumb")));
			row.setBhucode(cursor.getString(cursor.getColumnIndex("Bhucode")));
			row.setCaseDetailURL(cursor.getString(cursor.getColumnIndex("CaseDetailURL")));
			row.setCaseNumb(cursor.getString(cursor.getColumnIndex("CaseNumb")));
			row.setCourtName(cursor.getString(cursor.getColumnIndex("CourtName")));
			row.setCyberCaseid(cursor.getString(cursor.getColumnIndex("CyberCaseid")));
			row.setCyberTehsilDarName(cursor.getString(cursor.getColumnIndex("CyberTehsilDarName")));
			row.setCyberTehsilName(cursor.getString(cursor.getColumnIndex("CyberTehsilName")));
			row.setErrorMsg(cursor.getString(cursor.getColumnIndex("ErrorMsg")));
			row.setEstiharfromDate(cursor.getString(cursor.getColumnIndex("EstiharfromDate")));
			row.setEstihartoDate(cursor.getString(cursor.getColumnIndex("EstihartoDate")));
			row.setNonApplicantFatherName(cursor.getString(cursor.getColumnIndex("NonApplicantFatherName")));
			row.setNonApplicantMobile(cursor.getString(cursor.getColumnIndex("NonApplicantMobile")));
			row.setNonApplicantName(cursor.getString(cursor.getColumnIndex("NonApplicantName")));
			row.setSubject(cursor.getString(cursor.getColumnIndex("Subject")));
			row.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));

		}
		cursor.close();
		return row;
	}

	public void deleteRegisteredData() {
		SQLiteDatabase sq = getWritableDatabase();
		// Clears every registration row, which leaves getRegistrationDetail returning an empty
		// DTO.
		sq.execSQL("delete from " + "tbl_user_registration");
	}

	/**
	 * The invoice image is stored as a blob next to the text fields. It is read back with getBlob.
	 */
	public Long insertMobilePurchaseDetail(MobilePurchaseDto d) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("usertype", d.getUsertype());
		cv.put("emp_code", d.getEmp_code());
		cv.put("emp_name", d.getEmp_name());
		cv.put("emp_aadhar", d.getEmp_aadhar());
		cv.put("emp_mobileno", d.getEmp_mobileno());
		cv.put("imeino1", d.getImeino1());
		cv.put("imeino2", d.getImeino2());
		cv.put("emp_mailid", d.getEmp_mailid());

		cv.put("mobile_cost", d.getMobile_cost());
		cv.put("mobile_purchase_date", d.getMobile_purchase_date());
		cv.put("mobile_bill_no", d.getMobile_bill_no());
		cv.put("mobile_seller_name", d.getMobile_seller_name());
		cv.put("manufacturer", d.getManufacturer());
		cv.put("model", d.getModel());
		cv.put("os_version", d.getOs_version());
		cv.put("screen", d.getScreen());

		cv.put("camera", d.getCamera());
		cv.put("ram", d.getRam());
		cv.put("current_status", d.getCurrent_status());
		cv.put("transaction_id", d.getTransaction_id());

		cv.put("mobile_invoice_img", d.getMobile_invoice_img());
		long id = sq.insert("mobile_purchase_detail", null, cv);
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return id;
	}

	/**
	 * Reads only the first purchase row. An empty DTO is returned when the table is empty.
	 */
	public MobilePurchaseDto getMobilePurchaseDetail() {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from mobile_purchase_detail";
		MobilePurchaseDto row = new MobilePurchaseDto();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			row = new MobilePurchaseDto();

			row.setUsertype(cursor.getString(cursor.getColumnIndex("usertype")));
			row.setEmp_code(cursor.getString(cursor.getColumnIndex("emp_code")));
			row.setEmp_name(cursor.getString(cursor.getColumnIndex("emp_name")));
			row.setEmp_aadhar(cursor.getString(cursor.getColumnIndex("emp_aadhar")));

			row.setEmp_mobileno(cursor.getString(cursor.getColumnIndex("emp_mobileno")));
			row.setImeino1(cursor.getString(cursor.getColumnIndex("imeino1")));
			row.setImeino2(cursor.getString(cursor.getColumnIndex("imeino2")));
			row.setEmp_mailid(cursor.getString(cursor.getColumnIndex("emp_mailid")));

			row.setMobile_cost(cursor.getString(cursor.getColumnIndex("mobile_cost")));
			row.setMobile_purchase_date(cursor.getString(cursor.getColumnIndex("mobile_purchase_date")));
			row.setMobile_bill_no(cursor.getString(cursor.getColumnIndex("mobile_bill_no")));
			row.setMobile_seller_name(cursor.getString(cursor.getColumnIndex("mobile_seller_name")));

			row.setManufacturer(cursor.getString(cursor.getColumnIndex("manufacturer")));
			row.setModel(cursor.getString(cursor.getColumnIndex("model")));
			row.setOs_version(cursor.getString(cursor.getColumnIndex("os_version")));
			row.setScreen(cursor.getString(cursor.getColumnIndex("screen")));

			row.setCamera(cursor.getString(cursor.getColumnIndex("camera")));
			row.setRam(cursor.getString(cursor.getColumnIndex("ram")));
			row.setCurrent_status(cursor.getString(cursor.getColumnIndex("current_status")));
			row.setTransaction_id(cursor.getString(cursor.getColumnIndex("transaction_id")));

			row.setMobile_invoice_img(cursor.getBlob(cursor.getColumnIndex("mobile_invoice_img")));
		}
		cursor.close();
		return row;
	}

	/**
	 * This matches on the first IMEI only. It returns true whether or not any row was updated.
	 */
	public boolean updateActivationStatus(String IMEINo, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("useractivationstatus", status);
		db.update("tbl_user_registration", values, "userimei1 = ? ", new String[]{IMEINo});
		return true;
	}

	/**
	 * This matches on the registered mobile number. It returns true whether or not any row
	 * matched.
	 */
	public boolean updateActivationStatusFromMobile(String Mobile, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("useractivationstatus", status);
		db.update("tbl_user_registration", values, "usermobile = ? ", new String[]{Mobile});
		return true;
	}

	/**
	 * All rows go in one transaction, so a large list is written in a single commit. insert
	 * returns -1 on a failed row without throwing, so the loop goes on and the method still
	 * returns true.
	 */
	public boolean insertLandRecord(ArrayList<LandRecordDto> mList) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		for (LandRecordDto d : mList) {
			ContentValues cv = new ContentValues();
			cv.put("district_code", d.getDistrictCode());
			cv.put("tehsil_code", d.getTehsilCode());
			cv.put("ri_circle_code", d.getRiCircleCode());
			cv.put("halka_number", d.getHalkaNumber());
			cv.put("bhu_code", d.getBhuCode());
			cv.put("land_holder_id", d.getLandHolderId());
			cv.put("land_holder_name", d.getLandHolderName());
			cv.put("khasra_number", d.getKhasraNumber());
			cv.put("area", d.getArea());
			cv.put("villrorcode", d.getVillcode());
			// This joins the khasra number and area with '#', so "12/1" and "0.450" give
			// "12/1#0.450". Java string concatenation writes a null part as "null".
			cv.put("khasra_and_area", d.getKhasraNumber()+"#"+d.getArea());
			cv.put("khasraid", d.getKhasraid());
			cv.put("landtype", d.getLandtype());
			cv.put("ownertype", d.getOwnertype());

			cv.put("is_upload", d.getIs_upload());
			cv.put("khasraorder", d.getKhasraorder());
			cv.put("isgeotag", d.getIsgeotag());
			cv.put("latitude", d.getLatitude());
			cv.put("longitude", d.getLongitude());
			cv.put("is_diverted", d.getIs_diverted());
			cv.put("RentAmt", d.getRentAmt());

			sq.insert("tbl_marster_land_record", null, cv);
		}
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return true;
	}
}
