package brivotia.revenue.app.girdavari.girdavari_v2;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Screen for editing the crop entries of one khasra. Adding entries is allowed only once a
 * location fix exists, within survey hours, and within range of the khasra or the village.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener,
		ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

	Button btn12NoEntry, btnAddFruitsCrop, btnAddSeasonalCrop, btnAddYearly, btnUpload;
	public static boolean isLocationReady = false;
	CardView card12No;
	ListView cropListView;
	Intent intent;
	String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "", strKhasraSowingArea = "";
	String strKhasraID = "", strVillageCode = "", strVillageName = "", strRemark = "";

	private boolean isCoordinatesAvailable = false;

	boolean isVillageLocationCorrect = false;
	TextView txtDifferenceDistance, txtDifDistanceLGD;
	EditText edtMobile;
	private String geoTagLevel = "";
	long currentTimeHour = 0;
	boolean isLocationCorrect = false;
	private String pictureImagePath = "";
	DatabaseHelper dbHelper;

	/**
	 * Loads this village and khasra's entries under the "put_edit" key. A long press deletes an
	 * entry only if it has not been uploaded.
	 */
	private void setCropList() {
		ArrayList<SavedCropDto> added_cropArrayLists = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
		CropListAdapter cropListAdapter = new CropListAdapter(EditKhasraDetailActivity.this, added_cropArrayLists);
		cropListView.setAdapter(cropListAdapter);

		cropListView.setOnItemLongClickListener((parent, view, position, id) -> {
			// The upload flag and unique id are read from the row's own TextViews, so the row
			// layout must keep both ids.
			String isUploaded = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
			String uniqueCropId = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();

			// The comparison ignores case, so "yes" also blocks deletion.
			if (isUploaded.equalsIgnoreCase("Yes")) {
				showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
			} else {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EditKhasraDetailActivity.this);
				dialogBuilder.setTitle("चेतावनी !!");
				dialogBuilder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
				dialogBuilder.setPositiveButton("हाँ", (dialog, which) -> {
					String SuccessMsg = dbHelper.deleteAddedCropRecord(isUploaded, uniqueCropId, "edit");
					showAlert(SuccessMsg, "");
					dialog.dismiss();
					// This lookup takes the khasra number wrapped in single quotes.
					String strMainKhsaro = "'" + strKhasraNumber + "'";
					ArrayList<SavedCropDto> added_cropArrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strMainKhsaro, "edit");
					CropListAdapter cropListAdapt = new CropListAdapter(EditKhasraDetailActivity.this, added_cropArrayList);
					cropListView.setAdapter(cropListAdapt);
					cropListAdapt.notifyDataSetChanged();
					visibilityOn();

					// This relaunches the screen, so its state is rebuilt from the same intent
					// extras.
					refresh();
					// The 12-number card is shown for every land type except "शासकीय".
					if (!strLandType.equalsIgnoreCase("शासकीय")) {
						card12No.setVisibility(View.VISIBLE);
					}
				});
				dialogBuilder.setNegativeButton("नहीं", (dialog, which) -> dialog.dismiss());
				dialogBuilder.show();
			}
			return true;
		});
		cropListAdapter.notifyDataSetChanged();
	}

	/**
	 * The current instance finishes before the same intent is started again, so only one copy of
	 * the screen stays on the back stack.
	 */
	public void refresh() {
		finish();
		startActivity(getIntent());
	}

	/**
	 * The dialog cannot be cancelled, so the user must tap OK to close it.
	 */
	public void showAlert(String alertMsg, String action) {
		androidx.appcompat.app.AlertDialog.Builder alt_bld = new androidx.appcompat.app.AlertDialog.Builder(EditKhasraDetailActivity.this);
		alt_bld.setTitle("जानकारी");
		alt_bld.setMessage(alertMsg);
		alt_bld.setCancelable(false)
				.setPositiveButton("ठीक है", (dialog, id) -> {
					dialog.cancel();
					action.equalsIgnoreCase("edit");
				});
		androidx.appcompat.app.AlertDialog alert = alt_bld.create();
		alert.show();
	}

	@Override
	public void onClick(View view) {
		final int viewId = view.getId();
		// The diversion flag is read again on every click, so a change saved elsewhere counts on
		// the next tap.
		String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
		dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
		dbHelper.getRegistrationDetail().getUsertype();

		pictureImagePath = "";

		// "K" checks distance to the khasra when coordinates are available. "V" checks distance to
		// the village.
		String level = isCoordinatesAvailable ? "K" : "V";
		geoTagLevel = level;

		switch (viewId) {
			case R.id.btn_seasonal_crop:
				// Every add action waits for the first location fix, because the distance flags
				// are meaningless before it.
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {

					// seasonal crops can only be entered between 6 AM and 6 PM
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
						return;
					}

					if (level.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							// A diverted khasra goes through a confirmation dialog before the add
							// screen. The button tag is passed as the entry type, and an unset tag
							// becomes the text "null".
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
							}
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
							}
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}

				}
				break;


			case R.id.btn_fruits_crop:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
					}

					if (geoTagLevel.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
							}
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
							}
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}
				}
				break;


			case R.id.btn_yearly_crop:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
					}

					if (geoTagLevel.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddYearly.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddYearly.getTag() + "");
							}
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							if (isDiverted.equalsIgnoreCase("YES")) {
								showConfirmationDialog(btnAddYearly.getTag() + "");
							} else {
								switchToAddCropScreen(btnAddYearly.getTag() + "");
							}
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}
				}
				break;


			case R.id.btn_fellow_land:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
					}

					// Fallow land is checked against the village distance only, whatever the
					// geotag level.
					if (isVillageLocationCorrect) {
						felloLandDialog();
					} else {
						showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
					}
				}
				break;


			case R.id.btn_issue_report:
				// An empty mobile number puts ten zeros into the field. strMobile itself stays
				// empty.
				if (strMobile.equalsIgnoreCase("")) {
					edtMobile.setText("0000000000");
				}
				String totalKhasraArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
				String takSow = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
				// parseDouble throws on empty or non-numeric text and on null.
				double totalSowAreaOfKhasra = Double.parseDouble(takSow);
				// An issue report is allowed only while no sowing area has been recorded for this
				// khasra.
				if (totalSowAreaOfKhasra == 0) {
					showReportIssueAlert(totalKhasraArea);
				} else {
					showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
				}
				break;


			case R.id.btn_upload:
				customAlert();
				break;


			case R.id.btn_add_12No:
				if (!isLocationReady) {
					showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
					return;
				} else {
					if (currentTimeHour < 6 || currentTimeHour > 17) {
						showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
					}

					if (geoTagLevel.equalsIgnoreCase("K")) {
						if (isLocationCorrect) {
							open12NumberAct();
						} else {
							showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
						}
					} else if (geoTagLevel.equalsIgnoreCase("V")) {
						if (isVillageLocationCorrect) {
							open12NumberAct();
						} else {
							showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
						}
					}
				}
				break;
		}
	}


	/**
	 * ACTIVITY tells the 12-number screen which screen opened it.
	 */
	private void open12NumberAct() {
		intent = new Intent(this, Entry12Activity.class);
		intent.putExtra("ACTIVITY", "EditKhasraDetailActivity");
		intent.putExtra("VILLAGE_CODE", strVillageCode);
		intent.putExtra("FARMER_NAME", strFarmerName);
		intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
		intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
		intent.putExtra("VILLAGE_NAME", strVillageName);
		intent.putExtra("KHASRA_ID", strKhasraID);
		intent.putExtra("TYPE_TAG", btn12NoEntry.getTag() + "");
		intent.putExtra("LAND_TYPE", strLandType);

		startActivity(intent);
	}



	/**
	 * Asks for a remark before upload. An empty remark shows a toast, and the standard positive
	 * button still closes the dialog, so the user must start again.
	 */
	private void showRemarkDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("क्या आप सुधार हेतु अनुरोध करना चाहते हैं ?");

		final EditText edittext = new EditText(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT
		);
		edittext.setLayoutParams(lp);
		edittext.setHint("रिमार्क लिखें ...");
		builder.setView(edittext);
		builder.setPositiveButton("जमा करें", (dialog, whichButton) -> {
			String updateRemark = edittext.getText().toString();

			if (updateRemark.equalsIgnoreCase("")) {
				Toast.makeText(EditKhasraDetailActivity.this, "कृपया रिमार्क लिखें ", Toast.LENGTH_SHORT).show();
			} else {
				strRemark = updateRemark;

				// If the button label matches the upload string, the diversion check is skipped.
				if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
					checkAndUpload();
				} else {
					// check crop id for diversion or not if diversion show dialog to inserted bhu details for complete process

					boolean isBhuIdExist = false;
					String multiCropID = "";

					ArrayList<SavedCropDto> alSaveCropArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");
					// Builds a quoted list for an SQL IN clause. For example, ids 11 and 12 give
					// "'11','12'", and no crops give an empty string.
					for (int i = 0; i < alSaveCropArrayList.size(); i++) {
						multiCropID = multiCropID + "'" + alSaveCropArrayList.get(i).getCropid() + "'";
						if (i < alSaveCropArrayList.size() - 1) {
							multiCropID = multiCropID + ",";
						}
					}
					isBhuIdExist = dbHelper.isCropIdForDiversion(multiCropID);

					boolean isPrivateBhu = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);

					// The diversion details dialog opens only when the land is private and at
					// least one entered crop is marked for diversion.
					if (isPrivateBhu && isBhuIdExist) {
						dialogIsDiversion(strVillageCode, strKhasraNumber);
					} else {
						checkAndUpload();
					}
				}
			}
		});

		builder.setNegativeButton("रद्द करें", (dialog, which) -> dialog.cancel());
		AlertDialog dialog = builder.create();
		dialog.show();
	}

}
