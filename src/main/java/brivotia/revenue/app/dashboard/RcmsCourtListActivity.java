/*
 * Builds the court list from the "Prefs" file first, then fetches the server list on a background
 * thread, keyed by the registered mobile number. The reply is parsed as one CourtData that wraps
 * the list. Each row's checked flag is set by matching its CourtID against the court saved under
 * "RcmsCourtData". The list is then written back under "RcmsCourtList" before it is displayed. The
 * same preference object goes to CourtListAdapter, so a tap writes to the keys this screen reads.
 */
package brivotia.revenue.app.dashboard;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.adapter.CourtListAdapter;
import brivotia.revenue.app.dashboard.dto.CourtData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;

/**
 * Lists the RCMS courts of the logged-in user; tapping one saves it (CourtListAdapter writes the
 * settings "RcmsCourtData" and "RcmsCourtList"). The saved list is shown at once and replaced by the
 * server's, keeping the chosen court checked. Closing returns RESULT_OK to the caller.
 */
public class RcmsCourtListActivity extends AppCompatActivity {

    private RecyclerView rvCourtList;
    private TextView tvNoCourt;
    /**
     * The shared "Prefs" file, passed into every adapter instance so the adapter and this screen
     * use the same keys.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcms_court_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("कोर्ट चुनें");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        sp = Prefs.with(this).getSharedPreferences();
        rvCourtList = findViewById(R.id.rv_court_list);
        tvNoCourt = findViewById(R.id.tv_no_court);
        rvCourtList.setLayoutManager(new LinearLayoutManager(this));

        // The "[]" default makes a first run yield an empty list, which shows the no-court text
        // until the server reply arrives.
        ArrayList<CourtData> saved = new Gson().fromJson(sp.getString("RcmsCourtList", "[]"), new TypeToken<ArrayList<CourtData>>() {
        }.getType());
        setList(saved);

        RegistrationDto user = DatabaseHelper.getInstance(this).getRegisteredMobileAndDist();
        // With no registration row or no mobile, an empty string is sent, so the request still
        // goes out with an empty mobile parameter.
        new CourtListTask().execute(user == null || user.getUsermobile() == null ? "" : user.getUsermobile());
    }

    /**
     * A new adapter is built on each call, so the checked state always comes from the list items
     * themselves; an empty list shows tvNoCourt and hides nothing else.
     */
    private void setList(ArrayList<CourtData> list) {
        tvNoCourt.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rvCourtList.setAdapter(new CourtListAdapter(this, list, sp));
    }

    private class CourtListTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // The mobile is URL-encoded as UTF-8 and the full address passes through
                // Utility.serverUrl before opening; connect and read each time out after 30
                // seconds.
                HttpURLConnection con = (HttpURLConnection) new URL(Utility.serverUrl(
                        "http://203.0.113.10/rcms/Court_List_Handler.ashx?mobile=" + URLEncoder.encode(params[0], "UTF-8"))).openConnection();
                con.setConnectTimeout(30000);
                con.setReadTimeout(30000);
                // HttpURLConnection throws here on an error status, which the catch below turns
                // into a null result.
                InputStream in = con.getInputStream();
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                    // Bytes are collected in 4096-byte chunks and decoded only once at the end, so
                    // a UTF-8 character split across two reads is kept whole.
                    return out.toString("UTF-8");
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // A failed fetch or a closing screen leaves the saved list as it is.
            if (result == null || isFinishing())
                return;
            try {
                // The reply is read as a single CourtData whose inner list holds the rows; a
                // missing wrapper or list leaves the screen unchanged.
                CourtData wrapper = new Gson().fromJson(result, CourtData.class);
                if (wrapper == null || wrapper.getCourtDataArrayList() == null)
                    return;
                ArrayList<CourtData> list = wrapper.getCourtDataArrayList();
                // With nothing saved, the "" default yields no court, so every row ends up
                // unchecked.
                CourtData chosen = new Gson().fromJson(sp.getString("RcmsCourtData", ""), CourtData.class);
                // A row is checked only when both IDs are present and equal, e.g. a saved CourtID
                // "12" checks just the row whose CourtID is "12".
                for (CourtData c : list)
                    c.setCkecked(chosen != null && c.getCourtID() != null && c.getCourtID().equals(chosen.getCourtID()));
                // commit writes synchronously before the list is shown, so the stored list and the
                // screen carry the same checked flags.
                sp.edit().putString("RcmsCourtList", new Gson().toJson(list)).commit();
                setList(list);
            } catch (Exception e) {
                // A parse error is only logged; the list shown earlier stays.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed so it also sets the result.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned whether or not a court was picked; the caller has to read the
        // preferences to learn the choice.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
