package brivotia.revenue.app.girdavari.dto;

import java.io.Serializable;

/**
 * The registered user of this device (table tbl_user_registration): one row per login.
 */
public class RegistrationDto implements Serializable {

    private String username;
    private String usermobile;
    private String userimei1;
    private String userimei2;
    private String useractivationstatus;
    private String distcode;
    private String tehcode;
    private String patwarihalka;
    private String usertype;
    private String useremail;
    private byte[] userimage;
    private String officialEmail;
    private String officialMobile;
    private String uniqueEmpId;
    private String officeLevelId;
    private String officeLevelName;
    private String divisionCode;
    private String divisionName;
    private String subDivisionCode;
    private String subDivisionName;
    private String distName;
    private String tehName;
    private String riCode;
    private String riName;
    private String userTypeId;
    private String officeId;
    private String officeName;
    private String userId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getUserimei1() {
        return userimei1;
    }

    public void setUserimei1(String userimei1) {
        this.userimei1 = userimei1;
    }

    public String getUserimei2() {
        return userimei2;
    }

    public void setUserimei2(String userimei2) {
        this.userimei2 = userimei2;
    }

    public String getUseractivationstatus() {
        return useractivationstatus;
    }

    public void setUseractivationstatus(String useractivationstatus) {
        this.useractivationstatus = useractivationstatus;
    }

    public String getDistcode() {
        return distcode;
    }

    public void setDistcode(String distcode) {
        this.distcode = distcode;
    }

    public String getTehcode() {
        return tehcode;
    }

    public void setTehcode(String tehcode) {
        this.tehcode = tehcode;
    }

    public String getPatwarihalka() {
        return patwarihalka;
    }

    public void setPatwarihalka(String patwarihalka) {
        this.patwarihalka = patwarihalka;
    }

    /** The patwari's halka number (the crop damage uploads send it as HalkaNumber). */
    public String getHalkaNumber() {
        return patwarihalka;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public byte[] getUserimage() {
        return userimage;
    }

    public void setUserimage(byte[] userimage) {
        this.userimage = userimage;
    }

    public String getOfficialEmail() {
        return officialEmail;
    }

    public void setOfficialEmail(String officialEmail) {
        this.officialEmail = officialEmail;
    }

    public String getOfficialMobile() {
        return officialMobile;
    }

    public void setOfficialMobile(String officialMobile) {
        this.officialMobile = officialMobile;
    }

    public String getUniqueEmpId() {
        return uniqueEmpId;
    }

    public void setUniqueEmpId(String uniqueEmpId) {
        this.uniqueEmpId = uniqueEmpId;
    }

    public String getOfficeLevelId() {
        return officeLevelId;
    }

    public void setOfficeLevelId(String officeLevelId) {
        this.officeLevelId = officeLevelId;
    }

    public String getOfficeLevelName() {
        return officeLevelName;
    }

    public void setOfficeLevelName(String officeLevelName) {
        this.officeLevelName = officeLevelName;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getSubDivisionCode() {
        return subDivisionCode;
    }

    public void setSubDivisionCode(String subDivisionCode) {
        this.subDivisionCode = subDivisionCode;
    }

    public String getSubDivisionName() {
        return subDivisionName;
    }

    public void setSubDivisionName(String subDivisionName) {
        this.subDivisionName = subDivisionName;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getTehName() {
        return tehName;
    }

    public void setTehName(String tehName) {
        this.tehName = tehName;
    }

    public String getRiCode() {
        return riCode;
    }

    public void setRiCode(String riCode) {
        this.riCode = riCode;
    }

    public String getRiName() {
        return riName;
    }

    public void setRiName(String riName) {
        this.riName = riName;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The halka's name (AppOtpActivity keeps it at login; verdicts send it as HalkaNumber). */
    private String halkaName;

    public String getHalkaName() {
        return halkaName;
    }

    public void setHalkaName(String halkaName) {
        this.halkaName = halkaName;
    }
}
