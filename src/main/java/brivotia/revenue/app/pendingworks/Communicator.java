/*
 * Callback contract with two setters taking ApplicationDetails and calls for stepping forward or
 * back.
 */
package brivotia.revenue.app.pendingworks;

import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public interface Communicator {

    void setApplicantDetail(ApplicationDetails data);

    void setChaturSimaDetail(ApplicationDetails data);

    void callNext();

    void callPrevious();

}
