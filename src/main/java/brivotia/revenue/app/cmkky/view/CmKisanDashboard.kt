/*
 * Acts as the CM Kisan dashboard. onCreate loads the registered user's id from DatabaseHelper, and
 * clickListner routes a tapped view by comparing its tag with string resources. The download,
 * verification and aadhar_acc_link taps pass the user id as USER_NAME. The verification and
 * aadhar_acc_link taps both open VerificationVillageList and differ only in the "Activity" extra.
 * The clear tap asks for confirmation, then deletes the installment and beneficiary tables unless
 * a verification is still waiting to be uploaded.
 */
package brivotia.revenue.app.cmkky.view

import android.content.DialogInterface
import android.content.Intent
import android.database.DatabaseUtils
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.helper.BaseActivity

class CmKisanDashboard : BaseActivity() {

    lateinit var databaseHelper: DatabaseHelper
    lateinit var  userID:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dashboard_cmkisan)

        databaseHelper = DatabaseHelper.getInstance(application)
        // The id is read once here and reused by every screen launch in clickListner.
        userID = databaseHelper.registrationDetail.userId


    }

    /**
     * Each branch returns after starting its screen, so a tag triggers at most one action. A tag
     * that matches none of the five strings does nothing.
     */
    fun clickListner(view: View) {
        if (view.tag.equals(getString(R.string.cm_kisan_download))){
            // Unlike the branches below, this one assigns the activity's intent property instead
            // of a new local variable.
            intent = Intent(this, DownloadDataActivity::class.java)
            intent.putExtra("USER_NAME",userID)
            startActivity(intent)
            return
        }
        if (view.tag.equals(getString(R.string.cm_kisan_verification))){
           var  intent = Intent(this, VerificationVillageList::class.java)
            intent.putExtra("USER_NAME",userID)
            // The same list screen is opened by the aadhar_acc_link branch, and this "Activity"
            // value is the only difference between the two launches.
            intent.putExtra("Activity","VerificationInstallment")
            startActivity(intent)
            return
        }

        if (view.tag.equals(getString(R.string.aadhar_acc_link))){
            var  intent = Intent(this, VerificationVillageList::class.java)
            intent.putExtra("USER_NAME",userID)
            intent.putExtra("Activity","AadharLink")
            startActivity(intent)
            return
        }

        if (view.tag.equals(getString(R.string.cm_kisan_search))){
            switchActivity(this,SearchCKKYActivity::class.java,false)
            return
        }

        if (view.tag.equals(getString(R.string.cm_kisan_clear))){
           // The negative button has a null listener, so it only closes the dialog and leaves the
           // data untouched.
           AlertDialog.Builder(this)
                .setTitle("पूरा डेरा क्लीन करे!")
                .setMessage(Html.fromHtml("<font color='#ce001f'>क्या आप पूरा डाटा डिलीट करके फिर से डाउनलोड करना चाहते हैं?</font>"))
                .setIcon(android.R.drawable.ic_dialog_alert)
               .setNegativeButton("नहीं",null)
                .setPositiveButton("ठीक हैं",DialogInterface.OnClickListener{   di, i ->

                    if (DatabaseUtils.queryNumEntries(databaseHelper.readableDatabase, "tbl_beneficiary") + DatabaseUtils.queryNumEntries(databaseHelper.readableDatabase, "tbl_installment") > 0) {
                        // A verification saved here (verifyStatus 1) but not yet uploaded (extraParam
                        // "Y" comes with a successful upload) is pending, so clearing is refused.
                        if (DatabaseUtils.queryNumEntries(databaseHelper.readableDatabase, "tbl_installment", "verifyStatus = ? and ifnull(extraParam, '') <> ?", arrayOf("1", "Y")) > 0){
                            // Example: one installment row with verifyStatus "1" and a null
                            // extraParam. ifnull turns the null into '', which is not 'Y', so the
                            // count is 1 and this branch runs.
                            showToast("आपका डाटा पेंडिंग हैं पहले अपलोड करे!")
                        } else {
                            // Reached only when every row with verifyStatus "1" has extraParam
                            // "Y". Installments are deleted first, then beneficiaries.
                            databaseHelper.deleteInstallmentAll()
                            databaseHelper.deleteBeneficiaryAll()
                            showToast("Data deleted successfully!")
                        }
                    } else {
                        // Nothing is stored to delete.
                        showToast("Data already deleted!")
                    }
                })
                .show()
        }

    }
}
