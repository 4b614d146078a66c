/*
 * Shared base activity that other screens extend to get progress and alert dialogs, a key-value
 * store in the "JSON" SharedPreferences file, connectivity checks, fused location updates and a
 * dialog for picking khasara entries as chips. showDialog stores the database helper and the
 * search field in fields before starting GetKhasaraList, which reads both off and on the UI
 * thread, so the task only works after showDialog has set them. GetKhasaraList also shares
 * mProgressDialog through showProgress and dismissProgress. getCurrentLatLong remembers its
 * callback so that removeLocationRequest can later stop the same updates.
 */
package brivotia.revenue.app.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.Action;
import butterknife.Setter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.micensus.ListnerDialog;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;
import brivotia.revenue.app.mpsslr.utils.LocationUtils;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "BaseActivity";

    /**
     * At most one progress dialog is tracked here: showProgress replaces it and dismissProgress
     * clears it back to null.
     */
    private ProgressDialog mProgressDialog;
     ArrayList<String> mLocationList = new ArrayList<>();
    /**
     * Non-null while showAlert considers an alert open; the OK handler resets it to null so the
     * next showAlert call can display again.
     */
    private AlertDialog dialog = null;
     ArrayAdapter arrayAdapter;
    /**
     * The last callback passed to getCurrentLatLong, kept so removeLocationRequest can unregister
     * exactly that one.
     */
    private LocationCallback mLocationCallback;
    /**
     * Assigned in showDialog and filled with suggestions by GetKhasaraList.onPostExecute.
     */
    AutoCompleteTextView textVillageKhasara;
    /**
     * Assigned in showDialog; GetKhasaraList queries it on the background thread.
     */
    DatabaseHelper dbHelper;

    private final String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private final int REQUEST_CODE_PERMISSIONS = 21;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Asks for high-accuracy fixes with a 2000 ms interval, used by getCurrentLatLong.
     */
    LocationRequest mLocationRequest = new LocationRequest.Builder(2000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife action that hides every view it is applied to; the index argument is not read.
     */
    public static final Action<View> _GONE = new Action<View>() {
        @SuppressLint("NewApi")
        @Override
        public void apply(View view, int index) {
            view.setVisibility(View.GONE);
        }
    };

    /**
     * The Boolean argument is not read, so applying this setter makes the view visible whatever
     * value is passed.
     */
    public static final Setter<View, Boolean> _VISIBLE = new Setter<View, Boolean>() {
        @SuppressLint("NewApi")
        @Override
        public void set(View view, Boolean value, int index) {
            view.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Any exception, for example from a null view, is caught and printed, so callers never see a
     * failure here.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes this screen before delegating, so the up arrow closes the activity rather than
     * relying on a parent declared elsewhere.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Scans every known network and returns true as soon as one is CONNECTED; a null manager or
     * null array yields false.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
          NetworkInfo[] netInfo = cm.getAllNetworkInfo();
          if (netInfo != null) {
            for (int i = 0; i < netInfo.length; i++) {
              if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
              }
            }
          }
        }
        return false;
    }

    /**
     * Writes into the "JSON" preferences of the given context; apply() saves asynchronously, so
     * the value is readable at once but may hit disk later.
     */
    public void saveDATA(Context mContext, String KEY, String VALUE) {
        SharedPreferences sp = mContext.getSharedPreferences("JSON",
                0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY, VALUE);
        editor.apply();
    }

    /**
     * Returns "" when the key was never saved, so callers cannot tell a missing key from a stored
     * empty string.
     */
    public String getDATA(String KEY) {
        SharedPreferences sp = getSharedPreferences("JSON", 0);
        return sp.getString(KEY, "");
    }

    /**
     * Uses commit(), so the removal is written synchronously before the method returns.
     */
    public void removeDATA(String key) {
        SharedPreferences sp = getSharedPreferences("JSON", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public boolean isProgressShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * Any dialog already showing is dismissed first, so repeated calls never stack dialogs; it
     * cannot be cancelled by the user, only by dismissProgress.
     */
    public void showProgress() {
        try {
            if (isProgressShowing())
                dismissProgress();

            mProgressDialog = new ProgressDialog(BaseActivity.this);
            mProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the app-titled alert only when no alert is tracked as open; with isFinish true,
     * pressing OK finishes the passed activity, which may differ from this one.
     */
    public void showAlert(final FragmentActivity activity, String message, final boolean isFinish) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BaseActivity.this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isFinish) {
                            activity.finish();
                        }
                        dialog.dismiss();
                        BaseActivity.this.dialog = null;
                    }
                }).create();
        // The builder's show() displays the alert; the field then receives a dialog created from
        // the same builder, which marks an alert as open until OK clears it, so calls in between
        // are ignored.
        if (dialog == null) {
            try {
                alertDialogBuilder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = alertDialogBuilder.create();
        }
    }

    /**
     * The intent is started from this activity even though it is built with fromActivity as
     * context; fromActivity is finished only when isFinish is true.
     */
    public void switchActivity(FragmentActivity fromActivity, Class toActivity, boolean isFinish) {
        Intent intent = new Intent(fromActivity, toActivity);
        startActivity(intent);
        if (isFinish) {
            fromActivity.finish();
        }
    }

    private void bottomAlert(String title, String description) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BaseActivity.this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(description);
        alertDialogBuilder.setNegativeButton("ठीक है", null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The window animation must be set on the layout params before show() for the dialog to
        // open with it.
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation_2;
        alertDialog.show();
    }

    /**
     * Plays the press animation on the clicked view; subclasses that override this need to call
     * super to keep it.
     */
    @Override
    public void onClick(View v) {
        @SuppressLint("ResourceType") Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_anim);
        v.startAnimation(animation);
    }

     public ArrayList<String> getLatLong(){
       return mLocationList;
    }

    /**
     * The view's content description becomes the alert message; concatenating with "" turns a
     * missing description into the text "null".
     */
    public void onClickShowInfo(View v) {
        showAlert(this, ""+v.getContentDescription(), false);
    }

    /**
     * Builds the khasara picker: existing chips come from chosenChips, the spinner chooses a
     * village, suggestions come from the database, and the add button passes the chips and the
     * selected split ids to listnerDialog.updateUI.
     */
    public void showDialog(Activity mActivity, String chosenChips, DatabaseHelper dbHelper, ListnerDialog listnerDialog, String villageLGCode) {
        AlertDialog.Builder dialogBuilder =  new AlertDialog.Builder(BaseActivity.this);
        this.dbHelper=dbHelper;
        dialogBuilder.setCancelable(true);
        View viewKhasara = getLayoutInflater().inflate(R.layout.dialog_add_khasara, null);
        dialogBuilder.setView(viewKhasara);
        final ChipGroup chipGroup = viewKhasara.findViewById(R.id.mChipGroup);
        Spinner spinnerVillage = viewKhasara.findViewById(R.id.searchable_spinner);;
        textVillageKhasara =  viewKhasara.findViewById(R.id.tv_khasara_search);
        Button addKhsaraToList =  viewKhasara.findViewById(R.id.btn_dialog);
        Button addOtherKhsara = viewKhasara.findViewById(R.id.addOtherKhasara);
        EditText khaseetET = viewKhasara.findViewById(R.id.khasatET);
        // One-element array so the lambdas and listener below can update the village code they
        // share.
        final String[] mVillageLGD = {villageLGCode};
        // chosenChips is comma separated, e.g. "101-12,101-13" gives two chips; closing one of
        // these removes only the view and leaves khasaraList untouched.
        if(!chosenChips.isEmpty()){
            String[] mStringArray = chosenChips.split(",");
            for (String s : mStringArray) {
                final Chip newChip = new Chip(BaseActivity.this);
                newChip.setText(s);
                newChip.setCloseIconVisible(true);
                newChip.setChipIconVisible(true);
                newChip.setCheckable(false);
                newChip.setClickable(true);
                newChip.setOnCloseIconClickListener(v -> chipGroup.removeView(newChip));
                chipGroup.addView(newChip);
            }
        }


        ArrayAdapter<VillagemappinglistItem> adapter = new ArrayAdapter<VillagemappinglistItem>(this,
                android.R.layout.simple_spinner_item, MiCensusVillageList.villagemappinglist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVillage.setAdapter(adapter);
        // Selects the spinner row whose village code equals villageLGCode; if several match, the
        // last one wins.
        for(int i=0;i< MiCensusVillageList.villagemappinglist.size(); i++){
            if(MiCensusVillageList.villagemappinglist.get(i).getVillageLGCode().equals(villageLGCode)){
                spinnerVillage.setSelection(i);
            }
        }
        spinnerVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection starts a fresh GetKhasaraList for the chosen village and records
                // its code for later chips.
                VillagemappinglistItem model = MiCensusVillageList.villagemappinglist.get(position);
                GetKhasaraList getKhasaraList = new GetKhasaraList();
                getKhasaraList.execute(MiCensusVillageList.villagemappinglist.get(position).getVillageLGCode());
                mVillageLGD[0] = model.getVillageLGCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Loads suggestions for the village passed in, independent of any spinner callback.
        GetKhasaraList getKhasaraList = new GetKhasaraList();
        getKhasaraList.execute(villageLGCode);
        textVillageKhasara.setTextColor(getResources().getColor(R.color.black));
        // Suggestions appear after the first typed character.
        textVillageKhasara.setThreshold(1);

        List<String> khasaraList=new ArrayList<>();
        // The chosen suggestion's text is split on "-"; the first part becomes the shown khasara
        // and the rest, starting at that "-", becomes splitId, e.g. "12/3-45" gives "12/3" and
        // "-45", and with village "101" the chip reads "101-12/3".
        textVillageKhasara.setOnItemClickListener((parent, view, position, id) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            showToast(""+parent.getAdapter().getItem(position));
            StringBuilder chipsData =  new StringBuilder();
            chipsData.append(parent.getAdapter().getItem(position)+"");
            String[] kString =  chipsData.toString().split("-");
            textVillageKhasara.setText(kString[0]);
            String splitId = chipsData.toString().substring(kString[0].length());
            khasaraList.add(splitId);

            final Chip newChip = new Chip(BaseActivity.this);
            newChip.setText(mVillageLGD[0] +"-"+ kString[0]);
            newChip.setCloseIconVisible(true);
            newChip.setChipIconVisible(true);
            newChip.setCheckable(false);
            newChip.setClickable(true);
            newChip.setOnCloseIconClickListener(v-> {
                chipGroup.removeView(newChip);
                // Closing a suggested chip also drops its split id, keeping khasaraList in step
                // with the visible chips.
                khasaraList.remove(splitId);
            });
            chipGroup.addView(newChip);
        });

        // Created once per dialog and appended to by the add button below.
        StringBuilder chipsData =  new StringBuilder();
        dialogBuilder.setNegativeButton("ठीक है", null);
        final AlertDialog alertDialogHistory = dialogBuilder.create();
        // A manual entry becomes a chip only when both the village code and the typed text are
        // non-blank; it adds no split id to khasaraList.
        addOtherKhsara.setOnClickListener(v -> {
            if(!mVillageLGD[0].equalsIgnoreCase("") && !khaseetET.getText().toString().trim().equalsIgnoreCase("")) {
                final Chip newChip = new Chip(BaseActivity.this);
                newChip.setText(mVillageLGD[0] + "-" + khaseetET.getText().toString());
                newChip.setCloseIconVisible(true);
                newChip.setChipIconVisible(true);
                newChip.setCheckable(false);
                newChip.setClickable(true);
                newChip.setOnCloseIconClickListener(v1 -> chipGroup.removeView(newChip));
                chipGroup.addView(newChip);
            }
        });

        // Chip texts are joined with commas and no trailing comma, while each split id is followed
        // by a comma, e.g. "-45" and "-7" give "-45,-7,"; both strings go to the listener before
        // the dialog closes.
        addKhsaraToList.setOnClickListener(v -> {
            for (int j = 0; j < chipGroup.getChildCount(); j++) {
                chipsData.append(((Chip)chipGroup.getChildAt(j)).getText());
                if (j < chipGroup.getChildCount() - 1) {
                    chipsData.append(",");
                }
            }
            StringBuilder mKhasaSplitID = new StringBuilder();
            for (String s : khasaraList) {
                mKhasaSplitID.append(s).append(",");
            }


            listnerDialog.updateUI(chipsData.toString()
                    ,mKhasaSplitID.toString());
            alertDialogHistory.dismiss();
        });
        // As in bottomAlert, the animation style is set before show() so it applies when opening.
        WindowManager.LayoutParams wmlp = alertDialogHistory.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation_2;
        alertDialogHistory.show();
    }

    // Loads the saved khasara records of a village into the search field's suggestions
    private class GetKhasaraList extends AsyncTask<String, Void, ArrayList<SavedCropDto>> {
        /**
         * Holds the latest query result; replaced by the value handed to onPostExecute.
         */
        ArrayList<SavedCropDto> mList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected ArrayList<SavedCropDto> doInBackground(String... params) {
            Log.e("doInBackground", "doInBackground: ");
            mList = dbHelper.getAllAddedRecordBySearch(params[0], "");
            return mList;
        }

        @Override
        protected void onPostExecute(ArrayList<SavedCropDto> s) {
            super.onPostExecute(s);
            dismissProgress();
            Log.e("onPostExecute", "onPostExecute: ");
            mList = s;
            try {
                ArrayAdapter<SavedCropDto> adapter =
                        new ArrayAdapter<SavedCropDto>(getApplicationContext(), R.layout.list_item_txt,
                                mList);
                textVillageKhasara.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The old image is cleared first and both Glide caches are skipped, so every call reloads from
     * the URL; a failed or null load shows the default image.
     */
    public void setUserImgFromUrl(@NonNull ImageView ivProfile, @Nullable String imgUrl) {
        ivProfile.setImageResource(0);
        Glide.with(this)
                .load(imgUrl)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivProfile);
    }

    /**
     * The client is created once and reused; a null callback does nothing, and without either
     * location permission the method returns without requesting updates or telling the caller.
     */
    public void getCurrentLatLong(LocationCallback locationCallback) {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        if(locationCallback!=null) {
            mLocationCallback = locationCallback;
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // Permission has not been granted.
                return;
            } else {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
            }
        }
    }

    /**
     * Despite its name it checks only whether the GPS provider is enabled; when it is off, it
     * shows the GPS-disabled alert and returns false.
     */
    public boolean checkLocationPermissions(){
        LocationManager lm = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = false;

        if (lm != null) {
            isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        if (isGPSEnabled) {
            return true;
        } else {
            LocationUtils.showGPSDisabledAlertToUser(this);
            return false;
        }
    }

    private static final int LOCATION_CODE = 4;
    /**
     * Stops updates only for the callback from the latest getCurrentLatLong call, and does nothing
     * if none was requested.
     */
    public void removeLocationRequest(){
        if(mFusedLocationClient!=null && mLocationCallback!=null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }
}
