/*
 * Fetches the patwari patta reports for one village from the server and shows them grouped, one
 * row per application id holding all entries with that id. Unlike the flat verification list, it
 * fetches as soon as onActivityCreated runs, and pull to refresh or refreshList repeat the same
 * request. The Volley success listener passes the raw response to ResultService, which checks it
 * is JSON, parses it with Gson, groups the entries and rebuilds the adapter. The error listener
 * goes to onError and the shared error handler. Both paths dismiss the progress dialog and stop
 * the refresh spinner.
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

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppRequestQueueController;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.pendingworks.adapter.VerificationPattaGroupListAdapter;
import brivotia.revenue.app.pendingworks.dto.PattaInfoDto;
import brivotia.revenue.app.pendingworks.interfaces.ResultOfService;

import org.json.JSONException;
import org.json.JSONObject;

public class FragPattaSatyapanGroupList extends Fragment implements ResultOfService {

    private SwipeRefreshLayout swipe_layout;
    private View snackbar;
    private ProgressDialog pd;
    private RecyclerView recycleVerificationList;
    VerificationPattaGroupListAdapter verificationPattaListAdapter;
    /**
     * One inner list per distinct application id, in order of first appearance; ResultService
     * rebuilds it from scratch.
     */
    ArrayList<ArrayList<PattaInfoDto>> mList = new ArrayList<>();
    AppCompatActivity mActivity;
    VillageDto villageDtoObj;

    public FragPattaSatyapanGroupList() {
    }

    /**
     * A village given here is used as is; onActivityCreated falls back to the host Intent only
     * when it is null.
     */
    public FragPattaSatyapanGroupList(AppCompatActivity mActivity, VillageDto villageDtoObj) {
        this.mActivity = mActivity;
        this.villageDtoObj = villageDtoObj;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private void setUpRecycler(ArrayList<ArrayList<PattaInfoDto>> mList) {
        recycleVerificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        verificationPattaListAdapter = new VerificationPattaGroupListAdapter(getActivity(), mList, villageDtoObj);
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
                getPattaVerificationList();
            }
        });

        return view;

    }

    /**
     * Returns each entry whose application id equals appid ignoring case, in list order; every
     * call scans the whole list, so grouping n entries into g groups takes about n times g
     * comparisons.
     */
    private ArrayList<PattaInfoDto> getNumberApplication(ArrayList<PattaInfoDto> list, String appid) {
        ArrayList<PattaInfoDto> mList = new ArrayList<>();
        for (PattaInfoDto obj : list) {
            if (appid.equalsIgnoreCase(obj.getApplicationId()))
                mList.add(obj);
        }
        return mList;
    }

    private void getPattaVerificationList() {
        String url = Utility.serverUrl("http://203.0.113.10/rcms/Patta_Get_Handler.ashx?id=" + villageDtoObj.getVillagecode());
        Log.e("Url", url);
        pd.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pd.dismiss();
                // On this path ResultService also stops the refresh spinner and rebuilds the list.
                ResultService(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                closeSwipe();
                // onError only logs; feedback to the user comes from the shared handler.
                onError(error.toString());
                AppRequestQueueController.responseVolleyErrorHandler(error, snackbar);
            }
        });
        jsonObjectRequest.setRetryPolicy(AppRequestQueueController.getDefaultRetryPolicy());
        AppRequestQueueController.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "getPattaVerificationList");
    }

    public void closeSwipe() {
        if (swipe_layout != null && swipe_layout.isRefreshing())
            swipe_layout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The no-argument constructor leaves villageDtoObj null, and then the Intent extra dataObj
        // must hold a VillageDto.
        if (villageDtoObj == null)
            villageDtoObj = (VillageDto) getActivity().getIntent().getSerializableExtra("dataObj");
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        // The dialog is built before this first fetch because getPattaVerificationList shows it at
        // once.
        getPattaVerificationList();
    }

    public void refreshList() {
        getPattaVerificationList();
    }

    @Override
    public void onError(String s) {
        Log.e("onError", "onError");
    }

    @Override
    public String ResultService(String result) {
        // Each occurrence of the text anytype is removed from the raw response before it is
        // parsed.
        result = result.replaceAll("anytype", "");
        try {
            // Resetting before validation means a response that is not JSON leaves an empty list,
            // which is still shown below.
            mList = new ArrayList<>();
            // throws JSONException when the response is not valid JSON
            new JSONObject(result);
            if (result != null && !result.isEmpty()) {
                Gson gson = new Gson();
                PattaInfoDto patwariPatta = gson.fromJson(result.toString(), new TypeToken<PattaInfoDto>() {
                }.getType());
                if (patwariPatta != null) {
                    // Only the PatwariPattaPrativedan array of the parsed object is used.
                    ArrayList<PattaInfoDto> list = patwariPatta.getPatwariPattaPrativedan();
                    ArrayList<String> appid = new ArrayList<>();
                    // group the entries by application id
                    for (PattaInfoDto obj : list) {
                        // appid records ids already grouped, so each id yields one group: ids A,
                        // B, A, C give the groups [A, A], [B], [C].
                        if (!appid.contains(obj.getApplicationId())) {
                            mList.add(getNumberApplication(list, obj.getApplicationId()));
                            appid.add(obj.getApplicationId());
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs both after a good parse and after a JSONException, so in either case the spinner
        // stops and the recycler gets a fresh adapter.
        closeSwipe();
        setUpRecycler(mList);
        // The return value is always null; the result reaches the user through the rebuilt list.
        return null;
    }
}
