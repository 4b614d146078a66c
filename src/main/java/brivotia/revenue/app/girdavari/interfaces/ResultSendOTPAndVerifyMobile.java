/*
 * Callback taking the send-OTP-and-verify-mobile response, returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultSendOTPAndVerifyMobile {
    public String resultSendOTPAndVerifyMobile(String result);
}
