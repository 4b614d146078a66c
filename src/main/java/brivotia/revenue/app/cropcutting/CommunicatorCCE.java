/*
 * Declares one callback by which an implementer saves the CCE survey.
 */
package brivotia.revenue.app.cropcutting;

public interface CommunicatorCCE {
    void saveCCE_Survey();
}
