/*
 * Holds one record of a server reply as flat String fields that Gson fills from the JSON keys
 * named in each @SerializedName, plus a list under "PlotNo" and a nested ChaturSeemaResponse. The
 * same object can move between Android components as a Parcelable. writeToParcel flattens every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two sequences must always change together. Getters and setters pass raw
 * values in and out without checks or conversion. toString and compareTo both depend on
 * applicationnumb: the first builds display text from it and the second sorts by it.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Comparable lets lists of items be sorted with Collections.sort or kept in sorted collections,
 * and the order depends only on applicationnumb. Every field except plotNo and chaturSeema is a
 * String, even those that hold amounts, ages, areas, dates or IDs, so callers must parse them
 * before doing any arithmetic or date handling. A JSON key that is missing from the reply leaves
 * its field null.
 */
public class ResponseMessageItem implements Parcelable, Comparable<ResponseMessageItem> {

    /**
     * Gson binds each field to the exact JSON key in its annotation, case included, so the Java
     * name can differ from the key: "GardianName" lands in gardianName and "STATUS" in sTATUS.
     * Renaming the field is harmless, but editing the key string changes which JSON member is
     * read.
     */
    @SerializedName("country")
    private String country;

    @SerializedName("GardianName")
    private String gardianName;

    @SerializedName("AadhaarNumb")
    private String aadhaarNumb;

    @SerializedName("TypeOfPerson")
    private String typeOfPerson;

    @SerializedName("Address")
    private String address;

    @SerializedName("LoginID")
    private String loginID;

    @SerializedName("subject")
    private String subject;

    @SerializedName("distname")
    private String distname;

    /**
     * Kept as text. Gson stores a JSON number here as its digits, so 150 in the reply becomes
     * "150", and any total or comparison must parse it first.
     */
    @SerializedName("fee")
    private String fee;

    @SerializedName("Disha")
    private String disha;

    @SerializedName("IsNazul")
    private String isNazul;

    @SerializedName("ApplicantAddress")
    private String applicantAddress;

    /**
     * This is the only list-valued member. "PlotNo" must arrive as a JSON array of strings,
     * because a plain string there makes Gson fail the parse. It is filled separately from the
     * single "plotnumber" string, and each field reads only its own key.
     */
    @SerializedName("PlotNo")
    private List<String> plotNo;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("Dharakname")
    private String dharakname;

    @SerializedName("Remark")
    private String remark;

    @SerializedName("familyid")
    private String familyid;

    @SerializedName("FinYear")
    private String finYear;

    @SerializedName("pechanchin")
    private String pechanchin;

    @SerializedName("descriptionofplot")
    private String descriptionofplot;

    @SerializedName("STATUS")
    private String sTATUS;

    @SerializedName("khasranumber")
    private String khasranumber;

    @SerializedName("padadhikaripadnaam")
    private String padadhikaripadnaam;

    @SerializedName("revenue")
    private String revenue;

    @SerializedName("rakwa")
    private String rakwa;

    @SerializedName("Courtname")
    private String courtname;

    @SerializedName("IspurnaAnshik")
    private String ispurnaAnshik;

    @SerializedName("MobileNumb")
    private String mobileNumb;

    @SerializedName("usercode")
    private String usercode;

    /**
     * Identifiers such as villageID, halkaID and distID are held as text, so two IDs compare
     * character by character rather than as numbers.
     */
    @SerializedName("villageID")
    private String villageID;

    @SerializedName("villagename")
    private String villagename;

    @SerializedName("Dharak_fulladdress")
    private String dharakFulladdress;

    @SerializedName("pincode")
    private String pincode;

    /**
     * Stored exactly as received, with no date parsing. Checking for expiry or comparing with
     * insertDate or "DATE" needs the caller to parse the text in whatever format the server sends.
     */
    @SerializedName("dateofexpiry")
    private String dateofexpiry;

    @SerializedName("makaannumber")
    private String makaannumber;

    @SerializedName("plotnumber")
    private String plotnumber;

    @SerializedName("submtdby")
    private String submtdby;

    @SerializedName("IP")
    private String iP;

    @SerializedName("Dharak_gardianname")
    private String dharakGardianname;

    @SerializedName("freearea")
    private String freearea;

