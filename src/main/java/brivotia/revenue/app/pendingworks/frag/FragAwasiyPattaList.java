/*
 * Shows the patta applications stored locally for one village and lets the user open a pending one
 * for update or select several for a batch step. The village comes from the host activity's Intent
 * under dataObj, and its code selects the applications read from the database. A plain tap either
 * toggles selection or hands a pending application to the host activity. A long tap opens an
 * ActionMode in which taps toggle entries, and its next item sends the selection to
 * MultiplePattaActivity with request code 111; an OK result reloads the list from the database.
 * The fragment and its adapter share both lists, so when the fragment replaces a list the new
 * reference is pushed to the adapter through refreshAdapter or the adapter's updateList.
 */
package brivotia.revenue.app.pendingworks.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.RecyclerItemClickListener;
import brivotia.revenue.app.pendingworks.MultiplePattaActivity;
import brivotia.revenue.app.pendingworks.PattaApplicationListActivity;
import brivotia.revenue.app.pendingworks.adapter.PattaApplicationListAdapter;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public class FragAwasiyPattaList extends Fragment {

    private RecyclerView rv_list;
    private FloatingActionButton fab_add_data;
    private TextView tv_add_data_title;
    private SwipeRefreshLayout swipe_layout;
    private PattaApplicationListAdapter pattaApplicationListAdapter;
    /**
     * Obtained in onCreate from the shared DatabaseHelper instance; onActivityCreated and
     * updateList read applications through it.
     */
    private DatabaseHelper mydb;
    TextView txtNoApplication;
    /**
     * Set in onActivityCreated from the host Intent; updateList reads its village code, so it
     * needs that callback to have run first.
     */
    private VillageDto villageDtoObj;
    public ArrayList<ApplicationDetails> pattaApplicationList = new ArrayList<>();
    /**
     * Entries ticked in action mode; the field is replaced with a new list, not cleared, when a
     * mode starts or ends, so the adapter's reference must be resynced each time.
     */
    public ArrayList<ApplicationDetails> selectedPattaApplicationList = new ArrayList<>();
    /**
     * True while an ActionMode is open; it switches plain taps from opening an application to
     * toggling its selection.
     */
    boolean isMultiSelect = false;
    Menu context_menu;
    /**
     * Non-null only between startActionMode and onDestroyActionMode; multi_select does nothing
     * while it is null.
     */
    ActionMode mActionMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydb = DatabaseHelper.getInstance(getActivity());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_graam_list, container, false);

        rv_list = view.findViewById(R.id.rv_graam_list);
        txtNoApplication = view.findViewById(R.id.txt_no_application);
        TextView tv_toolhar_title = view.findViewById(R.id.tv_toolbar_title);
        tv_toolhar_title.setVisibility(View.GONE);

        fab_add_data = view.findViewById(R.id.fab_add_data);
        tv_add_data_title = view.findViewById(R.id.tv_add_data_title);

        swipe_layout = view.findViewById(R.id.swipeVillageList);
        swipe_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark);
        // Pull to refresh only stops the spinner; reloading from the database happens through
        // updateList.
        swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                closeSwipe();
            }
        });

        fab_add_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    /**
     * The adapter takes the current list references at construction, so this must run after
     * pattaApplicationList is loaded.
     */
    private void setUpRecycler() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        pattaApplicationListAdapter = new PattaApplicationListAdapter(getActivity(), this, pattaApplicationList, selectedPattaApplicationList);
        rv_list.setAdapter(pattaApplicationListAdapter);
        rv_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rv_list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMultiSelect) {
                    multi_select(position);
                } else {
                    ApplicationDetails obj = pattaApplicationList.get(position);
                    // Only applications whose sending status is pending, ignoring case, are opened
                    // for update, and the cast requires the host to be
                    // PattaApplicationListActivity. The toast below shows on every plain tap,
                    // pending or not.
                    if (obj.getSendingStatus().equalsIgnoreCase("pending")) {
                        PattaApplicationListActivity awasiyApplicationListActivity = (PattaApplicationListActivity) getActivity();
                        awasiyApplicationListActivity.startActivityForUpdate(obj);
                    }
                    Toast.makeText(getActivity(), "Details Page", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (!isMultiSelect) {
                    // Each selection session starts with a fresh list; multi_select reaches
                    // refreshAdapter, which hands this new reference to the adapter.
                    selectedPattaApplicationList = new ArrayList<ApplicationDetails>();
                    isMultiSelect = true;
                    if (mActionMode == null) {
                        mActionMode = getActivity().startActionMode(mActionModeCallback); //show ActionMode.
                    }
                }
                // The long-pressed item is toggled as well, so the long press selects the first
                // entry; in an already open mode it unselects a ticked one.
                multi_select(position);
            }
        }));
    }

    //User define class for ActionMode and its method
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_multi_select, menu);
            context_menu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_next:
                    // Request code 111 is the one onActivityResult matches to reload the list.
                    // Finishing the mode afterwards runs onDestroyActionMode, which assigns a new
                    // empty list instead of emptying the one already put in the Intent.
                    startActivityForResult(new Intent(getActivity(), MultiplePattaActivity.class)
                            .putExtra("dataList", selectedPattaApplicationList), 111);
                    if (null != mActionMode)
                        mActionMode.finish();
                    return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets the selection state whether the mode ended through action_next or was
            // dismissed, then redraws so the ticks disappear.
            mActionMode = null;
            isMultiSelect = false;
            selectedPattaApplicationList = new ArrayList<>();
            refreshAdapter();
        }
    };

    /**
     * Toggles the entry at position, using ApplicationDetails equality through contains and
     * remove, then titles the mode with the count: three ticked entries give the title 3, none
     * give an empty title.
     */
    public void multi_select(int position) {
        if (mActionMode != null) {
            if (selectedPattaApplicationList.contains(pattaApplicationList.get(position)))
                selectedPattaApplicationList.remove(pattaApplicationList.get(position));
            else
                selectedPattaApplicationList.add(pattaApplicationList.get(position));

            if (selectedPattaApplicationList.size() > 0)
                mActionMode.setTitle("" + selectedPattaApplicationList.size());
            else
                mActionMode.setTitle("");

            refreshAdapter();

        }
    }

    public void refreshAdapter() {
        // Both lists are reassigned before notifying because the fragment may have replaced either
        // field since the adapter was built.
        pattaApplicationListAdapter.selectedPattaApplicationList = selectedPattaApplicationList;
        pattaApplicationListAdapter.applicationDetailsArrayList = pattaApplicationList;
        pattaApplicationListAdapter.notifyDataSetChanged();
    }


    public void uploadPattaApplication(ApplicationDetails object) {
    }


    public void closeSwipe() {
        if (swipe_layout != null && swipe_layout.isRefreshing())
            swipe_layout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        villageDtoObj = (VillageDto) getActivity().getIntent().getSerializableExtra("dataObj");
        pattaApplicationList = mydb.getAllPattApplicationList(villageDtoObj.getVillagecode());
        // An empty result shows the no-application text instead of a blank list.
        if (pattaApplicationList.size() == 0)
            txtNoApplication.setVisibility(View.VISIBLE);
        else
            txtNoApplication.setVisibility(View.GONE);
        Log.e("pattaApplicationList", pattaApplicationList.size() + " jane");
        setUpRecycler();
    }

    /**
     * Reloads from the database, passes the new list to the adapter's updateList, then sets the
     * empty-state text as onActivityCreated does.
     */
    public void updateList() {
        pattaApplicationList = mydb.getAllPattApplicationList(villageDtoObj.getVillagecode());
        pattaApplicationListAdapter.updateList(pattaApplicationList);
        if (pattaApplicationList.size() == 0)
            txtNoApplication.setVisibility(View.VISIBLE);
        else
            txtNoApplication.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the launch with code 111 triggers a reload; any other result
        // leaves the list unchanged.
        if (requestCode == 111) {
            if (Activity.RESULT_OK == resultCode) {
                updateList();
            }
        }
    }

    /**
     * Passes one changed application to the adapter's updateData without reading the database
     * again.
     */
    public void updateList(ApplicationDetails applicationDetails) {
        pattaApplicationListAdapter.updateData(applicationDetails);
    }
}
