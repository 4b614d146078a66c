/*
 * Shows saved crop entries in a RecyclerView, one row per entry. Rows whose introducedby is "L"
 * (case ignored) get crop name, geo-tag level, area, an icon and up to three zoomable images. All
 * other rows have their text, icon and images cleared. Images come from the entry's cropImageBase,
 * split on commas into URLs that the ZoomableImageView library loads.
 */
package brivotia.revenue.app.girdavari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ravikoradiya.zoomableimageview.ZoomableImageView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;

/**
 * Surveyor Crop List Adaptor adapter is to show crop list into surveyor end
 */

public class SurveyorCropListAdaptor extends RecyclerView.Adapter<SurveyorCropListAdaptor.ViewHolder> {

    /**
     * Entries shown, kept as given to the constructor.
     */
    private ArrayList<SavedCropDto> filteredData = null;
    private LayoutInflater mInflater;
    private Context context;

    public SurveyorCropListAdaptor(Context context, ArrayList<SavedCropDto> data) {
        this.filteredData = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patwari_gir, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Both branches set every visible field, since a recycled holder may still show an earlier
        // entry's text and images.
        if (filteredData.get(position).getIntroducedby().equalsIgnoreCase("L")) {

            viewHolder.crop_name.setText(filteredData.get(position).getCropname());
            viewHolder.txt_khasra_number.setText(filteredData.get(position).getGeoTagLevel());
            viewHolder.crop_area.setText(filteredData.get(position).getAreainhact());
            viewHolder.imgIsUpload.setBackgroundResource(R.drawable.girdavari);

            try{
                // All three images are made visible first, and then the switch hides the ones with
                // no URL, so a view hidden for an earlier entry comes back.
                viewHolder.imageZoom.setVisibility(View.VISIBLE);
                viewHolder.imageZoom2.setVisibility(View.VISIBLE);
                viewHolder.imageZoom3.setVisibility(View.VISIBLE);

                String ss = filteredData.get(position).getCropImageBase();
                String[] s = null;
                // When there is no string there is no split, and the else branch hides all three
                // images.
                if(ss!=null) {
                    s = ss.split(",");
                }
                if(s!=null) {
                    switch (s.length) {
                        case 1:
                            if (s[0].isEmpty())
                                viewHolder.imageZoom.setVisibility(View.GONE);
                            viewHolder.imageZoom2.setVisibility(View.GONE);
                            viewHolder.imageZoom3.setVisibility(View.GONE);
                            viewHolder.imageZoom.setImageUrl(s[0]);
                            break;
                        // With two URLs the first and second images are loaded and the third is
                        // hidden. Example: "a.jpg,b.jpg" splits into two parts.
                        case 2:
                            viewHolder.imageZoom3.setVisibility(View.GONE);
                            viewHolder.imageZoom2.setImageUrl(s[1]);
                            viewHolder.imageZoom.setImageUrl(s[0]);
                            break;
                        // Three URLs fill the three images in order.
                        case 3:
                            viewHolder.imageZoom3.setImageUrl(s[2]);
                            viewHolder.imageZoom2.setImageUrl(s[1]);
                            viewHolder.imageZoom.setImageUrl(s[0]);
                            break;
                        // More than three parts hides every image.
                        default:
                            viewHolder.imageZoom.setVisibility(View.GONE);
                            viewHolder.imageZoom2.setVisibility(View.GONE);
                            viewHolder.imageZoom3.setVisibility(View.GONE);
                            break;
                    }
                } else{
                    viewHolder.imageZoom.setVisibility(View.GONE);
                    viewHolder.imageZoom2.setVisibility(View.GONE);
                    viewHolder.imageZoom3.setVisibility(View.GONE);
                }
                viewHolder.imageZoom.setImageUrl(s[0]);
            }
            catch (Exception e){
                // Any exception while binding images is printed, and the row keeps whatever was
                // set before it.
                e.printStackTrace();
            }
        } else {
            // Entries other than "L" get empty text, no icon background (resource 0) and no
            // images, so a reused row shows nothing from its earlier entry.
            viewHolder.crop_name.setText("");
            viewHolder.txt_khasra_number.setText("");
            viewHolder.crop_area.setText("");
            viewHolder.imgIsUpload.setBackgroundResource(0);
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
        /**
         * Three image slots, filled in the order the URLs are split.
         */
        ZoomableImageView imageZoom, imageZoom2, imageZoom3;
        ImageView imgIsUpload;

        public ViewHolder(View view) {
            super(view);

            txt_khasra_number=view.findViewById(R.id.txt_khasra_number);
            crop_name = view.findViewById(R.id.crop_name);
            crop_area = view.findViewById(R.id.crop_area);
            imgIsUpload = view.findViewById(R.id.imgIsUpload);
            imageZoom=view.findViewById(R.id.img1);
            imageZoom2=view.findViewById(R.id.img2);
            imageZoom3=view.findViewById(R.id.img3);
        }
    }
}
