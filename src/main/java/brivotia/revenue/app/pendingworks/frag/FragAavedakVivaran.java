/*
 * Runs the applicant-details step of a multi-screen application flow. onCreate gets the database
 * helper, and onCreateView inflates the layout and wires the text, spinner and button listeners.
 * onActivityCreated then reads the host activity's intent: the legacy flag, the village, and, when
 * updating, a stored ApplicationDetails to refill the form. The next button runs
 * checkMandatoryFields, which checks the fields in a fixed order and builds an ApplicationDetails
 * that it hands to the host through Communicator. comm and cal are only set in onActivityCreated,
 * so the click listeners that use them depend on that call having already run.
 */
package brivotia.revenue.app.pendingworks.frag;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.Communicator;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public class FragAavedakVivaran extends Fragment {

    private EditText et_mbl_number, et_applicant_address, et_name, et_father_husb_name, et_house_length, et_house_breath, et_applicant_area, et_grand_father_name;
    private AutoCompleteTextView et_serve_number;
    private Spinner et_area_list, sp_caste_list;
    private RadioButton rb_apl, rb_bpl, rb_raw_house, rb_permanent_house;
    private RadioGroup rg_house_type;

    private TextView tv_application_vivaran_serve_details;
    private TextView tv_house_type;
    private TextView tv_grand_father_name;
    private TextView et_bhumi_vivaran_subtitle;
    private ArrayAdapter<String> adapterKhasraList;

    /**
     * Khasra numbers and their detail texts are parallel lists, so entry i of one describes entry
     * i of the other; setKhasraDetails depends on this.
     */
    private ArrayList<String> mKhasraList = new ArrayList<>();
    private ArrayList<String> mkhasraDetailList = new ArrayList<>();
    /**
     * Set from the VillageDto in onActivityCreated and used only to query the khasra lists for
     * that village.
     */
    private String villageCode = "";

    /**
     * Taken from the intent's "isPattaLegacy" extra; it hides the grandfather and house-type
     * inputs, skips the grandfather check, and is the only case in which calculateKeptArea writes
     * a computed area.
     */
    private boolean isPattaLegacy;
    private Button btn_date_of_application;
    /**
     * Starts as the current date and keeps the last date picked, so the picker reopens on the
     * previous choice.
     */
    private Calendar cal;
    private DatabaseHelper mydb;
    /**
     * The host activity cast to Communicator; it receives the finished ApplicationDetails and
     * drives next/previous navigation.
     */
    private Communicator comm;

    /**
     * Anchor view passed to FragChatursimaVivaran.showSnack for each validation message.
     */
    private View snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is obtained here so it is ready when onActivityCreated queries the khasra
        // list.
        mydb = DatabaseHelper.getInstance(getActivity());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment

        View rootView = inflater.inflate(R.layout.frag2_aavedak_vivran, container, false);
        // Every view is looked up once here, so these fields stay null until the view has been
        // created.
        snackbar = rootView.findViewById(R.id.snackbar_frag_avedak_vivaran);

        /* Hooks */
        tv_application_vivaran_serve_details = (TextView) rootView.findViewById(R.id.tv_application_vivaran_serve_details);
        et_bhumi_vivaran_subtitle = (TextView) rootView.findViewById(R.id.et_bhumi_vivaran_subtitle);
        et_serve_number = (AutoCompleteTextView) rootView.findViewById(R.id.et_application_vivaran_serve_number);
        et_name = (EditText) rootView.findViewById(R.id.et_application_vivaran_name_of_applicant);
        et_mbl_number = (EditText) rootView.findViewById(R.id.et_application_vivaran_mbl_no);
        et_father_husb_name = (EditText) rootView.findViewById(R.id.et_application_vivaran_father_husb_name);
        tv_grand_father_name = (TextView) rootView.findViewById(R.id.tv_application_vivaran_grand_father_name);
        et_grand_father_name = (EditText) rootView.findViewById(R.id.et_application_vivaran_grand_father_name);
        et_applicant_address = (EditText) rootView.findViewById(R.id.et_application_vivaran_applicant_address);
        et_house_length = (EditText) rootView.findViewById(R.id.et_application_vivaran_house_length);
        et_house_breath = (EditText) rootView.findViewById(R.id.et_application_vivaran_house_breath);
        et_area_list = (Spinner) rootView.findViewById(R.id.sp_application_vivaran_area_list);
        et_applicant_area = (EditText) rootView.findViewById(R.id.et_application_vivaran_applicant_area);
        btn_date_of_application = (Button) rootView.findViewById(R.id.btn_application_vivaran_date_of_application);
        sp_caste_list = (Spinner) rootView.findViewById(R.id.sp_application_vivaran_caste_list);
        rb_apl = (RadioButton) rootView.findViewById(R.id.rb_application_vivaran_apl);
        rb_bpl = (RadioButton) rootView.findViewById(R.id.rb_application_vivaran_bpl);
        tv_house_type = (TextView) rootView.findViewById(R.id.tv_application_vivaran_house_type);
        rg_house_type = (RadioGroup) rootView.findViewById(R.id.rg_application_vivaran_house_type);
        rb_raw_house = (RadioButton) rootView.findViewById(R.id.rb_application_vivaran_raw_house);
        rb_permanent_house = (RadioButton) rootView.findViewById(R.id.rb_application_vivaran_strong_house);


        /* Events */
        et_house_length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the area on every keystroke. It also fires when the update path in
                // onActivityCreated calls setText, because this listener is already attached by
                // then.
                calculateKeptArea();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_house_breath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                calculateKeptArea();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btn_date_of_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on cal's current day; onDateSet stores the choice back into cal
                // and shows it on the button, whose text later becomes the application date.
                DatePickerDialog endDate = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        cal.set(year, monthOfYear, dayOfMonth);

                        btn_date_of_application.setText(Utility.applicationDateFormate.format(cal.getTime()));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                // The dialog cannot be dismissed with back or an outside tap; only its own buttons
                // close it.
                endDate.setCancelable(false);
                endDate.setTitle(getString(R.string.select_applicant_date));
                endDate.show();
            }
        });

        rootView.findViewById(R.id.btn_avedak_vivaran_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation only advances when validation passes; a successful check has already
                // pushed the collected details to comm.
                if (checkMandatoryFields())
                    comm.callNext();
            }
        });

        rootView.findViewById(R.id.btn_avedak_vivaran_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back neither validates nor saves what has been typed on this screen.
                comm.callPrevious();
            }
        });

        et_area_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Switching units redoes the area, because position 1 means square metres and is
                // converted in calculateKeptArea.
                calculateKeptArea();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return rootView;
    }


    /**
     * Checks the fields top to bottom and stops at the first failure. It marks that field with an
     * error and shows a red snackbar, so the user sees one problem at a time. On success it copies
     * every input into a new ApplicationDetails, gives it to comm and returns true.
     */
    public boolean checkMandatoryFields() {
        if (et_serve_number.getText().toString().trim().isEmpty()) {
            et_serve_number.setError(getString(R.string.please_fill_serve_khasra_number));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_serve_khasra_number), snackbar, Color.RED);
            return false;
        } else if (et_name.getText().toString().trim().isEmpty()) {
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_name), snackbar, Color.RED);
            et_name.setError(getString(R.string.please_fill_name));
            return false;
        } else if (et_mbl_number.getText().toString().trim().isEmpty() || et_mbl_number.getText().toString().trim().length() < 10) {
            et_mbl_number.setError(getString(R.string.please_fill_mobile_number));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_mobile_number), snackbar, Color.RED);
            return false;
        } else if (et_father_husb_name.getText().toString().trim().isEmpty()) {
            et_father_husb_name.setError(getString(R.string.please_fill_father_husband_name));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_father_husband_name), snackbar, Color.RED);
            return false;
        } else if (!isPattaLegacy && et_grand_father_name.getText().toString().trim().isEmpty()) {
            et_grand_father_name.setError(getString(R.string.please_fill_grand_father_name));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_grand_father_name), snackbar, Color.RED);
            return false;
        } else if (et_applicant_address.getText().toString().trim().isEmpty()) {
            et_applicant_address.setError(getString(R.string.please_fill_address));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_address), snackbar, Color.RED);
            return false;
        } else if (et_house_length.getText().toString().trim().isEmpty()) {
            et_house_length.setError(getString(R.string.please_fill_length));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_length), snackbar, Color.RED);
            return false;
        } else if (et_house_breath.getText().toString().trim().isEmpty()) {
            et_house_breath.setError(getString(R.string.please_fill_breath));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill_breath), snackbar, Color.RED);
            return false;
        } else if (et_applicant_area.getText().toString().trim().isEmpty()) {
            et_applicant_area.setError(getString(R.string.please_fill));
            FragChatursimaVivaran.showSnack(getString(R.string.please_fill), snackbar, Color.RED);
            return false;
        } else {
            et_serve_number.getText().toString().trim();
            ApplicationDetails applicationDetails = new ApplicationDetails();
            applicationDetails.setServeKhasraNumber(et_serve_number.getText().toString().trim());
            applicationDetails.setApplicationDate(btn_date_of_application.getText().toString().trim());
            applicationDetails.setName(et_name.getText().toString().trim());
            applicationDetails.setMobileNumber(et_mbl_number.getText().toString().trim());
            applicationDetails.setFatherHusbandName(et_father_husb_name.getText().toString().trim());
            applicationDetails.setGrandfatherName(et_grand_father_name.getText().toString().trim());
            applicationDetails.setAddress(et_applicant_address.getText().toString().trim());
            applicationDetails.setCaste(sp_caste_list.getSelectedItem().toString());
            // If neither category button is checked, the record gets BPL; likewise an unchecked
            // house type is stored as "Complete House".
            applicationDetails.setSocialCategory(rb_apl.isChecked() ? "APL" : "BPL");
            applicationDetails.setTypeOfHouse(rb_raw_house.isChecked() ? "Raw House" : "Complete House");
            applicationDetails.setKeptArea(et_applicant_area.getText().toString());
            applicationDetails.setLength(et_house_length.getText().toString().trim());
            applicationDetails.setBreath(et_house_breath.getText().toString().trim());
            // Spinner position 0 maps to "SqFt" and any other position to "SqMt"; the update path
            // in onActivityCreated reverses this mapping.
            applicationDetails.setUnit(et_area_list.getSelectedItemPosition()==0?"SqFt":"SqMt");

            comm.setApplicantDetail(applicationDetails);
            return true;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement Communicator, or this cast throws ClassCastException.
        comm = (Communicator) getActivity();
        cal = Calendar.getInstance();

        Intent intent = getActivity().getIntent();
        isPattaLegacy = intent.getBooleanExtra("isPattaLegacy", false);
        // Legacy mode hides the grandfather and house-type inputs. The house-type radio state is
        // still read when the record is built.
        if (isPattaLegacy) {
            tv_grand_father_name.setVisibility(View.GONE);
            et_grand_father_name.setVisibility(View.GONE);
            tv_house_type.setVisibility(View.GONE);
            rg_house_type.setVisibility(View.GONE);
        }
        // The application date defaults to today in the shared formatter's layout; the update path
        // may replace it.
        btn_date_of_application.setText(Utility.applicationDateFormate.format(cal.getTime()));
        VillageDto villageDto = (VillageDto) getActivity().getIntent().getSerializableExtra("dataObj");

        et_bhumi_vivaran_subtitle.setText(getString(R.string.village) + " : " + villageDto.getVillagename() + ", "
                + getString(R.string.patwari_halka_no) + " : " + villageDto.getHalkaname());
        villageCode = villageDto.getVillagecode();

        // The returned map is expected to hold the keys "khasraList" and "khasraDetailList" for
        // the two parallel lists used by setKhasraDetails.
        Map<String, ArrayList<String>> mapKhasraList = mydb.getKhasraNumberList(villageCode);
        mKhasraList = mapKhasraList.get("khasraList");
        mkhasraDetailList = mapKhasraList.get("khasraDetailList");
        adapterKhasraList = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mKhasraList);
        et_serve_number.setAdapter(adapterKhasraList);
        et_serve_number.setThreshold(0);

        // Update mode refills every input from the stored record, turning null text values into
        // empty strings.
        if (getActivity().getIntent().getBooleanExtra("isForUpdate", false)) {
            ApplicationDetails applicationDetails =
                    (ApplicationDetails) getActivity().getIntent().getSerializableExtra("applicationData");

            et_serve_number.setText(applicationDetails.getServeKhasraNumber() == null ? "" : applicationDetails.getServeKhasraNumber());
            et_name.setText(applicationDetails.getName() == null ? "" : applicationDetails.getName());
            et_mbl_number.setText(applicationDetails.getMobileNumber() == null ? "" : applicationDetails.getMobileNumber());
            et_father_husb_name.setText(applicationDetails.getFatherHusbandName() == null ? "" : applicationDetails.getFatherHusbandName());
            et_grand_father_name.setText(applicationDetails.getGrandfatherName() == null ? "" : applicationDetails.getGrandfatherName());
            et_applicant_address.setText(applicationDetails.getAddress() == null ? "" : applicationDetails.getAddress());

            et_house_length.setText(applicationDetails.getLength() == null?"":applicationDetails.getLength());
            et_house_breath.setText(applicationDetails.getBreath()==null?"":applicationDetails.getBreath());
            // Only the exact value "SqMt" selects square metres; any other or missing unit falls
            // back to square feet.
            et_area_list.setSelection("SqMt".equals(applicationDetails.getUnit()) ? 1 : 0);

            // The area is recomputed after length, breadth and unit are restored. Outside legacy
            // mode a stored kept area then replaces that value, since only legacy mode computes
            // it.
            calculateKeptArea();
            if (!isPattaLegacy && applicationDetails.getKeptArea() != null)
                et_applicant_area.setText(applicationDetails.getKeptArea());

            // Replaces the default date on the button, but cal keeps today, so the picker still
            // opens on the current date.
            btn_date_of_application.setText(applicationDetails.getApplicationDate());

            // Any stored category other than APL, compared case-insensitively, selects BPL.
            if (applicationDetails.getSocialCategory().equalsIgnoreCase("APL"))
                rb_apl.setChecked(true);
            else
                rb_bpl.setChecked(true);

            // Accepts either the English value written by checkMandatoryFields or the Devanagari
            // label; anything else selects the permanent-house button.
            if (applicationDetails.getTypeOfHouse().equalsIgnoreCase("Raw House") || applicationDetails.getTypeOfHouse().equalsIgnoreCase("कच्चा मकान"))
                rb_raw_house.setChecked(true);
            else
                rb_permanent_house.setChecked(true);

            // Matches the stored caste case-insensitively against the resource array; if nothing
            // matches, the spinner keeps its default item.
            String[] casteArray = getResources().getStringArray(R.array.caste_list);
            for (int i = 0; i < casteArray.length; i++) {
                if (casteArray[i].equalsIgnoreCase(applicationDetails.getCaste())) {
                    sp_caste_list.setSelection(i);
                    break;
                }
            }
            // Called directly because the khasra text watcher is only attached below, so the
            // refill above did not trigger it.
            setKhasraDetails(et_serve_number.getText().toString().trim());
        }

        // Attached after the refill so that prefilling does not depend on this watcher; from here
        // on each edit refreshes the detail text.
        et_serve_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setKhasraDetails(et_serve_number.getText().toString().trim());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }


    /**
     * Shows the detail text for a khasra number only when the trimmed input exactly matches a list
     * entry, case-sensitively through contains/indexOf. An empty or unknown number clears the
     * text.
     */
    private void setKhasraDetails(String tvServeNo) {
        if (tvServeNo != null && !tvServeNo.equalsIgnoreCase("") && mKhasraList.contains(tvServeNo))
            tv_application_vivaran_serve_details.setText(mkhasraDetailList.get(mKhasraList.indexOf(tvServeNo)));
        else
            tv_application_vivaran_serve_details.setText("");
    }

    /**
     * Multiplies length by breadth as whole numbers, and Integer.parseInt needs both fields to
     * hold plain integers. If either field is empty, the area becomes "0" in every mode. Otherwise
     * a result is written only in legacy mode, and outside it the typed area is left as it is.
     */
    public void calculateKeptArea() {
        if (et_house_length.getText().toString().trim().isEmpty() || et_house_breath.getText().toString().trim().isEmpty()) {

            et_applicant_area.setText("0");

        } else {
            // Example: length 10 and breadth 12 in square metres give 120, and 120 × 10.7639 =
            // 1291.668, shown as 1291.
            if (et_area_list.getSelectedItemPosition() == 1) {
                Integer houseareaSqM = (Integer.parseInt(et_house_length.getText().toString().trim())) * (Integer.parseInt(et_house_breath.getText().toString().trim()));

                // square metres converted to square feet, truncated to a whole number
                if(isPattaLegacy)
                    et_applicant_area.setText(""+(long) (houseareaSqM*10.7639));

            } else {
                // In square feet the product is used unchanged, so 10 × 12 shows 120.
                Integer houseareaSqF = (Integer.parseInt(et_house_length.getText().toString().trim())) * (Integer.parseInt(et_house_breath.getText().toString().trim()));

                if(isPattaLegacy)
                    et_applicant_area.setText(""+houseareaSqF);
            }
        }
    }
}
