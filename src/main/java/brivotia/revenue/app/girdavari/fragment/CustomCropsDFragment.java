/*
 * Shows a full-screen dialog where the user picks two to five crops and, for each, a variety, a
 * purpose and, where the crop has them, a seed origin. On view creation, MyTask loads seasonal
 * crops from DatabaseHelper off the main thread and then posts back to build two lists: every crop
 * with a checkbox and option spinners, and the crops added so far with a delete button. Adding a
 * crop copies its names plus the chosen options into selectedList, which both lists and the submit
 * button share. Typing in the search box narrows the first list, and submit passes the set to
 * listener and closes the dialog.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;

public class CustomCropsDFragment extends DialogFragment {

    /**
     * Callback the host sets; it is called only from a successful submit, and when null the dialog
     * still closes.
     */
    public IOnPerformAction listener;
    TextView tvSelectedCrops;
    EditText edtSearch;
    /**
     * Copies of the crops the user has added, held at zero to five entries; addCropToSelectedList
     * adds to it, a row's delete button removes from it, and submit hands it over.
     */
    HashSet<CropDetailDto> selectedList = new HashSet<>();
    /**
     * Null until the background load sets it; it stays the unfiltered source for search, while the
     * list adaptor may hold a filtered subset.
     */
    private ArrayList<CropDetailDto> cropList;
    private DatabaseHelper dbHelper;
    private RecyclerView rv_list, rvListSelected;
    private CropSelectionAdaptor adaptor;
    private CropSelectedAdaptor selectedAdaptor;
    /**
     * Saved in onAttach and used for toasts and for the spinner ArrayAdapters built while rows
     * bind.
     */
    private Context context;
    private Button btnSubmit, btnCancel;

    @Override
    public void onStart() {
        // Stretches the dialog window to fill the screen in both directions; requireNonNull throws
        // if the fragment has no dialog.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = Objects.requireNonNull(dialog).getWindow();
        if (window != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_crops_d, container,
                false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before listeners are attached to them, and dbHelper must be set
        // before MyTask runs because its background query reads that field.
        initViews(view);
        setEventListeners();
        dbHelper = DatabaseHelper.getInstance(getActivity());

        new MyTask().executeTask();
    }

    private void initViews(View view) {
        rv_list = view.findViewById(R.id.rv_crop_list);
        rvListSelected = view.findViewById(R.id.rv_selected);
        btnSubmit = view.findViewById(R.id.btn_submit);
        btnCancel = view.findViewById(R.id.btn_cancel);
        edtSearch = view.findViewById(R.id.et_search);
        tvSelectedCrops = view.findViewById(R.id.tv_selectedItems);
        // Clearing the text happens before the TextWatcher is added, so it does not trigger a
        // filter pass.
        edtSearch.setText("");
    }

    private void setEventListeners() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("Text [" + s + "]");
                rv_list.setVisibility(View.VISIBLE);
                if (adaptor == null) {
                    return;
                }
                if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                    setFilter(cropList);
                } else {
                    ArrayList<CropDetailDto> filterdNames = filter(cropList, edtSearch.getText().toString());
                    setFilter(filterdNames);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // At least two crops must be added before submitting; the live set itself, not a copy, is
        // passed to the listener.
        btnSubmit.setOnClickListener(view -> {
            if (selectedList.size() > 1) {
                if (listener != null) {
                    listener.onSubmit(selectedList);
                }
                dismiss();
            } else
                Toast.makeText(context, "कृपया न्यूनतम २ फसलों का चयन करे।", Toast.LENGTH_SHORT).show();
        });
        btnCancel.setOnClickListener(view -> {
                dismiss();
        });
    }

    /**
     * Keeps a crop when any of its three names contains the query, ignoring case; for example the
     * query "Wh" becomes "wh", and a crop whose English name is "Wheat" lowers to "wheat" and is
     * kept.
     */
    private ArrayList<CropDetailDto> filter(ArrayList<CropDetailDto> completeList, String toString) {
        ArrayList<CropDetailDto> filteredList = new ArrayList<>();
        // Names are compared in lower case, so the query is lowered too
        String lowerQuery = toString.toLowerCase();
        for (int i = 0; i < completeList.size(); i++) {
            String keyH = completeList.get(i).getCropnameh();
            String keyE = completeList.get(i).getCropname_e();
            String keyRH = completeList.get(i).getCropname_rh();

            if (keyH.toLowerCase().contains(lowerQuery) ||
                    keyE.toLowerCase().contains(lowerQuery) ||
                    keyRH.toLowerCase().contains(lowerQuery))
                filteredList.add(completeList.get(i));
        }
        return filteredList;
    }

    /**
     * Only the visible row list changes; checked rows stay checked because the filtered list holds
     * the same objects that checkedCrops tracks.
     */
    private void setFilter(ArrayList<CropDetailDto> filteredList) {
        adaptor.updateList(filteredList);
    }

    private void initializeCropList() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reads the cropList field that doInBackground filled, not the result passed to
        // onPostExecute, so it relies on that field being set first.
        adaptor = new CropSelectionAdaptor(cropList);
        rv_list.setAdapter(adaptor);
    }

    private void initializeCropListSelected() {
        rvListSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectedAdaptor = new CropSelectedAdaptor();
        rvListSelected.setAdapter(selectedAdaptor);
    }

    /**
     * The limit is checked first: with four crops held a fifth is added, and with five any further
     * add only shows a toast, even for a duplicate.
     */
    private void addCropToSelectedList(CropDetailDto cropRecord) {
        if (selectedList.size() < 5) {
            // Each added crop is a fresh copy, so a duplicate is found by crop id. A duplicate is
            // reported and the set is left unchanged.
            boolean alreadyAdded = false;
            for (CropDetailDto held : selectedList)
                alreadyAdded |= Objects.equals(held.getCropid(), cropRecord.getCropid());
            if (alreadyAdded) {
                Toast.makeText(context, "फसल पहले से मौजूद है", Toast.LENGTH_SHORT).show();
                return;
            }
            selectedList.add(cropRecord);
            selectedAdaptor.updateSelected(selectedList);
            Toast.makeText(getActivity(), "फसल जो\u095cी गयी।",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "अधिकतम 5 फसलों का चयन मान्य है", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows selectedList as rows of seed origin, variety and purpose, each with a delete button,
     * and keeps the summary text above the lists in step.
     */
    private class CropSelectedAdaptor
            extends
            RecyclerView.Adapter<CropSelectedAdaptor.ViewHolder> {
        ArrayList<CropDetailDto> mListSelectedCrops = new ArrayList<>();


        public CropSelectedAdaptor() {
        }

        @Override
        public CropSelectedAdaptor.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {

            // Inflate the custom layout
            View contactView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_crop_selected, parent, false);

            // Return a new holder instance
            return new CropSelectedAdaptor.ViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(CropSelectedAdaptor.ViewHolder holder, int position) {
            CropDetailDto record = mListSelectedCrops.get(position);
            // On an added copy the cropseason field holds the chosen seed origin (empty when the
            // crop has none), not the list record's comma-separated options.
            holder.tvSeedOrigin.setText(record.getCropseason());
            holder.tvCropVariety.setText(record.getCropveriety());
            holder.tvCropPurpose.setText(record.getCroppurpose());

            holder.ivDelete.setOnClickListener(view -> {
                // The removal uses the same object that was added to the set, then rebuilds this
                // list and the summary from what remains.
                selectedList.remove(record);
                selectedAdaptor.updateSelected(selectedList);
            });
        }

        @Override
        public int getItemCount() {
            return mListSelectedCrops.size();
        }

        /**
         * Takes a fresh list snapshot of the set in its iteration order and writes the Hindi
         * names, each followed by a comma and a space; two crops A and B give "A, B, " after the
         * prefix, and an empty set gives just the prefix.
         */
        public void updateSelected(HashSet<CropDetailDto> cropRecord) {
            mListSelectedCrops = new ArrayList<>(cropRecord);
            StringBuilder items = new StringBuilder();
            for (CropDetailDto item : mListSelectedCrops) {
                items.append(item.getCropnameh()).append(", ");
            }

            tvSelectedCrops.setText(String.format("चयनित फसलें: %s", items));
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder  {
            TextView tvSeedOrigin, tvCropVariety, tvCropPurpose;
            ImageButton ivDelete;
            public ViewHolder(View itemView) {
                super(itemView);
                tvSeedOrigin = itemView.findViewById(R.id.tv_seed_origin);
                tvCropVariety = itemView.findViewById(R.id.tv_crop_variety);
                tvCropPurpose = itemView.findViewById(R.id.tv_crop_purpose);
                ivDelete = itemView.findViewById(R.id.btn_delete);
            }
        }

    }


    /**
     * Lists the crops to choose from; checking a row reveals its spinners, and the add button
     * checks the chosen options and turns them into a selected-crop copy.
     */
    private class CropSelectionAdaptor extends
            RecyclerView.Adapter<CropSelectionAdaptor.ViewHolder> {

        private ArrayList<CropDetailDto> mCropList;
        /**
         * Number of checked rows; it moves only with checkedCrops, so the two stay equal in size.
         */
        int checkCount = 0;
        /**
         * Keyed by object identity rather than equals, so each list record is tracked as itself;
         * rebinding after scrolling or filtering reads it to restore the checkbox and spinner
         * panel.
         */
        private final Set<CropDetailDto> checkedCrops = Collections.newSetFromMap(new IdentityHashMap<>());

        public CropSelectionAdaptor(
                ArrayList<CropDetailDto> crops) {
            mCropList = crops;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {

            // Inflate the custom layout
            View contactView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_crop_selection, parent, false);

            // Return a new holder instance
            return new ViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvCropName.setText(mCropList.get(position)
                    .getCropnameh());
            CropDetailDto rowCrop = mCropList.get(position);
            boolean rowChecked = checkedCrops.contains(rowCrop);
            holder.cbCropSelection.setChecked(rowChecked);
            holder.spinnerLayout.setVisibility(rowChecked ? View.VISIBLE : View.GONE);

            // A click has already toggled the box, so isChecked gives the new state; when five
            // rows are checked (count above 4) the sixth check is undone and the panel hidden.
            holder.cbCropSelection.setOnClickListener(view -> {
                if (holder.cbCropSelection.isChecked()) {
                    if (checkCount > 4) {
                        holder.cbCropSelection.setChecked(false);
                        holder.spinnerLayout.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Max 5 allowed", Toast.LENGTH_SHORT).show();
                    } else {
                        holder.cbCropSelection.setChecked(true);
                        holder.spinnerLayout.setVisibility(View.VISIBLE);
                        checkCount++;
                        checkedCrops.add(rowCrop);
                    }
                } else {
                    holder.cbCropSelection.setChecked(false);
                    holder.spinnerLayout.setVisibility(View.GONE);
                    checkCount--;
                    checkedCrops.remove(rowCrop);
                }
            });
           // Reads all spinners at click time; position 0 of each is the prompt entry, so a
           // position below 1 means nothing was chosen.
           holder.btnAddCrop.setOnClickListener(view -> {
                String selectedVariety = holder.spnCropVariety.getSelectedItem().toString();
                String selectedPurpose = holder.spnPurpose.getSelectedItem().toString();
                String selectedSeedOrg = "";
                boolean isSelectedEnable = false;
                if(holder.spnSeedOrigin.getVisibility() == View.VISIBLE) {
                    selectedSeedOrg = holder.spnSeedOrigin.getSelectedItem().toString();
                    isSelectedEnable = true;
                }
                // Starts at 1 so that when the seed-origin spinner is hidden its check passes and
                // only variety and purpose are validated.
                int sowingSpinnerItemPosition = 1;
                if(isSelectedEnable)
                    sowingSpinnerItemPosition = holder.spnSeedOrigin.getSelectedItemPosition();
                int varietySpinnerItemPosition = holder.spnCropVariety.getSelectedItemPosition();
                int cropPurposeItemPosition = holder.spnPurpose.getSelectedItemPosition();

                if(sowingSpinnerItemPosition < 1) {
                    Toast.makeText(getActivity(), "Please select Crop Seed Origin", Toast.LENGTH_SHORT).show();
                } else if(varietySpinnerItemPosition < 1) {
                    Toast.makeText(getActivity(), "Please select Crop Variety", Toast.LENGTH_SHORT).show();
                }else if(cropPurposeItemPosition < 1) {
                    Toast.makeText(getActivity(), "Please select Crop Purpose", Toast.LENGTH_SHORT).show();
                }else {
                    // The chosen values are written onto a copy of the list record, so the row
                    // keeps its option lists and the copy placed in selectedList carries them.
                    CropDetailDto record = new CropDetailDto();
                    // Copies only id and the three names; the three option fields then get the
                    // single chosen value instead of the comma-separated list.
                    record.setCropid(mCropList.get(position).getCropid());
                    record.setCropnameh(mCropList.get(position).getCropnameh());
                    record.setCropname_e(mCropList.get(position).getCropname_e());
                    record.setCropname_rh(mCropList.get(position).getCropname_rh());
                    record.setCropveriety(selectedVariety);
                    record.setCropseason(selectedSeedOrg);
                    record.setCroppurpose(selectedPurpose);

                    addCropToSelectedList(record);
                }
            });

            // On list records these three fields hold comma-separated options, which become the
            // spinner entries after a prompt entry.
            String kharifAllowedCrops = mCropList.get(position).getCropseason();
            String kharifCroVariety = mCropList.get(position).getCropveriety();
            String kharifCrop_purpose = mCropList.get(position).getCroppurpose();
            ArrayList<String> seedOrgArray = new ArrayList<>();
            ArrayList<String> varietyArray = new ArrayList<>();
            ArrayList<String> purposeArray = new ArrayList<>();

            seedOrgArray.add("फसल की किस्म चुनें");
            varietyArray.add("फसल की किस्म चुनें");
            purposeArray.add("फसल का उद्देश्य");
            // For example "A,B" gives the entries prompt, "A", "B"; an empty string splits into
            // one empty entry.
            seedOrgArray.addAll(Arrays.asList(kharifAllowedCrops.split(",")));
            varietyArray.addAll(Arrays.asList(kharifCroVariety.split(",")));
            purposeArray.addAll(Arrays.asList(kharifCrop_purpose.split(",")));


            // A blank first option means the crop has no seed origins, so the spinner is hidden
            // and the add button skips that check.
            if (seedOrgArray.size() > 1 && seedOrgArray.get(1).trim().equals("")) { //For some crop this value is empty
                seedOrgArray.remove(1);
                holder.spnSeedOrigin.setVisibility(View.GONE);
            } else {
                holder.spnSeedOrigin.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, seedOrgArray);
                holder.spnSeedOrigin.setAdapter(adapter);
            }

            ArrayAdapter<String> varietyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, varietyArray);
            ArrayAdapter<String> purposeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, purposeArray);


            holder.spnCropVariety.setAdapter(varietyAdapter);
            holder.spnPurpose.setAdapter(purposeAdapter);
        }

        @Override
        public int getItemCount() {
            return mCropList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCropName;
            CheckBox cbCropSelection;
            Spinner spnSeedOrigin, spnCropVariety, spnPurpose;
            ConstraintLayout spinnerLayout;
            Button btnAddCrop;

            public ViewHolder(View view) {
                super(view);
                tvCropName = view.findViewById(R.id.tv_crop_name);
                cbCropSelection = view.findViewById(R.id.cb_crop);
                spnSeedOrigin = view.findViewById(R.id.spn_sowing_proc);
                spnCropVariety = view.findViewById(R.id.spn_variety);
                spnPurpose = view.findViewById(R.id.spn_purpose);
                spinnerLayout = view.findViewById(R.id.spinner_layout);
                btnAddCrop = view.findViewById(R.id.btn_addcrop);
            }
        }

        /**
         * Replaces the shown list with the given one without copying it and redraws every row.
         */
        public void updateList(ArrayList<CropDetailDto> filteredList) {
            mCropList = filteredList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Giving each position its own view type makes RecyclerView reuse a holder only for
            // rows at the same position.
            return position;
        }


    }


    /**
     * Lets the host receive the selected crops when the dialog is submitted with at least two.
     */
    public interface IOnPerformAction {
        void onSubmit(HashSet<CropDetailDto> cropRecord);
    }


    /**
     * Loads the crop list on a background thread and finishes the setup on the UI thread by
     * posting through rv_list.
     */
    public class MyTask {

        public void executeTask() {
            // CompletableFuture is only available from API 24
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above the query runs on the common ForkJoin pool; below that a
                // plain new Thread runs it; both post the result back the same way.
                CompletableFuture.supplyAsync(this::doInBackground)
                        .thenAccept(result -> rv_list.post(() -> onPostExecute(result)));
            } else {
                new Thread(() -> {
                    ArrayList<CropDetailDto> result = doInBackground();
                    rv_list.post(() -> onPostExecute(result));
                }).start();
            }
        }

        /**
         * Sets the shared cropList field as a side effect, which initializeCropList and the search
         * filter read later.
         */
        private ArrayList<CropDetailDto> doInBackground() {
            ArrayList<CropDetailDto> seasonal = dbHelper
                    .getCropNameAndIdForSingleCrop("", "Seasonal");
            cropList = seasonal;
            return cropList;
        }

        private void onPostExecute(ArrayList<CropDetailDto> onlyInSeason) {
            System.out.println("snh size: " + onlyInSeason.size());
            // Perform UI-related tasks
            initializeCropList();
            initializeCropListSelected();
        }
    }

}
