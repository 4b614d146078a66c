package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the accept/reject of a girdavari entry by the patwari or tehsildar.
 */
public class AccptRejectRes {
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
