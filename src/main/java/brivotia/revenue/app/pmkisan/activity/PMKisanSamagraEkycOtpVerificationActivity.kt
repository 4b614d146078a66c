/*
 * Lets the user enter an Aadhaar number and then go on to the success screen. The layout is loaded
 * and init runs once in onCreate. A TextWatcher on edtAadharNumber rewrites each typed edit
 * through formatAadhaar, keeping at most 12 digits in groups of four joined by " - ". A deletion
 * leaves the text as the user edited it. The Save button starts
 * PMKisanSamagraEkycSuccessfullActivity.
 */
package brivotia.revenue.app.pmkisan.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import brivotia.revenue.app.R

class PMKisanSamagraEkycOtpVerificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pmkisan_samagra_ekyc_otp_verification)
        init()
    }

    /**
     * Must run after setContentView, because every findViewById here looks up views in that
     * layout.
     */
    private fun init() {

        findViewById<TextView>(R.id.txtAppVersion).text = "वर्जन 5.0.3"

        findViewById<TextInputEditText>(R.id.edtAadharNumber).addTextChangedListener(object :
            TextWatcher {

            // Set on deletion so the following afterTextChanged skips reformatting
            private var isFormatting = false

            // after == 0 means the edit removes characters and inserts none, so it is a deletion.
            // Reformatting at that point would put back a separator the user just erased.
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
                if (after == 0) {
                    isFormatting = true
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The flag is cleared here, so the skip applies only to the afterTextChanged call
                // that belongs to the same deletion.
                if (isFormatting) {
                    isFormatting = false
                    return
                }

                s?.let {

                    val formattedText = formatAadhaar(it.toString())
                    // setText fires this watcher again. Detaching it first stops afterTextChanged
                    // from calling itself over and over, and re-adding it afterwards keeps later
                    // edits formatted.
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).removeTextChangedListener(this)
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).setText(formatAadhaar(it.toString()))

                    // The cursor goes to the end of the formatted text.
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).setSelection(formattedText.length)
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).addTextChangedListener(this)
                }
            }
        })

        findViewById<Button>(R.id.btnSave).setOnClickListener {
            startActivity(Intent(this@PMKisanSamagraEkycOtpVerificationActivity,PMKisanSamagraEkycSuccessfullActivity::class.java))
        }
    }

    /**
     * Any " - " already in the text is a non-digit, so it is stripped and the grouping is rebuilt
     * from scratch. For example "1234 - 56789" becomes "1234 - 5678 - 9", and 14 digits are cut to
     * the first 12. Input with no digits returns "".
     */
    private fun formatAadhaar(aadhaar: String): String {
        val input = aadhaar.filter { it.isDigit() }.take(12) // Remove non-digits & limit length to 12
        val formatted = StringBuilder()
        for (i in input.indices) {
            if (i == 4 || i == 8) formatted.append(" - ") // Separate groups of 4 digits
            formatted.append(input[i])
        }
        return formatted.toString()
    }
}
