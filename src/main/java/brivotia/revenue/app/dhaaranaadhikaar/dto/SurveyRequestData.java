/*
 * Carries one InputString payload that Gson reads or writes under the JSON key "InputString"; the
 * payload stays null until the setter is called.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import com.google.gson.annotations.SerializedName;

public class SurveyRequestData{
    @SerializedName("InputString")
    private InputString inputString;

    public void setInputString(InputString inputString){
        this.inputString = inputString;
    }

    public InputString getInputString(){
        return inputString;
    }

    @Override
    public String toString(){
        // Concatenation calls the payload's own toString, or prints null when none has been set.
        return
                "SurveyRequestData{" +
                        "inputString = '" + inputString + '\'' +
                        "}";
    }
}
