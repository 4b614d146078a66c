/*
 * Dashboard with two entry points: clickListner_pra opens the cyber case list and clickListner_jha
 * opens AddPrarupJhaActivity.
 */
package brivotia.revenue.app.rcms.newprativedan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class PrativedanDashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prativedan_dash);
    }

    /**
     * The public void signature with a single View parameter is the form an XML android:onClick
     * handler needs, so both methods keep it.
     */
    public void clickListner_pra(View view) {
        startActivity(new Intent(this, CyberCaseListActivity.class));
    }

    public void clickListner_jha(View view) {
        startActivity(new Intent(this, AddPrarupJhaActivity.class));
    }
}
