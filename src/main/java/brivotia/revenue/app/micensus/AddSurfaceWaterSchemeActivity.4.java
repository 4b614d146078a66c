package brivotia.revenue.app.micensus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import androidx.core.content.FileProvider;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.utils.UtilityMarshmallowNew;

/**
 * Form screen for one surface water scheme record. It can be locked into a read-only view and can
 * capture a photo into the app's own pictures directory.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private SurfaceWaterRequest surfaceWaterRequest;
    private Dialog dialog;
    /**
     * Plain file Uri of the most recent capture target. It is replaced on every "take photo" tap,
     * so only the latest capture path is kept.
     */
    private Uri fileUri;

    /**
     * Matches the stored label text exactly, so the case strings must stay the same as the saved
     * values. Any other value leaves every checkbox as it was. This only ever checks a box and
     * never clears one, so calls with different labels leave several boxes checked. A null
     * argument throws NullPointerException, because switch on a String dereferences it.
     */
    private void sourceOfFinance(String financingSource) {
        switch (financingSource) {
            case "निजी बचत":
                binding.specificInfo1.cbPersonalSavings.setChecked(true);
                break;
            case "सरकारी वित्तपोषण":
                binding.specificInfo1.cbGovFinancing.setChecked(true);
                break;
            case "बैंक से ऋण":
                binding.specificInfo1.cbLoanFromBank.setChecked(true);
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
     * Locks the form for viewing. Passing false does nothing, so it cannot undo an earlier call
     * with true. When viewOnly is true, surfaceWaterRequest must already be set, because its
     * finalised flag is read here.
     */
    private void viewOnlyUI(boolean viewOnly) {
        if (viewOnly) {
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            binding.layComment.addSchemeBtn.setVisibility(View.GONE);
            binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);
            if (surfaceWaterRequest.getInvIsFinalised() == 1) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            }
            // Spinners are disabled outright. Their selected value still shows but cannot be
            // changed.
            binding.specificInfo1.spWellType.setEnabled(false);
            binding.specificInfo1.spTubeWellType.setEnabled(false);
            binding.specificInfo1.spYojnaOwnerType.setEnabled(false);
            binding.specificInfo1.spOwnerSocialCategory.setEnabled(false);
            binding.specificInfo1.spOwnerMaleOrFemale.setEnabled(false);
            binding.specificInfo1.spYearEstablishmentOfScheme.setEnabled(false);
            binding.specificInfo1.tvWbKhasara.setEnabled(false);

            binding.specificInfo3.spCurrentSchemeStatus.setEnabled(false);
            binding.specificInfo3.spSchemePermanentNotInUseReason.setEnabled(false);
            binding.specificInfo3.spWaterDistributionMethod.setEnabled(false);
            binding.specificInfo3.spLiftingDevice.setEnabled(false);
            binding.specificInfo3.spUpgradePlantsType.setEnabled(false);
            binding.specificInfo3.spSchemeReasonInCommandArea.setEnabled(false);

            binding.specificInfo4.spReasonOfSchemeUseIsLess.setEnabled(false);
            binding.specificInfo4.spSWFullStorage.setEnabled(false);
            binding.specificInfo4.spSWStorageStatus.setEnabled(false);


            // Each text field gets three settings. TYPE_NULL stops the soft keyboard.
            // Non-focusable stops a cursor and hardware-key edits. Non-clickable stops tap
            // handling. The text itself is kept for display.
            binding.specificInfo1.edtName.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtName.setFocusable(false);
            binding.specificInfo1.edtName.setClickable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setFocusable(false);
            binding.specificInfo1.edtLandmarkDescriptionStatus.setClickable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtOwnershipOfOwner.setFocusable(false);
            binding.specificInfo1.edtOwnershipOfOwner.setClickable(false);
            binding.specificInfo1.edtSchemeCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtSchemeCost.setFocusable(false);
            binding.specificInfo1.edtSchemeCost.setClickable(false);
            binding.specificInfo1.edtCostOfMachinery.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtCostOfMachinery.setFocusable(false);
            binding.specificInfo1.edtCostOfMachinery.setClickable(false);
            binding.specificInfo1.edtRepairsInYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtRepairsInYear.setFocusable(false);
            binding.specificInfo1.edtRepairsInYear.setClickable(false);
            binding.specificInfo1.edtSchemeConstruction.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtSchemeConstruction.setFocusable(false);
            binding.specificInfo1.edtSchemeConstruction.setClickable(false);
            binding.specificInfo1.edtMachinaryEquipment.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtMachinaryEquipment.setFocusable(false);
            binding.specificInfo1.edtMachinaryEquipment.setClickable(false);

            binding.specificInfo3.edtSchemeNotInUseYears.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtSchemeNotInUseYears.setFocusable(false);
            binding.specificInfo3.edtSchemeNotInUseYears.setClickable(false);
            binding.specificInfo3.edtTotalPower.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtTotalPower.setFocusable(false);
            binding.specificInfo3.edtTotalPower.setClickable(false);
            binding.specificInfo3.edtKharifSeasonDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtKharifSeasonDay.setFocusable(false);
            binding.specificInfo3.edtKharifSeasonDay.setClickable(false);
            binding.specificInfo3.edtRabiSeasonDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtRabiSeasonDay.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonDay.setClickable(false);
            binding.specificInfo3.edtYearlyCropDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtYearlyCropDay.setFocusable(false);
            binding.specificInfo3.edtYearlyCropDay.setClickable(false);
            binding.specificInfo3.edtOtherCropDay.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtOtherCropDay.setFocusable(false);
            binding.specificInfo3.edtOtherCropDay.setClickable(false);
            binding.specificInfo3.edtKharifSeasonHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtKharifSeasonHour.setFocusable(false);
            binding.specificInfo3.edtKharifSeasonHour.setClickable(false);
            binding.specificInfo3.edtRabiSeasonHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtRabiSeasonHour.setFocusable(false);
            binding.specificInfo3.edtRabiSeasonHour.setClickable(false);
            binding.specificInfo3.edtYearlyCropHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtYearlyCropHour.setFocusable(false);
            binding.specificInfo3.edtYearlyCropHour.setClickable(false);
            binding.specificInfo3.edtOtherCropHour.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtOtherCropHour.setFocusable(false);
            binding.specificInfo3.edtOtherCropHour.setClickable(false);

            binding.specificInfo3.edtNameOfCommandArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo3.edtNameOfCommandArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtNameOfCommandArea.setFocusable(false);
            binding.specificInfo3.edtNameOfCommandArea.setClickable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtAgriculturalCommandArea.setFocusable(false);
            binding.specificInfo4.edtAgriculturalCommandArea.setClickable(false);
            binding.specificInfo4.edtIpcKharif.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcKharif.setFocusable(false);
            binding.specificInfo4.edtIpcKharif.setClickable(false);
            binding.specificInfo4.edtIpcRabi.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcRabi.setFocusable(false);
            binding.specificInfo4.edtIpcRabi.setClickable(false);
            binding.specificInfo4.edtIpcYearly.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcYearly.setFocusable(false);
            binding.specificInfo4.edtIpcYearly.setClickable(false);
            binding.specificInfo4.edtCoverVillages.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtCoverVillages.setFocusable(false);
            binding.specificInfo4.edtCoverVillages.setClickable(false);
            binding.specificInfo4.edtDesignCapacity.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtDesignCapacity.setFocusable(false);
            binding.specificInfo4.edtDesignCapacity.setClickable(false);
            binding.specificInfo4.edtSchemeCount.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtSchemeCount.setFocusable(false);
            binding.specificInfo4.edtSchemeCount.setClickable(false);
            binding.specificInfo4.edtSchemeNumber.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtSchemeNumber.setFocusable(false);
            binding.specificInfo4.edtSchemeNumber.setClickable(false);
            binding.specificInfo4.edtIpcOther.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcOther.setFocusable(false);
            binding.specificInfo4.edtIpcOther.setClickable(false);
            binding.specificInfo4.edtIpcTotal.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpcTotal.setFocusable(false);
            binding.specificInfo4.edtIpcTotal.setClickable(false);
            binding.specificInfo4.edtIpuKharif.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuKharif.setFocusable(false);
            binding.specificInfo4.edtIpuKharif.setClickable(false);
            binding.specificInfo4.edtIpuRabi.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuRabi.setFocusable(false);
            binding.specificInfo4.edtIpuRabi.setClickable(false);
            binding.specificInfo4.edtIpuYearly.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuYearly.setFocusable(false);
            binding.specificInfo4.edtIpuYearly.setClickable(false);
            binding.specificInfo4.edtIpuOther.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuOther.setFocusable(false);
            binding.specificInfo4.edtIpuOther.setClickable(false);
            binding.specificInfo4.edtIpuTotal.setInputType(InputType.TYPE_NULL);
            binding.specificInfo4.edtIpuTotal.setFocusable(false);
            binding.specificInfo4.edtIpuTotal.setClickable(false);
            binding.layComment.edtComments.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtComments.setFocusable(false);
            binding.layComment.edtComments.setClickable(false);
            binding.layComment.edtInvestigatorName.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtInvestigatorName.setFocusable(false);
            binding.layComment.edtInvestigatorName.setClickable(false);
            binding.layComment.edtInvestigatorDesignation.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtInvestigatorDesignation.setFocusable(false);
            binding.layComment.edtInvestigatorDesignation.setClickable(false);
            binding.layComment.edtInvestigatorMobileNo.setInputType(InputType.TYPE_NULL);
            binding.layComment.edtInvestigatorMobileNo.setFocusable(false);
            binding.layComment.edtInvestigatorMobileNo.setClickable(false);

            // Radio buttons are made non-clickable instead of disabled, so the recorded choice
            // stays visible but cannot be changed by a tap.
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
     * Click handler with the (View) signature used by layout onClick attributes. Any exception
     * while building the chooser is printed and swallowed, so the screen stays open.
     */
    public void doSignature(View view) {
        try {
            selectImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.txt_take_photo), getResources().getString(R.string.txt_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.upload_photo));
        // Choices are matched by their localized text rather than by position, so the lookup here
        // must use the same string resources that built the list.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getResources().getString(R.string.txt_take_photo))) {
                    // If the permission check returns false, no camera is launched on this tap.
                    // The chooser still closes, because item clicks dismiss it.
                    if (UtilityMarshmallowNew.checkPermission(AddSurfaceWaterSchemeActivity.this)) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Type 1 is the only type that yields a file. Any other type makes the
                        // helper return null, and Uri.fromFile then throws.
                        fileUri = getOutputMediaFileUri(1);
                        // The camera runs in another app, so the file is handed over as a content
                        // Uri. The authority must match the FileProvider declared for
                        // "<package>.fileprovider", or getUriForFile throws. The path must also
                        // sit under a directory that provider exposes.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddSurfaceWaterSchemeActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(fileUri.getPath())));
                        // Grants the receiving camera app access to the content Uri for this
                        // intent.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Request code 100 identifies this capture when the result comes back to
                        // the activity.
                        startActivityForResult(cameraIntent, 100);
                    }
                } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*
     * Returns a file URI for a new image file (type 1).
     * */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /*
     * Returns a new image file for type 1, otherwise null.
     * */
    private File getOutputMediaFile(int type) {

        // The timestamp has one-second resolution. Two captures in the same second produce the
        // same names, for example 20240101_093015 for both.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // App-specific external storage, removed together with the app. If getExternalFilesDir
        // returns null, the File constructor uses the child string alone, which starts with a
        // separator and so resolves from the filesystem root. The timestamp goes into this
        // directory name too, so each capture gets its own directory.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + "MI_" + "SURFACE_WATER_IMG" + timeStamp + ".jpg");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // A failure here is only logged. The file path below is still built and returned.
            if (!mediaStorageDir.mkdirs()) {
                Log.e("==Creating folder", "failed to create directory");
            }
        }

        // Create a media file name
        File mediaFile;
        if (type == 1) {
            // The timestamp is reused from the directory name, so the image name and its directory
            // always carry the same second.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "sw_img" + timeStamp + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }
}
