/*
 * Entry screen of the land-record linking flow. Tapping the "no" resident option opens a dialog
 * that can only be closed with its close icon, and the save button moves on to
 * PMKisanLRLinkingSamagraActivity.
 */
package brivotia.revenue.app.pmkisan.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import brivotia.revenue.app.R

class PMKisanLRLinkingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pmkisan_lrlinking)

        init()
    }

    private fun init() {

        val txtAppVersion: TextView = findViewById(R.id.txtAppVersion)
        txtAppVersion.text = "वर्जन 5.0.3"

        val txtIsMpResidentNo: TextView = findViewById(R.id.txtIsMpResidentNo)
        txtIsMpResidentNo.setOnClickListener{showLRLinkingDialog()}

        val btnSave: Button = findViewById(R.id.btnSave)
        btnSave.setOnClickListener{
            val intent = Intent(this, PMKisanLRLinkingSamagraActivity::class.java)
            startActivity(intent)}
    }

    private fun showLRLinkingDialog(){
        // Inflated with a null root because the dialog supplies the parent once the view is set on
        // the builder.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_pm_kisan_lr_linking, null)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)


        // Back presses and outside taps do not dismiss the dialog, so imgDialogClose is the only
        // way to close it.
        builder.setCancelable(false)
        val imgDialogClose: ImageView = dialogView.findViewById(R.id.imgDialogClose)

        // Created before the close listener is set so that the lambda can capture the dialog it
        // dismisses.
        val alertDialog = builder.create()

        imgDialogClose.setOnClickListener {
            alertDialog.dismiss()
        }


        alertDialog.show()
    }
}
