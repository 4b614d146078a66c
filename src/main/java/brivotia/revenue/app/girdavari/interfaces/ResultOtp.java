/*
 * Callback taking the OTP response string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultOtp {
    public String resultOtp(String result);
}
