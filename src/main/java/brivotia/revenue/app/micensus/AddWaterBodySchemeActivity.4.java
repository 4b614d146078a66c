package brivotia.revenue.app.micensus;
import android.app.DatePickerDialog;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import java.lang.reflect.Field;
import java.util.List;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.jalnikay.WardMasterResponse;

/**
 * Screen for entering a water body record. Its answers go into two request objects,
 * waterBodyRequest and surfaceWaterRequest, which live as long as the activity.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {

    private ActivityMicensusJalNikayBinding binding;
    private DatabaseHelper dbHelper;
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    private SurfaceWaterRequest surfaceWaterRequest = new SurfaceWaterRequest();

    public void showDialogKhsara(View v) {
        showDialog(this, binding.specificInfo1.tvWbKhasara.getText().toString().trim(), dbHelper, (test, selectedID) -> {
            binding.specificInfo1.tvWbKhasara.setText(test);
            // The chosen text is only shown in the khasra field. The selected ID, not the text, is
            // what goes into the request, under the ownership farmer name field.
            surfaceWaterRequest.setOwnershipFarmerName(selectedID);
        }, MiCensusVillageListAdapter.selectVillageC);
    }

    /**
     * Returns the position of the first ward whose LGD code matches distId, ignoring case. A null
     * distId never matches.
     */
    private int getIndexByDistrictID(List<WardMasterResponse> distListValue, String distId) {
        int noOfItems = 0;
        try {
            for (int i = 0; i < distListValue.size(); i++) {
                // A ward with a null LGD code throws here. The catch below ends the search at that
                // point, so later wards are never checked.
                if ((distListValue.get(i).getWardCodeLGD()).equalsIgnoreCase(distId)) {
                    noOfItems = i;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null list, is only printed. The method still returns the
            // current index.
            e.printStackTrace();
        }
        // Returns 0 when there is no match, the list is empty, or the search failed. Callers
        // cannot tell any of these apart from a real match at index 0.
        return noOfItems;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored here. The result of getId() is thrown away.
        view.getId();
    }

    /**
     * Creates a DatePickerDialog with the day spinner hidden.
     */
    private DatePickerDialog createDialogWithoutDateField() {
        // The month argument is zero-based, so 1 means the second month. With a null listener, the
        // chosen date is not passed back through a callback and must be read from the dialog's
        // picker.
        DatePickerDialog dpd = new DatePickerDialog(this, null, 2014, 1, 24);
        try {
            // getDeclaredFields on the runtime class only finds fields declared by that exact
            // class, not by its parents.
            Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                // The day column is hidden by reading the private mDatePicker and mDaySpinner
                // fields through reflection. If either field is absent, nothing is hidden and the
                // dialog still shows the day.
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
                    Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        // Logs every field name of the picker type under the tag "test".
                        Log.i("test", datePickerField.getName());
                        // mDaySpinner is looked up on the field's declared type. Its value is then
                        // read from the picker instance taken out of the dialog.
                        if ("mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        // Any reflection or cast failure is silently swallowed. The dialog is still returned, with
        // whatever was hidden before the failure.
        return dpd;
    }



    /**
     * Locks the form so a saved record can be viewed but not changed.
     */
    private void viewOnlyUI(boolean isOnlyViewer) {
        // Passing false does nothing. It does not re-enable controls that an earlier call locked.
        if (isOnlyViewer) {
            binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
            binding.layComment.addSchemeBtn.setVisibility(View.GONE);
            binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
            binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);
            if (waterBodyRequest.getInvIsFinalised() == 1) {
                binding.layComment.btnFinalSubmit.setVisibility(View.GONE);
                binding.layComment.addSchemeBtn.setVisibility(View.GONE);
                binding.layComment.waterBodyUploadButton.setVisibility(View.GONE);
                binding.layComment.llPhotoUploadLay.setVisibility(View.GONE);
            }

            // Spinners and the khasra picker are disabled outright, so no selection dialog can
            // open.
            binding.specificInfo1.spWellType.setEnabled(false);
            binding.specificInfo1.spWaterBodyArea.setEnabled(false);
            binding.specificInfo1.spWaterBodySwamitwa.setEnabled(false);
            binding.specificInfo1.spWaterBodyUses.setEnabled(false);
            binding.specificInfo1.spWaterBodyUses2.setEnabled(false);
            binding.specificInfo1.spWaterBodyUses3.setEnabled(false);
            binding.specificInfo1.spReasonForNoUseWaterBody.setEnabled(false);
            binding.specificInfo1.spWaterBodyNatureType.setEnabled(false);
            binding.specificInfo1.spManMadeType.setEnabled(false);
            binding.specificInfo1.tvWbKhasara.setEnabled(false);
            // Text fields are locked with TYPE_NULL plus non-focusable and non-clickable, which
            // blocks the keyboard and focus. Each edit field below uses the same three calls.
            binding.specificInfo1.edtWaterBodyName.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyName.setFocusable(false);
            binding.specificInfo1.edtWaterBodyName.setClickable(false);
            binding.specificInfo1.edtWbBasinSubbasinName.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWbBasinSubbasinName.setFocusable(false);
            binding.specificInfo1.edtWbBasinSubbasinName.setClickable(false);
            binding.specificInfo1.edtWbBasinCode.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWbBasinCode.setFocusable(false);
            binding.specificInfo1.edtWbBasinCode.setClickable(false);
            binding.specificInfo1.edtWbSubbasinCode.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWbSubbasinCode.setFocusable(false);
            binding.specificInfo1.edtWbSubbasinCode.setClickable(false);

            binding.specificInfo1.edtWaterBodyStorageNature.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyStorageNature.setFocusable(false);
            binding.specificInfo1.edtWaterBodyStorageNature.setClickable(false);

            binding.specificInfo1.edtWaterBodyUsesCca.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyUsesCca.setFocusable(false);
            binding.specificInfo1.edtWaterBodyUsesCca.setClickable(false);

            binding.specificInfo1.edtWaterBodyUsesIpc.setInputType(InputType.TYPE_NULL);
            binding.specificInfo1.edtWaterBodyUsesIpc.setFocusable(false);
            binding.specificInfo1.edtWaterBodyUsesIpc.setClickable(false);

            binding.specificInfo3.edtWaterBodyBuildYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWaterBodyBuildYear.setFocusable(false);
            binding.specificInfo3.edtWaterBodyBuildYear.setClickable(false);


            binding.specificInfo3.edtWaterBodyBuildCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWaterBodyBuildCost.setFocusable(false);
            binding.specificInfo3.edtWaterBodyBuildCost.setClickable(false);



            // The enroll, renovation and target year fields are also disabled with
            // setEnabled(false). Two of them get the three-call lock again further down.
            binding.specificInfo3.edtWbSchemeEnrollYear.setEnabled(false);
            binding.specificInfo3.edtWbSchemeEnrollYear.setClickable(false);
            binding.specificInfo3.edtWbRenoYear.setEnabled(false);
            binding.specificInfo3.edtWbRenoYear.setClickable(false);
            binding.specificInfo3.edtWbTargetYear.setEnabled(false);
            binding.specificInfo3.edtWbTargetYear.setClickable(false);

            binding.specificInfo3.edtWbRenoCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbRenoCost.setFocusable(false);
            binding.specificInfo3.edtWbRenoCost.setClickable(false);

            binding.specificInfo3.edtWbSubbasinCode.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbSubbasinCode.setFocusable(false);
            binding.specificInfo3.edtWbSubbasinCode.setClickable(false);


            binding.specificInfo3.edtWbSchemeEnrollYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbSchemeEnrollYear.setFocusable(false);
            binding.specificInfo3.edtWbSchemeEnrollYear.setClickable(false);

            binding.specificInfo3.edtWbTargetYear.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbTargetYear.setFocusable(false);
            binding.specificInfo3.edtWbTargetYear.setClickable(false);

            binding.specificInfo3.edtWbEstimatedCost.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbEstimatedCost.setFocusable(false);
            binding.specificInfo3.edtWbEstimatedCost.setClickable(false);

            binding.specificInfo3.edtWbFullIrrigationPotential.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbFullIrrigationPotential.setFocusable(false);
            binding.specificInfo3.edtWbFullIrrigationPotential.setClickable(false);

            binding.specificInfo3.edtWbIrrigationPotential.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbIrrigationPotential.setFocusable(false);
            binding.specificInfo3.edtWbIrrigationPotential.setClickable(false);

            binding.specificInfo3.edtWbAreaSpread.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbAreaSpread.setFocusable(false);
            binding.specificInfo3.edtWbAreaSpread.setClickable(false);

            binding.specificInfo3.edtWbMaximumDepth.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbMaximumDepth.setFocusable(false);
            binding.specificInfo3.edtWbMaximumDepth.setClickable(false);

            binding.specificInfo3.edtoriginal.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtoriginal.setFocusable(false);
            binding.specificInfo3.edtoriginal.setClickable(false);

            binding.specificInfo3.edtpresent.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtpresent.setFocusable(false);
            binding.specificInfo3.edtpresent.setClickable(false);
            binding.specificInfo3.spSwFilledStorage.setEnabled(false);
            binding.specificInfo3.spSwFilledStorage.setEnabled(false);
            binding.specificInfo3.spWbStorageCondition.setEnabled(false);

            binding.specificInfo3.edtWbNumberCityBenefited.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbNumberCityBenefited.setFocusable(false);
            binding.specificInfo3.edtWbNumberCityBenefited.setClickable(false);

            binding.specificInfo3.edtWbNumberVillageBenefited.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbNumberVillageBenefited.setFocusable(false);
            binding.specificInfo3.edtWbNumberVillageBenefited.setClickable(false);

            binding.specificInfo3.edtWbBenefitedPersonCount.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbBenefitedPersonCount.setFocusable(false);
            binding.specificInfo3.edtWbBenefitedPersonCount.setClickable(false);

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


            //Spinner area_covered
            binding.specificInfo3.spWbAreaCovered.setEnabled(false);




            //for edittext

            binding.specificInfo3.edtWbWaterUseOrganizations.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbWaterUseOrganizations.setFocusable(false);
            binding.specificInfo3.edtWbWaterUseOrganizations.setClickable(false);

            binding.specificInfo3.edtWbEncroachmentArea.setInputType(InputType.TYPE_NULL);
            binding.specificInfo3.edtWbEncroachmentArea.setFocusable(false);
            binding.specificInfo3.edtWbEncroachmentArea.setClickable(false);


            //for radio button
            binding.specificInfo1.rbWaterBodyUsesY.setClickable(false);
            binding.specificInfo1.rbWaterBodyUsesN.setClickable(false);

            // Radio buttons only lose clickability. They stay enabled, so they look active but
            // ignore taps.
            binding.specificInfo3.rbWbUnderDevelopmentY.setClickable(false);
            binding.specificInfo3.rbWbUnderDevelopmentN.setClickable(false);

            binding.specificInfo3.rbWbWuaY.setClickable(false);
            binding.specificInfo3.rbWbWuaN.setClickable(false);
            binding.specificInfo3.rbWbWuaNoKnown.setClickable(false);

            binding.specificInfo3.rbWbIrrigationSchemeY.setClickable(false);
            binding.specificInfo3.rbWbIrrigationSchemeN.setClickable(false);


            binding.specificInfo3.rbWbAreaOfY.setClickable(false);
            binding.specificInfo3.rbwbAreaOfN.setClickable(false);

            binding.specificInfo3.rbWbAmountEncroachmentY.setClickable(false);
            binding.specificInfo3.rbWbAmountEncroachmentN.setClickable(false);
        }
    }



}
