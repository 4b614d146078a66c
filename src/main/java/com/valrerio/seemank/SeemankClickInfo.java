/*
 * Shows land-parcel details for a tapped map point in a side panel. onMapClick drops a marker,
 * posts the point to a lookup service, and fills the district, tehsil and village rows from the
 * first match. It then draws the parcel geometry, slides the panel in and hands the parcel number
 * and village code to showInfo. showInfo fetches the village's parcel list and picks the matching
 * entries; searchKhasraInfo loads one parcel's details, and fetchKhasraOwnerInfo shows them and
 * then fills in the owners. animate slides the panel out and has the activity clear and recenter
 * the map.
 */
package com.valrerio.seemank;

import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valrerio.seemank.R;
import com.valrerio.seemank.core.API;
import com.valrerio.seemank.core.ApiCaller;
import com.valrerio.seemank.core.KhasraDetail;
import com.valrerio.seemank.core.Owner;
import com.valrerio.seemank.core.SeemankKhasra;
import com.valrerio.seemank.core.Utility;
import com.valrerio.seemank.databinding.SeemankClickInfoBinding;
import com.valrerio.seemank.wms.TileProviderFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({ "FieldCanBeLocal", "unused" })
public class SeemankClickInfo {

    // Shared screen whose map state (clearMap, recenter, the marker field) each lookup step
    // changes.
    private final DashboardSeemankActivity activity;
    private final SeemankClickInfoBinding binding;
    private final GoogleMap googleMap;

    public SeemankClickInfo(DashboardSeemankActivity activity, SeemankClickInfoBinding binding, GoogleMap googleMap) {
        this.activity = activity;
        this.binding = binding;
        this.googleMap = googleMap;
    }

    // Only the hide direction is public; the panel is slid in from onMapClick once a lookup
    // succeeds.
    public void animate() {
        animateTips(false);
    }

    // Both branches check visibility first, so repeated calls in the same direction do nothing.
    // Sliding in parks the view one full width to the right and animates it back to 0. Sliding out
    // clears the map first, then moves the view right by its width and sets it GONE only when the
    // animation ends.
    private void animateTips(boolean isAnimateIn) {
        if (isAnimateIn) {
            if (binding.getRoot().getVisibility() != View.VISIBLE) {
                binding.getRoot().setTranslationX(binding.getRoot().getWidth());
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.getRoot().animate().translationX(0);
            }
        } else {
            if (binding.getRoot().getVisibility() == View.VISIBLE) {
                reset();
                binding.getRoot().animate().translationXBy(binding.getRoot().getWidth()).withEndAction(() -> binding.getRoot().setVisibility(View.GONE));
            }
        }
    }

    private void reset() {
        activity.clearMap();
        activity.recenter();
    }

