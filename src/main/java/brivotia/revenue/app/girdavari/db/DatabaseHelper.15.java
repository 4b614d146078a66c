package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;

/**
 * Query and update methods for village, land record and crop data; query results are read
 * into DTO objects.
 */
public class DatabaseHelper extends SQLiteOpenHelper{

	/**
	 * Lists villages that still have at least one crop row with is_upload 'No'; the flag values
	 * are compared case-sensitively.
	 */
	public ArrayList<VillageDto> getVillageForUpload() {
		ArrayList<VillageDto> list = new ArrayList<VillageDto>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname,assignedKhasras from tbl_village_master where villagecode in (select distinct bhucode from tbl_cd_ncd where is_upload = 'No')",
				null);
		if (c.moveToFirst()) {
			do {
				VillageDto vill = new VillageDto();

				vill.setHalkavillcode(c.getString(c
						.getColumnIndex("halkavillcode")));
				vill.setVillagecode(c.getString(c.getColumnIndex("villagecode")));
				vill.setVillagename(c.getString(c.getColumnIndex("villagename")));
				vill.setIsdownloaded(c.getString(c
						.getColumnIndex("isdatadownloaded")));
				vill.setHalkaname(c.getString(c.getColumnIndex("halkaname")));
				vill.setAssignedKhasras(c.getString(c.getColumnIndex("assignedKhasras")));

				list.add(vill);
			} while (c.moveToNext());
		}

