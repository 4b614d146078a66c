/*
 * Lists patta applications awaiting verification for one village, with the newest application date
 * first. The list shown at first is the one given to the three-argument constructor. A pull to
 * refresh or a call to refreshList fetches the village's entries from the server with Volley,
 * parses the JSON with Gson, sorts them and rebuilds the adapter. The progress dialog the fetch
 * shows is created in onActivityCreated, so a fetch can only start after that callback.
 */
package brivotia.revenue.app.pendingworks.frag;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppRequestQueueController;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.adapter.VerificationPattaListAdapter;
import brivotia.revenue.app.pendingworks.dto.PattaInfoDto;

import org.json.JSONObject;

public class FragPattaAavedanSatyapanList extends Fragment {

    private SwipeRefreshLayout swipe_layout;
    private View snackbar;
    private ProgressDialog pd;
    private RecyclerView recycleVerificationList;
    VerificationPattaListAdapter verificationPattaListAdapter;
    ArrayList<PattaInfoDto> mList = new ArrayList<>();
    AppCompatActivity mActivity;
    VillageDto villageDtoObj;

    /**
     * This form leaves villageDtoObj null and mList empty; a fetch reads the village code, so it
     * needs the three-argument form.
     */
    public FragPattaAavedanSatyapanList() {
    }

    /**
     * Stores the village used in the request URL and the list shown before any fetch; that list
     * reference goes directly to the first adapter.
     */
    public FragPattaAavedanSatyapanList(AppCompatActivity mActivity, VillageDto villageDtoObj, ArrayList<PattaInfoDto> mList) {
        this.mActivity = mActivity;
        this.villageDtoObj = villageDtoObj;
        this.mList = mList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * A new adapter is made on every call instead of updating the old one, so each fetch replaces
     * the whole displayed list.
     */
    private void setUpRecycler(ArrayList<PattaInfoDto> mList) {
        recycleVerificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        verificationPattaListAdapter = new VerificationPattaListAdapter(getActivity(), mList, villageDtoObj);
        recycleVerificationList.setAdapter(verificationPattaListAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_graam_list, container, false);
        TextView tv_toolhar_title = view.findViewById(R.id.tv_toolbar_title);
        tv_toolhar_title.setVisibility(View.GONE);
        recycleVerificationList = view.findViewById(R.id.rv_graam_list);
        snackbar = view.findViewById(R.id.rl_graam_list_snackbar);
        swipe_layout = view.findViewById(R.id.swipeVillageList);
        swipe_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark);
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull here reloads from the server, not just the spinner.
                getPattaVerificationList();
            }
        });

        return view;
    }

    private void getPattaVerificationList() {
        String url = "http://203.0.113.10/rcms/Patta_Get_Handler.ashx?id=" + villageDtoObj.getVillagecode();
        Log.e("Url", url);
        // pd is built in onActivityCreated; this show is matched by a dismiss on both the success
        // and the error path.
        pd.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Res", response.toString() + " GET_PATTA");
                pd.dismiss();
                Gson gson = new Gson();
                PattaInfoDto data = gson.fromJson(response.toString(), new TypeToken<PattaInfoDto>() {
                }.getType());
                // The PattaVitran array of the parsed response replaces mList.
                mList = data.getPattaVitran();
                closeSwipe();
                // newest application date first
                Collections.sort(mList, new Comparator<PattaInfoDto>() {
                    @Override
                    public int compare(PattaInfoDto o1, PattaInfoDto o2) {
                        Date cal1 = null;
                        Date cal2 = null;
                        try {
                            // Parsing o2 into cal1 and o1 into cal2 reverses the natural order; a
                            // date that fails to parse stays null instead of stopping the sort.
                            cal1 = Utility.applicationDateFormate.parse(o2.getApplication_date());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            cal2 = Utility.applicationDateFormate.parse(o1.getApplication_date());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (cal1 == null || cal2 == null) {
                            // With one date unparsable, the entry with the valid date comes first:
                            // if o2 fails, cal1 is null and the result is 0 - 1 = -1, putting o1
                            // ahead; if o1 fails, 1 - 0 = 1 puts it after. Two bad dates compare
                            // equal.
                            return (cal2 == null ? 1 : 0) - (cal1 == null ? 1 : 0);
                        }
                        return (cal1.compareTo(cal2));
                    }
                });
                setUpRecycler(mList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Log.e("error", error.toString() + " GET_PATTA");
                closeSwipe();
                // The error is shown by the shared handler, which is given the snackbar anchor
                // view from the layout.
                AppRequestQueueController.responseVolleyErrorHandler(error, snackbar);
            }
        });
        jsonObjectRequest.setRetryPolicy(AppRequestQueueController.getDefaultRetryPolicy());
        // The request is queued under the tag getPattaVerificationList, the same tag the group
        // list fragment uses.
        AppRequestQueueController.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "getPattaVerificationList");
    }

    public void closeSwipe() {
        if (swipe_layout != null && swipe_layout.isRefreshing())
            swipe_layout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        // The dialog cannot be cancelled by the user, so it stays up until a request listener
        // dismisses it.
        pd.setCancelable(false);
        // The first display uses the constructor's list without any network call.
        setUpRecycler(mList);
    }

    /**
     * Lets callers outside the fragment run the same server fetch as a pull to refresh.
     */
    public void refreshList() {
        getPattaVerificationList();
    }
}
