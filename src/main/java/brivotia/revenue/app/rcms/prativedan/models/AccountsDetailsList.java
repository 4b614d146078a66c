/*
 * Groups one account number with its land parcels and its land owners, as a plain holder with
 * getters and setters and no logic of its own.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance succeeds only if the elements of both lists are serializable
 * too; LandDetails implements Serializable.
 */
public class AccountsDetailsList implements Serializable {
    int accountId;
    ArrayList<LandDetails> landDetailsArrayList;
    /**
     * Holds whole LandOwnerDetails objects, even though the field name says IDs.
     */
    ArrayList<LandOwnerDetails> landOwnerIDsArrayList;

    public AccountsDetailsList(int accountId, ArrayList<LandDetails> landDetailsArrayList, ArrayList<LandOwnerDetails> landOwnerIDsArrayList) {
        this.accountId = accountId;
        this.landDetailsArrayList = landDetailsArrayList;
        this.landOwnerIDsArrayList = landOwnerIDsArrayList;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public ArrayList<LandDetails> getLandDetailsArrayList() {
        return landDetailsArrayList;
    }

    public void setLandDetailsArrayList(ArrayList<LandDetails> landDetailsArrayList) {
        this.landDetailsArrayList = landDetailsArrayList;
    }

    public ArrayList<LandOwnerDetails> getLandOwnerIDsArrayList() {
        return landOwnerIDsArrayList;
    }

    public void setLandOwnerIDsArrayList(ArrayList<LandOwnerDetails> landOwnerIDsArrayList) {
        this.landOwnerIDsArrayList = landOwnerIDsArrayList;
    }
}
