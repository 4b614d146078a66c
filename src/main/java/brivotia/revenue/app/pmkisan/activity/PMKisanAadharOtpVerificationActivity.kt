/*
 * Lets the user type or paste an Aadhaar number, which is shown as groups of four digits, and has
 * a save button that opens PMKisanSamagraLRLinkingCompleteActivity. The TextWatcher in init sends
 * the field's full text through formatAadhaar after each edit that inserts characters. It then
 * writes the result back while detached from the field, so its own rewrite does not start another
 * formatting pass.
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

class PMKisanAadharOtpVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pmkisan_aadhar_otp_verification)    // Inflate the activity layout
        init()
    }

    private fun init() {
        val txtAppVersion = findViewById<TextView>(R.id.txtAppVersion)
        // Initialize UI components
        txtAppVersion.text = "वर्जन 5.0.3"


// Format Aadhaar as user types or pastes

        val edtAadharNumber = findViewById<TextInputEditText>(R.id.edtAadharNumber)

        edtAadharNumber.addTextChangedListener(object : TextWatcher {
            // Carries state from beforeTextChanged to afterTextChanged within one edit: it is set
            // when the edit inserts no characters, and afterTextChanged clears it and returns
            // early.
            private var isFormatting = false

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Deletions are left unformatted
                if (i2 == 0) {
                    isFormatting = true
                }
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Any inserted text, typed or pasted, causes the whole content to be regrouped, not
            // just the new characters.
            override fun afterTextChanged(editable: Editable?) {
                if (isFormatting) {
                    isFormatting = false
                    return
                }
                editable?.let {
                    val digitsOnly = formatAadhaar(it.toString())
                    // The watcher is removed before setText because setText fires the watcher
                    // again, and it is re-added at the end so later edits are still formatted.
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).removeTextChangedListener(this)
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).setText(formatAadhaar(it.toString()))
                    // The cursor goes to the end of the formatted text, for example position 18
                    // for twelve digits.
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).setSelection(digitsOnly.length)
                    findViewById<TextInputEditText>(R.id.edtAadharNumber).addTextChangedListener(this)
                }
            }
        })

        // Set up click listeners
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            // Opens the next screen with no extras, so the entered number is not passed on.
            startActivity(Intent(this, PMKisanSamagraLRLinkingCompleteActivity::class.java))
        }


    }

    // Format Aadhaar as XXXX - XXXX - XXXX
    private fun formatAadhaar(input: String): String {
        // Non-digits, including the " - " separators already in the field, are dropped and at most
        // 12 digits are kept, so formatting text that is already formatted gives the same string
        // back.
        val digits = input.filter { it.isDigit() }.take(12)
        val sb = StringBuilder()
        for (i in digits.indices) {
            // A separator goes before the 5th and 9th digits: "123456789012" becomes "1234 - 5678
            // - 9012", and "123456" becomes "1234 - 56".
            if (i == 4 || i == 8) sb.append(" - ")
            sb.append(digits[i])
        }
        return sb.toString()
    }


}
