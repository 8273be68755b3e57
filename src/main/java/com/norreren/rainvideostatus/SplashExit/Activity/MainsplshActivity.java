/*
 * Builds the launcher screen. It parses the built-in catalog JSON into VideoItem rows for a list
 * whose adapter has one extra row at position 4, fills a grid from two parallel string arrays, and
 * wires a button to MyVideoActivity. Tapping a row copies the full catalog entry into a
 * VideoHelper stored in the static HdVideoCatalog.videoHelper before DetailActivity starts, so the
 * detail screen depends on that field being set first. Back shows a confirm dialog listing the
 * same app items as the grid.
 */
package com.norreren.rainvideostatus.SplashExit.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.bradabex.util.HdVideoCatalog;
import com.norreren.rainvideostatus.Activity.DetailActivity;
import com.norreren.rainvideostatus.Activity.MyVideoActivity;
import com.norreren.rainvideostatus.R;

import common.AppItem;
import helper.VideoHelper;
import ui.ads.NativeAdAdapter;
import ui.appstore.AppStoreAdapter;
import ui.appstore.AppStoreBackAdapter;
import video.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the built-in catalog (with a native ad at list position 4), the developer's app list
 * and a way to My Videos. Back asks before leaving, with the app list again.
 */
public class MainsplshActivity extends AppCompatActivity {

    /**
     * The parsed catalog array is kept from onCreate because openDetails indexes into it by
     * catalog position. It must therefore be set before any row can be tapped.
     */
    private JSONArray videos;
    private final ArrayList<AppItem> appItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainsplsh);

        // Rows carry only what a list row shows; the description, addresses and ids stay in the
        // JSON until a tap.
        List<VideoItem> videoItems = new ArrayList<>();
        try {
            // A missing key or malformed JSON aborts the activity with IllegalStateException,
            // because getString throws instead of returning a default.
            videos = new JSONObject(HdVideoCatalog.videoJson).getJSONArray("HD_VIDEO");
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                VideoItem item = new VideoItem();
                item.imageUrl = video.getString("video_thumbnail_s");
                item.title = video.getString("video_title");
                item.time = video.getString("video_duration");
                item.category = video.getString("category_name");
                item.views = video.getString("total_views");
                videoItems.add(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Bad built-in catalog", e);
        }
        ListView listView = findViewById(R.id.lsv_latest);
        // The adapter has one more row than videoItems. StartTest checks that catalog entry n sits
        // at row n below 4 and at row n+1 from 4 on.
        listView.setAdapter(new NativeAdAdapter(this, videoItems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 4 is the ad slot, not a video; the id is the video's catalog index.
                if (position != 4) {
                    // The row id, not the position, picks the entry. Past the ad slot, row 5
                    // carries id 4, as DetailTest checks, so openDetails(4) reads catalog entry 4.
                    openDetails((int) id);
                }
            }
        });

        findViewById(R.id.btn_my_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainsplshActivity.this, MyVideoActivity.class));
            }
        });

        String[] names = getResources().getStringArray(R.array.app_names);
        String[] logos = getResources().getStringArray(R.array.app_logos);
        // Names and logos pair by index, so app_logos needs at least as many entries as app_names,
        // or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            AppItem app = new AppItem();
            app.name = names[i];
            app.logoUrl = logos[i];
            appItems.add(app);
        }
        GridView appGrid = findViewById(R.id.grid_appstore);
        // appItems is a field rather than a local so that onBackPressed can show the same list in
        // its dialog.
        appGrid.setAdapter(new AppStoreAdapter(this, appItems));
    }

    /**
     * Reads the entry again from the JSON rather than from the row, so every detail field is
     * available. The title fills both itemName and title, and video_thumbnail_b is used here while
     * rows used video_thumbnail_s.
     */
    private void openDetails(int position) {
        try {
            JSONObject video = videos.getJSONObject(position);
            VideoHelper helper = new VideoHelper();
            helper.itemKey = video.getString("id");
            helper.youtubeId = video.getString("video_id");
            helper.itemName = video.getString("video_title");
            helper.title = video.getString("video_title");
            helper.category = video.getString("category_name");
            helper.description = video.getString("video_description");
            helper.duration = video.getString("video_duration");
            helper.imageUrl = video.getString("video_thumbnail_b");
            helper.sourceType = video.getString("video_type");
            helper.videoUrl = video.getString("video_url");
            helper.views = video.getString("total_views");
            // The hand-off to DetailActivity goes through this static field, since the intent
            // below carries no extras. It is assigned before startActivity so the new screen finds
            // it.
            HdVideoCatalog.videoHelper = helper;
        } catch (JSONException e) {
            throw new IllegalStateException("Bad built-in catalog", e);
        }
        startActivity(new Intent(this, DetailActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The dialog lists the app items, but the null listener gives the dialog itself no handler
        // for item taps. Only the positive button finishes the activity; Cancel just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit?")
                .setAdapter(new AppStoreBackAdapter(this, appItems), null)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
