/*
 * Holds one reply that Gson builds from JSON: a success flag, a message, and a set of lookup lists
 * whose elements pair an id and a code with a display name. Gson writes every field directly by
 * reflection, using the key in each @SerializedName, so the setters are not needed for parsing.
 * The getters hand back the stored lists as they are, with no copying or defaulting. Any key
 * missing from the JSON leaves its list null, so callers must null-check before iterating. Nothing
 * here validates or cross-links the lists; each one stands alone.
 */
package brivotia.revenue.app.micensus.dto.serfacewater;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import brivotia.revenue.app.micensus.dto.BasinCode;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.FinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

@SuppressWarnings("unused")
public class SerfaceWaterResponse {

	@SerializedName("surfacestoragestatuslist")
	private List<SurfacestoragestatuslistItem> surfacestoragestatuslist;

	/**
	 * The element types of this and several other lists live in the shared dto package. Their
	 * toString output is defined there, not here.
	 */
	@SerializedName("methodusedlist")
	private List<MethodusedlistItem> methodusedlist;

	/**
	 * Elements print as their ElevationFlowSchemeName, because
	 * SurfaceelevationflowschemelistItem.toString returns only that name.
	 */
	@SerializedName("surfaceelevationflowschemelist")
	private List<SurfaceelevationflowschemelistItem> surfaceelevationflowschemelist;

	@SerializedName("financingsourceslist")
	private List<FinancingsourceslistItem> financingsourceslist;

	@SerializedName("schemestatuslist")
	private List<SchemestatuslistItem> schemestatuslist;

	@SerializedName("energysourcelist")
	private List<EnergysourcelistItem> energysourcelist;

	/**
	 * Gson matches keys case-sensitively, so this must be exactly ResponseMessage in the reply; a
	 * lower-case key would leave the field null.
	 */
	@SerializedName("ResponseMessage")
	private String responseMessage;

	@SerializedName("planningcommandarealist")
	private List<PlanningcommandarealistItem> planningcommandarealist;

	@SerializedName("permanentlynotusingschemelist")
	private List<PermanentlynotusingschemelistItem> permanentlynotusingschemelist;

	@SerializedName("surfacewaterbodystoragelist")
	private List<SurfacewaterbodystoragelistItem> surfacewaterbodystoragelist;

	/**
	 * This is a primitive boolean, so a reply without ResponseStatus leaves it false, and callers
	 * cannot tell a missing flag from an explicit false.
	 */
	@SerializedName("ResponseStatus")
	private boolean responseStatus;

	@SerializedName("ownershiplist")
	private List<OwnershiplistItem> ownershiplist;

	@SerializedName("schemeestablishmentyearlist")
	private List<SchemeestablishmentyearlistItem> schemeestablishmentyearlist;

	@SerializedName("upgradeplantstypelist")
	private List<UpgradeplantstypelistItem> upgradeplantstypelist;

	/**
	 * Elements print as their FlowSchemeName through SurfaceflowschemelistItem.toString.
	 */
	@SerializedName("surfaceflowschemelist")
	private List<SurfaceflowschemelistItem> surfaceflowschemelist;

	/**
	 * Elements print as their SchemeTypeName through SurfaceschemetypelistItem.toString.
	 */
	@SerializedName("surfaceschemetypelist")
	private List<SurfaceschemetypelistItem> surfaceschemetypelist;

	@SerializedName("temporarilynotusingschemelist")
	private List<TemporarilynotusingschemelistItem> temporarilynotusingschemelist;

	@SerializedName("schemeusedlesslist")
	private List<SchemeusedlesslistItem> schemeusedlesslist;

	/**
	 * Unlike the other lists, this one is keyed by the upper-case M_BASIN, holds BasinCode
	 * elements, and has accessors spelled getmBasinCodelist and setmBasinCodelist. Callers must
	 * use those exact names.
	 */
	@SerializedName("M_BASIN")
	private List<BasinCode>  mBasinCodelist;

	/**
	 * Returns the stored reference itself, so edits made through the returned list change this
	 * object. It is null when M_BASIN was absent.
	 */
	public List<BasinCode>  getmBasinCodelist() {
		return mBasinCodelist;
	}

	/**
	 * Keeps the caller's list without copying, so later changes to that list are seen here too.
	 */
	public void setmBasinCodelist(List<BasinCode>  mBasinCodelist) {
		this.mBasinCodelist = mBasinCodelist;
	}

	/**
	 * Every accessor pair below works the same way: plain assignment and return of the reference,
	 * with no null check, copy or validation. A setter passed null simply clears the field.
	 */
	public void setSurfacestoragestatuslist(List<SurfacestoragestatuslistItem> surfacestoragestatuslist) {
		this.surfacestoragestatuslist = surfacestoragestatuslist;
	}

	public List<SurfacestoragestatuslistItem> getSurfacestoragestatuslist() {
		return surfacestoragestatuslist;
	}

	public void setMethodusedlist(List<MethodusedlistItem> methodusedlist) {
		this.methodusedlist = methodusedlist;
	}

	public List<MethodusedlistItem> getMethodusedlist() {
		return methodusedlist;
	}

	public void setSurfaceelevationflowschemelist(List<SurfaceelevationflowschemelistItem> surfaceelevationflowschemelist) {
		this.surfaceelevationflowschemelist = surfaceelevationflowschemelist;
	}

	public List<SurfaceelevationflowschemelistItem> getSurfaceelevationflowschemelist() {
		return surfaceelevationflowschemelist;
	}

	public void setFinancingsourceslist(List<FinancingsourceslistItem> financingsourceslist) {
		this.financingsourceslist = financingsourceslist;
	}

	public List<FinancingsourceslistItem> getFinancingsourceslist() {
		return financingsourceslist;
	}

