/*
 * Callback handed the mobile number response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultGirdawriMobileNumber {
    public void resultGirdawriMobileNumber(String result);
}
