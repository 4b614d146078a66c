/*
 * Lists a village's saved crop records fetched from the local database with the "No" flag, and
 * lets the user search, delete selected rows or open a row's details. A background task loads the
 * records into mList, then builds a fresh adapter, restores the saved scroll position, and wires
 * multi-select delete, row taps and a search-reset watcher. The task runs on creation, on every
 * resume and when Show All is pressed. The search button and the watcher replace mList and the
 * adapter directly on the main thread. The village code and name come from the host activity's
 * intent and are passed on to the screens opened from here.
 */
package brivotia.revenue.app.localuser.frags;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AddedCropAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.localuser.FilledKhasraDetailActivity;

public class PartiallyFilledFragment extends Fragment {

	LandRecordDto dto;
	Intent intent;	
	DatabaseHelper dbHelper;
	/**
	 * Filled from the host intent in inIt; getStringExtra gives null when the extra is absent, so
	 * this can end up null rather than empty.
	 */
	String strVillageCode = "";
	String strVillageName = "";
	/**
	 * Starts empty and becomes "All" once Show All is pressed; it then stays "All" for every later
	 * fetch, including those from onResume.
	 */
	String limit = "";
	/**
	 * Shared between the task's worker thread, the search button and the watcher; row clicks read
	 * it by position, so it must always be the list the current adapter was built on.
	 */
	ArrayList<SavedCropDto> mList;
	AddedCropAdapter addedCropAdapter;
	TextView txtNoInfo,txtMsg;
	EditText edtSearch;	
	ListView addedCropListView;
	Button btnSearch, btnShowAll;
	/**
	 * Static, so it is shared by every instance and holds the count from whichever fetch finished
	 * last.
	 */
	public static int listSize;
	/**
	 * Scroll state saved in onPause and reapplied after the next fetch rebuilds the adapter.
	 */
	android.os.Parcelable state;
	/**
	 * Kept so the previous watcher can be removed before a new one is added on each fetch.
	 */
	TextWatcher searchWatcher;

