/*
 * Holds the village list read from the local database and exposes the repository's token request
 * as LiveData. The list is loaded once in init, when the view model is created, so it reflects the
 * database only as of that moment.
 */
package brivotia.revenue.app.cmkky.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import brivotia.revenue.app.cmkky.model.CommonRes
import brivotia.revenue.app.cmkky.repository.CmkkyReposatory
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.VillageDto

class DownloadDataVM(application: Application) : AndroidViewModel(application) {
    private val context = getApplication<Application>().applicationContext

    lateinit var commonResponse: MutableLiveData<CommonRes>
    /**
     * The !! throws during construction if the repository instance is null.
     */
    val reposatory: CmkkyReposatory = CmkkyReposatory.getInstance()!!
    var dbHelper: DatabaseHelper? = null
    var mList: ArrayList<VillageDto> = ArrayList()

    init {
        dbHelper = DatabaseHelper.getInstance(context)
        mList = dbHelper!!.villageRecordForBhuAdhikar
    }

    fun getTokeData(userID: String): LiveData<CommonRes> {
        // Each call replaces commonResponse; reading it before the first call throws
        // UninitializedPropertyAccessException.
        commonResponse = reposatory.getTokeData(userID)
        return commonResponse
    }
}
