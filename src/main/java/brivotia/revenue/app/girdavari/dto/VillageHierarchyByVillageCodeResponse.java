package brivotia.revenue.app.girdavari.dto;


/**
 * Reply of Get_Village_Hierarchy_By_Village_LGD_Code (not read by the app).
 */
public class VillageHierarchyByVillageCodeResponse {

}
