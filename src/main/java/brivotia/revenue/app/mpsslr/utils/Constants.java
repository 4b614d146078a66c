/*
 * Holds a WMS endpoint and the layer names for the district, tehsil, village, police-station and
 * khasra boundary overlays, plus the REQUEST_LOCATION request code.
 */
package brivotia.revenue.app.mpsslr.utils;

public class Constants {
    public static final String GEOSERVER_WMS_URL = "https://geoportal.mp.gov.in/geoserver/adminbdy/wms";
    public static final String TEHSIL_BOUNDARY_LAYER = "adminbdy:mptehsil";
    public static final String DISTRICT_BOUNDARY_LAYER = "adminbdy:mpdistrict";
    public static final String VILLAGE_BOUNDARY_LAYER = "adminbdy:mpvillage";
    public static final String POLICE_BOUNDARY_LAYER = "adminbdy:policestationboundary";
    public static final String KHASRA_BOUNDARY_LAYER = "adminbdy:mpkhasra";
    public static final int REQUEST_LOCATION = 102;
}
