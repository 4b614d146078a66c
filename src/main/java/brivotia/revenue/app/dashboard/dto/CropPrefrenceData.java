/*
 * Groups a crop type label with the list of CropDetailDto entries for it. The two-argument
 * constructor stores the given list reference itself, so later changes to that list show through
 * this object, while the no-argument constructor leaves both fields null.
 */
package brivotia.revenue.app.dashboard.dto;

import java.io.Serializable;
import java.util.ArrayList;

import brivotia.revenue.app.girdavari.dto.CropDetailDto;

public class CropPrefrenceData implements Serializable {



    public CropPrefrenceData() {

    }

    public CropPrefrenceData(String cropType, ArrayList<CropDetailDto> cropNameAndIdForSingleCrop) {
        this.cropDetailDtoArrayList = cropNameAndIdForSingleCrop;
        this.cropType = cropType;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }


    String cropType;

    public ArrayList<CropDetailDto> getCropDetailDtoArrayList() {
        return cropDetailDtoArrayList;
    }

    public void setCropDetailDtoArrayList(ArrayList<CropDetailDto> cropDetailDtoArrayList) {
        this.cropDetailDtoArrayList = cropDetailDtoArrayList;
    }

    ArrayList<CropDetailDto> cropDetailDtoArrayList;

}