	public void setSchemestatuslist(List<SchemestatuslistItem> schemestatuslist) {
		this.schemestatuslist = schemestatuslist;
	}

	public List<SchemestatuslistItem> getSchemestatuslist() {
		return schemestatuslist;
	}

	public void setEnergysourcelist(List<EnergysourcelistItem> energysourcelist) {
		this.energysourcelist = energysourcelist;
	}

	public List<EnergysourcelistItem> getEnergysourcelist() {
		return energysourcelist;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setPlanningcommandarealist(List<PlanningcommandarealistItem> planningcommandarealist) {
		this.planningcommandarealist = planningcommandarealist;
	}

	public List<PlanningcommandarealistItem> getPlanningcommandarealist() {
		return planningcommandarealist;
	}

	public void setPermanentlynotusingschemelist(List<PermanentlynotusingschemelistItem> permanentlynotusingschemelist) {
		this.permanentlynotusingschemelist = permanentlynotusingschemelist;
	}

	public List<PermanentlynotusingschemelistItem> getPermanentlynotusingschemelist() {
		return permanentlynotusingschemelist;
	}

	public void setSurfacewaterbodystoragelist(List<SurfacewaterbodystoragelistItem> surfacewaterbodystoragelist) {
		this.surfacewaterbodystoragelist = surfacewaterbodystoragelist;
	}

	public List<SurfacewaterbodystoragelistItem> getSurfacewaterbodystoragelist() {
		return surfacewaterbodystoragelist;
	}

	/**
	 * Only changes the stored flag; responseMessage is not touched, so the two can be set so that
	 * they disagree.
	 */
	public void setResponseStatus(boolean responseStatus) {
		this.responseStatus = responseStatus;
	}

	/**
	 * The getter uses the is- prefix because the field is a primitive boolean.
	 */
	public boolean isResponseStatus() {
		return responseStatus;
	}

	public void setOwnershiplist(List<OwnershiplistItem> ownershiplist) {
		this.ownershiplist = ownershiplist;
	}

	public List<OwnershiplistItem> getOwnershiplist() {
		return ownershiplist;
	}

	public void setSchemeestablishmentyearlist(List<SchemeestablishmentyearlistItem> schemeestablishmentyearlist) {
		this.schemeestablishmentyearlist = schemeestablishmentyearlist;
	}

	public List<SchemeestablishmentyearlistItem> getSchemeestablishmentyearlist() {
		return schemeestablishmentyearlist;
	}

	public void setUpgradeplantstypelist(List<UpgradeplantstypelistItem> upgradeplantstypelist) {
		this.upgradeplantstypelist = upgradeplantstypelist;
	}

	public List<UpgradeplantstypelistItem> getUpgradeplantstypelist() {
		return upgradeplantstypelist;
	}

	public void setSurfaceflowschemelist(List<SurfaceflowschemelistItem> surfaceflowschemelist) {
		this.surfaceflowschemelist = surfaceflowschemelist;
	}

	public List<SurfaceflowschemelistItem> getSurfaceflowschemelist() {
		return surfaceflowschemelist;
	}

	public void setSurfaceschemetypelist(List<SurfaceschemetypelistItem> surfaceschemetypelist) {
		this.surfaceschemetypelist = surfaceschemetypelist;
	}

	public List<SurfaceschemetypelistItem> getSurfaceschemetypelist() {
		return surfaceschemetypelist;
	}

	public void setTemporarilynotusingschemelist(List<TemporarilynotusingschemelistItem> temporarilynotusingschemelist) {
		this.temporarilynotusingschemelist = temporarilynotusingschemelist;
	}

	public List<TemporarilynotusingschemelistItem> getTemporarilynotusingschemelist() {
		return temporarilynotusingschemelist;
	}

	public void setSchemeusedlesslist(List<SchemeusedlesslistItem> schemeusedlesslist) {
		this.schemeusedlesslist = schemeusedlesslist;
	}

	public List<SchemeusedlesslistItem> getSchemeusedlesslist() {
		return schemeusedlesslist;
	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes. Lists are printed through List.toString, which
		// calls each element's toString, so lists of this package's item types show names. For
		// example, two flow schemes named A and B print as surfaceflowschemelist = '[A, B]'. A
		// null list prints as 'null', and responseStatus prints as 'true' or 'false'.
		return "SerfaceWaterResponse{" +
				"surfacestoragestatuslist = '" + surfacestoragestatuslist + '\'' +
				",methodusedlist = '" + methodusedlist + '\'' +
				",surfaceelevationflowschemelist = '" + surfaceelevationflowschemelist + '\'' +
				",financingsourceslist = '" + financingsourceslist + '\'' +
				",schemestatuslist = '" + schemestatuslist + '\'' +
				",energysourcelist = '" + energysourcelist + '\'' +
				",responseMessage = '" + responseMessage + '\'' +
				",planningcommandarealist = '" + planningcommandarealist + '\'' +
				",permanentlynotusingschemelist = '" + permanentlynotusingschemelist + '\'' +
				",surfacewaterbodystoragelist = '" + surfacewaterbodystoragelist + '\'' +
				",responseStatus = '" + responseStatus + '\'' +
				",ownershiplist = '" + ownershiplist + '\'' +
				",schemeestablishmentyearlist = '" + schemeestablishmentyearlist + '\'' +
				",upgradeplantstypelist = '" + upgradeplantstypelist + '\'' +
				",surfaceflowschemelist = '" + surfaceflowschemelist + '\'' +
				",surfaceschemetypelist = '" + surfaceschemetypelist + '\'' +
				",temporarilynotusingschemelist = '" + temporarilynotusingschemelist + '\'' +
				",schemeusedlesslist = '" + schemeusedlesslist + '\'' +
				"}";
	}

}
