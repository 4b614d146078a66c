/*
 * Sets the activity_crop_entry_zayad layout on creation and adds nothing beyond BaseActivity.
 */
package brivotia.revenue.app.zayad;

import android.os.Bundle;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class ZayadCropEntryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_entry_zayad);

	}
}
