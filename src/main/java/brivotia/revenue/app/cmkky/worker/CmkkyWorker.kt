/*
 * Runs as a WorkManager job that posts the registered user's id to the logincmkisan endpoint. It
 * decrypts the returned data field with that same id as the key, parses the result as a JSON list
 * of TokenResponseItem, and stores the first item's token under the ckkisantoken setting. The call
 * is synchronous, so doWork reports success only after the setting is written, and it reports
 * failure on any HTTP status outside 200–299.
 */
package brivotia.revenue.app.cmkky.worker

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import brivotia.revenue.app.cmkky.model.TokenResponseItem
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.retrofit.RestClient

import org.json.JSONObject

class CmkkyWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {
    override fun doWork(): Result {
       val db: DatabaseHelper = DatabaseHelper.getInstance(applicationContext)
        val regDetail = db.registrationDetail
        val userid: String = regDetail.userId
        val jsonObject = JSONObject()
        jsonObject.put("UserID",userid)
        val call = RestClient(null).getWebService().logincmkisan(
            Utility.convertJsonToRequestBody(
                jsonObject
            )
        )
        // execute blocks the current thread, which works here because WorkManager runs doWork on a
        // background thread.
        val response = call.execute()
        if (response.isSuccessful){
            val mRes = response.body()!!
            val data = EncryptionUtility.Decrypt(mRes.data.toString(),userid)
            val m = object : TypeToken<List<TokenResponseItem?>?>() {}.type
            val mList: List<TokenResponseItem?> = Gson().fromJson(data,m)


            // An empty list or a null first item stores an empty string, which replaces any
            // earlier token.
            val token = mList.firstOrNull()?.token ?:""
            Log.e("worker token :",token)
            Utility.setSetting(applicationContext,"ckkisantoken",token)

            return Result.success()
        }else{
            Log.e("worker token :","failed")
            return Result.failure()
        }
    }
}
