/*
 * Shows one village's residential patta (lease) applications on a tabbed ViewPager. The village
 * comes from the VillageDto in the "dataObj" extra, and it is passed on to the list fragments and
 * to every screen launched from here. Fragments call back into this activity through its public
 * methods and the ResultRequest callbacks. Results from launched screens are routed by request
 * code to refresh the matching fragment. Before an upload, the court choice is read from shared
 * preferences under "RcmsCourtData". The fragment fields are assigned in setupViewPager during
 * onCreate, and both onActivityResult and resultRequestUpdate rely on them.
 */
package brivotia.revenue.app.pendingworks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.dashboard.RcmsCourtListActivity;
import brivotia.revenue.app.dashboard.dto.CourtData;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultRequest;
import brivotia.revenue.app.pendingworks.adapter.PattaApplicationListAdapter;
import brivotia.revenue.app.pendingworks.dto.PattaInfoDto;
import brivotia.revenue.app.pendingworks.frag.FragAwasiyPattaList;
import brivotia.revenue.app.pendingworks.frag.FragPattaAavedanSatyapanList;
import brivotia.revenue.app.pendingworks.frag.FragPattaSatyapanGroupList;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class PattaApplicationListActivity extends AppCompatActivity implements ResultRequest {

    /**
     * Request code for launching the court list from the upload flow; onActivityResult does not
     * handle it.
     */
    public static final int COURT_LIST_RESULT = 2344;
    /**
     * Shared by the add and the edit launches of PattaApplicationActivity, so an OK result from
     * either refreshes the residential list.
     */
    private static final int PATTA_UPDATE_CODE = 111;
    private static final int VALIDATE_APPLICATION_CODE = 343;
    private RecyclerView rv_graam_list;
    private PattaApplicationListAdapter pattaApplicationListAdapter;
    private ArrayList<VillageDto> pattaApplicationList = new ArrayList<>();
    /**
     * Read once from the intent and forwarded to the group-list fragment and to every activity
     * this screen starts.
     */
    private VillageDto villageDtoObj;
    private SharedPreferences sp;
    private FragAwasiyPattaList fragmentAwasiyPattaList;
    private FragPattaAavedanSatyapanList fragmentPattaSatyapanList;
    private FragPattaSatyapanGroupList fragPattaSatyapanGroupList;
    private FloatingActionButton fab_add_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        sp = Prefs.with(PattaApplicationListActivity.this).getSharedPreferences();

        // Must be set before initViews, which reads the village name for the toolbar title.
        villageDtoObj = (VillageDto) getIntent().getSerializableExtra("dataObj");
        initViews();
        // The up arrow is handled by onSupportNavigateUp, which finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("आवासीय पट्टा"));
        tabLayout.addTab(tabLayout.newTab().setText("आवेदन सत्यापन"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // setupWithViewPager watches for the adapter, so once setupViewPager sets it the tabs are
        // rebuilt from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        setupViewPager(viewPager);

        // add listener
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * With no stored court, it offers to open the court list instead of uploading. Otherwise it
     * decodes the stored court, stamps its ID onto the given application and asks for
     * confirmation, showing the court name.
     */
    public void uploadPattaApplicationList(final ApplicationDetails applicationDetails) {
        // An absent key yields the empty default, so a missing key and a saved empty string are
        // treated alike.
        if (sp.getString("RcmsCourtData", "").isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(getResources().getDrawable(R.drawable.help));
            builder.setTitle(getString(R.string.information));
            builder.setMessage("आपने अपना कोर्ट आईडी सेलेक्ट नहीं किया है कृपया पहले अपना कोर्ट आईडी सेलेक्ट करे !");
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    startActivityForResult(new Intent(PattaApplicationListActivity.this, RcmsCourtListActivity.class), COURT_LIST_RESULT
                    );
                    finish();

                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        } else {

            // The stored value is JSON written as a CourtData, and the TypeToken supplies its type
            // to Gson.
            final CourtData courtData = new Gson().fromJson(sp.getString("RcmsCourtData", ""), new TypeToken<CourtData>() {
            }.getType());
            // This mutates the caller's object in place, so whoever passed it now holds the court
            // ID.
            applicationDetails.setRcmsCourtId(courtData.getCourtID());

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(getResources().getDrawable(R.drawable.help));
            builder.setTitle(getString(R.string.information));
            builder.setMessage(getString(R.string.do_you_want_to_send_application_information_to_server) + "\n" + "आपका कोर्ट : " + courtData.getCourtname() + " \n");

            builder.setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            // Opens the court list without a request code and keeps this screen open. The
            // preference is read again on every call, so a newly chosen court applies on the next
            // upload.
            builder.setNeutralButton("कोर्ट बदले", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(PattaApplicationListActivity.this, RcmsCourtListActivity.class));
                }
            });
            // The dialog can only be closed through one of its three buttons.
            builder.setCancelable(false);
            builder.show();

        }

    }

    /**
     * The result object's string form is treated as the server's JSON reply.
     */
    @Override
    public void resultRequest(Object applicationNumber) {

        responseAppliedApplication(applicationNumber.toString());
    }

    @Override
    public void onError(String error) {

    }

    /**
     * A missing or empty "response" field counts as success, and the "Appno" value is shown in a
     * dialog. For example, {"Appno":"42"} shows 42 in red, while {"response":"Duplicate"} shows
     * the toast "Duplicate". Text that is not JSON only prints a stack trace, and nothing is shown
     * to the user.
     */
    public void responseAppliedApplication(String pattaAppliedNumber) {
        try {
            JSONObject responseObject = new JSONObject(pattaAppliedNumber);
            if (responseObject.optString("response", "").equalsIgnoreCase("")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View rulesListDialogView = this.getLayoutInflater().inflate(R.layout.dialog_validate_info, null);
                builder.setView(rulesListDialogView);
                final AlertDialog alertVerification = builder.create();

                // The validate-info layout is reused as a plain message dialog, so its radio group
                // is hidden.
                rulesListDialogView.findViewById(R.id.rg_dialog_validate_values).setVisibility(View.GONE);
                // The HTML font tag colours the application number, and Html.fromHtml renders it
                // below.
                String msg = getString(R.string.patta_details_are_added_successfully_and_serial_number) + "<font color='#ce001f'> "
                        + responseObject.optString("Appno") + " </font>";

                ((TextView) rulesListDialogView.findViewById(R.id.tv_dialog_validate_title)).setText(getString(R.string.application_result));

                TextView tv_verifyInfo = (TextView) rulesListDialogView.findViewById(R.id.tv_dialog_validate_dialog_text);
                tv_verifyInfo.setText(Html.fromHtml(msg));
                tv_verifyInfo.setVisibility(View.VISIBLE);


                // The layout's update button is relabelled OK and only dismisses the dialog.
                Button btn_ok = (Button) rulesListDialogView.findViewById(R.id.btn_dialog_validate_update);
                btn_ok.setText(getString(R.string.ok));
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertVerification.dismiss();
                    }
                });
                alertVerification.setCancelable(false);
                alertVerification.show();
            } else {
                Toast.makeText(PattaApplicationListActivity.this, responseObject.optString("response", "error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resultRequestUpdate(ApplicationDetails pattaApplicationList) {
        // Hands the changed application to the residential list fragment so it can update its own
        // data.
        fragmentAwasiyPattaList.updateList(pattaApplicationList);
    }

    /**
     * Launched with VALIDATE_APPLICATION_CODE, so an OK result refreshes the verification group
     * list.
     */
    public void openApplicationListData(ArrayList<PattaInfoDto> pattaInfoDto) {

        startActivityForResult(new Intent(this, VerificationApplicationListActivity.class).putExtra("data", pattaInfoDto).putExtra("dataObj", villageDtoObj), VALIDATE_APPLICATION_CODE);
    }

    /**
     * After recreation the FragmentManager may already hold restored fragments. Reusing them keeps
     * the fields pointing at the instances the pager actually shows, and new ones are created only
     * when none exist. The order of the addFragment calls fixes page 0 as residential and page 1
     * as verification.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof FragAwasiyPattaList) {
                fragmentAwasiyPattaList = (FragAwasiyPattaList) f;
            } else if (f instanceof FragPattaSatyapanGroupList) {
                fragPattaSatyapanGroupList = (FragPattaSatyapanGroupList) f;
            }
        }
        if (fragmentAwasiyPattaList == null) {
            fragmentAwasiyPattaList = new FragAwasiyPattaList();
        }
        if (fragPattaSatyapanGroupList == null) {
            fragPattaSatyapanGroupList = new FragPattaSatyapanGroupList(this, villageDtoObj);
        }
        adapter.addFragment(fragmentAwasiyPattaList, getString(R.string.residential_lease));
        adapter.addFragment(fragPattaSatyapanGroupList, getString(R.string.application_verification));

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists where index i holds both the fragment and its title. addFragment is
     * the only writer, so the lists stay the same length.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position must be below getCount, or the list throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * The floating button opens the application form in add mode, with no "isForUpdate" extra, for
     * the current village.
     */
    private void initViews() {
        TextView tv_toolbar = (TextView) findViewById(R.id.toolbar_title);
        tv_toolbar.setText(villageDtoObj.getVillagename());

        fab_add_data = (FloatingActionButton) findViewById(R.id.fab_report_add_data);
        fab_add_data.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_report_add_data_title).setVisibility(View.VISIBLE);
        fab_add_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PattaApplicationListActivity.this, PattaApplicationActivity.class).putExtra("dataObj", villageDtoObj), PATTA_UPDATE_CODE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The activity is finished before the superclass handles up navigation.
        finish();
        return super.onSupportNavigateUp();
    }


    /**
     * Opens the same form as the add button, but in edit mode with the existing application
     * attached.
     */
    public void startActivityForUpdate(ApplicationDetails applicationDetails) {
        startActivityForResult(new Intent(this, PattaApplicationActivity.class).putExtra("isForUpdate", true).putExtra("applicationData", applicationDetails).putExtra("dataObj", villageDtoObj), PATTA_UPDATE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for the two known codes triggers a refresh; cancelled results and other
        // codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PATTA_UPDATE_CODE && resultCode == RESULT_OK) {
            fragmentAwasiyPattaList.updateList();
        } else if (requestCode == VALIDATE_APPLICATION_CODE && resultCode == RESULT_OK) {
            fragPattaSatyapanGroupList.refreshList();
        }
    }
}
