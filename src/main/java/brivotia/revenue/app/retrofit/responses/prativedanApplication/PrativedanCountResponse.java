package brivotia.revenue.app.retrofit.responses.prativedanApplication;


/**
 * Reply of getPatwariPrativedanCount (not read by the app).
 */
public class PrativedanCountResponse {

}