    @SerializedName("totalareaunit")
    private String totalareaunit;

    @SerializedName("DATE")
    private String dATE;

    @SerializedName("Area")
    private String area;

    @SerializedName("completeflag")
    private String completeflag;

    @SerializedName("halkaID")
    private String halkaID;

    @SerializedName("case_numb")
    private String caseNumb;

    @SerializedName("samgraid")
    private String samgraid;

    @SerializedName("name")
    private String name;

    @SerializedName("divisionID")
    private String divisionID;

    @SerializedName("Caste")
    private String caste;

    @SerializedName("SheetNo")
    private String sheetNo;

    @SerializedName("deptCode")
    private String deptCode;

    @SerializedName("dharanadhikarid")
    private String dharanadhikarid;

    @SerializedName("nagriyaname")
    private String nagriyaname;

    @SerializedName("Dharak_mblno")
    private String dharakMblno;

    @SerializedName("city")
    private String city;

    @SerializedName("InsertDate")
    private String insertDate;

    /**
     * This reads only "khasrano" and does not fall back to the "khasranumber" field above. The two
     * keys are bound independently, so either one can be null while the other holds a value.
     */
    @SerializedName("khasrano")
    private String khasrano;

    @SerializedName("blocknumber")
    private String blocknumber;

    @SerializedName("mohallanaam")
    private String mohallanaam;

    @SerializedName("Extra3")
    private String extra3;

    @SerializedName("totalarea")
    private String totalarea;

    @SerializedName("whichparty")
    private String whichparty;

    @SerializedName("Extra2")
    private String extra2;

    @SerializedName("Extra1")
    private String extra1;

    @SerializedName("Relation")
    private String relation;

    @SerializedName("ricircleID")
    private String ricircleID;

    @SerializedName("halkaname")
    private String halkaname;

    @SerializedName("avedakhissa")
    private String avedakhissa;

    @SerializedName("applicationnumb")
    private String applicationnumb;

    @SerializedName("email")
    private String email;

    /**
     * Age arrives as text like the other numeric-looking fields, so an empty string or non-digit
     * text would make a later Integer.parseInt throw.
     */
    @SerializedName("Age")
    private String age;

    /**
     * "MobileNo", "MobileNumb" and "Dharak_mblno" are three separate keys. Each fills only its own
     * field, so a screen that wants a phone number must choose which one to read.
     */
    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("subdivID")
    private String subdivID;

    @SerializedName("tehsilID")
    private String tehsilID;

    @SerializedName("bhumitype")
    private String bhumitype;

    @SerializedName("recieptnumb")
    private String recieptnumb;

    @SerializedName("distID")
    private String distID;

    @SerializedName("paripatra")
    private String paripatra;

    @SerializedName("case_type")
    private String caseType;

    @SerializedName("tehsilname")
    private String tehsilname;

    /**
     * Separate from "email". The keys differ, so only the member actually present in the reply
     * gets a value, and the other stays null.
     */
    @SerializedName("emailid")
    private String emailid;

    @SerializedName("dharanadhikartype")
    private String dharanadhikartype;

    @SerializedName("adhipatyatype")
    private String adhipatyatype;

    @SerializedName("fathername")
    private String fathername;

    @SerializedName("mohallename")
    private String mohallename;

    @SerializedName("houseno")
    private String houseno;

    @SerializedName("category")
    private String category;

    @SerializedName("sheetnumber")
    private String sheetnumber;

    @SerializedName("ApplicantAadhar")
    private String applicantAadhar;

    /**
     * This is distinct from "Remark": the keys differ in case and plural form, so each field
     * receives only its own JSON member and neither falls back to the other.
     */
    @SerializedName("remarks")
    private String remarks;

    @SerializedName("courtID")
    private String courtID;

    @SerializedName("BlockNo")
    private String blockNo;

    private String surveyDate;

    /**
     * It has no annotation, like surveyDate, so it takes its JSON key from the field name and
     * otherwise gets its value only through setSurveyStatus.
     */
    private String surveyStatus;

    /**
     * This is the nested object under "Chaturseema", built by Gson as a ChaturSeemaResponse and
     * parceled as a Parcelable. It stays null when the key is absent.
     */
    @SerializedName("Chaturseema")
    private ChaturSeemaResponse chaturSeema;

