/*
 * Callback taking the claim status response string and returning a string.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultClaimStatus {
    public String resultClaimStatus(String result);
}
