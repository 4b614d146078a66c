/*
 * Holds one plot's data as plain mutable values: owner type, three land-use values, status, holder
 * names, plot, serial and khasra numbers, area, perimeter, village codes and names, plus name,
 * share and identifier values. Every value except id and isSelected is a String, so any numeric
 * meaning such as area, perimeter or count is left to callers to parse. No method validates or
 * converts input. Each getter returns what its setter, or a direct write to a non-private field,
 * last stored. isSelected, id and txt are extra state kept next to the plot data.
 */
package brivotia.revenue.app.nagriya.model;

public class PlotDataDto {
    private String owner_type;
    private String land_use_res;
    private String land_use_com;
    private String land_use_ind;
    private String status;
    private String land_holders_name;
    /**
     * Public like several fields below, so code can read or write clr_plot_no directly without the
     * setter; both paths touch the same value.
     */
    public String clr_plot_no;
    /**
     * soi_perimeter_mtr and soi_plot_area_ha are stored as text and never parsed here, so a blank
     * or non-numeric value passes on unchanged to whoever converts it.
     */
    private String soi_perimeter_mtr;
    private String soi_plot_serial_no;
    private String soi_plot_area_ha;
    /**
     * villageCode and village_id are separate fields; setting one leaves the other untouched.
     */
    private String villageCode;
    private String soi_village_name;
    private String plotCount;
    /**
     * soi_khasra_no and khasra_number are also independent, so callers must fill whichever one
     * their reader uses.
     */
    private String soi_khasra_no;
    public String khasra_number;
    /**
     * Package-private and false by default until setSelected is called.
     */
    boolean isSelected;
    public String propertyID;
    public String samagraID;
    public String name;
    public String share;
    public String is_active;
    public String village_id;
    /**
     * Starts at 0 on a new instance, since Java zeroes int fields.
     */
    int id;
    /**
     * Initialised to an empty string, so getTxt returns non-null on a fresh object until
     * setTxt(null) is called.
     */
    public String txt = "";

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This getter has the field's name; setSelected(boolean) writes that same field.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public String getLand_use_res() {
        return land_use_res;
    }

    public void setLand_use_res(String land_use_res) {
        this.land_use_res = land_use_res;
    }

    public String getLand_use_com() {
        return land_use_com;
    }

    public void setLand_use_com(String land_use_com) {
        this.land_use_com = land_use_com;
    }

    public String getLand_use_ind() {
        return land_use_ind;
    }

    public void setLand_use_ind(String land_use_ind) {
        this.land_use_ind = land_use_ind;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLand_holders_name() {
        return land_holders_name;
    }

    public void setLand_holders_name(String land_holders_name) {
        this.land_holders_name = land_holders_name;
    }

    public String getClr_plot_no() {
        return clr_plot_no;
    }

    public void setClr_plot_no(String clr_plot_no) {
        this.clr_plot_no = clr_plot_no;
    }

    public String getSoi_perimeter_mtr() {
        return soi_perimeter_mtr;
    }

    public void setSoi_perimeter_mtr(String soi_perimeter_mtr) {
        this.soi_perimeter_mtr = soi_perimeter_mtr;
    }

    public String getSoi_plot_serial_no() {
        return soi_plot_serial_no;
    }

    public void setSoi_plot_serial_no(String soi_plot_serial_no) {
        this.soi_plot_serial_no = soi_plot_serial_no;
    }

    public String getSoi_plot_area_ha() {
        return soi_plot_area_ha;
    }

    public void setSoi_plot_area_ha(String soi_plot_area_ha) {
        this.soi_plot_area_ha = soi_plot_area_ha;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getSoi_village_name() {
        return soi_village_name;
    }

    public void setSoi_village_name(String soi_village_name) {
        this.soi_village_name = soi_village_name;
    }

    public String getPlotCount() {
        return plotCount;
    }

    public void setPlotCount(String plotCount) {
        this.plotCount = plotCount;
    }

    public String getSoi_khasra_no() {
        return soi_khasra_no;
    }

    public void setSoi_khasra_no(String soi_khasra_no) {
        this.soi_khasra_no = soi_khasra_no;
    }

    public String getKhasra_number() {
        return khasra_number;
    }

    public void setKhasra_number(String khasra_number) {
        this.khasra_number = khasra_number;
    }

    public String getPropertyID() {
        return propertyID;
    }

    public void setPropertyID(String propertyID) {
        this.propertyID = propertyID;
    }

    public String getSamagraID() {
        return samagraID;
    }

    public void setSamagraID(String samagraID) {
        this.samagraID = samagraID;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }
}
