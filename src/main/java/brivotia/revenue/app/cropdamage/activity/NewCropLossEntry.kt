/*
 * Records how much of each selected khasra's area fell into each damage band for one calamity,
 * then saves one CropDamageDetail row per khasra through DatabaseHelper. onCreate calls inIt,
 * getIntentData and setPageData in that order. inIt wires the field watchers and the submit
 * button. getIntentData reads the village, calamity, crop, season and khasra list and picks the
 * layout. setPageData computes roundTotalArea, which checkEnteredArea compares against. With one
 * khasra the user types band areas or picks a unit; with several, one radio band applies to every
 * khasra's own area. fillDamageData writes the rows and showAlert finishes with result code 1.
 */
package brivotia.revenue.app.cropdamage.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import java.util.ArrayList

import brivotia.revenue.app.R
import brivotia.revenue.app.cropdamage.adapter.AddedLossCropAdapter
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail
import brivotia.revenue.app.girdavari.db.DatabaseHelper
import brivotia.revenue.app.girdavari.dto.SavedCropDto
import brivotia.revenue.app.helper.BaseActivity

class NewCropLossEntry : BaseActivity() {

    /**
     * Replaced by the list from the intent; its size picks single-khasra or multiple-khasra mode
     * in getIntentData, the submit handler and fillDamageData.
     */
    var selectedKhasraList = ArrayList<SavedCropDto>()
    private var strVillageName: String? = null
    private var strVillageCode: String? = null
    private var strCalamityType: String? = null
    private var strSelectedCrop: String? = null
    private var selectedCropType: String? = null
    private var selectedSeason: String? = null
    /**
     * Set only on submit for a single fruit-tree khasra whose unit is not "हेक्टर"; otherwise it
     * stays null, never equals a unit literal in fillDamageData, and null is what gets stored as
     * the survey date.
     */
    private var strUunit: String? = null
    /**
     * Set only in multiple-khasra mode from the checked radio's text; fillDamageData matches it
     * against string resources to pick the band that receives each khasra's area.
     */
    private var selectedPercent: String? = null
    var dbHelper: DatabaseHelper? = null
    /**
     * Accumulated with += in setPageData and never reset, so setPageData must run only once per
     * activity instance.
     */
    var strTotalArea: Double = 0.0
    /**
     * Total area rounded to three decimals; quick-fill taps copy it into a band field, and
     * checkEnteredArea requires the band sum to equal it.
     */
    var roundTotalArea: Double = 0.0
    /**
     * Unit spinner choices for a single fruit-tree khasra. getIntentData picks one of these three
     * arrays by crop name, and checkEnteredArea skips the area check when the selected unit is
     * "पेड़" or "पारी".
     */
    val itemsForPan = arrayOf("हेक्टर", "पारी") //pan
    val itemsForSpecificFruits = arrayOf("हेक्टर") //Neembu, papita, angoor,kala anguur
    val itemsForRestFruits = arrayOf("पेड़")

    /**
     * getIntentData must run before setPageData, since setPageData reads selectedKhasraList and
     * the village and calamity values that getIntentData fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_crop_loss_entry)
        inIt()
        getIntentData()
        setPageData()
    }

    /**
     * Casting SELECTED_KHASRA_LIST to a non-null list throws if that extra is missing. The other
     * extras may be null: the header then shows "null", and a null crop type fails every equals
     * test below.
     */
    fun getIntentData() {
        strVillageName = intent.getStringExtra("VILLAGE_NAME")
        strVillageCode = intent.getStringExtra("VILLAGE_CODE")
        strCalamityType = intent.getStringExtra("CALAMITY_TYPE")
        strSelectedCrop = intent.getStringExtra("CROP_NAME")
        selectedCropType = intent.getStringExtra("CROP_TYPE")
        selectedSeason = intent.getStringExtra("SELECTED_SEASON")
        selectedKhasraList =
            intent.getSerializableExtra("SELECTED_KHASRA_LIST") as ArrayList<SavedCropDto>

        findViewById<TextView>(R.id.txt_header).setText("ग्राम : " + strVillageName + " [ " + strCalamityType + " ] क्षति जानकारी")

        // Single-khasra mode shows band input fields; any other size, including zero, shows the
        // radio group instead.
        if (selectedKhasraList.size == 1) {
            findViewById<LinearLayout>(R.id.single_khasra_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.multiple_khasra_layout).visibility = View.GONE

            // Fruit trees get a single "more than 33" field plus the unit spinner; other crop
            // types get the 33–50 and more-than-50 fields and no units.
            if (selectedCropType.equals("फलदार पेड़")) {
                findViewById<LinearLayout>(R.id.linear_33_to_50).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linear_more_then_50_single).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linear_more_then_33_single).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_units).visibility = View.VISIBLE

