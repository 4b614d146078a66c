/*
 * Gson fills bankInfo from the BankInfo JSON array; the list is null when the reply has no such
 * key.
 */
package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of BankDetails: the bank master rows.
 */
public class BankInfoResponse {

    @SerializedName("BankInfo")
    @Expose
    private List<BankInfo> bankInfo;

    public List<BankInfo> getBankInfo() {
        return bankInfo;
    }
}
