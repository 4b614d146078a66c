package brivotia.revenue.app.dashboard.dto;


/**
 * The login record of a user-info reply (not read by the app).
 */
public class GetLogin {

}
