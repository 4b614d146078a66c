/*
 * Pairs one VillageAnusuchiRequest with its own list of MinorirrigationcountwaterbodieslistItem
 * entries. Nothing here links that list to the request's list of the same type, so each is set
 * separately.
 */
package brivotia.revenue.app.micensus.dto;

import java.util.List;

public class VillageWithMinorIrrigationCountOfWaterBodyItem {

    public VillageAnusuchiRequest getVillageAnusuchiRequest() {
        return villageAnusuchiRequest;
    }

    public void setVillageAnusuchiRequest(VillageAnusuchiRequest villageAnusuchiRequest) {
        this.villageAnusuchiRequest = villageAnusuchiRequest;
    }

    /**
     * Public, so it can be set without the setter; Gson keys it by its field name.
     */
    public VillageAnusuchiRequest villageAnusuchiRequest;

    private List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist;

    public void setMinorirrigationcountwaterbodieslist(List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist){
        this.minorirrigationcountwaterbodieslist = minorirrigationcountwaterbodieslist;
    }

    public List<MinorirrigationcountwaterbodieslistItem> getMinorirrigationcountwaterbodieslist(){
        return minorirrigationcountwaterbodieslist;
    }

}
