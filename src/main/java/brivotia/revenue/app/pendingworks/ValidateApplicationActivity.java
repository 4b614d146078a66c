/*
 * Shows one pending patta application so a field officer can confirm or correct it section by
 * section, then uploads the result. The record arrives as a serialized PattaInfoDto in the
 * launching intent and is drawn into the bound views. Each section button opens validateInfo's
 * dialog. That dialog writes a "reason" value back into the same record, recolours the section and
 * sets one of seven boolean flags. submitValidateApplication uploads only once all seven flags are
 * set, sending the reason values in a JSON payload to ValidateUploadPattaAsync, and resultGetPatta
 * receives the server reply and closes the screen.
 */
package brivotia.revenue.app.pendingworks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.background.ValidateUploadPattaAsync;
import brivotia.revenue.app.pendingworks.dto.PattaInfoDto;
import brivotia.revenue.app.pendingworks.interfaces.ResultGetPatta;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResultGetPatta so the upload task can hand its response string back to this activity
 * through resultGetPatta.
 */
public class ValidateApplicationActivity extends AppCompatActivity implements ResultGetPatta {

    /**
     * ButterKnife fills these views when bind runs in onCreate, after setContentView. Until then
     * they are null.
     */
    @BindView(R.id.tv_validate_application_id)
    TextView tv_validate_application_id;

    @BindView(R.id.tv_validate_application_date)
    TextView tv_validate_application_date;

    @BindView(R.id.tv_validate_applicant_name)
    TextView tv_validate_applicant_name;

    @BindView(R.id.tv_validate_applicant_f_name)
    TextView tv_validate_applicant_f_name;

    @BindView(R.id.tv_validate_applicant_gf_name)
    TextView tv_validate_applicant_gf_name;

    @BindView(R.id.tv_validate_applicant_village_name)
    TextView tv_validate_applicant_village_name;

    @BindView(R.id.tv_validate_applicant_mobile_no)
    TextView tv_validate_applicant_mobile_no;

    @BindView(R.id.tv_validate_applicant_latlong)
    TextView tv_validate_applicant_latlong;

    @BindView(R.id.tv_validate_applicant_servey_no)
    TextView tv_validate_applicant_servey_no;

    @BindView(R.id.tv_validate_applicant_area)
    TextView tv_validate_applicant_area;

    @BindView(R.id.tv_validate_applicant_east)
    TextView tv_validate_applicant_east;

    @BindView(R.id.tv_validate_applicant_west)
    TextView tv_validate_applicant_west;

    @BindView(R.id.tv_validate_applicant_north)
    TextView tv_validate_applicant_north;

    @BindView(R.id.tv_validate_applicant_south)
    TextView tv_validate_applicant_south;

    @BindView(R.id.tv_validate_applicant_caste)
    TextView tv_validate_applicant_caste;

    @BindView(R.id.tv_validate_applicant_social_status)
    TextView tv_validate_applicant_social_status;

    @BindView(R.id.tv_validate_applicant_address)
    TextView tv_validate_applicant_address;

    @BindView(R.id.tv_validate_applicant_chaturseema)
    TextView tv_validate_applicant_chaturseema;

    /**
     * The ids of these section buttons are what validateInfo and its submit handler switch on to
     * decide which part of the record a dialog edits.
     */
    @BindView(R.id.btn_validate_applicant_name)
    Button btn_validate_applicant_name;

    @BindView(R.id.btn_validate_applicant_servey_no)
    Button btn_validate_applicant_servey_no;

    @BindView(R.id.btn_validate_applicant_chaturseema)
    Button btn_validate_applicant_chaturseema;

    @BindView(R.id.btn_validate_applicant_caste)
    Button btn_validate_applicant_caste;

    @BindView(R.id.btn_validate_applicant_social_status)
    Button btn_validate_applicant_social_status;

    @BindView(R.id.btn_validate_applicant_validate_address)
    Button btn_validate_applicant_validate_address;

