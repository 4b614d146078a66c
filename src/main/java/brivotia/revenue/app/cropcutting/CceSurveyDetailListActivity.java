/*
 * Shows, as a vertical list, the surveys stored in the local database for the season passed in the
 * seasonName extra, and lets a row be reopened for editing. onCreate loads the list first, then
 * initViews sets the title and setUpRecycler builds the adapter from that already-loaded list.
 * openSurveyDetail, public so code holding this activity can call it, starts CceSurveyActivity
 * with the chosen item and an update flag under request code 111. When that screen returns
 * RESULT_OK, onActivityResult queries the database again and hands the fresh list to the adapter.
 */
package brivotia.revenue.app.cropcutting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.adapter.CceSurveyDetailListAdapter;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;

public class CceSurveyDetailListActivity extends AppCompatActivity {

    private RecyclerView rv_ist;
    private DatabaseHelper mydb;
    private ArrayList<CceSurveyData> cceExperimentListArrayList;
    private CceSurveyDetailListAdapter cceSurveyListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the graam list layout, so the view IDs looked up below come from that layout.
        setContentView(R.layout.activity_graam_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_ist = (RecyclerView) findViewById(R.id.rv_graam_list);
        mydb = DatabaseHelper.getInstance(this);
        // Must run before initViews, because setUpRecycler passes this list to the adapter.
        cceExperimentListArrayList = mydb.getCCE_SurveyList(getIntent().getStringExtra("seasonName"));
        initViews();

    }

    private void initViews() {
        TextView tv_title = findViewById(R.id.tv_toolbar_title);
        // The season name is shown in small type on a second line below the title text, through
        // the HTML tags.
        tv_title.setText(Html.fromHtml(getString(R.string.till_now_cutting_experiment) + "<br><font >" +
                "<small> " + getIntent().getStringExtra("seasonName") + " </font>"));
        setUpRecycler();

    }

    private void setUpRecycler() {
        rv_ist.setLayoutManager(new LinearLayoutManager(this));
       cceSurveyListAdapter = new CceSurveyDetailListAdapter(this, cceExperimentListArrayList);
        rv_ist.setAdapter(cceSurveyListAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity is enough to return to the previous screen.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    public void openSurveyDetail(CceSurveyData cceSurveyData) {
        // Request code 111 must match the check in onActivityResult, or a finished edit will not
        // refresh this list.
        startActivityForResult(new Intent(CceSurveyDetailListActivity.this, CceSurveyActivity.class).putExtra("dataObj", cceSurveyData).putExtra("isForUpdate",true), 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or a cancelled edit, leave the shown list as it is.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // refresh the list
            cceExperimentListArrayList = mydb.getCCE_SurveyList(getIntent().getStringExtra("seasonName"));
            // The adapter is given the newly queried list in place of the one it was built with.
            cceSurveyListAdapter.updateList(cceExperimentListArrayList);
        }


    }
}
