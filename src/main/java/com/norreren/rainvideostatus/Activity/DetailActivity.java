/*
 * Shows one catalog video and lets the user play, download and share it. onCreate reads the item
 * held in HdVideoCatalog.videoHelper, fills the title, duration, category, view count and an HTML
 * description, loads a backdrop image and wires the buttons, but only when a network is connected.
 * PlayClickListener starts playback, and tapping the video toggles it. onPause and onResume pause
 * and restart playback through the pausedPlaying flag. Download passes the URL and title to
 * DownloadService, and both share buttons look for the resulting file at external storage/app
 * name/title.mp4.
 */
package com.norreren.rainvideostatus.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import catalog.CatalogItem;

import com.bradabex.util.HdVideoCatalog;
import com.norreren.rainvideostatus.R;

import imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity {

    /**
     * Copied from currentItem in onCreate; they stay null when the device is offline, because the
     * copy happens only in the online branch.
     */
    String itemKey,youtubeId,itemName,category,description,duration,imageUrl,title,sourceType,videoUrl,views;
    VideoView videoView;
    ImageView playButton;
    ImageView backdropImage, shareButton ,downloadButton ;
    TextView categoryText;
    TextView durationText;
    TextView titleText;
    WebView descriptionView;
    TextView viewsText;
    private String logTag;
    private CatalogItem currentItem;
    private ProgressBar progressBar;
    private ImageView pauseButton, backButton,whatsappButton;
    /**
     * Holds at most one item, the catalog's current item, and every click handler reads it at
     * index 0.
     */
    List<CatalogItem> videoList ;
    /**
     * Set in onPause to whether the video was playing, so onResume restarts only a video that the
     * pause itself interrupted.
     */
    private boolean pausedPlaying;

    /**
     * Returns true as soon as any network from getAllNetworkInfo reports CONNECTED. A missing
     * service, a null array or no connected network all give false.
     */
    private static boolean isOnline(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo info[];
        if(cm != null) {
            if ((info = cm.getAllNetworkInfo()) != null) {
                for (NetworkInfo ni: info) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Fullscreen hides the status bar, and on Lollipop and later the bar background is still
        // drawn in colorPrimaryDark.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        videoList = new ArrayList<CatalogItem>();
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar)).setTitle(" ");
        this.backdropImage = findViewById(R.id.backdrop);
        this.titleText = findViewById(R.id.text_title);
        this.categoryText = findViewById(R.id.txt_cat);
        this.durationText = findViewById(R.id.txt_time);
        this.descriptionView = findViewById(R.id.desweb);
        this.viewsText = findViewById(R.id.txt_view);
        this.playButton = findViewById(R.id.imageView3);

        this.pauseButton = findViewById(R.id.pause);
        this.videoView = findViewById(R.id.vv);

        // Tapping toggles play and pause, and it is the only way to resume after the pause button.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(videoView.isPlaying()){
                    videoView.pause();
                }else{
                    videoView.start();
                }

            }
        });
        this.progressBar = findViewById(R.id.progressBar);

        // Everything up to the else runs only when online. Offline, only the toast appears, the
        // item fields stay null and the share, download, back and play buttons get no listeners.
        if (isOnline(DetailActivity.this)) {

            // The shared static item must be non-null here, because its fields are read
            // immediately below.
            videoList.add(HdVideoCatalog.videoHelper);
            currentItem = videoList.get(0);

            this.itemKey = currentItem.itemKey;
            this.youtubeId = currentItem.youtubeId;
            this.itemName = currentItem.itemName;
            this.category = currentItem.category;
            this.description = currentItem.description;
            this.duration = currentItem.duration;
            this.imageUrl = currentItem.imageUrl;
            this.title = currentItem.title;
            this.sourceType = currentItem.sourceType;
            this.videoUrl = currentItem.videoUrl;
            this.views = currentItem.views;

            titleText.setText(title);
            // The labels are built by plain concatenation, so a null value shows as the text
            // "null", for example "Duration:null".
            durationText.setText("Duration:"+duration);
            categoryText.setText("Category:"+category);
            viewsText.setText("View:"+views);
            // The layout behind the description shows through.
            descriptionView.setBackgroundColor(Color.TRANSPARENT);
            descriptionView.setFocusableInTouchMode(false);
            descriptionView.setFocusable(false);
            descriptionView.getSettings().setDefaultTextEncodingName("UTF-8");

            String mimeType = "text/html";
            String encoding = "utf-8";
            // The head embeds the Roboto font from the app's assets and sets grey, justified body
            // text. The description is inserted into the body as raw HTML, so its markup renders.
            String head ="<html><head><style type=\"text/css\">@font-face {" +
                    "font-family: MyFont;" +
                    "src: url(\"file:///android_asset/myfonts/Roboto-Regular.ttf\")" +
                    "}" +
                    "body{" +
                    "font-family: MyFont;" +
                    "color: #545454;" +
                    "text-align:justify" +
                    "}" +
                    "</style></head>";
            String html = head+"<body>"+description+"</body></html>";
            descriptionView.loadDataWithBaseURL(null, html, mimeType, encoding, null);

            // sourceType picks the backdrop source and must be non-null, since equals is called on
            // it. "local" and "server_url" load imageUrl, "youtube" builds a thumbnail URL from
            // youtubeId, and any other value leaves the backdrop empty.
            if (sourceType.equals("local") || sourceType.equals("server_url")){
                ImageLoader.with(this)
                        .load(imageUrl)
                        .into(backdropImage);
            }else if(sourceType.equals("youtube")){
                ImageLoader.with(this)
                        .load("http://img.youtube.com/vi/"+youtubeId+"/hqdefault.jpg")
                        .into(backdropImage);
            }
            playButton.setOnClickListener(new PlayClickListener());

            this.shareButton = findViewById(R.id.share1);
            this.downloadButton = findViewById(R.id.download1);
            this.whatsappButton = findViewById(R.id.whatsapp);
            this.backButton = findViewById(R.id.back);
            this.pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pauses the player; tapping the video starts it again.
                    videoView.pause();
                }
            });

            this.whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The path matches the destination DownloadService builds from the same title,
                    // so the file exists only after a download has been written there.
                    File videoFile = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + videoList.get(0).title + ".mp4");


                    if (videoFile.exists()) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setAction(Intent.ACTION_SEND);
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.setType("video/mp4");
                        // setPackage limits the share to that single app. If it is not installed,
                        // startActivity throws ActivityNotFoundException, which the catch turns
                        // into a toast.
                        share.setPackage("com.whatsapp");

                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                        try {
                            startActivity(share);
                        } catch (ActivityNotFoundException e1) {
                            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(DetailActivity.this, "First Download the Video", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without storage permission, this call only shows the request with code 1 and
                    // returns. No download starts, so the user taps again after granting.
                    if (ContextCompat.checkSelfPermission(DetailActivity.this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(DetailActivity.this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    else {
                        // storage permission granted
                        String shareType = "download";
                        String msg = "";
                        // The same external storage/app name/title.mp4 path as the other handlers,
                        // checked so an existing file is not downloaded twice.
                        File videoFile = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + videoList.get(0).title + ".mp4");


                        // shareType is always "download" here, so an existing file falls through
                        // to the "Video Already downloaded" toast and never reaches the "wa"
                        // branch.
                        if (!videoFile.exists()) {
                            Toast.makeText(DetailActivity.this, "Downloading...", Toast.LENGTH_SHORT).show();
                            // The url, name and type extras are read by
                            // DownloadService.onStartCommand. The action string must equal the
                            // START action it compares against, or the service queues nothing.
                            Intent download = new Intent(DetailActivity.this,DownloadService.class);
                            download.putExtra("url", videoList.get(0).videoUrl);
                            download.putExtra("name", videoList.get(0).title);
                            download.putExtra("type", shareType);
                            download.setAction("com.example.downloader.saveimage.action.START");
                            startService(download);
                        }
                        else {
                            if (shareType.equals("wa")) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setAction(Intent.ACTION_SEND);
                                // For server or local videos the message carries only the app's
                                // store link. For other sources it also carries the title and
                                // videoUrl.
                                if(videoList.get(0).sourceType.equals("server_url") ||videoList.get(0).sourceType.equals("local"))
                                {
                                    msg = "Download app - https://play.google.com/store/apps/details?id=" + getPackageName();
                                }
                                else
                                {
                                    msg = videoList.get(0).title+" - "+videoList.get(0).videoUrl +"\n\n"
                                            +"Download app - https://play.google.com/store/apps/details?id=" + getPackageName();
                                }
                                share.putExtra(Intent.EXTRA_TEXT, msg);
                                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                share.setType("video/mp4");
                                share.setPackage("com.whatsapp");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                                try {
                                    startActivity(share);
                                } catch (ActivityNotFoundException e1) {
                                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                Toast.makeText(DetailActivity.this, "Video Already downloaded", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });


            // No package is set, so any app that accepts video/mp4 can receive the shared file.
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File videoFile = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + videoList.get(0).title + ".mp4");


                    if (videoFile.exists()) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setAction(Intent.ACTION_SEND);
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.setType("video/mp4");

                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                        try {
                            startActivity(share);
                        } catch (ActivityNotFoundException e1) {
                            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(DetailActivity.this, "First Download the Video", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        } else {
            // if internet not available

            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Records whether the video was playing before pausing, so a video the user had already paused
     * stays paused on return.
     */
    @Override
    public void onPause() {
        Log.d(logTag, "onPause called");
        super.onPause();
        // Pausing here stops playback while the activity is not in the foreground; onResume
        // starts it again.
        pausedPlaying = videoView.isPlaying();
        if(pausedPlaying){
            videoView.pause();

        }
    }

    /**
     * Restarts only when onPause found the video playing. pausedPlaying is not cleared here, so it
     * keeps that value until the next onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "onResume called");
        if(pausedPlaying){
            videoView.start();
        }
    }

    /**
     * Swaps the backdrop and play button for the video view and spinner, then starts streaming
     * videoUrl.
     */
    final class PlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            videoView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            backdropImage.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            // setVideoPath starts preparation without blocking, and playback begins in onPrepared
            // once the stream is ready.
            videoView.setVideoPath(videoUrl);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    // The spinner is hidden when the video reports its size, not when preparation
                    // finishes, so it stays visible until frames with known dimensions arrive.
                    mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            Log.e(logTag, "Changed");
                            mp.start();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            });
            // On completion only the play button comes back. The backdrop stays hidden and the
            // last frame remains in the video view.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playButton.setVisibility(View.VISIBLE);
                }
            });

        }

    }

}
