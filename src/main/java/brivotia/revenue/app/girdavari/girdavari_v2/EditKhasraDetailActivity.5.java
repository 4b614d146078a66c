package brivotia.revenue.app.girdavari.girdavari_v2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.background.InsertCropEditAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Screen for editing a crop entry on one khasra. Edited records are stored with the "put_edit"
 * tag, and insertCropDetail reads them back by that same tag to build the upload.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    String strMobile = "", strSowingMethod = "", strVariety = ""
            , irrigationResource = "", strSowingMonth = "", strSowingYear = "", strKhasraID = "", strSowingLandArea = "", strVillageCode = "";

    String ACTIVITY = "", strGcmToken = "";

    String strCropId = "", strRemark = "";
    public String strCurrentLatitude = "", strCurrentLongitude = "";
    private String pictureImagePath = "";
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    String encchroachment = "";


    ImageView btn_capture_img_fellow;
    Spinner spinCropType, spinEnchroachmentPurpose;
    DatabaseHelper dbHelper;
    ArrayList<UploadDataDto> multipleUserList;

    /**
     * Asks for storage permission (request code 50) when it is missing. The camera screen is
     * opened in every case, even right after a permission request has been issued.
     */
    private void initiateCamera() {
        try {
            if (ContextCompat.checkSelfPermission(EditKhasraDetailActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(EditKhasraDetailActivity.this,
                        new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();

    }

    /**
     * spinCropType must already have an adapter and a selected item, because getSelectedItem()
     * returning null would make toString() throw. Request code 100 must match the check in
     * onActivityResult.
     */
    private void selectImageFromCamera() {
        Intent intent = new Intent(EditKhasraDetailActivity.this, CameraCropCaptureActivity.class);
        // The image is generated with serial number 1. onActivityResult keeps pictureImagePath
        // only for serial "1", so changing this number leaves that path unset.
        intent.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP, EditKhasraDetailActivity.this, 1));
        intent.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
        intent.putExtra("CROP_TYPE", "NCD");
        intent.putExtra("CROP_AREA", strSowingLandArea);
        startActivityForResult(intent, 100);
    }

    /**
     * Returns true, after showing an alert, when the entered area would push the crop area on this
     * khasra past the khasra's total area. strSowingLandArea and the stored khasra area must parse
     * as doubles, or this throws NumberFormatException.
     */
    private boolean isAreaFilledWrong() {
        // The khasra id is passed wrapped in single quotes.
        String plotTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
        double enteredCropArea = Double.parseDouble(strSowingLandArea);
        String currentCropArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
        // An empty stored sowing area counts as 0.0.
        double totalCropArea = Double.parseDouble((currentCropArea.equalsIgnoreCase("") ? "0.0" : currentCropArea)) + enteredCropArea;
        // Rounds to 5 decimal places so floating-point noise cannot trip the comparison below. For
        // example, 0.1 + 0.2 gives 0.30000000000000004, which becomes 0.3 and no longer exceeds a
        // khasra area of 0.3.
        totalCropArea = Math.round((totalCropArea * 100000.0)) / 100000.0;

        if (enteredCropArea > totalCropArea) {
            String msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
            showAlert(msg, "");
            return true;
        }
        if (totalCropArea > Double.parseDouble(plotTotalArea)) {
            String msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
            showAlert(msg, "");
            return true;
        }
        return false;
    }

    /**
     * Only a successful result for request code 100 is handled. The returned Intent is assumed to
     * be non-null and to carry extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                String imagepath = data.getExtras().getString("IMAGE_NAME", "");
                // The character after the first '_' is the image's serial number
                String imagesno = imagepath != null ? imagepath.substring(imagepath.indexOf("_") + 1, imagepath.indexOf("_") + 2) : "";

                if (imagesno.equalsIgnoreCase("1"))
                    pictureImagePath = imagepath;

                // The coordinates and the preview are updated for every returned image, not only
                // for serial 1.
                strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
                strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");

                Uri takenPhotoUri = Uri.parse(imagepath);
                btn_capture_img_fellow.setImageURI(takenPhotoUri);

            }
        }
    }


    /**
     * Fills spinCropType from a HashMap of id to name. The list order therefore follows HashMap
     * iteration, not the order of the rows in the database.
     */
    private void setNonCropTypePatternSpinner(String croptype, String cropTypeValue, boolean isIrrigationTaAvailable, String remainingArea6, LinearLayout llDiversionReason) {
        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);

        final HashMap<String, String> mList = dbHelper.get12NoTypes(croptype, cropTypeValue, isIrrigationTaAvailable);
        // The land type is read once here, not again on each selection.
        String landtypeVillage = dbHelper.getLandTypeOfKhasra(strKhasraID);

        langAdapter.addAll(mList.values());

        spinCropType.setAdapter(langAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int poss, long l) {
                String selectedFruit = spinCropType.getSelectedItem().toString();
                List list = getKeysFromValue(mList, (Object) selectedFruit);
                // The id is found by a reverse lookup on the display name. When two ids share a
                // name, the first key in map iteration order wins. A name with no match makes
                // get(0) throw.
                strCropId = list.get(0).toString();

                String refssarid = dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                        "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                if (!strCropId.equalsIgnoreCase(refssarid) && !landtypeVillage.equalsIgnoreCase("शासकीय")) {
                    llDiversionReason.setVisibility(View.VISIBLE);
                } else {
                    llDiversionReason.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same id-to-name lookup as the crop spinner, but with a placeholder at position 0.
     */
    private void setEnchrochmentSpinner(String croptype, String cropTypeValue, boolean isIrrigationTaAvailable) {
        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        // Because of this placeholder, adapter positions are offset by one from the map's values.
        langAdapter.add("प्रकार चुनें");
        final HashMap<String, String> mList = dbHelper.get12NoTypes(croptype, cropTypeValue, isIrrigationTaAvailable);
        langAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(langAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the "select type" placeholder
                if (pos != 0) {
                    String selectedFruit = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List list = getKeysFromValue(mList, (Object) selectedFruit);
                    // When the placeholder is selected, strCropId keeps whatever value it had
                    // before.
                    strCropId = list.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Linear scan that returns every key whose value equals the given one, in map iteration order.
     * The list is empty when nothing matches. A null value stored in the map throws
     * NullPointerException at the equals call.
     */
    public static List getKeysFromValue(Map hm, Object value) {
        Iterator i = hm.keySet().iterator();
        List _list = new ArrayList();
        while (i.hasNext()) {
            Object obj = i.next();
            if (hm.get(obj).equals(value)) {
                _list.add(obj);
            }
        }
        return _list;
    }

    /**
     * Builds a single-crop SavedCropDto from the land record and the crop detail, then stores it
     * under "put_edit". It flags AddedCropListFragment for refresh and returns the insert id.
     */
    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double areainhect) {
        long id = 0;

        SavedCropDto sectionWiseDetailDto = new SavedCropDto();


        sectionWiseDetailDto.setCropid(strCropId);

        sectionWiseDetailDto.setCropname(cropDetailDto.getCropnameh());
        sectionWiseDetailDto.setCroptype(cropDetailDto.getCroptype());
        sectionWiseDetailDto.setCropcategory(cropDetailDto.getCropcategory());
        sectionWiseDetailDto.setCroppattern(cropDetailDto.getCroppattern());
        // A single crop always gets sowing sequence "1" and mix ratio "0-0-0".
        sectionWiseDetailDto.setCropsowingseq("1");
        sectionWiseDetailDto.setMixcropratio("0-0-0");

        // The entered area is stored for the listed callers. SelectedKhasraActivity with more than
        // one selected khasra stores the whole khasra area instead. Any other combination leaves
        // areainhact unset.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            sectionWiseDetailDto.setAreainhact("" + areainhect);
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            sectionWiseDetailDto.setAreainhact("" + areainhect);
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && KhasraListAdapter.selectedList.size() == 1) {
            sectionWiseDetailDto.setAreainhact("" + areainhect);
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1) {
            sectionWiseDetailDto.setAreainhact(landRecordDto.getArea());
        }
        sectionWiseDetailDto.setDistrorcode(landRecordDto.getDistrictCode());
        sectionWiseDetailDto.setTehrorcode(landRecordDto.getTehsilCode());
        sectionWiseDetailDto.setRicirclecode(landRecordDto.getRiCircleCode());
        sectionWiseDetailDto.setHalkanumber(landRecordDto.getHalkaNumber());
        sectionWiseDetailDto.setVillrorcode(landRecordDto.getVillcode());

        sectionWiseDetailDto.setBhucode(landRecordDto.getBhuCode());
        sectionWiseDetailDto.setFname(landRecordDto.getLandHolderName());
        sectionWiseDetailDto.setFlandrecordid(landRecordDto.getLandHolderId());
        sectionWiseDetailDto.setFkhasarano(landRecordDto.getKhasraNumber());
        sectionWiseDetailDto.setFkhasaraarea("" + landRecordDto.getArea());
        sectionWiseDetailDto.setSeason(dbHelper.getCurrentSeason());
        sectionWiseDetailDto.setFaddress("");
        sectionWiseDetailDto.setImeino(AppSplash.imeiSIM1);
        sectionWiseDetailDto.setImeino(AppSplash.imeiSIM1);
        sectionWiseDetailDto.setImeino(AppSplash.imeiSIM2);
        sectionWiseDetailDto.setFmobileno(strMobile);
        sectionWiseDetailDto.setIsupload("No");
        // Mapping: PATWARI gives P, any user type containing "Tehsildar" (case-sensitive) gives T,
        // LOCALUSER gives L, and everything else gives S. The upload code in insertCropDetail has
        // no T, so a Tehsildar is sent there as S.
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        if (registrationDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            sectionWiseDetailDto.setIntroducedby("P");
        } else if (registrationDto.getUsertype().contains("Tehsildar")) {
            sectionWiseDetailDto.setIntroducedby("T");
        } else if (registrationDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            sectionWiseDetailDto.setIntroducedby("L");
        } else {
            sectionWiseDetailDto.setIntroducedby("S");
        }

        sectionWiseDetailDto.setSitr_id("");
        sectionWiseDetailDto.setSowingmethod(strSowingMethod);
        sectionWiseDetailDto.setVeriety(strVariety);

        // A new random UUID is used for both the unique crop id and the unique sub-crop id.
        String strCropUniqueId = generatedCropUniqueId(strCropId);
        sectionWiseDetailDto.setUniquecropid(strCropUniqueId);
        sectionWiseDetailDto.setUniquesubcropid(strCropUniqueId);

        sectionWiseDetailDto.setKhasraid(landRecordDto.getKhasraid());

        sectionWiseDetailDto.setIrrigationsystem(irrigationResource);
        sectionWiseDetailDto.setSource_ip("");
        sectionWiseDetailDto.setIs_otp_verify("No");
        sectionWiseDetailDto.setPmobileno("" + registrationDto.getUsermobile());
        sectionWiseDetailDto.setFaadharno(registrationDto.getUserId());
        sectionWiseDetailDto.setKhasraorder(landRecordDto.getKhasraorder());
        sectionWiseDetailDto.setLandtype(landRecordDto.getLandtype());

        sectionWiseDetailDto.setCropsowingmonth(strSowingMonth);
        sectionWiseDetailDto.setCropsowingyear(strSowingYear);
        sectionWiseDetailDto.setLatitude("0.0");
        sectionWiseDetailDto.setLongitude("0.0");

        sectionWiseDetailDto.setEnchroachment(encchroachment);
        sectionWiseDetailDto.setEncname(encName);
        sectionWiseDetailDto.setEncfatherName(encFatherName);
        sectionWiseDetailDto.setEncaddress(encAddress);
        sectionWiseDetailDto.setEncdetail(encDetail);

        id = dbHelper.insertAddedRecord(sectionWiseDetailDto, "put_edit");
        AddedCropListFragment.isRefresh = true;
        return id;
    }

    public String generatedCropUniqueId(String strCropId) {

        return UUID.randomUUID().toString();
    }

    /**
     * Takes comma-separated khasra ids. For each id it reads the "put_edit" records and builds one
     * UploadDataDto, then uploads the whole list in one task, or shows an alert when there is no
     * network.
     */
    public void insertCropDetail(String strAllKhasraId) {
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();

        String udeviceInfo = "", seasoninfo = "", uadmininfo = "", giradmindata = "", girtrandata = "", requestInfo = "";

        // This local variable hides the field of the same name, so the registered user's mobile is
        // the one used in giradmindata.
        String strMobile = registrationDto.getUsermobile();
        String strImeiSIM2 = registrationDto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1;
        multipleUserList = new ArrayList<>();
        // split(",") drops trailing empty entries. An empty input still yields one id "".
        String[] KhasraIds = strAllKhasraId.split(",");

        for (int i = 0; i < KhasraIds.length; i++) {

            ArrayList<SavedCropDto> savedCropDtoArrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, KhasraIds[i], "put_edit");
            for (int j = 0; j < savedCropDtoArrayList.size(); j++) {

                String districtcode = savedCropDtoArrayList.get(j).getDistrorcode();
                String tehsilcode = savedCropDtoArrayList.get(j).getTehrorcode();
                String sectioncode = savedCropDtoArrayList.get(j).getRicirclecode();
                String halkacode = savedCropDtoArrayList.get(j).getHalkanumber();
                String vilagecode = savedCropDtoArrayList.get(j).getVillrorcode();
                String bhucode = savedCropDtoArrayList.get(j).getBhucode();
                String landholdername = savedCropDtoArrayList.get(j).getFname();
                // '#' is the field separator of the upload payload
                if (landholdername.contains("#")) {
                    landholdername = landholdername.replace("#", "");
                }
                String landholderid = savedCropDtoArrayList.get(j).getFlandrecordid();
                String imeiNo = savedCropDtoArrayList.get(j).getImeino();
                String strHolderMobileNo = savedCropDtoArrayList.get(j).getFmobileno();
                String strMachineId = registrationDto.getUserId();
                String presentaddress = savedCropDtoArrayList.get(j).getFaddress();
                String khasraNo = savedCropDtoArrayList.get(j).getFkhasarano();
                String landHolderArea = savedCropDtoArrayList.get(j).getFkhasaraarea();
                String strCropType = savedCropDtoArrayList.get(j).getCroptype();
                String strCropTypeCode = savedCropDtoArrayList.get(j).getCropid();
                String strCropName = savedCropDtoArrayList.get(j).getCropname();
                String strCropAreaCoverage = savedCropDtoArrayList.get(j).getAreainhact();
                try {
                    // A negative area is sent as "0.0". A value that does not parse is sent
                    // unchanged, because the exception is only logged.
                    if (Double.parseDouble(strCropAreaCoverage) < 0)
                        strCropAreaCoverage = "0.0";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String strSeason = savedCropDtoArrayList.get(j).getSeason();
                String strSamagriNo = savedCropDtoArrayList.get(j).getFsamgrano();
                String strSITRNo = savedCropDtoArrayList.get(j).getSitr_id();
                String strCropPattern = savedCropDtoArrayList.get(j).getCroppattern();
                String strSowingMethod = savedCropDtoArrayList.get(j).getSowingmethod();
                String strSowingVariety = savedCropDtoArrayList.get(j).getVeriety();
                String cropcategory = savedCropDtoArrayList.get(j).getCropcategory();
                String uniquecropId = savedCropDtoArrayList.get(j).getUniquecropid();
                String uniquesubcropId = savedCropDtoArrayList.get(j).getUniquesubcropid();
                String userType = registrationDto.getUsertype();
                // This mapping has no Tehsildar code, unlike the one in setDto.
                String userTypeCode = userType.equalsIgnoreCase("LOCALUSER") ? "L" : (userType.equalsIgnoreCase("PATWARI") ? "P" : "S");
                String acceptedstatus = savedCropDtoArrayList.get(j).getAccepted_status();


                // The same remark, ending in '#', is attached to every record.
                requestInfo = strRemark + "#";
                String strKhasraId = savedCropDtoArrayList.get(j).getKhasraid();
                String irrigationResource = savedCropDtoArrayList.get(j).getIrrigationsystem();
                String strUserSourceIp = savedCropDtoArrayList.get(j).getSource_ip();
                String strPrimaryMobile = savedCropDtoArrayList.get(j).getPmobileno();
                String strAppVersionMobile = savedCropDtoArrayList.get(j).getAppversion();


                String khasrakramank = savedCropDtoArrayList.get(j).getKhasraorder();
                String strLandType = savedCropDtoArrayList.get(j).getLandtype();


                String cropsowingseq = savedCropDtoArrayList.get(j).getCropsowingseq();
                String strSowingMonth = savedCropDtoArrayList.get(j).getCropsowingmonth();
                String strSowingYear = savedCropDtoArrayList.get(j).getCropsowingyear();
                String strLatitude = savedCropDtoArrayList.get(j).getLatitude();
                String strLongitude = savedCropDtoArrayList.get(j).getLongitude();
                String mixcropratio = savedCropDtoArrayList.get(j).getMixcropratio();
                String cropPurpose = savedCropDtoArrayList.get(j).getCropPurpose();
                String irrigationPattern = savedCropDtoArrayList.get(j).getIrrigationPattern();
                String iseuparbhav = savedCropDtoArrayList.get(j).getIseuparbhav();
                // Concatenating a null would put the text "null" into the payload, so a null value
                // here is replaced with "". The other fields have no such guard.
                if (iseuparbhav == null) iseuparbhav = "";

                String enchroachment = savedCropDtoArrayList.get(j).getEnchroachment();
                String encname = savedCropDtoArrayList.get(j).getEncname();
                String encfatherName = savedCropDtoArrayList.get(j).getEncfatherName();
                String encaddress = savedCropDtoArrayList.get(j).getEncaddress();
                String encdetail = savedCropDtoArrayList.get(j).getEncdetail();
                String strCurrentDate = savedCropDtoArrayList.get(j).getTimestamp();


                // Each crop record is '#'-separated; records after the first are appended with '$'
                if (j == 0) {
                    RegistrationDto registrationDto1 = dbHelper.getRegistrationDetail();
                    seasoninfo = dbHelper.getCurrentSeason();
                    udeviceInfo = registrationDto1.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;

                    // Each field's position is fixed by this concatenation, so adding or removing
                    // a field shifts every later one. "5.0.3" is a fixed literal in this string.
                    giradmindata = districtcode + "#" + tehsilcode + "#" + sectioncode + "#" + halkacode +
                            "#" + bhucode + "#" + strMobile + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#5.0.3#" + strGcmToken + "#"
                            + registrationDto1.getUsertype() + "#" + registrationDto1.getUserId();
                    // An empty field sits between irrigationPattern and iseuparbhav. The field
                    // order here must stay identical to the order in the '$' branch below.
                    girtrandata = strHolderMobileNo + "#" + strMachineId + "#" + landholderid + "#" + landholdername + "#" +
                            strKhasraId + "#" + khasraNo + "#" + khasrakramank + "#" + landHolderArea + "#" + strLandType + "#" + userTypeCode + "#" + uniquecropId + "#" + strCropTypeCode +
                            "#" + cropcategory + "#" + strCropType + "#" + strCropName + "#" + strCropAreaCoverage + "#" + strCropPattern + "#" + strSowingMethod + "#" +
                            strSowingVariety + "#" + irrigationResource + "#" + cropsowingseq + "#" + strSowingMonth + "#"
                            + strSowingYear + "#" + strLatitude + "#" + strLongitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + "" + "#" + iseuparbhav + "#" + enchroachment + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + encdetail + "#" + strCurrentDate;

                    // Only the district of the first record is sent as admin info.
                    uadmininfo = districtcode;
                } else {
                    girtrandata = girtrandata + "$" + strHolderMobileNo + "#" + strMachineId + "#" + landholderid + "#" + landholdername + "#" +
                            strKhasraId + "#" + khasraNo + "#" + khasrakramank + "#" + landHolderArea + "#" + strLandType + "#" + userTypeCode + "#" + uniquecropId + "#" + strCropTypeCode +
                            "#" + cropcategory + "#" + strCropType + "#" + strCropName + "#" + strCropAreaCoverage + "#" + strCropPattern + "#" + strSowingMethod + "#" +
                            strSowingVariety + "#" + irrigationResource + "#" + cropsowingseq + "#" + strSowingMonth + "#"
                            + strSowingYear + "#" + strLatitude + "#" + strLongitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + "" + "#" + iseuparbhav + "#" + enchroachment + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + encdetail + "#" + strCurrentDate;
                }


            }

            UploadDataDto uploadDataDto = new UploadDataDto();
            uploadDataDto.setUdeviceinfo(udeviceInfo);
            uploadDataDto.setSeasoninfo(seasoninfo);
            uploadDataDto.setUadmininfo(uadmininfo);
            uploadDataDto.setGiradmindata(giradmindata);
            uploadDataDto.setGirtrandata(girtrandata);
            // This upload carries no image path.
            uploadDataDto.setImagepath("");
            uploadDataDto.setRequestInfo(requestInfo);
            multipleUserList.add(uploadDataDto);


        }
        // Connectivity is checked once for the whole batch. Without a network, nothing is sent and
        // the records stay in the database.
        if (isNetworkAvailable()) {
            new InsertCropEditAsync(EditKhasraDetailActivity.this, true).execute(multipleUserList);
        } else {
            String msg = "कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें";
            showUploadAlert(msg);
        }

    }
}
