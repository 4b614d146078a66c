/*
 * Shows the khasra records already uploaded for a village, fetched from a server when the user
 * asks for them. A button tap checks connectivity and reads the registered mobile, district code
 * and current season from the local database. It then starts `UploadedKhasraAsync` with those
 * values and the village code, passing this fragment as the `ResultUploadKhasra` callback.
 * `resultUploadKhasra` parses the response into the list, or shows a blocking alert for empty,
 * unparsable or record-less responses. `mActivity` is the context used for the connectivity check
 * and for the dialogs.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.UploadedKhasraReportAdapter;
import brivotia.revenue.app.girdavari.background.UploadedKhasraAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.UploadKhasraReportDto;
import brivotia.revenue.app.girdavari.interfaces.ResultUploadKhasra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadedKhasraListFragment extends Fragment implements ResultUploadKhasra {

    /**
     * Set by the one-argument constructor, or filled from `getActivity()` in `onCreateView` when
     * the no-argument constructor was used.
     */
    AppCompatActivity mActivity;
    ListView listViewUploadedKhasra;
    DatabaseHelper dbHelper;
    ArrayList<UploadKhasraReportDto> mList;
    TextView txtVillageName,txtReportMsg;
    UploadedKhasraReportAdapter adapter;
    String villageCode = "",villageName="";
    Button btnViewReport;
    LinearLayout linear;
    Intent intent;

    /**
     * Leaves `mActivity` null, and `onCreateView` fills it in, so dialogs and the network check
     * still get a context.
     */
    public UploadedKhasraListFragment() {
    }

    public UploadedKhasraListFragment(AppCompatActivity applicationContext) {
        this.mActivity=applicationContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_villagewise_land_use, container, false);
        if (mActivity == null) {
            mActivity = (AppCompatActivity) getActivity();
        }
        intent = getActivity().getIntent();
        dbHelper=DatabaseHelper.getInstance(getActivity());
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");
        listViewUploadedKhasra=(ListView)view.findViewById(R.id.listview_uploaded_khasra);
        txtVillageName=(TextView)view.findViewById(R.id.txtVillageName);
        btnViewReport=(Button)view.findViewById(R.id.btn_show_uploaded_report);
        linear=(LinearLayout)view.findViewById(R.id.linear);
        txtReportMsg=(TextView)view.findViewById(R.id.txt_msg);


        txtVillageName.setText(villageName);

        btnViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()){
                    RegistrationDto mRegDto=dbHelper.getRegisteredMobileAndDist();
                    String season=dbHelper.getCurrentSeason();
                    // Arguments go in the order village code, mobile, district code, season.
                    new UploadedKhasraAsync(mActivity,UploadedKhasraListFragment.this).execute(villageCode,mRegDto.getUsermobile(),mRegDto.getDistcode(),season);

                }else {
                    showUploadAlert("कृपया रिपोर्ट देखने के लिए इंटरनेट कनेक्शन जांचे");
                }
            }
        });

        return view;
    }

    @Override
    public void resultUploadKhasra(String result) {

        // A null or empty response gets the same retry alert as a JSON parse error.
        if (result != null && !result.equalsIgnoreCase("")) {

            try {

                JSONObject mObject = new JSONObject(result);
                // Only the exact, case-sensitive value "Success" proceeds; any other message ends
                // silently with no alert, while a missing key throws and shows the retry alert.
                String responseCode = mObject.getString("ResponseMessage");
                if (responseCode.equals("Success")) {
                    JSONArray mJsonArray=mObject.getJSONArray("KhasraWiseCropInfoVill");
                    // An empty record array is told to the user through the no-records alert
                    // instead of an empty list.
                    if(mJsonArray.length()>0){

                        if(mJsonArray.length()>0) {
                            linear.setVisibility(View.GONE);
                        }else {
                            linear.setVisibility(View.VISIBLE);
                        }

                        // Each response builds a new list and adapter, so a second tap replaces
                        // the earlier results rather than appending to them.
                        mList=new ArrayList<>();
                        for(int i=0;i<mJsonArray.length();i++){
                            UploadKhasraReportDto model=new UploadKhasraReportDto();
                            JSONObject jsonObject=mJsonArray.getJSONObject(i);
                            // Every field uses `getString`, so one row missing any of these keys
                            // throws and abandons the whole parse, and no rows are shown.
                            model.setFarmerName(jsonObject.getString("farmername"));
                            model.setCropName(jsonObject.getString("cropname"));
                            model.setCropArea(jsonObject.getString("areainhact"));
                            model.setKhasraNumber(jsonObject.getString("fkhasarano"));
                            model.setBtnMore(jsonObject.getString("detailinfo"));
                            mList.add(model);

                        }
                        adapter=new UploadedKhasraReportAdapter(getActivity(),mList);
                        listViewUploadedKhasra.setAdapter(adapter);

                    }else {
                        showUploadAlert("आपके द्वारा अभी कोई भी रिकॉर्ड अपलोड नहीं किया गया है");
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
                showUploadAlert("कृपया थो\u095cी देर बार प्रयत्न करे");
            }

        }else {
            showUploadAlert("कृपया थो\u095cी देर बार प्रयत्न करे");
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network `getActiveNetworkInfo` returns null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The message goes in the title, and the dialog cannot be cancelled by back or an outside tap;
     * only the OK button closes it.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(alertMsg);

        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
