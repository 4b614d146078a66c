/*
 * Shows a village's report rows from the local database, built once when the view is created. It
 * reads the village code and name from the host activity's intent and shows the name. It then
 * passes the code to `getZincWiseReport` and attaches a `ZincListAdapter` only when rows come
 * back.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.ZincListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.ZincWiseReportDto;

public class ZinswiseFragment extends Fragment  {
    ListView ListViewZinc;
    TextView txtVillageName;
    ArrayList<ZincWiseReportDto> mList;
    ZincListAdapter adapter;
    String villageCode = "",villageName="";
    DatabaseHelper dbHelper;
    Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_zins, container, false);
        intent = getActivity().getIntent();
        // Unlike the land-record screens, the query here is keyed on this intent extra.
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");

        txtVillageName=(TextView)view.findViewById(R.id.txtVillageName);
        txtVillageName.setText(villageName);
        ListViewZinc=(ListView)view.findViewById(R.id.listview_zincbar);
        dbHelper=DatabaseHelper.getInstance(getActivity());
        mList=dbHelper.getZincWiseReport(villageCode);
        // With no rows no adapter is set, so the list simply stays empty.
        if(mList.size()>0){
            adapter=new ZincListAdapter(getActivity(),mList);
            ListViewZinc.setAdapter(adapter);
        }



        return view;
    }

}
