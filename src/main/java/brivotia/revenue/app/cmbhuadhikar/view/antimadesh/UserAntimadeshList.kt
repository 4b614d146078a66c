/*
 * Shows the applicants of one village in a searchable list and opens an upload screen for any
 * applicant not marked as photo-uploaded. onCreate reads the user and village from the launching
 * Intent, gets the view model and wires the search box. onStart then requests the list, so the
 * list is fetched again each time the screen becomes visible. The reply arrives through LiveData
 * as encrypted text, is decrypted and parsed by Gson into rows, and goes to setupAdapter, which
 * attaches a new adapter to the RecyclerView.
 */
package brivotia.revenue.app.cmbhuadhikar.view.antimadesh

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.adapter.CmbayListAdapter
import brivotia.revenue.app.cmbhuadhikar.model.Table1Item
import brivotia.revenue.app.cmbhuadhikar.viewmodel.VillageDataVM
import brivotia.revenue.app.cmkky.model.CommonRes
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class UserAntimadeshList : BaseActivity() {
    lateinit var userID: String
    lateinit var adapter: CmbayListAdapter
    lateinit var strVillageCode: String
    lateinit var strVillageName: String
    lateinit var deviceId: String
    lateinit var usertoken: String
    lateinit var applicantList: ArrayList<Table1Item>
    lateinit var model: VillageDataVM
    lateinit var dbHelper: DatabaseHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cmbay_user_list)
        dbHelper = DatabaseHelper.getInstance(this)
        deviceId = Utility.getAndroidDeviceID(this)
        usertoken = Utility.getSetting(this, "ckkisantoken", "")
        // If the USER_NAME extra is missing, !! throws here. A missing village extra instead
        // becomes the text "null" through toString().
        userID = intent.getStringExtra("USER_NAME")!!
        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        strVillageName = intent.getStringExtra("strVillageName").toString()



        // ViewModelProviders.of hands back the same VillageDataVM for this activity across
        // configuration changes.
        model =
            ViewModelProviders.of(this).get(VillageDataVM::class.java)


        val searchView =findViewById<SearchView>(R.id.userSearch)
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextChange(query: String): Boolean {
                Log.d("onQueryTextChange", "query: ${query}")
                // The guard skips filtering until a reply has built the adapter, since reading an
                // uninitialized lateinit would throw.
                if (::adapter.isInitialized) adapter.filter.filter(query)
                return true
            }

            // Submit does nothing more, because onQueryTextChange already filters on each
            // keystroke.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

        })

    }

    override fun onStart() {
        super.onStart()
        // Requesting here rather than in onCreate reloads the list when the user comes back from
        // the upload screen.
        getApplicantList_2()
    }

    /**
     * A null list leaves the views untouched. Otherwise each call builds a fresh adapter and
     * layout manager for the RecyclerView.
     */
    private fun setupAdapter(mList: List<TableItem>?) {
        mList?.let {
            adapter = CmbayListAdapter(
                it,
                this,
                "bhuAdhikarVillage"
            )
            val layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.listview_user).layoutManager = layoutManager
            // This check keeps repeated calls, one per onStart, from stacking several dividers
            // between rows.
            if (findViewById<RecyclerView>(R.id.listview_user).itemDecorationCount == 0) {
                findViewById<RecyclerView>(R.id.listview_user).addItemDecoration(
                    DividerItemDecoration(this, layoutManager.orientation)
                )
            }
            findViewById<RecyclerView>(R.id.listview_user).adapter = adapter
            // A row whose isPhotoUploaedByPatwari is "Y" only gets a toast. Any other value,
            // including null, opens CmbayuploadData with the village, the user and the row itself
            // as extras.
            adapter.onItemClick = {
                if( it!!.isPhotoUploaedByPatwari.equals("Y")){
                    Toast.makeText(this,"यह अपलोड किया जा चूका है!",Toast.LENGTH_SHORT).show()
                }else {
                    // Assigning to intent replaces the activity's own Intent, so later reads of
                    // intent in this activity see this upload Intent.
                    intent = Intent(this, CmbayuploadData::class.java).putExtra("strVillageCode",strVillageCode).putExtra("strVillageName",strVillageName).putExtra("USER_NAME",userID).putExtra("itemData",it)
                    startActivity(intent);
                }
            }
        }
    }




    fun getApplicantList_2(){
        // Without a connection no request is made, and only a toast appears.
        if (isNetworkAvailable()) {
            // Observes the LiveData the view model returns for this village code. The observer is
            // tied to this activity's lifecycle.
            model.getAntimadeshApplicantList(
                strVillageCode
            ).observe(this@UserAntimadeshList,
                Observer<CommonRes> { res ->
                    try {
                        val encRes = res.data
                        // res.data carries the encrypted text, and Decrypt turns it into the JSON
                        // string that Gson parses below. Any failure in decrypting or parsing
                        // falls to the catch, which shows the generic error toast.
                        val decrypredData = EncryptionUtility.Decrypt(encRes, "DECRYPTION_KEY")
                        Log.e("encRes :", decrypredData.length.toString())
                        val gson = Gson()
                        val type =
                            object : TypeToken<AntimadeshResponse>() {}.type
                        val apiResponse: AntimadeshResponse =
                            gson.fromJson<AntimadeshResponse>(decrypredData, type)
                        // A missing table throws here. The catch below reports it, and the
                        // views keep their previous state.
                        if (apiResponse.table!!.size == 0) {
                            // An empty table shows the no-data text and hides the list.
                            // setupAdapter still runs, giving the hidden RecyclerView an adapter
                            // with no rows.
                            findViewById<TextView>(R.id.txt_noData).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.listview_user).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.txt_noData).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.listview_user).visibility = View.VISIBLE
                        }
                        setupAdapter(apiResponse.table)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(getString(R.string.error_occured))
                    }
                })
        } else {
            showToast("Connection Timeout : Please try after sometime")
        }
    }

}
