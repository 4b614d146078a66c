package brivotia.revenue.app.girdavari.main;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM slots of the phone: whether it has two, and the device id (IMEI) of each slot. Ids the
 * system does not give out (no permission, newer Android) read as "".
 */
public class TelephonyInfo {

    private static TelephonyInfo telephonyInfo;
    private String imsiSIM1 = "";
    private String imsiSIM2 = "";
    private boolean dualSIM;

    private TelephonyInfo() {
    }

    public static TelephonyInfo getInstance(Context context) {
        if (telephonyInfo == null) {
            telephonyInfo = new TelephonyInfo();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                telephonyInfo.dualSIM = tm.getPhoneCount() > 1;
                telephonyInfo.imsiSIM1 = deviceId(tm, 0);
                telephonyInfo.imsiSIM2 = telephonyInfo.dualSIM ? deviceId(tm, 1) : "";
            }
        }
        return telephonyInfo;
    }

    private static String deviceId(TelephonyManager tm, int slot) {
        try {
            String id = tm.getImei(slot);
            return id == null ? "" : id;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    public String getImsiSIM1() {
        return imsiSIM1;
    }

    public String getImsiSIM2() {
        return imsiSIM2;
    }

    public boolean isDualSIM() {
        return dualSIM;
    }
}
