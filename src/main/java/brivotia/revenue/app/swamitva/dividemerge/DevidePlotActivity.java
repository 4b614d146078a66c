/*
 * Splits one selected plot into several new plots. The plot to split is the first entry of
 * MultiCheckPlotListAdapter.selectedModelList, so that shared list must be non-empty when this
 * screen starts; the plot's stored record gives the displayed area and the primary id. Each tap of
 * the add button appends a row numbered as the original plot number plus "/" and the tap count,
 * and each row's area is read from its txt field. Saving checks that every area is numeric and
 * that the rounded sum equals the original area. It then creates records for each row and updates
 * the old plot with the row count.
 */
package brivotia.revenue.app.swamitva.dividemerge;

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


    List<PlotDataDto> list;
    RecyclerView recycler_view;
    PlotDevideAdapter rAdapter;
    Button btn_update_plot;
    FloatingActionButton add_row;
    /**
     * Counts rows added. It is used both as the suffix of the next row's number and as the count
     * passed to updateOldPlotDetail; it is never decreased.
     */
    int clickcount = 0;
    int plotPrimaryId = 0;
    String plotNo;
    String villageCode = "";
    double devidedPlotArea;
    TextView txtPlotArea, txtPlotNo;
    DatabaseHelper databaseHelper;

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
        // Throws if the shared selection is empty. Only the first selected plot is used.
        plotNo = MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no();
        txtPlotNo.setText(plotNo);
        PlotDataDto dto = databaseHelper.getSwamitvaSinglePlotDetail(villageCode, plotNo);
        // This text is parsed back with Double.parseDouble in the save check, so the area as shown
        // is what the sum is compared against.
        txtPlotArea.setText("" + dto.getSoi_plot_area_ha());
        plotPrimaryId = dto.getId();
        btn_update_plot.setOnClickListener(v -> {
            // Reset on each tap so repeated save attempts do not add to an earlier sum.
            devidedPlotArea = 0;
            for (PlotDataDto d : list) {
                // Both a blank area and a non-numeric area show the same toast and stop the save
                // before anything is written.
                if (d.txt.equalsIgnoreCase("")) {
                    showToast("विभाजित प्लाट का क्षेत्र लिखें");
                    return;
                }
                try {
                    devidedPlotArea += Double.parseDouble(d.txt);
                } catch (NumberFormatException e) {
                    showToast("विभाजित प्लाट का क्षेत्र लिखें");
                    return;
                }
            }
            // the rounded sum of the divided areas must equal the original plot area
            if (Double.parseDouble(new DecimalFormat("##.0000000", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(devidedPlotArea)) != Double.parseDouble(txtPlotArea.getText().toString())) {
                showToast("विभाजित प्लाट का क्षेत्रफल मूल प्लाट के क्षेत्रफल के बराबर होना चाहिए.");
                return;
            }
            setBtn_update_plot();

        });
        add_row = findViewById(R.id.add_row);
        // Raises the add button above the RecyclerView in drawing order so rows scrolled under it
        // do not cover it.
        add_row.bringToFront();
        updateList();
        add_row.setOnClickListener(v -> {
            ++clickcount;
            addOneRow(clickcount);
        });
    }


    private void getAllPlotArea() {
        List<String> plotArea = new ArrayList<>();
        for (int i = 0; i < rAdapter.getItemCount(); i++) {
            long id = rAdapter.getItemId(i);
        }
    }

    private void setBtn_update_plot() {

        // Each row gets its own records, keyed by the original plot number, the row's area text, a
        // crop id derived from the new serial number, and that serial number.
        for(PlotDataDto d: list)
        {
            String cropUniqueId = Utility.generatedCropUniqueId(d.getSoi_plot_serial_no());
            Log.e("Devide Plot area","plot : "+d.txt+" area :"+d.getSoi_plot_serial_no());
            databaseHelper.createTblsForNewPlot(villageCode, plotNo, d.txt,cropUniqueId,d.getSoi_plot_serial_no());
        }
        // The old plot is updated only after all new rows are written. The screen closes only when
        // the update reports a positive result; otherwise it stays open without a message.
        long isUpdate = databaseHelper.updateOldPlotDetail("" + plotPrimaryId, "" + clickcount);
        if (isUpdate > 0) {
            showToast("Plot Devided Successfully");
            finish();
        }
       
    }


    private void updateList() {
        rAdapter = new PlotDevideAdapter(this, list, this);
        LinearLayoutManager m = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(m);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(rAdapter);
    }

    public void addOneRow(int clickCount) {
        addRow(clickCount);
        refreshRV();
    }

    private void addRow(int clickCount) {
        PlotDataDto d = new PlotDataDto();
        // Example: for plot "45", the third tap gives the row number "45/3".
        d.setSoi_plot_serial_no(MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no() + "/" + clickCount);
        list.add(d);
    }

    private void refreshRV() {
        // addRow always appends, so the new row's position is the last index; the list then
        // scrolls to it.
        recycler_view.getAdapter().notifyItemInserted(getSizeOfList() - 1);
        recycler_view.smoothScrollToPosition(getSizeOfList() - 1);
    }

    private int getSizeOfList() {
        return list.size();
    }

    @Override
    public void onItemClick(int position) {
        PlotDataDto i = list.get(position);
        showToast(i.getSoi_plot_area_ha());
    }
}
