/*
 * Gives each remote operation of this module one method backed by a single shared BhuReposatory.
 * Each method passes its arguments to the repository, stores the returned LiveData<CommonRes> in
 * commonResponse and returns it, so commonResponse always refers to the result of the most recent
 * call. Callers observe the returned LiveData and decode the CommonRes payload themselves, as
 * VillagewiseActivity does with getVillagePrarupGData.
 */
package brivotia.revenue.app.cmbhuadhikar.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import brivotia.revenue.app.cmbhuadhikar.model.Table1Item
import brivotia.revenue.app.cmbhuadhikar.repository.BhuReposatory
import brivotia.revenue.app.cmkky.model.CommonRes
import brivotia.revenue.app.girdavari.db.DatabaseHelper

import org.json.JSONException

class VillageDataVM(application: Application) : AndroidViewModel(application) {

    /**
     * The application context, so the view model holds no reference to an activity.
     */
    private val context = getApplication<Application>().applicationContext
    /**
     * The !! makes construction throw if the repository's instance is null; every method here goes
     * through this one object.
     */
    val reposatory: BhuReposatory = BhuReposatory.instance!!
    /**
     * Reading this before any method has run throws UninitializedPropertyAccessException; each
     * call replaces it, while observers of an earlier value keep watching that earlier LiveData.
     */
    lateinit var commonResponse: MutableLiveData<CommonRes>
    var mList = ArrayList<Table1Item>()
    var dbHelper = DatabaseHelper.getInstance(context)

    // get Token data
    @Throws(JSONException::class)
    fun getTokeData(userID : String): LiveData<CommonRes> {
        // Only the user ID is forwarded; no token is sent with this request.
        commonResponse = reposatory.getTokeData(userID)
        return commonResponse
    }
    fun getVillageApplicantData(userName: String, villageCode:String, deviceId : String, token: String
    ): LiveData<CommonRes> {
        commonResponse = reposatory.getVillageApplicantData(userName,villageCode,deviceId,
            token)
        return commonResponse
    }
    fun getAntimadeshApplicantList(villageCode:String): LiveData<CommonRes> {
        // Keyed by village code alone, with no token or user.
        commonResponse = reposatory.getAntimadeshApplicantData(villageCode)
        return commonResponse
    }

    fun addCmbayApplicant(id:Int,villagecode: String, sLatitude : String, sLongitude: String, image_path:String):
            LiveData<CommonRes> {
        commonResponse = reposatory.addCmbayApplicantData(id,villagecode,sLatitude,
            sLongitude,image_path)
        return commonResponse
    }

    //region PramupG api calling

    fun getVillagePrarupGData(Userid: String, token: String
    ): LiveData<CommonRes> {
        // Backs VillagewiseActivity's list: Userid picks the user whose villages are returned, and
        // token is the value that screen read from its settings.
        commonResponse = reposatory.getPG_villagewise(Userid,token)
        return commonResponse
    }
    fun getPrarupG_villagewise(villageCode: String, token: String): LiveData<CommonRes> {
        // Calls getPG_Villegewise, a repository method distinct from getPG_villagewise above,
        // keyed by village code instead of user ID.
        commonResponse = reposatory.getPG_Villegewise(villageCode,token)
        return commonResponse
    }
    /**
     * The annotation only declares JSONException for Java callers; nothing in this body parses
     * JSON.
     */
    @Throws(JSONException::class)
    fun getPrarupG_GetApplicants_DetailsId(Applicant_ID: String, token: String): LiveData<CommonRes> {
        commonResponse = reposatory.getPG_GetApplicants_DetailsById(Applicant_ID,token)
        return commonResponse
    }

    fun addPrarupG_Details(village_Code: Int?, esat: String,west: String,
                           north : String, south : String,esatLW: String,
                           westLW: String,northLW : String, southLW : String,
                           blockNo: String,plotNo: String, area: String,
                           status : String, insertedby : String,Village_LGD_Code : String, DeviceId : String,
                           token: String
    ):
            LiveData<CommonRes> {
        // village_Code may be null and is forwarded unchanged; the four LW values follow the same
        // east, west, north, south order as the four side values.
        commonResponse = reposatory.getPG_AddDetails(village_Code,esat,west,north,south,esatLW,westLW,northLW,
            southLW,blockNo,plotNo,area,status, insertedby,Village_LGD_Code,DeviceId, token)
        return commonResponse
    }

    //endregion
    fun uploadApplicantData(villageCode: String, userName: String, deviceId : String,
                            isApplicant_hashouse: String,isApplicant_hasmorthn5acre : String,
                            isApplicant_pdsslip : String,isApplicant_mem_incmtaxpay : String,
                            isApplicant_mem_goveService : String,isApplicant_hasvotid : String,
                            other_Details : String,voterID : String, applicant_ID: String,
                            reportedBy : String, update_By : String, update_IP : String,
                            application_status: String,
                            token: String):
            LiveData<CommonRes> {
        // All seventeen arguments are passed by position, and most of them are Strings, so the
        // compiler would not catch a swap; this order must match the repository's parameter order
        // exactly.
        commonResponse = reposatory.uploadApplicantData(villageCode,userName,deviceId,isApplicant_hashouse,isApplicant_hasmorthn5acre,
            isApplicant_pdsslip,isApplicant_mem_incmtaxpay,isApplicant_mem_goveService,isApplicant_hasvotid,other_Details,voterID,applicant_ID,
            reportedBy, update_By,update_IP,application_status,token)
        return commonResponse
    }
}
