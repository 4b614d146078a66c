/*
 * Declares an activity holding a HomeItemDto list whose onCreate only calls the superclass,
 * setting no layout; its init and click handler contain no statements.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.dto.HomeItemDto;

public class ShowAddedCropDetail extends Activity implements View.OnClickListener {
    ArrayList<HomeItemDto> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init(){

    }

    @Override
    public void onClick(View v) {

    }
}
