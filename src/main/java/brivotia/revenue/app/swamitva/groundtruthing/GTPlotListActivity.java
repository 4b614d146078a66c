/*
 * Lists one village's plots that are marked for ground truthing and lets the user add more. The
 * village code and name come from the launching intent's VILLAGE_CODE and VILLAGE_NAME extras.
 * setAdapter reads plots from DatabaseHelper with the flag true and shows them through a
 * GTPlotListAdapter. The add button reads plots with the flag false and offers their serial
 * numbers in a multi-choice dialog. On OK each chosen number goes to updatePlotForGT, and
 * setAdapter runs again so the list reloads.
 */
package brivotia.revenue.app.swamitva.groundtruthing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.swamitva.model.PlotDataDto;

public class GTPlotListActivity extends BaseActivity {

    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;
    DatabaseHelper databaseHelper;
    ArrayList<PlotDataDto> mList = new ArrayList<>();
    FloatingActionButton btn_add_new_plot_for_gt;
    TextView title;
    Dialog dialog;
    /**
     * bhucode is the village code passed to every database call in this screen.
     */
    String villageName,bhucode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_plot_list_activity);
        databaseHelper = DatabaseHelper.getInstance(this);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        title = findViewById(R.id.title);
        // If either extra is absent, string concatenation prints "null" in the title.
        title.setText(villageName+" ["+bhucode+"] GT प्लाट सूची ");
        btn_add_new_plot_for_gt = findViewById(R.id.btn_add_new_plot_for_gt);
        setAdapter();

        btn_add_new_plot_for_gt.setOnClickListener(v -> {

            addNewPlotForGT();
        });

    }

    private void setAdapter() {

        // Runs at start and after each OK in the dialog, building a new adapter over the freshly
        // read list. When the list is empty only a toast appears and the RecyclerView is left as
        // it was.
        mList =  databaseHelper.getSwamitvaPlotDetail(bhucode,true);
        if (mList.size() > 0) {
            homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            GTPlotListAdapter sampleAdapter = new GTPlotListAdapter(this, mList);
            homeRecyclerView.setAdapter(sampleAdapter);
        } else {
            showToast("ग्राउंड ट्रूथिंग हेतु कोई प्लाट उपलब्ध नहीं है");
        }
    }

    private void addNewPlotForGT() {
        mList =  databaseHelper.getSwamitvaPlotDetail(bhucode,false);
        ArrayList itemNames = new ArrayList<>();

        for (PlotDataDto plotDataDto:mList){
            itemNames.add(plotDataDto.getSoi_plot_serial_no());
        }

        // The array keeps the list order, so a dialog index maps to the same serial number the
        // listener looks up.
        String[] items = (String[]) itemNames.toArray(new String[itemNames.size()]);
        // Selections are tracked as serial-number strings. Passing null as the checked array below
        // starts the dialog with nothing ticked.
        ArrayList<String> itemsSelected = new ArrayList<>();


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("GT हेतु नया प्लाट चुने :");
        builder
                .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int selectedItemId, boolean isSelected) {
                        if (isSelected) {
                            itemsSelected.add(items[selectedItemId]);
                        } else if (itemsSelected.contains(items[selectedItemId])) {
                            itemsSelected
                                    .remove(items[selectedItemId]);
                        }
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Each ticked plot is updated with its own call, in the order it was
                        // ticked.
                        for (int x = 0; x < itemsSelected.size(); x++) {
                            databaseHelper.updatePlotForGT(bhucode,itemsSelected.get(x));
                        }

                        // Reloads the flag-true list so newly marked plots appear without leaving
                        // the screen.
                        setAdapter();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            // Cancel changes nothing; the dialog just closes and the ticks are
                            // dropped.
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

        dialog = builder.create();
        dialog.show();
    }

}
