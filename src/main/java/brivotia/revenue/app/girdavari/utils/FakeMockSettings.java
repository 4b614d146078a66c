/*
 * Two separate checks for callers to combine: one reads the system mock-location setting, the
 * other scans every installed package except this app for a request of ACCESS_MOCK_LOCATION and
 * returns at the first match.
 */
package brivotia.revenue.app.girdavari.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.List;

/**
 * Mock-location checks: the developer setting and installed apps that ask for mock locations.
 */
public class FakeMockSettings {

    public static boolean isMockSettingsON(Context context) {
        String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        // An absent setting counts as off; any value other than "0" counts as on.
        return value != null && !value.equals("0");
    }

    public static boolean areThereMockPermissionApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo applicationInfo : packages) {
            // This app's own package is skipped.
            if (applicationInfo.packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS);
                String[] requestedPermissions = packageInfo.requestedPermissions;
                // A package that requests no permissions has a null array.
                if (requestedPermissions != null) {
                    for (String permission : requestedPermissions) {
                        if ("android.permission.ACCESS_MOCK_LOCATION".equals(permission)) {
                            return true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that vanished between listing and lookup is skipped and the scan goes
                // on.
                e.printStackTrace();
            }
        }
        return false;
    }
}
