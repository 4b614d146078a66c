/*
 * Callback taking the save-crop OTP response, returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultSaveCropOtp {
    public String resultSaveCropOtp(String result);
}
