/*
 * Holds one mobile purchase claim as plain fields, each with a getter and setter. Every value is a
 * String except the invoice image, which is raw bytes. Cost, purchase date and IMEI values are
 * neither parsed nor checked here. The image can be set directly as bytes or from Base64 text
 * through setMobile_invoice_img_base; both setters write the same field, so the last call wins.
 */
package brivotia.revenue.app.girdavari.dto;

/**
 * An employee's mobile purchase claim, as kept in mobile_purchase_detail.
 */
public class MobilePurchaseDto {

    private String usertype;
    private String emp_code;
    private String emp_name;
    private String emp_aadhar;
    private String emp_mobileno;
    /**
     * Two IMEI slots; a device with one number leaves the other null unless a caller sets it.
     */
    private String imeino1;
    private String imeino2;
    private String emp_mailid;
    /**
     * Kept as text, so a value such as "12,500" is stored unchanged and any arithmetic needs the
     * caller to parse it first.
     */
    private String mobile_cost;
    /**
     * No date format is enforced; the string is stored and returned exactly as given.
     */
    private String mobile_purchase_date;
    private String mobile_bill_no;
    private String mobile_seller_name;
    private String manufacturer;
    private String model;
    private String os_version;
    private String screen;
    private String camera;
    private String ram;
    private String current_status;
    private String transaction_id;
    /**
     * The getter returns this array itself, not a copy, so changes to the returned bytes change
     * the stored image.
     */
    private byte[] mobile_invoice_img;

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getEmp_aadhar() {
        return emp_aadhar;
    }

    public void setEmp_aadhar(String emp_aadhar) {
        this.emp_aadhar = emp_aadhar;
    }

    public String getEmp_mobileno() {
        return emp_mobileno;
    }

    public void setEmp_mobileno(String emp_mobileno) {
        this.emp_mobileno = emp_mobileno;
    }

    public String getImeino1() {
        return imeino1;
    }

    public void setImeino1(String imeino1) {
        this.imeino1 = imeino1;
    }

    public String getImeino2() {
        return imeino2;
    }

    public void setImeino2(String imeino2) {
        this.imeino2 = imeino2;
    }

    public String getEmp_mailid() {
        return emp_mailid;
    }

    public void setEmp_mailid(String emp_mailid) {
        this.emp_mailid = emp_mailid;
    }

    public String getMobile_cost() {
        return mobile_cost;
    }

    public void setMobile_cost(String mobile_cost) {
        this.mobile_cost = mobile_cost;
    }

    public String getMobile_purchase_date() {
        return mobile_purchase_date;
    }

    public void setMobile_purchase_date(String mobile_purchase_date) {
        this.mobile_purchase_date = mobile_purchase_date;
    }

    public String getMobile_bill_no() {
        return mobile_bill_no;
    }

    public void setMobile_bill_no(String mobile_bill_no) {
        this.mobile_bill_no = mobile_bill_no;
    }

    public String getMobile_seller_name() {
        return mobile_seller_name;
    }

    public void setMobile_seller_name(String mobile_seller_name) {
        this.mobile_seller_name = mobile_seller_name;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public byte[] getMobile_invoice_img() {
        return mobile_invoice_img;
    }

    public void setMobile_invoice_img(byte[] mobile_invoice_img) {
        // The caller's array is stored by reference; later edits by the caller show up here.
        this.mobile_invoice_img = mobile_invoice_img;
    }

    /** The invoice image as the server sends it (Base64 text); kept as the row's image bytes. */
    public void setMobile_invoice_img_base(String base64) {
        // Null, an empty string and the literal text "null" all clear the image to null. Anything
        // else goes through Base64.decode with DEFAULT flags, where every four Base64 characters
        // give three bytes. Malformed input makes decode throw IllegalArgumentException out of
        // this setter, leaving the old image in place.
        this.mobile_invoice_img = base64 == null || base64.isEmpty() || "null".equals(base64) ? null : android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
    }
}
