package brivotia.revenue.app.localuser;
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
import java.util.Set;
import java.util.UUID;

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
 * Edits the crop entry for one khasra. It saves the entry locally under "put_edit" and uploads the
 * edited records through InsertCropEditAsync.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {
	DatabaseHelper dbHelper;
	ImageView btn_capture_img_fellow;
	Spinner spinCropType, spinEnchroachmentPurpose;

	/**
	 * These fields default to "" so the equalsIgnoreCase calls on them never see null.
	 */
	String strMobile = "",
			strSowingMethod = "",
			strVariety = "",
			irrigationResource = "",
			strSowingMonth = "",
			strSowingYear = "",
			strKhasraID = "",
			strSowingLandArea = "",
			strVillageCode = "",
			ACTIVITY = "",
			strGcmToken = "",
			strCropId = "",
			strRemark = "";
	public String strCurrentLatitude = "", strCurrentLongitude = "";
	private String pictureImagePath = "";
	String encDetail = "",
			encAddress = "",
			encFatherName = "",
			encName = "",
			encchroachment = "";

	ArrayList<UploadDataDto> multipleUserList;


	/**
	 * Returns true, after alerting, when the entered area plus the area already filled for this
	 * khasra exceeds the khasra's total area.
	 */
	private boolean isAreaFilledWrong() {
		// The id is wrapped in single quotes to form a one-element quoted list.
		String areaOFSelectedKhasras = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
		// An empty or non-numeric sowing area throws NumberFormatException here.
		double mSowingArea = Double.parseDouble(strSowingLandArea);
		String tempcropArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
		if (tempcropArea.equalsIgnoreCase(""))
			tempcropArea = "0.0";
		double mcropArea = Double.parseDouble(tempcropArea);
		double totalFillarea = mSowingArea + mcropArea;
			// Rounding to 5 decimals drops float noise before comparing with the khasra area. For
			// example, 0.1 + 0.2 = 0.30000000000000004 becomes 0.3.
			totalFillarea = Math.round((totalFillarea) * 100000.0) / 100000.0;

		// This is true only when the already-filled area is negative.
		if(mSowingArea>totalFillarea){
			showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
			return true;
		}else if (totalFillarea > Double.parseDouble(areaOFSelectedKhasras)) {
			showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
			return true;
		} else {
			return false;
		}
	}

	private void initiateCamera() {
		try {
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				// The permission request is asynchronous, and the camera activity below starts
				// without waiting for its result.
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		selectImageFromCamera();
	}

	private void selectImageFromCamera() {
		Intent intent = new Intent(this, CameraCropCaptureActivity.class);
		intent.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP, this, 1));
		intent.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
		intent.putExtra("CROP_TYPE", "NCD");
		intent.putExtra("CROP_AREA", strSowingLandArea);
		startActivityForResult(intent, 100);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 100) {

			String imagePath = data.getExtras().getString("IMAGE_NAME", "");
			// Reads the single character after the first "_". With no "_" in the path, the first
			// character is read instead. An empty path makes substring throw.
			String item = imagePath != null ? imagePath.substring(imagePath.indexOf("_") + 1, imagePath.indexOf("_") + 2) : "";

			// Only a path tagged "1" is kept as pictureImagePath. The coordinates and preview are
			// updated for any returned image.
			if (item.equalsIgnoreCase("1"))
				pictureImagePath = imagePath;
			strCurrentLatitude = data.getExtras().getString("LAT_COOR", "");
			strCurrentLongitude = data.getExtras().getString("LONG_COOR", "");
			Uri imgUri = Uri.parse(imagePath);
			btn_capture_img_fellow.setImageURI(imgUri);
		}
	}
	private void setNonCropTypePatternSpinner(String cropPattern, String cropName, boolean isNcdCrop, String addExtraValue, final LinearLayout ln_diversion_purpose) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
		final HashMap<String, String> mList = dbHelper.get12NoTypes(cropPattern, cropName, isNcdCrop);
		final String landtype = dbHelper.getLandTypeOfKhasra(strKhasraID);
		adapter.addAll(mList.values());
		spinCropType.setAdapter(adapter);
		spinCropType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				String item = spinCropType.getSelectedItem().toString();
				List l = getKeysFromValue(mList, item);
				// Takes the first key whose label matches. If two types share a label, HashMap
				// iteration order decides which one wins.
				strCropId = l.get(0).toString();
				String vacantLandCropId = dbHelper.getCropIdFromCropName("12 Number", "\u092a\u095c\u0924", "\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f");
				// both branches show the diversion layout
				if (strCropId.equalsIgnoreCase(vacantLandCropId) || landtype.equalsIgnoreCase("शासकीय")) {
					ln_diversion_purpose.setVisibility(View.VISIBLE);
				} else {
					ln_diversion_purpose.setVisibility(View.VISIBLE);
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


	}

	private void setEnchrochmentSpinner(String cropPattern, String cropName, boolean isNcdCrop) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
		adapter.add("प्रकार चुनें");
		final HashMap<String, String> mList = dbHelper.get12NoTypes(cropPattern, cropName, isNcdCrop);
		adapter.addAll(mList.values());
		spinEnchroachmentPurpose.setAdapter(adapter);
		spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// position 0 is the "select type" prompt
				if (pos != 0) {
					String item = spinEnchroachmentPurpose.getSelectedItem().toString();
					List l = getKeysFromValue(mList, item);
					strCropId = l.get(0).toString();

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


	}

	/**
	 * Scans every entry and returns all keys whose value equals the given value. It returns an
	 * empty list when nothing matches, so callers' get(0) throws. A null map value throws
	 * NullPointerException.
	 */
	public static List getKeysFromValue(Map hm, Object value) {
		Set s = hm.keySet();
		Iterator itr = s.iterator();
		List l = new ArrayList();
		while (itr.hasNext()) {
			Object o = itr.next();
			if (hm.get(o).equals(value)) {
				l.add(o);
			}
		}
		return l;
	}

	private long setDto(LandRecordDto landRecordDto, CropDetailDto cropDto, double sowingAreaInHect) {
		SavedCropDto savedCropDto = new SavedCropDto();
		savedCropDto.setCropid(strCropId);
		savedCropDto.setCropname(cropDto.getCropnameh());
		savedCropDto.setCroptype(cropDto.getCroptype());
		savedCropDto.setCropcategory(cropDto.getCropcategory());
		savedCropDto.setCroppattern(cropDto.getCroppattern());
		savedCropDto.setCropsowingseq("1");
		savedCropDto.setMixcropratio("0-0-0");
		// The area is set only for these caller and selection-count combinations. With any other
		// ACTIVITY value, areainhact is left unset.
		if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity"))
			savedCropDto.setAreainhact("" + sowingAreaInHect);
		if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity"))
			savedCropDto.setAreainhact("" + sowingAreaInHect);
		if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")
				&& KhasraListAdapter.selectedList.size() == 1)
			savedCropDto.setAreainhact("" + sowingAreaInHect);
		// With several khasras selected, each record takes the khasra's full area rather than the
		// entered sowing area.
		if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")
				&& KhasraListAdapter.selectedList.size() > 1)
			savedCropDto.setAreainhact(landRecordDto.getArea());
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
		// Only the last setImeino call takes effect, so the stored value is imeiSIM2.
		savedCropDto.setImeino(AppSplash.imeiSIM2);
		savedCropDto.setFmobileno(strMobile);
		savedCropDto.setIsupload("No");
		RegistrationDto regDto = dbHelper.getRegistrationDetail();
		if (regDto.getUsertype().equalsIgnoreCase("PATWARI")) {
			savedCropDto.setIntroducedby("P");
		} else if (regDto.getUsertype().equalsIgnoreCase("LOCALUSER")) {
			savedCropDto.setIntroducedby("L");
		} else if (regDto.getUsertype().contains("Tehsildar")) {
			savedCropDto.setIntroducedby("T");
		} else
			savedCropDto.setIntroducedby("S");
		savedCropDto.setSitr_id("");
		savedCropDto.setSowingmethod(strSowingMethod);
		savedCropDto.setVeriety(strVariety);
		String uniqueKey = generatedCropUniqueId(strCropId);
		savedCropDto.setUniquecropid(uniqueKey);
		// The crop id and the sub-crop id get the same key.
		savedCropDto.setUniquesubcropid(uniqueKey);
		savedCropDto.setKhasraid(landRecordDto.getKhasraid());
		savedCropDto.setIrrigationsystem(irrigationResource);
		savedCropDto.setSource_ip("");
		savedCropDto.setIs_otp_verify("No");
		savedCropDto.setPmobileno("" + regDto.getUsermobile());
		savedCropDto.setFaadharno(regDto.getUserId());
		savedCropDto.setKhasraorder(landRecordDto.getKhasraorder());
		savedCropDto.setLandtype(landRecordDto.getLandtype());
		savedCropDto.setCropsowingmonth(strSowingMonth);
		savedCropDto.setCropsowingyear(strSowingYear);
		// The coordinates are stored as "0.0" here, not the values captured by the camera.
		savedCropDto.setLatitude("0.0");
		savedCropDto.setLongitude("0.0");
		savedCropDto.setEnchroachment(encchroachment);
		savedCropDto.setEncname(encName);
		savedCropDto.setEncfatherName(encFatherName);
		savedCropDto.setEncaddress(encAddress);
		savedCropDto.setEncdetail(encDetail);
		long result = dbHelper.insertAddedRecord(savedCropDto, "put_edit");
		// The fragment's refresh flag is set whatever the insert returned.
		AddedCropListFragment.isRefresh = true;
		return result;
	}

	/**
	 * cropId is not used. Every call returns a new random UUID.
	 */
	public String generatedCropUniqueId(String cropId) {
		return UUID.randomUUID().toString();
	}

	public void insertCropDetail(String strKhsrId) {
		RegistrationDto regDto = dbHelper.getRegistrationDetail();
		String mobileNo = regDto.getUsermobile();
		String strIMEI = "";
		if (regDto.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
			strIMEI = AppSplash.imeiSIM2;
		} else {
			strIMEI = AppSplash.imeiSIM1;
		}
		multipleUserList = new ArrayList<UploadDataDto>();

		String giradminData = "",girTranData = "",userdeviceinfo = "",uadmininfo = "",
				seasonInfo = "",reqId = "";
		// One UploadDataDto is built per comma-separated khasra id. The accumulators sit outside
		// this loop, so a khasra with no saved records reuses the previous khasra's strings. An
		// empty input string still yields one pass with the id "".
		for (int count = 0; count < strKhsrId.split(",").length; count++) {
			ArrayList<SavedCropDto> listApplicant = new ArrayList<>();
			listApplicant = dbHelper.getAllAddedRecordFromKhasraId(this.strVillageCode, strKhsrId.split(",")[count],"put_edit");
			for (int i = 0; i < listApplicant.size(); i++) {
				String districtCode = listApplicant.get(i).getDistrorcode();
				String tehsilCode = listApplicant.get(i).getTehrorcode();
				String riCircleCode = listApplicant.get(i).getRicirclecode();
				String halkaNumber = listApplicant.get(i).getHalkanumber();
				String villageCode = listApplicant.get(i).getVillrorcode();
				String bhucode = listApplicant.get(i).getBhucode();
				String aadharName = listApplicant.get(i).getFname();
				// "#" is stripped from the holder name because it is the field separator. No other
				// field is stripped this way.
				if (aadharName.contains("#")) {
					aadharName = aadharName.replace("#", "");
				}
				String landHolderId = listApplicant.get(i).getFlandrecordid();
				String imeiNo1 = listApplicant.get(i).getImeino();
				String mobileNo_user = listApplicant.get(i).getFmobileno();
				String gCMRegistrationId = regDto.getUserId();
				String address = listApplicant.get(i).getFaddress();
				String khasraNo = listApplicant.get(i).getFkhasarano();
				String khasraAreaInception = listApplicant.get(i).getFkhasaraarea();
				String cropType = listApplicant.get(i).getCroptype();
				String cropId = listApplicant.get(i).getCropid();
				String cropName = listApplicant.get(i).getCropname();
				String cropArea = listApplicant.get(i).getAreainhact();
				try {
					// A negative area is sent as "0.0". An unparseable area is logged and sent
					// unchanged.
					double cropAreadouble = Double.parseDouble(cropArea);
					if (cropAreadouble < 0)
						cropArea = "0.0";
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				String season = listApplicant.get(i).getSeason();
				String samagraID = listApplicant.get(i).getFsamgrano();
				String strSitrId = listApplicant.get(i).getSitr_id();
				String cropPattern = listApplicant.get(i).getCroppattern();
				String cropMethod = listApplicant.get(i).getSowingmethod();
				String varityType = listApplicant.get(i).getVeriety();
				String cropCategory = listApplicant.get(i).getCropcategory();
				String uniqueCropId = listApplicant.get(i).getUniquecropid();
				String uniquesubCropId = listApplicant.get(i).getUniquesubcropid();
				String userType = regDto.getUsertype();
				// This mapping sends any user type other than LOCALUSER or PATWARI as "S". In
				// setDto a Tehsildar is stored as "T" instead.
				if (userType.equalsIgnoreCase("LOCALUSER"))
					userType = "L";
				else  if (userType.equalsIgnoreCase("PATWARI"))
					userType = "P";
				else
					userType = "S";
				String isAccepted = listApplicant.get(i).getAccepted_status();

				// Every DTO carries the same request info, the remark plus "#".
				reqId = strRemark + "#";
				String strKhasraId = listApplicant.get(i).getKhasraid();
				String irrigationtype = listApplicant.get(i).getIrrigationsystem();
				String deviceip = listApplicant.get(i).getSource_ip();
				String strUsermobile = listApplicant.get(i).getPmobileno();
				String strAppVerQ = listApplicant.get(i).getAppversion();
				String khasra_sequence = listApplicant.get(i).getKhasraorder();
				String semistype = listApplicant.get(i).getLandtype();
				String cropOrder = listApplicant.get(i).getCropsowingseq();
				String strSowingmonth = listApplicant.get(i).getCropsowingmonth();
				String strSowingYear = listApplicant.get(i).getCropsowingyear();
				String strCropLatitute = listApplicant.get(i).getLatitude();
				String strCropLongitute = listApplicant.get(i).getLongitude();
				String areaUnderCrop = listApplicant.get(i).getMixcropratio();
				String cropPurpose = listApplicant.get(i).getCropPurpose();
				String irrigationPurpose = listApplicant.get(i).getIrrigationPattern();
				String crop_census_no = listApplicant.get(i).getIseuparbhav();
				if(crop_census_no==null){
					crop_census_no = "";
				}
				String encroachment = listApplicant.get(i).getEnchroachment();
				String name = listApplicant.get(i).getEncname();
				String encfatherName = listApplicant.get(i).getEncfatherName();
				String encAddressName = listApplicant.get(i).getEncaddress();
				String strDetailName = listApplicant.get(i).getEncdetail();
				if (i == 0) {
					RegistrationDto patwariDto = dbHelper.getRegistrationDetail();
					seasonInfo = dbHelper.getCurrentSeason();
					userdeviceinfo = patwariDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
					giradminData = districtCode + "#"
							+ tehsilCode + "#"
							+ riCircleCode + "#"
							+ halkaNumber + "#"
							+ bhucode + "#"
							+ mobileNo + "#"
							+ AppSplash.imeiSIM1 + "#"
							+ AppSplash.imeiSIM2 + "#"
							+ "5.0.3" + "#"
							+ strGcmToken + "#"
							+ patwariDto.getUsertype() + "#"
							+ patwariDto.getUserId();
					// This is the 35-field layout ending in "#". Field 29 is always empty, and
					// crop_census_no follows it.
					girTranData =
							mobileNo_user + "#" + //1
									gCMRegistrationId + "#" +//2
									landHolderId + "#" +//3
									aadharName + "#" +//4
									strKhasraId + "#" +//5
									khasraNo + "#" +//6
									khasra_sequence + "#" +//7
									khasraAreaInception + "#" +//8
									semistype + "#" +//9
									userType + "#" +//10
									uniqueCropId + "#" +//11
									cropId + "#" +//12
									cropCategory + "#" +//13
									cropType + "#" +//14
									cropName + "#" +//15
									cropArea + "#" +//16
									cropPattern + "#" +//17
									cropMethod + "#" +//18
									varityType + "#" +//19
									irrigationtype + "#" +//20
									cropOrder + "#" +//21
									strSowingmonth + "#" + //22
									strSowingYear + "#" + //23
									strCropLatitute + "#" + //24
									strCropLongitute + "#" + //25
									areaUnderCrop + "#" +//26
									cropPurpose + "#" + //27
									irrigationPurpose + "#" + //28
									""+"#"+crop_census_no+"#"+
									encroachment+"#"+
									name+"#"+
									encfatherName+"#"+
									encAddressName+"#"+
									strDetailName+"#"; //35
					uadmininfo = districtCode;
				} else {
					// Records are joined with "$" and fields with "#". The field order and count
					// must match the first-record branch exactly, or every later field shifts for
					// the receiver.
					girTranData = girTranData + "$"
							+ mobileNo_user + "#" + //1
							gCMRegistrationId + "#" + //2
							landHolderId + "#" +//3
							aadharName + "#" +//4
							strKhasraId + "#" +//5
							khasraNo + "#" +//6
							khasra_sequence + "#" +//7
							khasraAreaInception + "#" +//8
							semistype + "#" +//9
							userType + "#" +//10
							uniqueCropId + "#" +//11
							cropId + "#" +//12
							cropCategory + "#" +//13
							cropType + "#" +//14
							cropName + "#" +//15
							cropArea + "#" +//16
							cropPattern + "#" +//17
							cropMethod + "#" +//18
							varityType + "#" +//19
							irrigationtype + "#" +//20
							cropOrder + "#" +//21
							strSowingmonth + "#" + //22
							strSowingYear + "#" + //23
							strCropLatitute + "#" +//24
							strCropLongitute + "#" + //25
							areaUnderCrop + "#" +//26
							cropPurpose + "#" +//27
							irrigationPurpose + "#" + //28
							""+"#"+crop_census_no+"#"+
							encroachment+"#"+
							name+"#"+
							encfatherName+"#"+
							encAddressName+"#"+
							strDetailName+"#"; //35
				}
			}
			UploadDataDto dto = new UploadDataDto();
			dto.setUdeviceinfo(userdeviceinfo);
			dto.setSeasoninfo(seasonInfo);
			dto.setUadmininfo(uadmininfo);
			dto.setGiradmindata(giradminData);
			dto.setGirtrandata(girTranData);
			dto.setImagepath("");
			dto.setRequestInfo(reqId);
			multipleUserList.add(dto);
		}


		// When offline nothing is sent. The rows stay in the database under "put_edit".
		if (isNetworkAvailable())
			new InsertCropEditAsync(this, true).execute(multipleUserList);
		else
			showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
	}
}
