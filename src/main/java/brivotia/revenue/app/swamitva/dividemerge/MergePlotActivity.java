/*
 * Merges the plots in MultiCheckPlotListAdapter.selectedModelList into one new plot. On start, it
 * takes the smallest selected serial number as the new plot's number, sums the selected areas,
 * formats the sum to seven decimals, and builds a comma-terminated list of the merged numbers for
 * display. After the user confirms in a dialog, it writes the merged record, updates each old
 * plot, clears the shared selection and closes. Pressing back also clears that selection and the
 * two static selection lists held by DevideMergeMapFragment, because static lists outlive this
 * screen.
 */
package brivotia.revenue.app.swamitva.dividemerge;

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
    String villageCode = "";
    Button btn_merge;
    DatabaseHelper databaseHelper;
    /**
     * Starts at zero and is summed once in init, so it reflects the selection as it was when the
     * screen opened.
     */
    double totalPlotsArea;
    TextView txtTotalPlot, txtTotalPlotArea;
    /**
     * Example: selecting plots "12" and "7" in that order gives "12,7,", with a trailing comma.
     */
    StringBuilder mergedPlotsNumber;
    String firstPlotNo = "",totalPlotformatterdArea = "", plotPrimaryId = "";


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
        int index;
        // select first plot id from selected plot list
        ArrayList<String> a = new ArrayList<>();
        for (PlotDataDto dt : MultiCheckPlotListAdapter.selectedModelList) {
            a.add(dt.getSoi_plot_serial_no());
        }
        // The list a is built in the same order as the selection, so the returned index is valid
        // for the selection too. An empty selection makes Collections.min throw.
        index = minIndex(a);
        firstPlotNo = MultiCheckPlotListAdapter.selectedModelList.get(index).getSoi_plot_serial_no();
        mergedPlotsNumber = new StringBuilder();
        txtTotalPlot.setText("नया प्लाट क्रमांक : " + firstPlotNo);
        for (PlotDataDto d : MultiCheckPlotListAdapter.selectedModelList) {
            // A non-numeric area makes parseDouble throw here, which stops the screen from
            // starting.
            totalPlotsArea += Double.parseDouble(d.getSoi_plot_area_ha());
            mergedPlotsNumber.append(d.getSoi_plot_serial_no()).append(",");
            Log.e("mergedPlotsNumber : ", "" + mergedPlotsNumber);
        }
        // Example: areas 0.15 and 0.3 sum to 0.44999999999999996, which formats as ".4500000".
        // Locale.ROOT keeps '.' as the decimal separator regardless of the device locale.
        totalPlotformatterdArea = new DecimalFormat("##.0000000", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(totalPlotsArea);
        txtTotalPlotArea.setText("कुल क्षेत्रफल : " + totalPlotformatterdArea + "(sq meter)");
        Log.e("init: ", totalPlotformatterdArea);
        LinearLayoutManager m = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(m);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        PlotMergeAdapter data = new PlotMergeAdapter(MergePlotActivity.this, MultiCheckPlotListAdapter.selectedModelList);
        recycler_view.setAdapter(data);

        btn_merge.setOnClickListener(v -> showAlert("आपके द्वारा चुने गए प्लॉट्स को मर्ज करना चाहते हैं ?"));
    }

    public void showAlert(String alertMsg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        // The dialog cannot be dismissed by tapping outside it, so the user must choose a button.
        // Only the positive button runs the merge.
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        updateMergedPlotInfo();
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    private void updateMergedPlotInfo() {
        databaseHelper = DatabaseHelper.getInstance(this);
        // The record is looked up from the first selected entry in list order, which can differ
        // from firstPlotNo.
        PlotDataDto plotDataDto = databaseHelper.getSwamitvaSinglePlotDetail(villageCode, MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no());
        plotPrimaryId = plotDataDto.getId() + "";
        // The merged row is written first; the old plots are updated afterwards.
        databaseHelper.createNewRowOfMergePlot(villageCode, firstPlotNo, totalPlotformatterdArea, Utility.generatedCropUniqueId(firstPlotNo), mergedPlotsNumber + "");

        for (PlotDataDto d : MultiCheckPlotListAdapter.selectedModelList) {
            databaseHelper.updateOldMergedPlotDetail(villageCode, d.getSoi_plot_serial_no());
        }
        showToast("चुने हुए प्लॉट्स को सफलतापूर्वक मर्ज कर दिया गया हैं");
        // Cleared after the writes so the static selection, which is shared with the list adapter
        // and the divide screen, starts empty next time.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MultiCheckPlotListAdapter.selectedModelList.clear();
        DevideMergeMapFragment.selectedLandRecordList.clear();
        DevideMergeMapFragment.selectedKhasraList.clear();
    }

    /**
     * Returns the index of the first entry equal to the smallest serial number. If either value
     * fails to parse as a number, the comparison falls back to string order; for example, "10A"
     * sorts before "9".
     */
    public static int minIndex(ArrayList<String> a) {

        // Find the minimum element in the ArrayList
        // Plot numbers are compared as numbers where both are numbers, so "9" comes before "10".
        String min = Collections.min(a, (x, y) -> {
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        });

        // Return the index of the minimum element
        return a.indexOf(min);
    }
}
