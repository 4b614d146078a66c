/*
 * Holds one record of state, district, tehsil, ward and local-body names and codes, investigator
 * and supervisor details, status values and a nested item list, filled from JSON by Gson using the
 * @SerializedName keys. Only getters exist, so the shown code sets no field. An instance made with
 * new keeps null, 0, 0.0 and false throughout, and parsed values arrive through Gson's reflective
 * field writes. Missing keys leave those same defaults.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Objcalculationwaterbodies{

	@SerializedName("CreatedBy")
	private String createdBy;

	@SerializedName("DistrictNameEnglish")
	private String districtNameEnglish;

	@SerializedName("InvestigatorName")
	private String investigatorName;

	@SerializedName("SupervisorName")
	private String supervisorName;

	@SerializedName("TehsilNameEnglish")
	private String tehsilNameEnglish;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("VillageCodeLGD")
	private String villageCodeLGD;

	@SerializedName("TehsilNameHindi")
	private String tehsilNameHindi;

	@SerializedName("InvestigatorDesignation")
	private String investigatorDesignation;

	@SerializedName("DistrictNameHindi")
	private String districtNameHindi;

	@SerializedName("IMEI_Number")
	private String iMEINumber;

	@SerializedName("TypeCode")
	private String typeCode;

	@SerializedName("StateNameEnglish")
	private String stateNameEnglish;

	@SerializedName("StateCode")
	private int stateCode;

	@SerializedName("StateNameHindi")
	private String stateNameHindi;

	@SerializedName("SupervisorDesignation")
	private String supervisorDesignation;

	@SerializedName("SupervisorMobileNumber")
	private String supervisorMobileNumber;

	/**
	 * Null when the key is absent and empty for []. The all-lower-case key must match the JSON
	 * exactly.
	 */
	@SerializedName("calculationwaterbodiescountlist")
	private List<CalculationwaterbodiescountlistItem> calculationwaterbodiescountlist;

	@SerializedName("TypeName")
	private String typeName;

	@SerializedName("SupervisorSignature")
	private String supervisorSignature;

	/**
	 * Latitude and longitude are double, as in ShehriAnusuchiRequest, so a fractional coordinate
	 * such as 77.4 is read as sent.
	 */
	@SerializedName("Longitude")
	private double longitude;

	@SerializedName("WardNameHindi")
	private String wardNameHindi;

	@SerializedName("TypeId")
	private int typeId;

	/**
	 * The local body code is an int and keeps only its numeric value, while WardCodeLGD is a
	 * String and keeps its text as sent, such as "007".
	 */
	@SerializedName("LocalBodyCodeLGD")
	private int localBodyCodeLGD;

	@SerializedName("GUI_Number")
	private String gUINumber;

	@SerializedName("TehsilCodeLGD")
	private int tehsilCodeLGD;

	@SerializedName("InvestigatorMobileNumber")
	private String investigatorMobileNumber;

	@SerializedName("InvestigatorSignature")
	private String investigatorSignature;

	@SerializedName("DistrictCodeLGD")
	private String districtCodeLGD;

	@SerializedName("WardCodeLGD")
	private String wardCodeLGD;

	@SerializedName("Remark")
	private String remark;

	/**
	 * A missing key and an explicit 0 both give 0.
	 */
	@SerializedName("AppStatus")
	private int appStatus;

	@SerializedName("CalculationWaterbodiesId")
	private int calculationWaterbodiesId;

	@SerializedName("Latitude")
	private double latitude;

	@SerializedName("ScheduleDate")
	private String scheduleDate;

	@SerializedName("WardNameEnglish")
	private String wardNameEnglish;

	/**
	 * An int read with nextInt, so 4 or 4.0 is accepted and 4.5 fails parsing. Nothing here
	 * compares it with the ward fields.
	 */
	@SerializedName("NumberofWards")
	private int numberofWards;

	public String getSupervisorSignature(){
		return supervisorSignature;
	}

	public String getTypeName(){
		return typeName;
	}

	public int getAppStatus(){
		return appStatus;
	}

	public String getSupervisorDesignation(){
		return supervisorDesignation;
	}

	/**
	 * Gson uses the field rather than this getter, so the JSON key stays "IsActive".
	 */
	public boolean isIsActive(){
		return isActive;
	}

	public int getCalculationWaterbodiesId(){
		return calculationWaterbodiesId;
	}

	public double getLatitude(){
		return latitude;
	}

	public String getVillageCodeLGD(){
		return villageCodeLGD;
	}

	public String getTehsilNameHindi(){
		return tehsilNameHindi;
	}

	public String getScheduleDate(){
		return scheduleDate;
	}

	public String getRemark(){
		return remark;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes through it alter this record despite
	 * the absence of setters.
	 */
	public List<CalculationwaterbodiescountlistItem> getCalculationwaterbodiescountlist(){
		return calculationwaterbodiescountlist;
	}

	public String getInvestigatorDesignation(){
		return investigatorDesignation;
	}

	public String getInvestigatorMobileNumber(){
		return investigatorMobileNumber;
	}

	public String getWardNameHindi(){
		return wardNameHindi;
	}

	public String getDistrictNameHindi(){
		return districtNameHindi;
	}

	public String getWardNameEnglish(){
		return wardNameEnglish;
	}

	public int getTypeId(){
		return typeId;
	}

	public String getDistrictCodeLGD(){
		return districtCodeLGD;
	}

	public String getIMEINumber(){
		return iMEINumber;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public String getDistrictNameEnglish(){
		return districtNameEnglish;
	}

	public String getTypeCode(){
		return typeCode;
	}

	public String getStateNameEnglish(){
		return stateNameEnglish;
	}

	public int getStateCode(){
		return stateCode;
	}

	public String getInvestigatorName(){
		return investigatorName;
	}

	public String getSupervisorName(){
		return supervisorName;
	}

	/**
	 * Returns 0.0 when the JSON had no Longitude key.
	 */
	public double getLongitude(){
		return longitude;
	}

	public int getNumberofWards(){
		return numberofWards;
	}

	public int getLocalBodyCodeLGD(){
		return localBodyCodeLGD;
	}

	public String getStateNameHindi(){
		return stateNameHindi;
	}

	public String getWardCodeLGD(){
		return wardCodeLGD;
	}

	public String getGUINumber(){
		return gUINumber;
	}

	public int getTehsilCodeLGD(){
		return tehsilCodeLGD;
	}

	public String getInvestigatorSignature(){
		return investigatorSignature;
	}

	public String getTehsilNameEnglish(){
		return tehsilNameEnglish;
	}

	/**
	 * Returns null when the key was absent.
	 */
	public String getSupervisorMobileNumber(){
		return supervisorMobileNumber;
	}
}
