/*
 * Lets the user choose a planned date for a crop cutting experiment (CCE), step through up to
 * three smart-CCE locations, and send the plan to a web service. The CceInfo record from the
 * launching intent is shared by every handler. The date picker writes its planned date. The
 * primary, secondary and tersary save handlers move selectedCCEType forward and reveal the next
 * section. Submit sends the notification number, date and type. On a body response code of "200",
 * the record is updated in the local database, the date is saved as a setting, and
 * CropMenuActivity is opened. The sections must be handled in order, because the secondary
 * handlers are wired only when primary is saved with "no" checked, and the tersary handlers
 * likewise.
 */
package brivotia.revenue.app.cropcutting;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.cropcutting.models.CceResponseData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.utils.CommonMethods;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetCceNotificationActivity extends BaseActivity {
    TextView txtKhasraNo, txtVillageName, txtScheme, txtCropName, txt_primary_cce_location, txt_secondary_cce_location, txt_tersary_cce_location;
    LinearLayout linear_primary, linear_secondary, linear_tersary;
    LinearLayout linear_primary_spinner, linear_secondary_spinner, linear_tersary_spinner;
    RadioGroup rgPrimary, rgSecondary, rgTersary;
    RadioButton selectedRadioButton, tersary_yes, tersary_no;
    /**
     * Shared by the date dialog and its callback: it supplies the dialog's starting day and keeps
     * the last picked day, so reopening the picker starts there.
     */
    private Calendar cal;
    final String reason[] = {""};
    private CceInfo cceInfo;
    private DatabaseHelper databaseHelper;
    /**
     * Starts as "primary". It becomes "secondary" after the primary save and "tersary" after the
     * secondary save, and the tersary alert's yes button sets it to "N". Submit copies the current
     * value into cceInfo.
     */
    private String selectedCCEType = "primary";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_cce_notification);
        // An English locale keeps the calendar's fields and week rules independent of the device
        // language.
        cal = Calendar.getInstance(Locale.ENGLISH);
        // No null check follows, so a launch without the "CCE_INFO" extra fails at the first
        // cceInfo access in initViews.
        cceInfo = (CceInfo) getIntent().getSerializableExtra("CCE_INFO");
        databaseHelper = DatabaseHelper.getInstance(this);
        initViews();
    }

    private void initViews() {
        txtKhasraNo = findViewById(R.id.txt_survey_crop_name);
        txtVillageName = findViewById(R.id.txt_survey_village_name);
        txtScheme = findViewById(R.id.txt_cce_scheme);
        txtCropName = findViewById(R.id.txt_cce_crop);
        linear_primary = findViewById(R.id.linear_primary);
        linear_secondary = findViewById(R.id.linear_secondary);
        linear_tersary = findViewById(R.id.linear_tersary);

        rgPrimary = findViewById(R.id.rg_primary);
        rgPrimary = findViewById(R.id.rg_secondary);
        rgPrimary = findViewById(R.id.rg_tersary);

        txt_primary_cce_location = findViewById(R.id.txt_primary_cce_location);
        // Coordinates are stored as strings and parsed only on click, so a null, empty or
        // non-numeric value throws at that moment rather than when the screen opens.
        txt_primary_cce_location.setOnClickListener(view ->
                CommonMethods.showLocationMap(view, Double.parseDouble(cceInfo.getsCcePrimaryLat()), Double.parseDouble(cceInfo.getsCcePrimaryLong())));

        txt_secondary_cce_location = findViewById(R.id.txt_secondary_cce_location);
        txt_secondary_cce_location.setOnClickListener(view ->
                CommonMethods.showLocationMap(view, Double.parseDouble(cceInfo.getsCceSecondaryLat()), Double.parseDouble(cceInfo.getsCceSecondaryLong())));

        txt_tersary_cce_location = findViewById(R.id.txt_tersary_cce_location);
        txt_tersary_cce_location.setOnClickListener(view ->
                CommonMethods.showLocationMap(view, Double.parseDouble(cceInfo.getsCceTersaryLat()), Double.parseDouble(cceInfo.getsCceTersaryLong())));

        linear_primary_spinner = findViewById(R.id.linear_primary_spinner);
        linear_secondary_spinner = findViewById(R.id.linear_secondary_spinner);
        linear_tersary_spinner = findViewById(R.id.linear_tersary_spinner);

        txtVillageName.setText(getString(R.string.village_name) + " : " + cceInfo.getVillNameH());
        txtKhasraNo.setText(getString(R.string.khasra_number) + " : " + cceInfo.getKhasraNo());
        txtScheme.setText(getString(R.string.scheme) + " : " + cceInfo.getCCEScheme());
        txtCropName.setText(getString(R.string.name_of_crop) + " : " + cceInfo.getCropNameH());

        Button button = findViewById(R.id.submitButton);
        TextView txt_cce_planed_date = findViewById(R.id.txt_cce_planed_date);

        // The match is case-insensitive, so "y" also counts. For any other value the three
        // sections keep whatever visibility the layout gives them.
        if (cceInfo.getIsSmartCCE().equalsIgnoreCase("Y")) {
            linear_primary.setVisibility(View.VISIBLE);
            linear_secondary.setVisibility(View.GONE);
            linear_tersary.setVisibility(View.GONE);
        }

        // Testing the real visibility, rather than the smart flag, also wires the primary handlers
        // when the layout already shows the primary section.
        if (linear_primary.getVisibility() == View.VISIBLE)
            smartCCEPrimary();

        findViewById(R.id.linear_sed_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DatePickerDialog dialog = new DatePickerDialog(SetCceNotificationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear comes from the picker zero-based, which matches Calendar, so
                        // no offset is applied. The time of day already in cal stays unchanged.
                        cal.set(year, monthOfYear, dayOfMonth);
                        // The formatted text is written both to the record, where submit checks
                        // it, and to the label, so the two always show the same string.
                        cceInfo.setCCEPlannedDate(Utility.cceSurveyDateFormate.format(cal.getTime()));
                        txt_cce_planed_date.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
                    }
                },
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

                // Passing the current instant as the minimum blocks past days while keeping today
                // selectable.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                // A non-cancelable dialog ignores back presses and outside taps, so it closes only
                // through its own buttons.
                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.choose_date_of_cce));
                dialog.show();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A date already present in the incoming record passes this check even if the
                // picker was never opened.
                if (cceInfo.getCCEPlannedDate() != null && !cceInfo.getCCEPlannedDate().equalsIgnoreCase("")) {
                    showToast(selectedCCEType + " >> CCE location set successfully");
                    // This must happen before the request is built, because the request body reads
                    // the type from cceInfo, not from the field.
                    cceInfo.setSelectedCCEType(selectedCCEType);
                    getAssignKhasraList();
                } else {
                    showToast(getString(R.string.choose_date_of_cce));
                }
            }
        });
    }

    /**
     * Disabling a parent does not disable its children, hence the recursion. For example, a layout
     * holding a RadioGroup with two buttons receives four setEnabled calls, one per view.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Wires the primary section: two radio buttons and a save button whose outcome decides whether
     * the secondary section appears.
     */
    private void smartCCEPrimary() {
        RadioButton primary_yes = findViewById(R.id.primary_yes);
        RadioButton primary_no = findViewById(R.id.primary_no);

        Button btn_primary_save = findViewById(R.id.btn_primary_save);
        btn_primary_save.setOnClickListener(view -> {
            // The type advances to "secondary" on every save, whichever button is checked. Only
            // the "no" branch below actually reveals the secondary section.
            selectedCCEType = "secondary";
            showToast(selectedCCEType + "CCE location set successfully");
            // The branch depends on whether primary_no is checked.
            if (primary_no.isChecked()) {
                linear_primary.setBackgroundColor(getColor(R.color.gray));
                // Greys out and locks the whole primary section, so its answer cannot change after
                // moving on.
                enableDisableView(linear_primary, false);
                linear_secondary.setVisibility(View.VISIBLE);
                smartCCESecondary();
            } else {
                linear_secondary.setVisibility(View.GONE);
            }
        });

        // Each button clears the other by hand, so exactly one stays checked after a click.
        // Choosing "no" shows this level's spinner row, and choosing "yes" hides it.
        primary_no.setOnClickListener(view -> {
            primary_yes.setChecked(false);
            linear_primary_spinner.setVisibility(View.VISIBLE);
        });
        primary_yes.setOnClickListener(view -> {
            primary_no.setChecked(false);
            linear_primary_spinner.setVisibility(View.GONE);
        });
    }

    /**
     * Same pattern one level down. Saving moves the type to "tersary", and a "no" answer locks
     * both earlier sections and opens the tersary one.
     */
    private void smartCCESecondary() {
        RadioButton secondary_yes = findViewById(R.id.secondary_yes);
        RadioButton secondary_no = findViewById(R.id.secondary_no);

        Button btn_secondary_save = findViewById(R.id.btn_secondary_save);
        btn_secondary_save.setOnClickListener(view -> {
            selectedCCEType = "tersary";
            showToast(selectedCCEType + "CCE location set successfully");
            if (secondary_no.isChecked()) {
                linear_secondary.setBackgroundColor(getColor(R.color.gray));
                enableDisableView(linear_primary, false);
                enableDisableView(linear_secondary, false);
                linear_tersary.setVisibility(View.VISIBLE);
                smartCCETersary();
            } else {
                linear_tersary.setVisibility(View.GONE);
            }
        });

        secondary_no.setOnClickListener(view -> {
            secondary_yes.setChecked(false);
            linear_secondary_spinner.setVisibility(View.VISIBLE);
        });
        secondary_yes.setOnClickListener(view -> {
            secondary_no.setChecked(false);
            linear_secondary_spinner.setVisibility(View.GONE);
        });
    }

    /**
     * The radio buttons go into fields rather than locals because showAlert reads tersary_yes
     * later.
     */
    private void smartCCETersary() {
        tersary_yes = findViewById(R.id.tersary_yes);
        tersary_no = findViewById(R.id.tersary_no);

        Button btn_tersary_save = findViewById(R.id.btn_tersary_save);
        // This save leaves selectedCCEType unchanged. Only the yes button of the alert that opens
        // here changes it, setting it to "N".
        btn_tersary_save.setOnClickListener(view -> showAlert("स्मार्ट CCE में दी गई तीन लोकेशन में से आपने किसी का भी चुनाव नहीं किया है| क्या आप उपलब्ध CCE से भिन्न खसरे में CCE करना चाहते हैं ?"));

        tersary_no.setOnClickListener(view -> {
            tersary_yes.setChecked(false);
            linear_tersary_spinner.setVisibility(View.VISIBLE);
        });
        tersary_yes.setOnClickListener(view -> {
            tersary_no.setChecked(false);
            linear_tersary_spinner.setVisibility(View.GONE);
        });
    }

    /**
     * Builds the request body sent by getAssignKhasraList. Each value is concatenated onto "", so
     * a null getter result is sent as the text "null". Any exception is printed, and the object is
     * returned with whatever keys were added before it.
     */
    private JSONObject getVersionInfoRequest() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("Notification_TRNo", "" + cceInfo.getNotificationTRNo());
            jsonObject.put("PlannedDate", "" + cceInfo.getCCEPlannedDate());
            jsonObject.put("SmartCCEType", "" + cceInfo.getSelectedCCEType());
            jsonObject.put("ExtraParam", "Reason");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, reading the record again from
        // the launching intent. The handlers use whichever object this leaves in the field.
        cceInfo = (CceInfo) getIntent().getSerializableExtra("CCE_INFO");
    }

    private void getAssignKhasraList() {

        // Both callbacks below dismiss this progress indicator, so it closes on success and on
        // failure alike.
        showProgress();

        Call<CceResponseData> call = new RestClient(getApplicationContext())
                .getWebService()
                .UpdateCCEVisitPlan(Utility.convertJsonToRequestBody(getVersionInfoRequest()));

        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, which lets them show toasts and start activities directly.
        call.enqueue(new Callback<CceResponseData>() {
            @Override
            public void onResponse(Call<CceResponseData> call, Response<CceResponseData> response) {
                dismissProgress();

                // The body is null for an unsuccessful HTTP status or an empty response, and that
                // case falls to the "Error!!" toast in the else branch.
                CceResponseData responseData = response.body();
                if (responseData != null) {
                    if (responseData == null && responseData.equals("")) {
                        Toast.makeText(SetCceNotificationActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                    } else if (!responseData.getResponseMessage().equalsIgnoreCase("Error while retrieving  Record")) {

                        try {
                            // The "200" compared here is a string inside the response body,
                            // separate from the HTTP status.
                            if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                                databaseHelper.updateAssignedCceKhasraList(cceInfo);

                                // The planned date is checked again after the database update. An
                                // empty date stops the flow here with a toast, and no navigation
                                // follows.
                                if (cceInfo.getCCEPlannedDate().equalsIgnoreCase("")) {
                                    showToast("Please set date before start CCE");
                                    return;
                                }
                                // The key joins a fixed prefix and the notification number. For
                                // example, number 45 is stored under "DATE_SET_45" with the
                                // planned date as its value.
                                Utility.setSetting(SetCceNotificationActivity.this, "DATE_SET_" + cceInfo.getNotificationTRNo(), "" + cceInfo.getCCEPlannedDate());
                                startActivityForResult(new Intent(SetCceNotificationActivity.this, CropMenuActivity.class)
                                        .putExtra("CCE_INFO", cceInfo)
                                        .putExtra("isForUpdate", true), CropMenuActivity.CODE_CCE);
                                // Closes this screen right after starting the next one, so back
                                // navigation does not return here.
                                finish();
                            }

                            // Any body code other than "200" shows the server's message.
                            // Exceptions in this block are only printed, so the user sees no
                            // message for them.
                            if (!responseData.getResponseCode().equalsIgnoreCase("200"))
                                showToast("" + responseData.getResponseMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(SetCceNotificationActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<CceResponseData> call, Throwable t) {
                dismissProgress();
                // Network or conversion failures come here and show the throwable's text.
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Asks for confirmation after the tersary save. Yes sets the type to "N", and it locks the
     * primary and secondary sections only when the tersary yes label differs from the yes string
     * resource. No just closes the dialog and leaves the type at "tersary".
     */
    public void showAlert(String alertMsg) {

        // set dialog message
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        selectedCCEType = "N";
                        if (!tersary_yes.getText().toString().equalsIgnoreCase(getString(R.string.yes))) {
                            enableDisableView(linear_primary, false);
                            enableDisableView(linear_secondary, false);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


}
