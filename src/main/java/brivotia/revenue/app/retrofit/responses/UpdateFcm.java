package brivotia.revenue.app.retrofit.responses;


/**
 * Reply of updateToken (not read by the app).
 */
public class UpdateFcm {

}
