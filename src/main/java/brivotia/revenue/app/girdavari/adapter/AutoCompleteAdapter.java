/*
 * Supplies crop-name suggestions to an autocomplete field and reports the crop that a user taps.
 * nameFilter searches a private copy of all crops across three name fields. On publish it clears
 * the adapter and refills it with the matches, so the list that getView reads shrinks to the
 * suggestions. A row click passes the crop at that position straight to ContactsAdapterListener.
 * convertResultToString decides the text placed in the field for a chosen suggestion.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.fragment.SingleCropFragment;

public class AutoCompleteAdapter extends ArrayAdapter<CropDetailDto> {
    Context context;
    int resource, textViewResourceId;
    /**
     * items is the list handed to ArrayAdapter, which clear and add in publishResults change in
     * place; tempItems keeps the full set for later searches.
     */
    List<CropDetailDto> items, tempItems, suggestions;
    private ContactsAdapterListener listener;

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<CropDetailDto> items, ContactsAdapterListener listener) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        tempItems = new ArrayList<CropDetailDto>(items); // copy of all items, searched by the filter
        suggestions = new ArrayList<CropDetailDto>();

        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.autocomplete_row, parent, false);
        }

        // Reads items, the same list the filter refills, so position indexes the current
        // suggestions.
        CropDetailDto people = items.get(position);
        if (people != null) {
            TextView lblName = (TextView) convertView.findViewById(R.id.lbl_name);
            if (lblName != null)
                lblName.setText(people.getCropnameh());
        }

        // A fresh listener is set on every bind, so a recycled row reports the crop at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContactSelected(items.get(position));
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    public interface ContactsAdapterListener {
        void onContactSelected(CropDetailDto contact);
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The getCropnameh value is the text the field shows once a suggestion is picked.
            return ((CropDetailDto) resultValue).getCropnameh();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields empty results, which publishResults leaves unapplied.
            if (constraint != null) {
                // Each query builds its own suggestions list, handed out as results.values.
                List<CropDetailDto> suggestions = new ArrayList<CropDetailDto>();
                for (CropDetailDto people : tempItems) {
                    // A crop matches when the lowercased query occurs in any of its three names;
                    // for example, "whe" matches a crop whose getCropname_e is "Wheat". All three
                    // names must be non-null.
                    if (people.getCropnameh().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                            people.getCropname_e().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                            people.getCropname_rh().toLowerCase().contains(constraint.toString().toLowerCase())
                    ) {
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                SingleCropFragment singleCropFragment = new SingleCropFragment();
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<CropDetailDto> filterList = (ArrayList<CropDetailDto>) results.values;
            // With no matches, the earlier suggestions stay, because the adapter is only cleared
            // when there is at least one result.
            if (results != null && results.count > 0) {
                clear();
                for (CropDetailDto people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
