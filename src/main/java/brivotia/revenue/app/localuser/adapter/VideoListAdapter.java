/*
 * Binds a list of help items to RecyclerView rows that show a fixed video icon, the title and the
 * description, and opens the item's link through a view intent when a row is tapped. The
 * constructor stores the caller's list reference as given, so getItemCount and binding read
 * whatever that list holds at the time. extractVideoId is a static helper that parses a YouTube
 * video ID from a link.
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

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.localuser.dto.HelpnSupportAttributeTypeItem;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    Context context;
    List<HelpnSupportAttributeTypeItem> helpnSupportAttributeType;

    public VideoListAdapter(Context context, List<HelpnSupportAttributeTypeItem> helpnSupportAttributeType) {
        this.context = context;
        this.helpnSupportAttributeType = helpnSupportAttributeType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the same help_video_list_item layout as DataAdapter, so the view IDs looked up
        // in ViewHolder must exist in that layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_video_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String videoUrl = helpnSupportAttributeType.get(position).getLinkURL();
        extractVideoId(videoUrl);

        // Every row gets the same video drawable, whatever its link is.
        holder.imageViewVideoThumbnail.setImageDrawable(context.getDrawable(R.drawable.video));
        holder.textViewTitle.setText(helpnSupportAttributeType.get(position).getTitle());
        holder.textViewDescription.setText(helpnSupportAttributeType.get(position).getDecsciption());
        holder.itemRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure to start the activity is caught and printed, including
                // ActivityNotFoundException when no app handles the link, so the tap then does
                // nothing.
                try {
                   Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                   context.startActivity(youtubeIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * youtu.be links give the text after the last slash, a URL with no query gives an empty
     * string, and an unparsable URL or a query without any v parameter gives null.
     */
    public static String extractVideoId(String youtubeUrl) {
        String videoId = null;
        try {
            if (youtubeUrl.contains("youtu.be/")) {
                videoId = youtubeUrl.substring(youtubeUrl.lastIndexOf("/") + 1);
            } else {
                URL url = new URL(youtubeUrl);
                String query = url.getQuery();
                if (query == null) {
                    return "";
                }
                String[] params = query.split("&");
                for (String param : params) {
                    // The limit of -1 keeps trailing empty strings, so v= yields an empty ID
                    // instead of being skipped: watch?v=&t=3 gives an empty string, and
                    // watch?v=abc&t=3 gives abc.
                    String[] keyValue = param.split("=", -1);
                    if (keyValue[0].equals("v")) {
                        videoId = keyValue[1];
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return videoId;
    }
    @Override
    public int getItemCount() {
        return helpnSupportAttributeType.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind only sets their content. The
     * rootView element must be a LinearLayout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle, textViewDescription;
        ImageView imageViewVideoThumbnail;
        LinearLayout itemRootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.titleTextView);
            textViewDescription = itemView.findViewById(R.id.descriptionTextView);
            imageViewVideoThumbnail = itemView.findViewById(R.id.thumbnailImageView);
            itemRootView = itemView.findViewById(R.id.rootView);
        }
    }
}
