package brivotia.revenue.app.micensus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBinding;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.utils.UtilityMarshmallowNew;

/**
 * Form screen for one ground-water scheme record, with collapsible sections, an investigator
 * signature and a photo capture.
 */
public class AddGroundWaterSchemeActivity extends BaseActivity implements TextWatcher {

    ActivityMicensusGroundWaterSchemeBinding binding;
    private Dialog dialog;
    private SignatureView mSignature;
    private String signatuBase64;
    private Uri fileUri;
    private GroundWaterRequest groundWaterRequest;
    private FrameLayout layout_signature_top;
    private ImageView showHidePage1Img, showHidePage2Img, showHidePage3Img, showHidePage4Img;

    /**
     * Matches the stored label by exact string equality. An unknown value leaves every box as it
     * was, and a null value throws NullPointerException from the String switch. Boxes are only
     * ever checked, never cleared, so repeated calls with different labels leave several checked.
     */
    private void sourceOfFinance(String mFinancingSources1) {

        switch (mFinancingSources1) {
            case "बैंक से ऋण":
                binding.specificInfo1.cbLoanFromBank.setChecked(true);
                break;
            case "सरकारी वित्तपोषण":
                binding.specificInfo1.cbGovFinancing.setChecked(true);
                break;
            case "निजी बचत":
                binding.specificInfo1.cbPersonalSavings.setChecked(true);
                break;
            case "साहूकार":
                binding.specificInfo1.cbMoneyLender.setChecked(true);
                break;
            case "अन्य":
                binding.specificInfo1.cbOther.setChecked(true);
                break;
        }
    }

