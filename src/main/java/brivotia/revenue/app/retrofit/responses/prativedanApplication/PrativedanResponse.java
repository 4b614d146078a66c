/*
 * Holds the full details of one application: its number, advocate fields, a bhumi_vivran_url
 * string, and four lists of documents, PrativedanFoutDetails entries, land rows and
 * PrativedanNomineeDetails entries, all read by Gson from the annotated keys. It also carries
 * comments and an agree flag that have no annotation. Because it is Serializable, each list
 * element is serialized along with it.
 */
package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PrativedanResponse implements Serializable {

    @SerializedName("Application_no")
    private String Application_no;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    private String comments;
    private boolean isAgree;

    @SerializedName("advocate_contact_no")
    private String advocateContactNo;
    @SerializedName("advocate_name")
    private String advocateName;
    @SerializedName("bhumi_vivran_url")
    private String bhumiVivranUrl;

    /**
     * Each list starts empty because Gson runs the implicit no-argument constructor first, so a
     * response without the key gives an empty list rather than null; a key that is present with an
     * explicit JSON null still sets null.
     */
    @SerializedName("lstDocuments")
    private ArrayList<PrativedanDocuments> documentsList=new ArrayList<>();
    @SerializedName("lstFautSeller")
    private ArrayList<PrativedanFoutDetails> foutDetailsArrayList=new ArrayList<>();
    @SerializedName("lstLandDetails")
    private ArrayList<PrativedanLandDetails> landDetailsList = new ArrayList<>();
    @SerializedName("lstPrativedan")
    private ArrayList<PrativedanNomineeDetails> prativedanNomineeDetailsList =new ArrayList<>();


    public String getAdvocateContactNo() {
        return advocateContactNo;
    }

    public void setAdvocateContactNo(String advocateContactNo) {
        this.advocateContactNo = advocateContactNo;
    }

    public String getApplication_no() {
        return Application_no;
    }

    public void setApplication_no(String application_no) {
        Application_no = application_no;
    }

    public String getAdvocateName() {
        return advocateName;
    }

    public void setAdvocateName(String advocateName) {
        this.advocateName = advocateName;
    }

    public String getBhumiVivranUrl() {
        return bhumiVivranUrl;
    }

    public void setBhumiVivranUrl(String bhumiVivranUrl) {
        this.bhumiVivranUrl = bhumiVivranUrl;
    }


    public ArrayList<PrativedanDocuments> getDocumentsList() {
        return documentsList;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getDocumentsList, and passing null makes the getter return null.
     */
    public void setDocumentsList(ArrayList<PrativedanDocuments> documentsList) {
        this.documentsList = documentsList;
    }
    public ArrayList<PrativedanLandDetails> getLandDetailsList() {
        return landDetailsList;
    }

    public void setLandDetailsList(ArrayList<PrativedanLandDetails> landDetailsList) {
        this.landDetailsList = landDetailsList;
    }

    public ArrayList<PrativedanNomineeDetails> getPrativedanNomineeDetailsList() {
        return prativedanNomineeDetailsList;
    }

    public void setPrativedanNomineeDetailsList(ArrayList<PrativedanNomineeDetails> prativedanNomineeDetailsList) {
        this.prativedanNomineeDetailsList = prativedanNomineeDetailsList;
    }
    public ArrayList<PrativedanFoutDetails> getFoutDetailsArrayList() {
        return foutDetailsArrayList;
    }

    public void setFoutDetailsArrayList(ArrayList<PrativedanFoutDetails> foutDetailsArrayList) {
        this.foutDetailsArrayList = foutDetailsArrayList;
    }
}
