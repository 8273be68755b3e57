/*
 * Binds a list of VideoItem entries to RecyclerView rows, one inflated list_my_video row per item,
 * and shows only the last name segment of each item's path. The list is held by reference rather
 * than copied, so the row count follows whatever the caller later does to that same list.
 */
package com.norreren.rainvideostatus.Activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norreren.rainvideostatus.R;

import java.io.File;
import java.util.ArrayList;

import video.VideoItem;

/**
 * Rows of My Videos: the file name of each downloaded video.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private final ArrayList<VideoItem> videoItems;
    private final Context context;

    public VideoListAdapter(ArrayList<VideoItem> videoItems, Context context) {
        this.videoItems = videoItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // inflater comes from the context given to the constructor.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_my_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the path field is read. For example, a path ending in /Folder/a.mp4 shows a.mp4,
        // and a null path would make the File constructor throw.
        holder.nameText.setText(new File(videoItems.get(position).path).getName());
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;

        ViewHolder(View view) {
            super(view);
            // The holder looks the text view up once, so binding only sets its text.
            nameText = view.findViewById(R.id.txt_video_name);
        }
    }
}
