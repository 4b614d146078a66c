/*
 * Callback with three outcomes: a result of any type, an ApplicationDetails update, or an error
 * message.
 */
package brivotia.revenue.app.girdavari.interfaces;

import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public interface ResultRequest {
    public void resultRequest(Object result);
    public void resultRequestUpdate(ApplicationDetails result);
    public void onError(String error);

}
