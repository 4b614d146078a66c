/*
 * Lets the user split one plot, the first entry of the shared selection in
 * MultiCheckPlotListAdapter, into numbered sub-parcels. init reads that plot's area and database
 * id and wires the list of new rows to a PlotDevideAdapter. Each press of the add button appends a
 * row with a suffixed serial number. On update, the entered areas are summed and must equal the
 * displayed plot area; only then are new plot records written and the original plot record updated
 * with the row count. The selection must hold at least one plot before this screen opens.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class DevidePlotActivity extends BaseActivity implements PlotDevideAdapter.OnItemClickListener {
    FloatingActionButton add_row;
    RecyclerView recycler_view;


    PlotDevideAdapter rAdapter;
    List<PlotDataDto> list;

    Button btn_update_plot;
    TextView txtPlotArea;
    TextView txtPlotNo;

    String plotNo;
    double devidedPlotArea;
    DatabaseHelper databaseHelper;
    String villageCode = "";

    /**
     * Counts rows added so far; it is pre-incremented, so the first row gets suffix 1, and its
     * final value is written with the old plot's update.
     */
    int clickcount = 0;

    int plotPrimaryId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devide);
        init();
    }

    private void init() {
        villageCode = getIntent().getStringExtra("VILLAGE_CODE");
        databaseHelper = DatabaseHelper.getInstance(this);
        list = new ArrayList<>();
        recycler_view = findViewById(R.id.recycler_view);

        btn_update_plot = findViewById(R.id.btn_update_plot);
        txtPlotArea = findViewById(R.id.txt_plot_area);
        txtPlotNo = findViewById(R.id.txt_plot_no);

        // Only the first selected plot is used, and an empty selection would throw here.
        plotNo = MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no();
        txtPlotNo.setText(plotNo);

        PlotDataDto singlePlotDetail = databaseHelper.getRuralSinglePlotDetail(villageCode, plotNo);
        // The area is shown as text, and that same text is parsed again when checking the sum, so
        // the view doubles as the reference value.
        txtPlotArea.setText(""+singlePlotDetail.getSoi_plot_area_ha());
        plotPrimaryId = singlePlotDetail.getId();

        btn_update_plot.setOnClickListener(v -> {
            devidedPlotArea = 0;
            for(PlotDataDto p : list) {
                // Each row's txt holds its entered area; a blank or non-numeric entry stops the
                // whole update with the same message before anything is saved.
                if(p.txt.equalsIgnoreCase("")){
                    showToast("विभाजित पार्सल का क्षेत्र लिखें");
                    return;
                }else{
                    try {
                        // The total is then formatted to seven decimals and parsed back before the
                        // exact comparison, e.g. rows "0.5" and "0.25" sum to 0.75, format to
                        // ".7500000" and parse to 0.75, which passes if the plot area reads 0.75.
                        // With no rows the sum stays 0 and passes only for a zero area.
                        devidedPlotArea+=Double.parseDouble(p.txt);
                    } catch (NumberFormatException e) {
                        showToast("विभाजित पार्सल का क्षेत्र लिखें");
                        return;
                    }
                }
            }

            // the divided parcels together must match the original plot area
            if(Double.parseDouble(new DecimalFormat("##.0000000", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(devidedPlotArea))!= Double.parseDouble(txtPlotArea.getText().toString())) {
                showToast("विभाजित पार्सल का क्षेत्रफल मूल प्लाट के क्षेत्रफल के बराबर होना चाहिए.");
                return;
            }
            // Reached only when every row parsed and the rounded sum matched the plot area.
            setBtn_update_plot();
        });
        add_row = findViewById(R.id.add_row);
        add_row.bringToFront();
        updateList();
        // updateList runs before any click can happen, so the adapter exists when refreshRV
        // notifies it.
        add_row.setOnClickListener(view -> addOneRow(++clickcount));
    }

    private void getAllPlotArea() {
        ArrayList<String> plotAreaList = new ArrayList<>();
        for(int i=0; i<rAdapter.getItemCount(); i++){
            long l = rAdapter.getItemId(i);


        }
    }

    /**
     * Writes one new plot record per row, each with an id generated from its own serial number
     * plus the original plot number and its entered area, then updates the old plot by its
     * database id with clickcount. The screen closes only when that update reports at least one
     * changed row; the new rows are written either way.
     */
    private void setBtn_update_plot() {
        for(PlotDataDto s:list){
            String gen_ids = Utility.generatedCropUniqueId(s.getSoi_plot_serial_no());
            Log.e("Devide parcel area", "parcel : "+s.txt+" area :"+s.getSoi_plot_serial_no() );
            databaseHelper.createRuralTblsForNewPlot(villageCode, plotNo, s.txt, gen_ids, s.getSoi_plot_serial_no());
        }

        if(databaseHelper.updateRuralOldPlotDetail(""+plotPrimaryId, ""+clickcount)>0){
            showToast("Parcel Devided Successfully");
            finish();
        }
    }

    private void updateList() {

        rAdapter = new PlotDevideAdapter(this, list, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(rAdapter);
    }

    public void addOneRow(int clickcount) {
        addRow(clickcount);
        refreshRV();
    }
    /**
     * The new serial is the selected plot's number, "/" and the count, e.g. plot 45 on the third
     * press gives "45/3".
     */
    private void addRow(int clickcount) {
        PlotDataDto p = new PlotDataDto();
        p.setSoi_plot_serial_no(MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no()+"/"+clickcount);
        list.add(p);
    }

    /**
     * Notifies only the last position, which matches addRow always appending at the end.
     */
    private void refreshRV() {
        recycler_view.getAdapter().notifyItemInserted(getSizeOfList() - 1);
        recycler_view.smoothScrollToPosition(getSizeOfList() - 1);
    }

    private int getSizeOfList(){
        return list.size();
    }
    @Override
    public void onItemClick(int position) {

            showToast(list.get(position).getSoi_plot_area_ha());

    }
}
