/*
 * Drives an ExpandableListView in which each group is a saved crop entry for a khasra and each
 * child is a CropDamageDetail the user fills in. Children are found by looking up the group's
 * khasra number in the map given at construction. Binding a child copies the detail's values into
 * the row's fields, then attaches listeners that write edits straight back into that same detail
 * object, so the caller's lists end up holding the entered data. Text watchers are removed before
 * the fields are filled and added back afterwards, so text set during binding never reaches a
 * detail bound earlier to a recycled row. Once the detail's upload flag is "Yes", damage area,
 * percent and cost can't be edited.
 */
package brivotia.revenue.app.cropdamage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.activity.AddKshatiActivity;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class AddKshatiExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Must be an AddKshatiActivity, because the damage-area check casts it to show a toast.
     */
    private Context _context;
    /**
     * Group rows; each entry's khasra number is the key into the child map.
     */
    private List<SavedCropDto> mList = new ArrayList<SavedCropDto>();
    /**
     * Child details keyed by khasra number; it must hold a list for every group's khasra number,
     * since getChild and getChildrenCount index into it directly.
     */
    private HashMap<String, List<CropDamageDetail>> _listDataChild = new HashMap<String, List<CropDamageDetail>>();

    public AddKshatiExpandableListAdapter(Context context, List<SavedCropDto> list,
                                          HashMap<String, List<CropDamageDetail>> listChildData) {
        this._context = context;
        this.mList = list;
        this._listDataChild = listChildData;
    }

    @Override
    public int getChildTypeCount() {
        // Keeps the base class's single child type, so every child row uses the one layout.
        return super.getChildTypeCount();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the group's khasra number, then takes the detail at that index in its child
        // list.
        return this._listDataChild.get(mList.get(groupPosition).getFkhasarano()).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // The detail this row edits; every listener below closes over it, so edits land in the
        // shared child list.
        final CropDamageDetail childText = (CropDamageDetail) getChild(groupPosition, childPosition);

        // On first inflation a ViewHolder becomes the row's tag; every bind still finds each view
        // by id.
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            rowView = inflater.inflate(R.layout.item_add_kshati, null);
            // configure view holder
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.addView(rowView.findViewById(R.id.crop_name));
            viewHolder.addView(rowView.findViewById(R.id.crop_area));
            viewHolder.addView(rowView.findViewById(R.id.edtKshatiArea));
            viewHolder.addView(rowView.findViewById(R.id.edtAddKshatiPercent));
            viewHolder.addView(rowView.findViewById(R.id.edtExpDamageCost));
            viewHolder.addView(rowView.findViewById(R.id.seekBar));
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        final TextView crop_name = (TextView) rowView.findViewById(R.id.crop_name);
        final TextView crop_area = (TextView) rowView.findViewById(R.id.crop_area);
        final EditText edtKshatiArea = (EditText) rowView.findViewById(R.id.edtKshatiArea);
        final EditText edtAddKshatiPercent = (EditText) rowView.findViewById(R.id.edtAddKshatiPercent);
        final EditText edtExpDamageCost = (EditText) rowView.findViewById(R.id.edtExpDamageCost);
        final LinearLayout linear_33_to_50_single = (LinearLayout) rowView.findViewById(R.id.linear_33_to_50_single);
        final LinearLayout linear_bothlinearlayouts = (LinearLayout) rowView.findViewById(R.id.linear_bothlinearlayouts);
        final LinearLayout ll_online_khasra_details = (LinearLayout) rowView.findViewById(R.id.ll_online_khasra_details);

        final EditText edt_image1 = (EditText) rowView.findViewById(R.id.edt_image1);
        final EditText edt_image2 = (EditText) rowView.findViewById(R.id.edt_image2);
        final EditText edt_lattitute = (EditText) rowView.findViewById(R.id.edt_lattitute);
        final EditText edt_longitude = (EditText) rowView.findViewById(R.id.edt_longitude);
        final EditText txt_more_then_33 = (EditText) rowView.findViewById(R.id.txt_more_then_33);

        // A LossSurveyGuid equal to a fixed string shows the online khasra block and hides both
        // percent layouts. Any other value, null included, shows the percent layouts and hides the
        // online block.
        if (childText.getLossSurveyGuid() != null) {
            if (childText.getLossSurveyGuid().equalsIgnoreCase("\u092b\u0932\u0926\u093e\u0930 \u092a\u0947\u095c")) {
                linear_33_to_50_single.setVisibility(View.GONE);
                linear_bothlinearlayouts.setVisibility(View.GONE);
                ll_online_khasra_details.setVisibility(View.VISIBLE);
            } else {
                linear_33_to_50_single.setVisibility(View.VISIBLE);
                linear_bothlinearlayouts.setVisibility(View.VISIBLE);
                ll_online_khasra_details.setVisibility(View.GONE);
            }
        } else {
            linear_33_to_50_single.setVisibility(View.VISIBLE);
            linear_bothlinearlayouts.setVisibility(View.VISIBLE);
            ll_online_khasra_details.setVisibility(View.GONE);
        }

        // Removes the watchers a recycled row kept from its earlier detail, so the setText calls
        // below do not write into that detail.
        unwatch(edt_image1);
        unwatch(edt_image2);
        unwatch(edt_lattitute);
        unwatch(edt_longitude);
        unwatch(txt_more_then_33);
        unwatch(edtKshatiArea);

        // Null values are shown as empty text so nothing from a previously bound detail stays in a
        // recycled field.
        if (childText.getImage1() != null) {
            edt_image1.setText(childText.getImage1());
        } else {
            edt_image1.setText("");
        }

        if (childText.getImage2() != null) {
            edt_image2.setText(childText.getImage2());
        } else {
            edt_image2.setText("");
        }

        if (childText.getLattitude() != null) {
            edt_lattitute.setText(childText.getLattitude());
        } else {
            edt_lattitute.setText("");
        }

        if (childText.getLongitude() != null) {
            edt_longitude.setText(childText.getLongitude());
        } else {
            edt_longitude.setText("");
        }

        if (childText.getDamagePercent() != null) {
            txt_more_then_33.setText(childText.getDamagePercent());
        } else {
            txt_more_then_33.setText("");
        }

        // Each watcher copies every keystroke into the detail; watch stores the watcher in the
        // field's tag so the next bind can remove it.
        watch(edt_image1, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                childText.setImage1(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        watch(edt_image2, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                childText.setImage2(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        watch(edt_lattitute, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                childText.setLattitude(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        watch(edt_longitude, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                childText.setLongitude(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // This field and the percent field below both write the detail's damage percent, so
        // whichever changes last decides the stored value.
        watch(txt_more_then_33, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                childText.setDamagePercent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        crop_name.setText(childText.getCropName());
        crop_area.setText(childText.getCropSownArea());
        // The percent field has no watcher, so the detail sees its value only when the field loses
        // focus.
        if (childText.getDamagePercent() != null && !"".equals(childText.getDamagePercent())) {
            edtAddKshatiPercent.setText(childText.getDamagePercent());
        } else {
            edtAddKshatiPercent.setText("");
        }
        if (childText.getEstimatedDamageAmt() != null) {
            edtExpDamageCost.setText(childText.getEstimatedDamageAmt());
        } else {
            edtExpDamageCost.setText("");
        }
        // With no saved damage area, the field is prefilled with the sown area. That value reaches
        // the detail only after an edit or a focus loss, because the watcher is attached after
        // this setText.
        if (childText.getDamageArea() != null) {
            edtKshatiArea.setText(childText.getDamageArea());
        } else {
            edtKshatiArea.setText(childText.getCropSownArea());
        }

        // An upload flag of "Yes" locks cost, damage area and percent. An empty, null or other
        // flag unlocks them, which recycled rows need because they may arrive locked.
        if (childText.getIsUpload() != null && !"".equals(childText.getIsUpload())) {
            if (childText.getIsUpload().equalsIgnoreCase("Yes")) {
                edtExpDamageCost.setEnabled(false);
                edtKshatiArea.setEnabled(false);
                edtAddKshatiPercent.setEnabled(false);
            } else {
                edtExpDamageCost.setEnabled(true);
                edtKshatiArea.setEnabled(true);
                edtAddKshatiPercent.setEnabled(true);
            }
        } else {
            edtExpDamageCost.setEnabled(true);
            edtKshatiArea.setEnabled(true);
            edtAddKshatiPercent.setEnabled(true);
        }

        // On focus loss the percent is saved and clamped: "150" is stored and shown as "100",
        // while "80" is kept as is.
        edtAddKshatiPercent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    childText.setDamagePercent(edtAddKshatiPercent.getText().toString());
                    if (!"".equals(edtAddKshatiPercent.getText().toString()) && Integer.parseInt(edtAddKshatiPercent.getText().toString()) > 100) {
                        edtAddKshatiPercent.setText("100");
                        childText.setDamagePercent("100");
                    }
                }
            }
        });

        // The estimated cost reaches the detail only when the field loses focus.
        edtExpDamageCost.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    childText.setEstimatedDamageAmt(edtExpDamageCost.getText().toString());
                }
            }
        });

        // Rejects a damage area above the sown area while it is typed. With a sown area of "2.5",
        // typing "3" gives Double.compare(2.5, 3.0) = -1, so a toast is shown and the field is
        // cleared.
        watch(edtKshatiArea, new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text and a lone "." are skipped before parsing, since Double.parseDouble
                // throws on both.
                if (!"".equals(edtKshatiArea.getText().toString()) && !".".equals(edtKshatiArea.getText().toString())) {
                    if (Double.compare(Double.parseDouble(childText.getCropSownArea()), Double.parseDouble(edtKshatiArea.getText().toString()))
                            < 0) {
                        ((AddKshatiActivity) _context).showToast("\u0915\u094d\u0937\u0924\u093f \u0915\u093e \u0930\u0915\u092c\u093e \u092c\u094b\u090f \u0917\u092f\u0947 \u0930\u0915\u092c\u0947 \u0938\u0947 \u091c\u093c\u094d\u092f\u093e\u0926\u093e \u0928\u0939\u0940 \u0939\u094b \u0938\u0915\u0924\u093e |");
                        // Clearing the field fires this watcher again with empty text, which
                        // stores an empty damage area before the return.
                        edtKshatiArea.setText("");
                        return;
                    }
                    childText.setDamageArea(edtKshatiArea.getText().toString());
                }
                // Accepted text, or empty text, is stored as the damage area.
                childText.setDamageArea(edtKshatiArea.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // When focus leaves, repeats the sown-area check and stores the field's value, which
        // covers the prefilled text that the watcher never saw.
        edtKshatiArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!"".equals(edtKshatiArea.getText().toString()) && !".".equals(edtKshatiArea.getText().toString())) {
                        if (Double.compare(Double.parseDouble(childText.getCropSownArea()), Double.parseDouble(edtKshatiArea.getText().toString()))
                                < 0) {
                            ((AddKshatiActivity) _context).showToast("\u0915\u094d\u0937\u0924\u093f \u0915\u093e \u0930\u0915\u092c\u093e \u092c\u094b\u090f \u0917\u092f\u0947 \u0930\u0915\u092c\u0947 \u0938\u0947 \u091c\u093c\u094d\u092f\u093e\u0926\u093e \u0928\u0939\u0940 \u0939\u094b \u0938\u0915\u0924\u093e |");
                            edtKshatiArea.setText("");
                            return;
                        }
                        childText.setDamageArea(edtKshatiArea.getText().toString());
                    }
                    childText.setDamageArea(edtKshatiArea.getText().toString());
                }
            }
        });

        return rowView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the list mapped to the group's khasra number.
        return this._listDataChild.get(mList.get(groupPosition).getFkhasarano()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, final ViewGroup parent) {

        SavedCropDto survNo = (SavedCropDto) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Group rows are inflated once and reused; only their text changes on each bind.
            convertView = inf.inflate(R.layout.item_add_kshati_group, null);
        }
        // tag the row with its khasra number

        convertView.setTag(survNo.getFkhasarano());

        TextView txt_survey_no = (TextView) convertView.findViewById(R.id.txt_survey_no);
        TextView txt_total_area = (TextView) convertView.findViewById(R.id.txt_total_area);

        // The group header shows the khasra number and its area.
        txt_survey_no.setText(survNo.getFkhasarano());
        txt_total_area.setText(survNo.getFkhasaraarea());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Removes the watcher that watch left in the field's tag; a tag holding anything else is left
     * alone.
     */
    private static void unwatch(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
            editText.setTag(null);
        }
    }

    /**
     * Tags the field with its watcher so unwatch can find it on the next bind; this replaces any
     * other tag the field held.
     */
    private static void watch(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Holds one view; each addView call replaces the previous one, so after setup it refers to the
     * seekBar view.
     */
    static class ViewHolder {
        protected View et;

        public void addView(View s) {
            et = s;
        }
    }
}
