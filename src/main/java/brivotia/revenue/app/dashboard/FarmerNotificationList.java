/*
 * Shows a searchable list of NotificationDto rows for one item type, read first from the local
 * database and, when that read returns no rows, fetched from a web service using the registered
 * user's mobile number, IMEI and ID. onCreate puts the database result into
 * notificationDtoArrayList, and every adapter built afterwards is given that same list. The
 * network callback appends rows to that list and rebuilds the adapter. Search text typed in the
 * action bar goes to the adapter's filter. Tapping a row opens a detail screen with request code
 * 1, and a successful return rebuilds the adapter over the same list.
 */
package brivotia.revenue.app.dashboard;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.FarmerNotificationAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.FarmerCropListByPatwariIdDto;
import brivotia.revenue.app.girdavari.dto.NotificationDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.NotificationDetailActivity;
import brivotia.revenue.app.girdavari.main.MyDividerItemDecoration;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the adapter's listener lets each adapter built here with this activity as the last
 * argument report row taps back through onContactSelected.
 */
public class FarmerNotificationList extends BaseActivity implements FarmerNotificationAdapter.ContactsAdapterListener {

    private List<SavedCropDto> notiList;
    private RecyclerView recyclerView;
    private FarmerNotificationAdapter mAdapter;
    private SearchView searchView;
    Intent intent;
    DatabaseHelper dbHelper;
    String villageCode = "";
    String villageName = "";
    String notificationTitle = "";
    /**
     * The list that is shown: it is replaced by the database result in onCreate and then only
     * appended to, so every adapter built later shares this one list.
     */
    ArrayList<NotificationDto> notificationDtoArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_notification_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        dbHelper = DatabaseHelper.getInstance(this);
        intent = getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        // getStringExtra returns null when an extra is absent, and for ITEM_TYPE the concatenation
        // with "" below then queries the database with the text "null".
        notificationTitle = intent.getStringExtra("ITEM_TYPE");


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        notiList = new ArrayList<>();
        notificationDtoArrayList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, 36));

        // Fetch from the server only when nothing is stored locally
        notificationDtoArrayList = dbHelper.getFarmerNotification(notificationTitle+"");
        if (notificationDtoArrayList.size()==0){
            // The request is asynchronous, so the adapter below is first built over the empty list
            // and is replaced once the response arrives.
            getAllfarmerCropListByPatwariID();
        }

        mAdapter = new FarmerNotificationAdapter(this, notificationDtoArrayList, this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.farmer_info_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // onBackPressed reads this field, which is set only once the options menu has been
        // created.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("खसरा या मोबाइल नंबर लिखें");
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the width cap, so the expanded search view can fill the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false leaves the SearchView free to run its own default submit
                // handling after filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:
                // Returning true marks the click as handled, so it is not passed on to the
                // superclass.
                return true;
            default:

                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onBackPressed() {

        // While the search view is expanded, the first back press only collapses it, and a second
        // press leaves the screen.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * On API 23 and above, the light status bar flag makes status bar icons draw dark so they stay
     * visible once the bar is painted white.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);

            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onContactSelected(NotificationDto contact) {
        // Row taps open the detail screen with request code 1, the code onActivityResult checks.
        callForServiceData(contact);

    }

    private void callForNotificationData(NotificationDto ndto) {

        intent = new Intent(getApplicationContext(), NotificationDetailActivity.class);
        // The whole NotificationDto travels as an intent extra, which requires it to be
        // Serializable or Parcelable.
        intent.putExtra("PAYLOAD",  ndto);
        startActivityForResult(intent, 1);
        // Called right after starting the activity so these two animations replace the default
        // transition.
        overridePendingTransition(R.anim.left, R.anim.right);
    }

    private void callForServiceData(NotificationDto ndto) {
        intent = new Intent(getApplicationContext(), NotificationDetailActivity.class);
        intent.putExtra("PAYLOAD", ndto);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.left, R.anim.right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK return from the detail screen rebuilds the adapter, and a cancelled
        // return leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            notiList = dbHelper.getAddedRecordIntroducedByFarmer("F");
            mAdapter = new FarmerNotificationAdapter(this, notificationDtoArrayList, this);
            recyclerView.setAdapter(mAdapter);

        }
    }

    /**
     * Builds {"InputString": {"MobileNo", "IMEI1", "PatwariID"}} from the stored registration row.
     * If that row is null, the first put throws inside the try and an empty outer object is
     * returned.
     */
    private JSONObject createJsonRequest() {
        JSONObject outerObject = new JSONObject();
        JSONObject innerObject = new JSONObject();

        RegistrationDto mRegistrationDto = dbHelper.getRegistrationDetail();
        try {
            innerObject.put("MobileNo", mRegistrationDto.getUsermobile());
            innerObject.put("IMEI1", mRegistrationDto.getUserimei1());
            innerObject.put("PatwariID", mRegistrationDto.getUserId());


            outerObject.put("InputString", innerObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return outerObject;
    }

    /**
     * Gives up with a toast when offline. Otherwise it shows progress and posts the request, and
     * each path (response, failure, or a synchronous exception) dismisses the progress again.
     */
    private void getAllfarmerCropListByPatwariID() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();
        try {
            JSONObject postData = createJsonRequest();
            // enqueue sends the call off the main thread, and Retrofit delivers these callbacks on
            // the Android main thread, so the views can be updated directly.
            new RestClient(getApplicationContext()).getWebService().getAllfarmerCropListByPatwariID(Utility.convertJsonToRequestBody(postData)).enqueue(new Callback<FarmerCropListByPatwariIdDto>() {
                @Override
                public void onResponse(Call<FarmerCropListByPatwariIdDto> call, Response<FarmerCropListByPatwariIdDto> response) {

                    dismissProgress();
                    // Retrofit returns a null body for unsuccessful HTTP statuses, and in that
                    // case only the progress is dismissed.
                    if (response.body() != null) {
                        try {
                            FarmerCropListByPatwariIdDto mFarmerCropListByPatwariIdDto = response.body();
                            if (mFarmerCropListByPatwariIdDto.getUploadedRecords().size() > 0) {
                                for (int i = 0; i < mFarmerCropListByPatwariIdDto.getUploadedRecords().size(); i++) {
                                    // Each uploaded record becomes one row, so a response with 3
                                    // records adds 3 rows to the list. ServiceURL is always set
                                    // empty.
                                    NotificationDto ndto =new NotificationDto();
                                    ndto.setBhuCode(mFarmerCropListByPatwariIdDto.getUploadedRecords().get(i).getBhucode());
                                    ndto.setKhasraNo(mFarmerCropListByPatwariIdDto.getUploadedRecords().get(i).getFkhasarano());
                                    ndto.setFarmerName(mFarmerCropListByPatwariIdDto.getUploadedRecords().get(i).getFname());
                                    ndto.setKhasraArea(mFarmerCropListByPatwariIdDto.getUploadedRecords().get(i).getFkhasaraarea());
                                    ndto.setServiceURL("");
                                    // toString() needs both encrypted fields to be non-null. A
                                    // null one throws and ends the loop through the catch below,
                                    // which rebuilds the adapter with the rows added so far.
                                    ndto.setEncAddress(mFarmerCropListByPatwariIdDto.getUploadedRecords().get(i).getEncaddress().toString());
                                    ndto.setEncdetail(mFarmerCropListByPatwariIdDto.getUploadedRecords().get(i).getEncdetail().toString());
                                    notificationDtoArrayList.add(ndto);
                                }
                                // The adapter is rebuilt so the RecyclerView picks up the appended
                                // rows.
                                mAdapter = new FarmerNotificationAdapter(FarmerNotificationList.this, notificationDtoArrayList, FarmerNotificationList.this);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                // With zero records the list stays empty and the adapter built in
                                // onCreate remains.
                                showToast("No Crop Available");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mAdapter = new FarmerNotificationAdapter(FarmerNotificationList.this, notificationDtoArrayList, FarmerNotificationList.this);
                            recyclerView.setAdapter(mAdapter);
                            showToast("Server Error : " + e.getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<FarmerCropListByPatwariIdDto> call, Throwable t) {
                    dismissProgress();
                    showToast("Error! " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : " + e.getMessage());
        }
    }
}
