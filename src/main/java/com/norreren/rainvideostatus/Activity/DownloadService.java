/*
 * Accepts START intents carrying a video URL, name and type, and queues the file with the system
 * DownloadManager into external storage/app name/name.mp4. onCreate builds a notification builder
 * and registers DownloadCompleteReceiver for download-complete broadcasts. When a broadcast
 * arrives and the latest START had type "wa", the receiver offers the saved file to a single
 * messaging app. A STOP intent stops the service and unregisters the receiver. Each START
 * overwrites videoName, downloadUrl and downloadType, so the receiver always acts on the most
 * recent request.
 */
package com.norreren.rainvideostatus.Activity;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.norreren.rainvideostatus.R;
import com.norreren.rainvideostatus.SplashExit.Activity.MainsplshActivity;

import java.io.File;
import java.io.IOException;

public class DownloadService extends IntentService
{



    /**
     * Overwritten by each START intent and read later by the receiver.
     */
    String videoName,downloadUrl,downloadType;
    String action;
    /**
     * Registered in onCreate and unregistered only by the STOP branch of onStartCommand.
     */
    BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver();
    NotificationCompat.Builder notificationBuilder;

    final class DownloadCompleteReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // The toast appears for every broadcast delivered to this receiver, before the action
            // is checked.
            Toast.makeText(context, "Download completed", Toast.LENGTH_SHORT).show();
            Log.e("--", "In Broadcast called");
            if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Sharing happens only when the latest START carried type "wa". Any other type
                // just shows the completion toast.
                if (downloadType.equals("wa")) {
                    Log.e("--", "In Broadcast receiver condition");
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.setType("video/mp4");
                    share.setPackage("com.whatsapp");

                    // Rebuilds the destination path from the latest videoName, the same path
                    // onStartCommand gave DownloadManager.
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name)+ "/" + videoName + ".mp4")));
                    try {
                        startActivity(share);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public DownloadService()
    {
        // Passes null as the IntentService worker name.
        super(null);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate()
    {
        super.onCreate();
        // Tapping the notification opens MainsplshActivity with "from" set to "service". setFlags
        // then replaces the flags added just before, so only NEW_TASK and CLEAR_TASK remain.
        Intent intent = new Intent(this, MainsplshActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", "service");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent stopForegroundIntent = new Intent(this, DownloadService.class);
        stopForegroundIntent.setAction("com.example.downloader.saveimage.action.STOP");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle("Insta Downloader")
                .setTicker("Insta Save")
                .setContentText("Just Copy Url From Instagram");
        builder.setSmallIcon(R.drawable.icon);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        // The notification's Stop button sends this service an intent with the STOP action.
        PendingIntent stopIntent = PendingIntent.getService(this, 0, stopForegroundIntent, 0);
        builder.addAction(new NotificationCompat.Action(0, "Stop", stopIntent));
        notificationBuilder = builder;
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onHandleIntent(Intent intent) {}

    /**
     * Runs on the main thread and handles each intent directly by its action. Every path returns
     * START_NOT_STICKY, so the system does not recreate the service with a null intent after
     * killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        action = intent.getAction();
        if (this.action.equals("com.example.downloader.saveimage.action.START"))
        {
            videoName = intent.getStringExtra("name");
            downloadUrl = intent.getStringExtra("url");
            downloadType = intent.getStringExtra("type");

            // The app-named folder is created on first use so DownloadManager has a parent
            // directory to write into.
            String dirPath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name)+ "/";

            File dir = new File(dirPath);
            if(!dir.exists())
            {
                dir.mkdirs();
            }

            // Refuses names that resolve outside the folder. For example, a name of "../x" becomes
            // a path one level up, which fails the check, so nothing is queued.
            if (!isInsideDir(dir, new File(dir, videoName + ".mp4")))
            {
                return Service.START_NOT_STICKY;
            }

            DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(
                    downloadUri);

            // Allows Wi-Fi and mobile data but not roaming, and writes to the same file the guard
            // just checked.
            request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI
                            | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(getString(R.string.app_name))
                    .setDescription("Downloading:"+videoName+".mp4")
                    .setDestinationUri(Uri.fromFile(new File(dir, videoName + ".mp4")));

            // enqueue returns at once. Completion arrives later as the ACTION_DOWNLOAD_COMPLETE
            // broadcast handled by the receiver.
            mgr.enqueue(request);
        }

        else if (this.action.equals("com.example.downloader.saveimage.action.STOP"))
        {
            // The STOP intent targets DownloadService itself, so stopService ends this service.
            stopService(intent);
            stopForeground(true);
            unregisterReceiver(downloadReceiver);
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator is appended so that a folder "/sd/App" does not match "/sd/AppOther/v.mp4". An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file)
    {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
