/*
 * Shows crop groups as expandable RecyclerView rows, each listing its crops as checkboxes.
 * Checking a crop writes the choice into that crop's CropDetailDto, reveals its preference block
 * and fills three spinners from DatabaseHelper queries keyed by crop id. Each spinner listener
 * writes the user's pick back into the same DTO. The DTOs are the objects held in the activity's
 * list, so the activity saves every choice by serializing that list. updateList swaps in a
 * filtered or full list, and binding and item count read whichever list was set last.
 */
package brivotia.revenue.app.dashboard;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.CropPrefrenceData;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;

class CropPrefrenceAdapter extends RecyclerView.Adapter<CropPrefrenceAdapter.ViewHolder> {

    /**
     * filteredData and originalData start as the same list object passed to the constructor; only
     * getCount and getItem read filteredData.
     */
    private List<CropPrefrenceData> originalData = null;
    private List<CropPrefrenceData> filteredData = null;
    private ArrayList<CropPrefrenceData> cropList;
    private CropPrefrenceSetActivity cropPrefrenceSetActivity;
    DatabaseHelper dbHelper;

    public CropPrefrenceAdapter(CropPrefrenceSetActivity cropPrefrenceSetActivity, ArrayList<CropPrefrenceData> cropList) {
        this.cropPrefrenceSetActivity = cropPrefrenceSetActivity;
        this.cropList = cropList;
        // Used by the spinner-filling methods to look up methods, varieties and purposes by crop
        // id.
        dbHelper = DatabaseHelper.getInstance(cropPrefrenceSetActivity);
        filteredData = cropList;
        originalData = cropList;
    }

    public int getCount() {
        return filteredData.size();
    }

    public CropPrefrenceData getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crop_prefrence, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // Reads cropList, so a list passed to updateList is what the rows show.
        final CropPrefrenceData item = cropList.get(i);
        holder.tv_user_type.setText(item.getCropType());
        // Holders are reused for other positions, so the previous crop checkboxes are removed
        // first; without this each rebind would append another set.
        holder.ll_items.removeAllViews();

