package brivotia.revenue.app.micensus;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.dto.CastMasterResponse;
import brivotia.revenue.app.micensus.dto.EnergysourcelistItem;
import brivotia.revenue.app.micensus.dto.MethodusedlistItem;
import brivotia.revenue.app.micensus.dto.OwnershiplistItem;
import brivotia.revenue.app.micensus.dto.PermanentlynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.PlanningcommandarealistItem;
import brivotia.revenue.app.micensus.dto.SchemeestablishmentyearlistItem;
import brivotia.revenue.app.micensus.dto.SchemestatuslistItem;
import brivotia.revenue.app.micensus.dto.SchemeusedlesslistItem;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfacefinancingsourceslistItem;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.TemporarilynotusingschemelistItem;
import brivotia.revenue.app.micensus.dto.UpgradeplantstypelistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceelevationflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceflowschemelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfaceschemetypelistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacestoragestatuslistItem;
import brivotia.revenue.app.micensus.dto.serfacewater.SurfacewaterbodystoragelistItem;

/**
 * Form screen for one surface water scheme; the save below copies the selections and typed values
 * into a SurfaceWaterRequest and, for some flow schemes, a linked WaterBodyRequest.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private SurfaceWaterRequest surfaceWaterRequest;

    private AppRepository appRepository;
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();

    /**
     * Holds the flow scheme selection, read when the scheme type id is 1 and again when deciding
     * whether a water body record is kept.
     */
    private SurfaceflowschemelistItem wellType;
    /**
     * Holds the elevation flow scheme selection, read for every scheme type other than 1.
     */
    private SurfaceelevationflowschemelistItem tubeWellType;

    private OwnershiplistItem ownerShip;

    private SchemeestablishmentyearlistItem schemeEstablishmentYear;

    private SchemestatuslistItem schemeStatus;

    private PermanentlynotusingschemelistItem permanentlyNotUsingScheme;
    private TemporarilynotusingschemelistItem temporarilyNotUsingScheme;

    private MethodusedlistItem mMethodused;

    private UpgradeplantstypelistItem upgradeplantstype;

    private EnergysourcelistItem energySource;

    private PlanningcommandarealistItem planningcommandarea;

    private SchemeusedlesslistItem schemeUsedless;

    private SurfaceschemetypelistItem groundSchemeType;

    /**
     * Sent on each save as the only element of the schedule list.
     */
    SurfacewaterbodyschedulelistItem uniqueIdentification = new SurfacewaterbodyschedulelistItem();
    private String gender;

    /**
     * Set only when a record without a scheme id is saved.
     */
    long insertedID;

    private boolean isGroundWaterRecharge = false;
    private boolean isSchemeUsedless = false;
    private boolean isSchemeIsLikeProject = false;

    private LinearLayout layForScheme_is_like_project;
    private LinearLayout layForBhuJalRecharge;
    private CastMasterResponse cast;
    private EditText edt_name, edt_ownership_of_owner;
    private EditText edt_scheme_cost, edt_cost_of_machinery, edt_repairs_in_year, edt_scheme_construction, edt_machinary_equipment;
    private EditText edt_scheme_not_in_use_years;
    private EditText edt_total_power;
    private EditText edt_kharif_season_day, edt_rabi_season_day, edt_yearly_crop_day, edt_other_crop_day;
    private EditText edt_kharif_season_hour, edt_rabi_season_hour, edt_yearly_crop_hour, edt_other_crop_hour;
    private EditText edtSchemeCount;
    private EditText edtSchemeNumber;
    private EditText edt_name_of_command_area;
    private EditText edt_agricultural_command_area;
    private EditText edt_ipc_kharif, edt_ipu_kharif;
    private EditText edt_ipc_rabi, edt_ipu_rabi;
    private EditText edt_ipc_yearly, edt_ipu_yearly;
    private EditText edt_ipc_other, edt_ipu_other;
    private EditText edt_design_capacity;
    private EditText edtCoverVillages;
    private EditText edtComments;
    private SurfacestoragestatuslistItem surfacestoragestatus;
    private SurfacewaterbodystoragelistItem surfacewaterbodystorage;


    /**
     * Copies the form into both requests, saves them as a draft and closes the screen. Each field
     * group has its own try, so a missing selection or an unparsable number skips only that group
     * and the rest is still saved.
     */
    public void saveAsDraftBtn(View view) {

        try {

            surfaceWaterRequest.setSaveAsDraft(true);
            // The linked water body record is flagged as a draft together with the scheme.
            waterBodyRequest.setSaveAsDraft(true);

            try {
                surfaceWaterRequest.setSchemeTypeId(groundSchemeType.getSchemeTypeId());
                // Only one of the two scheme ids is written per save: the flow id for type 1, the
                // elevation flow id otherwise.
                if (groundSchemeType.getSchemeTypeId() == 1) {
                    try {
                        surfaceWaterRequest.setFlowSchemeId(wellType.getFlowSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        surfaceWaterRequest.setElevationFlowSchemeId(tubeWellType.getElevationFlowSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                surfaceWaterRequest.setOwnershipId(ownerShip.getOwnershipId());
                // Only ownership id 5 records owner name, land, category, gender and financing.
                // The ownership id itself is already set before this check.
                if (ownerShip.getOwnershipId() == 5) {
                    surfaceWaterRequest.setSwamiName(edt_name.getText().toString());
                    surfaceWaterRequest.setOwnershipFarmerName(edt_name.getText().toString());
                    // An empty or non-numeric land value throws here and is caught by the outer
                    // ownership catch, so category, gender and financing are then skipped for this
                    // save.
                    surfaceWaterRequest.setTotallandOwnership(Double.parseDouble(edt_ownership_of_owner.getText().toString()));

                    try {
                        surfaceWaterRequest.setCategoryId(cast.getCategoryId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    surfaceWaterRequest.setGender(gender);

                    // Both slots are cleared before recounting, so a box unchecked since an
                    // earlier save is dropped.
                    surfaceWaterRequest.setFinancingSources1(null);
                    surfaceWaterRequest.setFinancingSources2(null);

                    // Up to two checked financing sources are kept, in checkbox order
                    if (binding.specificInfo1.cbLoanFromBank.isChecked()) {
                        surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbLoanFromBank.getText().toString());
                    } else {
                        surfaceWaterRequest.setFinancingSources1(null);
                    }
                    // The first checked box fills slot 1 and each later checked box overwrites
                    // slot 2. With loan, government and savings checked, the result is loan in
                    // slot 1 and savings in slot 2.
                    if (binding.specificInfo1.cbGovFinancing.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbGovFinancing.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbGovFinancing.getText().toString());
                        }
                    }
                    if (binding.specificInfo1.cbPersonalSavings.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbPersonalSavings.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbPersonalSavings.getText().toString());
                        }
                    }
                    if (binding.specificInfo1.cbMoneyLender.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbMoneyLender.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbMoneyLender.getText().toString());
                        }
                    }
                    if (binding.specificInfo1.cbOther.isChecked()) {
                        if (surfaceWaterRequest.getFinancingSources1() != null) {
                            surfaceWaterRequest.setFinancingSources2(binding.specificInfo1.cbOther.getText().toString());
                        } else {
                            surfaceWaterRequest.setFinancingSources1(binding.specificInfo1.cbOther.getText().toString());
                        }
                    }

                    // The list is replaced only when at least one source is set; with no box
                    // checked it keeps its earlier value.
                    if (surfaceWaterRequest.getFinancingSources1() != null || surfaceWaterRequest.getFinancingSources2() != null) {
                        List<SurfacefinancingsourceslistItem> arrayList = new ArrayList<>();
                        try {
                            if (surfaceWaterRequest.getFinancingSources1() != null)
                                arrayList.add(new SurfacefinancingsourceslistItem(surfaceWaterRequest.getFinancingSources1()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (surfaceWaterRequest.getFinancingSources2() != null)
                                arrayList.add(new SurfacefinancingsourceslistItem(surfaceWaterRequest.getFinancingSources2()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        surfaceWaterRequest.setSurfacefinancingsourceslist(arrayList);
                    }
                } else {
                    // For other ownership types, owner fields are blanked, land is set to 0.0 and
                    // the financing list is set to null.
                    binding.specificInfo1.edtName.setText("");
                    surfaceWaterRequest.setSwamiName("");
                    surfaceWaterRequest.setOwnershipFarmerName("");
                    surfaceWaterRequest.setTotallandOwnership(0.0);

                    surfaceWaterRequest.setFinancingSources1(null);
                    surfaceWaterRequest.setFinancingSources2(null);

                    surfaceWaterRequest.setSurfacefinancingsourceslist(null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            surfaceWaterRequest.setKhasraNumber(binding.specificInfo1.tvWbKhasara.getText().toString());

            try {
                surfaceWaterRequest.setSchemeEstablishmentYearId(schemeEstablishmentYear.getSchemeEstablishmentYearId());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // One try covers all five costs, so the first unparsable field stops the rest. An
            // empty repairs field, for example, leaves government grant and scheme value
            // unchanged.
            try {
                surfaceWaterRequest.setSchemeCost(Double.parseDouble(edt_scheme_cost.getText().toString()));
                surfaceWaterRequest.setMachineryValue(Double.parseDouble(edt_cost_of_machinery.getText().toString()));
                surfaceWaterRequest.setRepairCharges(Double.parseDouble(edt_repairs_in_year.getText().toString()));
                surfaceWaterRequest.setGovernmentGrant(Double.parseDouble(edt_scheme_construction.getText().toString()));
                surfaceWaterRequest.setSchemeValue(Double.parseDouble(edt_machinary_equipment.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                surfaceWaterRequest.setSchemeStatusId(schemeStatus.getSchemeStatusId());
                // Status 2 records the temporary reason and status 3 the permanent one; both also
                // record years not in use. Any other status records only its id.
                if (schemeStatus.getSchemeStatusId() == 2) {
                    try {
                        surfaceWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        surfaceWaterRequest.setTemporarilyNotUsingSchemeId(temporarilyNotUsingScheme.getTemporarilyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (schemeStatus.getSchemeStatusId() == 3) {
                    try {
                        surfaceWaterRequest.setNotInUseForYears(Integer.parseInt(edt_scheme_not_in_use_years.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        surfaceWaterRequest.setPermanentlyNotUsingSchemeId(permanentlyNotUsingScheme.getPermanentlyNotUsingSchemeId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                surfaceWaterRequest.setMethodUsedId(mMethodused.getMethodUsedId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sections that are hidden on screen are not copied, so their values stay as they were
            // on the request.
            if (binding.specificInfo3.liftingDeviceTypeLay.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setUpgradePlantsTypeId(upgradeplantstype.getUpgradePlantsTypeId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    surfaceWaterRequest.setEnergySourceId(energySource.getEnergySourceId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (binding.specificInfo3.layHumanAnimalDriven.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setTotalHorsepower(Double.parseDouble(edt_total_power.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (binding.specificInfo3.layPumpday.getVisibility() == View.VISIBLE) {
                // The four day counts share one try: a blank field stops the ones after it.
                try {
                    surfaceWaterRequest.setDayKharifCropSeason(Integer.parseInt(edt_kharif_season_day.getText().toString()));
                    surfaceWaterRequest.setDayRaviCropSeason(Integer.parseInt(edt_rabi_season_day.getText().toString()));
                    surfaceWaterRequest.setDayBarahmasiCropSeason(Integer.parseInt(edt_yearly_crop_day.getText().toString()));
                    surfaceWaterRequest.setDayOtherCropSeason(Integer.parseInt(edt_other_crop_day.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (binding.specificInfo3.layPumphour.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setHoursKharifCropSeason1(Integer.parseInt(edt_kharif_season_hour.getText().toString()));
                    surfaceWaterRequest.setHoursRaviCropSeason1(Integer.parseInt(edt_rabi_season_hour.getText().toString()));
                    surfaceWaterRequest.setHoursBarahmasiCropSeason1(Integer.parseInt(edt_yearly_crop_hour.getText().toString()));
                    surfaceWaterRequest.setHoursOtherCropSeason(Integer.parseInt(edt_other_crop_hour.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The canal-like flag is always written, but the command area flag follows the
            // layout's visibility, not this flag.
            surfaceWaterRequest.setSchemeCanalLike(isSchemeIsLikeProject);
            if (layForScheme_is_like_project.getVisibility() == View.VISIBLE) {
                surfaceWaterRequest.setCommandArea(true);

                surfaceWaterRequest.setCommandAreaName(
                        edt_name_of_command_area.getText().toString());

                try {
                    surfaceWaterRequest.setPlanningCommandAreaId(planningcommandarea.getPlanningCommandAreaId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                surfaceWaterRequest.setCommandArea(false);
            }


            // The recharge flag is always written; the area and capacity values are read only
            // while their layout is visible, and the first unparsable value stops the rest.
            surfaceWaterRequest.setPlantorecharge(isGroundWaterRecharge);
            if (layForBhuJalRecharge.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setArableCommandArea(Double.parseDouble(edt_agricultural_command_area.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityKhariph(Double.parseDouble(edt_ipc_kharif.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityRavi(Double.parseDouble(edt_ipc_rabi.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityBarahmasi(Double.parseDouble(edt_ipc_yearly.getText().toString()));
                    surfaceWaterRequest.setGeneratedIrrigationCapacityOther(Double.parseDouble(edt_ipc_other.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaKhariph(Double.parseDouble(edt_ipu_kharif.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaRavi(Double.parseDouble(edt_ipu_rabi.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaBarahmasi(Double.parseDouble(edt_ipu_yearly.getText().toString()));
                    surfaceWaterRequest.setActualirrigationAreaOther(Double.parseDouble(edt_ipu_other.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The usedless flag is written only while its section is shown. A reason is read only
            // when the flag is true.
            if (binding.specificInfo4.laylessuse.getVisibility() == View.VISIBLE) {
                surfaceWaterRequest.setSchemeUsedless(isSchemeUsedless);
                if (isSchemeUsedless) {
                    try {
                        surfaceWaterRequest.setSchemeUsedlessReasonId(schemeUsedless.getSchemeUsedlessId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            try {
                // Villages covered is read whatever sections are visible.
                surfaceWaterRequest.setNumberofVillagesCovered(Integer.parseInt(edtCoverVillages.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (binding.specificInfo4.layForHogTalab.getVisibility() == View.VISIBLE) {
                try {
                    surfaceWaterRequest.setReservoirDesignCapacity(Double.parseDouble(edt_design_capacity.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Storage ids are written to both requests so the water body record matches the
                // scheme.
                try {
                    surfaceWaterRequest.setWaterbodyStorageId(surfacewaterbodystorage.getWaterbodyStorageId());
                    waterBodyRequest.setWaterStorageId(surfacewaterbodystorage.getWaterbodyStorageId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    surfaceWaterRequest.setStorageStatusId(surfacestoragestatus.getStorageStatusId());
                    waterBodyRequest.setStorageId(surfacestoragestatus.getStorageStatusId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The schedule list is replaced on every save with one entry.
            List<SurfacewaterbodyschedulelistItem> arrayList = new ArrayList<>();
            arrayList.add(uniqueIdentification);
            surfaceWaterRequest.setSurfacewaterbodyschedulelist(arrayList);

            try {
                // An unparsable count also skips the serial number after it.
                surfaceWaterRequest.setTotalSchemesInVillage(Integer.parseInt(edtSchemeCount.getText().toString()));
                surfaceWaterRequest.setSchemesSerialNumberInVillage(Integer.parseInt(edtSchemeNumber.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            surfaceWaterRequest.setRemark(edtComments.getText().toString());

            surfaceWaterRequest.setImeiNumber(Utility.getAndroidDeviceID(this));

            // A fresh UUID is drawn on every call but used only while the scheme has no GUI number
            // yet.
            String uuid = UUID.randomUUID().toString();

            // The water body request shares the scheme's GUI number
            if (surfaceWaterRequest.getGuiNumber() == null) {
                surfaceWaterRequest.setGuiNumber(uuid);
                if (waterBodyRequest.getGuiNumber() == null) {
                    waterBodyRequest.setGuiNumber(uuid);
                }
            } else {
                // On later saves the existing GUI number is copied over, so a water body row can
                // still be found by it.
                waterBodyRequest.setGuiNumber(surfaceWaterRequest.getGuiNumber());
            }


            surfaceWaterRequest.setAppStatus(2);


            // A non-zero scheme id marks a record that already exists. Both branches call the same
            // insert; only the new-record branch keeps the returned row id.
            if (surfaceWaterRequest.getSurfaceWaterSchemeId() != 0) {

                appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                // A water body row is stored only for flow scheme ids 1, 2 and 6. For any other id
                // the row with this GUI number is deleted, so a changed flow scheme leaves no
                // water body row behind.
                if (wellType.getFlowSchemeId() == 1 ||
                        wellType.getFlowSchemeId() == 2 ||
                        wellType.getFlowSchemeId() == 6) {
                    appRepository.insertWaterBodyData(waterBodyRequest);
                } else {

                    appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                }

                showToast(getString(R.string.save));
                finish();
            } else {
                insertedID = appRepository.insertSurfaceWaterData(surfaceWaterRequest);

                if (wellType.getFlowSchemeId() == 1 ||
                        wellType.getFlowSchemeId() == 2 ||
                        wellType.getFlowSchemeId() == 6) {
                    appRepository.insertWaterBodyData(waterBodyRequest);
                } else {
                    appRepository.deleteWaterBodyByGuiNumber(surfaceWaterRequest.getGuiNumber());
                }
                showToast(getString(R.string.save));
                finish();
            }

            // finish() returns normally, so the request is still logged after the screen is
            // closed.
            Gson gson = new Gson();

            Log.e("----", "saveAsDraftBtn: " + gson.toJson(surfaceWaterRequest));
            Log.e("----", "saveAsDraftBtn: " + gson.toJson(surfaceWaterRequest));

        } catch (NumberFormatException e) {
            showToast("Please Enter correct data ");
            e.printStackTrace();
        }

    }
}
