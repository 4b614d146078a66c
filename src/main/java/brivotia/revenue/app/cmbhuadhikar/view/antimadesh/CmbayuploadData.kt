/*
 * Lets a field user photograph one applicant and send the photo with the current GPS position to
 * the server. onCreate fills the applicant labels from the intent's itemData and starts GPS
 * updates once fine-location permission is held, asking for it otherwise. onLocationChanged keeps
 * the latest fix in location. capturePhoto hands the camera a FileProvider URI for a new file, and
 * onActivityResult keeps that file only when the camera wrote a non-empty image. upload needs both
 * a photo and a fix, sends the photo as Base64 through VillageDataVM.addCmbayApplicant, and closes
 * the screen when the decrypted reply has a row.
 */
package brivotia.revenue.app.cmbhuadhikar.view.antimadesh

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import java.io.File
import brivotia.revenue.app.R
import brivotia.revenue.app.cmbhuadhikar.model.CmbayUploadRes
import brivotia.revenue.app.cmbhuadhikar.viewmodel.VillageDataVM
import brivotia.revenue.app.girdavari.utils.EncryptionUtility
import brivotia.revenue.app.helper.BaseActivity

/**
 * Final-order photo of one applicant: takes a photo and the GPS fix and uploads both
 * (VillageDataVM.addCmbayApplicant). Started by UserAntimadeshList with the extras
 * strVillageCode, strVillageName, USER_NAME and itemData.
 */
class CmbayuploadData : BaseActivity(), LocationListener {
    lateinit var model: VillageDataVM
    lateinit var itemData: TableItem
    lateinit var strVillageCode: String
    /**
     * Null until a capture succeeds; onActivityResult sets it back to null after a cancelled or
     * empty capture, and upload treats null as no photo.
     */
    var photoFile: File? = null
    /**
     * Latest GPS fix, replaced on every update; it stays null until the first fix arrives.
     */
    var location: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmbay_upload_data)
        // toString() turns a missing extra into the text "null" instead of failing, so
        // strVillageCode is never null.
        strVillageCode = intent.getStringExtra("strVillageCode").toString()
        // The cast throws if the itemData extra is missing or is not a TableItem.
        itemData = intent.getSerializableExtra("itemData") as TableItem
        model = ViewModelProviders.of(this).get(VillageDataVM::class.java)
        findViewById<TextView>(R.id.txt_user).text = "आवेदक – " + itemData.applicantName
        findViewById<TextView>(R.id.txt_samagraId).text = "प्लाट न. – " + itemData.plotNo + ", ब्लॉक न. – " + itemData.blockNo
        findViewById<ImageView>(R.id.profile_pic).setOnClickListener { capturePhoto() }
        findViewById<TextView>(R.id.upload_btn).setOnClickListener { upload() }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation()
        } else {
            // Without the permission, location updates start only after onRequestPermissionsResult
            // finds it granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA), LOCATION_CODE)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        // A minimum time and distance of zero deliver every GPS fix, and updates keep coming until
        // onDestroy removes this listener.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this)
    }

    override fun onDestroy() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reads the fine-location permission again instead of indexing grantResults. If it was
        // denied, location stays null and upload asks the user to turn on location.
        if (requestCode == LOCATION_CODE && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation()
        }
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        findViewById<TextView>(R.id.txt_lat).text = "" + location.latitude
        findViewById<TextView>(R.id.txt_lng).text = "" + location.longitude
    }

    private fun capturePhoto() {
        // Photos go under the app's internal files directory; mkdirs does nothing when the
        // directory already exists.
        val dir = File(filesDir, "mpRevenue/CCE")
        dir.mkdirs()
        // Applicant ID plus the current time in milliseconds, as in antimadesh_42_<millis>.jpg,
        // gives every capture attempt a new file name.
        photoFile = File(dir, "antimadesh_" + itemData.applicantID + "_" + System.currentTimeMillis() + ".jpg")
        // The camera app writes into this file through a content URI whose authority is the
        // package name plus ".fileprovider". A FileProvider with that authority must be declared
        // for the app.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile!!)
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), CAMERA_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // capturePhoto has already replaced photoFile with a new file. A cancelled or empty
        // capture therefore drops it, and this also discards the photo from an earlier capture.
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK && photoFile?.length() ?: 0 > 0) {
            findViewById<ImageView>(R.id.profile_pic).setImageBitmap(android.graphics.BitmapFactory.decodeFile(photoFile!!.path))
        } else if (requestCode == CAMERA_CODE) {
            photoFile = null
        }
    }

    private fun upload() {
        // The properties are copied into locals so that the null checks below smart-cast them for
        // the rest of the method.
        val photo = photoFile
        val loc = location
        if (photo == null) {
            showToast("कृपया आवेदक का फोटो लें")
            return
        }
        if (loc == null) {
            showToast("Please turn on device location")
            return
        }
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.validation_internet_connection))
            return
        }
        showProgress()
        // The whole file is read into memory and Base64-encoded without line breaks.
        val image = Base64.encodeToString(photo.readBytes(), Base64.NO_WRAP)
        // applicantID!! throws if the row has no applicant ID; the coordinates are sent as plain
        // decimal text.
        model.addCmbayApplicant(itemData.applicantID!!, strVillageCode, "" + loc.latitude, "" + loc.longitude, image)
            .observe(this) { res ->
                dismissProgress()
                // The reply is opened with the key of its sibling call (UserAntimadeshList).
                val decrypted = res?.data?.let { EncryptionUtility.Decrypt(it, "DECRYPTION_KEY") }
                val table = decrypted?.let { Gson().fromJson(it, CmbayUploadRes::class.java)?.table }
                // Any of these ends in the generic error toast: a null reply, null data, or a
                // table that is null or empty. Otherwise the first row's message is shown and the
                // screen finishes.
                if (table.isNullOrEmpty()) {
                    showToast("Something went wrong!")
                } else {
                    showToast("" + table[0]?.mSG)
                    finish()
                }
            }
    }

    /**
     * These request codes route the camera result and the permission result back to the code that
     * asked for them.
     */
    companion object {
        const val CAMERA_CODE = 100
        const val LOCATION_CODE = 2344
    }
}
