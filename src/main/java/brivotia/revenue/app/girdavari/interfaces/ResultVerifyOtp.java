/*
 * Callback taking the OTP verification response, returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultVerifyOtp {
    public String resultVerifyOtp(String result);
}
