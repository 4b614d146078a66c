/*
 * Profile and settings screen. onCreate wires the language spinner, the save button and the
 * navigation rows, then starts GirdavariSeasonAsync. Its reply comes back through
 * resultGirdavariSeason, which parses the JSON into GirdavariSeasonDto objects and fills the
 * season spinner; picking a season there sets selectedSeason, which the save button needs. The
 * court label is read from the "RcmsCourtData" preference, both at start and again after
 * RcmsCourtListActivity returns. Both the language checkbox and the language spinner call
 * setLocale, which finishes this screen.
 */
package brivotia.revenue.app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.background.GirdavariSeasonAsync;
import brivotia.revenue.app.dashboard.dto.CourtData;
import brivotia.revenue.app.girdavari.adapter.GirdavariSeasonListAdapter;
import brivotia.revenue.app.girdavari.dto.GirdavariSeasonDto;
import brivotia.revenue.app.girdavari.interfaces.ResultGirdavariSeason;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyProfileActivity extends AppCompatActivity implements ResultGirdavariSeason {

     Button btnSaveSeason;
     GirdavariSeasonListAdapter girdavariSeasonListAdapter;

    private ListView homeRecyclerView;
    private RecyclerView.LayoutManager homeActivityLayoutManager;
    private SharedPreferences sp;
    private Spinner seasonSpinner;
    /**
     * selectedSeason stays empty until a spinner item other than the placeholder is picked; until
     * then the save button asks for a season instead of showing the alert.
     */
    String selectedSeason = "", defaultLanguage = "";
    int selectedIndex = -1;
    ArrayList<GirdavariSeasonDto> mList;
    CheckBox ck_my_profile_selected_app_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girdavari_season);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // sp must be assigned before initViews and onActivityResult, since both read
        // "RcmsCourtData" from it.
        sp = Prefs.with(this).getSharedPreferences();
        languageSpinner = (Spinner) findViewById(R.id.spinner_language);
        seasonSpinner = (Spinner) findViewById(R.id.spinner_season);

        // Attaches the language listener before the season list exists; it only reacts to spinner
        // positions 1 and 2.
        changeAppLanguage();
        btnSaveSeason = (Button) findViewById(R.id.btn_save_season);
        btnSaveSeason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the confirmation until the season spinner has stored a non-placeholder
                // choice, so nothing is shown for the initial placeholder.
                if (selectedSeason.isEmpty()) {
                    Toast.makeText(MyProfileActivity.this, "सीजन चुनें", Toast.LENGTH_LONG).show();
                    return;
                }
                // The alert only confirms the displayed name; no value is written anywhere in this
                // handler.
                showAlert("आपके द्वारा चुने हुए सीजन " + selectedSeason + " को आपकी प्रोफ़ाइल में सेट कर दिया गया है");
            }
        });

        initViews();
        // Its result is delivered to resultGirdavariSeason, which this class implements through
        // ResultGirdavariSeason.
        new GirdavariSeasonAsync(this).execute();

    }

    private void initViews() {

        findViewById(R.id.ll_my_profile_auto_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyProfileActivity.this, AutoSyncOptionsActivity.class));
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });

        findViewById(R.id.ll_my_profile_crop_prefrences).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyProfileActivity.this, CropPrefrenceSetActivity.class));
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        findViewById(R.id.ll_my_profile_rcms_court).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 222 must match the check in onActivityResult, or the court label is
                // not refreshed on return.
                startActivityForResult(new Intent(MyProfileActivity.this, RcmsCourtListActivity.class), 222);
                overridePendingTransition(R.anim.left, R.anim.right);
            }
        });
        findViewById(R.id.ll_personal_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyProfileActivity.this, PersonalInfoActivity.class));
                overridePendingTransition(R.anim.left, R.anim.right);


            }
        });


        // The preference holds a CourtData object as JSON; an empty string, which is also the
        // default when the key is absent, means no court was chosen.
        if (!sp.getString("RcmsCourtData", "").isEmpty()) {
            Gson gson = new Gson();
            CourtData courtData = gson.fromJson(sp.getString("RcmsCourtData", ""), new TypeToken<CourtData>() {
            }.getType());
            TextView tv_rcmsCourtName = (TextView) findViewById(R.id.tv_rcmsCourtName);
            tv_rcmsCourtName.setText(courtData.getCourtname());

        } else {
            TextView tv_rcmsCourtName = (TextView) findViewById(R.id.tv_rcmsCourtName);
            tv_rcmsCourtName.setText("Select Court");
        }

        ck_my_profile_selected_app_language = (CheckBox) findViewById(R.id.ck_my_profile_selected_app_language);
        // The checkbox mirrors the current default locale, which setLocale also changes: "hi"
        // gives checked, anything else such as "en" gives unchecked.
        String currentDefaultLocale = Locale.getDefault().getLanguage();
        if (currentDefaultLocale.equalsIgnoreCase("hi")) {
            ck_my_profile_selected_app_language.setChecked(true);
            ck_my_profile_selected_app_language.setText(Html.fromHtml("<font color='#ce001f'> हिंदी </font> / English"));

        } else {
            ck_my_profile_selected_app_language.setChecked(false);
            ck_my_profile_selected_app_language.setText(Html.fromHtml("हिंदी / <font color='#ce001f'> English </font>"));

        }


        // The listener is registered only after setChecked above; registering it first would make
        // the initial setChecked call setLocale and close the screen at once.
        ck_my_profile_selected_app_language.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each toggle calls setLocale, which calls finish(), so the relabelled checkbox
                // stays visible only while this screen closes.
                if (isChecked) {
                    setLocale("hi");
                    ck_my_profile_selected_app_language.setText(Html.fromHtml("<font color='#ce001f'> हिंदी </font> / English"));

                } else {
                    setLocale("en");
                    ck_my_profile_selected_app_language.setText(Html.fromHtml("हिंदी / <font color='#ce001f'> English </font>"));

                }

            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected;
        // getActiveNetworkInfo returns null when there is none.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void resultGirdavariSeason(String result) {

        // A null result is ignored silently, leaving the season spinner without an adapter.
        if (result != null) {
            Log.e("result", result);
            try {
                JSONObject response = new JSONObject(result);
                // A missing "ResponseMessage" or "SeasonInfo" key, or a malformed body, throws
                // JSONException, caught below; only a message equal to "Success", ignoring case,
                // fills the list.
                String state = response.getString("ResponseMessage");
                if (state.equalsIgnoreCase("Success")) {
                    JSONArray seasonInfo = response.getJSONArray("SeasonInfo");
                     // mList is replaced on each successful reply, so the spinner and the list
                     // stay in step.
                     mList = new ArrayList<>();
                    for (int i = 0; i < seasonInfo.length(); i++) {
                        JSONObject jsonObject = seasonInfo.getJSONObject(i);
                        // Each entry needs all four keys; one missing key aborts the whole parse
                        // and no spinner is set.
                        String dbname = jsonObject.getString("dbname");
                        String displayname = jsonObject.getString("displayname");
                        String season = jsonObject.getString("season");
                        String seasonyear = jsonObject.getString("seasonyear");

                        GirdavariSeasonDto seasonDto = new GirdavariSeasonDto();
                        seasonDto.setDbname(dbname);
                        seasonDto.setDisplayname(displayname);
                        seasonDto.setSeason(season);
                        seasonDto.setSeasonyear(seasonyear);
                        mList.add(seasonDto);
                    }
                    setGirdavariSeasonListAdapter(mList);

                } else {
                    Toast.makeText(MyProfileActivity.this, "please try again", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void setGirdavariSeasonListAdapter(final ArrayList<GirdavariSeasonDto> mList) {
        ArrayAdapter<String> arrayAdapterRoleList = new ArrayAdapter<String>(MyProfileActivity.this, android.R.layout.simple_spinner_dropdown_item);
        // The placeholder takes position 0, so season i appears at position i + 1: two seasons
        // give three spinner items.
        arrayAdapterRoleList.add("सीजन चुनें");
        for (int i = 0; i < mList.size(); i++) {
            // addAll is called with one varargs string, so each pass adds exactly one display
            // name.
            arrayAdapterRoleList.addAll(mList.get(i).getDisplayname());
        }
        seasonSpinner.setAdapter(arrayAdapterRoleList);

        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {


                // Spinners normally report their initial selection, the placeholder, when first
                // laid out; this test keeps that out of selectedSeason.
                if (seasonSpinner.getSelectedItem() != "सीजन चुनें") {
                    String role = seasonSpinner.getSelectedItem().toString();
                    for (int i = 0; i < mList.size(); i++) {

                        String display = mList.get(i).getDisplayname();
                        String db = mList.get(i).getDbname();
                        String season = mList.get(i).getSeason();
                        String seasonyear = mList.get(i).getSeasonyear();
                    }
                    // selectedSeason stores the display name as shown, not the dbname or season
                    // code.
                    selectedSeason = role;
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

    }

    public void showAlert(String msg) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(MyProfileActivity.this);
        builder1.setTitle("जानकारी");
        builder1.setMessage(msg);
        // The dialog cannot be dismissed with back or an outside tap; only the positive button
        // closes it.
        builder1.setCancelable(false);

        builder1.setPositiveButton(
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
     * Assigned in both onCreate and changeAppLanguage; both look up the same view id.
     */
    private Spinner languageSpinner;

    Locale myLocale;

    private void changeAppLanguage() {
        languageSpinner = (Spinner) findViewById(R.id.spinner_language);


        languageSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        // Position 0, which spinners usually report when first laid out, matches
                        // neither branch, so opening the screen does not change the locale or
                        // close it.
                        if (pos == 1) {
                            Toast.makeText(parent.getContext(), "You have selected Hindi", Toast.LENGTH_SHORT).show();
                            setLocale("hi");

                        } else if (pos == 2) {
                            Toast.makeText(parent.getContext(), "You have selected English", Toast.LENGTH_SHORT).show();
                            setLocale("en");

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


    }

    /**
     * Changes this app's Resources configuration and sets Locale.getDefault(), which initViews
     * reads. The screen then returns RESULT_OK to its caller and closes.
     */
    public void setLocale(String lang) {

        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // updateConfiguration applies the new locale to this app's Resources, so screens opened
        // after this one load strings for that language.
        res.updateConfiguration(conf, dm);

        // Gives the caller RESULT_OK so it can react to the language change before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public boolean onSupportNavigateUp() {

        // finish() runs first so the screen closes even if the superclass finds no parent to
        // navigate up to.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; the label is always reloaded from preferences, because
        // the court list screen reports its choice through "RcmsCourtData".
        if (requestCode == 222) {
            if (!sp.getString("RcmsCourtData", "").isEmpty()) {
                Gson gson = new Gson();
                CourtData courtData = gson.fromJson(sp.getString("RcmsCourtData", ""), new TypeToken<CourtData>() {
                }.getType());
                TextView tv_rcmsCourtName = (TextView) findViewById(R.id.tv_rcmsCourtName);
                tv_rcmsCourtName.setText(courtData.getCourtname());

            } else {
                TextView tv_rcmsCourtName = (TextView) findViewById(R.id.tv_rcmsCourtName);
                tv_rcmsCourtName.setText("Select Court");
            }
        }
    }
}
