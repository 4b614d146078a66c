/*
 * Lets the user edit a farmer's contact fields, prefilled through data binding from the
 * FarmerContactInfoDto passed in the intent, and stores them in the local database. Each text
 * change revalidates its own field. The save button runs the name, mobile and Aadhaar checks in
 * that order and stops at the first failure. On success, the dto's comma-separated khasra numbers
 * become a quoted list, and the mobile, Aadhaar and samagra values are written for that bhucode
 * before the screen closes.
 */
package brivotia.revenue.app.girdavari.main;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityFarmerContactDetailsBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;

public class FarmerContactDetail extends AppCompatActivity {

    ActivityFarmerContactDetailsBinding binding;
    FarmerContactInfoDto farmerContactInfoDto;
    Intent intent;
    DatabaseHelper dbHelper;
    String strVillageCode = "";
    String strVillageName = "";
    private Toolbar toolbar;
    private Button btnSave;
    private TextInputLayout inputLayoutName, inputLayoutMobile, inputLayoutAadhar, inputLayoutSamagra;
    private EditText inputName, inputMobile, inputAadhar;
    /**
     * Set as a side effect of validateMobile and validateAadhar and read when saving, so the save
     * must run those checks first.
     */
    String strMobile = "", strAadhar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        dbHelper = DatabaseHelper.getInstance(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_farmer_contact_details);
        // The intent has to carry FARMER_DETAIL; saving reads its khasra number and bhucode.
        farmerContactInfoDto = (FarmerContactInfoDto) getIntent().getSerializableExtra("FARMER_DETAIL");
        binding.setFarmerContactInfoDto(farmerContactInfoDto);
        binding.setActivity(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        inputLayoutName = (TextInputLayout) findViewById(R.id.input_layout_name);
        inputLayoutMobile =
                (TextInputLayout) findViewById(R.id.input_layout_mobile);
        inputLayoutAadhar =
                (TextInputLayout) findViewById(R.id.input_layout_aadhar);
        inputLayoutSamagra =
                (TextInputLayout) findViewById(R.id.input_layout_samagra);
        btnSave = (Button) findViewById(R.id.btn_save_farmer_info);

        binding.inputName.addTextChangedListener(new MyTextWatcher(binding.inputName));
        binding.inputMobile.addTextChangedListener(new MyTextWatcher(binding.inputMobile));
        binding.inputAadhar.addTextChangedListener(new MyTextWatcher(binding.inputAadhar));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFarmerInfo();
            }
        });
    }

    private void saveFarmerInfo() {
        if (!validateName()) {
            return;
        }

        if (!validateMobile()) {
            return;
        }

        if (!validateAadhar()) {
            return;
        }

        // The success toast is shown before the database update runs.
        Toast.makeText(getApplicationContext(), "किसान की जानकारी सफलतापूर्वक अपडेट कर दी गई है !", Toast.LENGTH_SHORT).show();

        // Samagra is saved as typed and is never validated, so it may be empty.
        String samagraID = binding.inputSamagra.getText().toString();
        String strKhasraInCluse = "";
        // Each khasra number is escaped with sqlEscapeString, which wraps it in single quotes and
        // doubles any inner quote, and the results are joined with commas. For example, 12,15/1
        // becomes '12','15/1'. Spaces are kept, so 12, 15 gives '12',' 15'.
        String[] khasraArray = farmerContactInfoDto.getKhasraNumber().split(",");

        for (int i = 0; i < khasraArray.length; i++) {
            if (i == 0) {
                strKhasraInCluse = DatabaseUtils.sqlEscapeString(khasraArray[i]);
            } else {
                strKhasraInCluse += "," + DatabaseUtils.sqlEscapeString(khasraArray[i]);
            }
        }

        dbHelper.updateFarmerInfoFromFarmerProfile(farmerContactInfoDto.getBhucode(), strKhasraInCluse, strMobile, strAadhar, samagraID);
        finish();
    }

    /**
     * Text that is only whitespace counts as empty.
     */
    private boolean validateName() {
        if (binding.inputName.getText().toString().trim().isEmpty()) {
            inputLayoutName.setError(getString(R.string.err_msg_name));
            requestFocus(binding.inputName);
            return false;
        } else {
            inputLayoutName.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateMobile() {
        strMobile = binding.inputMobile.getText().toString().trim();
        // The empty check is repeated inside isValidMobile; format acceptance comes from Android's
        // Patterns.PHONE.
        if (strMobile.isEmpty() || !isValidMobile(strMobile)) {
            inputLayoutMobile.setError(getString(R.string.err_msg_mobile));
            requestFocus(binding.inputMobile);
            return false;
        } else {
            inputLayoutMobile.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateAadhar() {
        strAadhar = binding.inputAadhar.getText().toString().trim();
        // Only presence is checked here; any non-blank text passes.
        if (strAadhar.isEmpty()) {
            inputLayoutAadhar.setError(getString(R.string.err_msg_aadhar));
            requestFocus(binding.inputAadhar);
            return false;
        } else {
            inputLayoutAadhar.setErrorEnabled(false);
        }

        return true;
    }

    private static boolean isValidMobile(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * The keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * One watcher per field, which dispatches on the id of the view it was built with, so error
     * hints update as the user types; the samagra field has no watcher.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.input_name:
                    validateName();
                    break;
                case R.id.input_mobile:
                    validateMobile();
                    break;
                case R.id.input_aadhar:
                    validateAadhar();
                    break;
            }
        }
    }
}
