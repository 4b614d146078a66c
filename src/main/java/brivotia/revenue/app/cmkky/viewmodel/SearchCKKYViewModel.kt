/*
 * Checks a beneficiary search typed into LiveData fields and passes it to the shared repository,
 * whose LiveData this model exposes for observers. The caller sets one option flag and searchdata,
 * then calls search. Each rejection sets showError and turns showdata off. When a search is
 * accepted, the chosen option becomes a key that goes to the repository with the user id.
 */
package brivotia.revenue.app.cmkky.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import brivotia.revenue.app.cmkky.model.CMkisanUpdatelocation
import brivotia.revenue.app.cmkky.model.UpdateLocationRes
import brivotia.revenue.app.cmkky.repository.CmkkyReposatory
import brivotia.revenue.app.utils.Verhoeff

import org.json.JSONException

class SearchCKKYViewModel : ViewModel() {
    var userId = MutableLiveData<String>()
    var showError = MutableLiveData<String>()
    var ckkisantoken = MutableLiveData<String>()
    var searchdata = MutableLiveData<String>()
    var aadhar = MutableLiveData<Boolean>()
    var pmkisanid = MutableLiveData<Boolean>()
    var samagra = MutableLiveData<Boolean>()
    var showdata = MutableLiveData<Boolean>(false)
    /**
     * Assigned only inside search before use, so reading it before an accepted search throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchby : String
    val reposatory: CmkkyReposatory = CmkkyReposatory.getInstance()!!
    /**
     * These are the repository's own LiveData objects, so results it posts reach observers of this
     * model.
     */
    var commonResponse: MutableLiveData<CMkisanUpdatelocation> =  reposatory.dataSreach
    var updateResponse: MutableLiveData<UpdateLocationRes> = reposatory.data

    fun getBeneficiaryData(sreach: String, searchby: String, requestedby: String) {
        reposatory.searchBeneficiary(sreach,searchby,requestedby)
    }
    @Throws(JSONException::class)
    fun updateBeneficiaryData(PMkisanID: String, updatedVillage: String, UpdatedBy: String, token: String) {
        // The field now points at whatever LiveData the repository returned, so observers must
        // attach after this call to see that result.
        updateResponse = reposatory.updateCMkisanLocation(PMkisanID,updatedVillage,UpdatedBy,token)
    }

    /**
     * Returns after a rejection or once the repository search is started; results arrive through
     * commonResponse, and showdata is not changed when a search is accepted.
     */
    fun search(){

        // The search is rejected unless at least one option flag is true; null and false both
        // count as not chosen.
        if (aadhar.value != true && samagra.value != true && pmkisanid.value != true) {
            showdata.value = false
            showError.value = "कृपया एक विकल्प चुनें"
            return
        }
        if (searchdata.value == null || searchdata.value == ""){
            showError.value = "कृपया आईडी दर्ज करें"
            showdata.value = false
            return
        }

        if (aadhar.value == true && aadhar.value != null) {
                if (searchdata.value != null && searchdata.value == "")
                {
                    showError.value = "कृपया आधार नंबर दर्ज करें"
                    showdata.value = false
                    return
                }
                // The checksum test runs before the length test, and both failures show the same
                // message.
                if (!Verhoeff.validateAadharNumber(searchdata.value!!))
                {
                    showError.value = "कृपया सही आधार नंबर दर्ज करें"
                    showdata.value = false
                    return
                }
                if (searchdata.value!!.length < 12)
                {
                    showError.value = "कृपया सही आधार नंबर दर्ज करें"
                    showdata.value = false
                    return
                }

        }
        else if (samagra.value == true && samagra.value != null)
            {
                if (searchdata.value == "")
                {
                    showError.value = "कृपया समग्र आईडी दर्ज करें"
                    showdata.value = false
                    return
                }
                // Samagra IDs must be 7 to 9 characters: "1234567" passes, while "12345" and
                // "1234567890" are rejected.
                if (searchdata.value!!.length < 7)
                {
                    showError.value = "कृपया सही समग्र आईडी दर्ज करें"
                    showdata.value = false
                    return
                }
                if (searchdata.value!!.length > 9)
                {
                    showError.value = "कृपया सही समग्र आईडी दर्ज करें"
                    showdata.value = false
                    return
                }

            }
        else if (pmkisanid.value == true){
            if (pmkisanid.value != null){
                if (searchdata.value == ""){
                    showError.value = "कृपया PM किसान आईडी दर्ज करें"
                    showdata.value = false
                    return
                }
                // The lowercase comparison accepts both "MP123" and "mp123"; only the prefix is
                // checked.
                if (!searchdata.value!!.lowercase().startsWith("mp")){
                    showError.value = "कृपया सही PM किसान आईडी दर्ज करें"
                    showdata.value = false
                    return
                }
            }
        }

        // Flags are read in the same order as validation, aadhar then samagra then pmkisan, so
        // when several are true the option that was validated is the one sent.
        if (aadhar.value == true){
            searchby = "aadhar"
        }
        else if (samagra.value == true){
            searchby = "samagra"
        }
        else if (pmkisanid.value == true) {
            searchby = "pmkisan"
        }
        // If userId was never set, toString turns its null value into the text "null".
        getBeneficiaryData(searchdata.value!!,searchby,userId.value.toString())
    }
    override fun onCleared() {
        super.onCleared()
        Log.e("--------", "onCleared: ")
    }

}
