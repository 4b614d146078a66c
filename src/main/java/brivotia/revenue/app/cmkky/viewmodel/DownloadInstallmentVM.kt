/*
 * Gives installment and beneficiary screens one entry point to two sources: CmkkyReposatory
 * network requests, which return LiveData, and DatabaseHelper reads, writes and deletes on the
 * local store. Both objects are fetched once in init from their singletons, with the Application
 * as context. Network results of type CommonRes are kept in commonResponse, and each such call
 * overwrites it, so it points only at the latest request.
 */
package brivotia.revenue.app.cmkky.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import brivotia.revenue.app.cmkky.model.AadharAcLinkStatusRes
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem
import brivotia.revenue.app.cmkky.model.CommonRes
import brivotia.revenue.app.cmkky.model.TableItem
import brivotia.revenue.app.cmkky.repository.CmkkyReposatory
import brivotia.revenue.app.girdavari.db.DatabaseHelper

class DownloadInstallmentVM(application: Application) : AndroidViewModel(application) {
    lateinit var commonResponse: MutableLiveData<CommonRes>
    val databaseHelper: DatabaseHelper
    val reposatory: CmkkyReposatory

    init {
        databaseHelper = DatabaseHelper.getInstance(application)
        reposatory = CmkkyReposatory.getInstance()!!
    }

    fun getInstallmentCount(bhuCode: String, token: String): LiveData<CommonRes> {
        commonResponse = reposatory.getInstallmentCount(bhuCode, token)
        return commonResponse
    }

    fun getInstallmentTarget(userID: String, insID: String, bhuCode: String, token: String): LiveData<CommonRes> {
        commonResponse = reposatory.getInstallmentTarget(userID, insID, bhuCode, token)
        return commonResponse
    }

    fun getBeneficiaryData(bhuCode: String, token: String): MutableLiveData<CommonRes> {
        commonResponse = reposatory.getBeneficiaryData(bhuCode, token)
        return commonResponse
    }

    /**
     * Unlike the CommonRes calls, this result is returned directly and not stored in
     * commonResponse.
     */
    fun getAdharlinkData(
        PMKisanID: String,
        requestedby: String,
        token: String
    ): MutableLiveData<AadharAcLinkStatusRes> {
        return reposatory.getAdharlinkData(PMKisanID, requestedby, token)
    }

    /**
     * Writes the link status only to the local database for the given PMKisan ID and bhu code; no
     * network call is made here.
     */
    fun updateAdharlinkData(
        pMKisanID: String,
        bhuCode: String
    ) {
        databaseHelper.updateAdharLinkStatusCmkky(pMKisanID, bhuCode)
    }

    fun insertBeneficiary(mList: List<BeneficiaryResponseItem>) {
        databaseHelper.insertBeneficiary(mList)
    }

    fun insertInstallment(mList: List<TableItem>) {
        databaseHelper.insertInstallment(mList)
    }

    fun getInstallmentData(): List<TableItem> {
        return databaseHelper.installmentData
    }

    /**
     * Filtering by bhu code, installment ID and filter text is left to
     * DatabaseHelper.getBeneficiary; this method passes the values through unchanged.
     */
    fun getBeneficiaryDataFromDb(
        bhuCode: String,
        installmentID: String,
        filter: String
    ): ArrayList<BeneficiaryResponseItem> {
        return databaseHelper.getBeneficiary(bhuCode, installmentID, filter)
    }

    fun countBeneficiary(bhuCode: String): Int {
        return databaseHelper.getBeneficiaryCount(bhuCode)
    }

    fun deleteBeneficiary(bhuCode: String) {
        return databaseHelper.deleteBeneficiary(bhuCode)
    }

    /**
     * installmentID may be null and is forwarded unchanged together with the bhu code.
     */
    fun deleteInstallment(
        bhuCode: String,
        installmentID: Int?
    ) {
        return databaseHelper.deleteInstallment(bhuCode, installmentID)
    }

}
