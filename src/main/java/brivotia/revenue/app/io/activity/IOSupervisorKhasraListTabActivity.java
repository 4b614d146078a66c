package brivotia.revenue.app.io.activity;

import androidx.fragment.app.Fragment;

import brivotia.revenue.app.io.fragments.ApprovedCropFragment;
import brivotia.revenue.app.io.fragments.AssignedKhasraFragment;
import brivotia.revenue.app.io.fragments.DiscrepancyCropFragment;
import brivotia.revenue.app.io.fragments.NotAssignedKhasraFragment;
import brivotia.revenue.app.io.fragments.PendingCropFragment;
import brivotia.revenue.app.supervisor.activity.SupervisorKhasraListTabActivity;

/**
 * The inspecting officer's khasra tabs of one village: the same five lists as the supervisor's,
 * with the io fragments (which open the io detail screens) and the io home.
 */
public class IOSupervisorKhasraListTabActivity extends SupervisorKhasraListTabActivity {

    @Override
    protected Fragment page(int position) {
        switch (position) {
            case 0:
                return new NotAssignedKhasraFragment();
            case 1:
                return new AssignedKhasraFragment();
            case 2:
                return new PendingCropFragment();
            case 3:
                return new ApprovedCropFragment();
            default:
                return new DiscrepancyCropFragment();
        }
    }

    @Override
    protected Class<?> home() {
        return IOMisDashboardReportActivity.class;
    }
}
