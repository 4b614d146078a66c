/*
 * Binds saved crop records into a RecyclerView, one item_kisan_gir row each with crop name, khasra
 * number, sown area, a fixed farmer icon and up to three zoomable crop photos. The photos come
 * from one comma-separated string per record, which onBindViewHolder splits and maps onto three
 * image views, hiding the ones that have no path. The list passed in is used directly, so the
 * caller has to call a notify method after changing it.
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

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class KisanListAdapter extends RecyclerView.Adapter<KisanListAdapter.ViewHolder> {


    private LayoutInflater mInflater;

    // Filtered data
    private List<SavedCropDto> filteredData = null;
    private Context context;

    public KisanListAdapter(Context context, List<SavedCropDto> objects) {


        filteredData = objects;
        this.context = context;
        mInflater = LayoutInflater.from(context);

    }


    @Override
    public KisanListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kisan_gir, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(KisanListAdapter.ViewHolder viewHolder, int position) {

        viewHolder.crop_name.setText(filteredData.get(position).getCropname());
        viewHolder.txt_khasra_number.setText(filteredData.get(position).getFkhasarano());
        viewHolder.crop_area.setText(filteredData.get(position).getAreainhact());
        viewHolder.imgIsUpload.setBackgroundResource(R.drawable.farmer_small_icon);
        String cropImage = filteredData.get(position).getCropImageBase();
        String[] pathArray = null;

        // A null image string hides all three views below. String.split drops trailing empty
        // strings, so "a.jpg," yields one path and "" yields a single empty path.
        if (cropImage != null) {
            pathArray = cropImage.split(",");
        }

        // All three views are made visible first because a recycled holder may still be GONE from
        // an earlier row; each case then hides the views it does not use.
        if (pathArray != null) {
            viewHolder.imageZoom.setVisibility(View.VISIBLE);
            viewHolder.imageZoom2.setVisibility(View.VISIBLE);
            viewHolder.imageZoom3.setVisibility(View.VISIBLE);
            switch (pathArray.length) {
                // With one element, an empty path (which comes from an empty string) hides the
                // first view too, yet setImageUrl is still called with it.
                case 1:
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
                // With three or more paths, the first three go to the three views and any further
                // paths are ignored; for example "a,b,c,d" shows a, b and c.
                default:
                    viewHolder.imageZoom3.setImageUrl(pathArray[2]);
                    viewHolder.imageZoom2.setImageUrl(pathArray[1]);
                    viewHolder.imageZoom.setImageUrl(pathArray[0]);
            }
        } else {
            viewHolder.imageZoom.setVisibility(View.GONE);
            viewHolder.imageZoom2.setVisibility(View.GONE);
            viewHolder.imageZoom3.setVisibility(View.GONE);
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
            txt_khasra_number = (TextView) v.findViewById(R.id.txt_khasra_number);
            crop_name = (TextView) v.findViewById(R.id.crop_name);
            crop_area = (TextView) v.findViewById(R.id.crop_area);

            imgIsUpload = (ImageView) v.findViewById(R.id.imgIsUpload);

            imageZoom = (ZoomableImageView) v.findViewById(R.id.img1);
            imageZoom2 = (ZoomableImageView) v.findViewById(R.id.img2);
            imageZoom3 = (ZoomableImageView) v.findViewById(R.id.img3);
        }
    }
}
