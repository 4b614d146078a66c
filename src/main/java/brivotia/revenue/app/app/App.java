/*
 * When the process starts, this hashes a key's hash joined with the current time. It always logs
 * the timestamp but logs the hash only when DEBUG is true.
 */
package brivotia.revenue.app.app;

import android.app.Application;
import android.util.Log;

import brivotia.revenue.app.BuildConfig;
import brivotia.revenue.app.girdavari.utils.Utility;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();


        long cTimestamp=System.currentTimeMillis();
        // MD5 of (MD5 of the key) followed by the timestamp
        String md5Timestamp=Utility.getMD5EncryptedString(Utility.getMD5EncryptedString("YOUR_SECRET_KEY")+cTimestamp);
        Log.e("cTimestamp",cTimestamp+"");
        // BuildConfig sets DEBUG to false, so this build computes the hash but never logs it.
        if (BuildConfig.DEBUG) {
            Log.e("cTimestamp",md5Timestamp+"");
        }
    }

}