    /**
     * Passing true locks the form: it hides the submit, add and upload controls, disables spinners
     * and checkboxes, and gives text fields input type 0 (TYPE_NULL, no soft keyboard) while
     * making them non-focusable and non-clickable. Passing false does nothing, so it never
     * re-enables a form that was locked earlier.
     */
    private void viewOnlyUI(boolean enable) {
        if (enable) {
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            binding.layComment.addSchemeBtn.setVisibility(View.GONE);
            binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);

            // groundWaterRequest must be set before calling with true, or this call throws
            // NullPointerException.
            if (groundWaterRequest.getInvIsFinalised() == 1) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            }
            binding.specificInfo1.spWellType.setEnabled(false);
            binding.specificInfo1.spTubeWellType.setEnabled(false);
            binding.specificInfo1.spYojnaOwnerType.setEnabled(false);
            binding.specificInfo1.spOwnerSocialCategory.setEnabled(false);
            binding.specificInfo1.spOwnerMaleOrFemale.setEnabled(false);
            binding.specificInfo1.spYearEstablishmentOfScheme.setEnabled(false);
            binding.specificInfo1.searchableSpinner.setEnabled(false);
            binding.specificInfo3.spCurrentSchemeStatus.setEnabled(false);
            binding.specificInfo3.spReasonNotInUseScheme.setEnabled(false);
            binding.specificInfo3.spSchemePermanentNotInUseReason.setEnabled(false);
            binding.specificInfo3.spWaterDistributionMethod.setEnabled(false);
            binding.specificInfo3.spLiftingDevice.setEnabled(false);
            binding.specificInfo3.spUpgradePlantsType.setEnabled(false);
            binding.specificInfo3.spSchemeReasonInCommandArea.setEnabled(false);
            binding.specificInfo4.spReasonOfSchemeUseIsLess.setEnabled(false);
            binding.specificInfo4.spSWFullStorage.setEnabled(false);
            binding.specificInfo4.spSWStorageStatus.setEnabled(false);
            binding.specificInfo1.edtName.setInputType(0);
            binding.specificInfo1.edtName.setFocusable(false);
            binding.specificInfo1.edtName.setClickable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setInputType(0);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setFocusable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setClickable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setInputType(0);
            binding.specificInfo1.edtOwnershipOfOwner.setFocusable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setClickable(false);
            binding.specificInfo1.edtWellsDepth.setInputType(0);
            binding.specificInfo1.edtWellsDepth.setFocusable(false);
            binding.specificInfo1.edtWellsDepth.setClickable(false);
            binding.specificInfo1.edtWellDiameter.setInputType(0);
            binding.specificInfo1.edtWellDiameter.setFocusable(false);
            binding.specificInfo1.edtWellDiameter.setClickable(false);
            binding.specificInfo1.edtDistanceOfWells.setInputType(0);
            binding.specificInfo1.edtDistanceOfWells.setFocusable(false);
            binding.specificInfo1.edtDistanceOfWells.setClickable(false);
            binding.specificInfo1.edtBoreDepth.setInputType(0);
            binding.specificInfo1.edtBoreDepth.setFocusable(false);
            binding.specificInfo1.edtBoreDepth.setClickable(false);
            binding.specificInfo1.edtSchemeCost.setInputType(0);
            binding.specificInfo1.edtSchemeCost.setFocusable(false);
            binding.specificInfo1.edtSchemeCost.setClickable(false);
            binding.specificInfo1.edtCostOfMachinery.setInputType(0);
            binding.specificInfo1.edtCostOfMachinery.setFocusable(false);
            binding.specificInfo1.edtCostOfMachinery.setClickable(false);
            binding.specificInfo1.edtRepairsInYear.setInputType(0);
            binding.specificInfo1.edtRepairsInYear.setFocusable(false);
            binding.specificInfo1.edtRepairsInYear.setClickable(false);
            binding.specificInfo1.edtSchemeConstruction.setInputType(0);
            binding.specificInfo1.edtSchemeConstruction.setFocusable(false);
            binding.specificInfo1.edtSchemeConstruction.setClickable(false);
            binding.specificInfo1.edtMachinaryEquipment.setInputType(0);
            binding.specificInfo1.edtMachinaryEquipment.setFocusable(false);
            binding.specificInfo1.edtMachinaryEquipment.setClickable(false);
            binding.specificInfo1.cbLoanFromBank.setEnabled(false);
            binding.specificInfo1.cbLoanFromBank.setClickable(false);
            binding.specificInfo1.cbGovFinancing.setEnabled(false);
            binding.specificInfo1.cbGovFinancing.setClickable(false);
            binding.specificInfo1.cbPersonalSavings.setEnabled(false);
            binding.specificInfo1.cbPersonalSavings.setClickable(false);
            binding.specificInfo1.cbMoneyLender.setEnabled(false);
            binding.specificInfo1.cbMoneyLender.setClickable(false);
            binding.specificInfo1.cbOther.setEnabled(false);
            binding.specificInfo1.cbOther.setClickable(false);
            binding.specificInfo3.edtSchemeNotInUseYears.setInputType(0);
            binding.specificInfo3.edtSchemeNotInUseYears.setFocusable(false);
            binding.specificInfo3.edtSchemeNotInUseYears.setClickable(false);
            binding.specificInfo3.edtTotalPower.setInputType(0);
            binding.specificInfo3.edtTotalPower.setFocusable(false);
            binding.specificInfo3.edtTotalPower.setClickable(false);
            binding.specificInfo3.edtKharifSeasonDay.setInputType(0);
            binding.specificInfo3.edtKharifSeasonDay.setFocusable(false);
            binding.specificInfo3.edtKharifSeasonDay.setClickable(false);
            binding.specificInfo3.edtRabiSeasonDay.setInputType(0);
            binding.specificInfo3.edtRabiSeasonDay.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonDay.setClickable(false);
            binding.specificInfo3.edtYearlyCropDay.setInputType(0);
            binding.specificInfo3.edtYearlyCropDay.setFocusable(false);
            binding.specificInfo3.edtYearlyCropDay.setClickable(false);
            binding.specificInfo3.edtOtherCropDay.setInputType(0);
            binding.specificInfo3.edtOtherCropDay.setFocusable(false);
            binding.specificInfo3.edtOtherCropDay.setClickable(false);
            // The hour fields are also disabled, while the day fields only lose input and focus.
            binding.specificInfo3.edtKharifSeasonHour.setEnabled(false);
            binding.specificInfo3.edtKharifSeasonHour.setClickable(false);
            binding.specificInfo3.edtRabiSeasonHour.setEnabled(false);
            binding.specificInfo3.edtRabiSeasonHour.setClickable(false);
            binding.specificInfo3.edtYearlyCropHour.setEnabled(false);
            binding.specificInfo3.edtYearlyCropHour.setClickable(false);
            binding.specificInfo3.edtOtherCropHour.setEnabled(false);
            binding.specificInfo3.edtOtherCropHour.setClickable(false);
            binding.specificInfo3.edtRabiSeasonHour.setInputType(0);
            binding.specificInfo3.edtRabiSeasonHour.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonHour.setClickable(false);
            binding.specificInfo3.edtYearlyCropHour.setInputType(0);
            binding.specificInfo3.edtYearlyCropHour.setFocusable(false);
            binding.specificInfo3.edtYearlyCropHour.setClickable(false);
            binding.specificInfo3.edtOtherCropHour.setInputType(0);
            binding.specificInfo3.edtOtherCropHour.setFocusable(false);
            binding.specificInfo3.edtOtherCropHour.setClickable(false);
            binding.specificInfo3.edtNameOfCommandArea.setInputType(0);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo3.edtNameOfCommandArea.setInputType(0);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setInputType(0);
            binding.specificInfo4.edtAgriculturalCommandArea.setFocusable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setClickable(false);
            binding.specificInfo4.edtIpcKharif.setInputType(0);
            binding.specificInfo4.edtIpcKharif.setFocusable(false);
            binding.specificInfo4.edtIpcKharif.setClickable(false);
            binding.specificInfo4.edtIpcRabi.setInputType(0);
            binding.specificInfo4.edtIpcRabi.setFocusable(false);
            binding.specificInfo4.edtIpcRabi.setClickable(false);
            binding.specificInfo4.edtIpcYearly.setInputType(0);
            binding.specificInfo4.edtIpcYearly.setFocusable(false);
            binding.specificInfo4.edtIpcYearly.setClickable(false);
            binding.specificInfo4.edtIpcOther.setInputType(0);
            binding.specificInfo4.edtIpcOther.setFocusable(false);
            binding.specificInfo4.edtIpcOther.setClickable(false);
            binding.specificInfo4.edtIpcTotal.setInputType(0);
            binding.specificInfo4.edtIpcTotal.setFocusable(false);
            binding.specificInfo4.edtIpcTotal.setClickable(false);
            binding.specificInfo4.edtIpuKharif.setInputType(0);
            binding.specificInfo4.edtIpuKharif.setFocusable(false);
            binding.specificInfo4.edtIpuKharif.setClickable(false);
            binding.specificInfo4.edtIpuRabi.setInputType(0);
            binding.specificInfo4.edtIpuRabi.setFocusable(false);
            binding.specificInfo4.edtIpuRabi.setClickable(false);
            binding.specificInfo4.edtIpuYearly.setInputType(0);
            binding.specificInfo4.edtIpuYearly.setFocusable(false);
            binding.specificInfo4.edtIpuYearly.setClickable(false);
            binding.specificInfo4.edtIpuOther.setInputType(0);
            binding.specificInfo4.edtIpuOther.setFocusable(false);
            binding.specificInfo4.edtIpuOther.setClickable(false);
            binding.specificInfo4.edtIpuTotal.setInputType(0);
            binding.specificInfo4.edtIpuTotal.setFocusable(false);
            binding.specificInfo4.edtIpuTotal.setClickable(false);
            binding.layComment.edtComments.setInputType(0);
            binding.layComment.edtComments.setFocusable(false);
            binding.layComment.edtComments.setClickable(false);
            binding.layComment.edtInvestigatorName.setInputType(0);
            binding.layComment.edtInvestigatorName.setFocusable(false);
            binding.layComment.edtInvestigatorName.setClickable(false);
            binding.layComment.edtInvestigatorDesignation.setInputType(0);
            binding.layComment.edtInvestigatorDesignation.setFocusable(false);
            binding.layComment.edtInvestigatorDesignation.setClickable(false);
            binding.layComment.edtInvestigatorMobileNo.setInputType(0);
            binding.layComment.edtInvestigatorMobileNo.setFocusable(false);
            binding.layComment.edtInvestigatorMobileNo.setClickable(false);
            // Radio buttons are only made non-clickable, not disabled, so they keep their enabled
            // look.
            binding.specificInfo1.rbWell.setClickable(false);
            binding.specificInfo1.rbTubeWell.setClickable(false);
            binding.specificInfo3.rbYes.setClickable(false);
            binding.specificInfo3.rbNo.setClickable(false);
            binding.specificInfo4.rbGroundWaterRechargeYes.setClickable(false);
            binding.specificInfo4.rbGroundWaterRechargeNo.setClickable(false);
            binding.specificInfo4.rbSchemeUseLessYes.setClickable(false);
            binding.specificInfo4.rbSchemeUseLessNo.setClickable(false);

        }
    }

    /**
     * The given activity serves as the context for both the dialog and the drawing view. Each call
     * builds a new dialog and SignatureView and replaces the stored references.
     */
    public void signatureDialog(BaseActivity ctx) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        // Back or an outside tap closes the dialog without saving, leaving any earlier signature
        // value unchanged.
        dialog.setCancelable(true);
        layout_signature_top = dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = dialog.findViewById(R.id.layout_signature);
        TextView signatureDateTime = dialog.findViewById(R.id.tv_signature_datetime);
        // Shows the time the dialog opened until the signature is saved.
        signatureDateTime.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(ctx, null);
        mSignature.setBackgroundColor(Color.WHITE);

        // The pad fills the signature container, which is also the view passed to save().
        mContent.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button mClear = dialog.findViewById(R.id.clear);
        Button mGetSign = dialog.findViewById(R.id.getsign);
        final String mypath = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";

        // The file name is fixed when the dialog opens, not when it saves. It has one-second
        // resolution, so two dialogs opened within the same second share a path and the later save
        // overwrites the earlier one.
        String datetime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String imagepath = mypath + datetime + ".png";
        File file = new File(mypath);
        // mkdir() creates only the last directory level, so this succeeds only when the parent
        // directory already exists.
        if (!file.exists()) {
            file.mkdir();
        }
        mClear.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });
        mGetSign.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            // Refreshed just before capture so the label shows the save time.
            signatureDateTime.setText(Utility.totalDateFormat.format(new Date()));
            save(mContent, imagepath);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void save(View v, String StoredPath) {
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        // Enables and builds the drawing cache again here, so save() does not depend on the caller
        // having done so first.
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        // The bitmap takes the size of layout_signature_top, so that view must already be laid
        // out. Bitmap.createBitmap throws IllegalArgumentException on zero width or height, and
        // this runs outside the try, so that exception reaches the caller.
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // The ImageView gets the same Bitmap object that is drawn into below, so it shows the
        // finished content without a second set.
        binding.layComment.ivInvestigatorSignature.setImageBitmap(bitmap);
        Canvas canvas = new Canvas(bitmap);
        try {
            // Output the file
            v.draw(canvas);
            layout_signature_top.draw(canvas);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] byte_arr = bos.toByteArray();
            // The Base64 text and the file both hold these same JPEG bytes at quality 100.
            String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);

            // Set before the file is written, so a failed write still leaves the signature
            // available in memory.
            signatuBase64 = encodedString;

            FileOutputStream mFileOutStream = new FileOutputStream(StoredPath);

            mFileOutStream.write(byte_arr);
            mFileOutStream.flush();
            mFileOutStream.close();
        } catch (Exception e) {
            // Any failure here is only logged, and the caller still dismisses the dialog.
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Public with a View parameter so it can be bound as an XML onClick handler. It toggles
     * between VISIBLE and GONE, with a plus icon when collapsed and a minus icon when open. A
     * section that is INVISIBLE matches neither branch and stays unchanged.
     */
    public void showHidePage1(View v) {
        if (binding.identityDetail.layOutfirst.getVisibility() == View.VISIBLE) {
            binding.identityDetail.layOutfirst.setVisibility(View.GONE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.identityDetail.layOutfirst.getVisibility() == View.GONE) {
            binding.identityDetail.layOutfirst.setVisibility(View.VISIBLE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle as showHidePage1, for the second section.
     */
    public void showHidePage2(View v) {
        if (binding.specificInfo1.layOutSecond.getVisibility() == View.VISIBLE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.GONE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo1.layOutSecond.getVisibility() == View.GONE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.VISIBLE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle as showHidePage1, for the third section.
     */
    public void showHidePage3(View v) {
        if (binding.specificInfo3.layOutThird.getVisibility() == View.VISIBLE) {
            binding.specificInfo3.layOutThird.setVisibility(View.GONE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo3.layOutThird.getVisibility() == View.GONE) {
            binding.specificInfo3.layOutThird.setVisibility(View.VISIBLE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Same toggle as showHidePage1, for the fourth section.
     */
    public void showHidePage4(View v) {
        if (binding.specificInfo4.layOutfourth.getVisibility() == View.VISIBLE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.GONE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo4.layOutfourth.getVisibility() == View.GONE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.VISIBLE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    /**
     * Opens the photo chooser. Any exception while building it is printed and swallowed.
     */
    public void doSignature(View view) {
        try {
            selectImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectImage() {
        final CharSequence[] items = {
                getResources().getString(R.string.txt_take_photo), getResources().getString(R.string.txt_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.upload_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getResources().getString(R.string.txt_take_photo))) {
                    // Without permission nothing starts, and the list dialog simply closes.
                    if (UtilityMarshmallowNew.checkPermission(AddGroundWaterSchemeActivity.this)) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Type 1 is the only type that yields a file. fileUri keeps the target
                        // location, so it must remain set until the camera result comes back.
                        fileUri = getOutputMediaFileUri(1);
                        Uri outputFileUri = FileProvider.getUriForFile(AddGroundWaterSchemeActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(fileUri.getPath()));
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                        // Grants the receiving app read access to the URI.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // start the image capture Intent
                        startActivityForResult(cameraIntent, 100);
                    }
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning image file for type 1, otherwise null
     */
    private File getOutputMediaFile(int type) {
        // One timestamp, at one-second resolution, is used for both the directory and the file
        // name. Two captures within the same second get the same path.
        String datetime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + "MI_GROUND_WATER_IMG" + datetime + ".jpg");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // A failed mkdirs is only logged, and a path inside that directory is still returned.
            if (!mediaStorageDir.mkdirs()) {
                Log.e("==Creating folder", "failed to create directory");
            }
        }
        // Create a media file name
        File mediaFile;
        // Any type other than 1 returns null, and getOutputMediaFileUri passes that result
        // straight to Uri.fromFile.
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "gw_img" + datetime + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }

}
