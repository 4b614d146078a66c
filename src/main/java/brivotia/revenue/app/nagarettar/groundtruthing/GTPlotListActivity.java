/*
 * Lists one village's ground-truthing parcels and lets the user add more. The village code and
 * name arrive as intent extras from the village list, and the code keys every database call.
 * setAdapter loads parcels with the flag true and fills the list. addNewPlotForGT loads parcels
 * with the flag false and shows them as a checklist. It marks each ticked one through
 * updateRuralPlotForGT and then calls setAdapter again, so the list is rebuilt.
 */
package brivotia.revenue.app.nagarettar.groundtruthing;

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
    TextView title;
    DatabaseHelper databaseHelper;
    ArrayList<PlotDataDto> mList = new ArrayList<>();
    LinearLayoutManager homeActivityLayoutManager;
    RecyclerView homeRecyclerView;
    String bhucode, villageName;
    FloatingActionButton btn_add_new_plot_for_gt;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_plot_list_activity);

        databaseHelper = DatabaseHelper.getInstance(this);

        // A missing extra leaves the field null, and the title then shows the text "null".
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");

        title = findViewById(R.id.title);
        title.setText(villageName + " [" + bhucode + "] GT पार्सल सूची ");

        btn_add_new_plot_for_gt = findViewById(R.id.btn_add_new_plot_for_gt);
        setAdapter();

        btn_add_new_plot_for_gt.setOnClickListener(v -> {
            addNewPlotForGT();
        });
    }

    private void setAdapter() {
        // mList is replaced on every call, so a refresh after adding parcels builds a new adapter
        // from fresh rows instead of updating the old one.
        mList = databaseHelper.getRuralPlotDetail(bhucode, true);
        // With no rows, only a toast is shown and no adapter is attached; on a refresh that finds
        // nothing, an adapter set earlier stays in place.
        if (mList.size() > 0) {
            homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            GTPlotListAdapter mAdapter = new GTPlotListAdapter(this, mList);
            homeRecyclerView.setAdapter(mAdapter);
        } else {
            showToast("ग्राउंड ट्रूथिंग हेतु कोई पार्सल उपलब्ध नहीं है");
        }
    }

    private void addNewPlotForGT() {
        mList = databaseHelper.getRuralPlotDetail(bhucode, false);
        //add plots no in an ArrayList
        ArrayList<String> list = new ArrayList<String>();
        // Only serial numbers are shown, so a ticked entry maps back to its parcel by serial
        // number.
        for (PlotDataDto model : mList) {
            list.add(model.getSoi_plot_serial_no());
        }
        //add plots no in an Array
        final String items[] = list.toArray(new String[list.size()]);
        final ArrayList itemsSelected = new ArrayList();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("GT हेतु नया पार्सल चुने :");

        // add a checkbox list
        builder.setMultiChoiceItems(items, null,
                new DialogInterface.OnMultiChoiceClickListener() {
                    // indexSelected contains the index of item (of which checkbox checked)
                    @Override
                    public void onClick(DialogInterface dialog, int indexSelected,
                                        boolean isChecked) {
                        // Unticking removes the serial number, so ticking A, ticking B, then
                        // unticking A leaves only B to be marked.
                        if (isChecked) {
                            // If the user checked the item, add it to the selected items
                            itemsSelected.add(items[indexSelected]);
                        } else if (itemsSelected.contains(items[indexSelected])) {
                            // Else, if the item is already in the array, remove it
                            itemsSelected.remove(items[indexSelected]);
                        }
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Each selected serial number is updated in its own call with the village
                        // code; with nothing ticked the loop is skipped and the list is only
                        // reloaded.
                        for (int i = 0; i < itemsSelected.size(); i++) {
                            databaseHelper.updateRuralPlotForGT(bhucode, (String) itemsSelected.get(i));
                        }
                        setAdapter();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel does nothing, so no parcel is updated and the list is not reloaded.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        dialog = builder.create();
        dialog.show();
    }
}