        for (final CropDetailDto cropDetailDto : item.getCropDetailDtoArrayList()) {
            // Each crop gets a freshly inflated child, so the listeners below close over that
            // crop's own DTO and views.
            View child = LayoutInflater.from(cropPrefrenceSetActivity).inflate(R.layout.item_checkbox, null);
            final CheckBox cb = (CheckBox) child.findViewById(R.id.ck_item);
            final LinearLayout ll_set_prefrences = child.findViewById(R.id.ll_set_prefrences);
            final Spinner spin_crop_method = child.findViewById(R.id.spin_crop_method);
            final Spinner spin_crop_veriety = child.findViewById(R.id.spin_crop_variety);
            final Spinner spin_crop_purpose = child.findViewById(R.id.spin_crop_purpose);


            cb.setText(cropDetailDto.getCropnameh());
            // The saved state is set before the listener is attached, so restoring it does not
            // fire the listener; the spinners are filled only once the user toggles the checkbox.
            cb.setChecked(cropDetailDto.isSelectedForCropPreferences());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes into the shared DTO, which is what the activity saves on exit;
                    // unchecking also rebuilds the spinners even though the block is then hidden.
                    cropDetailDto.setSelectedForCropPreferences(isChecked);
                    ll_set_prefrences.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    setSpinCropMethod(spin_crop_method,cropDetailDto);
                    setSpinCropVariety(spin_crop_veriety,cropDetailDto);
                    setSpinCropPurpose(spin_crop_purpose,cropDetailDto);
                }
            });

            holder.ll_items.addView(child);
        }
    }

    @Override
    public int getItemCount() {
        return cropList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_items;
        TextView tv_user_type;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_items = (LinearLayout) itemView.findViewById(R.id.ll_user_type_permission_list);
            tv_user_type = (TextView) itemView.findViewById(R.id.tv_user_type);

            // Tapping a crop type row expands or collapses its crop list
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_items.setVisibility(ll_items.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                }
            });
        }
    }
    /**
     * Fills the sowing-method spinner from the rows DatabaseHelper returns for the crop id and
     * restores the saved method, which is stored as an adapter position in text form. Each row
     * adds its own prompt entry followed by its comma-separated methods, so rows "A,B" and "C"
     * give prompt, A, B, prompt, C. Any exception in the loop is printed and swallowed, leaving
     * the spinner as built so far; the return value is always an empty string.
     */
    private String setSpinCropMethod(Spinner spin_crop_method,CropDetailDto cropDetailDtos) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(cropPrefrenceSetActivity,
                android.R.layout.simple_spinner_dropdown_item);
        CropDetailDto cropDetailDto=cropDetailDtos;
        final ArrayList<CropDetailDto> cropDetailDtoList = dbHelper.getCropMethodAndPattern(cropDetailDtos.getCropid()) ;
        try {
            for (int i = 0; i <cropDetailDtoList.size();i++){
                adapter.add("विधि चुनें");
                String[] cropMetodlist;
                if(cropDetailDtoList.get(i).getSowingmethod().split(",").length==1){
                     // Splitting "A,B" gives two entries; a value with no comma gives one.
                     cropMetodlist= cropDetailDtoList.get(i).getSowingmethod().split(",");
                    adapter.addAll(cropMetodlist);
                }else{
                     cropMetodlist= cropDetailDtoList.get(i).getSowingmethod().split(",");
                    adapter.addAll(cropMetodlist);
                }
                // Adapter and listener are set again on every pass; each time it is the same
                // adapter, holding all rows added so far.
                spin_crop_method.setAdapter(adapter);
                spin_crop_method.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                                String item = adapter.getItemAtPosition(position).toString();
                                // Stores the position, not the text, so it only maps back to the
                                // same method if the adapter is rebuilt in the same order.
                                cropDetailDto.setSelectedMethod(position + "");
                                Log.e("item", "" + item);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                // Only the current row's methods are checked; they sit in the last
                // cropMetodlist.length positions. With prompt, A, B the count is 3 and the length
                // 2, so j=0 maps to 1 and j=1 to 2, and a saved "2" selects B.
                for (int j = 0; j < cropMetodlist.length; j++) {
                    // The stored value is an adapter position, so it is compared with each item's
                    // position in the adapter.
                    int index = adapter.getCount() - cropMetodlist.length + j;
                    if (cropDetailDto.getSelectedMethod().equals(index + "")) {
                        spin_crop_method.setSelection(index);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Builds the variety spinner like the method spinner: per row a prompt, then that row's
     * comma-separated varieties, with loop exceptions printed and ignored. Here the adapter and
     * listener are set once after the loop, and the saved variety is restored as a position.
     */
    private String setSpinCropVariety(Spinner spin_crop_method,CropDetailDto cropDetailDtos) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(cropPrefrenceSetActivity,
                android.R.layout.simple_spinner_dropdown_item);
        String[] cropVarietyList = {};
        final CropDetailDto cropDetailDto=cropDetailDtos;
        final ArrayList<CropDetailDto> cropDetailDtoList = dbHelper.getCropMethodAndPattern(cropDetailDtos.getCropid()) ;
        try {
            for (int i = 0; i <cropDetailDtoList.size();i++){
                adapter.add("किस्म चुने");
                if(cropDetailDtoList.get(i).getCropveriety().split(",").length==1){
                    cropVarietyList= cropDetailDtoList.get(i).getCropveriety().split(",");
                    adapter.addAll(cropVarietyList);
                }else{
                    cropVarietyList= cropDetailDtoList.get(i).getCropveriety().split(",");
                    adapter.addAll(cropVarietyList);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        spin_crop_method.setAdapter(adapter);
        spin_crop_method.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                        String item = adapter.getItemAtPosition(position).toString();
                        // Picking a prompt stores its position too, e.g. "0" for the first one.
                        cropDetailDto.setSelectedVerity(position + "");
                        Log.e("item", "" + item);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
        // The stored value is an adapter position, so it is compared with each adapter position.
        for (int j = 0; j < adapter.getCount(); j++) {
            if (cropDetailDto.getSelectedVerity().equals(j + "")) {
                spin_crop_method.setSelection(j);
                // Stops at the first match; a saved "3" with prompt, X, Y, Z selects Z.
                break;
            }
        }
        return "";
    }
    /**
     * Builds the purpose spinner with one prompt at position 0 followed by the crop's
     * comma-separated purposes. Unlike the other two spinners, it stores the chosen text rather
     * than the position.
     */
    private String setSpinCropPurpose(Spinner spin_crop_method,CropDetailDto cropDetailDtos) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(cropPrefrenceSetActivity,
                android.R.layout.simple_spinner_dropdown_item);
        String[] cropVarietyList = {};
        final CropDetailDto cropDetailDto=cropDetailDtos;
        adapter.add("उद्देश्य चुने");
                cropVarietyList = dbHelper.getCropPurpose(cropDetailDtos.getCropid()).split(",");

        adapter.addAll(cropVarietyList);
        spin_crop_method.setAdapter(adapter);
        spin_crop_method.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                        String item = adapter.getItemAtPosition(position).toString();
                        // Picking the prompt stores the prompt text itself.
                        cropDetailDto.setSelectedPurpose(item + "");
                        Log.e("item", "" + item);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
        // The match ignores case, and the +1 skips the prompt: a saved "b" with purposes A,B
        // selects position 2. With no match the spinner stays on the prompt.
        for (int j = 0; j < cropVarietyList.length; j++) {
            if (cropDetailDto.getSelectedPurpose().equalsIgnoreCase(cropVarietyList[j])) {
                spin_crop_method.setSelection(j + 1);
                break;
            }
        }
        return "";
    }

    /**
     * Called by the activity's search; replaces the list that binding reads and redraws every row.
     */
    public void updateList(ArrayList<CropPrefrenceData> cropList) {
        this.cropList = cropList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
