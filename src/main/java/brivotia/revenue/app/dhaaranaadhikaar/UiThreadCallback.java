/*
 * Declares one callback that receives an android.os.Message; nothing here fixes which thread calls
 * it.
 */
package brivotia.revenue.app.dhaaranaadhikaar;

import android.os.Message;

public interface UiThreadCallback {
    public void publishToUiThread(Message msg);
}
