package brivotia.revenue.app.girdavari.gis;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import brivotia.revenue.app.R;

/**
 * Lists the khasras picked on the offline map (LoadGeoDB's selection): number, owner and area.
 */
public class NextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        ArrayList<String> rows = new ArrayList<>();
        if (LoadGeoDB.mArrayList != null) {
            for (KhasraDetail detail : LoadGeoDB.mArrayList) {
                // the map pick keeps number and owner only; the area shows when the feature gave one
                rows.add("खसरा " + detail.getKhasraNo() + " : " + detail.getOwnerName()
                        + (detail.getLandArea() == null ? "" : " (" + detail.getLandArea() + ")"));
            }
        }
        TextView txtSelected = findViewById(R.id.txt_selected_khasra);
        txtSelected.setText("चुने गए खसरे : " + rows.size());
        ListView listView = findViewById(R.id.listview_selected_khasra);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
