package brivotia.revenue.app.nagriya.model;


/**
 * Reply of getdepartmentUrban (not read by the app).
 */
public class DepartmentUrbanResponse {

}
