/*
 * Reads the registered user's id from the local database when the screen is created and sends taps
 * on dashboard views to one of three village screens. The target is picked by comparing the tapped
 * view's tag with three string resources, and the user id goes along under "USER_NAME". A view
 * whose tag is null or matches none of the strings starts nothing.
 */
package brivotia.revenue.app.cmbhuadhikar.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.view.antimadesh.VillageActivity
import brivotia.revenue.app.cmbhuadhikar.view.prarupG.VillagewiseActivity
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.RegistrationDto

class BhuDashActivity : AppCompatActivity() {
    lateinit var databaseHelper: DatabaseHelper
    lateinit var userID: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bhu_dash)

        databaseHelper = DatabaseHelper.getInstance(application)

        // Must run before any tap, since clickListner reads the lateinit userID and would throw if
        // it were unset.
        val rgData: RegistrationDto = databaseHelper.registrationDetail
        userID = rgData.userId
    }

    // The chosen screen's intent replaces this activity's intent before it is started
    fun clickListner(view: View) {
        // Kotlin's nullable equals returns false for a null tag, so an untagged view falls through
        // every branch.
        if (view.tag.equals(getString(R.string.bhu_prarup_kha))) {
            intent = Intent(this, VillageList::class.java)
            intent.putExtra("USER_NAME", userID)
            startActivity(intent)
        } else if (view.tag.equals(getString(R.string.bhu_prarup_ga))) {
            intent = Intent(this, VillagewiseActivity::class.java)
            intent.putExtra("USER_NAME", userID)
            startActivity(intent)
        } else if (view.tag.equals(getString(R.string.bhu_Antimadesh))) {
            intent = Intent(this, VillageActivity::class.java)
            intent.putExtra("USER_NAME", userID)
            startActivity(intent)
        }
    }
}
