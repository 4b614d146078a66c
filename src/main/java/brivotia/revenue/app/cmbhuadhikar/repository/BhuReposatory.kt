/*
 * Wraps each call to the REST service in a method that returns LiveData, which the asynchronous
 * callback fills in later. A caller gets the shared repository through the companion's instance,
 * calls a method and observes the LiveData it returns. Each method builds a request from a JSON
 * body and/or plain arguments, plus a "Bearer" header for some calls, and enqueues it on a newly
 * built RestClient web service. It then returns at once. Most methods return a fresh LiveData per
 * call that receives the parsed CommonRes, or null on a transport failure. searchBeneficiary
 * instead writes text, either a decrypted payload or a fixed message, into the single dataSearch
 * field that every caller shares.
 */
package brivotia.revenue.app.cmbhuadhikar.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import brivotia.revenue.app.cmkky.model.CommonRes
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.retrofit.RestClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BhuReposatory {
    /**
     * One LiveData shared by every searchBeneficiary call; each call returns this same object, so
     * all observers see the latest search result or message, not one per request.
     */
    var dataSearch = MutableLiveData<String>()
    companion object CompanionObj {
        var bhuReposatory: BhuReposatory? = null
        // The first read creates the repository and stores it in bhuReposatory; later reads return
        // that same object, so dataSearch is shared across all callers.
        val instance: BhuReposatory?
            get() {
                if (bhuReposatory == null) {
                    bhuReposatory = BhuReposatory()
                }
                return bhuReposatory
            }
    }
    /**
     * Posts {"UserID": userID} as the JSON body with no Authorization header. The returned
     * LiveData stays empty until the callback runs, so callers must observe it rather than read
     * value straight away.
     */
    fun getTokeData(userID: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        js.put("UserID",userID)

        RestClient(null).getWebService().logincmkisan(Utility.convertJsonToRequestBody(js)).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                // Only a non-null body is published. An HTTP error whose body is null leaves the
                // LiveData unset, so observers get no event at all in that case.
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                // A transport failure (no connection, timeout, unparseable body) publishes null,
                // so observers must treat a null CommonRes as failure; the Throwable is dropped.
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }
    /**
     * bhuCode goes to the service as a plain argument, not in a JSON body. The header is built as
     * "Bearer " + token, so token "abc" is sent as "Bearer abc".
     */
    fun getInstallmentCount(bhuCode: String, token: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()

        RestClient(null).getWebService()
            .getInsCount(bhuCode,"Bearer " + token).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    /**
     * Passes all three identifiers as plain arguments in this order: userID, insID, bhuCode. The
     * order must match the web-service method's parameter order, since they share the String type
     * and a swap would still compile.
     */
    fun getInstallmentTarget(userID: String, insID: String, bhuCode: String, token: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        RestClient(null).getWebService()
            .InstallmentWiseVerificationTarget(userID, insID, bhuCode, "Bearer " + token).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }


    /**
     * Same pattern as getInstallmentCount: one code plus a bearer header, with a fresh LiveData
     * per call that gets the body or null.
     */
    fun getBeneficiaryData(bhuCode: String, token: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()

        RestClient(null).getWebService()
            .getBeneficiaryData(bhuCode,"Bearer " + token).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }


    /**
     * Results arrive as strings in dataSearch, not as CommonRes. An observer tells data from
     * errors only by the text: "Encryption fail", "You are not authorized" and "Something went
     * wrong" are the fixed messages; anything else is decrypted data. Only sreach and the bearer
     * header are sent; the two middle arguments are passed as null.
     */
    fun searchBeneficiary(sreach: String, flag: String, token: String): MutableLiveData<String> {
        RestClient(null).getWebService().searchBeneficiary(sreach, null,
            null,"Bearer " + token).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null) {

                    if (response.isSuccessful && response.body() != null) {
                        // The empty-string fallback serves only the log line; decryption below
                        // reads the body's data directly.
                        val str = response.body()?.data ?: ""
                        Log.e("target data ", str)
                        //decode data
                        val decrypted = EncryptionUtility.Decrypt(response.body()!!.data, token)
                        if (decrypted.equals("")) {
                            dataSearch.setValue("Encryption fail")
                        } else {
                            dataSearch.setValue(decrypted)
                        }

                    }
                    else{
                        // Reached for any non-2xx status, and also for a 2xx response with no
                        // body, so a server error is reported with this same authorization
                        // message.
                        dataSearch.setValue("You are not authorized")
                    }
                }
            }

            // Network or parsing failure yields this message in place of null, so dataSearch never
            // receives null from this method.
            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                dataSearch.setValue("Something went wrong")
            }
        })
        return dataSearch
    }

    /**
     * Unlike getVillageApplicantData, the key here is all lowercase "villagecode". The server
     * matches keys exactly, so spelling must follow each endpoint. The request carries no bearer
     * header.
     */
    fun getAntimadeshApplicantData(villageCode: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
       js.put("villagecode",villageCode)
        RestClient(null).getWebService().get_Antimadesh_data_PrarupG(Utility.convertJsonToRequestBody(js))
                .enqueue(object :
                Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    if (response != null && response.body() != null) {
                        mutableLiveData.value = response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }


    /**
     * Sends the applicant photo record as JSON. Applicant_ID is an Int, so it is serialized as a
     * JSON number, for example 42 rather than "42". The coordinates and image_path go as strings
     * exactly as passed.
     */
    fun addCmbayApplicantData(Applicant_ID: Int,villageCode:String,sLatitude: String,sLongitude:String,image_path:String
    ): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        js.put("Applicant_ID",Applicant_ID)
        js.put("villagecode",villageCode)
        js.put("Latitude",sLatitude)
        js.put("Longitude",sLongitude)
        js.put("image_path",image_path)
        RestClient(null).getWebService().add_userphoto_PrarupG(Utility.convertJsonToRequestBody(js))
                .enqueue(object :
                Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    if (response != null && response.body() != null) {
                        mutableLiveData.value = response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }
    /**
     * Sends userName, villageCode and deviceId in the body and the token as a bearer header.
     * Callers get a new LiveData each time, so repeated calls do not overwrite each other's
     * results.
     */
    fun getVillageApplicantData(userName: String,villageCode: String, deviceId: String, token: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        js.put("userName",userName)
        js.put("villageCode",villageCode)
        js.put("deviceId",deviceId)
        RestClient(null).getWebService()
            .villageapplicantList(Utility.convertJsonToRequestBody(js),"Bearer " + token).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    /**
     * Body is {"Userid": Userid}, with the key spelled exactly as the parameter. The request is
     * sent with the body alone and no Authorization header.
     */
    fun getPG_villagewise(Userid: String, token: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        js.put("Userid",Userid)
        RestClient(null).getWebService()
            .pGVillagewise(Utility.convertJsonToRequestBody(js)).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }

    /**
     * Builds the body {"villageCode": villageCode} and enqueues it with the body as the only
     * argument.
     */
    fun getPG_Villegewise(villageCode: String,token: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        js.put("villageCode",villageCode)
        RestClient(null).getWebService().pGapplicantsVillegewise(Utility.convertJsonToRequestBody(js))
                .enqueue(object :
                Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    if (response != null && response.body() != null) {
                        mutableLiveData.value = response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }
    /**
     * Applicant_ID is a String here, so it goes out as a JSON string, unlike the Int used by
     * addCmbayApplicantData. This request carries the bearer header.
     */
    fun getPG_GetApplicants_DetailsById(Applicant_ID: String,token: String): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        js.put("Applicant_ID",Applicant_ID)
        RestClient(null).getWebService()
            .pGDetailsCaseWise(Utility.convertJsonToRequestBody(js),"Bearer " + token).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }


    /**
     * Packs the sixteen form fields into one JSON object and posts it with no bearer header. The
     * keys keep the spellings "esat" and "esatLW" exactly, and they must stay so because they are
     * the wire names.
     */
    fun getPG_AddDetails(Applicant_ID: Int?,esat: String,west: String,north: String,south: String,esatLW: String,westLW: String,northLW: String,southLW: String,blockNo: String,plotNo: String,area: String,status:String,insertedby:String,Village_LGD_Code:String,DeviceId: String, token: String
    ): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        // Applicant_ID is nullable. Android's JSONObject.put with a null value removes the key, so
        // a null ID leaves "Applicant_ID" out of the body instead of sending JSON null.
        js.put("Applicant_ID",Applicant_ID)
        js.put("esat",esat)
        js.put("west",west)
        js.put("north",north)
        js.put("south",south)
        js.put("esatLW",esatLW)
        js.put("westLW",westLW)
        js.put("northLW",northLW)
        js.put("southLW",southLW)
        js.put("blockNo",blockNo)
        js.put("plotNo",plotNo)
        js.put("area",area)
        js.put("status",status)
        js.put("insertedby",insertedby)
        js.put("Village_LGD_Code",Village_LGD_Code)
        js.put("DeviceId",DeviceId)
        RestClient(null).getWebService().addPGdetails(Utility.convertJsonToRequestBody(js))
            .enqueue(object :
                Callback<CommonRes> {
                override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                    if (response != null && response.body() != null) {
                        mutableLiveData.value = response.body()
                    }
                }

                override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                    mutableLiveData.value = null
                }
            })
        return mutableLiveData
    }


    /**
     * Sends the applicant survey answers as one JSON body of sixteen string fields and passes the
     * token separately as a bearer header. Every answer is a String, so yes/no flags go as
     * whatever text the caller supplies.
     */
    fun uploadApplicantData(
        villageCode: String,
        userName: String,
        deviceId: String,
        isApplicant_hashouse: String,
        isApplicant_hasmorthn5acre: String,
        isApplicant_pdsslip: String,
        isApplicant_mem_incmtaxpay: String,
        isApplicant_mem_goveService: String,
        isApplicant_hasvotid: String,
        other_Details: String,
        voterID: String,
        applicant_ID: String,
        reportedBy: String,
        update_By: String,
        update_IP: String,
        application_status: String,
        token: String,
        ): MutableLiveData<CommonRes> {
        val mutableLiveData = MutableLiveData<CommonRes>()
        val js = JSONObject()
        js.put("villageCode",villageCode)
        js.put("userName",userName)
        js.put("deviceId",deviceId)
        js.put("isApplicant_hashouse",isApplicant_hashouse)
        js.put("isApplicant_hasmorthn5acre",isApplicant_hasmorthn5acre)
        js.put("isApplicant_pdsslip",isApplicant_pdsslip)
        js.put("isApplicant_mem_incmtaxpay",isApplicant_mem_incmtaxpay)
        js.put("isApplicant_mem_goveService",isApplicant_mem_goveService)
        js.put("isApplicant_hasvotid",isApplicant_hasvotid)
        js.put("other_Details",other_Details)
        js.put("voterID",voterID)
        js.put("applicant_ID",applicant_ID)
        js.put("reportedBy",reportedBy)
        js.put("update_By",update_By)
        js.put("update_IP",update_IP)
        js.put("application_status",application_status)



        // The body and the authorization header go as separate arguments, so the token is never
        // written into the JSON.
        RestClient(null).getWebService()
            .uploadApplicant(Utility.convertJsonToRequestBody(js),"Bearer " + token).enqueue(object :
            Callback<CommonRes> {
            override fun onResponse(call: Call<CommonRes>, response: Response<CommonRes>) {
                if (response != null && response.body() != null) {
                    mutableLiveData.value = response.body()
                }
            }

            // As in the other CommonRes methods, failure publishes null. Observers of the upload
            // must check for null before reading the result.
            override fun onFailure(call: Call<CommonRes>, t: Throwable) {
                mutableLiveData.value = null
            }
        })
        return mutableLiveData
    }
}
