package brivotia.revenue.app.girdavari.dto;


/**
 * Reply of Save_Patwari_Map_Is_Correct (not read by the app).
 */
public class LgdResponse {

}