	FloatingActionButton btnAddMoreCrop;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_partially_filled, container, false);

		// An empty builder enables no checks, so this installs a process-wide VM policy that
		// detects nothing, replacing any earlier one.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		dbHelper=DatabaseHelper.getInstance(getActivity());
		// initialise all widgets
		inIt(view);

		// fetch all added Record from database
		new FetchAllAddedRecordFromVillageCode().execute();

		return view;
	}

	private void inIt(View itemView) {

		txtMsg = itemView.findViewById(R.id.txt_msg);
		// The fixed notice stays visible until Show All hides it.
		txtMsg.setVisibility(View.VISIBLE);
		txtMsg.setText("नीचे दी गई लिस्ट में अंतिम 50 जोड़े गए खातेदारों का विवरण है | \n अन्य खातेदारों की जानकारी के लिए सर्च ऑप्शन का प्रयोग  करे.");
		txtMsg.setGravity(Gravity.CENTER);
		
		edtSearch = itemView.findViewById(R.id.edt_search);
		edtSearch.setText("");
		btnShowAll = itemView.findViewById(R.id.btn_show_all);
		btnSearch = itemView.findViewById(R.id.btn_search);

		intent = getActivity().getIntent();
		strVillageCode = intent.getStringExtra("VILLAGE_CODE");
		strVillageName = intent.getStringExtra("VILLAGE_NAME");

		txtNoInfo = itemView.findViewById(R.id.txt_no_info_available);
		addedCropListView = itemView.findViewById(R.id.added_crop_listview);
		TextView txtTitle = itemView.findViewById(R.id.text_title);
		txtTitle.setText(strVillageName+" की जानकारी");

		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// When the box is empty, mList is left as it is and the adapter is simply rebuilt
				// over the current list.
				String strSearchItem = edtSearch.getText().toString();
				try{
					long y = Long.parseLong(strSearchItem);  		// converting string to long
				}catch (NumberFormatException e){}

				if (!(strSearchItem.equalsIgnoreCase(""))) {
					// The search is keyed on the static BHU_CODE from the village list screen, not
					// on strVillageCode from this intent.
					mList = dbHelper.getUploadPendingRecordBySearch(VillageListActivity.BHU_CODE,strSearchItem);
				}
				addedCropAdapter = new AddedCropAdapter(getActivity(),R.layout.item_added_crop_list, mList);
				addedCropListView.setAdapter(addedCropAdapter);

			}
		});
		btnShowAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				limit = "All";
				// A full reload; because limit is now "All", later resumes also fetch without the
				// default limit.
				new FetchAllAddedRecordFromVillageCode().execute();
				txtMsg.setVisibility(View.GONE);
			}
		});
		TextView txtAppVersion =itemView.findViewById(R.id.txt_app_version);
		txtAppVersion.setText("वर्जन \n3.9.4");


		btnAddMoreCrop = itemView.findViewById(R.id.btn_add_more);
		btnAddMoreCrop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Open Khasra Listing page
				Intent intent = new Intent(getActivity(), KhasraListActivity.class);
				// Forwards the same village code and name this fragment received.
				intent.putExtra("VILLAGE_CODE", strVillageCode);
				intent.putExtra("VILLAGE_NAME", strVillageName);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.left, R.anim.right);
			}
		});

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Only redraws the existing adapter; it does not reload data from the database.
		if (isVisibleToUser) {
			if (addedCropAdapter != null) {
				addedCropAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Runs before leaving for a detail or listing screen, so the reload in onResume can return
		// the user to the same scroll position.
		state = addedCropListView.onSaveInstanceState();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so records added or deleted on other screens show up when the
		// user returns.
		new FetchAllAddedRecordFromVillageCode().execute();
	}
	
	/**
	 * Each run replaces mList and the adapter and re-registers all list listeners, so running it
	 * repeatedly does not stack handlers.
	 */
	private class FetchAllAddedRecordFromVillageCode extends AsyncTask<String, String, String> {
		ProgressDialog pd;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(getActivity());
			pd.setMessage("कृपया प्रतीक्षा करें...");
			pd.setIndeterminate(false);
			// Not cancelable, so the dialog blocks input until onPostExecute dismisses it.
			pd.setCancelable(false);
			pd.show();
		}

		@Override
		protected String doInBackground(String... params) {

			// Runs on a worker thread and writes the shared mList and listSize fields before
			// onPostExecute reads them on the main thread.
			mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, limit, "No",true);
			listSize = mList.size();
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The fragment may have been detached while the query ran; in that case there is no
			// context for building views.
			if (getActivity() == null) {
				return;
			}
			if(mList.size()>0){
				txtNoInfo.setVisibility(View.GONE);
				addedCropListView.setVisibility(View.VISIBLE);
				addedCropAdapter = new AddedCropAdapter(getActivity(),R.layout.item_added_crop_list, mList);
				addedCropListView.setAdapter(addedCropAdapter);
				// Reapplied after setAdapter, because a new adapter resets the list to the top.
				if (state != null) {
					addedCropListView.onRestoreInstanceState(state);
				}

				// In this mode a long press starts an action mode, and each later tap toggles a
				// row's checked state.
				addedCropListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
				addedCropListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
					@Override
					public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
						SavedCropDto dto = addedCropAdapter.getItem(position);
						// Only rows flagged "No" can be selected; tapping any other row clears the
						// whole selection and shows its khasra number.
						if(dto.getIsupload().equalsIgnoreCase("No")) {
							mode.setTitle("चुने हुए " + addedCropListView.getCheckedItemCount());
							addedCropAdapter.toggleSelection(position);
						}else {
							addedCropAdapter.removeSelection();
							Toast.makeText(getActivity(),"khasra no = "+dto.getFkhasarano(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {
						mode.getMenuInflater().inflate(R.menu.multi_delete, menu);
						return true;
					}

					@Override
					public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
						// Returning false tells the framework the menu was not changed here.
						return false;
					}

					@Override
					public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
						switch (item.getItemId()) {
							case R.id.delete:
								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
								builder.setMessage("क्या आप चुने हुए खसरों की जानकारी को हटाना चाहते हैं ?");
								builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								});
								builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										SparseBooleanArray selected = addedCropAdapter.getSelectedIds();
										// Walks the selection from the highest index down, so
										// removing a row from the adapter does not shift the
										// positions of rows still waiting to be removed. For
										// example, with rows 2 and 5 selected, row 5 goes first
										// and row 2 keeps its index.
										for (int i = (selected.size() - 1); i >= 0; i--) {
											if (selected.valueAt(i)) {
												SavedCropDto selectedItem = addedCropAdapter.getItem(selected.keyAt(i));
												String bhuCode = selectedItem.getBhucode();
												// The khasra number is wrapped in single quotes
												// before it is handed to the database helper.
												String khasraNumber = "'" + selectedItem.getFkhasarano() + "'";
												dbHelper.deleteUploadedRecordWhileSync(bhuCode, khasraNumber,"No");
												addedCropAdapter.remove(selectedItem);
											}
										}
										// Ending the action mode clears the checked rows on
										// screen; the adapter's own selection is cleared on the
										// following line.
										mode.finish();
										selected.clear();
									}
								});
								builder.setTitle("चेतावनी");
								AlertDialog alertDialog = builder.create();
								alertDialog.show();

								return true;
							default:
								return false;
						}
					}

					@Override
					public void onDestroyActionMode(ActionMode mode) {
					}
				});

			}else {
				txtNoInfo.setVisibility(View.VISIBLE);
				addedCropListView.setVisibility(View.GONE);
			}

			addedCropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

					// Looks up mList by the tapped position, which lines up with the rows only
					// because mList and the adapter are always replaced together.
					if(!mList.get(position).getIsRejected()) {
						// Most of the values sent to the detail screen are taken from the tapped
						// row's displayed text, not from the record object.
						TextView txtOwnerId = view.findViewById(R.id.land_owner_id_list);
						String strOwnerId = txtOwnerId.getText().toString();

						TextView txtFarmerName = view.findViewById(R.id.land_owner_name);
						String strFarmerName = txtFarmerName.getText().toString();

						TextView txtKhasraArea = view.findViewById(R.id.txt_khasra_area);
						String strKhasraArea = txtKhasraArea.getText().toString();

						TextView txtKhasraId = view.findViewById(R.id.txt_khasra_id);
						String strKhasraId = txtKhasraId.getText().toString();

						TextView txtKhasraNumber = view.findViewById(R.id.txt_khasra_number);
						String strKhasraNumber = txtKhasraNumber.getText().toString();

						Intent intent = new Intent(getActivity(), FilledKhasraDetailActivity.class);
						intent.putExtra("ACTIVITY", "AddedCopListActivity");
						intent.putExtra("LAND_OWNER_ID", strOwnerId);
						intent.putExtra("VILLAGE_CODE", strVillageCode);
						intent.putExtra("FARMER_NAME", strFarmerName);
						intent.putExtra("KHASRA_AREA", strKhasraArea);
						intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
						intent.putExtra("VILLAGE_NAME", strVillageName);
						// This lookup goes to the database on the main thread at tap time.
						intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraId));
						intent.putExtra("KHASRA_ID", strKhasraId);
						intent.putExtra("EDIT_MESSAGE", "");
						// Concatenating with "" turns the value into a String, and a null value
						// becomes the text "null".
						intent.putExtra("KhasraNumber_For_GEOM", "" + mList.get(position).getKhasraNumber_For_GEOM());
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.left, R.anim.right);
					}else{
						Toast.makeText(getContext(), "चुना गया खसरा को पटवारी द्वारा अस्वीकार कर दिया गया है", Toast.LENGTH_SHORT).show();
					}


				}
			});

			// Without this removal, every fetch would add another watcher to the same box, and
			// each one would reload the list.
			if (searchWatcher != null) {
				edtSearch.removeTextChangedListener(searchWatcher);
			}
			searchWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

					String strItem = s.toString();
					// Only clearing the box triggers a reload, and that reload always uses an
					// empty limit, even after Show All has been pressed.
					if (strItem.equalsIgnoreCase("")) {

						mList = dbHelper.getAllAddedRecordFromVillageCode(strVillageCode, "", "No", true);
						addedCropAdapter = new AddedCropAdapter(getActivity(), R.layout.item_added_crop_list, mList);
						addedCropListView.setAdapter(addedCropAdapter);
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			};
			edtSearch.addTextChangedListener(searchWatcher);
			// The dialog shown in onPreExecute is closed only after the list and all its listeners
			// are in place.
			pd.dismiss();
		}
	}
}
