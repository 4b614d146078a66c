/*
 * Lists help documents in a RecyclerView, one row per HelpnSupportAttributeTypeItem from the list
 * passed to the constructor. onBindViewHolder fills the title and description from the item, uses
 * a fixed document picture, and sets a click listener that opens the item's link URL with an
 * ACTION_VIEW intent through the stored context. The adapter keeps a reference to the caller's
 * list, so getItemCount and each bind read that list as it stands; the list must not be null.
 */
package brivotia.revenue.app.localuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.localuser.dto.HelpnSupportAttributeTypeItem;

/**
 * The document twin of VideoListAdapter: same row layout, R.drawable.document as the picture;
 * a tap opens the document's link.
 */
public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.ViewHolder> {

    Context context;
    List<HelpnSupportAttributeTypeItem> helpnSupportAttributeType;

    public DocumentListAdapter(Context context, List<HelpnSupportAttributeTypeItem> helpnSupportAttributeType) {
        this.context = context;
        this.helpnSupportAttributeType = helpnSupportAttributeType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_video_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL is captured per bind, and the listener is replaced on every bind, so a recycled
        // row always opens the link of the item it currently shows.
        final String docUrl = helpnSupportAttributeType.get(position).getLinkURL();
        holder.imageViewThumbnail.setImageDrawable(context.getDrawable(R.drawable.document));
        holder.textViewTitle.setText(helpnSupportAttributeType.get(position).getTitle());
        holder.textViewDescription.setText(helpnSupportAttributeType.get(position).getDecsciption());
        holder.itemRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception from parsing the link or starting the viewer, for example when
                    // no installed app handles the URI, is printed, and the tap has no other
                    // effect.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(docUrl)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return helpnSupportAttributeType.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle, textViewDescription;
        ImageView imageViewThumbnail;
        LinearLayout itemRootView;

        /**
         * The four views are looked up once per holder, so each bind avoids repeated findViewById
         * calls; the ids must exist in help_video_list_item.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.titleTextView);
            textViewDescription = itemView.findViewById(R.id.descriptionTextView);
            imageViewThumbnail = itemView.findViewById(R.id.thumbnailImageView);
            itemRootView = itemView.findViewById(R.id.rootView);
        }
    }
}
