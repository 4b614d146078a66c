package brivotia.revenue.app.micensus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBinding;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterScheduleStatusUpdate;
import brivotia.revenue.app.micensus.dto.GroundfinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.GroundquetypelistItem;
import brivotia.revenue.app.micensus.dto.GroundschemetypelistItem;
import brivotia.revenue.app.micensus.dto.GroundtubewelltypelistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;

 public class AddGroundWaterSchemeActivity extends BaseActivity implements TextWatcher {

    private AppRepository appRepository;

    ActivityMicensusGroundWaterSchemeBinding binding;

    private CastMasterResponse cast;

    RegistrationDto dtoRegistration;

    private EditText edtComments;
    private EditText edt_agricultural_command_area;
    private EditText edt_bore_depth;
    private EditText edt_cost_of_machinery;
    private EditText edt_distance_of_wells;
    private EditText edt_ipc_kharif;
    private EditText edt_ipc_other;
    private EditText edt_ipc_rabi;
    private EditText edt_ipc_yearly;
    private EditText edt_ipu_kharif;
    private EditText edt_ipu_other;
    private EditText edt_ipu_rabi;
    private EditText edt_ipu_yearly;
    private EditText edt_kharif_season_day;
    private TextView edt_kharif_season_hour;
    private EditText edt_landmark_description_status;
    private EditText edt_machinary_equipment;
    private EditText edt_name;
    private EditText edt_name_of_command_area;
    private EditText edt_other_crop_day;
    private TextView edt_other_crop_hour;
    private EditText edt_ownership_of_owner;
    private EditText edt_rabi_season_day;
    private TextView edt_rabi_season_hour;
    private EditText edt_repairs_in_year;
    private EditText edt_scheme_construction;
    private EditText edt_scheme_cost;
    private EditText edt_scheme_not_in_use_years;
    private EditText edt_total_power;
    private EditText edt_well_diameter;
    private EditText edt_wells_depth;
    private EditText edt_yearly_crop_day;
    private TextView edt_yearly_crop_hour;

    private EnergysourcelistItem energySource;

    private Uri fileUri;

    private String gender;

    private GroundschemetypelistItem groundSchemeType;
    private GroundWaterRequest groundWaterRequest;
    private GroundWaterScheduleStatusUpdate groundWaterScheduleStatusUpdate;
    long insertedID ;

    private boolean isGroundWaterRecharge;
    private boolean isSchemeUsedless;

    private LinearLayout layForBhuJalRecharge;
    private LinearLayout layForScheme_is_like_project;

    private MethodusedlistItem mMethodused;
    private OwnershiplistItem ownerShip;
    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private PlanningcommandarealistItem planningcommandarea;
    private SchemeestablishmentyearlistItem schemeEstablishmentYear;
    private SchemestatuslistItem schemeStatus;
    private SchemeusedlesslistItem schemeUsedless;

    private String signatuBase64;

    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;
    private GroundtubewelltypelistItem tubeWellType;
    private UpgradeplantstypelistItem upgradeplantstype;

    private String wbImagePath;

    private GroundquetypelistItem wellType;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the camera result with request code 100 is handled. Both SDK branches below run the
        // same steps, so a change to one must be copied to the other.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (Build.VERSION.SDK_INT < 24) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at 1/8 of the width and height (1/64 of the pixels), e.g. 4000x3000
                    // becomes 500x375, which keeps the preview bitmap small.
                    options.inSampleSize = 8;
                    Bitmap bm = BitmapFactory.decodeFile(fileUri.getPath(), options);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);

                    // setImageOrientation also rewrites the captured file, so the file at fileUri
                    // from here on holds the reduced, rotated image rather than the full camera
                    // capture.
                    Glide.with(AddGroundWaterSchemeActivity.this).load(setImageOrientation(fileUri.getPath(), bm)).into(
                            binding.layComment.ivUploadImg);

                    try {
                        groundWaterRequest.setGroundWaterBodyImage(fileUri.getPath());
                        wbImagePath = fileUri.getPath();
                        // The coordinates are the static values held by MiCensusVillageList when
                        // the photo comes back, not a fresh location fix for this image.
                        groundWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                        groundWaterRequest.setLongitude(MiCensusVillageList.longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    Bitmap bm = BitmapFactory.decodeFile(fileUri.getPath(), options);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);

                    Glide.with(AddGroundWaterSchemeActivity.this).load(setImageOrientation(fileUri.getPath(), bm))
                            .into(binding.layComment.ivUploadImg);

                    try {
                        groundWaterRequest.setGroundWaterBodyImage(fileUri.getPath());
                        wbImagePath = fileUri.getPath();
                        groundWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                        groundWaterRequest.setLongitude(MiCensusVillageList.longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Rotates the bitmap by the file's EXIF orientation and writes the result back to the same
     * path as JPEG quality 80. If reading EXIF or writing the file throws IOException before the
     * rotated bitmap is built, this returns null.
     */
    private Bitmap setImageOrientation(String filePath, Bitmap bitmapImage) {

        Bitmap rotatedBitmap = null;
        try {
            ExifInterface ei = new ExifInterface(filePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            float rotate = exifToDegrees(orientation);

            System.out.println(rotate);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);

            Bitmap bmp = Bitmap.createBitmap(bitmapImage);
            // The final true asks for filtering while transforming, so rotated pixels are smoothed
            // rather than nearest-sampled.
            rotatedBitmap = Bitmap.createBitmap(bitmapImage, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            // overwrite the captured file with the rotated image
            FileOutputStream out = new FileOutputStream(filePath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return rotatedBitmap;
    }


    /**
     * Sends the supervisor status (app status 5) for the current schedule. A signature must exist
     * first; without one only a toast is shown and nothing is sent.
     */
    public void schemeSupervisorUpdate(View view) {

        if (signatuBase64 == null) {

            showToast("कृपया हस्ताक्षर करें");
            return;
        }

        groundWaterScheduleStatusUpdate = new GroundWaterScheduleStatusUpdate();

        groundWaterScheduleStatusUpdate.setAppStatus(5);
        groundWaterScheduleStatusUpdate.setGroundWaterScheduleId(groundWaterRequest.getGroundWaterScheduleId());

        // With no registration record the update still goes out, but without investigator name,
        // mobile, designation, signature or updater id.
        if (dtoRegistration != null) {
            String investigatorName = dtoRegistration.getUsername();
            String mobileNumber = dtoRegistration.getUsermobile();
            String ownerId = dtoRegistration.getUserId();
            String designation = dtoRegistration.getUsertype();

            groundWaterScheduleStatusUpdate.setInvestigatorDesignation(designation);
            groundWaterScheduleStatusUpdate.setInvestigatorMobileNumber(mobileNumber);
            groundWaterScheduleStatusUpdate.setInvestigatorSignature(signatuBase64);
            groundWaterScheduleStatusUpdate.setInvestigatorName(investigatorName);
            groundWaterScheduleStatusUpdate.setUpdateBy(ownerId);


        }

        updateGroundWaterStatus(groundWaterRequest.getGroundWaterScheduleId(), groundWaterScheduleStatusUpdate.getAppStatus());


    }


    /**
     * Copies every form field into groundWaterRequest and stores it locally as a draft. Each
     * optional value sits in its own try, so a missing selection or unparsable number leaves that
     * field as it was and the save goes on. Any exception outside those blocks shows the error
     * toast, nothing is stored and the screen stays open.
     */
    public void saveAsDraftBtn(View view) {
        try {

            groundWaterRequest.setSaveAsDraft(true);

            try {
                groundWaterRequest.setSchemeTypeId(groundSchemeType.getGroundSchemeTypeId());
                groundWaterRequest.setSchemeType(groundSchemeType.getGroundSchemeTypeName());
                // Scheme type id 1 means a well and records the well type. Any other id is treated
                // as a tube well and records the tube well type.
                if (groundSchemeType.getGroundSchemeTypeId() == 1) {
                    //well
                    try {
                        groundWaterRequest.setQueTypeId(wellType.getGroundQueTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //tube well
                    try {
                        groundWaterRequest.setTubewellTypeId(tubeWellType.getGroundTubewellTypeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The khasra number is taken from the spinner's displayed text as typed or chosen,
            // without checking it.
            groundWaterRequest.setKhasraNumber(binding.specificInfo1.searchableSpinner.getText().toString());
            groundWaterRequest.setConditionDescription(edt_landmark_description_status.getText().toString());


            // Not inside a try: with no ownership chosen, ownerShip is null, so this throws to the
            // outer catch and the draft is not saved. Only ownership id 5 collects owner name,
            // land share, category, gender and financing.
            if (ownerShip.getOwnershipId() == 5) {

                groundWaterRequest.setSwamiName(edt_name.getText().toString());

                try {
                    groundWaterRequest.setTotalLandOwnership(Double.parseDouble(edt_ownership_of_owner
                            .getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    groundWaterRequest.setCategoryId(cast.getCategoryId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                groundWaterRequest.setGender(gender);


                // Both financing slots are cleared first so earlier choices do not carry over into
                // this save.
                groundWaterRequest.setFinancingSources1(null);
                groundWaterRequest.setFinancingSources2(null);


                // The request holds at most two financing sources. The first checked box, in the
                // order loan, government, personal savings, money lender, other, fills slot 1.
                // Each later checked box overwrites slot 2. For example, with government, personal
                // savings and other checked, slot 1 is government and slot 2 is other.
                if (binding.specificInfo1.cbLoanFromBank.isChecked()) {
                    groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbLoanFromBank.getText().toString());
                }

                if (binding.specificInfo1.cbGovFinancing.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbGovFinancing.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbGovFinancing.getText().toString());
                    }
                }

                if (binding.specificInfo1.cbPersonalSavings.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbPersonalSavings.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbPersonalSavings.getText().toString());
                    }
                }

                if (binding.specificInfo1.cbMoneyLender.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbMoneyLender.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbMoneyLender.getText().toString());
                    }
                }

                if ( binding.specificInfo1.cbOther.isChecked()) {
                    if (groundWaterRequest.getFinancingSources1() != null) {
                        groundWaterRequest.setFinancingSources2(binding.specificInfo1.cbOther.getText().toString());
                    } else {
                        groundWaterRequest.setFinancingSources1(binding.specificInfo1.cbOther.getText().toString());
                    }
                }


                // The list is rebuilt only when at least one source is set. With none checked, the
                // list left by an earlier save stays on the request.
                if (groundWaterRequest.getFinancingSources1() != null || groundWaterRequest.getFinancingSources2() != null) {

                    List<GroundfinancingsourceslistItem> groundfinancingsourceslist = new ArrayList<>();


                    try {
                        if (groundWaterRequest.getFinancingSources1() != null) {
                            groundfinancingsourceslist.add(new GroundfinancingsourceslistItem(groundWaterRequest.getFinancingSources1()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (groundWaterRequest.getFinancingSources2() != null) {
                            groundfinancingsourceslist.add(new GroundfinancingsourceslistItem(groundWaterRequest.getFinancingSources2()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    groundWaterRequest.setGroundfinancingsourceslist(groundfinancingsourceslist);

                }

            } else {
                groundWaterRequest.setSwamiName("");
                groundWaterRequest.setTotalLandOwnership(0.0);

                groundWaterRequest.setFinancingSources1(null);
                groundWaterRequest.setFinancingSources2(null);
                groundWaterRequest.setGroundfinancingsourceslist(null);

            }


            try {
                groundWaterRequest.setSchemeEstablishmentYearId(schemeEstablishmentYear.getSchemeEstablishmentYearId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // These parses share one try, so an empty or non-numeric field stops the rest: an
            // empty depth also leaves diameter and bore depth unset.
            try {
                groundWaterRequest.setWellsTapsDepth(Double.parseDouble(edt_wells_depth.getText().toString()));
                groundWaterRequest.setDiameter(Double.parseDouble(edt_well_diameter.getText().toString()));
                groundWaterRequest.setBoreDepth(Double.parseDouble(edt_bore_depth.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setWellsTapsDistance(Double.parseDouble(edt_distance_of_wells.getText().toString()));
                groundWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
                groundWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));


                // Repair charges are read only while that field is shown. When hidden, the value
                // from an earlier save is kept.
                if (edt_repairs_in_year.getVisibility() == View.VISIBLE) {
                    groundWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
                }


                groundWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
                groundWaterRequest.setForSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());

                // Status 2 (temporary) and 3 (permanent) record years out of use plus the matching
                // reason. Any other status leaves those fields untouched.
                if (schemeStatus.getSchemeStatusId() == 2) {
                    //temporary
                    try {
                        groundWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    try {
                        groundWaterRequest.setTemporarilyNotUsingSchemeId(temporarilyNotUsingScheme.getTemporarilyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (schemeStatus.getSchemeStatusId() == 3) {
                    //permanently

                    try {
                        groundWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    try {
                        groundWaterRequest.setPermanentlyNotUsingSchemeId(permanentlyNotUsingScheme.getPermanentlyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                groundWaterRequest.setUpgradePlantsTypeId(upgradeplantstype.getUpgradePlantsTypeId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                groundWaterRequest.setEnergySourceId(energySource.getEnergySourceId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Horsepower and the day/hour fields below are read only when their sections are
            // visible, so visibility set elsewhere decides what is saved.
            if (binding.specificInfo3.edtTotalPower.getVisibility() == View.VISIBLE) {
                try {
                    groundWaterRequest.setTotalHorsepower(Double.parseDouble(edt_total_power.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {

                try {

                    // All eight day and hour values share one try. The first empty or invalid
                    // entry stops the rest of the group.
                    groundWaterRequest.setDayKharifCropSeason(Integer.parseInt(edt_kharif_season_day.getText().toString()));
                    groundWaterRequest.setDayRaviCropSeason(Integer.parseInt(edt_rabi_season_day.getText().toString()));
                    groundWaterRequest.setDayBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_day.getText().toString()));
                    groundWaterRequest.setDayOtherCropSeason(Integer.parseInt(edt_other_crop_day.getText().toString()));

                    groundWaterRequest.setHoursKharifCropSeason(Integer.parseInt(edt_kharif_season_hour.getText().toString()));
                    groundWaterRequest.setHoursRaviCropSeason(Integer.parseInt(edt_rabi_season_hour.getText().toString()));
                    groundWaterRequest.setHoursBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_hour.getText().toString()));
                    groundWaterRequest.setHoursOtherCropSeason(Integer.parseInt(edt_other_crop_hour.getText().toString()));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            //is_like_project
            if (layForScheme_is_like_project.getVisibility() == View.VISIBLE) {
                groundWaterRequest.setCommandArea(true);
                groundWaterRequest.setCommandAreaName(edt_name_of_command_area.getText().toString());

                try {
                    groundWaterRequest.setSurfacePlanningCommandArea(planningcommandarea.getPlanningCommandAreaId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                groundWaterRequest.setCommandArea(false);

            }


            try {
                groundWaterRequest.setPlantorecharge(isGroundWaterRecharge);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Area and irrigation values share one try, so any blank field stops every value after
            // it in this group.
            if (layForBhuJalRecharge.getVisibility() == View.VISIBLE) {
                try {
                    groundWaterRequest.setArableCommandArea(Double.parseDouble(edt_agricultural_command_area.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityKhariph(Double.parseDouble(edt_ipc_kharif.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityRavi(Double.parseDouble(edt_ipc_rabi.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityBarahmasi(Double.parseDouble(edt_ipc_yearly.getText().toString()));
                    groundWaterRequest.setGeneratedIrrigationCapacityOther(Double.parseDouble(edt_ipc_other.getText().toString()));


                    groundWaterRequest.setActualirrigationAreaKhariph(Double.parseDouble(edt_ipu_kharif.getText().toString()));
                    groundWaterRequest.setActualirrigationAreaRavi(Double.parseDouble(edt_ipu_rabi.getText().toString()));
                    groundWaterRequest.setActualirrigationAreaBarahmasi(Double.parseDouble(edt_ipu_yearly.getText().toString()));
                    groundWaterRequest.setActualirrigationAreaOther(Double.parseDouble(edt_ipu_other.getText().toString()));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            groundWaterRequest.setIfSchemeUsedless(isSchemeUsedless);

            // The reason id is set only when the scheme is marked useless. Otherwise an earlier id
            // stays on the request.
            if (isSchemeUsedless) {
                try {
                    groundWaterRequest.setSchemeUsedlessId(schemeUsedless.getSchemeUsedlessId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            groundWaterRequest.setRemark(edtComments.getText().toString());


            //device id
            String deviceID = Utility.getAndroidDeviceID(AddGroundWaterSchemeActivity.this);

            groundWaterRequest.setImeiNumber(deviceID);
            // App status 2 marks this record as a draft, unlike 5 used for the supervisor update.
            groundWaterRequest.setAppStatus(2);

            // Every save assigns a new random GUID, so saving the same record again gives it a
            // different GUID.
            String guinr = UUID.randomUUID().toString();
            groundWaterRequest.setGuiNumber(guinr);

            // A record that already has a schedule id is stored without keeping the returned id.
            // Only a new record (schedule id 0) keeps the id returned by the insert in insertedID.
            if (groundWaterRequest.getGroundWaterScheduleId() != 0) {
                appRepository.insertGroundWaterData(groundWaterRequest);
            }else {
                insertedID= appRepository.insertGroundWaterData(groundWaterRequest);
            }

            showToast(getString(R.string.save));

            // The screen closes after the toast, so after a successful save the user returns to
            // the previous screen.
            finish();


        } catch (Exception e) {
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }
    }



}
