package brivotia.revenue.app.girdavari.girdavari_v2;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

public class FilledKhasraDetailActivity extends BaseActivity implements
        CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ResultInsertCrop,
        ShowGirdavariDialogFragment.IGirdawariDialogActionPerform, View.OnClickListener {

    EditText edtMobile;
    Spinner spinCropType;
    Spinner spinEnchroachmentPurpose;
    DatabaseHelper dbHelper;
    String strMobile = "";
    String strSowingMethod = "";
    String strVariety = "";
    String irrigationResource = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    String strKhasraID = "";
    String strSowingLandArea = "";
    String ACTIVITY = "";
    String strCropId = "";
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    private String pictureImagePath = "";


    private boolean isAreaFilledWrong() {
        // The single id is wrapped in single quotes to match what this multiple-id lookup takes.
        String strMultipleKhasaraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
        // strSowingLandArea starts as "", so it must hold a number before this runs, or
        // parseDouble throws NumberFormatException.
        double strCurretnLandArea = Double.parseDouble(strSowingLandArea);
//get pre inserted area
        String strPreInsertedArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty result means no area has been saved yet for this khasra. It counts as 0.0 so
        // that parseDouble does not throw.
        if (strPreInsertedArea.equalsIgnoreCase("")) {
            strPreInsertedArea = "0.0";
        }
        double TotalArea = strCurretnLandArea + Double.parseDouble(strPreInsertedArea);
        // round to five decimal places
        TotalArea = Math.round(TotalArea * 100000.0) / 100000.0;

        if (strCurretnLandArea > TotalArea) {
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
            return true;
        } else if (TotalArea > Double.parseDouble(strMultipleKhasaraArea)) {
            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
            return true;
        }

        return false;
    }

    private void setNonCropTypePatternSpinner(String category, String type, boolean IsAreaAvailable, String strLatLong,
                                              LinearLayout layoutDiversion) {

        ArrayAdapter mArrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item);
        // HashMap values come back in no set order. A spinner position therefore maps to nothing,
        // and the id is found by name through getKeysFromValue.
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        final String strLandType = dbHelper.getLandTypeOfKhasra(strKhasraID);

        mArrayAdapter.addAll(mList.values());
        spinCropType.setAdapter(mArrayAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCrop = spinCropType.getSelectedItem().toString();
                List<Object> lstCropId = FilledKhasraDetailActivity.getKeysFromValue(mList, selectedCrop);
                // The selected name always comes from mList's values, so at least one key matches.
                // If two keys share a name, the first one in map order wins.
                strCropId = lstCropId.get(0).toString();
                dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                        "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                // Land typed "शासकीय" hides the diversion layout. Any other type shows it.
                if (strLandType.equalsIgnoreCase("शासकीय")) {
                    layoutDiversion.setVisibility(View.GONE);
                } else {
                    layoutDiversion.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    private void setEnchrochmentSpinner(String category, String type, boolean IsAreaAvailable) {
        ArrayAdapter mArrayAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item);

        // The placeholder sits at position 0, and selecting it leaves strCropId unchanged.
        mArrayAdapter.add("प्रकार चुनें");
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        mArrayAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(mArrayAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    String selectedCrop = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List<Object> lstCropId = FilledKhasraDetailActivity.getKeysFromValue(mList, selectedCrop);
                    strCropId = lstCropId.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * This returns every key whose value equals the given one, or an empty list if none does. A
     * null value in the map throws NullPointerException.
     */
    public static List<Object> getKeysFromValue(Map<?, ?> map, Object value) {
        List<Object> keyIterator = new ArrayList<>();
        for (Object key : map.keySet()) {
            if (map.get(key).equals(value)) {
                keyIterator.add(key);

            }

        }
        return keyIterator;
    }

    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double getAreaIsHect) {
        SavedCropDto savedCropDto = new SavedCropDto();

        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");

        // Which area is stored depends on the calling screen. If no branch matches, the area is
        // never set.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact(getAreaIsHect + "");
            savedCropDto.setCropImageBase(pictureImagePath);
            // The stored string is the path followed by two empty comma-separated fields.
            String imageArray = pictureImagePath + ",,";
            savedCropDto.setCrop_image(imageArray);
        }
        if (ACTIVITY.equalsIgnoreCase(FilledKhasraDetailActivity.class.getSimpleName())) {
            savedCropDto.setAreainhact(getAreaIsHect + "");
        }
        // selectedList is static, so its size reflects whatever selection is current in the app.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && KhasraListAdapter.selectedList.size() == 1) {
            savedCropDto.setAreainhact(getAreaIsHect + "");
        }
        // With more than one khasra selected, each record takes the khasra's full recorded area
        // instead of the entered value.
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            savedCropDto.setAreainhact(landRecordDto.getArea());
        }

        savedCropDto.setDistrorcode(landRecordDto.getDistrictCode());
        savedCropDto.setTehrorcode(landRecordDto.getTehsilCode());
        savedCropDto.setRicirclecode(landRecordDto.getRiCircleCode());
        savedCropDto.setHalkanumber(landRecordDto.getHalkaNumber());
        savedCropDto.setVillrorcode(landRecordDto.getVillcode());
        savedCropDto.setBhucode(landRecordDto.getBhuCode());
        savedCropDto.setFname(landRecordDto.getLandHolderName());
        savedCropDto.setFlandrecordid(landRecordDto.getLandHolderId());
        savedCropDto.setFkhasarano(landRecordDto.getKhasraNumber());
        savedCropDto.setFkhasaraarea(landRecordDto.getArea() + "");
        savedCropDto.setSeason(dbHelper.getCurrentSeason());
        savedCropDto.setFaddress("");
        savedCropDto.setImeino(AppSplash.imeiSIM1);
        savedCropDto.setImeino(AppSplash.imeiSIM1);
        savedCropDto.setImeino(AppSplash.imeiSIM2);

        if (edtMobile.getText() != null || !edtMobile.getText().equals("")) {
            strMobile = edtMobile.getText().toString();
        }

        savedCropDto.setFmobileno(strMobile);
        savedCropDto.setIsupload("No");

        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        // The first two types are matched ignoring case, but "Tehsildar" is a case-sensitive
        // substring match. Every other type becomes "S".
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }

        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // A random UUID is created on each call, and the same value fills both the crop id and the
        // sub-crop id.
        String strUniqueCropId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(strUniqueCropId);
        savedCropDto.setUniquesubcropid(strUniqueCropId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        savedCropDto.setPmobileno(registrationDto.getUsermobile() + "");
        savedCropDto.setFaadharno(registrationDto.getUserId());
        savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
        savedCropDto.setLandtype(landRecordDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setLatitude(strCurrentLatitude);
        savedCropDto.setLongitude(strCurrentLongitude);
        savedCropDto.setEnchroachment(encchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);

        Timestamp tsCurrentDateTime = new Timestamp(System.currentTimeMillis());
        // Timestamp.toString gives local time as yyyy-mm-dd hh:mm:ss.f.
        savedCropDto.setTimestamp(tsCurrentDateTime.toString());

        long Id = dbHelper.insertAddedRecord(savedCropDto, "");
        // This static flag tells the list fragment to reload. It is set whatever id the insert
        // returns.
        AddedCropListFragment.isRefresh = true;
        return Id;

    }

    public String generatedCropUniqueId(String cropId) {
        String uniqueCropId = UUID.randomUUID().toString();
        return uniqueCropId;
    }

}
