/*
 * Holds one picking entry of a survey, with its stage, picking date, green weight, dry weight,
 * moisture percentage and dry-weight date, all kept as text. CceSurveyData keeps these entries in
 * its picking list. The constructor links each entry to a survey through cceSurveyId, while
 * surveyId is filled only by its setter.
 */
package brivotia.revenue.app.cropcutting.models;

public class MultiplePickingData {

    /**
     * Two survey identifiers sit side by side: surveyId is set only by setSurveyId, while
     * cceSurveyId comes from the constructor's form_id.
     */
    String surveyId;
    String pickingId;
    String stage;
    String datePicking;
    String greenWeight;
    String dryWeight;
    String moisturePercentage;
    String dateOfDryWeight;
    String cceSurveyId;

    /**
     * Leaves every field null; values are then supplied through the setters.
     */
    public MultiplePickingData() {
    }

    /**
     * The id argument becomes pickingId and form_id becomes cceSurveyId, and the other arguments
     * map to fields by name. Values are stored without parsing, so weights and moisture keep
     * whatever text the caller passed.
     */
    public MultiplePickingData  ( String id, String stage, String date_picking, String green_weight,
                                  String dry_weight, String moisture_percentage, String date_of_dry_weight,
                                  String form_id) {
        this. pickingId=id;
        this. stage=stage;
        this. datePicking=date_picking;
        this. greenWeight=green_weight;
        this. dryWeight=dry_weight;
        this. moisturePercentage=moisture_percentage;
        this. dateOfDryWeight=date_of_dry_weight;
        this. cceSurveyId= form_id;


    }

    public String getPickingId() {
        return pickingId;
    }

    public void setPickingId(String pickingId) {
        this.pickingId = pickingId;
    }

    /**
     * Returns null on a constructor-built entry until setSurveyId is called.
     */
    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getDatePicking() {
        return datePicking;
    }

    public void setDatePicking(String datePicking) {
        this.datePicking = datePicking;
    }

    public String getGreenWeight() {
        return greenWeight;
    }

    public void setGreenWeight(String greenWeight) {
        this.greenWeight = greenWeight;
    }

    public String getDryWeight() {
        return dryWeight;
    }

    public void setDryWeight(String dryWeight) {
        this.dryWeight = dryWeight;
    }

    public String getMoisturePercentage() {
        return moisturePercentage;
    }

    public void setMoisturePercentage(String moisturePercentage) {
        this.moisturePercentage = moisturePercentage;
    }

    public String getDateOfDryWeight() {
        return dateOfDryWeight;
    }

    public void setDateOfDryWeight(String dateOfDryWeight) {
        this.dateOfDryWeight = dateOfDryWeight;
    }

    /**
     * Returns the form_id value given to the constructor, or the last value passed to
     * setCceSurveyId.
     */
    public String getCceSurveyId() {
        return cceSurveyId;
    }

    public void setCceSurveyId(String cceSurveyId) {
        this.cceSurveyId = cceSurveyId;
    }
}
