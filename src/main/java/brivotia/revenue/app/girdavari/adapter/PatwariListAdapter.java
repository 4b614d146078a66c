/*
 * Binds saved crop records into a RecyclerView using item_patwari_gir rows: crop name, geo-tag
 * level, sown area, a fixed icon and up to three zoomable photos. The photos come from one
 * comma-separated string that onBindViewHolder splits. One to three paths fill that many views and
 * hide the rest; a null string or more than three paths hides all three. The whole photo step runs
 * in a try block that prints and swallows any exception, so a bad record leaves its row partly
 * bound instead of failing.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ravikoradiya.zoomableimageview.ZoomableImageView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class PatwariListAdapter extends RecyclerView.Adapter<PatwariListAdapter.ViewHolder> {


    private LayoutInflater mInflater;

    // Filtered data
    private ArrayList<SavedCropDto> filteredData = null;
    private Context context;

    public PatwariListAdapter(Context context, ArrayList<SavedCropDto> dataToFilter) {
        filteredData = dataToFilter;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PatwariListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patwari_gir, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PatwariListAdapter.ViewHolder viewHolder, int position) {

        viewHolder.crop_name.setText(filteredData.get(position).getCropname());
        // The view named for the khasra number shows the geo-tag level in this adapter, not the
        // khasra number.
        viewHolder.txt_khasra_number.setText(filteredData.get(position).getGeoTagLevel());
        viewHolder.crop_area.setText(filteredData.get(position).getAreainhact());
        viewHolder.imgIsUpload.setBackgroundResource(R.drawable.girdavari);
        try {
            String cropImage = filteredData.get(position).getCropImageBase();
            String[] pathArray = null;

            if (cropImage != null) {
                pathArray = cropImage.split(",");
            }

            // The views are set VISIBLE first because the holder may be recycled from a row that
            // hid them.
            if (pathArray != null) {
                viewHolder.imageZoom.setVisibility(View.VISIBLE);
                viewHolder.imageZoom2.setVisibility(View.VISIBLE);
                viewHolder.imageZoom3.setVisibility(View.VISIBLE);
                switch (pathArray.length) {
                    case 1:
                        // An empty image string splits to one empty path, which hides the first
                        // view as well.
                        if (pathArray[0].isEmpty()) {
                            viewHolder.imageZoom.setVisibility(View.GONE);

                        }

                        viewHolder.imageZoom2.setVisibility(View.GONE);
                        viewHolder.imageZoom3.setVisibility(View.GONE);
                        viewHolder.imageZoom.setImageUrl(pathArray[0]);
                        break;

                    case 2:
                        viewHolder.imageZoom3.setVisibility(View.GONE);
                        viewHolder.imageZoom2.setImageUrl(pathArray[1]);
                        viewHolder.imageZoom.setImageUrl(pathArray[0]);
                        break;

                    case 3:
                        viewHolder.imageZoom3.setImageUrl(pathArray[2]);
                        viewHolder.imageZoom2.setImageUrl(pathArray[1]);
                        viewHolder.imageZoom.setImageUrl(pathArray[0]);
                        break;

                    // Four or more paths hide all three views; for example "a,b,c,d" shows no
                    // photo.
                    default:
                        viewHolder.imageZoom.setVisibility(View.GONE);
                        viewHolder.imageZoom2.setVisibility(View.GONE);
                        viewHolder.imageZoom3.setVisibility(View.GONE);
                        break;
                }
            } else {
                viewHolder.imageZoom.setVisibility(View.GONE);
                viewHolder.imageZoom2.setVisibility(View.GONE);
                viewHolder.imageZoom3.setVisibility(View.GONE);
            }

            // Runs after every case. With four or more paths it loads the first one into the
            // hidden view. With a null string, pathArray is null, so this throws
            // NullPointerException and the catch below ends the bind after the views are already
            // hidden.
            viewHolder.imageZoom.setImageUrl(pathArray[0]);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_khasra_number;
        public TextView crop_name;
        public TextView crop_area;

        ZoomableImageView imageZoom;
        ZoomableImageView imageZoom2;
        ZoomableImageView imageZoom3;
        ImageView imgIsUpload;

        public ViewHolder(View v) {
            super(v);
            txt_khasra_number = v.findViewById(R.id.txt_khasra_number);
            crop_name = v.findViewById(R.id.crop_name);
            crop_area = v.findViewById(R.id.crop_area);
            imgIsUpload = v.findViewById(R.id.imgIsUpload);
            imageZoom = (ZoomableImageView) v.findViewById(R.id.img1);
            imageZoom2 = (ZoomableImageView) v.findViewById(R.id.img2);
            imageZoom3 = (ZoomableImageView) v.findViewById(R.id.img3);
        }
    }
}
