package brivotia.revenue.app.supervisor.activity;
import android.content.Context;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CheckPointWithVillageResponse;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {

    DatabaseHelper dbHelper;
    ArrayList<UploadDataDto> multipleUserList;
    Spinner spinCropType, spinEnchroachmentPurpose;
    EditText edtMobile;
    String strCropId = "", btnTag = "", encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "";
    String strMobile = "", response = "";
    String strSowingMethod = "";
    String strVariety = "";
    String irrigationResource = "";
    String strSowingMonth = "";
    String strSowingYear = "";
    String strKhasraID = "";
    String strVillageCode = "";
    String ACTIVITY = "";
    String strGcmToken = "";

    private void setNonCropTypePatternSpinner(String category, String type, boolean IsAreaAvailable, final String remainingArea, final LinearLayout diversionLayout) {
        ArrayAdapter<String> croptypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        croptypeAdapter.add("प्रकार चुनें");
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        String landType = dbHelper.getLandTypeOfKhasra(strKhasraID);
        croptypeAdapter.addAll(mList.values());
        spinCropType.setAdapter(croptypeAdapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                if (position == 0) {
                    diversionLayout.setVisibility(View.GONE);
                } else {
                    String cropName = spinCropType.getSelectedItem().toString();
                    List cropIds = getKeysFromValue(mList, cropName);
                    strCropId = cropIds.get(0).toString();
                    String grassCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                            "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                    if (strCropId.equalsIgnoreCase(grassCropId)) {
                        diversionLayout.setVisibility(View.GONE);
                    } else {
                        if (landType.equalsIgnoreCase("\u0936\u093e\u0938\u0915\u0940\u092f")) {
                            diversionLayout.setVisibility(View.GONE);
                        } else {
                            diversionLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setEnchrochmentSpinner(String category, String type, boolean IsAreaAvailable) {
        ArrayAdapter<String> croptypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        croptypeAdapter.add("प्रकार चुनें");
        final HashMap mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        croptypeAdapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(croptypeAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                if (position != 0) {
                    String cropName = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List cropIds = getKeysFromValue(mList, cropName);
                    strCropId = cropIds.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public static List getKeysFromValue(Map hm, Object value) {
        Iterator it = hm.keySet().iterator();
        List list = new ArrayList();
        while (it.hasNext()) {
            Object key = it.next();
            if (hm.get(key).equals(value)) {
                list.add(key);
            }
        }
        return list;
    }

    // save crop in local database
    private long setDto(LandRecordDto landRecDto, CropDetailDto cropDetailDto, double area) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact("" + area);
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + area);
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            if (KhasraListAdapter.selectedList.size() == 1) {
                savedCropDto.setAreainhact("" + area);
            }
        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {
                savedCropDto.setAreainhact(landRecDto.getArea());
            }
        }
        savedCropDto.setDistrorcode(landRecDto.getDistrictCode());
        savedCropDto.setTehrorcode(landRecDto.getTehsilCode());
        savedCropDto.setRicirclecode(landRecDto.getRiCircleCode());
        savedCropDto.setHalkanumber(landRecDto.getHalkaNumber());
        savedCropDto.setVillrorcode(landRecDto.getVillcode());
        savedCropDto.setBhucode(landRecDto.getBhuCode());
        savedCropDto.setFname(landRecDto.getLandHolderName());
        savedCropDto.setFlandrecordid(landRecDto.getLandHolderId());
        savedCropDto.setFkhasarano(landRecDto.getKhasraNumber());
        savedCropDto.setFkhasaraarea("" + landRecDto.getArea());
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
        RegistrationDto regDto = dbHelper.getRegistrationDetail();
        if (regDto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (regDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (regDto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        String cropUniqId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(cropUniqId);
        savedCropDto.setUniquesubcropid(cropUniqId);
        savedCropDto.setKhasraid(landRecDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        savedCropDto.setPmobileno("" + regDto.getUsermobile());
        savedCropDto.setFaadharno(regDto.getUserId());
        savedCropDto.setKhasraorder(landRecDto.getKhasraorder());
        savedCropDto.setLandtype(landRecDto.getLandtype());
        savedCropDto.setCropsowingmonth(strSowingMonth);
        savedCropDto.setCropsowingyear(strSowingYear);
        savedCropDto.setLatitude("0.0");
        savedCropDto.setLongitude("0.0");
        savedCropDto.setEnchroachment(encchroachment);
        savedCropDto.setEncname(encName);
        savedCropDto.setEncfatherName(encFatherName);
        savedCropDto.setEncaddress(encAddress);
        savedCropDto.setEncdetail(encDetail);
        long responsecode = dbHelper.insertAddedRecord(savedCropDto, "");
        AddedCropListFragment.isRefresh = true;
        return responsecode;
    }

    public String generatedCropUniqueId(String strCropId) {
        UUID uniqueKeyis = UUID.randomUUID();
        return uniqueKeyis.toString();
    }

    public void insertCropDetail(String strKhasraID) {

        String usermobile, imeino;
        RegistrationDto dto = dbHelper.getRegistrationDetail();
        usermobile = dto.getUsermobile();
        if (dto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
            imeino = AppSplash.imeiSIM2;
        } else {
            imeino = AppSplash.imeiSIM1;
        }

        multipleUserList = new ArrayList<UploadDataDto>();
        String GIRTRANDATA = "", UDEVICEINFO = "", SEASONINFO = "", UADMININFO = "", GIRADMINDATA = "";

        for (int i = 0; i < strKhasraID.split(",").length; i++) {
            ArrayList<SavedCropDto> arrSave = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraID.split(",")[i], "");
            for (int j = 0; j < arrSave.size(); j++) {

                String strDistrictCode = arrSave.get(j).getDistrorcode();
                String strTehsilCode = arrSave.get(j).getTehrorcode();
                String strRicircleCode = arrSave.get(j).getRicirclecode();
                String strHalkaNumber = arrSave.get(j).getHalkanumber();
                String strVilrorcode = arrSave.get(j).getVillrorcode();
                String strBhucode = arrSave.get(j).getBhucode();
                String strFname = arrSave.get(j).getFname();
                if (strFname.contains("#")) {
                    strFname = strFname.replace("#", "");
                }
                String strFlandrecordid = arrSave.get(j).getFlandrecordid();
                String strImeino = arrSave.get(j).getImeino();
                String strFmobileno = arrSave.get(j).getFmobileno();
                if (strFmobileno.equalsIgnoreCase("0") || strFmobileno.equalsIgnoreCase("")) {
                    strFmobileno = edtMobile.getText().toString();
                }
                String strFaadharno = dto.getUserId();
                if (strFaadharno == null || strFaadharno.equalsIgnoreCase("")) {
                    strFaadharno = dbHelper.getRegistrationDetail().getUserId();
                }
                String strFaddress = arrSave.get(j).getFaddress();
                String strFkhasarano = arrSave.get(j).getFkhasarano();
                String strFkhasaraarea = arrSave.get(j).getFkhasaraarea();
                String strCroptype = arrSave.get(j).getCroptype();
                String strCropid = arrSave.get(j).getCropid();
                String strCropname = arrSave.get(j).getCropname();
                String strAreainhact = arrSave.get(j).getAreainhact();


                try {
                    if (Double.parseDouble(strAreainhact) < 0) {
                        strAreainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String strSeason = arrSave.get(j).getSeason();
                String strFsamgrano = arrSave.get(j).getFsamgrano();
                String strSitr_id = arrSave.get(j).getSitr_id();
                String strCroppattern = arrSave.get(j).getCroppattern();
                String strSowingmethod = arrSave.get(j).getSowingmethod();
                String strVeriety = arrSave.get(j).getVeriety();
                String strCropcategory = arrSave.get(j).getCropcategory();
                String strUniquecropid = arrSave.get(j).getUniquecropid();
                String strUniquesubcropid = arrSave.get(j).getUniquesubcropid();
                String strIntroducedby = dto.getUsertype();
                if (strIntroducedby.equalsIgnoreCase("LOCALUSER")) {
                    strIntroducedby = "L";
                } else if (strIntroducedby.equalsIgnoreCase("PATWARI")) {
                    strIntroducedby = "P";
                } else {
                    strIntroducedby = "T";
                }
                if (strIntroducedby == null) {
                    strIntroducedby = "";
                }
                String strAccepted_status = arrSave.get(j).getAccepted_status();
                String strkhasraid = arrSave.get(j).getKhasraid();
                String strIrrigationsystem = arrSave.get(j).getIrrigationsystem();
                String strSource_ip = arrSave.get(j).getSource_ip();
                String strPmobileno = arrSave.get(j).getPmobileno();
                String strAppversion = arrSave.get(j).getAppversion();
                String strKhasraorder = arrSave.get(j).getKhasraorder();
                String strLandType = arrSave.get(j).getLandtype();
                String strCropsowingseq = arrSave.get(j).getCropsowingseq();
                String strCropsowingmonth = arrSave.get(j).getCropsowingmonth();
                String strCropsowingyear = arrSave.get(j).getCropsowingyear();
                String strLat = arrSave.get(j).getLatitude();
                String strLong = arrSave.get(j).getLongitude();
                String strMixcropratio = arrSave.get(j).getMixcropratio();
                String strPurpose = arrSave.get(j).getCropPurpose();
                String strIrrigationPattern = arrSave.get(j).getIrrigationPattern();
                String strIsEuparbhav = arrSave.get(j).getIseuparbhav();

                if (strIsEuparbhav == null) {
                    strIsEuparbhav = "";
                }
                if (strIsEuparbhav.equalsIgnoreCase("null")) {
                    strIsEuparbhav = "";
                }

                String strEnchroachment = arrSave.get(j).getEnchroachment();
                String strEncname = arrSave.get(j).getEncname();
                String strEncfatherName = arrSave.get(j).getEncfatherName();
                String strEncAddress = arrSave.get(j).getEncaddress();
                String strBtnTag = btnTag;

                // each crop becomes one '#'-separated record; records are joined with '$'
                if (j == 0) {
                    RegistrationDto dtoCrop = dbHelper.getRegistrationDetail();
                    SEASONINFO = dbHelper.getCurrentSeason();
                    UDEVICEINFO = dtoCrop.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    GIRADMINDATA = strDistrictCode + "#" + strTehsilCode + "#" + strRicircleCode + "#" + strHalkaNumber + "#" + strBhucode
                            + "#" + usermobile + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#3.9.4" +
                            "#" + strGcmToken + "#" + dtoCrop.getUsertype() + "#" + dtoCrop.getUserId();
                    GIRTRANDATA = strFmobileno + "#" + strFaadharno + "#" + strFlandrecordid + "#" + strFname + "#" + strkhasraid + "#" + strFkhasarano + "#" +
                            strKhasraorder + "#" + strFkhasaraarea + "#" + strLandType + "#" + strIntroducedby + "#" + strUniquecropid + "#"
                            + strCropid + "#" + strCropcategory + "#" + strCroptype + "#" + strCropname + "#" + strAreainhact + "#" + strCroppattern
                            + "#" + strSowingmethod + "#"
                            + strVeriety + "#" + strIrrigationsystem +
                            "#" + strCropsowingseq + "#" + strCropsowingmonth + "#" + strCropsowingyear + "#" + strLat + "#" + strLong + "#"
                            + strMixcropratio + "#" + strPurpose + "#" + strIrrigationPattern + "##" + strIsEuparbhav + "#" + strEnchroachment + "#"
                            + strEncname + "#" + strEncfatherName + "#" + strEncAddress + "#" + strBtnTag + "#";

                    UADMININFO = strDistrictCode;
                } else {
                    GIRTRANDATA = GIRTRANDATA + "$" + strFmobileno + "#" + strFaadharno + "#" + strFlandrecordid + "#" + strFname + "#" + strkhasraid + "#" + strFkhasarano + "#" +
                            strKhasraorder + "#" + strFkhasaraarea + "#" + strLandType + "#" + strIntroducedby + "#" + strUniquecropid + "#"
                            + strCropid + "#" + strCropcategory + "#" + strCroptype + "#" + strCropname + "#" + strAreainhact + "#" + strCroppattern
                            + "#" + strSowingmethod + "#"
                            + strVeriety + "#" + strIrrigationsystem +
                            "#" + strCropsowingseq + "#" + strCropsowingmonth + "#" + strCropsowingyear + "#" + strLat + "#" + strLong + "#"
                            + strMixcropratio + "#" + strPurpose + "#" + strIrrigationPattern + "##" + strIsEuparbhav + "#" + strEnchroachment + "#"
                            + strEncname + "#" + strEncfatherName + "#" + strEncAddress + "#" + strBtnTag + "#";
                }

            }

            UploadDataDto ob = new UploadDataDto();
            ob.setUdeviceinfo(UDEVICEINFO);
            ob.setSeasoninfo(SEASONINFO);
            ob.setUadmininfo(UADMININFO);
            ob.setGiradmindata(GIRADMINDATA);
            ob.setGirtrandata(GIRTRANDATA);
            ob.setImagepath("");
            multipleUserList.add(ob);
        }

        if (isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);
        } else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }
    }

    private void checkUserLocation(String currentLatitude, String currentLongitude) {
        JSONObject request = null;
        try {
            request = new JSONObject();
            request.put("currentLat", currentLatitude);
            request.put("currentLong", currentLongitude);
            request.put("villageLGD", strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext(), "https://geoportal.example/GetVillageInfoOfPoint/RestServiceImpl.svc/");
        restClient.getWebService().CheckPointWithVillage(Utility.convertJsonToRequestBody(request)).enqueue(new Callback<CheckPointWithVillageResponse>() {
            @Override
            public void onResponse(Call<CheckPointWithVillageResponse> call, Response<CheckPointWithVillageResponse> response) {
                dismissProgress();
                CheckPointWithVillageResponse villageResponse = response.body();
                if (villageResponse != null) {
                    try {
                        if (villageResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (villageResponse.getResponseType().equals("true")) {
                                postFarmerCropInfo(multipleUserList);
                            } else {
                                showAlert(FilledKhasraDetailActivity.this, "डिजिटल क्रॉप सर्वे करने हेतु कृपया चुने हुए गाँव की सीमा के अंदर जाएँ ", false);
                            }
                        } else {
                            postFarmerCropInfo(multipleUserList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    postFarmerCropInfo(multipleUserList);
                }
            }

            @Override
            public void onFailure(Call<CheckPointWithVillageResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
