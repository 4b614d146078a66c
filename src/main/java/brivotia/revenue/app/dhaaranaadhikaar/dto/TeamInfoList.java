/*
 * Holds the list of team records that Gson fills from the "ResponseMessage" key, and lets that
 * list be passed between Android components as a Parcelable. Parcelling works through the
 * TeamInfoResponse CREATOR, so each element writes and reads its own fields in turn.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamInfoList implements Parcelable {

    @SerializedName("ResponseMessage")
    private List<TeamInfoResponse> teamInfoResponses;

    /**
     * Public no-argument constructor for deserialisation or manual building; the list stays null
     * until it is set.
     */
    public TeamInfoList() {}

    public List<TeamInfoResponse> getTeamInfoResponses() {
        return teamInfoResponses;
    }

    public void setTeamInfoResponses(List<TeamInfoResponse> teamInfoResponses) {
        this.teamInfoResponses = teamInfoResponses;
    }


    protected TeamInfoList(Parcel in) {
        // Must read back exactly what writeToParcel wrote; writeTypedList records a null list as
        // absent, so a null list comes back as null, not as an empty list.
        teamInfoResponses = in.createTypedArrayList(TeamInfoResponse.CREATOR);
    }

    public static final Creator<TeamInfoList> CREATOR = new Creator<TeamInfoList>() {
        @Override
        public TeamInfoList createFromParcel(Parcel in) {
            return new TeamInfoList(in);
        }

        @Override
        public TeamInfoList[] newArray(int size) {
            return new TeamInfoList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened by TeamInfoResponse.writeToParcel, and any change there must
        // be mirrored in its Parcel constructor.
        dest.writeTypedList(teamInfoResponses);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
