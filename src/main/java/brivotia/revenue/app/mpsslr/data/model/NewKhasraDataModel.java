package brivotia.revenue.app.mpsslr.data.model;

/**
 * Reply of Get_KhasraNumber_By_BhuCode: the khasra numbers and ids of a village.
 */
public class NewKhasraDataModel {

    private RSP[] Response;

    public RSP[] getResponse() {
        return Response;
    }
}
