/*
 * Runs a land-parcel search panel. The user picks a district, then a tehsil, then a village, then
 * types a khasra number from an autocomplete list. The results view then shows the parcel's
 * details and owners and draws its outline on the map. `animate` resets the form and starts the
 * chain by fetching districts. Each `set(type, item)` stores the choice in that spinner's tag,
 * clears the lower levels, and fetches the next list. Level 4 loads the khasra list into the
 * adapter that the search button matches against. The spinner tags are the only record of what is
 * selected. The search button's tag works as a mode flag: non-null means results are showing and
 * the button acts as Back.
 */
package com.valrerio.seemank;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.valrerio.seemank.core.API;
import com.valrerio.seemank.core.ApiCaller;
import com.valrerio.seemank.core.KhasraDetail;
import com.valrerio.seemank.core.Owner;
import com.valrerio.seemank.core.SeemankKhasra;
import com.valrerio.seemank.core.SeemankSpinnerItem;
import com.valrerio.seemank.core.SeemankSpinnerManager;
import com.valrerio.seemank.core.Utility;
import com.valrerio.seemank.databinding.SeemankSearchWindowBinding;
import com.valrerio.seemank.wms.TileProviderFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeemankSearchInfo {
    private final DashboardSeemankActivity activity;
    private final SeemankSearchWindowBinding binding;
    private final GoogleMap googleMap;
    /**
     * Holds the khasra list for the selected village. It is null until that list loads and again
     * after `setEmptyACB`, and `getKhasraDetail` finds nothing while it is null.
     */
    private ArrayAdapter<SeemankKhasra> khasraArrayAdapter;

    public SeemankSearchInfo(DashboardSeemankActivity activity, SeemankSearchWindowBinding binding, GoogleMap googleMap) {
        this.activity = activity;
        this.binding = binding;
        this.googleMap = googleMap;
        binding.seemankButtonSearch.setOnClickListener(view -> {
            // A tag means the results view is open, so this press only returns to the form.
            if (view.getTag() != null) {
                showSpinner();
                return;
            }
            Utility.hideSoftInput(activity);
            String khasra = binding.seemankTextViewKhasraNo.getText().toString();
            // The levels are checked in order (district, tehsil, village), and only the first
            // missing one is reported.
            if (binding.seemankSpinner1.getTag() == null) {
                Utility.show(activity, Utility.pleaseSelect(activity, R.string.seemank_district));
                return;
            }
            if (binding.seemankSpinner2.getTag() == null) {
                Utility.show(activity, Utility.pleaseSelect(activity, R.string.seemank_tehsil));
                return;
            }
            if (binding.seemankSpinner3.getTag() == null) {
                Utility.show(activity, Utility.pleaseSelect(activity, R.string.seemank_village));
                return;
            }
            // The typed text must match an entry in the loaded list, ignoring case. Text that is
            // not in the list is rejected here and no request is sent.
            SeemankKhasra khasraDetail = getKhasraDetail(khasra);
            if (khasraDetail == null) {
                Utility.show(activity, Utility.pleaseCheck(activity, R.string.seemank_khasra_no));
                return;
            }

            //Khasra Details
            ApiCaller.Handler h = (data, type) -> {
                try {
                    // A successful reply is XML. Any other reply is read as JSON carrying a
                    // ResponseMessage, and a reply that is neither falls into the catch, which
                    // shows the exception message.
                    if (XMLUtil.isXML(data)) {
                        fetchKhasraOwnerInfo(XMLUtil.parseKhasraDetails(data), khasraDetail);
                    } else {
                        JSONObject jObj = new JSONObject(data);
                        Utility.dialog(activity, R.string.seemank_error, jObj.getString("ResponseMessage"), null);
                    }
                } catch (Exception e) {
                    Utility.dialog(activity, R.string.seemank_error, e.getMessage() != null ? e.getMessage() : activity.getString(R.string.seemank_error_msg), null);
                }
            };
            // The owner and location requests start only from inside this handler, after the
            // detail XML has parsed.
            new ApiCaller(activity, h, 1, null, activity.getString(R.string.seemank_please_wait)).start(API.KHASRA_DETAIL(khasraDetail));
        });
    }

    /**
     * Switches to the results view at once, with the owner field showing "please wait" until the
     * owner reply replaces it. The owner and location requests are both started here without
     * waiting on each other, and each handler updates its own part of the screen.
     */
    private void fetchKhasraOwnerInfo(KhasraDetail khasraDetail, SeemankKhasra khasra) {
        showKhasraDetail(khasraDetail);
        //Owner Details
        ApiCaller.Handler h = (data, type) -> {
            try {
                if (XMLUtil.isXML(data)) {
                    List<Owner> owners = XMLUtil.parseOwnersList(data);
                    StringBuilder ownerDetail = new StringBuilder();
                    for (Owner owner : owners) {
                        // Owners are joined with ", ", and each name is first, middle and last
                        // separated by single spaces.
                        if (ownerDetail.length() > 0) ownerDetail.append(", ");
                        ownerDetail.append(owner.getFirstName()).append(" ").append(owner.getMiddleName()).append(" ").append(owner.getLastName());
                    }
                    binding.seemankTextViewOwner.setText(ownerDetail.toString());
                } else {
                    // An owner reply that is not XML, or fails to parse, only shows N/A and opens
                    // no error dialog.
                    binding.seemankTextViewOwner.setText("N/A");
                }
            } catch (Exception e) {
                binding.seemankTextViewOwner.setText("N/A");
            }
        };
        new ApiCaller(activity, h, 1, null, null).start(API.KHASRA_OWNER_DETAIL(khasra));

        //Location Details
        h = (data, type) -> {
            try {
                JSONObject jObj = new JSONObject(data);
                if (ApiCaller.isSuccess(jObj)) {
                    // A null AttributeList is reported as an error. An empty list draws nothing
                    // and shows nothing, and only the first item's feature is drawn.
                    if (jObj.isNull("AttributeList")) {
                        Utility.dialog(activity, R.string.seemank_error, R.string.seemank_error_msg, null);
                    } else {
                        JSONArray jArr = new JSONArray(jObj.getString("AttributeList"));
                        if (jArr.length() > 0) {
                            JSONObject jObjItem = jArr.optJSONObject(0);
                            TileProviderFactory.showGeom(activity, googleMap, jObjItem.getString("feature"));
                        }
                    }
                } else {
                    Utility.dialog(activity, R.string.seemank_error, jObj.getString("ResponseMessage"), null);
                }
            } catch (Exception e) {
                Utility.dialog(activity, R.string.seemank_error, e.getMessage() != null ? e.getMessage() : activity.getString(R.string.seemank_error_msg), null);
            }
        };
        // The request data comes from `API.getSearchInfo(khasra)` and is sent to the same
        // admin-data service that fills the spinners.
        new ApiCaller(activity, h, 1, API.getSearchInfo(khasra).toString(), null).start("https://geoportal.mp.gov.in/adminunitservice/RestServiceImpl.svc/getAdminDataFromSP");
    }

    private void showKhasraDetail(KhasraDetail khasraDetail) {
        binding.seemankLinearLayout1.setVisibility(View.GONE);
        binding.seemankScrollView.setVisibility(View.VISIBLE);
        // Setting this tag puts the button into Back mode, which the click listener checks first.
        binding.seemankButtonSearch.setTag(1);
        binding.seemankButtonSearch.setText(R.string.seemank_back);
        binding.seemankTextViewTitle.setText(R.string.seemank_khasra_info);
        binding.seemankTextViewNo.setText(khasraDetail.getKhasraNo());
        // The village tag is non-null here because the search button refuses to run without a
        // village.
        SeemankSpinnerItem village = (SeemankSpinnerItem) binding.seemankSpinner3.getTag();
        binding.seemankTextViewVillage.setText(village.getValue());
        binding.seemankTextViewOwner.setText(R.string.seemank_please_wait);
        binding.seemankTextViewArea.setText(khasraDetail.getSurveyArea());
        binding.seemankTextViewUse.setText(khasraDetail.getLandUseType());
        binding.seemankTextViewOwnership.setText(khasraDetail.getLandOwnershipType());
        binding.seemankTextViewLagaan.setText(khasraDetail.getLagaanToPay());
        binding.seemankTextViewCess.setText(khasraDetail.getCessToPay());
        // A loan flag of "1" shows yes and any other value shows no. The court field maps Y to yes
        // and N to no, and shows any other value as it is.
        binding.seemankTextViewLoan.setText(khasraDetail.getLoanFlag().equalsIgnoreCase("1") ? R.string.seemank_yes : R.string.seemank_no);
        binding.seemankTextViewCourtCase.setText(khasraDetail.getIsCourt().equalsIgnoreCase("Y") ? activity.getString(R.string.seemank_yes) : khasraDetail.getIsCourt().equalsIgnoreCase("N") ? activity.getString(R.string.seemank_no) : khasraDetail.getIsCourt());
        binding.seemankTextViewRemark.setText(khasraDetail.getRemarks());
        binding.seemankScrollView.smoothScrollTo(0, 0);
    }

    private void showSpinner() {
        binding.seemankLinearLayout1.setVisibility(View.VISIBLE);
        binding.seemankScrollView.setVisibility(View.GONE);
        // Clearing the tag puts the button back into search mode.
        binding.seemankButtonSearch.setTag(null);
        binding.seemankButtonSearch.setText(R.string.search);
        binding.seemankTextViewTitle.setText(R.string.seemank_search_khasra);
    }

    /**
     * Scans the adapter in order and returns the first entry whose number equals `khasraNo`,
     * ignoring case. It returns null when no list is loaded or nothing matches.
     */
    private SeemankKhasra getKhasraDetail(String khasraNo) {
        if (khasraArrayAdapter != null) {
            for (int i = 0; i < khasraArrayAdapter.getCount(); i++) {
                SeemankKhasra khasraDetail = khasraArrayAdapter.getItem(i);
                if (khasraDetail != null && khasraNo.equalsIgnoreCase(khasraDetail.getNo())) {
                    return khasraDetail;
                }
            }
        }
        return null;
    }

    /**
     * Clears all three spinners, the khasra field and the results view on every call, so the panel
     * always reopens on an empty form. Only opening fetches the district list; closing also resets
     * the map through `animateTips`.
     */
    public void animate(boolean animate) {
        animateTips(animate);
        setEmpty(binding.seemankSpinner1);
        setEmpty(binding.seemankSpinner2);
        setEmpty(binding.seemankSpinner3);
        setEmptyACB();
        showSpinner();
        if (animate) fetch(1);
    }

    /**
     * Types 1 to 3 fill the district, tehsil and village spinners, and any type of 4 or more loads
     * the khasra list for the chosen village. If `getAPIData` throws because a parent level is
     * unset, the outer catch shows its message and no request is sent.
     */
    private void fetch(int type) {
        try {
            if (type < 4) {
                // Any type below 4 other than 1 or 2 goes to the village spinner.
                LinearLayout parent = type == 1 ? binding.seemankSpinner1 : type == 2 ? binding.seemankSpinner2 : binding.seemankSpinner3;
                ApiCaller.Handler h = (data, type1) -> {
                    try {
                        JSONObject jObj = new JSONObject(data);
                        if (ApiCaller.isSuccess(jObj)) {
                            JSONArray jArr = new JSONArray(jObj.getString("AttributeList"));
                            List<SeemankSpinnerItem> mList = new ArrayList<>();
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jItem = jArr.getJSONObject(i);
                                // Each level reads its own code and name fields. For example, type
                                // 2 builds each item from teh_cd and teh_nm_e.
                                String codeKey = type == 1 ? "dist_cd" : type == 2 ? "teh_cd" : "lgdcd";
                                String nameKey = type == 1 ? "dist_nm_e" : type == 2 ? "teh_nm_e" : "vil_nm_e";
                                mList.add(new SeemankSpinnerItem(jItem.getString(codeKey), jItem.getString(nameKey)));
                            }
                            new SeemankSpinnerManager(parent, type, activity, mList);
                        } else {
                            Utility.dialog(activity, R.string.seemank_error, jObj.getString("ResponseMessage"), null);
                        }
                    } catch (Exception ignored) {
                        Utility.dialog(activity, R.string.seemank_error, R.string.seemank_error_msg, null);
                    }
                };
                new ApiCaller(activity, h, 1, getAPIData(type), activity.getString(R.string.seemank_please_wait)).start("https://geoportal.mp.gov.in/adminunitservice/RestServiceImpl.svc/getAdminDataFromSP");
            } else {
                ApiCaller.Handler h = (data, type1) -> {
                    try {
                        if (XMLUtil.isXML(data)) {
                            List<SeemankKhasra> khasraList = XMLUtil.parseXmlKhasraData(data);
                            // A new adapter replaces the old one on each load and is the list that
                            // `getKhasraDetail` searches.
                            khasraArrayAdapter = new ArrayAdapter<>(activity, R.layout.seemank_autocomplete, khasraList);
                            khasraArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            binding.seemankTextViewKhasraNo.setAdapter(khasraArrayAdapter);
                        } else {
                            JSONObject jObj = new JSONObject(data);
                            Utility.dialog(activity, R.string.seemank_error, jObj.getString("ResponseMessage"), null);
                        }
                    } catch (Exception e) {
                        Utility.dialog(activity, R.string.seemank_error, e.getMessage() != null ? e.getMessage() : activity.getString(R.string.seemank_error_msg), null);
                    }
                };
                // The village's key string is sent as the lgdCode query value.
                new ApiCaller(activity, h, 1, null, activity.getString(R.string.seemank_please_wait)).start("https://mpbhulekh.gov.in/RCMS/MAPIT/getKhasraDetailCkList_new?lgdCode=" + getAPIData(type));
            }
        } catch (Exception e) {
            Utility.dialog(activity, R.string.seemank_error, e.getMessage() != null ? e.getMessage() : activity.getString(R.string.seemank_error_msg), null);
        }
    }

    /**
     * Builds the request data for a level and enforces its prerequisites in order. Type 1 needs
     * nothing, type 2 needs a district, type 3 needs a district and a tehsil, and higher types
     * need all three and return only the village key string. For example, type 3 with a district
     * chosen but no tehsil throws the "please select tehsil" message, and `fetch` shows it.
     */
    private String getAPIData(int type) throws Exception {
        if (type == 1) return API.getDistrict().toString();
        if (binding.seemankSpinner1.getTag() == null)
            throw new Exception(Utility.pleaseSelect(activity, R.string.seemank_district));
        if (type == 2)
            return API.getTehsil(((SeemankSpinnerItem) binding.seemankSpinner1.getTag()).getKeyString()).toString();
        if (binding.seemankSpinner2.getTag() == null)
            throw new Exception(Utility.pleaseSelect(activity, R.string.seemank_tehsil));
        if (type == 3)
            return API.getVillage(((SeemankSpinnerItem) binding.seemankSpinner1.getTag()).getKeyString(), ((SeemankSpinnerItem) binding.seemankSpinner2.getTag()).getKeyString()).toString();

        if (binding.seemankSpinner3.getTag() == null)
            throw new Exception(Utility.pleaseSelect(activity, R.string.seemank_village));

        return ((SeemankSpinnerItem) binding.seemankSpinner3.getTag()).getKeyString();
    }

    /**
     * Clearing the tag is what marks a level as unselected. The first child must be the TextView
     * that shows the label.
     */
    private void setEmpty(LinearLayout parent) {
        parent.setTag(null);
        TextView t = (TextView) parent.getChildAt(0);
        t.setText(R.string.seemank_select);
    }

    /**
     * Uses the same off-right slide as the map-type panel. Hiding also clears the map, which
     * removes any drawn parcel outline.
     */
    private void animateTips(boolean animate) {
        if (animate) {
            if (binding.getRoot().getVisibility() != View.VISIBLE) {
                binding.getRoot().setTranslationX(binding.getRoot().getWidth());
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.getRoot().animate().translationX(0.0f);
            }
        } else {
            if (binding.getRoot().getVisibility() == View.VISIBLE) {
                reset();
                binding.getRoot().animate().translationXBy(binding.getRoot().getWidth()).withEndAction(() -> binding.getRoot().setVisibility(View.GONE));
            }
        }
    }

    /**
     * Choosing a level clears every spinner below it and then fetches the next level's list. For
     * example, a new district empties the tehsil and village and then requests tehsils. A village
     * choice also empties the khasra field before loading its list, and types other than 1 to 3
     * are ignored.
     */
    public void set(int type, SeemankSpinnerItem item) {
        if (type == 1) {
            TextView dTextView = (TextView) binding.seemankSpinner1.getChildAt(0);
            dTextView.setText(item.getValue());
            binding.seemankSpinner1.setTag(item);
            setEmpty(binding.seemankSpinner2);
            setEmpty(binding.seemankSpinner3);
            fetch(2);
        } else if (type == 2) {
            TextView dTextView = (TextView) binding.seemankSpinner2.getChildAt(0);
            dTextView.setText(item.getValue());
            binding.seemankSpinner2.setTag(item);
            setEmpty(binding.seemankSpinner3);
            fetch(3);
        } else if (type == 3) {
            TextView dTextView = (TextView) binding.seemankSpinner3.getChildAt(0);
            dTextView.setText(item.getValue());
            binding.seemankSpinner3.setTag(item);
            setEmptyACB();
            fetch(4);
        }
    }

    /**
     * Until a new list arrives, any search fails at the khasra lookup.
     */
    private void setEmptyACB() {
        khasraArrayAdapter = null;
        binding.seemankTextViewKhasraNo.setAdapter(null);
        binding.seemankTextViewKhasraNo.setText("");
    }

    private void reset() {
        activity.clearMap();
        activity.recenter();
    }
}
