/*
 * Describes a court entry and, in the same type, a list of such entries read under the JSON key
 * "Status", so one object can act as a wrapper whose children use the remaining fields. Fields
 * without @SerializedName are matched by Gson on their Java names, so renaming one changes the
 * JSON key it reads.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CourtData implements Serializable {

    public CourtData() {
    }

    @SerializedName("Status")
    ArrayList<CourtData> courtDataArrayList;

    public String getCourtID() {
        return courtID;
    }

    public void setCourtID(String courtID) {
        this.courtID = courtID;
    }

    String courtID;

    public String getCourtname() {
        return courtname;
    }

    public void setCourtname(String courtname) {
        this.courtname = courtname;
    }

    String courtname;

    public boolean isCkecked() {
        return isCkecked;
    }

    public void setCkecked(boolean ckecked) {
        isCkecked = ckecked;
    }

    /**
     * A primitive boolean that defaults to false; its setter is named setCkecked, without the
     * "is".
     */
    boolean isCkecked;

    public String getCourtlevel() {
        return courtlevel;
    }

    public void setCourtlevel(String courtlevel) {
        this.courtlevel = courtlevel;
    }

    String courtlevel;

    public ArrayList<CourtData> getCourtDataArrayList() {
        return courtDataArrayList;
    }

    public void setCourtDataArrayList(ArrayList<CourtData> courtDataArrayList) {
        this.courtDataArrayList = courtDataArrayList;
    }
}
