package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import brivotia.revenue.app.R;

/**
 * Rows of the pending works list: one work name each, in txt_pending_work_name (PendingWorksList
 * dispatches a tap by that text).
 */
public class PendingWorkListAdapter extends ArrayAdapter<String> {

    public PendingWorkListAdapter(Context context, List<String> pendingWorkList) {
        super(context, R.layout.item_pending_work, pendingWorkList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pending_work, parent, false);
        ((TextView) convertView.findViewById(R.id.txt_pending_work_name)).setText(getItem(position));
        return convertView;
    }
}
