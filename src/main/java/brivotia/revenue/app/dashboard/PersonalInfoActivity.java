/*
 * Shows the user's profile, first from the local registration row and then, when online, from a
 * profile request posted through RestClient. The local name, user id, mobile and district appear
 * at once. A reply with a profile overwrites the name and adds the employee code, bank and status
 * lines. The fetched Userprofile is kept in a field so the edit button can hand it to
 * UpdateUserProfileActivity. loadProfile runs once in onCreate and again whenever the edit screen
 * returns result code 1.
 */
package brivotia.revenue.app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ProfileDto;
import brivotia.revenue.app.dashboard.dto.Userprofile;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's personal profile as the server holds it (GetUserProfile); "update" opens
 * UpdateUserProfileActivity with it, and a saved profile (result 1) is read again.
 */
public class PersonalInfoActivity extends BaseActivity {
    /**
     * Request code for the edit screen; onActivityResult compares against it before reloading.
     */
    private static final int REQUEST_UPDATE_PROFILE = 1;
    /**
     * Null until a reply carrying a profile arrives, and set back to null by any reply without
     * one; the edit button passes whatever it holds at tap time, so a tap before the reply sends
     * null.
     */
    private Userprofile userprofile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        findViewById(R.id.btn_edit_profile).setOnClickListener(v -> {
            Intent intent = new Intent(PersonalInfoActivity.this, UpdateUserProfileActivity.class);
            intent.putExtra("userprofile", userprofile);
            startActivityForResult(intent, REQUEST_UPDATE_PROFILE);
        });
        loadProfile();
    }

    private void loadProfile() {
        // The local row is read before the connectivity check so the four basic lines are filled
        // even offline; its getters are called directly, so a registration row must already exist.
        RegistrationDto dto = DatabaseHelper.getInstance(this).getRegistrationDetail();
        show(R.id.tv_profile_name, dto.getUsername());
        show(R.id.tv_profile_user_id, dto.getUserId());
        show(R.id.tv_profile_mobile, dto.getUsermobile());
        show(R.id.tv_profile_district, dto.getDistName());
        // Offline: toast and return, leaving the local values on screen and the userprofile field
        // unchanged.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // The "USER_NAME" setting is sent as Username, with the registered user id given to
            // getSetting as its third argument.
            json.put("Username", Utility.getSetting(this, "USER_NAME", dto.getUserId()));
            // Mobile and the two SIM IMEI values from AppSplash are joined with '#', e.g. "m#a#b";
            // a null part is written as the text "null" by string concatenation.
            json.put("udeviceinfo", dto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown just before enqueue, and both onResponse and onFailure
        // dismiss it.
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getUserProfile(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<ProfileDto>() {
            @Override
            public void onResponse(Call<ProfileDto> call, Response<ProfileDto> response) {
                dismissProgress();
                ProfileDto body = response.body();
                // A null body, which Retrofit returns for a non-success status, and a body without
                // a profile both end in the "not updated" status, with the local values left in
                // place.
                userprofile = body == null ? null : body.getUserprofile();
                if (userprofile == null) {
                    show(R.id.tv_profile_status, "प्रोफाइल अपडेट नहीं है");
                    return;
                }
                // The server's full name replaces the local username. The labelled lines below are
                // never null, so a missing code or account shows as the text "null", not as an
                // empty line.
                show(R.id.tv_profile_name, userprofile.getFullName());
                show(R.id.tv_profile_employee_code, "कर्मचारी कोड : " + userprofile.getEmployeeCode());
                show(R.id.tv_profile_bank, "खाता : " + userprofile.getBankAccountNo() + " / " + userprofile.getBankIFSCCode());
                show(R.id.tv_profile_status, "प्रोफाइल अपडेट है");
            }

            @Override
            public void onFailure(Call<ProfileDto> call, Throwable t) {
                dismissProgress();
                // Network or conversion failure: only a toast is shown, and the local values stay
                // in place.
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Null text is shown as an empty string; the id must name a TextView in activity_personal_info
     * or the cast fails.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The literal 1 is compared, not RESULT_OK (which is -1), so the edit screen has to return
        // exactly 1 for the profile to be fetched again.
        if (requestCode == REQUEST_UPDATE_PROFILE && resultCode == 1) {
            loadProfile();
        }
    }
}
