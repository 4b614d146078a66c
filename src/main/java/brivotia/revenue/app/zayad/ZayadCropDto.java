/*
 * Carries one crop entry's land, owner, device and crop details as strings, and wraps lists of
 * such entries for JSON exchange. Every string field except AppVersion starts as "", so a getter
 * returns "" rather than null until a setter stores something else; AppVersion stays null until
 * set. Setters store whatever they are given, null included, with no checks. Root holds an Input
 * under the JSON key "Input", and Input holds the entries under "CropData", which gives the shape
 * {"Input":{"CropData":[{...},...]}} for the Jackson 1.x annotations used here.
 */
package brivotia.revenue.app.zayad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ZayadCropDto implements Serializable {

	/**
	 * Only this field carries Gson's Expose and SerializedName annotations, so a Gson instance
	 * built to require Expose writes and reads just this field, under the key "AppVersion".
	 */
	@Expose
	@SerializedName("AppVersion")
	String AppVersion;

	/**
	 * Pre-filled with "" so that the location codes below never read as null on a fresh instance.
	 */
	String DistCode = "";
	String TehCode = "";
	String RICircleCode = "";
	String HalkaNumber = "";
	String BhuCode = "";

	String LandOwnerId = "";
	String LandOwnerName = "";
	String KhasraId = "";
	String KhasraNumber = "";
	String KhasraArea = "";
	/**
	 * Device details (mobile number and IMEI) are kept as plain strings, like every other value in
	 * this class.
	 */
	String P_MobileNo = "";
	String P_IMEINo = "";

	String CropTransId = "";
	String CropId = "";
	String CropName = "";
	String CropSowingArea = "";
	String IrrigationPattern = "";
	String IntroduceBy = "";

	/**
	 * Also plain strings; this class fills in neither value itself.
	 */
	String SourceIP = "";
	String InsertedOn = "";

	public String getDistCode() {
		return DistCode;
	}

	public void setDistCode(String distCode) {
		DistCode = distCode;
	}

	public String getTehCode() {
		return TehCode;
	}

	public void setTehCode(String tehCode) {
		TehCode = tehCode;
	}

	public String getRICircleCode() {
		return RICircleCode;
	}

	public void setRICircleCode(String RICircleCode) {
		this.RICircleCode = RICircleCode;
	}

	public String getHalkaNumber() {
		return HalkaNumber;
	}

	public void setHalkaNumber(String halkaNumber) {
		HalkaNumber = halkaNumber;
	}

	public String getBhuCode() {
		return BhuCode;
	}

	public void setBhuCode(String bhuCode) {
		BhuCode = bhuCode;
	}

	public String getLandOwnerId() {
		return LandOwnerId;
	}

	public void setLandOwnerId(String landOwnerId) {
		LandOwnerId = landOwnerId;
	}

	public String getLandOwnerName() {
		return LandOwnerName;
	}

	public void setLandOwnerName(String landOwnerName) {
		LandOwnerName = landOwnerName;
	}

	public String getKhasraId() {
		return KhasraId;
	}

	public void setKhasraId(String khasraId) {
		KhasraId = khasraId;
	}

	public String getKhasraNumber() {
		return KhasraNumber;
	}

	public void setKhasraNumber(String khasraNumber) {
		KhasraNumber = khasraNumber;
	}

	public String getKhasraArea() {
		return KhasraArea;
	}

	public void setKhasraArea(String khasraArea) {
		KhasraArea = khasraArea;
	}

	public String getP_MobileNo() {
		return P_MobileNo;
	}

	public void setP_MobileNo(String p_MobileNo) {
		P_MobileNo = p_MobileNo;
	}

	public String getP_IMEINo() {
		return P_IMEINo;
	}

	public void setP_IMEINo(String p_IMEINo) {
		P_IMEINo = p_IMEINo;
	}

	public String getCropTransId() {
		return CropTransId;
	}

	public void setCropTransId(String cropTransId) {
		CropTransId = cropTransId;
	}

	public String getCropId() {
		return CropId;
	}

	public void setCropId(String cropId) {
		CropId = cropId;
	}

	public String getCropName() {
		return CropName;
	}

	public void setCropName(String cropName) {
		CropName = cropName;
	}

	public String getCropSowingArea() {
		return CropSowingArea;
	}

	public void setCropSowingArea(String cropSowingArea) {
		CropSowingArea = cropSowingArea;
	}

	public String getIrrigationPattern() {
		return IrrigationPattern;
	}

	public void setIrrigationPattern(String irrigationPattern) {
		IrrigationPattern = irrigationPattern;
	}

	public String getIntroduceBy() {
		return IntroduceBy;
	}

	public void setIntroduceBy(String introduceBy) {
		IntroduceBy = introduceBy;
	}

	/**
	 * Unlike the other getters, this one returns null for a fresh instance because AppVersion has
	 * no initial value.
	 */
	public String getAppVersion() {
		return AppVersion;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}

	public String getSourceIP() {
		return SourceIP;
	}

	public void setSourceIP(String sourceIP) {
		SourceIP = sourceIP;
	}

	public String getInsertedOn() {
		return InsertedOn;
	}

	public void setInsertedOn(String insertedOn) {
		InsertedOn = insertedOn;
	}

	@Override
	public String toString() {
		return "ZayadCropDto{" +
				"DistCode='" + DistCode + '\'' +
				", TehCode='" + TehCode + '\'' +
				", RICircleCode='" + RICircleCode + '\'' +
				", HalkaNumber='" + HalkaNumber + '\'' +
				", BhuCode='" + BhuCode + '\'' +
				", LandOwnerId='" + LandOwnerId + '\'' +
				", LandOwnerName='" + LandOwnerName + '\'' +
				", KhasraId='" + KhasraId + '\'' +
				", KhasraNumber='" + KhasraNumber + '\'' +
				", KhasraArea='" + KhasraArea + '\'' +
				", P_MobileNo='" + P_MobileNo + '\'' +
				", P_IMEINo='" + P_IMEINo + '\'' +
				", CropTransId='" + CropTransId + '\'' +
				", CropId='" + CropId + '\'' +
				", CropName='" + CropName + '\'' +
				", CropSowingArea='" + CropSowingArea + '\'' +
				", IrrigationPattern='" + IrrigationPattern + '\'' +
				", IntroduceBy='" + IntroduceBy + '\'' +
				", AppVersion='" + AppVersion + '\'' +
				", SourceIP='" + SourceIP + '\'' +
				", InsertedOn='" + InsertedOn + '\'' +
				'}';
	}

	/**
	 * Outer JSON wrapper mapped to the key "Input"; declared without static, so each instance
	 * belongs to an enclosing ZayadCropDto.
	 */
	public class Root {
		@JsonProperty("Input")
		public Input input;

		public Input getInput() {
			return input;
		}

		public void setInput(Input input) {
			this.input = input;
		}


	}

	/**
	 * Static wrapper whose list under "CropData" holds the crop entries themselves.
	 */
	public static class Input {
		@JsonProperty("CropData")
		public List<ZayadCropDto> cropData;

		public List<ZayadCropDto> getCropData() {
			return cropData;
		}

		public void setCropData(List<ZayadCropDto> cropData) {
			this.cropData = cropData;
		}
	}
}
