/*
 * Shows each saved crop as a row with its name and area, plus two editable fields for loss area
 * and loss percent. Text the user types is kept in two maps keyed by row position, so a recycled
 * row view shows the text typed for its new row instead of the old row's text. Each inflated view
 * gets its watchers once. When they fire, they read the row from the holder's position field,
 * which getView updates on every bind before it refills the fields.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Adapter mainly used for the list of the Crop Loss Feature
 * This list is the list of fasal added by the User, :)
 * <p>
 */
public class AddKshatiListAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, and count, items and row texts read from it
     * directly.
     */
    private List<SavedCropDto> filteredData = null;

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Maps a row position to the last text in that row's loss area field; the watcher writes it,
     * and getView reads it back when the row is bound again.
     */
    private final Map<Integer, String> kshatiAreas = new HashMap<>();
    /**
     * Works the same way as the area map, but for the loss percent field.
     */
    private final Map<Integer, String> kshatiPercents = new HashMap<>();

    /*
        Constructor
     */
    public AddKshatiListAdapter(Context context, List<SavedCropDto> data) {
        this.filteredData = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Code for Loss Crop Data View
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderKshati holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_add_kshati, null);
            holder = new ViewHolderKshati();

            holder.addedCropName = (TextView) convertView.findViewById(R.id.crop_name);
            holder.addedLandArea = (TextView) convertView.findViewById(R.id.crop_area);
            holder.edtKshatiArea = (EditText) convertView.findViewById(R.id.edtKshatiArea);
            holder.edtAddKshatiPercent = (EditText) convertView.findViewById(R.id.edtAddKshatiPercent);
            // Watchers are added only here, once per inflated view, so a recycled view keeps them
            // tied to this same holder.
            holder.edtKshatiArea.addTextChangedListener(watchInto(holder, kshatiAreas));
            holder.edtAddKshatiPercent.addTextChangedListener(watchInto(holder, kshatiPercents));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderKshati) convertView.getTag();
        }
        holder.addedCropName.setText(filteredData.get(position).getCropname());
        holder.addedLandArea.setText(filteredData.get(position).getAreainhact() + " (है.)");
        // This must come before the setText calls, because setText fires afterTextChanged, which
        // stores under holder.position; if it were set later, a view reused from row 0 for row 5
        // would write row 5's text under key 0.
        holder.position = position;
        // When nothing is stored yet, the field starts at the crop's full area, and the watcher
        // then stores that value for this position; the percent field below starts at "100".
        holder.edtKshatiArea.setText(kshatiAreas.containsKey(position) ? kshatiAreas.get(position) : filteredData.get(position).getAreainhact());
        holder.edtAddKshatiPercent.setText(kshatiPercents.containsKey(position) ? kshatiPercents.get(position) : "100");
        return convertView;
    }

    /**
     * Copies the whole field text into the given map under the holder's current position after
     * every edit; the other two callbacks do nothing.
     */
    private TextWatcher watchInto(final ViewHolderKshati holder, final Map<Integer, String> store) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                store.put(holder.position, s.toString());
            }
        };
    }

    static class ViewHolderKshati {
        TextView addedCropName;
        TextView addedLandArea;
        EditText edtKshatiArea;
        EditText edtAddKshatiPercent;
        int position;
    }


}
