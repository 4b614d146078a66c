/*
 * Splits one selected urban plot into several new plots, each with its own area. The parent plot
 * is the first entry of MultiCheckPlotListAdapter.selectedModelList, and its stored area is shown
 * on screen. Every tap on the add button appends a row whose serial number is the parent's number
 * plus a running suffix. On update, the typed areas must be numeric and must sum to the parent's
 * area after rounding to seven decimals. Only then is a new-plot record set created for each row
 * and the parent record updated with the row count.
 */
package brivotia.revenue.app.nagriya.dividemerge;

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
    double devidedPlotArea;
    /**
     * Counts rows added so far. It gives each row its suffix and is sent as the division count
     * when the parent plot is updated.
     */
    int clickcount = 0;
    /**
     * Database id of the parent plot. It identifies the record that updateUrbanOldPlotDetail
     * changes.
     */
    int plotPrimaryId = 0;
    RecyclerView recycler_view;
    DatabaseHelper databaseHelper;
    /**
     * Child rows being edited. The adapter shares this list and stores each row's typed area in
     * its txt field.
     */
    List<PlotDataDto> list;
    PlotDevideAdapter rAdapter;
    FloatingActionButton add_row;
    TextView txtPlotNo, txtPlotArea;
    Button btn_update_plot;
    String plotNo;
    String villageCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devide);

        init();
    }

    private void init() {

        villageCode = getIntent().getStringExtra("VILLAGE_CODE");
        databaseHelper = DatabaseHelper.getInstance(DevidePlotActivity.this);
        list = new ArrayList<PlotDataDto>();

        recycler_view = findViewById(R.id.recycler_view);
        btn_update_plot = findViewById(R.id.btn_update_plot);
        txtPlotArea = findViewById(R.id.txt_plot_area);
        txtPlotNo = findViewById(R.id.txt_plot_no);

        // The selection list must hold at least one plot when this activity starts, otherwise
        // get(0) throws.
        plotNo = MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no();
        txtPlotNo.setText(plotNo);
        PlotDataDto dto = databaseHelper.getUrbanSinglePlotDetail(villageCode, plotNo);
        // The area is shown with plain double-to-string conversion. The update check later parses
        // this text back, so it is the value each sum is compared against.
        txtPlotArea.setText("" + dto.getSoi_plot_area_ha());
        plotPrimaryId = dto.getId();


        btn_update_plot.setOnClickListener(view -> {
            devidedPlotArea = 0.0;
            // Each row needs a non-empty, numeric area, and the first bad row stops the update
            // with a toast. With no rows the sum stays 0.0, so the check passes only if the parent
            // area is 0.
            for (PlotDataDto model : list) {
                if (model.txt.equalsIgnoreCase("")) {
                    showToast("विभाजित प्लाट का क्षेत्र लिखें");
                    return;
                }
                try {
                    devidedPlotArea = devidedPlotArea + Double.parseDouble(model.txt);
                } catch (NumberFormatException e) {
                    showToast("विभाजित प्लाट का क्षेत्र लिखें");
                    return;
                }

            }

            // Locale.ROOT keeps '.' as the decimal separator so parseDouble can read the result.
            // For example, rows 0.1 and 0.2 sum to 0.30000000000000004, which formats as
            // ".3000000" and parses to 0.3, equal to a parent area of 0.3.
            DecimalFormat format = new DecimalFormat("##.0000000", DecimalFormatSymbols.getInstance(Locale.ROOT));

            if (Double.parseDouble(format.format(devidedPlotArea)) != Double.parseDouble(txtPlotArea.getText().toString())) {
                showToast("विभाजित प्लाट का क्षेत्रफल मूल प्लाट के क्षेत्रफल के बराबर होना चाहिए.");
                return;
            } else {
                setBtn_update_plot();
            }
        });


        add_row = findViewById(R.id.add_row);
        add_row.bringToFront();
        updateList();
        // The count is pre-incremented, so the first row gets suffix 1.
        add_row.setOnClickListener(view -> addOneRow(++clickcount));

    }

    private void getAllPlotArea() {
        ArrayList<Double> list = new ArrayList<>();
        for (int i = 0; i < rAdapter.getItemCount(); i++) {
            rAdapter.getItemId(i);
        }
    }

    private void setBtn_update_plot() {
        // Each row's serial number is passed to Utility.generatedCropUniqueId to make its survey
        // id. The parent number, typed area, survey id and row serial are then passed to
        // createUrbanTblsForNewPlot.
        for (PlotDataDto model : list) {

            String surveyNo =Utility.generatedCropUniqueId(model.getSoi_plot_serial_no());
            Log.e("Devide Plot area","plot : " +model.txt +" area :" +model.getSoi_plot_serial_no());

            databaseHelper.createUrbanTblsForNewPlot(villageCode, plotNo,
                    model.txt, surveyNo, model.getSoi_plot_serial_no());
        }

        // The parent is marked with the number of rows added. The screen closes only when at least
        // one record was updated; otherwise it stays open with no message.
        long update = databaseHelper.updateUrbanOldPlotDetail(plotPrimaryId + "", clickcount + "");
        if (update > 0) {
            showToast("Plot Devided Successfully");
            finish();
        }
    }

    private void updateList() {
        rAdapter = new PlotDevideAdapter(this, list, this);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(rAdapter);
    }

    public void addOneRow(int clickcount) {
        addRow(clickcount);
        refreshRV();
    }

    private void addRow(int clickcount) {
        PlotDataDto modelNew = new PlotDataDto();
        // For example, parent serial "12" on the third tap gives "12/3".
        modelNew.setSoi_plot_serial_no(MultiCheckPlotListAdapter.selectedModelList.get(0).getSoi_plot_serial_no() + "/" + clickcount);
        list.add(modelNew);
    }

    private void refreshRV() {
        // Runs after addRow, so the new row is at the last index, size minus one.
        recycler_view.getAdapter().notifyItemInserted(getSizeOfList() - 1);
        recycler_view.smoothScrollToPosition(getSizeOfList() - 1);
    }

    private int getSizeOfList() {
        return list.size();
    }

    @Override
    public void onItemClick(int position) {
        showToast(list.get(position).getSoi_plot_area_ha());
    }
}
