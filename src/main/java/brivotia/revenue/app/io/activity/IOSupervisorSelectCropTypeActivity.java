package brivotia.revenue.app.io.activity;

import android.content.Intent;
import android.view.MenuItem;

import brivotia.revenue.app.R;
import brivotia.revenue.app.supervisor.activity.SupervisorSelectCropTypeActivity;

/**
 * The inspecting officer's crop-type entry (single / mix / intercrop tabs): the supervisor's
 * screen, with the io home behind its home button.
 */
public class IOSupervisorSelectCropTypeActivity extends SupervisorSelectCropTypeActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, IOMisDashboardReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
