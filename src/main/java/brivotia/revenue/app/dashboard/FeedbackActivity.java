/*
 * Collects a feedback subject, a description and an optional cropped photo, and posts them with
 * the user's registration identifiers to a feedback web service. The photo button requests storage
 * permission when it is missing, and otherwise opens the image cropper. The cropped image is
 * decoded to a bitmap, encoded to a string by Utility, and held in feedbackImage until submit.
 * Submitting needs a subject other than the spinner's first entry, a connected network and a
 * stored registration row, and the screen closes only when the server's response message matches
 * the expected success text.
 */
package brivotia.revenue.app.dashboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.HashMap;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.responses.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.sp_subject)
    Spinner spSubject;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.ib_photo)
    ImageButton ibPhoto;
    /**
     * Starts empty, so a submit without a photo sends an empty string as PhotoBase64.
     */
    private String feedbackImage = "";
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNALE_STORAGE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow simply closes this screen.
        finish();
        return super.onSupportNavigateUp();
    }

    private void init() {
    }

    /**
     * ButterKnife routes clicks on both the submit button and the photo button to this method.
     */
    @Override
    @OnClick({R.id.btn_submit, R.id.ib_photo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                // Position 0 acts as the unselected placeholder, and submitting is blocked until
                // another subject is chosen.
                if (spSubject.getSelectedItemPosition() == 0){
                    showToast(getString(R.string.val_subject));
                    break;
                }
                submitFeedback(spSubject.getSelectedItem().toString(), etDescription.getText().toString(),feedbackImage);
                break;
            case R.id.ib_photo:

                try {
                    int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNALE_STORAGE);
                        // When permission is missing this tap only asks for it, and the cropper
                        // opens on a later tap once it is granted.
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The cropper returns its result to onActivityResult under
                // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri aSelectedImageurib =  result.getUri();
                try {
                    // If decoding fails, both the preview and feedbackImage keep their previous
                    // values.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), aSelectedImageurib);
                    feedbackImage = Utility.getStringFromBitmap(bitmap);
                    // The button shows the cropped image as its preview, taken from the same URI
                    // that was encoded.
                    ibPhoto.setImageURI(aSelectedImageurib);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The feedbackImage parameter shadows the field, and onClick passes the field's current value.
     */
    private void submitFeedback(String subjectType, String description, String feedbackImage) {
        if (!isNetworkAvailable()){
            showToast(getString(R.string.val_internet));
            return;
        }
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
        RegistrationDto mRegistrationDto = dbHelper.getRegistrationDetail();

        // Returns before showProgress, so no progress indicator is left showing when there is no
        // registration row.
        if (mRegistrationDto == null)
            return;

        showProgress();
        HashMap<String, String> fields = new HashMap<>();
        // Concatenating with "" turns a null value into the text "null", so every form field is a
        // non-null String.
        fields.put("MobileNo", mRegistrationDto.getUsermobile() + "");
        fields.put("IMEI1", mRegistrationDto.getUserimei1() + "");
        fields.put("IMEI2", mRegistrationDto.getUserimei2() + "");
        fields.put("SubjectType", subjectType + "");
        fields.put("Description", description + "");
        fields.put("PhotoBase64", feedbackImage + "");

        new RestClient(getApplicationContext()).getWebService().submitFeedback(fields).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                dismissProgress();
                if (response.body() == null) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u0925\u094b\u095c\u0940 \u0926\u0947\u0930 \u092c\u093e\u0926 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964 ");
                } else {
                    // Success is decided only by a case-insensitive match on this exact English
                    // message. Any other message shows the same toast as an empty body, and the
                    // screen stays open.
                    if (response.body().getResponseMessage().equalsIgnoreCase("Feedback saved Successfully")) {
                        showToast("\u0906\u092a\u0915\u093e \u092b\u0940\u0921\u092c\u0948\u0915 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0935\u0930\u094d\u0915 \u0932\u0947 \u0932\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948\u0964");
                        finish();
                    }
                    else
                    {
                        showToast("\u0915\u0943\u092a\u092f\u093e \u0925\u094b\u095c\u0940 \u0926\u0947\u0930 \u092c\u093e\u0926 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964 ");
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    /**
     * Returns true only when there is an active network that reports itself connected;
     * getActiveNetworkInfo returns null when no network is active.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
