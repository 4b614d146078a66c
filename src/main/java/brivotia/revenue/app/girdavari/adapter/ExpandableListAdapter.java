/*
 * Backs an ExpandableListView whose groups are header records; each group's children are looked up
 * in a map keyed by that header's land record id. All child access goes through children(), which
 * turns a missing key into an empty list, so such a group shows a count of 0 and expands to no
 * rows. Group and child views are inflated once and reused, and every text field is rewritten on
 * each call.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Khata-wise list: one group per land owner (header rows), and under it that owner's khasras,
 * which are kept in listDataChild under the owner's land record id. A child row carries the
 * owner's name, the khasra id, number and area that the fragment reads when a row is tapped.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<SavedCropDto> listDataHeader;
    private final HashMap<String, List<SavedCropDto>> listDataChild;

    public ExpandableListAdapter(Context context, List<SavedCropDto> listDataHeader,
                                 HashMap<String, List<SavedCropDto>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    private List<SavedCropDto> children(int groupPosition) {
        // Two headers with the same land record id share one child list. The map lookup is
        // repeated on every call rather than cached.
        List<SavedCropDto> list = listDataChild.get(listDataHeader.get(groupPosition).getFlandrecordid());
        // Collections.emptyList is immutable, which suits this adapter because it only reads
        // children.
        return list == null ? java.util.Collections.emptyList() : list;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group_khate, parent, false);
        SavedCropDto header = listDataHeader.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.lblListHeader))
                .setText(header.getFname() + " (" + getChildrenCount(groupPosition) + ")");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_khate, parent, false);
        // Going through children(), like getChildrenCount does, means both methods see the same
        // list for a group.
        SavedCropDto child = (SavedCropDto) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.txt_khasra_number)).setText(child.getFkhasarano());
        ((TextView) convertView.findViewById(R.id.txt_khasra_area)).setText(child.getFkhasaraarea());
        ((TextView) convertView.findViewById(R.id.txt_crop_name)).setText(child.getCropname());
        ((TextView) convertView.findViewById(R.id.land_owner_name)).setText(child.getFname());
        ((TextView) convertView.findViewById(R.id.txt_khasra_id)).setText(child.getKhasraid());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list's child click listener to receive taps.
        return true;
    }
}
