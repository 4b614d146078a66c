/*
 * Bean of five string query parameters: a device id field, village code, mobile number, district
 * code and query type. It is nested inside NewKhasraRequest, and toString prints all five values
 * in declaration order. Every field is null until its setter runs.
 */
package brivotia.revenue.app.mpsslr.data.model;

public class InputString {


    /**
     * The upper-case name is kept in the getter and setter as getIMEI1 and setIMEI1.
     */
    private String IMEI1;

    private String vil_cd;

    private String mobileno;

    private String dist_cd;

    /**
     * Free text with no fixed set of allowed values in this class.
     */
    private String querytype;

    public String getIMEI1 ()
    {
        return IMEI1;
    }

    public void setIMEI1 (String IMEI1)
    {
        this.IMEI1 = IMEI1;
    }

    public String getVil_cd ()
    {
        return vil_cd;
    }

    public void setVil_cd (String vil_cd)
    {
        this.vil_cd = vil_cd;
    }

    public String getMobileno ()
    {
        return mobileno;
    }

    public void setMobileno (String mobileno)
    {
        this.mobileno = mobileno;
    }

    public String getDist_cd ()
    {
        return dist_cd;
    }

    public void setDist_cd (String dist_cd)
    {
        this.dist_cd = dist_cd;
    }

    public String getQuerytype ()
    {
        return querytype;
    }

    public void setQuerytype (String querytype)
    {
        this.querytype = querytype;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [IMEI1 = "+IMEI1+", vil_cd = "+vil_cd+", mobileno = "+mobileno+", dist_cd = "+dist_cd+", querytype = "+querytype+"]";
    }
}
