/*
 * Lists the villages stored in the local database, asks the web service for each village's B1
 * status and stored image path, and opens B1VaachanInputDetail for the tapped row. onCreate runs
 * init before getB1Status, so userId and the village list exist before the request is built. The
 * response then updates the same VillageDto objects the adapter holds and triggers a redraw.
 * selectedPosition records which row was opened, so onActivityResult can write the returned status
 * back into that row.
 */
package brivotia.revenue.app.b1vaachan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import brivotia.revenue.app.R;
import brivotia.revenue.app.b1vaachan.response.B1GetResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class B1VaachanActivity extends AppCompatActivity {

    /**
     * Request codes for startActivityForResult; B1VaachanInputDetail also uses REQUEST_CODE_CAMERA
     * for its camera result.
     */
    public static final int REQUEST_CODE_CAMERA = 100;
    public static final int REQUEST_CODE_B1 = 101;

    DatabaseHelper dbHelper;

    MVillageAdapter adapter;


    private RecyclerView rvVillage;
    TextView txtAppVersion;

    ArrayList<VillageDto> mList = new ArrayList<>();

    /**
     * Index of the row last opened through startTask; it stays -1 until a row is tapped.
     */
    int selectedPosition = -1;
    String userId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b1_vaachan);
        init();
        getB1Status();
    }

    private void init() {
        rvVillage = findViewById(R.id.rv_villages);
        txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन" + " \n" + "3.9.4");


        dbHelper = DatabaseHelper.getInstance(this);
        // Replaces the initial empty list, and the adapter is built on this same list object, so
        // later in-place changes to its items show after notifyDataSetChanged.
        mList = dbHelper.getVillageRecord();
        adapter = new MVillageAdapter(mList);
        // The adapter is attached only when the database returned villages; with an empty list the
        // RecyclerView has no adapter.
        if (mList.size() != 0) {


            rvVillage.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        RegistrationDto dto = dbHelper.getRegistrationDetail();
        // userId has to be set here because getB1Status, called right after init, sends it in the
        // request.
        userId = dto.getUserId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful B1 submission updates the list; cancelled results are ignored here.
        if (requestCode == REQUEST_CODE_B1 && resultCode == RESULT_OK) {
            // Data returned from B1VaachanInputDetail
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    try {
                        // Stores the B1 status text the detail screen returned, which the row
                        // shows in its completion column; any exception from the lookup, such as
                        // an out-of-range index, is caught and printed.
                        mList.get(selectedPosition).setInsertedOn(bundle.getString("STRING_EXTRA3", ""));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts UserID with an empty BhuCode. On a "Success" reply, each village takes insertedOn from
     * the returned map under its village code and its S3 image path under the code plus "s3path";
     * for example, code 1234 reads the keys "1234" and "1234s3path". A village missing from the
     * map gets null for both.
     */
    private void getB1Status() {
        JSONObject mJson = new JSONObject();

        try {
            mJson.put("UserID", userId);
            mJson.put("BhuCode", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }



        RestClient rest = new RestClient(getApplicationContext());
        rest.getWebService().getB1VaachanDataByPatwariIdOrlgd(Utility.convertJsonToRequestBody(mJson))
                .enqueue(new Callback<B1GetResponse>() {
                    @Override
                    public void onResponse(Call<B1GetResponse> call, Response<B1GetResponse> response) {
                        B1GetResponse myResp = response.body();
                        // The message comparison ignores case; a null body or any other message
                        // leaves the list unchanged.
                        if (myResp != null && myResp.getResponseMessage().equalsIgnoreCase("Success")) {
                            Map<String, String> map = myResp.getVillageCodeList();
                            // Update each village with its B1 status and S3 image path
                            for(VillageDto villageDto:mList){
                                villageDto.setInsertedOn(map.get(villageDto.getVillagecode()));
                                villageDto.setS3ImagePath(map.get(villageDto.getVillagecode()+"s3path"));
                            }

                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(Call<B1GetResponse> call, Throwable t) {

                    }
                });
    }


    /**
     * Binds the activity's village list to b1_village_row views; as an inner class it uses the
     * activity's inflater and starts the detail screen for the activity.
     */
    private class MVillageAdapter extends RecyclerView.Adapter<MVillageAdapter.ViewHolder> {

        ArrayList<VillageDto> mList;

        public MVillageAdapter(ArrayList<VillageDto> list) {
            mList = list;
        }

        @NonNull
        @Override
        public MVillageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.b1_village_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MVillageAdapter.ViewHolder holder, int position) {
            VillageDto dto = mList.get(position);
            holder.tvHalkaName.setText(dto.getHalkaname());
            // Shows the village name with its code in parentheses, so name X with code 1234
            // displays "X(1234)".
            holder.tvVillageName.setText(dto.getVillagename() + "(" + mList.get(position).getVillagecode() + ")");
            holder.tvVillageCode.setText(dto.getVillagecode());
            // The completion column shows insertedOn, which holds the status text from the server
            // reply or from the detail screen's result.
            holder.tvIsDone.setText(dto.getInsertedOn());
            holder.itemView.setOnClickListener(view -> {
                {
                    startTask(position);
                }
            });
        }

        /**
         * Saves the row index for onActivityResult, then passes the expected image file name
         * ("b1Vaachan_" + current year + village code + ".jpg"), the village code, the village
         * name and the S3 image path; the result comes back under REQUEST_CODE_B1.
         */
        private void startTask(int position) {
            selectedPosition=position;
            Calendar calendar = Calendar.getInstance();
            int year=calendar.get(Calendar.YEAR);
            Intent intent = new Intent(B1VaachanActivity.this, B1VaachanInputDetail.class);
            intent.putExtra("IMAGE_NAME", "b1Vaachan_" + year +
                    mList.get(position).getVillagecode() + ".jpg");
            intent.putExtra("STRING_EXTRA1", mList.get(position).getVillagecode());
            intent.putExtra("STRING_EXTRA2", mList.get(position).getVillagename());
            intent.putExtra("IMG_PATH", mList.get(position).getS3ImagePath());
            startActivityForResult(intent, REQUEST_CODE_B1);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvVillageName;
            TextView tvVillageCode;
            TextView tvHalkaName;
            TextView tvIsDone;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvVillageName = itemView.findViewById(R.id.tv_village_name);
                tvVillageCode = itemView.findViewById(R.id.tv_village_code);
                tvHalkaName = itemView.findViewById(R.id.tv_halka_name);
                tvIsDone = itemView.findViewById(R.id.tv_is_completed);
            }
        }
    }
}
