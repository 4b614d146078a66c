package brivotia.revenue.app.nagarettar.model;


/**
 * Reply of getDataAbstractRural (not read by the app).
 */
public class RuralDataAbstractResponse {

}
