/*
 * Lists the plots of one village sector that the database returns for ground truthing, and lets
 * the user add more. onCreate reads the village code, name and sector from the launching intent
 * and titles the screen. setAdapter then runs getUrbanPlotBySector with flag true and shows the
 * rows in a RecyclerView, or a toast if there are none. The floating button opens addNewPlotForGT,
 * which runs the same query with flag false and lists those plots' serial numbers in a
 * multi-choice dialog. On OK it passes each checked number to updateUrbanPlotForGT and calls
 * setAdapter again. mList is replaced by each query, so it holds whichever list was loaded last.
 */
package brivotia.revenue.app.nagriya.groundtruthing;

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

    DatabaseHelper databaseHelper;
    /**
     * These come from intent extras and key every database call, so a launcher that omits them
     * leaves them null.
     */
    String bhucode,villageName;
    String Sector;
    ArrayList<PlotDataDto> mList=new ArrayList<>();
    TextView title;
    FloatingActionButton btn_add_new_plot_for_gt;
    Dialog dialog;
    RecyclerView homeRecyclerView;
    LinearLayoutManager homeActivityLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_plot_list_activity);
        databaseHelper = DatabaseHelper.getInstance(this);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName = getIntent().getStringExtra("VILLAGE_NAME");
        Sector = getIntent().getStringExtra("Sector");
        title = (TextView) findViewById(R.id.title);
        // With name "X" and code "123" the title reads "X [123] GT प्लाट सूची ".
        title.setText(villageName+" ["+bhucode+"]"+" GT प्लाट सूची ");
        btn_add_new_plot_for_gt = (FloatingActionButton) findViewById(R.id.btn_add_new_plot_for_gt);
        setAdapter();

        btn_add_new_plot_for_gt.setOnClickListener(v -> addNewPlotForGT());
    }

    private void setAdapter() {
        mList = databaseHelper.getUrbanPlotBySector(bhucode,Sector,true);
        // Each non-empty load builds a new adapter over the freshly queried list. An empty load
        // leaves the RecyclerView as it was.
        if(mList.size()>0) {
            homeRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            homeActivityLayoutManager = new LinearLayoutManager(this);
            homeRecyclerView.setLayoutManager(homeActivityLayoutManager);
            GTPlotListAdapter nagriyAdapter = new GTPlotListAdapter(this, mList);
            homeRecyclerView.setAdapter(nagriyAdapter);
        }
        else{
            showToast("ग्राउंड ट्रूथिंग हेतु कोई प्लाट उपलब्ध नहीं है");//No plot available for ground truthing
        }
    }

    private void addNewPlotForGT() {
        // The false flag selects the candidate plots, as opposed to the list that setAdapter
        // shows.
        mList = databaseHelper.getUrbanPlotBySector(bhucode,Sector,false);
        ArrayList<String> soi_plot_serial_no=new ArrayList<>();
        for (PlotDataDto items: mList) {
            soi_plot_serial_no.add(items.getSoi_plot_serial_no());
        }
        // Index i in items matches index i in mList, because both are filled by the same loop.
        String[] items = soi_plot_serial_no.toArray(new String[soi_plot_serial_no.size()]);
        // Raw list of the checked serial numbers stored as Strings; they are cast back when OK is
        // pressed.
        ArrayList itemsSelected = new ArrayList();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Sector: "+Sector+" का GT हेतु नया प्लाट चुने :");//Select New Plot For GT
        builder.setMultiChoiceItems(items, null,
                new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int selectedItemId,
                                        boolean isSelected) {
                        if (isSelected) {
                            // If user select a item then add it in selected items
                            itemsSelected.add(items[selectedItemId]);
                        } else if (itemsSelected.contains(items[selectedItemId])) {
                            // If the item is already selected then remove it from
                            // selected items
                            itemsSelected.remove(items[selectedItemId]);
                        }
                    }
                }).setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // One update per checked serial number, using this screen's village and sector.
                // With nothing checked, OK only reloads the list.
                for (int i=0;i<itemsSelected.size();i++){
                    databaseHelper.updateUrbanPlotForGT(bhucode,Sector,(String) itemsSelected.get(i));
                }
                // Reloading after the updates lets plots that the true-flag query now returns
                // appear without leaving the screen.
                setAdapter();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        // The field keeps the most recently built dialog, since each button tap creates a new one.
        dialog = builder.create();
        // Display the dialog
        dialog.show();
    }
}
