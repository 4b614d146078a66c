package brivotia.revenue.app.nagriya.model;


/**
 * Reply of getNoyiyatMasterUrban (not read by the app).
 */
public class NoyiyatUrbanResponse {

}
