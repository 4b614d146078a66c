/*
 * Parses a reply whose "img" array holds objects with a "CropImageBase" string; both values are
 * set only by Gson because neither class has setters, and the list is null if "img" is absent.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageUrlResponse {

    @SerializedName("img")
    private ArrayList<CropImageUrlList> imageUrlList;


    public ArrayList<CropImageUrlList> getImageUrlList() {
        return imageUrlList;
    }


    public class CropImageUrlList {
        @SerializedName("CropImageBase")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }


    }
}
