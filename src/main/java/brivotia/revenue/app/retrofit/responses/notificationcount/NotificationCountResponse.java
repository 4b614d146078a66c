package brivotia.revenue.app.retrofit.responses.notificationcount;


/**
 * Reply of getNotificationCount (not read by the app).
 */
public class NotificationCountResponse {

}
