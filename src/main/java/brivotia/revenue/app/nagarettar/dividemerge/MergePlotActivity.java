/*
 * Merges every plot in the shared selection of MultiCheckPlotListAdapter into one new plot. init
 * picks the numerically smallest selected serial number as the new plot number, sums the selected
 * areas into a seven-decimal string, joins the serial numbers and lists the selection through a
 * PlotMergeAdapter. After the user confirms the dialog, one merged row is inserted and each
 * selected plot's record is marked, then the selection is cleared and the screen closes. Leaving
 * with back also clears the selection and the fragment's two selection lists.
 */
package brivotia.revenue.app.nagarettar.dividemerge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class MergePlotActivity extends BaseActivity {

    RecyclerView recycler_view;

    Button btn_merge;
    TextView txtTotalPlot;
    TextView txtTotalPlotArea;
    /**
     * Starts at 0 and is only added to in init, so the total covers the selection as it stood when
     * the screen opened.
     */
    double totalPlotsArea;
    StringBuilder mergedPlotsNumber;
    String villageCode = "";
    DatabaseHelper databaseHelper;
    String firstPlotNo = "";
    String totalPlotformatterdArea = "";
    String plotPrimaryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        init();
    }

    private void init() {
        villageCode = getIntent().getStringExtra("VILLAGE_CODE");
        recycler_view = findViewById(R.id.recycler_view);
        btn_merge = findViewById(R.id.btn_merge);
        txtTotalPlot = findViewById(R.id.total_plot);
        txtTotalPlotArea = findViewById(R.id.total_area);

        //get minimum index from selected plots to display it as merge plot no
        ArrayList<String> minList= new ArrayList<>();
        for(PlotDataDto p : MultiCheckPlotListAdapter.selectedModelList){
            minList.add(p.getSoi_plot_serial_no());
        }

        // Expects a non-empty selection, since Collections.min throws on an empty list.
        int minIndex = minIndex(minList);
        // minList is built in the same order as the selection, so the index returned for it maps
        // back to the same plot.
        firstPlotNo = MultiCheckPlotListAdapter.selectedModelList.get(minIndex).getSoi_plot_serial_no();


        //sum the areas and join the numbers of the selected plots
        mergedPlotsNumber = new StringBuilder();
        txtTotalPlot.setText("नया प्लाट क्रमांक : "+firstPlotNo);
        for (PlotDataDto p : MultiCheckPlotListAdapter.selectedModelList){
            totalPlotsArea+=Double.parseDouble(p.getSoi_plot_area_ha());
            // Each number is followed by a comma, so plots 12 and 9 give "12,9," with a trailing
            // comma; this string is stored with the merged row.
            mergedPlotsNumber.append(p.getSoi_plot_serial_no()+",");

            Log.e("mergedPlotsNumber : ",""+mergedPlotsNumber);

        }




        // "##" makes the integer part optional, so a total of 0.75 formats as ".7500000";
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale.
        totalPlotformatterdArea = new DecimalFormat("##.0000000", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(totalPlotsArea);
        txtTotalPlotArea.setText("कुल क्षेत्रफल : "+totalPlotformatterdArea+"(sq meter)");
        Log.e("init: ", totalPlotformatterdArea);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());

        PlotMergeAdapter md = new PlotMergeAdapter(this,MultiCheckPlotListAdapter.selectedModelList);
        recycler_view.setAdapter(md);

        // The merge only happens through the dialog's positive button; the negative button just
        // closes it.
        btn_merge.setOnClickListener(v->{
            showAlert("आपके द्वारा चुने गए प्लॉट्स को मर्ज करना चाहते हैं ?");
        });
    }

    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The dialog is closed first, then the database work runs on the UI
                        // thread.
                        updateMergedPlotInfo();
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    private void updateMergedPlotInfo(){
        // Obtained here rather than in init, so the helper is set only once a merge is confirmed.
        databaseHelper = DatabaseHelper.getInstance(this);
        //primary id of the first selected plot
        plotPrimaryId = ""+databaseHelper.getRuralSinglePlotDetail(villageCode,MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no()).getId();

        //insert a new merge plot row
        databaseHelper.createRuralNewRowOfMergePlot(villageCode, firstPlotNo, totalPlotformatterdArea, Utility.generatedCropUniqueId(firstPlotNo), ""+mergedPlotsNumber);

        //update each old plot row as merged
        for (PlotDataDto p : MultiCheckPlotListAdapter.selectedModelList){
            // Each old plot is found by village code and serial number, not by database id.
            databaseHelper.updateRuralOldMergedPlotDetail(villageCode, p.getSoi_plot_serial_no());
        }

        showToast("चुने हुए प्लॉट्स को सफलतापूर्वक मर्ज कर दिया गया हैं");
        // Cleared only after the writes, since the loop above reads this shared list; the next
        // selection then starts empty.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // These lines still run after super.onBackPressed, so the list screen starts with no
        // selection.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        DevideMergeMapFragment.selectedLandRecordList.clear();
        DevideMergeMapFragment.selectedKhasraList.clear();
    }

    /**
     * Returns the index of the first occurrence of the smallest plot number, compared as numbers
     * where both are numbers ("9" before "10").
     */
    public static int minIndex(ArrayList<String> list){
        // When either value is not a number the pair falls back to string order, so "10" sorts
        // before "9A" because '1' precedes '9'.
        return list.indexOf(Collections.min(list, (x, y) -> {
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        }));
    }
}
