package brivotia.revenue.app.micensus.dto;

import java.io.Serializable;

/**
 * Missing class, written from its caller (activity/AddAnusuchi): one ward row of the urban
 * schedule, handed back in the "added_item" extra.
 */
public class AnusuchiDto implements Serializable {
    private String wardNo, talab, houj, jheel, jalashay, jalSarakshanYojna, other, total;

    public void setWardNo(String wardNo) { this.wardNo = wardNo; }
    public void setTalab(String talab) { this.talab = talab; }
    public void setHouj(String houj) { this.houj = houj; }
    public void setJheel(String jheel) { this.jheel = jheel; }
    public void setJalashay(String jalashay) { this.jalashay = jalashay; }
    public void setJalSarakshanYojna(String jalSarakshanYojna) { this.jalSarakshanYojna = jalSarakshanYojna; }
    public void setOther(String other) { this.other = other; }
    public void setTotal(String total) { this.total = total; }
}
