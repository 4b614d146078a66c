/*
 * Shows a fixed completion message and a fixed version label on the activity_pmkisan_success
 * layout, which the eKYC success screen also uses, and closes itself when OK is tapped; it reads
 * no intent data.
 */
package brivotia.revenue.app.pmkisan.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import brivotia.revenue.app.R

/**
 * Closing screen of the land-record linking: says the linking is complete; OK closes it.
 */
class PMKisanSamagraLRLinkingCompleteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pmkisan_success)
        findViewById<TextView>(R.id.txtAppVersion).text = "वर्जन 5.0.3"
        findViewById<TextView>(R.id.txtMessage).setText(R.string.pmkisan_lr_linking_complete)
        findViewById<Button>(R.id.btnOk).setOnClickListener { finish() }
    }
}
