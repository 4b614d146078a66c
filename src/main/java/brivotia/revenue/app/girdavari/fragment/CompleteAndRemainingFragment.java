/*
 * Shows, for the village named in the host activity's intent, three groups of khasra counts
 * (private, government and organisation), each read from the shared DatabaseHelper. onCreateView
 * reads the VILLAGE_CODE and VILLAGE_NAME extras, then inIt binds the TextViews, then setValues
 * queries the counts and writes them. inIt must run before setValues, because setValues writes
 * into the fields that inIt assigns. In each group the remaining count is total minus uploaded,
 * and the filled count is shown separately without entering that sum.
 */
package brivotia.revenue.app.girdavari.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;

public class CompleteAndRemainingFragment extends Fragment {



    /**
     * Views for the three groups (private, government, organisation), each with total, uploaded,
     * filled and remaining; all are assigned in inIt and filled in setValues.
     */
    TextView txtVillageName, txtTotalPrivateKhasraCount, txtTotalPrivateUploadedKhasraCount,
            txtPrivateRemainingKhasraCount, txtTotalPrivateFilledKhasraCount,
            txtTotalGovtKhasraCount, txttotalGovtUploadeKhasraCount,
            txtGovtRemainingKhasraCount, txtTotalFilledGovtKhasraCount,
            txtTotalOrgKhasraCount, txtTotalOrgUploadedKhasraCount,
            txtTotalOrgFilledKhasraCount, txtOrgRemainingKhasraCount;



    /**
     * The empty defaults hold only until onCreateView replaces both values with the intent extras;
     * getStringExtra returns null for an extra that was never set.
     */
    String villageCode = "",villageName = "";
    Intent intent;
    DatabaseHelper dbHelper;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_complete_and_remaining, container, false);


        // The extras belong to the hosting activity's intent, so the caller must start that
        // activity with these exact keys.
        intent = getActivity().getIntent();
        villageCode = intent.getStringExtra("VILLAGE_CODE");
        villageName = intent.getStringExtra("VILLAGE_NAME");


        // The order matters: inIt sets the village name from the field read above, and setValues
        // needs the views that inIt binds.
        inIt(view);
        setValues();

        return view;
    }


    private void inIt(View view){



        txtVillageName = view.findViewById(R.id.txt_local_bodyname);
        txtVillageName.setText(villageName);

        txtTotalPrivateKhasraCount = (TextView) view.findViewById(R.id.txt_total_private_khasra_count);
        txtTotalPrivateUploadedKhasraCount = (TextView) view.findViewById(R.id.txt_total_private_upload_khasra_count);
        txtPrivateRemainingKhasraCount = (TextView) view.findViewById(R.id.txt_remaining_private_khasra_count);
        txtTotalPrivateFilledKhasraCount = (TextView) view.findViewById(R.id.txt_total_filled_private_khasra_count);



        txtTotalGovtKhasraCount = (TextView) view.findViewById(R.id.txt_total_govt_khasra_count);
        txttotalGovtUploadeKhasraCount = (TextView) view.findViewById(R.id.txt_total_govt_upload_khasra_count);
        txtGovtRemainingKhasraCount = (TextView) view.findViewById(R.id.txt_remaining_govt_khasra_count);
        txtTotalFilledGovtKhasraCount = (TextView) view.findViewById(R.id.txt_total_filled_govt_khasra_count);

        txtTotalOrgKhasraCount = (TextView) view.findViewById(R.id.txt_total_org_khasra_count);
        txtTotalOrgFilledKhasraCount = (TextView) view.findViewById(R.id.txt_total_filled_org_khasra_count);
        txtTotalOrgUploadedKhasraCount = (TextView) view.findViewById(R.id.txt_total_org_uploaded_khasra_count);
        txtOrgRemainingKhasraCount = (TextView) view.findViewById(R.id.txt_remaining_org_khasra_count);



    }

    private void setValues(){
        // The singleton helper is fetched here, so every query below uses the same database
        // instance.
        dbHelper = DatabaseHelper.getInstance(getActivity());

        int totalPrivateKhasra = dbHelper.getVillageWiseTotalPRIVATEKhasraCount(villageCode);
        int totalPrivateUploadKhasra = dbHelper.getVillageWiseTotalUploadPRIVATEKhasraCount(villageCode);
        int totalPrivateFilledKhasra = dbHelper.getVillageWiseTotalFilledPRIVATEKhasraCount(villageCode);
        // Remaining stays 0 unless the total is positive; for example, 120 total and 45 uploaded
        // gives 75 remaining, while a total of 0 shows 0.
        int totalPrivateRemainingKhasra = 0;

        if (totalPrivateKhasra > 0 ){
            totalPrivateRemainingKhasra = (totalPrivateKhasra) - (totalPrivateUploadKhasra);
        }

        // Appending "" turns the int into text; TextView.setText(int) would treat the number as a
        // string resource id instead.
        txtTotalPrivateKhasraCount.setText(totalPrivateKhasra+"");
        txtTotalPrivateUploadedKhasraCount.setText(totalPrivateUploadKhasra+"");
        txtPrivateRemainingKhasraCount.setText(totalPrivateRemainingKhasra+"");
        txtTotalPrivateFilledKhasraCount.setText(totalPrivateFilledKhasra+"");



        int totalGovtKhasra = dbHelper.getVillageWiseTotalGOVTKhasraCount(villageCode);
        int totalGovtUploadKhasra = dbHelper.getVillageWiseTotalUoloadedGOVTKhasraCount(villageCode);
        int totalGovtFilledKhasra = dbHelper.getVillageWiseTotalFilledGOVTKhasraCount(villageCode);
        int totalGovtRemainingKhasra = 0;


        // The filled count is written before the remaining count is computed; it plays no part in
        // that subtraction.
        txtTotalFilledGovtKhasraCount.setText(totalGovtFilledKhasra+"");

        if (totalGovtKhasra > 0 ){
            totalGovtRemainingKhasra = (totalGovtKhasra) - (totalGovtUploadKhasra);
        }

        txtTotalGovtKhasraCount.setText(totalGovtKhasra+"");
        txttotalGovtUploadeKhasraCount.setText(totalGovtUploadKhasra+"");
        txtGovtRemainingKhasraCount.setText(totalGovtRemainingKhasra+"");




        // The organisation counts follow the same rule: remaining is total minus uploaded only
        // when the total is above zero.
        int totalOrgKhasra = dbHelper.getVillageWiseTotalORGNIZATIONKhasraCount(villageCode);
        int totalOrgUploadKhasra = dbHelper.getVillageWiseTotalUploadedORGNIZATIONKhasraCount(villageCode);
        int totalOrgFilledKhasra = dbHelper.getVillageWiseTotalFilledORGNIZATIONKhasraCount(villageCode);
        int totalOrgRemainingKhasra = 0;


        if (totalOrgKhasra > 0 ){
            totalOrgRemainingKhasra = (totalOrgKhasra) - (totalOrgUploadKhasra);
        }

        txtTotalOrgKhasraCount.setText(totalOrgKhasra+"");
        txtTotalOrgUploadedKhasraCount.setText(totalOrgUploadKhasra+"");
        txtTotalOrgFilledKhasraCount.setText(totalOrgFilledKhasra+"");
        txtOrgRemainingKhasraCount.setText(totalOrgRemainingKhasra+"");




    }
}
