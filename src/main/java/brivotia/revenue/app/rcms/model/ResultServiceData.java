/*
 * Callback that receives a service's result as one raw string.
 */
package brivotia.revenue.app.rcms.model;

public interface ResultServiceData {

    void responseOfService(String result);
}
