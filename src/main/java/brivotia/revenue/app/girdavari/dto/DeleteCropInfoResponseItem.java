/*
 * Read-only Gson mapping of the Data object returned after crop info is deleted: device and
 * contact identifiers, location codes and two deleted counts. Every value is a string, the counts
 * included, so callers parse them before any arithmetic. Each getter returns null for a key the
 * server leaves out.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class DeleteCropInfoResponseItem{

	@SerializedName("PMobile")
	private String pMobile;

	@SerializedName("IMEI1")
	private String iMEI1;

	@SerializedName("IMEI2")
	private String iMEI2;

	/**
	 * Field names differ from the keys, as with cDDeletedCount for CD_deletedCount; only the
	 * annotation strings affect parsing.
	 */
	@SerializedName("CD_deletedCount")
	private String cDDeletedCount;

	@SerializedName("DistCode")
	private String distCode;

	@SerializedName("Bhucode")
	private String bhucode;

	@SerializedName("NCD_deletedCount")
	private String nCDDeletedCount;

	@SerializedName("KhasraNo")
	private String khasraNo;

	public String getPMobile(){
		return pMobile;
	}

	public String getIMEI1(){
		return iMEI1;
	}

	public String getIMEI2(){
		return iMEI2;
	}

	public String getCDDeletedCount(){
		return cDDeletedCount;
	}

	public String getDistCode(){
		return distCode;
	}

	public String getBhucode(){
		return bhucode;
	}

	public String getNCDDeletedCount(){
		return nCDDeletedCount;
	}

	public String getKhasraNo(){
		return khasraNo;
	}
}
