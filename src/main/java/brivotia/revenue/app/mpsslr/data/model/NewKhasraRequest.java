/*
 * Wraps one InputString object, printed through its own toString.
 */
package brivotia.revenue.app.mpsslr.data.model;

public class NewKhasraRequest {

    /**
     * The field shares its type's name, so the setter needs this to tell field from parameter.
     */
    private InputString InputString;

    public InputString getInputString ()
    {
        return InputString;
    }

    public void setInputString (InputString InputString)
    {
        this.InputString = InputString;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [InputString = "+InputString+"]";
    }
}