    // Reads fields in the same order writeToParcel writes them.
    protected ResponseMessageItem(Parcel in) {
        // A Parcel carries no field names, only a sequence of values, so this first read must take
        // the value that writeToParcel wrote first. Inserting, removing or reordering a read
        // without the matching write shifts every later field onto the wrong value, with no error
        // raised.
        country = in.readString();
        gardianName = in.readString();
        aadhaarNumb = in.readString();
        typeOfPerson = in.readString();
        address = in.readString();
        loginID = in.readString();
        subject = in.readString();
        distname = in.readString();
        fee = in.readString();
        disha = in.readString();
        isNazul = in.readString();
        applicantAddress = in.readString();
        // createStringArrayList pairs with writeStringList at the same position and rebuilds an
        // ArrayList from the stored count and strings. A null list was written as a negative
        // count, so it comes back as null rather than an empty list.
        plotNo = in.createStringArrayList();
        gender = in.readString();
        dharakname = in.readString();
        remark = in.readString();
        familyid = in.readString();
        finYear = in.readString();
        pechanchin = in.readString();
        descriptionofplot = in.readString();
        sTATUS = in.readString();
        khasranumber = in.readString();
        padadhikaripadnaam = in.readString();
        revenue = in.readString();
        rakwa = in.readString();
        courtname = in.readString();
        ispurnaAnshik = in.readString();
        mobileNumb = in.readString();
        usercode = in.readString();
        villageID = in.readString();
        villagename = in.readString();
        dharakFulladdress = in.readString();
        pincode = in.readString();
        dateofexpiry = in.readString();
        makaannumber = in.readString();
        plotnumber = in.readString();
        submtdby = in.readString();
        iP = in.readString();
        dharakGardianname = in.readString();
        freearea = in.readString();
        totalareaunit = in.readString();
        dATE = in.readString();
        area = in.readString();
        completeflag = in.readString();
        halkaID = in.readString();
        caseNumb = in.readString();
        samgraid = in.readString();
        name = in.readString();
        divisionID = in.readString();
        caste = in.readString();
        sheetNo = in.readString();
        deptCode = in.readString();
        dharanadhikarid = in.readString();
        nagriyaname = in.readString();
        dharakMblno = in.readString();
        city = in.readString();
        insertDate = in.readString();
        khasrano = in.readString();
        blocknumber = in.readString();
        mohallanaam = in.readString();
        extra3 = in.readString();
        totalarea = in.readString();
        whichparty = in.readString();
        extra2 = in.readString();
        extra1 = in.readString();
        relation = in.readString();
        ricircleID = in.readString();
        halkaname = in.readString();
        avedakhissa = in.readString();
        applicationnumb = in.readString();
        email = in.readString();
        age = in.readString();
        mobileNo = in.readString();
        subdivID = in.readString();
        tehsilID = in.readString();
        bhumitype = in.readString();
        recieptnumb = in.readString();
        distID = in.readString();
        paripatra = in.readString();
        caseType = in.readString();
        tehsilname = in.readString();
        emailid = in.readString();
        dharanadhikartype = in.readString();
        adhipatyatype = in.readString();
        fathername = in.readString();
        mohallename = in.readString();
        houseno = in.readString();
        category = in.readString();
        sheetnumber = in.readString();
        applicantAadhar = in.readString();
        remarks = in.readString();
        courtID = in.readString();
        blockNo = in.readString();
        // The two survey fields are read here even though they have no JSON annotation, so values
        // set through their setters survive the trip between components.
        surveyDate = in.readString();
        surveyStatus = in.readString();
        // readParcelable needs a loader that can find ChaturSeemaResponse, and passing that
        // class's own loader lets the app class be resolved. A null written by writeParcelable
        // reads back as null.
        chaturSeema = in.readParcelable(ChaturSeemaResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written in the order the Parcel constructor reads it. writeString accepts
        // null and records it, so the matching readString returns null rather than an empty
        // string.
        dest.writeString(country);
        dest.writeString(gardianName);
        dest.writeString(aadhaarNumb);
        dest.writeString(typeOfPerson);
        dest.writeString(address);
        dest.writeString(loginID);
        dest.writeString(subject);
        dest.writeString(distname);
        dest.writeString(fee);
        dest.writeString(disha);
        dest.writeString(isNazul);
        dest.writeString(applicantAddress);
        // Writes the list size and then each element, or a negative count when plotNo is null.
        // Only createStringArrayList at the same position reads this layout back correctly.
        dest.writeStringList(plotNo);
        dest.writeString(gender);
        dest.writeString(dharakname);
        dest.writeString(remark);
        dest.writeString(familyid);
        dest.writeString(finYear);
        dest.writeString(pechanchin);
        dest.writeString(descriptionofplot);
        dest.writeString(sTATUS);
        dest.writeString(khasranumber);
        dest.writeString(padadhikaripadnaam);
        dest.writeString(revenue);
        dest.writeString(rakwa);
        dest.writeString(courtname);
        dest.writeString(ispurnaAnshik);
        dest.writeString(mobileNumb);
        dest.writeString(usercode);
        dest.writeString(villageID);
        dest.writeString(villagename);
        dest.writeString(dharakFulladdress);
        dest.writeString(pincode);
        dest.writeString(dateofexpiry);
        dest.writeString(makaannumber);
        dest.writeString(plotnumber);
        dest.writeString(submtdby);
        dest.writeString(iP);
        dest.writeString(dharakGardianname);
        dest.writeString(freearea);
        dest.writeString(totalareaunit);
        dest.writeString(dATE);
        dest.writeString(area);
        dest.writeString(completeflag);
        dest.writeString(halkaID);
        dest.writeString(caseNumb);
        dest.writeString(samgraid);
        dest.writeString(name);
        dest.writeString(divisionID);
        dest.writeString(caste);
        dest.writeString(sheetNo);
        dest.writeString(deptCode);
        dest.writeString(dharanadhikarid);
        dest.writeString(nagriyaname);
        dest.writeString(dharakMblno);
        dest.writeString(city);
        dest.writeString(insertDate);
        dest.writeString(khasrano);
        dest.writeString(blocknumber);
        dest.writeString(mohallanaam);
        dest.writeString(extra3);
        dest.writeString(totalarea);
        dest.writeString(whichparty);
        dest.writeString(extra2);
        dest.writeString(extra1);
        dest.writeString(relation);
        dest.writeString(ricircleID);
        dest.writeString(halkaname);
        dest.writeString(avedakhissa);
        dest.writeString(applicationnumb);
        dest.writeString(email);
        dest.writeString(age);
        dest.writeString(mobileNo);
        dest.writeString(subdivID);
        dest.writeString(tehsilID);
        dest.writeString(bhumitype);
        dest.writeString(recieptnumb);
        dest.writeString(distID);
        dest.writeString(paripatra);
        dest.writeString(caseType);
        dest.writeString(tehsilname);
        dest.writeString(emailid);
        dest.writeString(dharanadhikartype);
        dest.writeString(adhipatyatype);
        dest.writeString(fathername);
        dest.writeString(mohallename);
        dest.writeString(houseno);
        dest.writeString(category);
        dest.writeString(sheetnumber);
        dest.writeString(applicantAadhar);
        dest.writeString(remarks);
        dest.writeString(courtID);
        dest.writeString(blockNo);
        // The two survey strings go last among the strings, just before chaturSeema, which matches
        // their reads at the end of the constructor.
        dest.writeString(surveyDate);
        dest.writeString(surveyStatus);
        // writeParcelable stores the class name ahead of the object's own data, and readParcelable
        // uses that name to recreate ChaturSeemaResponse. The flags are passed through unchanged.
        dest.writeParcelable(chaturSeema, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor. The Parcelable contract uses this
        // bitmask only to flag such special contents.
        return 0;
    }

    /**
     * Android looks up a public static CREATOR field on every Parcelable. The platform calls
     * createFromParcel to rebuild an item through the protected constructor, which is otherwise
     * unreachable from outside the package or subclasses.
     */
    public static final Creator<ResponseMessageItem> CREATOR = new Creator<ResponseMessageItem>() {
        @Override
        public ResponseMessageItem createFromParcel(Parcel in) {
            return new ResponseMessageItem(in);
        }

        @Override
        public ResponseMessageItem[] newArray(int size) {
            return new ResponseMessageItem[size];
        }
    };

    /**
     * Returns the stored nested object itself, so changes made to it show up in this item and in
     * what writeToParcel later writes.
     */
    public ChaturSeemaResponse getChaturSeema() {
        return chaturSeema;
    }

    /**
     * Stores the reference as given, including null. A null written to the parcel reads back as
     * null.
     */
    public void setChaturSeema(ChaturSeemaResponse chaturSeema) {
        this.chaturSeema = chaturSeema;
    }

    public String getSurveyDate() {
        return surveyDate;
    }

    /**
     * Takes any text, including null, with no format check. The value is parceled, but Gson only
     * fills it from a JSON key spelled "surveyDate".
     */
    public void setSurveyDate(String surveyDate) {
        this.surveyDate = surveyDate;
    }

    public String getSurveyStatus() {
        return surveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }

    /**
     * Every field starts null until it is set. Gson uses a no-argument constructor like this one
     * when it builds items from JSON, and callers can also use it to build an item by hand.
     */
    public ResponseMessageItem() {
    }

    /**
     * Each setter and getter pair below stores or returns one field directly, with no trimming,
     * null check or format check. A value set here is exactly what writeToParcel later writes and
     * what the getter returns.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setGardianName(String gardianName) {
        this.gardianName = gardianName;
    }

    public String getGardianName() {
        return gardianName;
    }

    public void setAadhaarNumb(String aadhaarNumb) {
        this.aadhaarNumb = aadhaarNumb;
    }

    public String getAadhaarNumb() {
        return aadhaarNumb;
    }

    public void setTypeOfPerson(String typeOfPerson) {
        this.typeOfPerson = typeOfPerson;
    }

    public String getTypeOfPerson() {
        return typeOfPerson;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setDistname(String distname) {
        this.distname = distname;
    }

    public String getDistname() {
        return distname;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFee() {
        return fee;
    }

    public void setDisha(String disha) {
        this.disha = disha;
    }

    public String getDisha() {
        return disha;
    }

    public void setIsNazul(String isNazul) {
        this.isNazul = isNazul;
    }

    /**
     * Returns the raw String from the "IsNazul" key despite the is prefix. Callers must compare
     * the text themselves, because no boolean conversion happens here.
     */
    public String isIsNazul() {
        return isNazul;
    }

    public void setApplicantAddress(String applicantAddress) {
        this.applicantAddress = applicantAddress;
    }

    public String getApplicantAddress() {
        return applicantAddress;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in this item and
     * in the next writeToParcel.
     */
    public void setPlotNo(List<String> plotNo) {
        this.plotNo = plotNo;
    }

    /**
     * Returns the stored list itself, which is null when "PlotNo" was missing, so adding or
     * removing elements through it changes this item.
     */
    public List<String> getPlotNo() {
        return plotNo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setDharakname(String dharakname) {
        this.dharakname = dharakname;
    }

    public String getDharakname() {
        return dharakname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public String getFamilyid() {
        return familyid;
    }

    public void setFinYear(String finYear) {
        this.finYear = finYear;
    }

    public String getFinYear() {
        return finYear;
    }

    public void setPechanchin(String pechanchin) {
        this.pechanchin = pechanchin;
    }

    public String getPechanchin() {
        return pechanchin;
    }

    public void setDescriptionofplot(String descriptionofplot) {
        this.descriptionofplot = descriptionofplot;
    }

    public String getDescriptionofplot() {
        return descriptionofplot;
    }

    /**
     * The accessor names come from the field sTATUS, giving setSTATUS and getSTATUS, while the
     * JSON key is "STATUS".
     */
    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setKhasranumber(String khasranumber) {
        this.khasranumber = khasranumber;
    }

    public String getKhasranumber() {
        return khasranumber;
    }

    public void setPadadhikaripadnaam(String padadhikaripadnaam) {
        this.padadhikaripadnaam = padadhikaripadnaam;
    }

    public String getPadadhikaripadnaam() {
        return padadhikaripadnaam;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRakwa(String rakwa) {
        this.rakwa = rakwa;
    }

    public String getRakwa() {
        return rakwa;
    }

    public void setCourtname(String courtname) {
        this.courtname = courtname;
    }

    public String getCourtname() {
        return courtname;
    }

    public void setIspurnaAnshik(String ispurnaAnshik) {
        this.ispurnaAnshik = ispurnaAnshik;
    }

    public String getIspurnaAnshik() {
        return ispurnaAnshik;
    }

    public void setMobileNumb(String mobileNumb) {
        this.mobileNumb = mobileNumb;
    }

    public String getMobileNumb() {
        return mobileNumb;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setVillageID(String villageID) {
        this.villageID = villageID;
    }

    public String getVillageID() {
        return villageID;
    }

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public String getVillagename() {
        return villagename;
    }

    public void setDharakFulladdress(String dharakFulladdress) {
        this.dharakFulladdress = dharakFulladdress;
    }

    public String getDharakFulladdress() {
        return dharakFulladdress;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPincode() {
        return pincode;
    }

    public void setDateofexpiry(String dateofexpiry) {
        this.dateofexpiry = dateofexpiry;
    }

    public String getDateofexpiry() {
        return dateofexpiry;
    }

    public void setMakaannumber(String makaannumber) {
        this.makaannumber = makaannumber;
    }

    public String getMakaannumber() {
        return makaannumber;
    }

    public void setPlotnumber(String plotnumber) {
        this.plotnumber = plotnumber;
    }

    public String getPlotnumber() {
        return plotnumber;
    }

    public void setSubmtdby(String submtdby) {
        this.submtdby = submtdby;
    }

    public String getSubmtdby() {
        return submtdby;
    }

    public void setIP(String iP) {
        this.iP = iP;
    }

    public String getIP() {
        return iP;
    }

    public void setDharakGardianname(String dharakGardianname) {
        this.dharakGardianname = dharakGardianname;
    }

    public String getDharakGardianname() {
        return dharakGardianname;
    }

    public void setFreearea(String freearea) {
        this.freearea = freearea;
    }

    public String getFreearea() {
        return freearea;
    }

    public void setTotalareaunit(String totalareaunit) {
        this.totalareaunit = totalareaunit;
    }

    public String getTotalareaunit() {
        return totalareaunit;
    }

    /**
     * Follows the same pattern as sTATUS: the field dATE is bound to the key "DATE", and the value
     * is stored as plain text with no date parsing.
     */
    public void setDATE(String dATE) {
        this.dATE = dATE;
    }

    public String getDATE() {
        return dATE;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setCompleteflag(String completeflag) {
        this.completeflag = completeflag;
    }

    public String getCompleteflag() {
        return completeflag;
    }

    public void setHalkaID(String halkaID) {
        this.halkaID = halkaID;
    }

    public String getHalkaID() {
        return halkaID;
    }

    public void setCaseNumb(String caseNumb) {
        this.caseNumb = caseNumb;
    }

    public String getCaseNumb() {
        return caseNumb;
    }

    public void setSamgraid(String samgraid) {
        this.samgraid = samgraid;
    }

    public String getSamgraid() {
        return samgraid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDivisionID(String divisionID) {
        this.divisionID = divisionID;
    }

    public String getDivisionID() {
        return divisionID;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getCaste() {
        return caste;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDharanadhikarid(String dharanadhikarid) {
        this.dharanadhikarid = dharanadhikarid;
    }

    public String getDharanadhikarid() {
        return dharanadhikarid;
    }

    public void setNagriyaname(String nagriyaname) {
        this.nagriyaname = nagriyaname;
    }

    public String getNagriyaname() {
        return nagriyaname;
    }

    public void setDharakMblno(String dharakMblno) {
        this.dharakMblno = dharakMblno;
    }

    public String getDharakMblno() {
        return dharakMblno;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setKhasrano(String khasrano) {
        this.khasrano = khasrano;
    }

    public String getKhasrano() {
        return khasrano;
    }

    public void setBlocknumber(String blocknumber) {
        this.blocknumber = blocknumber;
    }

    public String getBlocknumber() {
        return blocknumber;
    }

    public void setMohallanaam(String mohallanaam) {
        this.mohallanaam = mohallanaam;
    }

    public String getMohallanaam() {
        return mohallanaam;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setTotalarea(String totalarea) {
        this.totalarea = totalarea;
    }

    public String getTotalarea() {
        return totalarea;
    }

    public void setWhichparty(String whichparty) {
        this.whichparty = whichparty;
    }

    public String getWhichparty() {
        return whichparty;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelation() {
        return relation;
    }

    public void setRicircleID(String ricircleID) {
        this.ricircleID = ricircleID;
    }

    public String getRicircleID() {
        return ricircleID;
    }

    public void setHalkaname(String halkaname) {
        this.halkaname = halkaname;
    }

    public String getHalkaname() {
        return halkaname;
    }

    public void setAvedakhissa(String avedakhissa) {
        this.avedakhissa = avedakhissa;
    }

    public String getAvedakhissa() {
        return avedakhissa;
    }

    /**
     * applicationnumb drives both toString and compareTo. Setting it to null makes compareTo throw
     * a NullPointerException and puts the text "null" at the front of toString.
     */
    public void setApplicationnumb(String applicationnumb) {
        this.applicationnumb = applicationnumb;
    }

    public String getApplicationnumb() {
        return applicationnumb;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setSubdivID(String subdivID) {
        this.subdivID = subdivID;
    }

    public String getSubdivID() {
        return subdivID;
    }

    public void setTehsilID(String tehsilID) {
        this.tehsilID = tehsilID;
    }

    public String getTehsilID() {
        return tehsilID;
    }

    public void setBhumitype(String bhumitype) {
        this.bhumitype = bhumitype;
    }

    public String getBhumitype() {
        return bhumitype;
    }

    public void setRecieptnumb(String recieptnumb) {
        this.recieptnumb = recieptnumb;
    }

    public String getRecieptnumb() {
        return recieptnumb;
    }

    public void setDistID(String distID) {
        this.distID = distID;
    }

    public String getDistID() {
        return distID;
    }

    public void setParipatra(String paripatra) {
        this.paripatra = paripatra;
    }

    /**
     * Returns the raw "paripatra" text, not a boolean, even though it is named like a boolean
     * accessor. Empty, null and any other text pass through unchanged.
     */
    public String isParipatra() {
        return paripatra;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setTehsilname(String tehsilname) {
        this.tehsilname = tehsilname;
    }

    public String getTehsilname() {
        return tehsilname;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setDharanadhikartype(String dharanadhikartype) {
        this.dharanadhikartype = dharanadhikartype;
    }

    public String getDharanadhikartype() {
        return dharanadhikartype;
    }

    public void setAdhipatyatype(String adhipatyatype) {
        this.adhipatyatype = adhipatyatype;
    }

    public String getAdhipatyatype() {
        return adhipatyatype;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getFathername() {
        return fathername;
    }

    public void setMohallename(String mohallename) {
        this.mohallename = mohallename;
    }

    public String getMohallename() {
        return mohallename;
    }

    public void setHouseno(String houseno) {
        this.houseno = houseno;
    }

    public String getHouseno() {
        return houseno;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setSheetnumber(String sheetnumber) {
        this.sheetnumber = sheetnumber;
    }

    public String getSheetnumber() {
        return sheetnumber;
    }

    public void setApplicantAadhar(String applicantAadhar) {
        this.applicantAadhar = applicantAadhar;
    }

    public String getApplicantAadhar() {
        return applicantAadhar;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCourtID(String courtID) {
        this.courtID = courtID;
    }

    public String getCourtID() {
        return courtID;
    }

    /**
     * Separate from the "blocknumber" field, because "BlockNo" and "blocknumber" are independent
     * keys and each is filled only from its own member.
     */
    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getBlockNo() {
        return blockNo;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text "null". applicationnumb "A12",
        // name null and caseNumb "7" give "A12 - null - 7", and an item with all three unset
        // prints "null - null - null".
        return applicationnumb + " - " + name + " - " + caseNumb;
    }

    @Override
    public int compareTo(ResponseMessageItem o) {
        // Delegates to String.compareTo, which orders by UTF-16 code units rather than numeric
        // value: "10" sorts before "9" because '1' comes before '9'. A null applicationnumb on
        // this item throws a NullPointerException, and a null on o throws from String.compareTo.
        // Items with equal application numbers compare as 0, while equals, inherited from Object,
        // still compares identity, so a TreeSet keeps only one of them.
        return this.applicationnumb.compareTo(o.applicationnumb);
    }
}
