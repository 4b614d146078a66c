/*
 * Callback taking the resend-OTP response string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultResendOtp {
    public String resultResendOtp(String result);
}
