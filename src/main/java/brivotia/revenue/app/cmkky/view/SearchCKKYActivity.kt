/*
 * Lets a user look up a beneficiary through SearchCKKYViewModel and shows the returned record with
 * its land list. When that record is unverified, the user can pick a village and send an update
 * for the land entry in that village. onCreate wires the layout binding, both view models, the
 * stored token, the user ID and the observers. The village spinner stores the chosen name in
 * selectedItem, and updateClick reads it together with the record held on the binding. The yes and
 * no buttons only show or hide the village picker and the update button.
 */
package brivotia.revenue.app.cmkky.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.adapter.UpdatelocationAdapter
import brivotia.revenue.app.cmkky.model.LandinfoItem
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM
import brivotia.revenue.app.cmkky.viewmodel.SearchCKKYViewModel
import brivotia.revenue.app.databinding.ActivityCmkkySearchBinding
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.VillageDto
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

import org.json.JSONException

class SearchCKKYActivity  // Spinner on item click listener
    : BaseActivity(), AdapterView.OnItemSelectedListener {
    // Used here only to supply mList, the village names shown in the spinner.
    lateinit var model: DownloadDataVM
    lateinit var activityCmkkySearchBinding: ActivityCmkkySearchBinding
    // Set only by onItemSelected, and updateClick reads it, so a spinner selection must have been
    // delivered before the update button is used.
    lateinit var selectedItem: String
    // Read from stored settings in onCreate with an empty default, then passed both into the view
    // model and into each update request.
    var ckkisantoken = ""
    lateinit var userID: String
    lateinit var mSearchCKKYViewModel: SearchCKKYViewModel


    override

    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userID = DatabaseHelper.getInstance(application).registrationDetail.userId

        activityCmkkySearchBinding = DataBindingUtil.setContentView(this, R.layout.activity_cmkky_search)
        model = ViewModelProviders.of(this).get(DownloadDataVM::class.java)
        mSearchCKKYViewModel = ViewModelProviders.of(this).get(SearchCKKYViewModel::class.java)
        ckkisantoken = Utility.getSetting(this, "ckkisantoken", "")
        mSearchCKKYViewModel.ckkisantoken.value = ckkisantoken
        activityCmkkySearchBinding.viewmodel = mSearchCKKYViewModel
        activityCmkkySearchBinding.setLifecycleOwner(this)
        mSearchCKKYViewModel.userId.value = userID


        //Listen for village selection on the spinner.
        activityCmkkySearchBinding.villageSpinner.setOnItemSelectedListener(this)
        // Entry 0 of the spinner is the placeholder prompt, so updateClick rejects it until a real
        // village is chosen.
        setVillageList(model.mList)


        // The starting visibility follows the yes button's checked state. After that, only the two
        // click listeners below change it, apart from the search observer.
        if (activityCmkkySearchBinding.btnYes.isChecked()) {
            activityCmkkySearchBinding.lnrSpinner.visibility = View.VISIBLE
            activityCmkkySearchBinding.btnUpdate.visibility = View.VISIBLE
        } else {
            activityCmkkySearchBinding.lnrSpinner.visibility = View.GONE
            activityCmkkySearchBinding.btnUpdate.visibility = View.GONE
        }

        activityCmkkySearchBinding.btnYes.setOnClickListener {
            activityCmkkySearchBinding.lnrSpinner.visibility = View.VISIBLE
            activityCmkkySearchBinding.btnUpdate.visibility = View.VISIBLE
        }

        activityCmkkySearchBinding.btnNo.setOnClickListener {
            activityCmkkySearchBinding.lnrSpinner.visibility = View.GONE
            activityCmkkySearchBinding.btnUpdate.visibility = View.GONE
        }

        // A null result means the search found nothing. A non-null result is stored on the binding
        // as model, which updateClick later reads for landinfo and pmKisanID.
        mSearchCKKYViewModel.commonResponse.observe(this, Observer { updatelocation ->
            if (updatelocation != null) {
                activityCmkkySearchBinding.model = updatelocation
                // The mapping card and update button are shown only when the status equals this
                // fixed label for an unverified record. Any other status hides them, even if the
                // yes button is checked.
                if (updatelocation.verificationStatus == "असत्यापित") {
                    activityCmkkySearchBinding.cardMapping.visibility = View.VISIBLE
                    activityCmkkySearchBinding.btnUpdate.visibility = View.VISIBLE
                } else {
                    activityCmkkySearchBinding.cardMapping.visibility = View.GONE
                    activityCmkkySearchBinding.btnUpdate.visibility = View.GONE
                }
                setupAdapter(updatelocation.landinfo)
                // Set true here and false in the null branch, so it tracks whether a record is
                // currently displayed.
                mSearchCKKYViewModel.showdata.value = true
                activityCmkkySearchBinding.txtName.setText("हितग्राही का नाम: " + updatelocation.beneficiaryName)
                activityCmkkySearchBinding.txtVerificationStatus.setText("सत्यापन स्थिति: " + updatelocation.verificationStatus)
                activityCmkkySearchBinding.txtVillage.setText("ग्राम का नाम: " + updatelocation.village)
                activityCmkkySearchBinding.txtHalka.setText("हलका: " + updatelocation.halka)
                activityCmkkySearchBinding.txtTehsil.setText("तहसील: " + updatelocation.tehsil)
                activityCmkkySearchBinding.txtDistrict.setText("जिला: " + updatelocation.district)
                activityCmkkySearchBinding.txtVerificationBy.setText("सत्यापन कर्ता: " + updatelocation.verificationBy)
                activityCmkkySearchBinding.txtVerificationOn.setText("सत्यापन तिथि: " + updatelocation.verificationOn)

            } else {
                mSearchCKKYViewModel.showdata.value = false
                showToast("No record found")
            }

        })

        mSearchCKKYViewModel.showError.observe(this, Observer { showError ->
            showToast(showError)
        })


    }

    // A null list leaves the previous adapter in place. A divider is added only when the list has
    // none, so repeated searches do not stack dividers.
    private fun setupAdapter(mList: ArrayList<LandinfoItem>?) {
        if (mList != null) {
            val mAdapter = UpdatelocationAdapter(mList, this, "SearchCKKYActivity")
            val mLayoutManager = LinearLayoutManager(this)
            activityCmkkySearchBinding.listviewVillage.setLayoutManager(mLayoutManager)
            if (activityCmkkySearchBinding.listviewVillage.itemDecorationCount == 0) activityCmkkySearchBinding.listviewVillage.addItemDecoration(DividerItemDecoration(this, mLayoutManager.orientation))
            activityCmkkySearchBinding.listviewVillage.setAdapter(mAdapter)
        }
    }

    // Row 0 is always the placeholder and each village name follows in list order, so spinner
    // position n matches villagelist[n-1]. For example, two villages give three rows.
    fun setVillageList(villagelist: ArrayList<VillageDto>): Unit {
        //Creating the ArrayAdapter instance having the village list
        var aa = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item)
        aa.add("ग्राम चुने")
        for (village: VillageDto in villagelist) {
            aa.addAll(village.villagename)
        }
        //Setting the ArrayAdapter data on the Spinner
        activityCmkkySearchBinding.villageSpinner.setAdapter(aa)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Stores the text of the selected row, so choosing position 0 stores the placeholder text.
        selectedItem = parent!!.getItemAtPosition(position).toString()
        Log.e("onSelected", selectedItem)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Log.e("onSelected", "onNothingSelected")
    }

    @Throws(JSONException::class)
    fun updateClick(view: View) {


        // Proceeds only when yes is checked and a real village, not the placeholder, is selected.
        if (activityCmkkySearchBinding.btnYes.isChecked() && !selectedItem.equals("ग्राम चुने")) {

            // An empty land list gets a single toast. A null landinfo falls through to the else
            // branch, where orEmpty makes the loop run zero times and no message is shown.
            if (activityCmkkySearchBinding!!.model != null && activityCmkkySearchBinding!!.model!!.landinfo?.size == 0) {
                showToast("हितग्राही के पास इस ग्राम में भूमि नहीं है !")
            } else {
                // Each land entry is compared by village name with the selected village. Every
                // match sends an update with that entry's lGDCode, and every non-match shows the
                // choose-another-village toast. For example, three entries with one match give one
                // update and two toasts.
                for (element in activityCmkkySearchBinding!!.model?.landinfo.orEmpty()) {
                    Log.e("element", element.toString())
                    if (selectedItem.equals(element.village)) {
                        // Clearing observers first stops an observer left from an earlier click
                        // from also reacting to this response.
                        mSearchCKKYViewModel.updateResponse.removeObservers(this)
                        mSearchCKKYViewModel.updateBeneficiaryData(activityCmkkySearchBinding!!.model?.pmKisanID.toString(), element.lGDCode.toString(), userID, ckkisantoken)
                        mSearchCKKYViewModel.updateResponse.observe(this, Observer { res ->
                            if (res != null) {
                                showToast(res.message)
                                // On success, the server message is shown and the activity closes.
                                // A null response keeps the screen open and shows the
                                // not-authorised message instead.
                                finish()
                            } else {
                                showToast("कार्य हेतु अधिकृत नहीं होने से परिवर्तन अमान्य।")
                            }

                        })
                    } else {
                        showToast("हितग्राही के पास इस ग्राम में भूमि नहीं है ! कृपया दूसरा ग्राम चुने")
                    }
                }
            }

        } else {
            showToast("कृपया ग्राम चुने !")
        }
    }
}