                // Only the first khasra's crop name is used, which is the only one in this branch.
                if (selectedKhasraList.get(0).cropname.equals("पान")) {
                    setUnitAdapter(itemsForPan)
                } else if ("नींबू के बगीचे,पपीता,अंगूर,काला अंगूर".contains(selectedKhasraList.get(0).cropname)) {
                    setUnitAdapter(itemsForSpecificFruits)
                } else {
                    setUnitAdapter(itemsForRestFruits)
                }

            } else {

                findViewById<LinearLayout>(R.id.linear_33_to_50).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_more_then_50_single).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_more_then_33_single).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linear_units).visibility = View.GONE

            }

        } else {

            // In multiple mode the unit spinner is always hidden and no adapter is set on it here;
            // the crop type only decides which percentage radios are offered.
            findViewById<LinearLayout>(R.id.single_khasra_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.multiple_khasra_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear_units).visibility = View.GONE

            if (selectedCropType.equals("फलदार पेड़")) {

                findViewById<RadioButton>(R.id.radio_more_then_50_multiple).visibility = View.GONE
                findViewById<RadioButton>(R.id.radio_33_to_50_multiple).visibility = View.GONE
                findViewById<RadioButton>(R.id.radio_more_then_33_multiple).visibility =
                    View.VISIBLE

            } else {

                findViewById<RadioButton>(R.id.radio_more_then_50_multiple).visibility = View.VISIBLE
                findViewById<RadioButton>(R.id.radio_33_to_50_multiple).visibility = View.VISIBLE
                findViewById<RadioButton>(R.id.radio_more_then_33_multiple).visibility = View.GONE

            }
        }

    }

    /**
     * Replaces the unit spinner's adapter. The first item becomes the default selection, which the
     * submit handler and checkEnteredArea read.
     */
    fun setUnitAdapter(items: Array<String>) {

        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            items
        )
        findViewById<Spinner>(R.id.units).setAdapter(adapter)
    }

    /**
     * Fills the summary views, sums the khasra areas and wires the band label taps.
     */
    fun setPageData() {

        findViewById<TextView>(R.id.txt_village_name).setText(strVillageName)
        findViewById<TextView>(R.id.txt_loss_type).setText(strCalamityType)
        findViewById<TextView>(R.id.txt_total_khasre).setText(selectedKhasraList.size.toString())
        var allCropNames = ""

        val list = ArrayList<String>()
        for (i in 0 until selectedKhasraList.size) {
            strTotalArea += selectedKhasraList.get(i).areainhact!!.toDouble()
            // Keeps each distinct crop name once, in first-seen order.
            if (!list.contains(selectedKhasraList.get(i).cropname)) {
                list.add(selectedKhasraList.get(i).cropname)
            }
            // Rebuilt on every pass, so only the final pass matters: a list [A, B] prints as "[A,
            // B]", and trimming the brackets gives "A, B".
            allCropNames = list.toString()
            allCropNames = allCropNames.substring(1, allCropNames.length - 1)
            allCropNames = allCropNames.replace(" ,", ",")
        }

        findViewById<TextView>(R.id.txt_crop_name).setText(allCropNames)

        // Rounds to three decimals, e.g. 1.23456 becomes 1234.56 after ×1000, rounds to 1235, and
        // divides back to 1.235.
        roundTotalArea = Math.round(strTotalArea * 1000.0) / 1000.0
        findViewById<TextView>(R.id.txt_total_area).setText("" + roundTotalArea)

        // Each band label works as a quick fill: it puts the whole rounded area into its own field
        // and "0.0" into the other three, so a later checkEnteredArea succeeds. The more-than-33
        // field is left unchanged by every label.
        findViewById<TextView>(R.id.txt_less_then_25).setOnClickListener({
            findViewById<EditText>(R.id.edt_less_then_25).setText("" + roundTotalArea)
            findViewById<EditText>(R.id.edt_25_to_33).setText("0.0")
            findViewById<EditText>(R.id.edt_33_to_50).setText("0.0")
            findViewById<EditText>(R.id.edt_more_then_50).setText("0.0")
        })
        findViewById<TextView>(R.id.txt_25_to_33).setOnClickListener({
            findViewById<EditText>(R.id.edt_25_to_33).setText("" + roundTotalArea)
            findViewById<EditText>(R.id.edt_less_then_25).setText("0.0")
            findViewById<EditText>(R.id.edt_33_to_50).setText("0.0")
            findViewById<EditText>(R.id.edt_more_then_50).setText("0.0")
        })
        findViewById<TextView>(R.id.txt_33_to_50).setOnClickListener({
            findViewById<EditText>(R.id.edt_33_to_50).setText("" + roundTotalArea)
            findViewById<EditText>(R.id.edt_25_to_33).setText("0.0")
            findViewById<EditText>(R.id.edt_less_then_25).setText("0.0")
            findViewById<EditText>(R.id.edt_more_then_50).setText("0.0")
        })
        findViewById<TextView>(R.id.txt_more_then_50).setOnClickListener({
            findViewById<EditText>(R.id.edt_more_then_50).setText("" + roundTotalArea)
            findViewById<EditText>(R.id.edt_25_to_33).setText("0.0")
            findViewById<EditText>(R.id.edt_33_to_50).setText("0.0")
            findViewById<EditText>(R.id.edt_less_then_25).setText("0.0")
        })

    }

    /**
     * Runs only if the layout has sp_crop_category. It fills that spinner from
     * R.array.crop_irrigation, and each selection shows a toast built from the zayad_crops array.
     */
    fun setCategorySpinner() {
        var category = resources.getStringArray(R.array.zayad_crops)
        if (findViewById<Spinner>(R.id.sp_crop_category) != null) {
            val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
                this, R.array.crop_irrigation,
                android.R.layout.simple_spinner_item
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.sp_crop_category).setAdapter(adapter)

            findViewById<Spinner>(R.id.sp_crop_category).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                        showToast("category :" + category)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }
        }
    }

    /**
     * Gets the shared DatabaseHelper instance and hooks every band field so that any edit re-runs
     * checkEnteredArea. The watchers ignore its result, so while typing the only visible effect is
     * the prompt toast whenever a band field is empty.
     */
    fun inIt() {
        dbHelper = DatabaseHelper.getInstance(this)
        findViewById<EditText>(R.id.edt_less_then_25).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkEnteredArea(roundTotalArea)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        findViewById<EditText>(R.id.edt_25_to_33).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkEnteredArea(roundTotalArea)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        findViewById<EditText>(R.id.edt_33_to_50).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkEnteredArea(roundTotalArea)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        findViewById<EditText>(R.id.edt_more_then_50).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkEnteredArea(roundTotalArea)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        findViewById<EditText>(R.id.edt_more_then_33).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkEnteredArea(roundTotalArea)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        // Single mode saves either a fruit-tree entry counted in a non-hectare unit without
        // checking area, or any entry whose band sum equals the khasra total. Multiple mode needs
        // a checked percentage radio.
        findViewById<Button>(R.id.btn_submit).setOnClickListener({


            if (selectedKhasraList.size == 1) {
                // Only fruit trees whose unit is not hectares skip the area check; fruit trees in
                // hectares and all other crops go through checkEnteredArea.
                if (selectedCropType.equals("फलदार पेड़") && !findViewById<Spinner>(R.id.units).getSelectedItem()
                        .toString().equals("हेक्टर")
                ) {
                    strUunit = findViewById<Spinner>(R.id.units).getSelectedItem().toString()
                    fillDamageData()

                } else if (checkEnteredArea(roundTotalArea)) {
                    fillDamageData()
                    showToast("Success")
                } else {
                    showToast("दर्ज किया गया क्षेत्र खसरे के कुल क्षेत्र के बराबर होना चाहिए")
                }

            } else {
                val selectedRadio = findViewById<RadioGroup>(R.id.rg_damage_area)
                // No checked radio gives -1, which findViewById resolves to null, so the safe cast
                // is null and the handler returns after the prompt.
                val radioId = selectedRadio.getCheckedRadioButtonId()
                val radioButton = findViewById(radioId) as? RadioButton
                if (radioButton == null) {
                    showToast("कृपया क्षति का प्रतिशत चुनें")
                    return@setOnClickListener
                }
                selectedPercent = radioButton.getText().toString()
                fillDamageData()
            }

        })

    }

    /**
     * Builds one CropDamageDetail per selected khasra from the khasra record and the screen state,
     * derives its total damaged area, and inserts it into the current or old season table. The
     * confirmation alert follows once every khasra is done.
     */
    private fun fillDamageData() {
        showProgress()
        var dto: SavedCropDto? = null
        var cropDamageDetail: CropDamageDetail? = null
        for (i in 0 until selectedKhasraList.size) {
            dto = selectedKhasraList.get(i)
            cropDamageDetail = CropDamageDetail()

            cropDamageDetail.setBhuCode(strVillageCode)
            cropDamageDetail.setLandownerid(dto.flandrecordid)
            cropDamageDetail.setLandownername(dto.fname)
            cropDamageDetail.setKhasraNumber(dto.fkhasarano)
            cropDamageDetail.setTotalareakhasra(dto.fkhasaraarea)
            cropDamageDetail.setLosstype(strCalamityType)
            cropDamageDetail.setCropSownArea(dto.areainhact)
            cropDamageDetail.setCropID(dto.cropid)

            // The estimate comes from the static AddedLossCropAdapter.freezCropId. For id 11 with
            // unit "पारी" it stores "13", for 11 with "हेक्टर" it stores "11", and any other case
            // stores the id as text, e.g. 7 becomes "7".
            if (AddedLossCropAdapter.freezCropId == 11 && strUunit.equals("पारी")) {
                cropDamageDetail.setEstimatedDamageAmt("13")
            } else if (AddedLossCropAdapter.freezCropId == 11 && strUunit.equals("हेक्टर")) {
                cropDamageDetail.setEstimatedDamageAmt("11")
            } else {
                cropDamageDetail.setEstimatedDamageAmt("" + AddedLossCropAdapter.freezCropId)
            }

            cropDamageDetail.setCropName(dto.cropname)
            // Cleared first so that a band string is always present for the sum below, even if no
            // later branch sets it.
            cropDamageDetail.setDamagePercent("")

            // image1, image2, lattitude, longitude and damagePercent carry the area of each damage band
            if (selectedKhasraList.size == 1) {
                cropDamageDetail.setImage1(
                    findViewById<EditText>(R.id.edt_less_then_25).getText().toString()
                )
                cropDamageDetail.setImage2(
                    findViewById<EditText>(R.id.edt_25_to_33).getText().toString()
                )
                cropDamageDetail.setLattitude(
                    findViewById<EditText>(R.id.edt_33_to_50).getText().toString()
                )
                cropDamageDetail.setLongitude(
                    findViewById<EditText>(R.id.edt_more_then_50).getText().toString()
                )
                // The survey date field carries the unit text, null unless the submit handler set
                // strUunit.
                cropDamageDetail.setSurveyDate(strUunit)
                cropDamageDetail.setDamagePercent(
                    findViewById<EditText>(R.id.edt_more_then_33).getText().toString()
                )
            } else {
                // Every band starts at "0.0" so that the radio match below fills exactly one band.
                // If the radio text matches no resource, all bands stay zero.
                cropDamageDetail.setImage1("0.0")
                cropDamageDetail.setImage2("0.0")
                cropDamageDetail.setLattitude("0.0")
                cropDamageDetail.setLongitude("0.0")
                cropDamageDetail.setDamagePercent("0.0")
                cropDamageDetail.setSurveyDate(strUunit)
            }
            // selectedPercent is null in single-khasra mode, so no branch runs there and the typed
            // band values stand.
            if (selectedPercent == getString(R.string.crop_loss_less_then_25)) {
                cropDamageDetail.setImage1(dto.areainhact)
            } else if (selectedPercent == getString(R.string.crop_loss_25_to_33)) {
                cropDamageDetail.setImage2(dto.areainhact)
            } else if (selectedPercent == getString(R.string.crop_less_33_to_50)) {
                cropDamageDetail.setLattitude(dto.areainhact)
            } else if (selectedPercent == getString(R.string.crop_loss_more_then_50)) {
                cropDamageDetail.setLongitude(dto.areainhact)
            } else if (selectedPercent == getString(R.string.crop_loss_more_then_33)) {
                cropDamageDetail.setDamagePercent(dto.areainhact)
            }
            // Empty band strings count as zero; every other band string must parse as a double here. The sum is rounded to three decimals
            // before it is stored, e.g. 0.1234 + 0.5 = 0.6234, ×1000 = 623.4, rounded to 623,
            // giving 0.623.
            var totalDamageArea = ((cropDamageDetail.image1.ifEmpty { "0" }.toDouble()
                    + cropDamageDetail.image2.ifEmpty { "0" }.toDouble()
                    + cropDamageDetail.lattitude.ifEmpty { "0" }.toDouble()
                    + cropDamageDetail.longitude.ifEmpty { "0" }.toDouble()
                    + cropDamageDetail.damagePercent.ifEmpty { "0" }.toDouble()) * 1000.0)
            totalDamageArea = Math.round(totalDamageArea) / 1000.0
            cropDamageDetail.setDamageArea("" + totalDamageArea)

            // The GUID fields carry the khasra's unique crop id and the selected crop type, and
            // the upload flag starts as "No".
            cropDamageDetail.setCropDamageGuid(dto.uniquecropid)
            cropDamageDetail.setLossSurveyGuid(selectedCropType)
            cropDamageDetail.setIsUpload("No")

            // Rows for the season that dbHelper reports as current go to "current" and all others
            // to "old". If dbHelper is null, the safe calls skip the insert.
            if (selectedSeason == dbHelper?.getCurrentSeason()) {
                dbHelper?.insertCropDamageDetail(cropDamageDetail, "current")
            } else {
                dbHelper?.insertCropDamageDetail(cropDamageDetail, "old")
            }
            dismissProgress()
        }

        // Shown once after the loop; the activity only finishes when the user confirms this alert.
        showAlert("फसल क्षति की जानकारी सफलतापूर्वक जमा कर दी गई है")
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; its button sets result code 1 with
     * an intent naming CalamityTypeActivity and finishes this activity.
     */
    fun showAlert(alertMsg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("जानकारी")
        builder.setMessage(alertMsg)
        builder.setCancelable(false)
            .setPositiveButton("ठीक है") { dialog, id ->
                dialog.cancel()
                setResult(1, Intent(this, CalamityTypeActivity::class.java))
                finish()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Compares the sum of the band fields with the passed total, which is the field of the same
     * name, and returns true only on an exact match after rounding.
     */
    private fun checkEnteredArea(roundTotalArea: Double): Boolean {
        val edtLess25 = findViewById<EditText>(R.id.edt_less_then_25).text.toString()
        val edt25to33 = findViewById<EditText>(R.id.edt_25_to_33).text.toString()
        val edt33to50 = findViewById<EditText>(R.id.edt_33_to_50).text.toString()
        val edtmore50 = findViewById<EditText>(R.id.edt_more_then_50).text.toString()
        val edtmore33 = findViewById<EditText>(R.id.edt_more_then_33).text.toString()
        // With unit "पेड़" or "पारी" the values are tree or other unit counts rather than
        // hectares, so no area comparison is made and the check always passes.
        if (findViewById<Spinner>(R.id.units).getSelectedItem().toString().equals("पेड़")
            || findViewById<Spinner>(R.id.units).getSelectedItem().toString().equals("पारी")) {
            return true
        }
        // All band fields must be filled; edt_more_then_33 only when it is shown, else empty counts as zero. Sums are rounded to
        // three decimals on both sides so floating-point noise does not break the equality, e.g.
        // 0.7 + 0.5 against a total of 1.2. Any non-numeric text makes this return false.
        return try {
            if (edt25to33 == "" || edt33to50 == "" || edtmore50 == "" || edtLess25 == ""
                || (edtmore33 == "" && findViewById<LinearLayout>(R.id.linear_more_then_33_single).visibility == View.VISIBLE)
            ) {
                showToast("कृपया क्षति का क्षेत्र दर्ज करें")
                return false
            }
            val actualArea = Math.round((edtLess25.toDouble() + edt25to33.toDouble()
                    + edt33to50.toDouble() + edtmore50.toDouble() + edtmore33.ifEmpty { "0" }.toDouble()) * 1000.0) / 1000.0
            // Exact double equality is reliable here only because both sides went through the same
            // ×1000, round, ÷1000 steps.
            roundTotalArea == actualArea

        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
        }
    }

}
