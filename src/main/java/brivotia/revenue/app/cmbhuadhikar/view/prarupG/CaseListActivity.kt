/*
 * Lists the applicant records of one village, fetching them from the server when a network is
 * available and otherwise reading the copy stored in the local database. Server replies are
 * decrypted, parsed with Gson, written into the local database and then shown through
 * Applicants_PGAdapter. onResume rebuilds the list from that database every time the screen
 * returns. Typing in the search view filters the current adapter, and tapping a row opens
 * Add_prarupGdetailsActivity with that row.
 */
package brivotia.revenue.app.cmbhuadhikar.view.prarupG

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.adapter.Applicants_PGAdapter
import brivotia.revenue.app.cmbhuadhikar.model.ApplicantPGResponse
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_A
import brivotia.revenue.app.cmbhuadhikar.viewmodel.VillageDataVM
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class CaseListActivity : BaseActivity() {

    /**
     * Village whose records are fetched, stored and read; it is the key for every database call
     * here. If the extra is absent, toString() on the null value yields the text "null".
     */
    lateinit var strVillageCode: String
    lateinit var model: VillageDataVM
    lateinit var usertoken: String
    lateinit var deviceId: String
    lateinit var userID: String
    lateinit var dbHelper: DatabaseHelper
    lateinit var adapter: Applicants_PGAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cases_list)

        dbHelper = DatabaseHelper.getInstance(this)
        deviceId = Utility.getAndroidDeviceID(this)
        usertoken = Utility.getSetting(this, "ckkisantoken","")

        // The !! throws when the USER_NAME extra is missing; the value is only passed on to the
        // detail screen.
        userID = intent.getStringExtra("USER_NAME")!!
        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        model = ViewModelProviders.of(this)[VillageDataVM::class.java]

        // Runs in onCreate, before onResume fills the list from the database, so stored rows show
        // first and the network result replaces them when it is delivered.
        getApplicantList()

        val userSearch = findViewById<SearchView>(R.id.userSearch)
        userSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {

                Log.d("onQueryTextChange", "query: "+query)
                // Each change re-filters whichever adapter the most recent setupAdapter call
                // built.
                adapter.getFilter()?.filter(query)
                return true
            }

            // Submitting adds nothing, because filtering already happens on every change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

        })
    }

    /**
     * A null list shows noData and leaves any earlier adapter in place; a non-null list, even an
     * empty one, builds a new adapter and hides noData.
     */
    private fun setupAdapter(mList: ArrayList<TableItem_A>?) {
        if (mList != null) {
            // Copies the rows into an ArrayList<TableItem_A?>, the element type the adapter takes.
            adapter = Applicants_PGAdapter(ArrayList<TableItem_A?>(mList), this, "applicantsPG")
            findViewById<RecyclerView>(R.id.listview_cases).adapter = adapter
            // The clicked item is cast to Serializable for the extra, so that cast fails at
            // runtime unless TableItem_A implements it.
            adapter.onItemClick = {
                val intent = Intent(this, Add_prarupGdetailsActivity::class.java)
                intent.putExtra("strVillageCode", strVillageCode)
                intent.putExtra("USER_NAME", userID)
                intent.putExtra("itemData", it as Serializable)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.noData).visibility = View.GONE
        } else
            findViewById<TextView>(R.id.noData).visibility = View.VISIBLE
    }

    fun getApplicantList(){
        if (isNetworkAvailable()) {
            showProgress()
            model.getPrarupG_villagewise(strVillageCode, usertoken).observe(this) {
                try {
                    Log.e("data " , it?.data ?: "")
                    val encResponse = EncryptionUtility.Decrypt(it.data, "DECRYPTION_KEY_PLACEHOLDER")
                    // Progress is dismissed before the empty check, so the early return below does
                    // not leave the spinner showing.
                    dismissProgress()

                    // An empty decrypt result is treated as a failure, and nothing is parsed or
                    // stored.
                    if(encResponse == ""){
                        showToast("Wrong Data for encryption.")
                        return@observe
                    }
                    Log.e("encResponse :", encResponse.length.toString())
                    val data =
                        Gson().fromJson<ApplicantPGResponse>(
                            encResponse,
                            object : TypeToken<ApplicantPGResponse>() {}.type
                        )
                    // Old rows of this village are deleted only when the server sends at least one
                    // record, so an empty reply keeps the stored list. A null table throws here,
                    // and the catch reports it with the error toast.
                    if (data.table?.size!! > 0) {
                        dbHelper.deleteAllApplicantPGRecord(strVillageCode)
                    }
                    // Rows are written before display so that onResume, which reads the database,
                    // shows the same rows later.
                    dbHelper.insertApplicantPrarupG(data?.table)
                    setupAdapter(data?.table)
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissProgress()
                    showToast(getString(R.string.error_occured))
                }
            }
        }
        else {
            dismissProgress()
            // When offline, the list comes only from the local database; a null result shows
            // noData.
            setupAdapter(dbHelper.getPrarupGRecord(strVillageCode))
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds from the database on every return to this screen, for example after the detail
        // activity closes.
        setupAdapter(dbHelper.getPrarupGRecord(strVillageCode))
    }

}