    // KHASRA may hold several comma-separated parcel numbers. Both result views are hidden until
    // the new response decides which ones to show.
    public void showInfo(String KHASRA, String lgdCode) {
        binding.seemankRecyclerViewKNo.setVisibility(View.GONE);
        binding.seemankScrollView.setVisibility(View.GONE);
        new ApiCaller(activity, (success, requestCode) -> {
            try {
                if (XMLUtil.isXML(success)) {
                    List<SeemankKhasra> khasra = new ArrayList<>();
                    List<SeemankKhasra> seemankKhasraList = XMLUtil.parseXmlKhasraData(success);
                    // Entries are compared untrimmed, so a space after a comma keeps that entry
                    // from matching.
                    String[] KHASRAS = KHASRA.split(",");
                    // An entry matches a listed parcel that equals it or is a subdivision of it.
                    // With KHASRA "12,15", the parcels "12", "12/1" and "15/2" are kept, but "120"
                    // and "121/1" are not.
                    for (SeemankKhasra seemankKhasra : seemankKhasraList) {
                        for (String k : KHASRAS) {
                            if (k.equals(seemankKhasra.getNo().trim()) ||
                                    seemankKhasra.getNo().trim().startsWith(k + "/")) {
                                khasra.add(seemankKhasra);
                            }
                        }
                    }
                    // With no match, no dialog is shown and the details view stays hidden from the
                    // start of showInfo.
                    if (khasra.isEmpty()) {
                        binding.seemankRecyclerViewKNo.setVisibility(View.GONE);
                    } else {
                        // With several matches, the chooser list is shown and the first parcel is
                        // loaded at once. This agrees with the adapter, which starts with position
                        // 0 checked; later taps reload through the listener.
                        if (khasra.size() > 1) {
                            SeemankKhasraAdapter seemankKhasraAdapter = new SeemankKhasraAdapter(activity, khasra, (item, position) -> searchKhasraInfo(item));
                            binding.seemankRecyclerViewKNo.setVisibility(View.VISIBLE);
                            binding.seemankRecyclerViewKNo.setAdapter(seemankKhasraAdapter);
                            SeemankKhasra seemankKhasra = khasra.get(0);
                            searchKhasraInfo(seemankKhasra);
                        } else {
                            SeemankKhasra seemankKhasra = khasra.get(0);
                            searchKhasraInfo(seemankKhasra);
                            binding.seemankRecyclerViewKNo.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A reply that is not XML is read as a JSON error carrying ResponseMessage.
                    // Text that is not JSON either fails here and ends in the catch below.
                    JSONObject jsonObject = new JSONObject(success);
                    String ResponseMessage = jsonObject.getString("ResponseMessage");
                    Utility.dialog(activity, R.string.seemank_error, ResponseMessage, null);
                }
            } catch (Exception e) {
                // Uses the exception's own message when it has one, otherwise a generic error
                // string.
                Utility.dialog(activity, R.string.seemank_error, e.getMessage() != null ? e.getMessage() : activity.getString(R.string.seemank_error_msg), null);
            }
        }, 1, null, activity.getString(R.string.seemank_please_wait)).start("https://mpbhulekh.gov.in/RCMS/MAPIT/getKhasraDetailCkList_new?lgdCode=" + lgdCode);
    }

    // Loads the full record for one parcel. On success it passes both the parsed details and the
    // original parcel on to the owner lookup, which needs the parcel to build its request.
    private void searchKhasraInfo(SeemankKhasra seemankKhasra) {
        new ApiCaller(activity, (success, requestCode) -> {
            try {
                if (XMLUtil.isXML(success)) {
                    KhasraDetail khasraDetail = XMLUtil.parseKhasraDetails(success);
                    fetchKhasraOwnerInfo(khasraDetail, seemankKhasra);
                } else {
                    JSONObject jsonObject = new JSONObject(success);
                    String ResponseMessage = jsonObject.getString("ResponseMessage");
                    Utility.dialog(activity, R.string.seemank_error, ResponseMessage, null);
                }
            } catch (Exception e) {
                Utility.dialog(activity, R.string.seemank_error, e.getMessage() != null ? e.getMessage() : activity.getString(R.string.seemank_error_msg), null);
            }
        }, 1, null, activity.getString(R.string.seemank_please_wait)).start(API.KHASRA_DETAIL(seemankKhasra));
    }

    // The details are shown before the owner request starts, so the owner row holds a waiting text
    // until this reply arrives. No wait message is passed for this request.
    private void fetchKhasraOwnerInfo(KhasraDetail khasraDetail, SeemankKhasra seemankKhasra) {
        showKhasraDetail(khasraDetail);
        new ApiCaller(activity, (success, requestCode) -> {
            try {
                if (XMLUtil.isXML(success)) {
                    List<Owner> owners = XMLUtil.parseOwnersList(success);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins names as "first middle last" with ", " between owners. An empty owner
                    // list leaves the row blank rather than "N/A".
                    for (Owner owner : owners) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(owner.getFirstName()).append(" ").append(owner.getMiddleName()).append(" ").append(owner.getLastName());
                    }
                    binding.seemankTextViewOwner.setText(stringBuilder.toString());
                } else {
                    binding.seemankTextViewOwner.setText("N/A");
                }
            } catch (Exception e) {
                binding.seemankTextViewOwner.setText("N/A");
            }
        }, 1, null, null).start(API.KHASRA_OWNER_DETAIL(seemankKhasra));
    }

    private void showKhasraDetail(KhasraDetail khasraDetail) {
        binding.seemankScrollView.setVisibility(View.VISIBLE);
        binding.seemankTextViewTitle.setText(R.string.seemank_khasra_info);
        binding.seemankTextViewOwner.setText(R.string.seemank_please_wait);
        binding.seemankTextViewArea.setText(khasraDetail.getSurveyArea());
        binding.seemankTextViewUse.setText(khasraDetail.getLandUseType());
        binding.seemankTextViewOwnership.setText(khasraDetail.getLandOwnershipType());
        binding.seemankTextViewLagaan.setText(khasraDetail.getLagaanToPay());
        binding.seemankTextViewCess.setText(khasraDetail.getCessToPay());
        // Only a loan flag of "1" (any case) shows yes; every other value shows no.
        binding.seemankTextViewLoan.setText(khasraDetail.getLoanFlag().equalsIgnoreCase("1") ? R.string.seemank_yes : R.string.seemank_no);
        // "Y" and "N" are translated, and any other court value is shown as received.
        binding.seemankTextViewCourtCase.setText(khasraDetail.getIsCourt().equalsIgnoreCase("Y") ? activity.getString(R.string.seemank_yes) : (khasraDetail.getIsCourt().equalsIgnoreCase("N") ? activity.getString(R.string.seemank_no) : khasraDetail.getIsCourt()));
        binding.seemankTextViewRemark.setText(khasraDetail.getRemarks());
        // Returns the scroll to the top so a newly chosen parcel is read from its first row.
        binding.seemankScrollView.smoothScrollTo(0, 0);
    }

    public void onMapClick(LatLng point) {
        // Drawings from the last lookup are removed before the new marker is placed and stored on
        // the activity.
        activity.clearMap();
        activity.marker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).position(point).title(activity.getString(R.string.seemank_click_info)));
        new ApiCaller(activity, (success, requestCode) -> {
            try {
                JSONObject jsonObject = new JSONObject(success);
                if (ApiCaller.isSuccess(jsonObject)) {
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("AttributeList"));
                    // An empty AttributeList changes nothing: the panel keeps its old content and
                    // no message is shown.
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                        Log.e("ABCD", jsonObject1.toString());
                        binding.seemankTextViewTitle.setText(R.string.seemank_khasra_info);
                        binding.seemankLinearLayout1.setVisibility(View.VISIBLE);
                        binding.seemankLinearLayout2.setVisibility(View.VISIBLE);
                        binding.seemankLinearLayout3.setVisibility(View.VISIBLE);
                        binding.seemankLinearLayout4.setVisibility(View.VISIBLE);
                        binding.seemankTextViewH1.setText(R.string.seemank_khasra_no);
                        binding.seemankTextViewH2.setText(R.string.seemank_district);
                        binding.seemankTextViewH3.setText(R.string.seemank_tehsil);
                        binding.seemankTextViewH4.setText(R.string.seemank_village);
                        binding.seemankTextView1.setText(jsonObject1.getString("khasra_number"));
                        binding.seemankTextView2.setText(jsonObject1.getString("district_nm"));
                        binding.seemankTextView3.setText(jsonObject1.getString("tehsil_nm"));
                        binding.seemankTextView4.setText(jsonObject1.getString("village_nm"));
                        // The parcel-list request starts before the geometry is drawn and the
                        // panel appears. Its results fill the lower views later.
                        showInfo(jsonObject1.getString("khasra_number"), jsonObject1.getString("village_lgdcd"));
                        TileProviderFactory.showGeom(activity, googleMap, jsonObject1.getString("khasra_geom"));
                        animateTips(true);
                    }
                } else {
                    String ResponseMessage = jsonObject.getString("ResponseMessage");
                    Utility.dialog(activity, R.string.seemank_error, ResponseMessage, null);
                }
            } catch (Exception e) {
                // Any parse or missing-key failure here shows only the generic error text, not the
                // exception message.
                Utility.dialog(activity, R.string.seemank_error, R.string.seemank_error_msg, null);
            }
        }, 1, API.getClickInfo(point).toString(), activity.getString(R.string.seemank_please_wait)).start("https://geoportal.mp.gov.in/adminunitservice/RestServiceImpl.svc/getAdminUnitsByLatLon");
    }
}
