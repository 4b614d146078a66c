/*
 * Groups district, block, department and designation lists with a response message. The block list
 * is static, so it is shared across every instance.
 */
package brivotia.revenue.app.girdavari.dto;

import java.util.ArrayList;

public class UtilityDto
{


   String ResponseMessage;

   public  ArrayList<DistrictDto> districtList;
    /**
     * This field is static, so setBlockList on any instance replaces the list that every instance
     * returns. Gson skips static fields by default, so JSON neither fills nor emits it.
     */
    public static  ArrayList<BlockDto> blockList;
    public  ArrayList<DepartmentDto> deptList;
    public  ArrayList<DesignationDto>desiList;

    public ArrayList<DistrictDto> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(ArrayList<DistrictDto> districtList) {
        this.districtList = districtList;
    }

    public ArrayList<BlockDto> getBlockList() {
        return blockList;
    }

    public void setBlockList(ArrayList<BlockDto> blockList) {
        UtilityDto.blockList = blockList;
    }

    public ArrayList<DepartmentDto> getDeptList() {
        return deptList;
    }

    public void setDeptList(ArrayList<DepartmentDto> deptList) {
        this.deptList = deptList;
    }

    public ArrayList<DesignationDto> getDesiList() {
        return desiList;
    }

    public void setDesiList(ArrayList<DesignationDto> desiList) {
        this.desiList = desiList;
    }
}
