/*
 * Displays the water-body counts of one CalculationwaterbodiescountlistItem that the launching
 * Intent carries under the "DETAIL" key. The layout is inflated through data binding, the action
 * bar gets an up button and a ward-detail title, and each count is copied into its own field; when
 * the extra is absent the fields keep whatever the layout defines.
 */
package brivotia.revenue.app.micensus.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ItemShehriAnusuchiBinding;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.dto.CalculationwaterbodiescountlistItem;

public class ShehriAnusuchiDetail extends BaseActivity {

    private List<CalculationwaterbodiescountlistItem> myList;
    /**
     * Holds the views of item_shehri_anusuchi, created by DataBindingUtil.setContentView in
     * onCreate; setData relies on it being set first.
     */
    private ItemShehriAnusuchiBinding itemShehriAnusuchiBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemShehriAnusuchiBinding = DataBindingUtil.setContentView(this, R.layout.item_shehri_anusuchi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.txt_ward_detail));

        // The extra must have been put as a Serializable; a missing extra yields null, which skips
        // setData.
        CalculationwaterbodiescountlistItem data = (CalculationwaterbodiescountlistItem) getIntent().getSerializableExtra("DETAIL");

        if (data != null) {
            setData(data);
        }
    }


    private void setData(CalculationwaterbodiescountlistItem item) {
        // Appending "" turns each count into text; a null reference from a getter would show as
        // the word "null".
        itemShehriAnusuchiBinding.edtPond.setText(item.getPond() + "");
        itemShehriAnusuchiBinding.edtHodge.setText(item.getHodge() + "");
        itemShehriAnusuchiBinding.edtLake.setText(item.getLake() + "");
        itemShehriAnusuchiBinding.edtReservoir.setText(item.getReservoir() + "");
        itemShehriAnusuchiBinding.edtWaterConservation.setText(item.getWaterConservationScheme() + "");
        itemShehriAnusuchiBinding.edtOther.setText(item.getOther() + "");
        itemShehriAnusuchiBinding.edtTotal.setText(item.getTotal() + "");
    }

}
