/*
 * Shows the crop cutting experiment records assigned to the logged-in user as a list. When online
 * it fetches them from the server, and when offline or when the request fails it falls back to the
 * copy cached in the local database. A successful fetch is written to that cache before the list
 * is rebuilt, and pull-to-refresh repeats the fetch. Tapping a record opens either the
 * notification date screen or the crop menu, and a RESULT_OK reply from either one reloads the
 * list. Logout posts the user's status to the server and, on response code "104", clears the
 * stored login settings.
 */
package brivotia.revenue.app.cropcutting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.adapter.CceAssignedKhasraListAdapter;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.cropcutting.models.GetCceDetails;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CceTypeActivity extends BaseActivity {

    private SwipeRefreshLayout swipe_layout;
    private RecyclerView rv_ist;
    DatabaseHelper databaseHelper;
    /**
     * Holds the list from the last successful server reply; it is assigned only inside the network
     * callback.
     */
    private ArrayList<CceInfo> cceAssignedKhasraList;
    /**
     * Stays null until setUpRecycler first runs, and onResume uses that to tell whether a list has
     * been shown yet.
     */
    CceAssignedKhasraListAdapter assignedKhasraListAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cce_type);

        this.swipe_layout = findViewById(R.id.swipeVillageList);
        this.swipe_layout.setColorSchemeResources(new int[]{
                android.R.color.holo_red_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark});

        // A refresh while offline only shows a toast; the online path stops the spinner through
        // closeSwipe in the response callback.
        this.swipe_layout.setOnRefreshListener(() -> {
            if (Utility.isConnectingToInternet(this)) {
                getAssignKhasraList();
            } else {
                Toast.makeText(this, getString(R.string.val_internet), Toast.LENGTH_SHORT).show();
            }
        });

        // Must be set before getListOfData, because both the offline branch and the request body
        // read from the database.
        databaseHelper = DatabaseHelper.getInstance(this);
        getListOfData();
    }

    /**
     * Stops the pull-to-refresh spinner only if it is running, so it is harmless after a load that
     * was not started by a swipe.
     */
    public void closeSwipe() {
        if (swipe_layout != null && swipe_layout.isRefreshing()) {
            swipe_layout.setRefreshing(false);
        }
    }

    /**
     * Online goes to the server; offline shows the cached list only when it is non-null and
     * non-empty, otherwise the screen stays as it is.
     */
    private void getListOfData() {
        if (Utility.isConnectingToInternet(this)) {
            getAssignKhasraList();
        } else {
            if (databaseHelper.getAssignedCceKhasraList() != null && databaseHelper.getAssignedCceKhasraList().size() != 0) {
                setUpRecycler(databaseHelper.getAssignedCceKhasraList());
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on every call instead of updating the old adapter,
     * so each reload replaces the whole list.
     */
    private void setUpRecycler(ArrayList<CceInfo> cceAssignedKhasraList) {
        rv_ist = findViewById(R.id.rv_graam_list);
        rv_ist.setLayoutManager(new LinearLayoutManager(this));
        assignedKhasraListAdapter = new CceAssignedKhasraListAdapter(this, cceAssignedKhasraList);
        rv_ist.setAdapter(assignedKhasraListAdapter);
    }

    /**
     * Chooses the next screen from the record's date, and both screens are started with CODE_CCE
     * so their results come back to onActivityResult.
     */
    public void onItemClick(CceInfo item) {
        CceSurveyData cceSurveyData;
        if (item.getDataObjectPart1() != null && !item.getDataObjectPart1().equalsIgnoreCase("")) {
            Gson gson = new Gson();
            cceSurveyData = gson.fromJson(item.getDataObjectPart1(), new TypeToken<CceSurveyData>() {
            }.getType());
        } else {
            cceSurveyData = new CceSurveyData();
        }

        // A locally saved date takes precedence over the planned date
        String dateFromLocal = Utility.getSetting(this, "DATE_SET_" + item.getNotificationTRNo(), "");
        // The stored setting defaults to "", which means no local date exists; for example, a
        // record with TR number 42 is looked up under "DATE_SET_42" before falling back to the
        // planned date.
        if (dateFromLocal.equalsIgnoreCase("")) {
            dateFromLocal = item.getCCEPlannedDate();
        }
        // When neither a local nor a planned date exists, the date must be set first, so the
        // notification screen opens instead of the crop menu.
        if (dateFromLocal == null || TextUtils.isEmpty(dateFromLocal)) {
            startActivityForResult(
                    new Intent(this, SetCceNotificationActivity.class)
                            .putExtra("CCE_INFO", item).putExtra("isForUpdate", true), CropMenuActivity.CODE_CCE);
        } else {
            startActivityForResult(new Intent(this, CropMenuActivity.class)
                    .putExtra("CCE_INFO", item).putExtra("isForUpdate", true), CropMenuActivity.CODE_CCE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CODE_CCE triggers a reload; a cancelled return leaves the current
        // list, though onResume may still refresh it from the cache.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CropMenuActivity.CODE_CCE:
                    getListOfData();
                    break;
            }
        }

    }

    /**
     * Builds the body {"userID": ...}; if reading the registration throws, the exception is only
     * logged and an object without userID is sent.
     */
    private JSONObject getVersionInfoRequest() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("userID", databaseHelper.getRegistrationDetail().getUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * The call is asynchronous and Retrofit delivers its callbacks on the main thread, so the list
     * and toasts can be updated directly there.
     */
    private void getAssignKhasraList() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().getCCEFromUserName(Utility.convertJsonToRequestBody(getVersionInfoRequest())).enqueue(new Callback<GetCceDetails>() {
            @Override
            public void onResponse(Call<GetCceDetails> call, Response<GetCceDetails> response) {
                // The spinner and the progress dialog are cleared first, whatever the outcome that
                // follows.
                closeSwipe();
                dismissProgress();
                GetCceDetails versionInfoDTO = response.body();
                if (response.isSuccessful()) {
                    if (versionInfoDTO != null) {
                        if (versionInfoDTO == null && versionInfoDTO.equals("")) {
                            Toast.makeText(CceTypeActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                            setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                        } else {
                            // Replies carrying that exact error message are skipped without
                            // showing anything; only a "Success" message, compared ignoring case,
                            // updates the data.
                            if (versionInfoDTO.getResponseMessage() != null && !versionInfoDTO.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {
                                try {
                                    if (versionInfoDTO.getResponseMessage().equalsIgnoreCase("Success")) {
                                        cceAssignedKhasraList = versionInfoDTO.getCceInfo();
                                        // An empty list leaves both the cache and the screen
                                        // untouched.
                                        if (!cceAssignedKhasraList.isEmpty()) {
                                            // The cache is written before display so that later
                                            // offline loads and onResume show the same records.
                                            databaseHelper.insertAssignedCceKhasraList(cceAssignedKhasraList, true);
                                            setUpRecycler(cceAssignedKhasraList);
                                        }
                                    }
                                } catch (Exception e) {
                                    setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(CceTypeActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                        setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                    }
                } else {
                    // Every non-2xx status, whether listed or not, is handled the same way: the
                    // cached list is shown along with a server error toast.
                    switch (response.code()) {
                        case 404:
                            setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                            Toast.makeText(CceTypeActivity.this, "सर्वर त्रुटि !! कुछ समय बाद प्रयास करें", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                            Toast.makeText(CceTypeActivity.this, "सर्वर त्रुटि !! कुछ समय बाद प्रयास करें", Toast.LENGTH_SHORT).show();
                            break;
                        case 400:
                            setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                            Toast.makeText(CceTypeActivity.this, "सर्वर त्रुटि !! कुछ समय बाद प्रयास करें", Toast.LENGTH_SHORT).show();
                            break;
                        case 503:
                            setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                            Toast.makeText(CceTypeActivity.this, "सर्वर त्रुटि !! कुछ समय बाद प्रयास करें", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            setUpRecycler(databaseHelper.getAssignedCceKhasraList());
                            Toast.makeText(CceTypeActivity.this, "सर्वर त्रुटि !! कुछ समय बाद प्रयास करें", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            // Covers transport errors and failed conversion of the body; the throwable text is
            // shown and the cached list is used.
            @Override
            public void onFailure(Call<GetCceDetails> call, Throwable t) {
                dismissProgress();
                closeSwipe();
                showToast("Error! " + t.toString());
                setUpRecycler(databaseHelper.getAssignedCceKhasraList());
            }
        });
    }

    /**
     * The dialog cannot be dismissed from outside, so the user must pick a button, and only the
     * positive one starts the server logout.
     */
    public void showLogoutAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage("क्या आप लॉगआउट करना चाहते हैं");
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                updateLogoutStatus();
                dialog.cancel();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * For example, user type 3 and user id 1205 give UserName "3#1205", sent together with the
     * logout action string and the current season.
     */
    private JSONObject requestJson() {
        JSONObject object = null;
        try {
            object = new JSONObject();

            RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
            String userType = registrationDto.getUsertype() + "";
            String userId = registrationDto.getUserId() + "";
            String currentSeason = databaseHelper.getCurrentSeason();

            object.put("UserName", userType + "#" + userId);
            object.put("Type", getString(R.string.action_logout));
            object.put("seasoninfo", currentSeason);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Only a reply with a body reaches the code check; a missing body shows a generic error alert,
     * and a network failure only shows a toast.
     */
    private void updateLogoutStatus() {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().
                UpdateLoginLogout(Utility.convertJsonToRequestBody(requestJson()))
                .enqueue(new Callback<ResponseUpdateLoginLogout>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                        dismissProgress();
                        ResponseUpdateLoginLogout auditTrailResponse = response.body();
                        if (auditTrailResponse != null) {
                            try {
                                // Only code "104" logs out locally. Any other code shows the
                                // server's message, and a missing code throws inside the try,
                                // where it is only logged.
                                if (auditTrailResponse.getResponseCode().equalsIgnoreCase("104")) {
                                    getLogout();
                                } else {
                                    showAlert(getString(R.string.information), auditTrailResponse.getResponseMessage() + "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showAlert(getString(R.string.information), getString(R.string.error_occured));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    /**
     * Blanks the three login settings before opening the user type screen, then finishes so that
     * Back does not return here.
     */
    private void getLogout() {
        Utility.setSetting(getApplicationContext(), "IS_LOGGEDIN", "");
        Utility.setSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getApplicationContext(), "USER_NAME", "");
        startActivity(new Intent(getApplicationContext(), UserTypeActivity.class));
        finish();
    }

    /**
     * The OK button only sets a transition animation; closing the dialog is left to the default
     * button behaviour.
     */
    public void showAlert(String tital, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tital);
        builder.setMessage(msg);
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reloads from the cache only after a list has been shown once, so a return from another
     * screen picks up records changed there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (assignedKhasraListAdapter != null && databaseHelper.getAssignedCceKhasraList() != null && databaseHelper.getAssignedCceKhasraList().size() != 0) {
            setUpRecycler(databaseHelper.getAssignedCceKhasraList());
        }
    }
}
