/*
 * Gson builds this top-level result from one JSON reply. It holds a status flag, a message, a set
 * of lookup lists, and basin codes under M_BASIN. Each list is bound to its own key and is parsed
 * into one of the item classes from this package. Each item's toString yields its name, so
 * printing a list shows its names. statelist is left untyped, and mBasinCodelist is the only list
 * that toString skips.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import brivotia.revenue.app.micensus.dto.BasinCode;

public class WaterBodyResponse {

	/**
	 * Every list here stays null, not empty, when its key is missing from the JSON, so iterating
	 * one without a null check throws NullPointerException.
	 */
	@SerializedName("waterbodyinuselist")
	private List<WaterbodyinuselistItem> waterbodyinuselist;

	@SerializedName("waterbodynotinuselist")
	private List<WaterbodynotinuselistItem> waterbodynotinuselist;

	/**
	 * Left null when ResponseMessage is absent from the reply.
	 */
	@SerializedName("ResponseMessage")
	private String responseMessage;

	@SerializedName("storagelist")
	private List<StoragelistItem> storagelist;

	@SerializedName("buildbywualist")
	private List<BuildbywualistItem> buildbywualist;

	@SerializedName("naturewaterbodytypelist")
	private List<NaturewaterbodytypelistItem> naturewaterbodytypelist;

	/**
	 * An absent ResponseStatus leaves false, so a reply without the key reads the same as one with
	 * a false status.
	 */
	@SerializedName("ResponseStatus")
	private boolean responseStatus;

	@SerializedName("humanwaterbodytypelist")
	private List<HumanwaterbodytypelistItem> humanwaterbodytypelist;

	@SerializedName("waterstoragelist")
	private List<WaterstoragelistItem> waterstoragelist;

	@SerializedName("ownershiplist")
	private List<OwnershiplistItem> ownershiplist;

	/**
	 * Declared as Object, so Gson picks the runtime type from the JSON itself: an array becomes a
	 * List, an object a map, a number a Double, a string a String, and JSON null leaves null.
	 */
	@SerializedName("statelist")
	private Object statelist;

	@SerializedName("locatedarealist")
	private List<LocatedarealistItem> locatedarealist;

	@SerializedName("waterbodytypelist")
	private List<WaterbodytypelistItem> waterbodytypelist;

	/**
	 * Mapped from the key M_BASIN, unlike the lower-case keys of the other lists; its items are
	 * BasinCode objects from the parent dto package.
	 */
	@SerializedName("M_BASIN")
	private List<BasinCode> mBasinCodelist;

	/**
	 * The accessor names keep the lower-case m of the field, which gives getmBasinCodelist and
	 * setmBasinCodelist.
	 */
	public List<BasinCode> getmBasinCodelist() {
		return mBasinCodelist;
	}

	public void setmBasinCodelist(List<BasinCode> mBasinCodelist) {
		this.mBasinCodelist = mBasinCodelist;
	}

	public void setWaterbodyinuselist(List<WaterbodyinuselistItem> waterbodyinuselist){
		this.waterbodyinuselist = waterbodyinuselist;
	}

	public List<WaterbodyinuselistItem> getWaterbodyinuselist(){
		return waterbodyinuselist;
	}

	public void setWaterbodynotinuselist(List<WaterbodynotinuselistItem> waterbodynotinuselist){
		this.waterbodynotinuselist = waterbodynotinuselist;
	}

	public List<WaterbodynotinuselistItem> getWaterbodynotinuselist(){
		return waterbodynotinuselist;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setStoragelist(List<StoragelistItem> storagelist){
		this.storagelist = storagelist;
	}

	public List<StoragelistItem> getStoragelist(){
		return storagelist;
	}

	public void setBuildbywualist(List<BuildbywualistItem> buildbywualist){
		this.buildbywualist = buildbywualist;
	}

	public List<BuildbywualistItem> getBuildbywualist(){
		return buildbywualist;
	}

	public void setNaturewaterbodytypelist(List<NaturewaterbodytypelistItem> naturewaterbodytypelist){
		this.naturewaterbodytypelist = naturewaterbodytypelist;
	}

	public List<NaturewaterbodytypelistItem> getNaturewaterbodytypelist(){
		return naturewaterbodytypelist;
	}

	public void setResponseStatus(boolean responseStatus){
		this.responseStatus = responseStatus;
	}

	public boolean isResponseStatus(){
		return responseStatus;
	}

	public void setHumanwaterbodytypelist(List<HumanwaterbodytypelistItem> humanwaterbodytypelist){
		this.humanwaterbodytypelist = humanwaterbodytypelist;
	}

	public List<HumanwaterbodytypelistItem> getHumanwaterbodytypelist(){
		return humanwaterbodytypelist;
	}

	public void setWaterstoragelist(List<WaterstoragelistItem> waterstoragelist){
		this.waterstoragelist = waterstoragelist;
	}

	public List<WaterstoragelistItem> getWaterstoragelist(){
		return waterstoragelist;
	}

	public void setOwnershiplist(List<OwnershiplistItem> ownershiplist){
		this.ownershiplist = ownershiplist;
	}

	public List<OwnershiplistItem> getOwnershiplist(){
		return ownershiplist;
	}

	public void setStatelist(Object statelist){
		this.statelist = statelist;
	}

	/**
	 * Returns whatever Gson produced for statelist, so a caller has to test its type with
	 * instanceof before casting.
	 */
	public Object getStatelist(){
		return statelist;
	}

	public void setLocatedarealist(List<LocatedarealistItem> locatedarealist){
		this.locatedarealist = locatedarealist;
	}

	public List<LocatedarealistItem> getLocatedarealist(){
		return locatedarealist;
	}

	public void setWaterbodytypelist(List<WaterbodytypelistItem> waterbodytypelist){
		this.waterbodytypelist = waterbodytypelist;
	}

	public List<WaterbodytypelistItem> getWaterbodytypelist(){
		return waterbodytypelist;
	}

	/**
	 * Builds a one-line dump of every field except mBasinCodelist and wraps each value in single
	 * quotes. Lists print through each item's toString, so a storagelist with items named A and B
	 * appears as storagelist = '[A, B]', and a null list appears as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"WaterBodyResponse{" + 
			"waterbodyinuselist = '" + waterbodyinuselist + '\'' + 
			",waterbodynotinuselist = '" + waterbodynotinuselist + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			",storagelist = '" + storagelist + '\'' + 
			",buildbywualist = '" + buildbywualist + '\'' + 
			",naturewaterbodytypelist = '" + naturewaterbodytypelist + '\'' + 
			",responseStatus = '" + responseStatus + '\'' + 
			",humanwaterbodytypelist = '" + humanwaterbodytypelist + '\'' + 
			",waterstoragelist = '" + waterstoragelist + '\'' + 
			",ownershiplist = '" + ownershiplist + '\'' + 
			",statelist = '" + statelist + '\'' + 
			",locatedarealist = '" + locatedarealist + '\'' + 
			",waterbodytypelist = '" + waterbodytypelist + '\'' + 
			"}";
		}
}
