/*
 * Shows the plots picked for merging, works out the merged plot's number and total area, and on
 * confirmation writes the merge to the local database. init reads the shared selection list kept
 * in MultiCheckPlotListAdapter, picks the smallest plot number with minIndex, sums and formats the
 * areas, and lists the plots through PlotMergeAdapter. The merge button opens a confirmation
 * dialog. Its positive button calls updateMergedPlotInfo, which inserts the new row, flags each
 * old plot, clears the selection and closes the screen. Leaving by back also clears the selection
 * and the map fragment's lists.
 */
package brivotia.revenue.app.nagriya.dividemerge;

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
    TextView txtTotalPlot, txtTotalPlotArea;
    StringBuilder mergedPlotsNumber;
    DatabaseHelper databaseHelper;
    /**
     * These values are computed in init and reused when the merge is saved, so the saved number
     * and area match what the screen shows.
     */
    String villageCode = "", firstPlotNo = "", totalPlotformatterdArea = "", plotPrimaryId = "";
    double totalPlotsArea = 0;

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

        // Plot numbers are collected in selection order, so the index minIndex returns points to
        // the same plot in selectedModelList; the selection must not be empty.
        ArrayList<String> plotList = new ArrayList<>();
        for (PlotDataDto mergedPlotDto : MultiCheckPlotListAdapter.selectedModelList) {
            plotList.add(mergedPlotDto.getSoi_plot_serial_no());
        }
        // For selected numbers "12", "9", "10" the index is 1, and the new plot keeps number "9".
        int index = minIndex(plotList);
        firstPlotNo = MultiCheckPlotListAdapter.selectedModelList.get(index).getSoi_plot_serial_no();
        mergedPlotsNumber = new StringBuilder();
        txtTotalPlot.setText("नया प्लाट क्रमांक : " + firstPlotNo);

        for (PlotDataDto plotDto : MultiCheckPlotListAdapter.selectedModelList) {

            // Each area must parse as a number, or parseDouble throws and the screen fails to
            // open.
            totalPlotsArea = totalPlotsArea + Double.parseDouble(plotDto.getSoi_plot_area_ha());
            // Builds a comma list with a trailing comma, e.g. "12,9,10," for three plots, and this
            // string is stored with the new row.
            mergedPlotsNumber.append(plotDto.getSoi_plot_serial_no() + ",");

            Log.e("mergedPlotsNumber : ", "" + mergedPlotsNumber);
        }
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale. The pattern
        // gives seven fraction digits and an optional integer part: 120.5 plus 80.25 gives
        // "200.7500000", and 0.5 gives ".5000000".
        DecimalFormat formatter = new DecimalFormat("##.0000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        totalPlotformatterdArea = formatter.format(totalPlotsArea);
        txtTotalPlotArea.setText("कुल क्षेत्रफल : " + totalPlotformatterdArea + "(sq meter)");
        Log.e("init: ", totalPlotformatterdArea);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the shared list itself, so it shows exactly the current selection.
        PlotMergeAdapter plotListAdapter = new PlotMergeAdapter(this, MultiCheckPlotListAdapter.selectedModelList);
        recycler_view.setAdapter(plotListAdapter);

        btn_merge.setOnClickListener(view -> showAlert("आपके द्वारा चुने गए प्लॉट्स को मर्ज करना चाहते हैं ?"));

    }


    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MergePlotActivity.this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        // Not cancelable, so the dialog closes only through one of its two buttons.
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
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void updateMergedPlotInfo() {

        databaseHelper = DatabaseHelper.getInstance(this);
        PlotDataDto mPlotData = databaseHelper.getUrbanSinglePlotDetail(villageCode, MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no());
        plotPrimaryId = "" + mPlotData.getId();
        // The new row takes the smallest plot number, the formatted total and a unique id
        // generated from that number, and it is written before the old plots are flagged.
        databaseHelper.createUrbanNewRowOfMergePlot(villageCode, firstPlotNo, totalPlotformatterdArea, Utility.generatedCropUniqueId(firstPlotNo), "" + mergedPlotsNumber);

        // The old plots that went into the merge are marked as merged
        for (PlotDataDto mergedPlotDto : MultiCheckPlotListAdapter.selectedModelList) {
            databaseHelper.updateUrbanOldMergedPlotDetail(villageCode, mergedPlotDto.getSoi_plot_serial_no());
        }

        showToast("चुने हुए प्लॉट्स को सफलतापूर्वक मर्ज कर दिया गया हैं");
        // The static list outlives this screen; without clearing it, the merged plots would still
        // count as selected in the list adapter.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back discards the selection here and in the map fragment, so the next visit starts with
        // nothing picked.
        MultiCheckPlotListAdapter.selectedModelList.clear();
        DevideMergeMapFragment.selectedLandRecordList.clear();
        DevideMergeMapFragment.selectedKhasraList.clear();
    }

    // Index of the smallest plot number, compared as numbers where both are numbers ("9" before "10")
    public static int minIndex(ArrayList<String> arrayList) {
        // A pair where either value is not a number falls back to text order, so "10" sorts before
        // "2A" because '1' precedes '2'.
        String min = Collections.min(arrayList, (x, y) -> {
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        });
        // indexOf returns the first occurrence, so with duplicate numbers the earliest one wins;
        // an empty list makes Collections.min throw.
        return arrayList.indexOf(min);
    }

}
