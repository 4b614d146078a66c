/*
 * Bundles the office master download into one Gson-parsed object: lists of offices, designations,
 * office levels, office types and designation-to-office-type mappings, plus a ResponseMessage.
 * Mapping entries use the same DesignationID and OfficeTypeID keys as the designation and office
 * type entries, so the lists can be matched on those IDs. Every element type implements
 * Serializable, as does ArrayList, so the whole response can go through Java serialization.
 */
package brivotia.revenue.app.retrofit.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import brivotia.revenue.app.retrofit.models.DesignationDetail;
import brivotia.revenue.app.retrofit.models.DesignationOfficeLevelMappingDetail;
import brivotia.revenue.app.retrofit.models.OfficeLevelDetail;
import brivotia.revenue.app.retrofit.models.OfficeMasterDetail;
import brivotia.revenue.app.retrofit.models.OfficeTypeDetail;

public class OfficeMasterDataResponse implements Serializable {

    /**
     * Each list stays null, not empty, when its key is missing or null, so check it before
     * iterating.
     */
    @SerializedName("OfficeMasterList")
    private ArrayList<OfficeMasterDetail> officeMasterList;

    @SerializedName("DesignationOfficeLevelMappingList")
    private ArrayList<DesignationOfficeLevelMappingDetail> designationOfficeLevelMappingList;

    @SerializedName("DesignationList")
    private ArrayList<DesignationDetail> designationList;

    @SerializedName("OfficeLevelList")
    private ArrayList<OfficeLevelDetail> officeLevelList;

    @SerializedName("OfficeTypeList")
    private ArrayList<OfficeTypeDetail> officeTypeList;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * The getters return the stored lists themselves, so a caller's changes are seen by every
     * holder of this response.
     */
    public ArrayList<DesignationDetail> getDesignationList() {
        return designationList;
    }

    public ArrayList<DesignationOfficeLevelMappingDetail> getDesignationOfficeLevelMappingList() {
        return designationOfficeLevelMappingList;
    }

    public ArrayList<OfficeLevelDetail> getOfficeLevelList() {
        return officeLevelList;
    }

    public ArrayList<OfficeMasterDetail> getOfficeMasterList() {
        return officeMasterList;
    }

    public ArrayList<OfficeTypeDetail> getOfficeTypeList() {
        return officeTypeList;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
