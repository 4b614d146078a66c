/*
 * Formats an Aadhaar number while the user types it, grouping up to 12 digits in fours joined by "
 * - ", and opens the completion screen when save is pressed. The watcher works in two steps:
 * beforeTextChanged sets a flag when characters are being removed, and afterTextChanged either
 * consumes that flag and leaves the text as it is, or rewrites the field with the formatted value.
 * The listener is detached during the rewrite so that setText does not call it again.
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

class PMKisanLRLinkingAadharOtpVerificationActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pmkisan_lr_linking_aadhar_otp_verification)

        init()
    }

    private fun init() {

        val txtAppVersion: TextView = findViewById(R.id.txtAppVersion)
        txtAppVersion.text = "वर्जन 5.0.3"


        val edtAadharNumber: TextInputEditText = findViewById(R.id.edtAadharNumber)
        edtAadharNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A deletion flagged in beforeTextChanged is consumed here: the flag is cleared
                // and the user's edit is kept without reformatting.
                if (isFormatting) {
                    isFormatting = false
                    return
                }
                if (s != null) {
                    val formattedAadhar = formatAadhaar(s.toString())
                    // Detached so that setText does not re-enter afterTextChanged; it is
                    // re-attached once the text and cursor are set.
                    edtAadharNumber.removeTextChangedListener(this)
                    edtAadharNumber.setText(formatAadhaar(s.toString()))
                    // The cursor goes to the end of the formatted text.
                    edtAadharNumber.setSelection(formattedAadhar.length)
                    edtAadharNumber.addTextChangedListener(this)
                }
            }
            // Set only by beforeTextChanged and cleared by the next afterTextChanged.
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Deletions are left unformatted
                if (after == 0) {
                    isFormatting = true
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        val btnSave: Button = findViewById(R.id.btnSave)
        // The typed number is neither read nor passed on the intent.
        btnSave.setOnClickListener{
            val intent = Intent(this, PMKisanSamagraLRLinkingCompleteActivity::class.java)
            startActivity(intent)}
    }
    /**
     * Drops every non-digit and keeps at most 12 digits, inserting " - " before the 5th and 9th
     * digit. Examples: "123456789012" gives "1234 - 5678 - 9012", "12345" gives "1234 - 5", and
     * input with no digits gives "".
     */
    private fun formatAadhaar(aadhaar: String): String {
        val formattedText = StringBuilder()

        val cleanAadhar = aadhaar.filter { it.isDigit() }.take(12)

        for ((index, char) in cleanAadhar.withIndex()) {
            if (index == 4 || index == 8) {
                formattedText.append(" - ")
            }
            formattedText.append(char)
        }

        return formattedText.toString()
    }

}
