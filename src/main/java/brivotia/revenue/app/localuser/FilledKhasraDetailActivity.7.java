package brivotia.revenue.app.localuser;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.sql.Timestamp;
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
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Screen logic for filled khasra details: fills the type spinners from the local database, saves a
 * selected crop row, and builds the '#'/'$' upload payload for one or more khasras.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {

    DatabaseHelper dbHelper;
    EditText edtMobile;
    String strKhasraID = "", strVillageCode = "",
            ACTIVITY = "", strGcmToken = "", strCropId = "";
    String btnTag = "", encDetail = "", encAddress = "", encFatherName = "", encName = "", encchroachment = "";
    Spinner spinCropType, spinEnchroachmentPurpose;

    public String strCurrentLatitude="", strCurrentLongitude="";



    /**
     * Fills spinCropType from get12NoTypes and shows diversionLayout only for certain selections.
     * Position 0 is always the placeholder prompt, so map values start at position 1.
     */
    private void setNonCropTypePatternSpinner(final String category, String type, boolean IsAreaAvailable, final String availableBhuArea,
                                              final LinearLayout diversionLayout) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this,
                android.R.layout.simple_spinner_dropdown_item);
        adapter.add("प्रकार चुनें");
        final HashMap mList;
        mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        // Read once when the spinner is set up. Later selections compare against this value, not a
        // fresh read.
        String khasaraLandType = dbHelper.getLandTypeOfKhasra(strKhasraID);
        adapter.addAll(mList.values());
        spinCropType.setAdapter(adapter);
        spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The prompt row hides the diversion fields and leaves strCropId unchanged.
                if (position == 0) {
                    diversionLayout.setVisibility(View.GONE);
                } else {
                    String str = spinCropType.getSelectedItem().toString();
                    // CropId is taken here
                    List<String> key1 = getKeysFromValue(mList, str);
                    strCropId = key1.get(0).toString();

                    // The id is looked up again on every selection using fixed category, type and
                    // name strings.
                    String bhucode = dbHelper.
                            getCropIdFromCropName("12 Number", "\u092a\u095c\u0924",
                                    "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
                    // Diversion fields stay hidden when either of two cases holds: the selected id
                    // matches that fixed id, or the khasra's land type equals the fixed literal.
                    if (strCropId.equalsIgnoreCase(bhucode) || khasaraLandType.equalsIgnoreCase("\u0936\u093e\u0938\u0915\u0940\u092f"))
                    {
                        diversionLayout.setVisibility(View.GONE);
                    }else
                    {
                        diversionLayout.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    /**
     * Fills spinEnchroachmentPurpose from the same query. It writes the same strCropId field as
     * the crop spinner, so whichever spinner was changed last decides the id that setDto saves.
     */
    private void setEnchrochmentSpinner(final String category, String type, boolean IsAreaAvailable) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("प्रकार चुनें");
        final HashMap mList;
        mList = dbHelper.get12NoTypes(category, type, IsAreaAvailable);
        adapter.addAll(mList.values());
        spinEnchroachmentPurpose.setAdapter(adapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the prompt keeps the previously chosen id.
                if (position != 0) {
                    String str = spinEnchroachmentPurpose.getSelectedItem().toString();
                    List<String> key = getKeysFromValue(mList, str);
                    strCropId = key.get(0).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Linear scan that returns every key mapped to a value equal to valueToFind. The list is empty
     * when nothing matches, so callers that call get(0) need at least one match.
     */
    public static List getKeysFromValue(Map hashMap, Object valueToFind) {
        Iterator iterator = hashMap.keySet().iterator();
        List<Object> mResultList = new ArrayList<>();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = hashMap.get(key);
            if (value.equals(valueToFind)) {
                mResultList.add(key);

            }
        }
        return mResultList;
    }

    /**
     * Builds one SavedCropDto from the current screen state and inserts it. Returns the row id
     * from insertAddedRecord.
     */
    private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDetailDto, double roundSetAreaInHect) {
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");

        // Area depends on which screen opened this one. The rounded area is used for the listed
        // screens, and for KhasraListActivity only with exactly one selected khasra.
        // SelectedKhasraActivity with more than one selected khasra stores the khasra's full area
        // instead. Any other combination leaves the area unset.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            savedCropDto.setAreainhact("" + roundSetAreaInHect);
        }

        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {
            savedCropDto.setAreainhact("" + roundSetAreaInHect);
        }

        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity") && KhasraListAdapter.selectedList.size() == 1)
        {
            savedCropDto.setAreainhact("" + roundSetAreaInHect);
        }

        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity") && KhasraListAdapter.selectedList.size() > 1)
        {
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
        savedCropDto.setFkhasaraarea("" + landRecordDto.getArea());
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
        RegistrationDto dto = dbHelper.getRegistrationDetail();
        // Maps the user type to a one-letter code. PATWARI and LOCALUSER are compared ignoring
        // case. The Tehsildar check is case-sensitive and also matches longer names. Anything else
        // becomes S.
        if (dto.getUsertype().equalsIgnoreCase("PATWARI")) {
            savedCropDto.setIntroducedby("P");
        } else if (dto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
            savedCropDto.setIntroducedby("L");
        } else if (dto.getUsertype().contains("Tehsildar")) {
            savedCropDto.setIntroducedby("T");
        } else {
            savedCropDto.setIntroducedby("S");
        }
        savedCropDto.setSitr_id("");
        savedCropDto.setSowingmethod(strSowingMethod);
        savedCropDto.setVeriety(strVariety);
        // The same random value is stored as both the unique crop id and the unique subcrop id.
        String uniqCropId = generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(uniqCropId);
        savedCropDto.setUniquesubcropid(uniqCropId);
        savedCropDto.setKhasraid(landRecordDto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        savedCropDto.setPmobileno("" + dto.getUsermobile());
        savedCropDto.setFaadharno(dto.getUserId());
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
        // Stored as Timestamp.toString() text. insertCropDetail sends it as the last field of each
        // crop record.
        java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
        savedCropDto.setTimestamp(timestamp.toString());


        long lastInsertedID = dbHelper.insertAddedRecord(savedCropDto, "");
        // Flags the added-crop list so it reloads and shows the new row.
        AddedCropListFragment.isRefresh = true;

        return lastInsertedID;
    }

    /**
     * Returns a new random UUID on each call.
     */
    public String generatedCropUniqueId(String cropId) {
        String cropUniqueID = UUID.randomUUID().toString();
        return  cropUniqueID;
    }

    String strMobile = "", strSowingMethod = "", strVariety = "", irrigationResource = "",
            strSowingMonth="", strSowingYear="";

    /**
     * mKhasraNo is a comma-separated list of khasra ids. Builds one UploadDataDto per id from its
     * saved rows, then posts them all if a network is available. Otherwise it shows an alert and
     * posts nothing.
     */
    public void insertCropDetail(String mKhasraNo) {

        // Declared outside the khasra loop and rebuilt only when a khasra has at least one row. A
        // khasra with no saved rows therefore adds a copy of the previous khasra's payload, or
        // empty strings if it is the first.
        String GirAdminData = "", GirTranData = "", DeviceInfo = "", UadminInfo = "", SeasonInfo = "";
        RegistrationDto regDto = dbHelper.getRegistrationDetail();
        String user_id = regDto.getUsermobile();
        String deviceID_one = regDto.getUserimei1();
        String deviceID_two = AppSplash.imeiSIM2;
        if (deviceID_one.equalsIgnoreCase(AppSplash.imeiSIM1)) {
            deviceID_two = AppSplash.imeiSIM2;
        } else {
            deviceID_two = AppSplash.imeiSIM1;
        }
        // Rebuilt on every call, so only this call's khasras are posted.
        multipleUserList = new ArrayList<>();

        String[] parts = mKhasraNo.split(",");
        for (int i = 0; i < parts.length; i++) {

            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedRecordFromKhasraId
                    (strVillageCode, parts[i], "");
            for (int j = 0; j < mList.size(); j++) {

                String Distrorcode = mList.get(j).getDistrorcode();
                String Tehrorcode = mList.get(j).getTehrorcode();
                String Ricirclecode = mList.get(j).getRicirclecode();
                String Halkanumber = mList.get(j).getHalkanumber();
                String Villrorcode = mList.get(j).getVillrorcode();
                String Bhucode = mList.get(j).getBhucode();
                String FName = mList.get(j).getFname();
                // '#' separates fields in the payload, so it is removed from the name. No other
                // field is cleaned, and a '#' or '$' in any of them would shift the positions of
                // the later fields.
                if (FName.contains("#")) {
                   FName = FName.replace("#", "");
                }

                String Flandrecordid = mList.get(j).getFlandrecordid();
                String Imeino = mList.get(j).getImeino();
                String Fmobileno = mList.get(j).getFmobileno();
                // A stored mobile of "0" or empty is replaced by the current text field value.
                if (Fmobileno.equalsIgnoreCase("0") || Fmobileno.equalsIgnoreCase("")) {
                    Fmobileno = edtMobile.getText().toString();
                }
                String Faadharno = regDto.getUserId();
                String Faddress = mList.get(j).getFaddress();
                String Fkhasarano = mList.get(j).getFkhasarano();
                String Fkhasaraarea = mList.get(j).getFkhasaraarea();
                String Croptype = mList.get(j).getCroptype();
                String Cropid = mList.get(j).getCropid();
                String Cropname = mList.get(j).getCropname();
                String Areainhact = mList.get(j).getAreainhact();
                // negative areas are sent as zero
                try {
                    if (Double.parseDouble(Areainhact) < 0.0) {
                        Areainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String Season = mList.get(j).getSeason();
                String Fsamgrano = mList.get(j).getFsamgrano();
                String Sitr_id = mList.get(j).getSitr_id();
                String Croppattern = mList.get(j).getCroppattern();
                String Sowingmethod = mList.get(j).getSowingmethod();
                String Veriety = mList.get(j).getVeriety();
                String Cropcategory = mList.get(j).getCropcategory();
                String Uniquecropid = mList.get(j).getUniquecropid();
                String Uniquesubcropid = mList.get(j).getUniquesubcropid();
                String Introducedby = "";
                String type = "";
                type = regDto.getUsertype();
                // Unlike setDto, there is no Tehsildar branch here, so every type other than
                // LOCALUSER and PATWARI is sent as S.
                if (type.equalsIgnoreCase("LOCALUSER")){
                    Introducedby = "L";
                }else if(type.equalsIgnoreCase("PATWARI")){
                    Introducedby = "P";
                }else {
                    Introducedby = "S";
                }
                if (Introducedby == null) {
                    Introducedby = "";
                }


                String Accepted_status = mList.get(j).getAccepted_status();
                String Khasraid = mList.get(j).getKhasraid();
                String Irrigationsystem = mList.get(j).getIrrigationsystem();
                String Source_ip = mList.get(j).getSource_ip();
                String Pmobileno = mList.get(j).getPmobileno();
                String Appversion = mList.get(j).getAppversion();
                String Khasraorder = mList.get(j).getKhasraorder();
                String Landtype = mList.get(j).getLandtype();
                String Cropsowingseq = mList.get(j).getCropsowingseq();
                String CropSowingMonth = mList.get(j).getCropsowingmonth();
                String CropSowingYear = mList.get(j).getCropsowingyear();

                String Latitude = mList.get(j).getLatitude();
                String Longitude = mList.get(j).getLongitude();
                String MixCropRatio = mList.get(j).getMixcropratio();
                String CropPurpose = mList.get(j).getCropPurpose();
                String IrrigationResouces = mList.get(j).getIrrigationPattern();
                String Iseuparbhav = mList.get(j).getIseuparbhav();
                if (Iseuparbhav == null) {
                    Iseuparbhav = "";
                }

                // The literal text "null" from storage is treated like a missing value.
                if (Iseuparbhav.equalsIgnoreCase("null")) {
                    Iseuparbhav = "";
                }

                String enchroachment = mList.get(j).getEnchroachment();
                String encName = mList.get(j).getEncname();
                String encFatherName = mList.get(j).getEncfatherName();
                String EncAddress = mList.get(j).getEncaddress();

                String action = mList.get(j).getTimestamp();
                // The same current btnTag goes on every record, not a per-row value.
                String btnTag = this.btnTag;

                // Device, season and admin info come from the first row of each khasra. Later rows
                // only append crop records.
                if (j == 0) {
                    RegistrationDto pariwarDto = dbHelper.getRegistrationDetail();
                    SeasonInfo = dbHelper.getCurrentSeason();
                    DeviceInfo = pariwarDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    UadminInfo = Distrorcode;
                    // Field order is positional for the receiver. It ends with a fixed literal,
                    // the GCM token, the user type and the user id.
                    GirAdminData = Distrorcode + "#" + Tehrorcode + "#" + Ricirclecode + "#" + Halkanumber + "#"
                            + Bhucode + "#" + user_id + "#" + AppSplash.imeiSIM1 + "#"
                            + AppSplash.imeiSIM2 + "#3.9.4" + "#" + strGcmToken + "#" + pariwarDto.getUsertype() + "#" + pariwarDto.getUserId();

                    // Positional record of 37 fields. The empty slot after IrrigationResouces
                    // keeps the later fields at their positions, so any change here must match the
                    // receiver's field order.
                    GirTranData = Fmobileno + "#" + Faadharno + "#" + Flandrecordid + "#" + FName + "#" +
                            Khasraid + "#" + Fkhasarano + "#" + Khasraorder + "#"
                            + Fkhasaraarea + "#" + Landtype + "#" + Introducedby + "#" + Uniquecropid + "#"
                            + Cropid + "#" + Cropcategory + "#" + Croptype + "#" + Cropname
                            + "#" + Areainhact + "#" + Croppattern + "#" + Sowingmethod + "#"
                            + Veriety + "#" + Irrigationsystem + "#"+ Cropsowingseq + "#" + CropSowingMonth + "#" + CropSowingYear + "#" +
                            Latitude + "#" + Longitude + "#" + MixCropRatio + "#" + CropPurpose + "#" + IrrigationResouces + "#" + "" + "#" + Iseuparbhav + "#" +
                            enchroachment + "#" + encName + "#"
                            + encFatherName + "#" + EncAddress + "#" + btnTag + "#" + action;

                } else {


                    // Records after the first are joined with '$'. The field list must stay
                    // identical to the one above.
                    GirTranData = GirTranData + "$" + Fmobileno + "#" + Faadharno + "#" + Flandrecordid + "#" + FName + "#" +
                            Khasraid + "#" + Fkhasarano + "#" + Khasraorder + "#"
                            + Fkhasaraarea + "#" + Landtype + "#" + Introducedby + "#" + Uniquecropid + "#"
                            + Cropid + "#" + Cropcategory + "#" + Croptype + "#" + Cropname
                            + "#" + Areainhact + "#" + Croppattern + "#" + Sowingmethod + "#"
                            + Veriety + "#" + Irrigationsystem + "#" + Cropsowingseq + "#" + CropSowingMonth + "#" + CropSowingYear + "#" +
                            Latitude + "#" + Longitude + "#" + MixCropRatio + "#" + CropPurpose + "#" + IrrigationResouces + "#" + "" + "#" + Iseuparbhav + "#" +
                            enchroachment + "#" + encName + "#"
                            + encFatherName + "#" + EncAddress + "#" + btnTag + "#" + action;

                }
            }
            UploadDataDto uploadCropDto = new UploadDataDto();
            uploadCropDto.setUdeviceinfo(DeviceInfo);
            uploadCropDto.setSeasoninfo(SeasonInfo);
            uploadCropDto.setUadmininfo(UadminInfo);
            uploadCropDto.setGiradmindata(GirAdminData);
            uploadCropDto.setGirtrandata(GirTranData);
            uploadCropDto.setImagepath("");
            multipleUserList.add(uploadCropDto);

        }
        if (isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);

        } else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }


    }

    /**
     * Filled by insertCropDetail and passed whole to postFarmerCropInfo.
     */
    ArrayList<UploadDataDto> multipleUserList;

}
