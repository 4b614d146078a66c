/*
 * Carries one survey entry as thirteen text fields with plain getters and setters. Every field
 * starts as "", so a getter returns an empty string rather than null until a setter stores null.
 * The class has no annotations and does not implement Serializable.
 */
package brivotia.revenue.app.pendingworks.dto;

public class VanGramSurveyDto {

    /**
     * The "" initializer means an unset field reads as empty; passing null to its setter replaces
     * that default.
     */
    String khasraid="";
    /**
     * TYPE_OF_PATTEDAR and TYPE_OF_PATTEDAAR on the later line are two separate fields with
     * separate accessors; setting one does not change the other.
     */
    String TYPE_OF_PATTEDAR="";
    String IS_LAND_ASSIGN_FOR_PATTA="";
    String NAME_OF_PATTEDAAR="";
    String FATHER_NAME="";
    String ADDRESS="";
    String TYPE_OF_PATTEDAAR="";
    String AWATING_FOR_RENEWAL="";
    String COMMUNITY_USE="";
    String TYPE_OF_LAND="";
    /**
     * The accessor names copy this spelling, so renaming the field changes the method names that
     * callers use.
     */
    String ORDER_NUMNER="";
    String SERIEL_NUMBER="";
    /**
     * Kept as free text; no date format is checked or enforced.
     */
    String PATTA_ASSIGN_DATE="";

    public String getKhasraid() {
        return khasraid;
    }

    public void setKhasraid(String khasraid) {
        this.khasraid = khasraid;
    }

    public String getTYPE_OF_PATTEDAR() {
        return TYPE_OF_PATTEDAR;
    }

    /**
     * Writes only TYPE_OF_PATTEDAR; getTYPE_OF_PATTEDAAR still returns its own field.
     */
    public void setTYPE_OF_PATTEDAR(String TYPE_OF_PATTEDAR) {
        this.TYPE_OF_PATTEDAR = TYPE_OF_PATTEDAR;
    }

    public String getIS_LAND_ASSIGN_FOR_PATTA() {
        return IS_LAND_ASSIGN_FOR_PATTA;
    }

    public void setIS_LAND_ASSIGN_FOR_PATTA(String IS_LAND_ASSIGN_FOR_PATTA) {
        this.IS_LAND_ASSIGN_FOR_PATTA = IS_LAND_ASSIGN_FOR_PATTA;
    }

    public String getNAME_OF_PATTEDAAR() {
        return NAME_OF_PATTEDAAR;
    }

    public void setNAME_OF_PATTEDAAR(String NAME_OF_PATTEDAAR) {
        this.NAME_OF_PATTEDAAR = NAME_OF_PATTEDAAR;
    }

    public String getFATHER_NAME() {
        return FATHER_NAME;
    }

    public void setFATHER_NAME(String FATHER_NAME) {
        this.FATHER_NAME = FATHER_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getTYPE_OF_PATTEDAAR() {
        return TYPE_OF_PATTEDAAR;
    }

    public void setTYPE_OF_PATTEDAAR(String TYPE_OF_PATTEDAAR) {
        this.TYPE_OF_PATTEDAAR = TYPE_OF_PATTEDAAR;
    }

    public String getAWATING_FOR_RENEWAL() {
        return AWATING_FOR_RENEWAL;
    }

    public void setAWATING_FOR_RENEWAL(String AWATING_FOR_RENEWAL) {
        this.AWATING_FOR_RENEWAL = AWATING_FOR_RENEWAL;
    }

    public String getCOMMUNITY_USE() {
        return COMMUNITY_USE;
    }

    public void setCOMMUNITY_USE(String COMMUNITY_USE) {
        this.COMMUNITY_USE = COMMUNITY_USE;
    }

    public String getTYPE_OF_LAND() {
        return TYPE_OF_LAND;
    }

    public void setTYPE_OF_LAND(String TYPE_OF_LAND) {
        this.TYPE_OF_LAND = TYPE_OF_LAND;
    }

    public String getORDER_NUMNER() {
        return ORDER_NUMNER;
    }

    public void setORDER_NUMNER(String ORDER_NUMNER) {
        this.ORDER_NUMNER = ORDER_NUMNER;
    }

    public String getSERIEL_NUMBER() {
        return SERIEL_NUMBER;
    }

    public void setSERIEL_NUMBER(String SERIEL_NUMBER) {
        this.SERIEL_NUMBER = SERIEL_NUMBER;
    }

    public String getPATTA_ASSIGN_DATE() {
        return PATTA_ASSIGN_DATE;
    }

    /**
     * Any string is accepted, including one that is not a date.
     */
    public void setPATTA_ASSIGN_DATE(String PATTA_ASSIGN_DATE) {
        this.PATTA_ASSIGN_DATE = PATTA_ASSIGN_DATE;
    }
}
