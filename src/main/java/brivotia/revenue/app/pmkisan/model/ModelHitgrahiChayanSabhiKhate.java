/*
 * Immutable holder for five strings describing one entry; they are set once in the constructor and
 * read through getters.
 */
package brivotia.revenue.app.pmkisan.model;

public class ModelHitgrahiChayanSabhiKhate {
   private  String khasraNumber,ekycStithi,landUsage,area,survey;

    /**
     * Area and survey are stored as text exactly as passed, and nothing here parses them, so any
     * arithmetic on area must convert it first.
     */
    public ModelHitgrahiChayanSabhiKhate(String khasraNumber, String ekycStithi, String landUsage, String area,String survey) {
        this.khasraNumber = khasraNumber;
        this.ekycStithi = ekycStithi;
        this.landUsage = landUsage;
        this.area = area;
        this.survey = survey;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public String getEkycStithi() {
        return ekycStithi;
    }

    public String getLandUsage() {
        return landUsage;
    }

    public String getArea() {
        return area;
    }

    public String getSurvey() {
        return survey;
    }
}
