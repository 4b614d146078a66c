/*
 * Callback handed the notification detail response string, returning nothing.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface ResultNotificationDetail {
    public void resultNotificationDetail(String result);
}
