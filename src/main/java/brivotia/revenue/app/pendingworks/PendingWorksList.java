/*
 * Shows the signed-in user's pending work items and opens the matching screen when one is tapped.
 * When a network is available, onCreate starts GetPendingWorksAsync with this activity as the
 * callback; resultPendingWorks then parses the JSON reply, saves the list to the local database
 * and binds it. When offline, or when the reply reports an error, the list saved earlier is shown
 * instead. The click handler routes by the row's visible label, and for one label may start
 * ClaimStatusAsync, whose reply comes back through resultClaimStatus.
 */
package brivotia.revenue.app.pendingworks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.PendingWorkListAdapter;
import brivotia.revenue.app.girdavari.background.ClaimStatusAsync;
import brivotia.revenue.app.girdavari.background.GetPendingWorksAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.MobilePurchaseDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.girdavari_v2.ArcGisSurveyActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultClaimStatus;
import brivotia.revenue.app.girdavari.interfaces.ResultPendingWorks;

import org.json.JSONArray;
import org.json.JSONObject;

public class PendingWorksList extends AppCompatActivity implements ResultPendingWorks, ResultClaimStatus {
    private ListView homeRecyclerView;
    /**
     * Only appended to, in resultPendingWorks, and never cleared, so a second successful reply in
     * the same instance would add its names again.
     */
    List<String> pendingWorkList;
    DatabaseHelper dbHelper;
    PendingWorkListAdapter adapter;
    TextView txtNoWork;
    private final String pendingWork = "Pending works 2";
    /**
     * Public so other code can use the same label; the click handler compares tapped row text
     * against it to open the village list with the PATTA_LEGACY tag.
     */
    public static final String pattaLegacy = "पूर्व में प्रदाय आवासीय पट्टे";

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity here makes the toolbar up arrow act like back, whatever the parent
        // setting is.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_works_list);
        dbHelper = DatabaseHelper.getInstance(this);
        pendingWorkList = new ArrayList<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        homeRecyclerView = findViewById(R.id.homeRecyclerView);
        txtNoWork = findViewById(R.id.txt_no_work);
        if (isNetworkAvailable()) {
            RegistrationDto userDetail = dbHelper.getRegisteredMobileAndDist();
            GetPendingWorksAsync pending = new GetPendingWorksAsync(this);
            // The first argument joins mobile and user id with '#', e.g. mobile "M" and id "U"
            // give "M#U"; district code and current season follow in that order.
            pending.execute(userDetail.getUsermobile() + "#" + userDetail.getUserId() ,
                    userDetail.getDistcode() , dbHelper.getCurrentSeason());
        }
        else{
            // Offline: fall back to the locally cached work list
            showUploadAlert("कृपया अपना इंटरनेट कनेक्शन जांचें");
            // The cached list is bound even when empty; txtNoWork is not changed on this path.
            setUpAdapter(dbHelper.getPendingWorkList());

        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network at all, as well as when one exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Title-only dialog that cannot be dismissed by back or outside touch; its button just closes
     * the dialog and leaves the activity open.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(alertMsg);
        builder1.setCancelable(false)
                .setPositiveButton(
                        "ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Expects a reply like {"ResponseMessage":"Success","pendingworks":[{"worklist":"A#B"}]} and
     * reads only the first array element. Any JSON or missing-key exception is printed and the
     * screen is left as it was; the return value is always an empty string.
     */
    @Override
    public String resultPendingWorks(String result) {
        try {
            JSONObject jObj = new JSONObject(result);
            String ResponseMessage = jObj.getString("ResponseMessage");
            List<PendingWorkDto> listData = new ArrayList<>();
            // "Success" is matched ignoring case, while the error branch below needs "Error" with
            // exact case; any other message changes nothing on screen.
            if (ResponseMessage.equalsIgnoreCase("Success")) {
                JSONArray pendingworks = jObj.getJSONArray("pendingworks");
                if (pendingworks.length() > 0) {
                    JSONObject c = pendingworks.getJSONObject(0);
                    String worklist = c.getString("worklist");
                    // An empty worklist hides the list without touching the database, so an
                    // offline launch later still shows the previously saved items.
                    if(worklist.equalsIgnoreCase("")){
                        txtNoWork.setVisibility(View.VISIBLE);
                        homeRecyclerView.setVisibility(View.GONE);
                    }
                    else {
                        // Work names arrive as a single '#'-separated string
                        if (worklist.contains("#")) {
                            // String.split drops trailing empty pieces: "A#B#C" gives three items,
                            // "A#B#" gives two, and a worklist of just "#" gives none.
                            String[] splitString = worklist.split("#");
                            String[] command = worklist.split("#");
                            pendingWorkList.addAll(Arrays.asList(command));
                        } else {
                            pendingWorkList.add(worklist);
                        }
                        // Saved before display so that the offline path in onCreate can show this
                        // same list.
                        dbHelper.savePendingWorkList(pendingWorkList);
                        // Can be zero for a worklist of only '#' characters; then neither the list
                        // nor the no-work text is updated.
                        if (pendingWorkList.size() > 0) {
                            txtNoWork.setVisibility(View.GONE);
                            setUpAdapter(pendingWorkList);
                        }
                    }
                }
            }
            else if(ResponseMessage.contains("Error")){
                setUpAdapter(dbHelper.getPendingWorkList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each call makes a new adapter and listener, replacing the previous ones. Routing uses the
     * text in the row's txt_pending_work_name view rather than the position, so labels must match
     * the constants exactly apart from case.
     */
    public void setUpAdapter(final List<String> pendingWorkListItem) {
        homeRecyclerView.setVisibility(View.VISIBLE);
        adapter = new PendingWorkListAdapter(this, pendingWorkListItem);
        homeRecyclerView.setAdapter(adapter);
        homeRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String s = ((TextView) view.findViewById(R.id.txt_pending_work_name)).getText().toString();
                // "ACR" rows and any label matching none of the branches below do nothing when
                // tapped.
                if (!s.equalsIgnoreCase("ACR")) {
                    if (s.equalsIgnoreCase("प्रॉपर्टी सर्वे सत्यापन")) {
                        startActivity(new Intent(PendingWorksList.this, ArcGisSurveyActivity.class));
                        // Called right after startActivity so the slide animation applies to this
                        // transition.
                        overridePendingTransition(R.anim.left, R.anim.right);
                    } else if (s.equalsIgnoreCase("आवासीय पट्टा सर्वेक्षण")) {
                        startActivity(new Intent(PendingWorksList.this, GraamListActivity.class).putExtra("tag", "PATTA_SERVEKSHAN"));
                        overridePendingTransition(R.anim.left, R.anim.right);
                    } else if (s.equalsIgnoreCase("वन ग्राम सर्वे")) {
                        // The forest survey screen is sent the same PATTA_SERVEKSHAN tag as the
                        // residential survey branch.
                        startActivity(new Intent(PendingWorksList.this, ForestSurveyActivity.class).putExtra("tag", "PATTA_SERVEKSHAN"));
                        overridePendingTransition(R.anim.left, R.anim.right);
                    } else if (s.equalsIgnoreCase("\u0938\u094d\u200d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u0915\u094d\u0930\u092f \u092a\u094d\u0930\u0924\u200d\u093f\u092a\u0942\u0930\u094d\u0924\u0940")) {
                        MobilePurchaseDto mobilePurchaseDto = new MobilePurchaseDto();
                        // The freshly built object is replaced at once by the one read from the
                        // database.
                        mobilePurchaseDto = dbHelper.getMobilePurchaseDetail();
                        // No stored claim yet: open the purchase form, otherwise query the claim status
                        if (mobilePurchaseDto.getCurrent_status() == null) {
                            Intent intent = new Intent(PendingWorksList.this, MobilePurchaseActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.left, R.anim.right);
                        } else {
                            String transationId = mobilePurchaseDto.getTransaction_id();
                            ClaimStatusAsync clamStatus = new ClaimStatusAsync(PendingWorksList.this);
                            // The stored transaction id is sent as the claim id; the reply arrives
                            // in resultClaimStatus.
                            clamStatus.execute(transationId);
                        }

                    } else if (s.equalsIgnoreCase(pattaLegacy)) {
                        startActivity(new Intent(PendingWorksList.this, GraamListActivity.class).putExtra("tag", "PATTA_LEGACY"));
                        overridePendingTransition(R.anim.left, R.anim.right);
                    }
                }
            }
        });

    }

    /**
     * On "Success" with at least one entry, stores the first entry's claimid and claimstatus in
     * the database. Whatever the reply says, it then rereads the stored purchase record and shows
     * it, so a failed lookup still shows the previously saved status. A missing key throws, is
     * printed, and no dialog appears.
     */
    @Override
    public String resultClaimStatus(String result) {
        try {
            JSONObject jObj = new JSONObject(result);
            String ResponseMessage = jObj.getString("ResponseMessage");
            List<PendingWorkDto> listData = new ArrayList<>();
            if (ResponseMessage.equalsIgnoreCase("Success")) {
                JSONArray claimStatuses = jObj.getJSONArray("ClaimStatus");
                if (claimStatuses.length() > 0) {
                    JSONObject c = claimStatuses.getJSONObject(0);
                    String claimid = c.getString("claimid");
                    String claimstatus = c.getString("claimstatus");
                    String mobileno = c.getString("mobileno");
                    String msg = c.getString("msg");
                    dbHelper.updateMobilePurchaseDetail(claimid, claimstatus);
                }
            }
            MobilePurchaseDto mobilePurchaseDto = new MobilePurchaseDto();
            mobilePurchaseDto = dbHelper.getMobilePurchaseDetail();
            // Read after the update above, so it reflects the server's status when the lookup
            // succeeded.
            String status = mobilePurchaseDto.getCurrent_status();
            String msg = "आप मोबाइल खरीदी के क्लेम का आवेदन जमा कर चुके हैं|\n आपकी क्लेम आईडी : "
                    + mobilePurchaseDto.getTransaction_id() + " \n आवेदन की वर्तमान स्थिति :" + status;
            showAlert("जानकारी", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike showUploadAlert, the button finishes this activity with the back animation, so
     * showing the claim status always ends this screen once acknowledged.
     */
    public void showAlert(String tital, String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(tital);
        builder1.setMessage(msg);
        builder1.setCancelable(false)
                .setPositiveButton(
                        "ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                                overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                            }
                        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

}
