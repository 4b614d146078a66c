/*
 * Downloads the uploaded ROR entry records for the bhucode kept in settings and replays them into
 * the local database. doWork starts an asynchronous Retrofit call, then waits on a one-count latch
 * until a callback sets the result, so the worker behaves as if it were synchronous. On a
 * non-empty reply, the local ROR rows for that bhucode are cleared first. Each record then updates
 * its plot row and is inserted again. A network failure returns retry, while any HTTP response
 * returns success.
 */
package brivotia.revenue.app.cmkky.worker

import android.content.Context
import android.widget.Toast

import androidx.work.Worker
import androidx.work.WorkerParameters

import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.retrofit.RestClient
import brivotia.revenue.app.swamitva.model.RorEntryDataResponse

import org.json.JSONObject

import java.util.concurrent.CountDownLatch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        val db: DatabaseHelper = DatabaseHelper.getInstance(applicationContext)
        val userId: String = db.registrationDetail.userId
        val bhuCode: String = Utility.getSetting(applicationContext, "bhucode", "")
        val jsonObject = JSONObject()
        jsonObject.put("bhucode", bhuCode)

        val latch = CountDownLatch(1)
        // The result starts as retry so it always has a value, and each callback overwrites it
        // before releasing the latch.
        var result: Result = Result.retry()
        RestClient(applicationContext).getWebService().getUploadedRorEntryData(
            Utility.convertJsonToRequestBody(
                jsonObject
            )
        ).enqueue(object : Callback<RorEntryDataResponse?> {
            override fun onResponse(
                call: Call<RorEntryDataResponse?>,
                response: Response<RorEntryDataResponse?>
            ) {
                if (response.isSuccessful) {
                    val list = response.body()?.uploadedRorEntryDataList
                    if (list != null) {
                        // Rows are deleted only when the server sends at least one record, so an
                        // empty list leaves the existing local rows in place.
                        if (list.size > 0) {
                            db.deleteRORDATAFromBhucode(bhuCode)
                        }
                        for (i in list) {
                            // Records whose owner_type equals this fixed string take the GOV
                            // update and pass ownership_type. All other records pass imeiNo and
                            // name, with two empty strings in between.
                            if (i.owner_type.equals("\u0936\u093e\u0938\u0915\u0940\u092f")) {
                                db.updatePlotsROREntyDataGOV(
                                    bhuCode, i.clr_plot_no, i.owner_type,
                                    "uploaded", i.ownership_type
                                )
                            } else {
                                db.updatePlotsROREntyData(
                                    bhuCode,
                                    i.clr_plot_no,
                                    i.owner_type,
                                    "",
                                    "",
                                    i.imeiNo,
                                    "uploaded",
                                    i.name
                                )
                            }
                            // Every record is inserted, whichever update branch it took, which
                            // refills the rows deleted above.
                            db.insertRORDATASwamitvaFromApi(i)
                        }

                        Toast.makeText(
                            applicationContext,
                            "ROR data downloaded successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            applicationContext,
                            response.body()!!.responseMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // This line runs for successful and unsuccessful HTTP responses alike, so only
                // onFailure leads to a retry.
                result = Result.success()
                latch.countDown()
            }

            override fun onFailure(call: Call<RorEntryDataResponse?>, t: Throwable) {
                Utility.showToast(applicationContext, "---$t")
                result = Result.retry()
                latch.countDown()
            }
        })


        // The worker thread blocks here until a callback counts down. Without this wait, doWork
        // would return the initial retry before any response arrives.
        latch.await()
        return result
    }
}
