/*
 * Carries the decoded reply of a lookup request: fourteen lists of typed items, plus a success
 * flag and a message. Gson fills each field by reflection, using the JSON key named in its
 * @SerializedName, so the wire names can differ from the Java names. The list keys are all
 * lowercase, while the status and message keys start with capitals. A key in the reply spelled any
 * other way is skipped without error. A key missing from the reply leaves its list null and the
 * status false, so code reading these values has to allow for that.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroundWaterMasterResponse {

	/**
	 * Gson reads each element of this array as a MethodusedlistItem, using that class's own
	 * annotated keys.
	 */
	@SerializedName("methodusedlist")
	private List<MethodusedlistItem> methodusedlist;

	@SerializedName("financingsourceslist")
	private List<FinancingsourceslistItem> financingsourceslist;

	@SerializedName("schemestatuslist")
	private List<SchemestatuslistItem> schemestatuslist;

	@SerializedName("energysourcelist")
	private List<EnergysourcelistItem> energysourcelist;

	/**
	 * Filled from the capitalised ResponseMessage key, and stays null when the reply omits it.
	 */
	@SerializedName("ResponseMessage")
	private String responseMessage;

	@SerializedName("planningcommandarealist")
	private List<PlanningcommandarealistItem> planningcommandarealist;

	@SerializedName("groundtubewelltypelist")
	private List<GroundtubewelltypelistItem> groundtubewelltypelist;

	@SerializedName("permanentlynotusingschemelist")
	private List<PermanentlynotusingschemelistItem> permanentlynotusingschemelist;

	/**
	 * Its items are the only ones among the shown item types that implement Parcelable, so entries
	 * taken from this list can be put into a Parcel as they are.
	 */
	@SerializedName("groundquetypelist")
	private List<GroundquetypelistItem> groundquetypelist;

	@SerializedName("groundschemetypelist")
	private List<GroundschemetypelistItem> groundschemetypelist;

	/**
	 * A primitive, so a reply without ResponseStatus reads as false, the same as an explicit
	 * false; this object cannot tell the two apart.
	 */
	@SerializedName("ResponseStatus")
	private boolean responseStatus;

	@SerializedName("ownershiplist")
	private List<OwnershiplistItem> ownershiplist;

	@SerializedName("schemeestablishmentyearlist")
	private List<SchemeestablishmentyearlistItem> schemeestablishmentyearlist;

	@SerializedName("upgradeplantstypelist")
	private List<UpgradeplantstypelistItem> upgradeplantstypelist;

	@SerializedName("temporarilynotusingschemelist")
	private List<TemporarilynotusingschemelistItem> temporarilynotusingschemelist;

	@SerializedName("schemeusedlesslist")
	private List<SchemeusedlesslistItem> schemeusedlesslist;

	/**
	 * Stores the caller's list reference itself, so later changes made through that reference show
	 * up in this response.
	 */
	public void setMethodusedlist(List<MethodusedlistItem> methodusedlist){
		this.methodusedlist = methodusedlist;
	}

	/**
	 * Returns the held list rather than a copy, and it is null until Gson or the setter supplies
	 * one.
	 */
	public List<MethodusedlistItem> getMethodusedlist(){
		return methodusedlist;
	}

	public void setFinancingsourceslist(List<FinancingsourceslistItem> financingsourceslist){
		this.financingsourceslist = financingsourceslist;
	}

	public List<FinancingsourceslistItem> getFinancingsourceslist(){
		return financingsourceslist;
	}

	public void setSchemestatuslist(List<SchemestatuslistItem> schemestatuslist){
		this.schemestatuslist = schemestatuslist;
	}

	public List<SchemestatuslistItem> getSchemestatuslist(){
		return schemestatuslist;
	}

	public void setEnergysourcelist(List<EnergysourcelistItem> energysourcelist){
		this.energysourcelist = energysourcelist;
	}

	public List<EnergysourcelistItem> getEnergysourcelist(){
		return energysourcelist;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setPlanningcommandarealist(List<PlanningcommandarealistItem> planningcommandarealist){
		this.planningcommandarealist = planningcommandarealist;
	}

	public List<PlanningcommandarealistItem> getPlanningcommandarealist(){
		return planningcommandarealist;
	}

	public void setGroundtubewelltypelist(List<GroundtubewelltypelistItem> groundtubewelltypelist){
		this.groundtubewelltypelist = groundtubewelltypelist;
	}

	public List<GroundtubewelltypelistItem> getGroundtubewelltypelist(){
		return groundtubewelltypelist;
	}

	public void setPermanentlynotusingschemelist(List<PermanentlynotusingschemelistItem> permanentlynotusingschemelist){
		this.permanentlynotusingschemelist = permanentlynotusingschemelist;
	}

	public List<PermanentlynotusingschemelistItem> getPermanentlynotusingschemelist(){
		return permanentlynotusingschemelist;
	}

	public void setGroundquetypelist(List<GroundquetypelistItem> groundquetypelist){
		this.groundquetypelist = groundquetypelist;
	}

	public List<GroundquetypelistItem> getGroundquetypelist(){
		return groundquetypelist;
	}

	public void setGroundschemetypelist(List<GroundschemetypelistItem> groundschemetypelist){
		this.groundschemetypelist = groundschemetypelist;
	}

	public List<GroundschemetypelistItem> getGroundschemetypelist(){
		return groundschemetypelist;
	}

	public void setResponseStatus(boolean responseStatus){
		this.responseStatus = responseStatus;
	}

	public boolean isResponseStatus(){
		return responseStatus;
	}

	public void setOwnershiplist(List<OwnershiplistItem> ownershiplist){
		this.ownershiplist = ownershiplist;
	}

	public List<OwnershiplistItem> getOwnershiplist(){
		return ownershiplist;
	}

	public void setSchemeestablishmentyearlist(List<SchemeestablishmentyearlistItem> schemeestablishmentyearlist){
		this.schemeestablishmentyearlist = schemeestablishmentyearlist;
	}

	public List<SchemeestablishmentyearlistItem> getSchemeestablishmentyearlist(){
		return schemeestablishmentyearlist;
	}

	public void setUpgradeplantstypelist(List<UpgradeplantstypelistItem> upgradeplantstypelist){
		this.upgradeplantstypelist = upgradeplantstypelist;
	}

	public List<UpgradeplantstypelistItem> getUpgradeplantstypelist(){
		return upgradeplantstypelist;
	}

	public void setTemporarilynotusingschemelist(List<TemporarilynotusingschemelistItem> temporarilynotusingschemelist){
		this.temporarilynotusingschemelist = temporarilynotusingschemelist;
	}

	public List<TemporarilynotusingschemelistItem> getTemporarilynotusingschemelist(){
		return temporarilynotusingschemelist;
	}

	public void setSchemeusedlesslist(List<SchemeusedlesslistItem> schemeusedlesslist){
		this.schemeusedlesslist = schemeusedlesslist;
	}

	public List<SchemeusedlesslistItem> getSchemeusedlesslist(){
		return schemeusedlesslist;
	}

	/**
	 * Builds a debug string by concatenation, wrapping every value in single quotes, including the
	 * boolean. Each list prints through List.toString, so for the shown item types whose toString
	 * returns their name, the output holds only names. Null lists print as null.
	 */
	@Override
 	public String toString(){
		return 
			"GroundWaterMasterResponse{" + 
			"methodusedlist = '" + methodusedlist + '\'' + 
			",financingsourceslist = '" + financingsourceslist + '\'' + 
			",schemestatuslist = '" + schemestatuslist + '\'' + 
			",energysourcelist = '" + energysourcelist + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			",planningcommandarealist = '" + planningcommandarealist + '\'' + 
			",groundtubewelltypelist = '" + groundtubewelltypelist + '\'' + 
			",permanentlynotusingschemelist = '" + permanentlynotusingschemelist + '\'' + 
			",groundquetypelist = '" + groundquetypelist + '\'' + 
			",groundschemetypelist = '" + groundschemetypelist + '\'' + 
			",responseStatus = '" + responseStatus + '\'' + 
			",ownershiplist = '" + ownershiplist + '\'' + 
			",schemeestablishmentyearlist = '" + schemeestablishmentyearlist + '\'' + 
			",upgradeplantstypelist = '" + upgradeplantstypelist + '\'' + 
			",temporarilynotusingschemelist = '" + temporarilynotusingschemelist + '\'' + 
			",schemeusedlesslist = '" + schemeusedlesslist + '\'' + 
			"}";
		}
}
