/*
 * Shows the villages stored locally. When one is tapped and a network connection exists, it starts
 * a NicWebGisAsync request for that village and passes this activity, which implements
 * ResultNicWebGis. The request's values come from DatabaseHelper and from two AppSplash fields.
 * resultResultNicWebGis parses a JSON reply and reports the outcome only through dialogs; it
 * writes nothing to the database. The tapped village's code and name are kept in fields that each
 * tap overwrites.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.adapter.ReportVillageListAdapter;
import brivotia.revenue.app.girdavari.background.NicWebGisAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.interfaces.ResultNicWebGis;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncNicVillageActivity extends Activity implements ResultNicWebGis {
    /**
     * The village code and name start empty and hold the values of the row tapped most recently.
     */
    String strHeader,strVillageCode="",strVillageName="";
    TextView txtHeader;
    Intent intent;
    DatabaseHelper dbHelper;
    ArrayList<VillageDto> mList;
    ReportVillageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_nic_village_list);
        init();
        dbHelper = DatabaseHelper.getInstance(this);
        // If getVillageRecord returns an empty list, no adapter or click listener is attached, so
        // the list stays empty and no sync can start.
        mList=dbHelper.getVillageRecord();
        if(mList.size()>0) {
            ListView listview = (ListView) findViewById(R.id.listview_village);
            adapter = new ReportVillageListAdapter(this, mList);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The code and name are read back from the tapped row's text views, not looked
                    // up in mList by position, so they are whatever ReportVillageListAdapter
                    // rendered for that row.
                    strVillageCode = ((TextView) view.findViewById(R.id.txt_village_code)).getText().toString();
                    strVillageName = ((TextView) view.findViewById(R.id.txt_village_name)).getText().toString();

                    if (isNetworkAvailable()) {
                        RegistrationDto mDto = dbHelper.getRegisteredMobileAndDist();
                        String season=dbHelper.getCurrentSeason();
                        // The parameters go in a fixed order: village code, then the mobile joined
                        // with imeiSIM1 and imeiSIM2 by '#', then the district code, then the
                        // season. For example, village "V1", mobile "M", values "A" and "B",
                        // district "D" and season "S" give {"V1", "M#A#B", "D", "S"}.
                        new NicWebGisAsync(SyncNicVillageActivity.this).execute(new String[]{strVillageCode, mDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2, mDto.getDistcode(),season});
                    } else {
                        showUploadAlert("डेटा सिंक करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
                    }
                }
            });
        }
    }

    private void init()
    {
        intent=getIntent();
        strHeader=intent.getStringExtra("HEADER");
        txtHeader=(TextView)findViewById(R.id.txt_header);
        txtHeader.setText(strHeader);
    }

    /**
     * Checks only that an active network exists and reports itself connected; it does not test
     * whether any server is reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());

    }

    /**
     * The message is shown as the dialog title. The dialog cannot be cancelled, and OK finishes
     * the activity, so a missing connection closes this screen.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public String resultResultNicWebGis(String result) {
        Log.e("result",result);
        try{

            // A null or empty reply shows no dialog at all, and the method still returns an empty
            // string.
            if(result!=null && !result.equalsIgnoreCase("")) {
                String strResponseMessage;
                String strSyncMessage,strbhucodes;
                JSONObject jObject;
                JSONArray jSyncStatusArray;

                jObject = new JSONObject(result);
                strResponseMessage = jObject.getString("ResponseMessage");
                ArrayList<SavedCropDto> mList = new ArrayList<>();

                // Only a ResponseMessage equal to Success, ignoring case, goes on to read
                // SyncStatus; any other value shows the starred failure message.
                if(strResponseMessage.equalsIgnoreCase("Success")){
                    try {

                        // getJSONArray throws if SyncStatus is absent or is not an array. The
                        // inner catch then shows the unstarred failure message, while errors at
                        // the top level show the starred one.
                        jSyncStatusArray = jObject.getJSONArray("SyncStatus");

                        if(jSyncStatusArray!=null ){

                            // Each SyncStatus element opens its own dialog, so a reply with three
                            // elements stacks three dialogs that are dismissed one by one, and an
                            // empty array shows none. A missing SyncMessage or bhucode throws into
                            // the inner catch after the earlier elements' dialogs are already
                            // open.
                            for (int i = 0; i < jSyncStatusArray.length(); i++) {
                                JSONObject jStatusObj = jSyncStatusArray.getJSONObject(i);

                                strSyncMessage = jStatusObj.getString("SyncMessage");
                                strbhucodes = jStatusObj.getString("bhucode");

                                if(!strSyncMessage.equalsIgnoreCase("") && strSyncMessage!=null){
                                    showResponseAlert(strSyncMessage);
                                }else{
                                    showResponseAlert(" कुछ तकनीकी समस्या के कारण डाटा सिंक नहीं हुआ है, कृपया कुछ देर बाद प्रयास करें|");
                                }
                            }
                        }else{
                            showResponseAlert(" कुछ तकनीकी समस्या के कारण डाटा सिंक नहीं हुआ है, कृपया कुछ देर बाद प्रयास करें|");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showResponseAlert(" कुछ तकनीकी समस्या के कारण डाटा सिंक नहीं हुआ है, कृपया कुछ देर बाद प्रयास करें|");
                    }

                }else {
                    showResponseAlert(" ** कुछ तकनीकी समस्या के कारण डाटा सिंक नहीं हुआ है, कृपया कुछ देर बाद प्रयास करें| **");

                }
            }


        }catch(Exception e){
            showResponseAlert(" ** कुछ तकनीकी समस्या के कारण डाटा सिंक नहीं हुआ है, कृपया कुछ देर बाद प्रयास करें| **");
            e.printStackTrace();
        }
        // The return value is an empty string on every path.
        return "";
    }
    /**
     * OK only dismisses this dialog, leaving the village list open for another tap.
     */
    public void showResponseAlert(String alertMsg) {
        String message = alertMsg;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(message).setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * OK opens DownloadDataActivity and finishes this screen; the negative button only dismisses
     * the dialog.
     */
    public void showSuccessResponseAlert(String alertMsg) {
        String message = alertMsg;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(message).setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent mIntent=new Intent(SyncNicVillageActivity.this,DownloadDataActivity.class);
                        startActivity(mIntent);
                        finish();

                    }
                }).setNegativeButton("नहीं",
               new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       dialog.cancel();

                   }
               });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