    /**
     * Taken from the intent in onCreate and changed in place by every confirmed dialog.
     * submitValidateApplication later reads its *_reason fields to build the upload.
     */
    private PattaInfoDto pattaApplicantDetail;
    /**
     * Progress dialog shown after the upload starts and dismissed in resultGetPatta.
     */
    private ProgressDialog dialog;
    /**
     * One flag per section, set to true when that section's dialog is submitted, whichever answer
     * was chosen. A flag is never set back to false, and submitValidateApplication needs every one
     * of them to be true before it uploads.
     */
    boolean generalInfoValidate = false, serveyValidate = false, areaValidate = false,
            casteValidate = false, socialValidate = false, addressValidate = false, chaturseemaValidate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_application);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);

        dialog = new ProgressDialog(this);
        dialog.setMessage("कृपया प्रतीक्षा करे ...");
        // Not cancelable, so the user cannot close the spinner while the upload is still running.
        dialog.setCancelable(false);

        // setValues dereferences this object straight away, so the launching intent must carry a
        // PattaInfoDto under "data".
        pattaApplicantDetail = (PattaInfoDto) getIntent().getSerializableExtra("data");
        setValues();

    }

    /**
     * Copies the record into the labels. Each field that is null shows as an empty string after
     * its Hindi prefix, so a missing value never throws here.
     */
    private void setValues() {
        tv_validate_application_id.setText(pattaApplicantDetail.getApplicationId() == null ? "" : pattaApplicantDetail.getApplicationId());
        // Passes the stored date to Utility with the input pattern dd/M/yyyy and the output
        // pattern dd-MMM-yyyy. The stored value has to match the first pattern for the conversion
        // to work.
        tv_validate_application_date.setText(pattaApplicantDetail.getApplication_date() == null ? "" :
                Utility.convertOldDateToRequiredFormat(pattaApplicantDetail.getApplication_date(), "dd/M/yyyy", "dd-MMM-yyyy"));
        tv_validate_applicant_name.setText("" + (pattaApplicantDetail.getApplicant_name() == null ? "" : pattaApplicantDetail.getApplicant_name()));
        tv_validate_applicant_f_name.setText("पिता : " + (pattaApplicantDetail.getFather_or_husband_name() == null ? "" : pattaApplicantDetail.getFather_or_husband_name()));
        tv_validate_applicant_gf_name.setText("दादा का नाम : " + (pattaApplicantDetail.getGrand_father_name() == null ? "" : pattaApplicantDetail.getGrand_father_name()));
        tv_validate_applicant_mobile_no.setText("मोबाइल नंबर : " + (pattaApplicantDetail.getMobile_no() == null ? "" : pattaApplicantDetail.getMobile_no()));
        // The village name comes from its own "villageName" intent extra rather than from the
        // record.
        tv_validate_applicant_village_name.setText("ग्राम : " + getIntent().getStringExtra("villageName"));
        tv_validate_applicant_address.setText("पता : " + (pattaApplicantDetail.getApplicant_address() == null ? "" : pattaApplicantDetail.getApplicant_address()));
        tv_validate_applicant_servey_no.setText("सर्वे / खसरा क्रमांक : " + (pattaApplicantDetail.getKhasra_number() == null ? "" : pattaApplicantDetail.getKhasra_number()));
        tv_validate_applicant_caste.setText("जातिवर्ग : " + (pattaApplicantDetail.getCast_category() == null ? "" : pattaApplicantDetail.getCast_category()));
        tv_validate_applicant_area.setText("धारित क्षेत्रफल : " + (pattaApplicantDetail.getKept_area() == null ? "" : pattaApplicantDetail.getKept_area()));
        tv_validate_applicant_social_status.setText("सामजिक आर्थिक वर्ग : " + (pattaApplicantDetail.getSocial_category() == null ? "" : pattaApplicantDetail.getSocial_category()));

        // The four boundary lines are shown separately, but they are validated together through
        // the chaturseema button.
        tv_validate_applicant_east.setText("पूर्व  : " + (pattaApplicantDetail.getEast_boundry() == null ? "" : pattaApplicantDetail.getEast_boundry()));
        tv_validate_applicant_west.setText("पपश्चिम: " + (pattaApplicantDetail.getWest_boundry() == null ? "" : pattaApplicantDetail.getWest_boundry()));
        tv_validate_applicant_north.setText("उत्तर  : " + (pattaApplicantDetail.getNorth_boundry() == null ? "" : pattaApplicantDetail.getNorth_boundry()));
        tv_validate_applicant_south.setText("दक्षिण: " + (pattaApplicantDetail.getSouth_boundry() == null ? "" : pattaApplicantDetail.getSouth_boundry()));
    }


    @Override
    public boolean onSupportNavigateUp() {
        // finish is called before the superclass handles up-navigation, so pressing the up arrow
        // always closes this screen and discards any unsent validation.
        finish();
        return super.onSupportNavigateUp();
    }


    /**
     * Builds and shows a fresh dialog each time it is called. The id of the clicked view picks the
     * section, and the final view is also captured by the submit handler so that both switches
     * agree on that section.
     */
    public void validateInfo(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_validate_info, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        final Button submit = (Button) dialogView.findViewById(R.id.btn_dialog_validate_update);
        final RadioButton rb_dia_valid_details = (RadioButton) dialogView.findViewById(R.id.rb_dia_valid_details);
        final RadioButton rb_dia_other_details = (RadioButton) dialogView.findViewById(R.id.rb_dia_other_details);
        final EditText et_dia_remark = (EditText) dialogView.findViewById(R.id.et_dia_remark);

        // Attached before the pre-fill switch below, so the setChecked calls there also run this
        // listener and reveal the remark box when a saved remark is restored.
        rb_dia_other_details.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                et_dia_remark.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Pre-fill the dialog with any previously entered remark for this section
        switch (view.getId()) {

            // Restores the earlier answer. If the saved reason equals the original value, the
            // section was confirmed, so "valid" is checked. For example, name "Ram" with reason
            // "Ram" checks valid, while the reason "wrong spelling" checks "other" and puts that
            // text in the remark. An empty reason leaves both radios unchecked.
            case R.id.btn_validate_applicant_name:
                if (pattaApplicantDetail.getApplicant_name_reason() != null) {
                    if (pattaApplicantDetail.getApplicant_name_reason().equals(pattaApplicantDetail.getApplicant_name())) {
                        rb_dia_valid_details.setChecked(true);
                    } else {
                        rb_dia_other_details.setChecked(!pattaApplicantDetail.getApplicant_name_reason().equalsIgnoreCase(""));
                        et_dia_remark.setText(pattaApplicantDetail.getApplicant_name_reason());
                    }
                }
                break;

            case R.id.btn_validate_applicant_servey_no:
                if (pattaApplicantDetail.getKhasra_number_reason() != null) {
                    if (pattaApplicantDetail.getKhasra_number_reason().equals(pattaApplicantDetail.getKhasra_number())) {
                        rb_dia_valid_details.setChecked(true);
                    } else {
                        rb_dia_other_details.setChecked(!pattaApplicantDetail.getKhasra_number_reason().equalsIgnoreCase(""));
                        et_dia_remark.setText(pattaApplicantDetail.getKhasra_number_reason());
                    }
                }
                break;

            case R.id.btn_validate_applicant_area:
                if (pattaApplicantDetail.getKept_area_reason() != null) {
                    if (pattaApplicantDetail.getKept_area_reason().equals(pattaApplicantDetail.getKept_area())) {
                        rb_dia_valid_details.setChecked(true);
                    } else {
                        rb_dia_other_details.setChecked(!pattaApplicantDetail.getKept_area_reason().equalsIgnoreCase(""));
                        et_dia_remark.setText(pattaApplicantDetail.getKept_area_reason());
                    }
                }
                break;

            // Only the east boundary's reason is checked here, although submit writes the same
            // value into all four boundary reasons.
            case R.id.btn_validate_applicant_chaturseema:
                if (pattaApplicantDetail.getEast_boundry_reason() != null) {
                    if (pattaApplicantDetail.getEast_boundry_reason().equals(pattaApplicantDetail.getEast_boundry())) {
                        rb_dia_valid_details.setChecked(true);
                    } else {
                        rb_dia_other_details.setChecked(!pattaApplicantDetail.getEast_boundry_reason().equalsIgnoreCase(""));
                        et_dia_remark.setText(pattaApplicantDetail.getEast_boundry_reason());
                    }
                }
                break;

            case R.id.btn_validate_applicant_caste:
                if (pattaApplicantDetail.getCast_category_reason() != null) {
                    if (pattaApplicantDetail.getCast_category_reason().equals(pattaApplicantDetail.getCast_category())) {
                        rb_dia_valid_details.setChecked(true);
                    } else {
                        rb_dia_other_details.setChecked(!pattaApplicantDetail.getCast_category_reason().equalsIgnoreCase(""));
                        et_dia_remark.setText(pattaApplicantDetail.getCast_category_reason());
                    }
                }
                break;

            case R.id.btn_validate_applicant_social_status:
                if (pattaApplicantDetail.getSocial_category_reason() != null) {
                    if (pattaApplicantDetail.getSocial_category_reason().equals(pattaApplicantDetail.getSocial_category())) {
                        rb_dia_valid_details.setChecked(true);
                    } else {
                        rb_dia_other_details.setChecked(!pattaApplicantDetail.getSocial_category_reason().equalsIgnoreCase(""));
                        et_dia_remark.setText(pattaApplicantDetail.getSocial_category_reason());
                    }
                }
                break;

            case R.id.btn_validate_applicant_validate_address:
                if (pattaApplicantDetail.getApplicant_address_reason() != null) {
                    if (pattaApplicantDetail.getApplicant_address_reason().equals(pattaApplicantDetail.getApplicant_address())) {
                        rb_dia_valid_details.setChecked(true);
                    } else {
                        rb_dia_other_details.setChecked(!pattaApplicantDetail.getApplicant_address_reason().equalsIgnoreCase(""));
                        et_dia_remark.setText(pattaApplicantDetail.getApplicant_address_reason());
                    }
                }
                break;
        }

        // Accepts the dialog only when one radio is checked and, for "other", a remark that is not
        // blank. Until then the dialog stays open with a shake and a message.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rb_dia_valid_details.isChecked() && !rb_dia_other_details.isChecked()) {
                    submit.startAnimation(AnimationUtils.loadAnimation(ValidateApplicationActivity.this, R.anim.shake));
                    Toast.makeText(ValidateApplicationActivity.this, "Select Any one !", Toast.LENGTH_SHORT).show();
                } else if (rb_dia_other_details.isChecked() && et_dia_remark.getText().toString().trim().isEmpty()) {
                    et_dia_remark.startAnimation(AnimationUtils.loadAnimation(ValidateApplicationActivity.this, R.anim.shake));
                    et_dia_remark.setError("Fill some review !");
                } else {

                    // Collects the labels that belong to the chosen section so they can all be
                    // recoloured together.
                    ArrayList<TextView> list = new ArrayList<>();
                    switch (view.getId()) {

                        case R.id.btn_validate_applicant_name:
                            generalInfoValidate = true;
                            list.add(tv_validate_applicant_name);
                            list.add(tv_validate_applicant_f_name);
                            list.add(tv_validate_applicant_gf_name);
                            list.add(tv_validate_applicant_mobile_no);
                            if (rb_dia_other_details.isChecked()) {
                                pattaApplicantDetail.setApplicant_name_reason(et_dia_remark.getText().toString());
                            } else {
                                // A confirmed section stores its original value as the reason, and
                                // that equality is what the pre-fill switch later reads as
                                // "valid".
                                pattaApplicantDetail.setApplicant_name_reason(pattaApplicantDetail.getApplicant_name());
                            }
                            setTextColor(list, rb_dia_valid_details.isChecked());
                            break;

                        case R.id.btn_validate_applicant_servey_no:
                            if (rb_dia_other_details.isChecked()) {
                                pattaApplicantDetail.setKhasra_number_reason(et_dia_remark.getText().toString());
                            } else {
                                pattaApplicantDetail.setKhasra_number_reason(pattaApplicantDetail.getKhasra_number());
                            }
                            serveyValidate = true;
                            list.add(tv_validate_applicant_servey_no);
                            setTextColor(list, rb_dia_valid_details.isChecked());
                            break;

                        case R.id.btn_validate_applicant_area:
                            if (rb_dia_other_details.isChecked()) {
                                pattaApplicantDetail.setKept_area_reason(et_dia_remark.getText().toString());
                            } else {
                                pattaApplicantDetail.setKept_area_reason(pattaApplicantDetail.getKept_area());
                            }
                            areaValidate = true;
                            list.add(tv_validate_applicant_area);
                            setTextColor(list, rb_dia_valid_details.isChecked());
                            break;

                        // One remark or confirmation covers all four boundaries. The heading and
                        // the four boundary labels are then recoloured together.
                        case R.id.btn_validate_applicant_chaturseema:
                            if (rb_dia_other_details.isChecked()) {
                                pattaApplicantDetail.setEast_boundry_reason(et_dia_remark.getText().toString());
                                pattaApplicantDetail.setWest_boundry_reason(et_dia_remark.getText().toString());
                                pattaApplicantDetail.setNorth_boundry_reason(et_dia_remark.getText().toString());
                                pattaApplicantDetail.setSouth_boundry_reason(et_dia_remark.getText().toString());
                            } else {
                                pattaApplicantDetail.setEast_boundry_reason(pattaApplicantDetail.getEast_boundry());
                                pattaApplicantDetail.setWest_boundry_reason(pattaApplicantDetail.getWest_boundry());
                                pattaApplicantDetail.setNorth_boundry_reason(pattaApplicantDetail.getNorth_boundry());
                                pattaApplicantDetail.setSouth_boundry_reason(pattaApplicantDetail.getSouth_boundry());
                            }
                            list.add(tv_validate_applicant_chaturseema);
                            list.add(tv_validate_applicant_east);
                            list.add(tv_validate_applicant_west);
                            list.add(tv_validate_applicant_north);
                            list.add(tv_validate_applicant_south);
                            chaturseemaValidate = true;
                            setTextColor(list, rb_dia_valid_details.isChecked());
                            break;

                        case R.id.btn_validate_applicant_caste:
                            if (rb_dia_other_details.isChecked()) {
                                pattaApplicantDetail.setCast_category_reason(et_dia_remark.getText().toString());
                            } else {
                                pattaApplicantDetail.setCast_category_reason(pattaApplicantDetail.getCast_category());
                            }
                            list.add(tv_validate_applicant_caste);
                            setTextColor(list, rb_dia_valid_details.isChecked());
                            casteValidate = true;
                            break;

                        case R.id.btn_validate_applicant_social_status:
                            if (rb_dia_other_details.isChecked()) {
                                pattaApplicantDetail.setSocial_category_reason(et_dia_remark.getText().toString());
                            } else {
                                pattaApplicantDetail.setSocial_category_reason(pattaApplicantDetail.getSocial_category());
                            }
                            list.add(tv_validate_applicant_social_status);
                            setTextColor(list, rb_dia_valid_details.isChecked());
                            socialValidate = true;
                            break;

                        case R.id.btn_validate_applicant_validate_address:
                            addressValidate = true;
                            list.add(tv_validate_applicant_village_name);
                            list.add(tv_validate_applicant_address);

                            if (rb_dia_other_details.isChecked()) {
                                pattaApplicantDetail.setApplicant_address_reason(et_dia_remark.getText().toString());
                            } else {
                                pattaApplicantDetail.setApplicant_address_reason(pattaApplicantDetail.getApplicant_address());
                            }
                            setTextColor(list, rb_dia_valid_details.isChecked());
                            break;
                    }

                    // The dialog is dismissed only on this accepted path, after the record, the
                    // flag and the colours have been updated.
                    alertDialog.dismiss();

                }

            }

            // Picks colorPrimaryDark for a confirmed section and holo_red_dark for one given a
            // remark, then applies that colour to every label in the list.
            private void setTextColor(ArrayList<TextView> list, boolean b) {
                int correctcolor = getResources().getColor((b) ? R.color.colorPrimaryDark : android.R.color.holo_red_dark);
                for (TextView view : list) {
                    view.setTextColor(correctcolor);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Does nothing until all seven sections have been submitted, and gives the user no message in
     * that case. When they have, it builds the payload, starts the upload and shows the progress
     * dialog.
     */
    public void submitValidateApplication(View view) throws JSONException {
        if (generalInfoValidate && serveyValidate && areaValidate && chaturseemaValidate && casteValidate && addressValidate && socialValidate) {

            JSONObject parent = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();

            object.put("ApplicationId", pattaApplicantDetail.getApplicationId());
            // Sections that go through a dialog send their *_reason value, which is the original
            // text when confirmed or the remark when not.
            object.put("ApplicantName", pattaApplicantDetail.getApplicant_name_reason());
            // Father's name and mobile number belong to the name section, but they are sent as
            // originally recorded and never replaced by the remark.
            object.put("FatherName", pattaApplicantDetail.getFather_or_husband_name());
            object.put("MobileNumber", pattaApplicantDetail.getMobile_no());


            object.put("Caste", pattaApplicantDetail.getCast_category_reason());
            object.put("SocialCategory", pattaApplicantDetail.getSocial_category_reason());
            object.put("TypeofHouse", pattaApplicantDetail.getType_of_house());

            // Length, width and house type have no dialog, so they go out unchanged from the
            // record.
            object.put("AreaLenght", pattaApplicantDetail.getArea_length());
            object.put("AreaWidth", pattaApplicantDetail.getArea_width());
            // The AreaUnit key carries the area section's reason value.
            object.put("AreaUnit", pattaApplicantDetail.getKept_area_reason());

            object.put("Address", pattaApplicantDetail.getApplicant_address_reason());


            // All four boundary keys get the same remark when the chaturseema section was marked
            // "other", because submit copied that remark into each of them.
            object.put("north_boundry", pattaApplicantDetail.getNorth_boundry_reason());
            object.put("east_boundry", pattaApplicantDetail.getEast_boundry_reason());
            object.put("west_boundry", pattaApplicantDetail.getWest_boundry_reason());
            object.put("south_boundry", pattaApplicantDetail.getSouth_boundry_reason());

            object.put("KhasraNo", pattaApplicantDetail.getKhasra_number_reason());
            object.put("Applicant_Id", pattaApplicantDetail.getApplicant_Id());
            // The single application object is wrapped in an array under "PatwariPattaPrativedan",
            // giving the shape {"PatwariPattaPrativedan":[{...}]}.
            array.put(object);
            parent.put("PatwariPattaPrativedan", array);

            // The task gets this activity as its ResultGetPatta callback, and the payload is ready
            // before execute starts it.
            ValidateUploadPattaAsync uploadPattaAsync = new ValidateUploadPattaAsync(this, parent);
            uploadPattaAsync.execute();
            dialog.show();
        }

    }

    /**
     * Callback from the upload task. An empty string means no reply came (the task returns one
     * on a failed connection): the user is asked to check the connection and stays here. Any
     * other response string is logged and reported to the user as success. The activity then
     * returns RESULT_OK to its caller and closes. The returned string is not used here.
     */
    @Override
    public String resultGetPatta(String pattaApplicantDetailList) {

        Log.e("ResultService", pattaApplicantDetailList);
        // The spinner is closed before the branch, so it goes away on both the failure path and
        // the success path.
        dialog.dismiss();
        if (pattaApplicantDetailList.isEmpty()) {
            Toast.makeText(this, getString(R.string.validation_internet_connection), Toast.LENGTH_LONG).show();
            return "";
        }
        Toast.makeText(this, "प्रमाणीकरण सफलतापूर्वक किया गया ", Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
        return "";
    }
}
