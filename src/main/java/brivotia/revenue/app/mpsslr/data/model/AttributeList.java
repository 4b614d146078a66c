/*
 * Plain bean of eighteen string fields describing one khasra: its geometry, its number, and id and
 * name pairs for village, tehsil, district, division, block, gp, pc and ac. Each field has an
 * unvalidated getter and setter, and toString lists every field except the geometry.
 */
package brivotia.revenue.app.mpsslr.data.model;

public class AttributeList {
    /**
     * Not included in toString, so logged output never shows the geometry text.
     */
    private String khasra_geom;

    /**
     * Stored as text, so leading zeros or non-numeric characters survive unchanged.
     */
    private String khasra_number;

    /**
     * Ids are strings here; comparing or sorting them numerically needs parsing first.
     */
    private String village_id;

    private String tehsil_id;

    /**
     * Each name field pairs with an id field of the same prefix, and the two are set independently
     * with no check that they agree.
     */
    private String district_nm;

    private String tehsil_nm;

    /**
     * Division id pairs with division_nm further down.
     */
    private String division_id;

    /**
     * The gp name pairs with gp_id; neither is checked against the other.
     */
    private String gp_nm;

    private String block_id;

    private String gp_id;

    private String block_nm;

    /**
     * The pc name pairs with pc_id; like every other field it stays null until set.
     */
    private String pc_nm;

    private String division_nm;

    /**
     * The ac name pairs with ac_id.
     */
    private String ac_nm;

    private String district_id;

    private String ac_id;

    private String village_nm;

    private String pc_id;

    /**
     * Returns whatever was last set, or null if nothing was.
     */
    public String getKhasra_geom ()
    {
        return khasra_geom;
    }

    /**
     * Stores the value as given, with no trimming or format check.
     */
    public void setKhasra_geom (String khasra_geom)
    {
        this.khasra_geom = khasra_geom;
    }

    public String getKhasra_number ()
    {
        return khasra_number;
    }

    public void setKhasra_number (String khasra_number)
    {
        this.khasra_number = khasra_number;
    }

    public String getVillage_id ()
    {
        return village_id;
    }

    public void setVillage_id (String village_id)
    {
        this.village_id = village_id;
    }

    public String getTehsil_id ()
    {
        return tehsil_id;
    }

    public void setTehsil_id (String tehsil_id)
    {
        this.tehsil_id = tehsil_id;
    }

    public String getDistrict_nm ()
    {
        return district_nm;
    }

    public void setDistrict_nm (String district_nm)
    {
        this.district_nm = district_nm;
    }

    public String getTehsil_nm ()
    {
        return tehsil_nm;
    }

    public void setTehsil_nm (String tehsil_nm)
    {
        this.tehsil_nm = tehsil_nm;
    }

    public String getDivision_id ()
    {
        return division_id;
    }

    public void setDivision_id (String division_id)
    {
        this.division_id = division_id;
    }

    public String getGp_nm ()
    {
        return gp_nm;
    }

    public void setGp_nm (String gp_nm)
    {
        this.gp_nm = gp_nm;
    }

    public String getBlock_id ()
    {
        return block_id;
    }

    public void setBlock_id (String block_id)
    {
        this.block_id = block_id;
    }

    public String getGp_id ()
    {
        return gp_id;
    }

    public void setGp_id (String gp_id)
    {
        this.gp_id = gp_id;
    }

    public String getBlock_nm ()
    {
        return block_nm;
    }

    public void setBlock_nm (String block_nm)
    {
        this.block_nm = block_nm;
    }

    public String getPc_nm ()
    {
        return pc_nm;
    }

    public void setPc_nm (String pc_nm)
    {
        this.pc_nm = pc_nm;
    }

    public String getDivision_nm ()
    {
        return division_nm;
    }

    public void setDivision_nm (String division_nm)
    {
        this.division_nm = division_nm;
    }

    public String getAc_nm ()
    {
        return ac_nm;
    }

    public void setAc_nm (String ac_nm)
    {
        this.ac_nm = ac_nm;
    }

    public String getDistrict_id ()
    {
        return district_id;
    }

    public void setDistrict_id (String district_id)
    {
        this.district_id = district_id;
    }

    public String getAc_id ()
    {
        return ac_id;
    }

    public void setAc_id (String ac_id)
    {
        this.ac_id = ac_id;
    }

    public String getVillage_nm ()
    {
        return village_nm;
    }

    public void setVillage_nm (String village_nm)
    {
        this.village_nm = village_nm;
    }

    public String getPc_id ()
    {
        return pc_id;
    }

    public void setPc_id (String pc_id)
    {
        this.pc_id = pc_id;
    }

    @Override
    public String toString()
    {
        // Labelled ClassPojo rather than the class name, and lists fields in a different order
        // from their declarations.
        return "ClassPojo [khasra_number = "+khasra_number+", village_id = "+village_id+", tehsil_id = "+tehsil_id+", district_nm = "+district_nm+", tehsil_nm = "+tehsil_nm+", division_id = "+division_id+", gp_nm = "+gp_nm+", block_id = "+block_id+", gp_id = "+gp_id+", block_nm = "+block_nm+", pc_nm = "+pc_nm+", division_nm = "+division_nm+", ac_nm = "+ac_nm+", district_id = "+district_id+", ac_id = "+ac_id+", village_nm = "+village_nm+", pc_id = "+pc_id+"]";
    }
}
