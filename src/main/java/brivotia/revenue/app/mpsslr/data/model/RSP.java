/*
 * Holds one khasra number and id pair as strings; toString lists both.
 */
package brivotia.revenue.app.mpsslr.data.model;

public class RSP {

    /**
     * Text, not numeric, so values such as fractional numbers keep their written form.
     */
    private String khasranum;

    private String khasraid;

    public String getKhasranum ()
    {
        return khasranum;
    }

    public void setKhasranum (String khasranum)
    {
        this.khasranum = khasranum;
    }

    public String getKhasraid ()
    {
        return khasraid;
    }

    public void setKhasraid (String khasraid)
    {
        this.khasraid = khasraid;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [khasranum = "+khasranum+", khasraid = "+khasraid+"]";
    }
}
