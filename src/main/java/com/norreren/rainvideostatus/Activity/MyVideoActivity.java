/*
 * Lists the mp4 files in the "Rainy Video Status" folder on external storage in a vertical
 * RecyclerView. onCreate creates the folder if it is missing, builds one VideoItem per matching
 * file and hands the list to VideoListAdapter. Both the back icon and the back key close the
 * screen.
 */
package com.norreren.rainvideostatus.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.norreren.rainvideostatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import video.VideoItem;

public class MyVideoActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private VideoListAdapter adapter;
    private ArrayList<VideoItem> videoItems = new ArrayList<>();
    private VideoItem videoItem;
    private ImageView backIcon;
    private File videoFolder;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backIcon = findViewById(R.id.ivBackIcon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.rvImages);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        videoFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/Rainy Video Status");
        Log.e("PATH", videoFolder.getPath());
        if (!videoFolder.exists()) {
            // If mkdirs fails, only a toast is shown. listFiles below then returns null, which
            // leads to the "Data Not Found" toast.
            if (!videoFolder.mkdirs()) {
                Toast.makeText(this, "Folder is not created,,Please try again!!!", Toast.LENGTH_SHORT).show();
            }
        }

        // A null result or an empty folder skips the adapter entirely, leaving the list blank
        // apart from the toast.
        File[] files = videoFolder.listFiles();
        if (files != null && files.length > 0) {
            videoItems.clear();
            for (File file : files) {
                String path = file.getAbsolutePath();
                // Splits the full path on dots and tests whether the last piece contains "mp4".
                // For example, "/sd/a.clip.mp4" gives "mp4" and matches, and "x.mp4a" matches as
                // well.
                String[] arrayPath = path.split("\\.");
                if (arrayPath[arrayPath.length - 1].contains("mp4"))
                {
                    videoItem = new VideoItem();
                    videoItem.path = path;
                    videoItems.add(videoItem);
                }
            }
            // listFiles returns files in no guaranteed order, so reversing just flips whatever
            // order it produced.
            Collections.reverse(videoItems);
            // The adapter is set even when no file matched, which shows an empty list without the
            // toast.
            adapter = new VideoListAdapter(videoItems, MyVideoActivity.this);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(this, "Data Not Found!!!", Toast.LENGTH_SHORT).show();
        }
    }

}
