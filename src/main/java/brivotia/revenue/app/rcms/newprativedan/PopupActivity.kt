/*
 * Shows a popup with the number of pending cyber case reports for the villages held in
 * DownloadDataVM. onCreate must get the view model before it calls getCyberCaseDetail, because the
 * request body is built from model.mList. The request runs asynchronously through Retrofit. Its
 * result either writes the count into txtCount or closes the popup when the list is empty. The OK
 * button opens CyberCaseListActivity and then closes the popup.
 */
package brivotia.revenue.app.rcms.newprativedan

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import java.util.Arrays

import brivotia.revenue.app.R
import brivotia.revenue.app.cmkky.viewmodel.DownloadDataVM
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem
import brivotia.revenue.app.retrofit.RestClient

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PopupActivity : BaseActivity() {
    lateinit var model: DownloadDataVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popup)
        model = ViewModelProviders.of(this).get(DownloadDataVM::class.java)
        getCyberCaseDetail()
        findViewById<Button>(R.id.btnOk).setOnClickListener {
            // finish after startActivity removes the popup from the back stack, so pressing back
            // from the case list does not return to it.
            startActivity(Intent(this, CyberCaseListActivity::class.java))
            finish()
        }
    }

    private fun getCyberCaseDetail() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("Password", "<PASSWORD>")
            val villageCodes = mutableListOf<String?>()
            // With codes 101 and 205 the field becomes "101, 205", since Arrays.toString separates
            // items with a comma and a space. An empty mList gives an empty string, and a null
            // villagecode becomes the text null.
            for (i in 0 until model.mList.size) {
                val villageDto = model.mList[i]
                villageCodes.add(villageDto.villagecode)
            }
            // Village codes sent as a comma separated list without brackets
            jsonObject.put("Bhucode", "" + Arrays.toString(villageCodes.toTypedArray()).replace("[", "").replace("]", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            val retrofit = RestClient(applicationContext, "https://case-service.example/").webService
            val request = retrofit.getCyberCaseDetail(Utility.convertJsonToRequestBody(jsonObject))
            request.enqueue(object : Callback<List<GetCyberCaseResponseItem>> {
                override fun onResponse(call: Call<List<GetCyberCaseResponseItem>>, response: Response<List<GetCyberCaseResponseItem>>) {
                    // A null body, which Retrofit returns for non-2xx responses, leaves the popup
                    // open with txtCount unchanged.
                    if (response.body() != null) {
                        if (response.body()!!.size != 0) {
                            val txtCount = findViewById<TextView>(R.id.txtCount)
                            // With three items the message shows 3. The count is the list size,
                            // not a field of any item.
                            txtCount.text = "कुल लंबित प्रतिवेदन " + response.body()!!.size + " हैं कृपया भरे! "
                        } else {
                            // An empty list closes the popup without opening the case list.
                            finish()
                        }
                    }
                }

                override fun onFailure(t: Call<List<GetCyberCaseResponseItem>>, throwable: Throwable) {
                    // On a network or parsing failure the popup stays open and only a toast
                    // reports the throwable.
                    showToast("Error! $throwable")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
