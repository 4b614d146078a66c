package brivotia.revenue.app.supervisor.activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Detail screen for one filled khasra. It handles crop entry buttons, the diversion dialog, the
 * geotag switch and upload, and it receives location updates itself.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {

    //<editor-fold defaultstate="collapsed" desc="Variables">
    String strFarmerName = "", strKhasraNumber = "", strEditMessage = "",
            strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "", strKhasraID = "", strVillageCode = "", strVillageName = "", KhasraNumber_For_GEOM = "";
    String ACTIVITY = "";
    boolean IS_GEOTAG = false;
    String isGeotagged = "";
    BottomSheetDialog sheetOtherGirdavari;
    BottomSheetDialog sheet;

    DatabaseHelper dbHelper;

    Button btnAddYearly, btnAddSeasonalCrop, btnAddFruitsCrop, btnUpload,
            btnNoChanges,btnAddFellowLand, btn12NoEntry, btnIssueInKhasra;

    TextView txtOwnerName, txtKhasraNo, txtKhasraArea,txtVillageName,
             txtCurrentLocation, txtKhasraLocation, txtDifferenceDistance, txtDifDistanceLGD, txtSatellite, btnAccuracy;
    CardView cardSeasonal, cardYearly,card12No, cardFellowLand, cardFruitCrop;
    ListView cropListView;
    AlertDialog diversionAlertDialog;
    LinearLayout linear_distance;

    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";

    private LocationManager locationManager;
    EditText edtMobile;
    SwitchCompat switchToGeoTag;

    /**
     * Static, so other code can tell whether this screen is between onStart and onStop.
     */
    public static boolean active = false;
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    FloatingActionButton accuracyFab;


    //</editor-fold>

    public void dialogIsDiversion(final String bhucode, final String khasrano) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_ask_diversion, null);
        alertDialog.setView(dialogView);
        diversionAlertDialog = alertDialog.create();

        Button btnDone = (Button) dialogView.findViewById(R.id.btn_done);
        final LinearLayout linearMain = (LinearLayout) dialogView.findViewById(R.id.layout_diversion);
        final LinearLayout linearDiversionType = (LinearLayout) dialogView.findViewById(R.id.linear_diversion_type);
        final RadioGroup radioGroupDiversion = (RadioGroup) dialogView.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group_farming);
        final EditText edtRentAmount = (EditText) dialogView.findViewById(R.id.edt_rent_amount);
        linearDiversionType.setVisibility(View.GONE);

        // Prefills the rent from the stored value for this village and khasra.
        final String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edtRentAmount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));

        // An already diverted khasra cannot be marked as farming again, so that option is hidden.
        if (isDiverted.equalsIgnoreCase("YES")) {
            final RadioButton radioFarming = (RadioButton) radioGroup.findViewById(R.id.radio_farming);
            radioFarming.setVisibility(View.GONE);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

                // Choosing farming clears encAddress and encFatherName, so values from an earlier
                // non-farming choice are not saved with it.
                if (checkedRadioButton.getText().equals(getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    encDetail = checkedRadioButton.getText().toString();
                    encAddress = "";
                    encFatherName = "";
                }
                if (checkedRadioButton.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                    encDetail = checkedRadioButton.getText().toString();
                }
            }
        });

        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the chosen permission text in encAddress. The rent field is shown only
                // for the permitted choice.
                RadioButton checkedRadioButton = (RadioButton) radioGroupDiversion.findViewById(checkedId);
                String selectedRadioTxt = checkedRadioButton.getText().toString();
                if (selectedRadioTxt.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                    encAddress = selectedRadioTxt;
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                    encAddress = selectedRadioTxt;
                }
            }
        });

        diversionAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Checks run in this order: the main purpose first, then the diversion type, then
                // the rent. Each failure shows its own toast and stops the save.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    int radioDiversionType = radioGroup.getCheckedRadioButtonId();
                    if (radioDiversionType == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioDiversionType);
                        encDetail = radioButton.getText().toString();
                    }
                }

                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    int radioDiversionType = radioGroupDiversion.getCheckedRadioButtonId();
                    if (radioDiversionType == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton radioButton = (RadioButton) radioGroupDiversion.findViewById(radioDiversionType);
                        encAddress = radioButton.getText().toString();
                    }
                }

                // Rent is demanded only for a non-farming use or a permitted diversion, and only
                // while the rent field is visible.
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) ||
                        encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    if (edtRentAmount.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(edtRentAmount.getText())) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                        String strRentAmount = edtRentAmount.getText().toString();
                        double rentAmount = Double.parseDouble(strRentAmount);
                        // A parsed value of zero is rejected, so "0", "0.0" and "00" all show the
                        // correct-revenue message.
                        if (rentAmount == 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // encFatherName carries the rent text into updateDiversionData. If the rent
                    // field is hidden, the prefilled value from the database is stored as it is.
                    encFatherName = edtRentAmount.getText().toString();
                }
                // Only a positive update id closes the dialog and continues to checkAndUpload().
                // Otherwise the dialog stays open and no message is shown.
                long updateID = dbHelper.updateDiversionData(bhucode, khasrano, encDetail, encAddress, encFatherName);
                if (updateID > 0) {
                    diversionAlertDialog.dismiss();
                    checkAndUpload();
                }

            }
        });

        //before show , set animation
        diversionAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        diversionAlertDialog.show();

    }

    public void sheetIsDiversion(String selectedRadioTxt, final String permission) {

        sheet = new BottomSheetDialog(FilledKhasraDetailActivity.this);
        sheet.setContentView(R.layout.dialog_add_diversion);
        TextView txtKhasra = (TextView) sheet.findViewById(R.id.txt_khasra_number);
        final EditText edtRentAmount = (EditText) sheet.findViewById(R.id.edt_rent_amount);
        // The khasra-number view shows the permission text.
        txtKhasra.setText("" + permission);

        // The rent field is visible only when the passed permission equals the permitted string.
        if (permission.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
            edtRentAmount.setVisibility(View.VISIBLE);
        } else {
            edtRentAmount.setVisibility(View.GONE);
        }

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        sheet.show();
    }

    private void inIt() {

        // ACTIVITY names the calling screen and selects how getIntentData() fills the khasra
        // fields.
        ACTIVITY = getIntent().getStringExtra("ACTIVITY");

        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        edtMobile = (EditText) findViewById(R.id.edt_mobile_no);
        btnNoChanges = (Button) findViewById(R.id.btn_no_change);
        // Resets the stored fellowDiscrepancy setting each time the screen is set up.
        Utility.setSetting(FilledKhasraDetailActivity.this, "fellowDiscrepancy", "");

        switchToGeoTag = (SwitchCompat) findViewById(R.id.switch_to_geotag);
        // IS_GEOTAG always mirrors the switch state.
        switchToGeoTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IS_GEOTAG = true;
                } else {
                    IS_GEOTAG = false;
                }
            }
        });

        card12No = (CardView) findViewById(R.id.card_add_12No);
        cardFellowLand = (CardView) findViewById(R.id.card_fellow_land);
        cardSeasonal = (CardView) findViewById(R.id.card_seasonal_crop);
        cardYearly = (CardView) findViewById(R.id.card_yearly_crop);
        cardFruitCrop = (CardView) findViewById(R.id.card_fruits_crop);

        btnAddSeasonalCrop = (Button) findViewById(R.id.btn_seasonal_crop);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        btnAddYearly = (Button) findViewById(R.id.btn_yearly_crop);
        btnAddFruitsCrop = (Button) findViewById(R.id.btn_fruits_crop);
        btnAddFellowLand = (Button) findViewById(R.id.btn_fellow_land);
        btn12NoEntry = (Button) findViewById(R.id.btn_add_12No);
        btnIssueInKhasra = (Button) findViewById(R.id.btn_issue_report);

        btnUpload.setOnClickListener(this);
        btnAddYearly.setOnClickListener(this);
        btnAddFruitsCrop.setOnClickListener(this);
        btnAddSeasonalCrop.setOnClickListener(this);
        btnAddFellowLand.setOnClickListener(this);
        btn12NoEntry.setOnClickListener(this);
        btnNoChanges.setOnClickListener(this);
        btnIssueInKhasra.setOnClickListener(this);

        // Must be assigned before getIntentData() and the diversion dialog, since both query it.
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        cropListView = (ListView) findViewById(R.id.listview_crop);
        txtOwnerName = (TextView) findViewById(R.id.txt_owner_name);
        txtOwnerName.setMovementMethod(new ScrollingMovementMethod());
        txtKhasraNo = (TextView) findViewById(R.id.txt_khasra_number);
        txtKhasraArea = (TextView) findViewById(R.id.txt_khasra_area);
        txtVillageName = (TextView) findViewById(R.id.txt_village_name);
        txtCurrentLocation = (TextView) findViewById(R.id.txt_current_location);
        txtKhasraLocation = (TextView) findViewById(R.id.txt_khasra_location);
        txtDifferenceDistance = (TextView) findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = (TextView) findViewById(R.id.txt_location_difLGD);
        linear_distance = (LinearLayout) findViewById(R.id.linear_distance);

        txtSatellite = (TextView) findViewById(R.id.txt_view_satellite);
        btnAccuracy = (TextView) findViewById(R.id.btn_accuracy);
        accuracyFab = (FloatingActionButton) findViewById(R.id.accuracyFab);

        TextView txtVersion = (TextView) findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");

    }

    private void requestLocationPermission() {

        // Location is fetched when at least one of fine or coarse access is granted.
        // locationPermission() requires both.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        getUserLocation();
    }

    private boolean locationPermission() {

        // Returns false whenever either permission is missing. On API 23 and above it asks for
        // both with request code 4.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
            }
            return false;
        } else {
            // The settings prompt appears if either GPS or network location is off. The method
            // still returns true while that prompt is open.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            } else {
                Log.e("denied", "GPS_PROVIDER_Enable");
            }
        }

        return true;
    }

    /**
     * Asks the user to turn on location when the current settings are not satisfied.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(10000);
        // Updates every 10000 ms, and no faster than 10000 / 2 = 5000 ms.
        locationRequest.setFastestInterval(10000 / 2);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Shows the enable-location dialog without a "never" choice.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings already satisfied, so there is nothing to do.
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // The user's answer comes back through onActivityResult with request code
                        // 2.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(FilledKhasraDetailActivity.this, 2);

                        } catch (IntentSender.SendIntentException e) {
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    private void getIntentData() {

        KhasraNumber_For_GEOM = getIntent().getStringExtra("KhasraNumber_For_GEOM");

        // Requires inIt() to have run first: ACTIVITY, strVillageCode, switchToGeoTag and dbHelper
        // are all set there. The caller decides which source fills the khasra fields.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            // Data comes from the first entry of the adapter's static selectedList, not from the
            // intent.
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraSowingArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");

            strEditMessage = getIntent().getStringExtra("EDIT_MESSAGE");

            // The edit message is shown only when it is present and not empty.
            if (strEditMessage != null && !(strEditMessage.equalsIgnoreCase(""))) {
                showAlert(strEditMessage + "", "");
            }
        }
        if (ACTIVITY.equalsIgnoreCase("ArcGisFragment")) {

            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");

        }

        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);
        // An already geotagged khasra keeps the switch on and locked, so it cannot be untagged
        // here.
        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);

        } else {
            // When the khasra is not geotagged, both location checks are treated as passed and
            // every location field shows NA.
            isVillageLocationCorrect = true;
            isLocationCorrect = true;
            txtCurrentLocation.setText("NA");
            txtDifferenceDistance.setText("NA");
            txtDifDistanceLGD.setText("NA");
            txtSatellite.setText("NA");
            txtKhasraLocation.setText("NA");
            txtKhasraLocation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Total area is looked up by khasra id, so strKhasraID must be set by one of the branches
        // above.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

        if (strLandType.equalsIgnoreCase("शासकीय")) {
            // For this land type the 12No card appears only when the total area is not greater
            // than the sowing area. Total 1.5 with sowing 1.5 shows it; total 2.0 with sowing 1.2
            // keeps it hidden. Both strings must parse as doubles.
            if (!(Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea))) {
                card12No.setVisibility(View.VISIBLE);
            }
        } else {
            card12No.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        // Stops location updates whenever the screen is no longer visible.
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // If anything in this block throws, the catch still calls finish().
        try {
            stopLocationUpdates();
            // The sheet is dismissed before finishing so it is not left attached to a closing
            // window.
            if (sheetOtherGirdavari.isShowing()) {
                sheetOtherGirdavari.dismiss();
                finish();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }
}
