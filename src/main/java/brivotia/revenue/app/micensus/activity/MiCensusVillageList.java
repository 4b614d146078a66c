/*
 * Lists a user's census villages and wards from the Room table and refreshes that table from the
 * server when online. The server reply only rewrites the table; the LiveData observer on it then
 * rebuilds the static lists and the adapter lists, so the online and offline paths both end in
 * showList. Location updates feed static coordinate fields until the activity is destroyed.
 */
package brivotia.revenue.app.micensus.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.AppRepository;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.UserVillageListResponse;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;
import brivotia.revenue.app.retrofit.RestClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Missing class, written from its callers: the minor-irrigation census way in. Downloads the user's
 * role and village/ward mapping (getvillagemappinglist), keeps them in the Room table and in the
 * statics the census screens read, lists villages (type "1") and wards (type "2"), and keeps the GPS
 * position the census forms stamp on their records. Offline it shows the stored list.
 */
public class MiCensusVillageList extends BaseActivity {
    /**
     * Loaded from settings at start, then overwritten and saved when the server replies.
     */
    public static String roleName, roleCode;
    /**
     * Cleared and refilled in place by showList rather than replaced, so code holding the same
     * list object sees the new contents.
     */
    public static ArrayList<VillagemappinglistItem> villagemappinglist = new ArrayList<>();
    public static ArrayList<VillagemappinglistItem> wardmappinglist = new ArrayList<>();
    /**
     * Last location fix; these stay 0 until the first fix arrives. mAccuracy is in metres, as
     * Location reports it.
     */
    public static double lattitude, longitude;
    public static float mAccuracy;

    /**
     * The adapters hold these very lists, so showList clears and refills them before notifying.
     */
    private final List<VillagemappinglistItem> villages = new ArrayList<>(), wards = new ArrayList<>();
    private MiCensusVillageListAdapter villageAdapter, wardAdapter;
    private AppRepository appRepository;
    private TextView tvNoRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micensus_village_list);
        tvNoRecord = findViewById(R.id.tv_no_record_available);
        villageAdapter = new MiCensusVillageListAdapter(this, villages, "village");
        wardAdapter = new MiCensusVillageListAdapter(this, wards, "ward");
        RecyclerView rvVillage = findViewById(R.id.rv_village), rvWard = findViewById(R.id.rv_ward);
        rvVillage.setLayoutManager(new LinearLayoutManager(this));
        rvWard.setLayoutManager(new LinearLayoutManager(this));
        rvVillage.setAdapter(villageAdapter);
        rvWard.setAdapter(wardAdapter);

        // The current static value is the fallback, so a value set earlier in the same process
        // survives when nothing is stored.
        roleName = Utility.getSetting(this, "roleName", roleName);
        roleCode = Utility.getSetting(this, "roleCode", roleCode);
        appRepository = AppRepository.getInstance(this);
        // Fires with the stored rows, and again each time the server reply rewrites the table.
        appRepository.getVillageData().observe(this, this::showList);
        if (isNetworkAvailable()) {
            getVillageMappingList();
        }
        startGps();
    }

    /**
     * Rows whose type is neither "1" nor "2" (compared ignoring case) are dropped from both lists.
     */
    private void showList(List<VillagemappinglistItem> list) {
        villagemappinglist.clear();
        wardmappinglist.clear();
        for (VillagemappinglistItem item : list) {
            if ("1".equalsIgnoreCase(item.getType())) {
                villagemappinglist.add(item);
            } else if ("2".equalsIgnoreCase(item.getType())) {
                wardmappinglist.add(item);
            }
        }
        villages.clear();
        villages.addAll(villagemappinglist);
        wards.clear();
        wards.addAll(wardmappinglist);
        // Wards follow the villages, as the census screens index villageItemPosition into one list.
        villagemappinglist.addAll(wardmappinglist);
        villageAdapter.notifyDataSetChanged();
        wardAdapter.notifyDataSetChanged();
        findViewById(R.id.lay_village).setVisibility(villages.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.lay_ward).setVisibility(wards.isEmpty() ? View.GONE : View.VISIBLE);
        // Driven by the full list, so rows of other types hide this message even though neither
        // section is shown.
        tvNoRecord.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_role)).setText(roleName == null ? "" : roleName);
    }

    /**
     * Fetches the mapping for the registered user id, and only the first element of the reply is
     * used.
     */
    private void getVillageMappingList() {
        RegistrationDto registration = new DatabaseHelper(this).getRegistrationDetail();
        showProgress();
        new RestClient(this).getWebService().getVillageMappingList(registration.getUserId()).enqueue(new Callback<List<UserVillageListResponse>>() {
            @Override
            public void onResponse(Call<List<UserVillageListResponse>> call, Response<List<UserVillageListResponse>> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    UserVillageListResponse body = response.body().get(0);
                    roleName = body.getUserRoleName();
                    roleCode = body.getUserRoleCode();
                    Utility.setSetting(MiCensusVillageList.this, "roleName", roleName);
                    Utility.setSetting(MiCensusVillageList.this, "roleCode", roleCode);
                    // Replaces the stored mapping; the table observer, not this callback, redraws
                    // the lists.
                    appRepository.deleteDataVillageList();
                    if (body.getVillagemappinglist() != null) appRepository.insertVillageList(body.getVillagemappinglist());
                    if (body.getWardlist() != null) appRepository.insertVillageList(body.getWardlist());
                } else if (response.isSuccessful()) {
                    showToast(getString(R.string.data_not_available));
                } else {
                    Toast.makeText(MiCensusVillageList.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<UserVillageListResponse>> call, Throwable t) {
                dismissProgress();
                showToast(getString(R.string.validation_internet_connection));
            }
        });
    }

    /**
     * Without fine location permission it requests fine and coarse access and returns;
     * onRequestPermissionsResult calls back in once access is granted.
     */
    private void startGps() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 21);
            return;
        }
        if (checkLocationPermissions()) {
            getCurrentLatLong(new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Location location = locationResult.getLastLocation();
                    // A null fix leaves the previous coordinates untouched.
                    if (location != null) {
                        lattitude = location.getLatitude();
                        longitude = location.getLongitude();
                        mAccuracy = location.getAccuracy();
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, is checked, whatever the request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startGps();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in startGps.
        removeLocationRequest();
    }
}