		c.close();
		return list;
	}

	/**
	 * Lists villages with crop rows that are uploaded but whose OTP is not yet verified.
	 */
	public ArrayList<VillageDto> getVillageForOtp() {
		ArrayList<VillageDto> list = new ArrayList<VillageDto>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname ,assignedKhasras from tbl_village_master where villagecode in (select distinct bhucode from tbl_cd_ncd where is_upload = 'Yes' and is_otp_verify = 'No')",
						null);
		if (c.moveToFirst()) {
			do {
				VillageDto vill = new VillageDto();

				vill.setHalkavillcode(c.getString(c
						.getColumnIndex("halkavillcode")));
				vill.setVillagecode(c.getString(c.getColumnIndex("villagecode")));
				vill.setVillagename(c.getString(c.getColumnIndex("villagename")));
				vill.setIsdownloaded(c.getString(c
						.getColumnIndex("isdatadownloaded")));
				vill.setHalkaname(c.getString(c.getColumnIndex("halkaname")));
				vill.setAssignedKhasras(c.getString(c.getColumnIndex("assignedKhasras")));

				list.add(vill);
			} while (c.moveToNext());
		}

		c.close();

		return list;
	}

	/**
	 * Always returns true, even when no village row has this code.
	 */
	public boolean updateVillageList(String villagecode, String Status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("isdatadownloaded", Status);
		db.update("tbl_village_master", contentValues, "villagecode = ? ",
				new String[] { villagecode });

		return true;
	}

	/**
	 * The village code is matched against bhucode in the kisangir table; always returns true.
	 */
	public boolean updateKisanGirList(String villagecode, String Status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("isdatadownloaded", Status);
		db.update("tbl_cd_ncd_kisangir", contentValues, "bhucode = ? ",
				new String[] { villagecode });

		return true;
	}

	public boolean updateLandOwnerIdInSavedCropTbl(String villageCode) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Each scalar subquery is matched on khasra number within the village, so a crop row whose
		// khasra has no land record gets NULL, not its old value; villageCode is bound twice,
		// first for bhu_code inside and then for bhucode outside.
		String str3 = "UPDATE tbl_cd_ncd  SET flandrecordid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";

		String str4 = "UPDATE tbl_cd_ncd  SET fname = (SELECT land_holder_name FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";
		String str5 = "UPDATE tbl_cd_ncd  SET fkhasaraarea = (SELECT area FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=? ";

		db.execSQL(str3, new Object[] { villageCode, villageCode });
		db.execSQL(str4, new Object[] { villageCode, villageCode });
		db.execSQL(str5, new Object[] { villageCode, villageCode });

		return true;
	}

	public boolean updateIsUpdateFlagInCropAsLandRecord(String villageCode) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Copies is_upload from the land record per khasra; a crop row with no matching khasra
		// becomes NULL and then matches neither 'No' nor 'Yes' in the village upload and OTP
		// queries.
		String str3 = "UPDATE tbl_cd_ncd  SET is_upload = (SELECT is_upload FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";

		db.execSQL(str3, new Object[] { villageCode, villageCode });
		return true;
	}

	public boolean updatelandowneridInCropAsLandRecord(String villageCode) {
		SQLiteDatabase db = this.getWritableDatabase();
		String str3 = "UPDATE tbl_cd_ncd  SET flandrecordid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";
		db.execSQL(str3, new Object[] { villageCode, villageCode });

		return true;
	}

	public boolean updatelandowneridInCropDamageAsLandRecord(
			String villageCode, String season) {
		SQLiteDatabase db = this.getWritableDatabase();
		String str3 = "";
		// "current" is matched ignoring case; a null season throws.
		if (season.equalsIgnoreCase("current")) {
			str3 = "UPDATE tbl_crop_damage_details  SET landownerid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
					+ " and  tbl_marster_land_record.khasra_number = tbl_crop_damage_details.khasrano )  WHERE bhucode=?";
		} else {
			str3 = "UPDATE tbl_crop_damage_details  SET landownerid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
					+ " and  tbl_marster_land_record.khasra_number = tbl_crop_damage_details_old_season.khasrano )  WHERE bhucode=?";
		}
		db.execSQL(str3, new Object[] { villageCode, villageCode });

		return true;
	}

	public String getTotalAreaOfLandOwner(String landOwnerId) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select sum (area) AS 'newarea' from tbl_marster_land_record where land_holder_id =?",
						new String[] { String.valueOf(landOwnerId) });
		String newarea = "";
		// The aggregate always yields one row; with no matching owner the sum is NULL and this
		// returns null instead of "".
		if (c.moveToFirst()) {
			do {

				newarea = c.getString(c.getColumnIndex("newarea"));

			} while (c.moveToNext());
		}

		c.close();
		return newarea;
	}

	public LandRecordDto getLandRecordFromOwnerID(String land_holder_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select distinct land_holder_name,district_code,tehsil_code,ri_circle_code,halka_number,bhu_code,land_holder_id,villrorcode from tbl_marster_land_record where land_holder_id =?",
						new String[] { String.valueOf(land_holder_id) });
		String khasraNo = "";
		double area = 0;
		LandRecordDto landRec = new LandRecordDto();
		// Only the first owner row feeds the DTO; with no rows the DTO is returned empty, not
		// null.
		if (cursor.moveToFirst()) {

			// Sums area and joins khasra numbers with commas over all of the owner's rows; for
			// example rows 0.5 and 1.25 give area "1.75", and khasras "12" and "15/1" give
			// "12,15".
			Cursor c = db
					.rawQuery(
							"select khasra_number,area from tbl_marster_land_record where land_holder_id =?",
							new String[] { String.valueOf(cursor.getString(cursor
									.getColumnIndex("land_holder_id"))) });
			if (c.moveToFirst()) {
				do {
					// A null or non-numeric area in any row throws here.
					area += Double.parseDouble(c.getString(c
							.getColumnIndex("area")));
					if (khasraNo.equalsIgnoreCase("")) {
						khasraNo = c.getString(c
								.getColumnIndex("khasra_number"));
					} else {
						khasraNo = khasraNo
								+ ","
								+ c.getString(c
										.getColumnIndex("khasra_number"));
					}

					Log.e("area and khasra", area + " and " + khasraNo);
				} while (c.moveToNext());
			}
			c.close();

			landRec.setLandHolderName(cursor.getString(cursor
					.getColumnIndex("land_holder_name")));
			landRec.setDistrictCode(cursor.getString(cursor
					.getColumnIndex("district_code")));
			landRec.setTehsilCode(cursor.getString(cursor
					.getColumnIndex("tehsil_code")));
			landRec.setRiCircleCode(cursor.getString(cursor
					.getColumnIndex("ri_circle_code")));
			landRec.setHalkaNumber(cursor.getString(cursor
					.getColumnIndex("halka_number")));
			landRec.setBhuCode(cursor.getString(cursor
					.getColumnIndex("bhu_code")));
			landRec.setLandHolderId(cursor.getString(cursor
					.getColumnIndex("land_holder_id")));
			// VillCode
			landRec.setVillcode(cursor.getString(cursor
					.getColumnIndex("villrorcode")));
			landRec.setKhasraNumber(khasraNo);
			landRec.setArea(area + "");

		}

		cursor.close();

		return landRec;
	}

	public LandRecordDto getKhasraInfoFromLandRecord(String bhuCode,
			String khasraId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select * from tbl_marster_land_record where bhu_code = ? and khasraid =?",
						new String[] { String.valueOf(bhuCode), String.valueOf(khasraId) });
		LandRecordDto landRec = new LandRecordDto();
		// Leaves every field unset when no row matches; an empty DTO comes back, never null.
		if (c.moveToFirst()) {
			landRec.setLandHolderName(c.getString(c
					.getColumnIndex("land_holder_name")));
			landRec.setDistrictCode(c.getString(c
					.getColumnIndex("district_code")));
			landRec.setTehsilCode(c.getString(c.getColumnIndex("tehsil_code")));
			landRec.setRiCircleCode(c.getString(c
					.getColumnIndex("ri_circle_code")));
			landRec.setHalkaNumber(c.getString(c
					.getColumnIndex("halka_number")));
			landRec.setBhuCode(c.getString(c.getColumnIndex("bhu_code")));
			landRec.setLandHolderId(c.getString(c
					.getColumnIndex("land_holder_id")));
			landRec.setVillcode(c.getString(c.getColumnIndex("villrorcode")));
			landRec.setKhasraNumber(c.getString(c
					.getColumnIndex("khasra_number")));
			// Landtype
			landRec.setLandtype(c.getString(c.getColumnIndex("landtype")));
			landRec.setArea(c.getString(c.getColumnIndex("area")));
			// khasraId
			landRec.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
			// Khasra order
			landRec.setKhasraorder(c.getString(c.getColumnIndex("khasraorder")));
			// isgeotag
			landRec.setIsgeotag(c.getString(c.getColumnIndex("isgeotag")));
			// Lat, lang
			landRec.setLatitude(c.getString(c.getColumnIndex("latitude")));
			landRec.setLongitude(c.getString(c.getColumnIndex("longitude")));

		}

		c.close();

		return landRec;
	}


	public LandRecordDto getKhasraDetailUsingBhuCodeAndKhasraNumber(
			String bhuCode, String khasraNumber) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select * from tbl_marster_land_record where bhu_code = ? and khasra_number = ?",
						new String[] { String.valueOf(bhuCode), String.valueOf(khasraNumber) });
		LandRecordDto landRec = new LandRecordDto();
		if (c.moveToFirst()) {
			landRec.setLandHolderName(c.getString(c
					.getColumnIndex("land_holder_name")));
			landRec.setDistrictCode(c.getString(c
					.getColumnIndex("district_code")));
			landRec.setTehsilCode(c.getString(c.getColumnIndex("tehsil_code")));
			landRec.setRiCircleCode(c.getString(c
					.getColumnIndex("ri_circle_code")));
			landRec.setHalkaNumber(c.getString(c
					.getColumnIndex("halka_number")));
			landRec.setBhuCode(c.getString(c.getColumnIndex("bhu_code")));
			landRec.setLandHolderId(c.getString(c
					.getColumnIndex("land_holder_id")));
			landRec.setVillcode(c.getString(c.getColumnIndex("villrorcode")));
			landRec.setKhasraNumber(c.getString(c
					.getColumnIndex("khasra_number")));
			// Landtype
			landRec.setLandtype(c.getString(c.getColumnIndex("landtype")));
			landRec.setArea(c.getString(c.getColumnIndex("area")));
			// khasraId
			landRec.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
			// Khasra order
			landRec.setKhasraorder(c.getString(c.getColumnIndex("khasraorder")));
			// isgeotag
			landRec.setIsgeotag(c.getString(c.getColumnIndex("isgeotag")));
			// Lat, lang
			landRec.setLatitude(c.getString(c.getColumnIndex("latitude")));
			landRec.setLongitude(c.getString(c.getColumnIndex("longitude")));
			// khasra for geom
			landRec.setKhasraNumber_For_GEOM(c.getString(c
					.getColumnIndex("ExtraTwo")));
		}

		// Returns null both when no row matches and when the row has an empty khasra number, so
		// callers must check for null.
		if (TextUtils.isEmpty(landRec.getKhasraNumber())) {
			landRec = null;
		}

		c.close();
		return landRec;
	}


	public ArrayList<LandRecordDto> getChildKhasraDetailUsingBhuCodeAndKhasraNumber(
			String bhuCode, String khasraNumber) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sqlQuery = "select * from tbl_marster_land_record where bhu_code = ? and khasra_number like ?";
		String[] sqlArgs = new String[] { String.valueOf(bhuCode), khasraNumber + "/%" };
		try {
			// A number without "/" looks up its children, so "45" matches "45/1" and "45/2" but
			// not "450"; a number with "/" looks up its parent, so "45/2" matches exactly "45".
			String khasra[] = khasraNumber.split("/");
			if (khasra.length > 1) {
				sqlQuery = "select * from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
				sqlArgs = new String[] { String.valueOf(bhuCode), khasra[0] };
			}

		} catch (Exception e) {
			Log.e("DatabaseHelper", e.getLocalizedMessage());
		}

		Cursor c = db.rawQuery(sqlQuery, sqlArgs);
		LandRecordDto landRec = null;
		ArrayList<LandRecordDto> list = new ArrayList<LandRecordDto>();
		if (c.moveToFirst()) {
			do {
				landRec = new LandRecordDto();
				landRec.setLandHolderName(c.getString(c
						.getColumnIndex("land_holder_name")));
				landRec.setDistrictCode(c.getString(c
						.getColumnIndex("district_code")));
				landRec.setTehsilCode(c.getString(c
						.getColumnIndex("tehsil_code")));
				landRec.setRiCircleCode(c.getString(c
						.getColumnIndex("ri_circle_code")));
				landRec.setHalkaNumber(c.getString(c
						.getColumnIndex("halka_number")));
				landRec.setBhuCode(c.getString(c.getColumnIndex("bhu_code")));
				landRec.setLandHolderId(c.getString(c
						.getColumnIndex("land_holder_id")));
				landRec.setVillcode(c.getString(c.getColumnIndex("villrorcode")));
				landRec.setKhasraNumber(c.getString(c
						.getColumnIndex("khasra_number")));
				// Landtype
				landRec.setLandtype(c.getString(c.getColumnIndex("landtype")));
				landRec.setArea(c.getString(c.getColumnIndex("area")));
				// khasraId
				landRec.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
				// Khasra order
				landRec.setKhasraorder(c.getString(c
						.getColumnIndex("khasraorder")));
				// isgeotag
				landRec.setIsgeotag(c.getString(c.getColumnIndex("isgeotag")));
				// Lat, lang
				landRec.setLatitude(c.getString(c.getColumnIndex("latitude")));
				landRec.setLongitude(c.getString(c.getColumnIndex("longitude")));

				landRec.setIs_upload(c.getString(c.getColumnIndex("is_upload")));
				landRec.setKhasraNumber_For_GEOM(c.getString(c.getColumnIndex("ExtraTwo")));


				list.add(landRec);

			} while (c.moveToNext());

		}

		if (landRec != null && TextUtils.isEmpty(landRec.getKhasraNumber())) {
			landRec = null;
		}

		c.close();
		return list;
	}

	/**
	 * Splits a comma list, trims each part, strips one pair of matching single or double quotes
	 * and drops empty parts; for example "'12', 34 ,,\"56\"" gives ["12","34","56"], and null
	 * gives an empty array.
	 */
	private static String[] splitIdList(String ids) {
		ArrayList<String> values = new ArrayList<String>();
		if (ids != null) {
			for (String part : ids.split(",")) {
				String v = part.trim();
				if (v.length() >= 2
						&& ((v.startsWith("'") && v.endsWith("'")) || (v
								.startsWith("\"") && v.endsWith("\"")))) {
					v = v.substring(1, v.length() - 1);
				}
				if (!v.isEmpty()) {
					values.add(v);
				}
			}
		}
		return values.toArray(new String[0]);
	}

	/**
	 * Builds one bind marker per value so the ids are bound, never spliced into the SQL; for
	 * example 3 gives "?,?,?" and 0 gives "".
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append('?');
		}
		return sb.toString();
	}

	public String getKhasraAreaUsingMultipleKhasraIds(String khasraId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraId);
		Cursor c = db
				.rawQuery(
						"select sum(area) AS 'totalarea' from tbl_marster_land_record where khasraid  in ("
								+ placeholders(ids.length) + ")", ids);
		LandRecordDto landRec = new LandRecordDto();
		double area = 0.0;
		// With no matching ids the sum is NULL and reads as 0.0; this sum is not limited to one
		// village.
		if (c.moveToFirst()) {
			area = c.getDouble(c.getColumnIndex("totalarea"));
		}
		c.close();

		return String.valueOf(area);
	}

	public String getLandTypeOfOwner(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select landtype from tbl_marster_land_record where khasraid =?",
						new String[] { String.valueOf(khasraid) });
		String landtype = "";

		// Gives "" when no row matches and "NA" when the row's landtype is null.
		if (c.moveToFirst()) {
			landtype = c.getString(c.getColumnIndex("landtype"));

		}

		c.close();

		if (landtype == null) {
			return "NA";
		}
		return landtype;
	}

	public double getFarthenDistance(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select ExtraOne  from tbl_marster_land_record where  khasraid =?",
				new String[] { String.valueOf(khasraid) });
		double distance = 0;

		if (c.moveToFirst()) {
			// Throws when ExtraOne is null or not a number; 0 is returned only when no row
			// matches.
			distance =Double.parseDouble(c.getString(c.getColumnIndex("ExtraOne")));

		}

		c.close();
		if(distance==0.0) {
			return 0.0;
		}
		return distance;
	}

	public String getLandTypeOfKhasra(String khasraId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select landtype from tbl_marster_land_record where khasraid =?",
						new String[] { String.valueOf(khasraId) });
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = c.getString(c.getColumnIndex("landtype"));

		}

		c.close();

		if (landtype == null) {
			return "NA";
		}
		return landtype;
	}

	public String getSowingAreaFromLandRecordId(String flandrecordid) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select sum(areainhact) AS 'newarea' from tbl_cd_ncd where flandrecordid =? ",
						new String[] { String.valueOf(flandrecordid) });
		String landtype = "";

		// Sums every crop row recorded against the land record id; with no rows this gives "0.0".
		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "";
		}
		return landtype;
	}

	public String getSowingAreaFromMultipleKhasraId(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		Cursor c = db
				.rawQuery(
						"select  sum (areainhact) AS 'newarea' from tbl_cd_ncd where khasraid in ("
								+ placeholders(ids.length) + ")  ", ids);
		String landtype = "";

		// Always a formatted double such as "1.5"; with no matching rows the NULL sum reads as
		// "0.0".
		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.0";
		}
		return landtype;
	}

	public String getSowingAreaFromMultipleKhasraIdEdit(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		Cursor c = db
				.rawQuery(
						"select  sum (areainhact) AS 'newarea' from edit_crop_record where khasraid in ("
								+ placeholders(ids.length) + ")  ", ids);
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.0";
		}
		return landtype;
	}

	public String getSowingAreaFromMultipleKhasraIdEUparjan(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		Cursor c = db
				.rawQuery(
						"select  sum (areainhact) AS 'newarea' from tbl_euparjan_cd_ncd where khasraid in ("
								+ placeholders(ids.length) + ")  ", ids);
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.0";
		}
		return landtype;
	}

	public String getTotalAreaFromMultipleKhasraId(String bhuCode, String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		// The bhu code must stay first because its "?" comes before the IN list; for example bhu
		// "B1" with "'7','9'" binds ["B1","7","9"] against "in (?,?)".
		String[] args = new String[ids.length + 1];
		args[0] = String.valueOf(bhuCode);
		System.arraycopy(ids, 0, args, 1, ids.length);
		Cursor c = db
				.rawQuery(
						"select  sum (area) AS 'newarea' from tbl_marster_land_record where bhu_code = ? and  khasraid in ("
								+ placeholders(ids.length) + ")  ",
						args);
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.000";
		}
		return landtype;
	}

	public String getIsUploadStatusFromKhasraId(String khasraId, String action) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = null;
		// "edit" in any case reads the edit table, anything else the saved crop table; only the
		// first matching row is used, and a null column returns null.
		if (action.equalsIgnoreCase("edit")) {
			c = db.rawQuery(
					"select   is_upload  from edit_crop_record where khasraid =? ",
					new String[] { String.valueOf(khasraId) });
		} else {
			c = db.rawQuery(
					"select   is_upload  from tbl_cd_ncd where khasraid =? ",
					new String[] { String.valueOf(khasraId) });
		}

		String is_upload = "";

		if (c.moveToFirst()) {
			is_upload = c.getString(c.getColumnIndex("is_upload"));

		}

		c.close();

		return is_upload;
	}

	public String getUserActionOnKhasra(String bhucode, String fkhasarano) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select imeino  from tbl_cd_ncd where bhucode =?"
								+ " and fkhasarano = ? ",
						new String[] { String.valueOf(bhucode), String.valueOf(fkhasarano) });

		String Farmerid = "";
		// Reads the first matching row only; no row or a null imeino both give "".
		if (c.moveToFirst()) {
			Farmerid = c.getString(c.getColumnIndex("imeino"));
		}
		c.close();

		if (Farmerid == null) {
			return "";
		}
		return Farmerid;
	}

	public String getCropDiscrepancy(String khasraid) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select encdetail from tbl_cd_ncd  where khasraid =? ",
				new String[] { String.valueOf(khasraid) });
		String encroachment = "";

		// Returns "" when no row matches, but null when the row's encdetail is null.
		if (c.moveToFirst()) {
			encroachment = c.getString(c.getColumnIndex("encdetail"));
		}

		c.close();

		return encroachment;
	}

}
