/*
 * Holds one applicant's record: identity, contact, bank and land area values. Every field is
 * private with only a getter, and there are no setters or constructor arguments, so values can
 * only be set by writing the fields directly, as reflection-based JSON mappers do.
 */
package brivotia.revenue.app.zayad;

public class ResponseItem {

    private int applicantID;
    private String mobileNo;
    private String pMKisanID;
    private String bankAccountNo;
    /**
     * Object-typed fields such as this accept any value, so a reader must check the runtime type
     * before casting.
     */
    private Object basraNumber;
    private Object gender;
    /**
     * Primitive doubles read as 0.0 when never set, so a zero area cannot be told apart from an
     * absent one.
     */
    private double totalKhasraArea;
    private double area;
    private String famerNameHi;
    private Object khasraNumbers;
    private String bankIFSCCode;
    private String uniqueReferenceNo;
    private Object fatherName;
    private String famerNameEn;
    private Object share;

    public int getApplicantID() {
        return applicantID;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPMKisanID() {
        return pMKisanID;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public Object getBasraNumber() {
        return basraNumber;
    }

    public Object getGender() {
        return gender;
    }

    public double getTotalKhasraArea() {
        return totalKhasraArea;
    }

    public double getArea() {
        return area;
    }

    public String getFamerNameHi() {
        return famerNameHi;
    }

    public Object getKhasraNumbers() {
        return khasraNumbers;
    }

    public String getBankIFSCCode() {
        return bankIFSCCode;
    }

    public String getUniqueReferenceNo() {
        return uniqueReferenceNo;
    }

    public Object getFatherName() {
        return fatherName;
    }

    public String getFamerNameEn() {
        return famerNameEn;
    }

    public Object getShare() {
        return share;
    }
}
