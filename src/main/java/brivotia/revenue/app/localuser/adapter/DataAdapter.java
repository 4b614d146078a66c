/*
 * Shows help entries from a LyHelpResponse as RecyclerView rows with a title and a description,
 * and opens each entry's link through a view intent when its row is tapped. The constructor keeps
 * the response's item list, and getItemCount reports that list's size. onBindViewHolder fills a
 * recycled ViewHolder and replaces its click listener for the new position. extractVideoId pulls a
 * YouTube video ID out of the link, and here that ID only goes into a thumbnail address written to
 * the debug log.
 */
package brivotia.revenue.app.localuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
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
import brivotia.revenue.app.localuser.dto.LyHelpResponse;
import brivotia.revenue.app.utils.DateUtil;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    Context context;
    List<HelpnSupportAttributeTypeItem> helpnSupportAttributeType;

    public DataAdapter(Context context, LyHelpResponse dataList) {
        this.context = context;
        this.helpnSupportAttributeType = dataList.getHelpnSupportAttributeType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves the RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_video_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getLinkURL can return null, unlike getDecsciption, which maps null to an empty string.
        String videoUrl = helpnSupportAttributeType.get(position).getLinkURL();
        String thumbnailUrl ="";
        String videoId = extractVideoId(videoUrl);

        Log.d(DateUtil.TAG, "Thumbnail URL: " + videoId);
        thumbnailUrl = "https://img.youtube.com/vi/"+videoId+"/hqdefault.jpg";

        Log.d(DateUtil.TAG, "Thumbnail URL: " + thumbnailUrl);


        holder.textViewTitle.setText(helpnSupportAttributeType.get(position).getTitle());
        holder.textViewTitle.setText(helpnSupportAttributeType.get(position).getTitle());
        holder.textViewDescription.setText(helpnSupportAttributeType.get(position).getDecsciption());
        // Holders are reused across positions, so the listener is set on every bind, and each one
        // captures this bind's videoUrl.
        holder.itemRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                // resolveActivity returns null when no installed app can view the link, and the
                // tap is then ignored instead of startActivity throwing ActivityNotFoundException.
                if (youtubeIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(youtubeIntent);
                }
            }
        });

    }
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
                    String[] keyValue = param.split("=");
                    if (keyValue[0].equals("v") && keyValue.length > 1) {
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
