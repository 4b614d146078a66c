package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import java.io.Serializable;

/**
 * A death-case (fout) row of a report reply (not read by the app).
 */
public class PrativedanFoutDetails implements Serializable {

}
