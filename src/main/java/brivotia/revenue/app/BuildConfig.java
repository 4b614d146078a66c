package brivotia.revenue.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "brivotia.revenue.app";
  public static final String BUILD_TYPE = "release";
  public static final String MPSSLR_BASE_URL = "http://gis.example/adminunitservice/RestServiceImpl.svc/";
  public static final String SAARA_BASE_URL = "https://portal.example/";
  public static final int VERSION_CODE = 182;
  public static final String VERSION_NAME = "3.9.4";
}
