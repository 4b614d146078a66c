package brivotia.revenue.app.mpsslr.data.model;

/**
 * Body of getKhasraInfo: the parcel by village code and khasra number (and id when known).
 */
public class KhasraInfoRequest {

    private String querytype;
    private String dist_cd;
    private String vil_cd;
    private String khasra_no;
    private String khasra_id;

    public KhasraInfoRequest(String querytype, String dist_cd, String vil_cd, String khasra_no, String khasra_id) {
        this.querytype = querytype;
        this.dist_cd = dist_cd;
        this.vil_cd = vil_cd;
        this.khasra_no = khasra_no;
        this.khasra_id = khasra_id;
    }
}
