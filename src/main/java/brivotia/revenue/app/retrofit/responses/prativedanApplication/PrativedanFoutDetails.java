package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import java.io.Serializable;

/**
 * One entry of the "lstFautSeller" list of a prativedan; no caller reads its fields.
 */
public class PrativedanFoutDetails implements Serializable {
}
