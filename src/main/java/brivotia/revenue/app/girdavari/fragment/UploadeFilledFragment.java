/*
 * Shows a village's uploaded crop records from the local database in a searchable list and lets
 * the user open or delete a khasra entry. Loads run through FetchAllAddedRecordFromVillageCode on
 * every resume, after a radio-mode change, after "show all" and after a successful delete. The
 * rows it loads are shared in mList with the search button, the text watcher and the item-click
 * handler. An item click fills addCropIntent and strKhasraNumber and may start a server check.
 * resultGetCropEditRequestDetailsByPatwari then reads both fields before navigating. Deletion
 * works in two steps: entrySheet must create the dialog first, and the callbacks then dismiss it.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.background.GetCropEditRequestDetailsByPatwariAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.DeleteCropInfoResponse;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.FilledKhasraDetailActivity;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultDeleteUploadedCrops;
import brivotia.revenue.app.girdavari.interfaces.ResultGetCropEditRequestDetailsByPatwari;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadeFilledFragment extends Fragment implements ResultDeleteUploadedCrops, ResultGetCropEditRequestDetailsByPatwari {
	TextView txtNoInfo, txtMsg, tvTabName;
	ListView addedCropListView;
	/**
	 * Rows currently bound to the list; replaced wholesale by each fetch, search or cleared-search
	 * reload, and indexed by the item-click handler.
	 */
	ArrayList<SavedCropDto> mList;
	DatabaseHelper dbHelper;
	/**
	 * addCropIntent is built on item click and later sent either directly or from the edit-request
	 * result callback.
	 */
	Intent intent, addCropIntent;
	AddedCropAdapter addedCropAdapter;
	/**
	 * Village code and name come from the host activity's intent in inIt; limit starts empty and
	 * becomes "All" once the show-all button is pressed, then stays so for later fetches.
	 */
	String strVillageCode = "", strVillageName = "", limit = "";
	Button btnSearch, btnShowAll;
	EditText edtSearch;
	FloatingActionButton btnAddMoreCrop;
	AppCompatActivity mActivity;
	/**
	 * Scroll state of the list saved in onPause and restored after the next successful fetch.
	 */
	Parcelable state;
	LandRecordDto dto;
	/**
	 * Created by entrySheet; the delete result paths dismiss it, so they depend on entrySheet
	 * having run first.
	 */
	BottomSheetDialog dialog;
	String strKhasraNumber = "";
	RadioGroup radioGroup;
	/**
	 * SHOW_ALL selects the query in doInBackground ("ALL" or "EDITED"); mRequestedStaus first
	 * holds the server's status code and is then overwritten with the message text.
	 */
	String selectedRbText = "", SHOW_ALL = "ALL", mRequestedStaus = "", strDeleteReason = "";
	/**
	 * Static copy of the size of the last fetched list, set on the background thread after each
	 * load.
	 */
	public static int listSize;
	/**
	 * Kept so the previous watcher can be removed before a new one is attached on each fetch.
	 */
	TextWatcher searchWatcher;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_uploaded_filled, container, false);
		// Replaces the process VM policy with one built with no detections or penalties, so no VM
		// policy checks stay active.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// Shared database helper instance used by every query and update below.
		dbHelper = DatabaseHelper.getInstance(getActivity());
		inIt(view);
		return view;
	}

	private void inIt(View view) {
		txtMsg = view.findViewById(R.id.txt_msg);
		txtMsg.setVisibility(View.VISIBLE);
		txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग करे.");
		txtMsg.setGravity(Gravity.CENTER);
		edtSearch = view.findViewById(R.id.edt_search);
		edtSearch.setText("");
		btnShowAll = view.findViewById(R.id.btn_show_all);
		btnSearch = view.findViewById(R.id.btn_search);
		intent = getActivity().getIntent();
		// These extras must be read before any listener or fetch runs, since those all use
		// strVillageCode.
		strVillageCode = intent.getStringExtra("VILLAGE_CODE");
		strVillageName = intent.getStringExtra("VILLAGE_NAME");
		txtNoInfo = view.findViewById(R.id.txt_no_info_available);
		addedCropListView = view.findViewById(R.id.added_crop_listview);
		TextView tvTitle = view.findViewById(R.id.text_title);
		tvTabName = view.findViewById(R.id.tv_tabName);
		tvTabName.setVisibility(View.VISIBLE);
		tvTitle.setText(strVillageName + " की जानकारी");

		radioGroup = view.findViewById(R.id.radio_group);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Clears the shared static selection of the khasra adapter before the list is
				// reloaded in the new mode.
				KhasraListAdapter.selectedList.clear();
				RadioButton rb = group.findViewById(checkedId);

				selectedRbText = rb.getText().toString();
				// Labels are matched case-insensitively; a label matching neither branch leaves
				// SHOW_ALL unchanged and starts no fetch.
				if (selectedRbText.equalsIgnoreCase("सभी खसरे")) {
					SHOW_ALL = "ALL";
					new FetchAllAddedRecordFromVillageCode().execute();
				}
				if (selectedRbText.equalsIgnoreCase("सुधार हेतु भेजे गए खसरे")) {
					SHOW_ALL = "EDITED";
					new FetchAllAddedRecordFromVillageCode().execute();
				}
			}
		});

		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String searchKey = edtSearch.getText().toString();
				try {
					Long.parseLong(searchKey);
				} catch (NumberFormatException ignored) {
				}

				// Searches by VillageListActivity.BHU_CODE rather than strVillageCode; with an
				// empty key mList is left as it was and just re-bound to a fresh adapter.
				if (!searchKey.equalsIgnoreCase("")) {
					mList = dbHelper.getAllAddedRecordBySearch(VillageListActivity.BHU_CODE, searchKey, "Yes");
				}
				addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
				addedCropListView.setAdapter(addedCropAdapter);
				addedCropAdapter.setUserType(dbHelper.getAppUserType());

			}
		});

		btnShowAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From here on every fetch in this fragment instance passes "All" as the limit,
				// including those from onResume.
				limit = "All";
				new FetchAllAddedRecordFromVillageCode().execute();
				txtMsg.setVisibility(View.GONE);
			}
		});

		TextView txtAppVersion = view.findViewById(R.id.txt_app_version);
		String version = "वर्जन \n" + "3.9.4";
		txtAppVersion.setText(version);

		btnAddMoreCrop = view.findViewById(R.id.btn_add_more);
		btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the khasra list for the same village with the slide animation used
				// elsewhere in this screen.
				Intent intent = new Intent(getActivity(), KhasraListActivity.class);
				intent.putExtra("VILLAGE_CODE", strVillageCode);
				intent.putExtra("VILLAGE_NAME", strVillageName);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.left, R.anim.right);
			}
		});
	}

	@Override
	public void resultDeleteUploadedCrops(String strResult) {
		// Any parse failure, including a missing Data object, lands in the catch and shows the
		// fixed failure toast.
		try {

			JSONObject jsonObject = new JSONObject(strResult);
			String Message = jsonObject.getString("Message");
			boolean Status = jsonObject.getBoolean("Status");
			if (Status) {
				JSONObject Data = jsonObject.getJSONObject("Data");
				String Bhucode = Data.getString("Bhucode");
				String KhasraNo = Data.getString("KhasraNo");

				// On success the khasra is marked not uploaded in both tables and its season is
				// cleared, so it can be filled and uploaded again.
				dbHelper.updateUploadStatusFromKhasraId(Bhucode, KhasraNo, "No");
				dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(Bhucode, KhasraNo, "No");
				dbHelper.updateSeason(Bhucode, KhasraNo, "");

				addedCropAdapter.notifyDataSetChanged();
				Toast.makeText(getActivity(), "" + Message, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity(), "" + Message, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), "** प्रिविष्टि हटाने में असमर्थ **", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		// Runs whatever the outcome, so the list is reloaded and the sheet closed even on failure.
		new FetchAllAddedRecordFromVillageCode().execute();
		dialog.dismiss();
	}

	/**
	 * Every navigation to the detail screen goes through here to keep the same transition
	 * animation.
	 */
	private void switchActivity(Intent intent) {
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.left, R.anim.right);
	}

	@Override
	public String resultGetCropEditRequestDetailsByPatwari(String strResult) {
		try {
			JSONObject OjsonObject = new JSONObject(strResult);
			String ResponseMessage = OjsonObject.getString("ResponseMessage");
			String Status = OjsonObject.getString("Status");

			// Any status other than "Success" (compared case-insensitively) navigates with the
			// EDIT_MESSAGE the item click put on the intent, which is empty.
			if (Status.equalsIgnoreCase("Success")) {

				JSONArray CropEditRequests = OjsonObject.getJSONArray("CropEditRequests");
				JSONObject jsonObject = null;
				mRequestedStaus = "";

				// Only the last element's RequestedStaus survives this loop. If the array is
				// empty, mRequestedStaus stays empty.
				for (int i = 0; i < CropEditRequests.length(); i++) {
					jsonObject = new JSONObject();
					jsonObject = CropEditRequests.getJSONObject(i);

					String BhucodeResp = jsonObject.getString("Bhucode");
					String KhasraNumberResp = jsonObject.getString("KhasraNumber");
					String PatwariRemarks = jsonObject.getString("PatwariRemarks");
					String RequestedOn = jsonObject.getString("RequestedOn");
					mRequestedStaus = jsonObject.getString("RequestedStaus");
					String TehsildarRemark = jsonObject.getString("TehsildarRemark");
					Log.i("", "" + mRequestedStaus);
				}

				// The three checks run in order, but the first two overwrite mRequestedStaus with
				// a message, so at most one branch fires; a code such as "2" matches none and no
				// navigation happens.
				if (mRequestedStaus.equalsIgnoreCase("1")) {

					// Accepted request: the village/khasra rows are deleted and replaced by the
					// rows returned for the "put_edit" key, each inserted with an empty second
					// argument. Afterwards the edit-table rows for that khasra are removed.
					dbHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
					ArrayList<SavedCropDto> allAddedRecordFromKhasraId = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
					for (int i = 0; i < allAddedRecordFromKhasraId.size(); i++) {
						dbHelper.insertAddedRecord(allAddedRecordFromKhasraId.get(i), "");
					}
					dbHelper.deleteFromEditCropRecordBhuCodeKhasraNo(strVillageCode, strKhasraNumber);
					mRequestedStaus = "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किये गए अनुरोध को स्वीकार कर लिया गया है|";
					addCropIntent.putExtra("EDIT_MESSAGE", "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किये गए अनुरोध को स्वीकार कर लिया गया है|");
					switchActivity(addCropIntent);
				}
				if (mRequestedStaus.equalsIgnoreCase("0")) {
					mRequestedStaus = "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किये गए अनुरोध को अस्वीकार कर दिया गया है|";
					addCropIntent.putExtra("EDIT_MESSAGE", "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किये गए अनुरोध को अस्वीकार कर दिया गया है|");
					switchActivity(addCropIntent);
				}
				// Empty means the array had no entries, or its last entry carried an empty status.
				if (mRequestedStaus.equalsIgnoreCase("")) {
					mRequestedStaus = "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किया गया अनुरोध अभी विचाराधीन है|";
					addCropIntent.putExtra("EDIT_MESSAGE", "आपके द्वारा खसरे की प्रविष्टि में सुधार हेतु किया गया अनुरोध अभी विचाराधीन है|");
					switchActivity(addCropIntent);
				}
			} else {
				switchActivity(addCropIntent);
			}

		} catch (Exception e) {
			// Navigation still happens on any exception, carrying whatever mRequestedStaus held at
			// that point: empty, a raw code or a message.
			addCropIntent.putExtra("EDIT_MESSAGE", mRequestedStaus);
			switchActivity(addCropIntent);
			Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		// The return value is always null; callers get the outcome only through the navigation
		// above.
		return null;
	}

	/**
	 * Builds the delete bottom sheet for one khasra; the request is sent only when a non-empty
	 * reason has been typed.
	 */
	public void entrySheet(String dialogType, final String strKhasraId) {
		dialog = new BottomSheetDialog(getActivity());
		dialog.setContentView(R.layout.sheet_delete_crop);

		final EditText edtDeleteCropReason = dialog.findViewById(R.id.edt_delete_crop_reason);
		Button btnDeleteKhasraDetail = dialog.findViewById(R.id.btn_delete_khasra_detail);

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});

		btnDeleteKhasraDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				strDeleteReason = edtDeleteCropReason.getText().toString();
				if (strDeleteReason.equalsIgnoreCase("")) {
					Toast.makeText(getActivity(), "कृपया डिलीट करने का कारण लिखें", Toast.LENGTH_LONG).show();
				} else {
					RegistrationDto registrationDto = dbHelper.getRegisteredMobileAndDist();
					String strCurrentSeason = dbHelper.getCurrentSeason();
					// Device info is sent as mobile#imei1#imei2 taken from the registration record
					// and AppSplash; admin info is the district code.
					DeleteCropInfo(strVillageCode, strKhasraId, "" + strDeleteReason, registrationDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2, registrationDto.getDistcode(), strCurrentSeason);
				}
			}
		});
		dialog.show();
	}

	/**
	 * Posts the delete request as a JSON body with Retrofit; the call is asynchronous and its
	 * callback runs after this method returns.
	 */
	private void DeleteCropInfo(String bhucodeee, String strKhasraId, String strDeleteReason, String udeviceinfo, String uadmininfo, String strCurrentSeason) {

		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("bhucode", bhucodeee);
			jsonObject.put("khasrano", strKhasraId);
			jsonObject.put("reason", strDeleteReason);
			jsonObject.put("udeviceinfo", "" + udeviceinfo);
			jsonObject.put("uadmininfo", "" + uadmininfo);
			jsonObject.put("seasoninfo", "" + strCurrentSeason);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Call<DeleteCropInfoResponse> call = new RestClient(getActivity()).getWebService().DeleteCropInfo(Utility.convertJsonToRequestBody(jsonObject));
		call.enqueue(new Callback<DeleteCropInfoResponse>() {
			@Override
			public void onResponse(Call<DeleteCropInfoResponse> call, Response<DeleteCropInfoResponse> response) {

				// A null body (for example an HTTP error status) takes the else branch, which
				// shows the response's HTTP status message.
				DeleteCropInfoResponse deleteCropInfoResponse = response.body();

				if (deleteCropInfoResponse != null) {
					try {

						if (deleteCropInfoResponse.isStatus()) {
							// Same local reset as resultDeleteUploadedCrops, using the bhucode and
							// khasra number echoed back in the response data.
							dbHelper.updateUploadStatusFromKhasraId(deleteCropInfoResponse.getData().getBhucode(), deleteCropInfoResponse.getData().getKhasraNo(), "No");
							dbHelper.updateUploadStatusFromKhasraIdInSavedCrop(deleteCropInfoResponse.getData().getBhucode(), deleteCropInfoResponse.getData().getKhasraNo(), "No");
							dbHelper.updateSeason(deleteCropInfoResponse.getData().getBhucode(), deleteCropInfoResponse.getData().getKhasraNo(), "");

							addedCropAdapter.notifyDataSetChanged();
							Toast.makeText(getActivity(), "" + deleteCropInfoResponse.getMessage(), Toast.LENGTH_SHORT).show();
							new FetchAllAddedRecordFromVillageCode().execute();
							// The sheet is dismissed only on success, so after a rejected delete
							// the user can edit the reason and retry.
							dialog.dismiss();

						} else {
							Toast.makeText(getActivity(), deleteCropInfoResponse.getMessage(), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						// Exceptions here, such as a null Data object, are only printed; no toast
						// is shown and the sheet stays open.
						e.printStackTrace();
					}
				} else {
					// no body (e.g. HTTP error): show the HTTP status message instead
					Toast.makeText(getActivity(), "Error! " + response.message(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<DeleteCropInfoResponse> call, Throwable t) {
				Toast.makeText(getActivity(), "Error! " + t.toString(), Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		// Saved before leaving so the scroll position survives the reload that onResume triggers.
		state = addedCropListView.onSaveInstanceState();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so changes made in the detail or khasra list screens appear when
		// the user returns.
		new FetchAllAddedRecordFromVillageCode().execute();
	}

	/**
	 * Runs the village query off the UI thread, then rebinds the list and re-attaches the click
	 * and search handlers on the UI thread.
	 */
	private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {

		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(getActivity());
			pd.setMessage("कृपया प्रतीक्षा करें...");
			pd.setIndeterminate(false);
			// Not cancelable, so the screen is blocked until onPostExecute dismisses it.
			pd.setCancelable(false);
			pd.show();
		}

		@Override
		protected String doInBackground(String... strings) {

			// EDITED mode uses the edited-records query; any other value of SHOW_ALL falls back to
			// the full village query, both with the current limit.
			if (SHOW_ALL.equalsIgnoreCase("EDITED")) {
				mList = dbHelper.getAllAddedRecordFromVillageCodeEdited(strVillageCode, limit, "Yes", true);
			} else {
				mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "Yes", true);
			}
			listSize = mList.size();
			return "";
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			// Returns early if the fragment is no longer attached, since the views and getActivity
			// would be unusable.
			if (getActivity() == null) {
				return;
			}
			// An empty result hides the list and shows the no-info text; the old adapter stays set
			// on the hidden list.
			if (mList.size() <= 0) {
				txtNoInfo.setVisibility(View.VISIBLE);
				addedCropListView.setVisibility(View.GONE);
			} else {
				txtNoInfo.setVisibility(View.GONE);
				addedCropListView.setVisibility(View.VISIBLE);
				addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
				addedCropAdapter.setUserType(dbHelper.getAppUserType());
				addedCropListView.setAdapter(addedCropAdapter);

				// Restoring after setAdapter keeps the scroll position from before onPause instead
				// of jumping to the top.
				if (state != null) {
					addedCropListView.onRestoreInstanceState(state);
				}
			}

			addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

					// Rows whose action status contains "T3" cannot be opened; the user only gets
					// a toast.
					if (!mList.get(position).getActionStatus().contains("T3")) {

						// Values are read from the clicked row's views, so they depend on the
						// adapter filling these TextView ids.
						String strLandOwnerId = ((TextView) view.findViewById(R.id.land_owner_id_list)).getText().toString();
						String strFarmerName = ((TextView) view.findViewById(R.id.land_owner_name)).getText().toString();
						String strKhasraArea = ((TextView) view.findViewById(R.id.khasra_area)).getText().toString();
						String strKhasraId = ((TextView) view.findViewById(R.id.txt_khasra_id)).getText().toString();
						// Stored in a field because resultGetCropEditRequestDetailsByPatwari needs
						// this khasra number later.
						strKhasraNumber = ((TextView) view.findViewById(R.id.txt_khasra_number)).getText().toString();

						addCropIntent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
						addCropIntent.putExtra("ACTIVITY", "AddedCopListActivity");
						addCropIntent.putExtra("LAND_OWNER_ID", strLandOwnerId);
						addCropIntent.putExtra("VILLAGE_CODE", strVillageCode);
						addCropIntent.putExtra("FARMER_NAME", strFarmerName);
						addCropIntent.putExtra("KHASRA_AREA", strKhasraArea);
						addCropIntent.putExtra("KHASRA_NUMBER", strKhasraNumber);
						addCropIntent.putExtra("VILLAGE_NAME", strVillageName);
						addCropIntent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
						addCropIntent.putExtra("KHASRA_ID", strKhasraId);
						addCropIntent.putExtra("EDIT_MESSAGE", "");
						addCropIntent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());

						if (Utility.isConnectingToInternet(getActivity())) {
							// Only a khasra flagged "Yes" in the edit table triggers the server
							// check; offline or unflagged, the detail screen opens directly.
							String isUploaded = dbHelper.getUploadFlagFromEditTbl(strVillageCode, strKhasraNumber);
							if (isUploaded.equalsIgnoreCase("Yes")) {
								RegistrationDto registrationDto = dbHelper.getRegisteredMobileAndDist();
								String strCurrentSeason = dbHelper.getCurrentSeason();
								// Parameters are mobile#imei1#imei2, distcode#village#khasra and
								// the current season; this fragment receives the result as the
								// callback.
								new GetCropEditRequestDetailsByPatwariAsync(getActivity(), UploadeFilledFragment.this).
										execute(registrationDto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2,
												registrationDto.getDistcode() + "#" + strVillageCode + "#" + strKhasraNumber, strCurrentSeason);
							} else {
								switchActivity(addCropIntent);
							}
						} else {
							switchActivity(addCropIntent);
						}
					} else {
						Toast.makeText(getContext(), "चुना गया खसरा को पर्यवेक्षक द्वारा अस्वीकार कर दिया गया है", Toast.LENGTH_SHORT).show();
					}
				}
			});
			// Without this removal each fetch would add another watcher and the reload below would
			// run several times.
			if (searchWatcher != null) {
				edtSearch.removeTextChangedListener(searchWatcher);
			}
			searchWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Clearing the box reloads the village list with an empty limit through the
					// unfiltered query, whatever SHOW_ALL or limit currently hold.
					if (s.toString().equalsIgnoreCase("")) {
						mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "", "Yes", true);
						addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
						addedCropAdapter.setUserType(dbHelper.getAppUserType());
						addedCropListView.setAdapter(addedCropAdapter);
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			};
			edtSearch.addTextChangedListener(searchWatcher);
			// Dismissed only after all handlers are attached, on the path where the fragment is
			// still attached.
			pd.dismiss();
		}
	}
}
