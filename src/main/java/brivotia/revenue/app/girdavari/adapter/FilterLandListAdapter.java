/*
 * Fills a ListView with filter labels from a list of strings, each row showing the label and a
 * count. The count starts from the layout's own text, saved in the view's tag when the row is
 * first inflated and restored on each bind. When the Context is a NotificationTypeList, two labels
 * that match string resources show counts read from stored settings.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.NotificationTypeList;
import brivotia.revenue.app.girdavari.utils.Utility;

public class FilterLandListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created lazily on the first getView call and reused after that.
     */
    LayoutInflater inflater;
    private ArrayList<String> list;

    public FilterLandListAdapter(Context c, ArrayList<String> mList) {
        mContext = c;
        this.list = mList;
    }

    /**
     * All rows share one view type, so a recycled view can come back for any row. That is why
     * text is bound on every call, not only when the view is first inflated.
     */
    public int getViewTypeCount() {

        return 1;

    }

    public int getItemViewType(int position) {

        return 0;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // No row object is exposed, so callers must read the label from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = convertView;
        TextView txtFilteredName, txtCount;
        if (view == null) {

            view = inflater.inflate(R.layout.item_filter_list, parent, false);
            txtCount = view.findViewById(R.id.txt_notification_count);
            // Keeps the layout's default count text as the tag, so a reused row can be reset to it
            // below before any override applies.
            txtCount.setTag(txtCount.getText());
        }
        txtFilteredName = view.findViewById(R.id.txt_filtered_name);
        txtCount = view.findViewById(R.id.txt_notification_count);
        txtFilteredName.setText(list.get(position));
        // Without this reset, a recycled row would carry over another label's stored count.
        txtCount.setText((CharSequence) txtCount.getTag());

        // The count override applies only on the NotificationTypeList screen, and every other
        // Context keeps the layout default.
        if (mContext instanceof NotificationTypeList) {

            // Labels are matched against localized string resources ignoring case, and a count
            // that was never stored shows as "0".
            if (list.get(position).equalsIgnoreCase(mContext.getResources().getString(R.string.kisan_swaghoshna_satyapan)))
                txtCount.setText(Utility.getSetting(mContext, "KISAN_SWAGHOSHNA_SATYAPAN", "0"));
            else if (list.get(position).equalsIgnoreCase(mContext.getResources().getString(R.string.kisan_girdavari)))
                txtCount.setText(Utility.getSetting(mContext, "KISAN_GIRDAVARI", "0"));
        }

        return view;
    }

}
