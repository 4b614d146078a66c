/*
 * Wraps the remote calls for the cmkky screens. Each method builds either a JSON request body or
 * plain arguments with a Bearer value, enqueues the call on a new RestClient and returns a
 * LiveData at once. The reply arrives later in the Retrofit callback, which sets that LiveData to
 * the body, or to null on a network failure, so observers must handle null. Callers share one
 * instance through getInstance. Only searchBeneficiary and updateCMkisanLocation touch its two
 * fields; the other methods keep nothing between calls.
 */
package brivotia.revenue.app.cmkky.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import brivotia.revenue.app.cmkky.model.AadharAcLinkStatusRes
import brivotia.revenue.app.cmkky.model.CMkisanUpdatelocation
import brivotia.revenue.app.cmkky.model.CommonRes
import brivotia.revenue.app.cmkky.model.UpdateLocationRes
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.retrofit.RestClient

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CmkkyReposatory {

    /**
     * These two fields live as long as the singleton. searchBeneficiary therefore hands every
     * caller the same object: earlier observers also receive later results, and a new observer
     * immediately gets the last value. updateCMkisanLocation gives each call its own LiveData and
     * keeps the latest in data.
     */
    var dataSreach = MutableLiveData<CMkisanUpdatelocation>()
    var data = MutableLiveData<UpdateLocationRes>()

    companion object {
        var cmkkyReposatory:CmkkyReposatory? = null

        // Creates the instance on the first call and returns that same object afterwards; it is
        // declared nullable but never returns null here.
        fun getInstance():CmkkyReposatory?{
            if(cmkkyReposatory==null) {
                cmkkyReposatory = CmkkyReposatory()
            }
            return cmkkyReposatory
        }

    }

    /**
     * Posts the user ID as a JSON body, so userID "u1" sends {"UserID":"u1"}.
     */
    fun getTokeData(userID: String): MutableLiveData<CommonRes>
    {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val jsonObject = JSONObject()
        jsonObject.put("UserID",userID)

        // Every method here builds a new RestClient with a null argument rather than reusing one.
        val restClient: RestClient = RestClient(null)
        restClient.getWebService().logincmkisan(Utility.convertJsonToRequestBody(jsonObject))
            .enqueue(object : Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    // Retrofit gives an HTTP error reply a null body, so an error status leaves
                    // the LiveData without any value, while a network failure sets it to null.
                    if (response != null && response.body()!=null) {
                        mutableLiveData.value= response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    // Observers get null here, which differs from a reply that never set a value
                    // at all.
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }
    /**
     * Sends bhuCode plus the token prefixed with "Bearer ", so token "abc" is passed as "Bearer
     * abc".
     */
    fun getInstallmentCount(bhuCode: String,token: String): MutableLiveData<CommonRes>
    {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val restClient: RestClient = RestClient(null)
        restClient.getWebService().getInsCount(bhuCode,"Bearer $token")
            .enqueue(object : Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    if (response != null && response.body()!=null) {
                        mutableLiveData.value= response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }
    /**
     * Follows the same pattern as getInstallmentCount with user and installment IDs added; a
     * non-2xx reply still sets nothing because its body is null.
     */
    fun getInstallmentTarget(userID: String,insID: String,bhuCode: String,token: String): MutableLiveData<CommonRes>
    {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val restClient: RestClient = RestClient(null)
        restClient.getWebService().InstallmentWiseVerificationTarget(userID,insID,bhuCode,"Bearer $token")
            .enqueue(object : Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    if (response != null && response.body()!=null) {
                        mutableLiveData.value= response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }
    /**
     * Uses the same argument shape and null handling as getInstallmentCount.
     */
    fun getBeneficiaryData(bhuCode: String,token: String): MutableLiveData<CommonRes>
    {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val restClient: RestClient = RestClient(null)
        restClient.getWebService().getBeneficiaryData(bhuCode,"Bearer $token")
            .enqueue(object : Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    if (response != null && response.body()!=null) {
                        mutableLiveData.value= response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }
    /**
     * Unlike the three methods above, this one puts the token inside the JSON body as a plain
     * field, with no Bearer prefix.
     */
    fun getAdharlinkData(PMKisanID: String,requestedby: String,token: String): MutableLiveData<AadharAcLinkStatusRes>
    {
        val mutableLiveData = MutableLiveData<AadharAcLinkStatusRes>()
        val jsonObject = JSONObject()
        jsonObject.put("PMKisanID",PMKisanID)
        jsonObject.put("requestedby",requestedby)
        jsonObject.put("token",token)

        val restClient: RestClient = RestClient(null)
        restClient.getWebService().getAdharlinkData(Utility.convertJsonToRequestBody(jsonObject))
            .enqueue(object : Callback<AadharAcLinkStatusRes> {
                override fun onResponse(call: Call<AadharAcLinkStatusRes>, response: Response<AadharAcLinkStatusRes>) {
                    if (response != null && response.body()!=null) {
                        mutableLiveData.value= response.body()
                    }
                }

                override fun onFailure(call: Call<AadharAcLinkStatusRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }
    /**
     * Writes into the shared dataSreach, so when searches overlap, the reply that arrives last is
     * what every observer sees, whatever order the calls were made in.
     */
    fun searchBeneficiary(sreach:String, searchby:String, requestedby:String):MutableLiveData<CMkisanUpdatelocation>{

        val jsonObject = JSONObject()
        jsonObject.put("SearchNo",sreach)
        jsonObject.put("searchby",searchby)
        jsonObject.put("requestedby",requestedby)

        val restClient: RestClient = RestClient(null)
        restClient.getWebService().getCMkisanUpdatelocation(Utility.convertJsonToRequestBody(jsonObject))
            .enqueue(object : Callback<CMkisanUpdatelocation> {
                override fun onResponse(
                    call: Call<CMkisanUpdatelocation>,
                    response: Response<CMkisanUpdatelocation>
                ) {
                    // Because isSuccessful is also required, an error status or an empty body
                    // leaves dataSreach holding the previous search's value rather than clearing
                    // it.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val updatelocation = response.body()
                        // The result is only logged, and an absent result logs as an empty string.
                        val result = updatelocation?.result ?: ""
                        Log.e("target data ", "$result")
                        dataSreach.value = response.body()
                    }
                }

                override fun onFailure(call: Call<CMkisanUpdatelocation>, t: Throwable) {
                    dataSreach.value = null
                }
            })
        // Returns the shared object right away, so until this reply arrives it may still hold the
        // previous search's result.
        return dataSreach
    }

    /**
     * Declares JSONException for Java callers, since JSONObject.put can throw it.
     */
    @Throws(JSONException::class)
    fun updateCMkisanLocation(PMkisanID: String, updatedVillage: String, UpdatedBy: String, token: String):MutableLiveData<UpdateLocationRes> {
        val jsonObject = JSONObject()
        jsonObject.put("PMkisanID",PMkisanID)
        jsonObject.put("updatedVillage",updatedVillage)
        jsonObject.put("UpdatedBy",UpdatedBy)
        jsonObject.put("token",token)
        val liveData = MutableLiveData<UpdateLocationRes>()
        // Reassigns data before enqueueing, and a reply to an earlier call still fills only that
        // earlier call's LiveData, not the one data now holds.
        data = liveData

        val restClient: RestClient = RestClient(null)
        restClient.getWebService().updateCMkisanLocation(Utility.convertJsonToRequestBody(jsonObject))
            .enqueue(object : Callback<UpdateLocationRes> {
                override fun onResponse(call: Call<UpdateLocationRes>, response: Response<UpdateLocationRes>) {
                    // A failed or error reply leaves this call's LiveData without a value.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val res = response.body()
                        val result = res?.result ?: ""
                        Log.e("target data ", "$result")
                        liveData.value = response.body()
                    }
                }

                override fun onFailure(call: Call<UpdateLocationRes>, t: Throwable) {
                    liveData.value = null
                }
            })
        // At this point data is this call's own liveData, so the caller observes only its own
        // reply.
        return data
    }
}
