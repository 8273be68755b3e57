/*
 * Robolectric tests that reach DetailActivity the way a user does: launch the launcher activity,
 * click a catalog row, and build DetailActivity from the intent that click started, so the static
 * HdVideoCatalog.videoHelper is already set. They check the text shown, the offline toast,
 * playback controls, the DownloadService intent and what it queues in DownloadManager, and sharing
 * a file found at the expected save path. Expected values are read from the same built-in catalog
 * JSON the app parses.
 */
package com.norreren.rainvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradabex.util.HdVideoCatalog;
import com.norreren.rainvideostatus.Activity.DetailActivity;
import com.norreren.rainvideostatus.Activity.DownloadService;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Details of a catalog video, reached by tapping its row on the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * The action the detail screen must use to start DownloadService. The STOP action used later
     * shares its prefix.
     */
    private static final String START = "com.example.downloader.saveimage.action.START";

    /**
     * Robolectric's application, whose shadow records started services, granted permissions and
     * registered receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Entry 0 is what tapFirstRow opens, so expected values are read from it.
     */
    private JSONObject firstVideo() throws Exception {
        return new JSONObject(HdVideoCatalog.videoJson).getJSONArray("HD_VIDEO").getJSONObject(0);
    }

    /** Taps the first catalog row on the launcher screen and returns what it started. */
    private Intent tapFirstRow() throws Exception {
        Activity main = StartTest.launch();
        ListView list = StartTest.catalogList(main);
        // Position 0 and id 0 are below the ad slot, so openDetails reads catalog entry 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The click only records the intent; callers build DetailActivity from it themselves.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private Activity openFirst(boolean online) throws Exception {
        Intent opened = tapFirstRow();
        if (!online) {
            // The network is turned off after the launcher has run but before DetailActivity is
            // built, so only the detail screen's setup sees it offline.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        }
        return Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
    }

    private File videoFile() throws Exception {
        // The expected save path is the app_name folder under external storage, with the video
        // title plus .mp4 as the file name. The share and already-downloaded tests rely on this
        // matching where the app looks.
        return new File(Environment.getExternalStorageDirectory() + "/" + app.getString(R.string.app_name)
                + "/" + firstVideo().getString("video_title") + ".mp4");
    }

    private File downloaded() throws Exception {
        File file = videoFile();
        file.getParentFile().mkdirs();
        // Creates an empty file, because these tests only need the file to exist, not to hold any
        // content.
        new FileOutputStream(file).close();
        return file;
    }

    @Test
    public void rowTapShowsDetails() throws Exception {
        Intent opened = tapFirstRow();
        // A local backdrop address, so that the load can be seen.
        HdVideoCatalog.videoHelper.imageUrl = "android.resource://com.norreren.rainvideostatus/drawable/icon";
        // Built only after the address override, so the override is in place when the screen sets
        // itself up.
        Activity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();

        JSONObject video = firstVideo();
        assertEquals(video.getString("video_title"), text(detail, R.id.text_title));
        // Each label is joined to its value with no space after the colon, as the next two asserts
        // also expect.
        assertEquals("Duration:00:30", text(detail, R.id.txt_time));
        assertEquals("Category:" + video.getString("category_name"), text(detail, R.id.txt_cat));
        assertEquals("View:" + video.getString("total_views"), text(detail, R.id.txt_view));
        WebView page = detail.findViewById(R.id.desweb);
        // The description is loaded into the WebView as HTML data and must follow the opening body
        // tag directly.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<body>" + video.getString("video_description")));
        // The backdrop arrives asynchronously, so this polls until a drawable appears.
        StartTest.waitForImage((ImageView) detail.findViewById(R.id.backdrop));
    }

    @Test
    public void offlineShowsOnlyToast() throws Exception {
        Activity detail = openFirst(false);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // While offline, the screen leaves the title empty and shows only the toast.
        assertEquals("", text(detail, R.id.text_title));
        detail.findViewById(R.id.share1).performClick();
        // The share click adds no toast of its own, so the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rowsPastTheAdOpenTheirOwnVideo() throws Exception {
        JSONArray videos = new JSONObject(HdVideoCatalog.videoJson).getJSONArray("HD_VIDEO");
        Activity main = StartTest.launch();
        ListView list = StartTest.catalogList(main);
        // Starts at 5, the first row after the ad slot at 4, and runs to the last row.
        for (int position = 5; position < list.getAdapter().getCount(); position++) {
            // The row's real id is passed as the click id because the launcher opens the entry by
            // id.
            list.performItemClick(list.getAdapter().getView(position, null, list), position,
                    list.getAdapter().getItemId(position));
            // Row n past the ad maps to catalog entry n-1; for example, row 5 opens entry 4.
            assertEquals(videos.getJSONObject(position - 1).getString("id"), HdVideoCatalog.videoHelper.itemKey);
            // Every entry past the ad must carry an http or https backdrop address with no
            // whitespace.
            assertTrue(HdVideoCatalog.videoHelper.imageUrl.matches("https?://\\S+"));
        }
    }

    @Test
    public void playPauseAndBack() throws Exception {
        // The controller is kept so that pause and resume can be driven later in the test.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, tapFirstRow()).setup();
        Activity detail = controller.get();
        VideoView video = detail.findViewById(R.id.vv);
        // imageView3 switches to playback: the video is shown, the backdrop and the button itself
        // are hidden, and the path is set to the entry's video_url.
        detail.findViewById(R.id.imageView3).performClick();
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.backdrop).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imageView3).getVisibility());
        assertEquals(firstVideo().getString("video_url"), shadowOf(video).getVideoPath());

        video.performClick();
        assertTrue(video.isPlaying());
        video.performClick();
        assertFalse(video.isPlaying());
        // Taps on the video toggle between play and pause; this third tap leaves it playing before
        // the lifecycle round trip.
        video.performClick();
        controller.pause().resume();
        // After pause and resume the video is playing again, so playback that was running resumes
        // with the activity.
        assertTrue(video.isPlaying());
        detail.findViewById(R.id.pause).performClick();
        // The pause button pauses the player, and a later tap on the video starts it again.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        video.performClick();
        assertTrue(video.isPlaying());

        detail.findViewById(R.id.back).performClick();
        // The back button finishes the activity.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void downloadAsksPermissionFirst() throws Exception {
        Activity detail = openFirst(true);
        detail.findViewById(R.id.download1).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void downloadQueuesFileAndReportsCompletion() throws Exception {
        // The permission is granted before the screen opens, so the click goes straight to
        // downloading.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = openFirst(true);
        detail.findViewById(R.id.download1).performClick();
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        // The START intent carries url, name (the title, which becomes the file name) and type set
        // to download.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        assertEquals(START, start.getAction());
        assertEquals(firstVideo().getString("video_url"), start.getStringExtra("url"));
        assertEquals(firstVideo().getString("video_title"), start.getStringExtra("name"));
        assertEquals("download", start.getStringExtra("type"));

        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create();
        // The service is driven by hand with the recorded intent as start id 1.
        service.startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = manager.query(new DownloadManager.Query());
        // Exactly one request is queued. Its destination must equal videoFile() and its source the
        // url extra.
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        assertEquals(Uri.fromFile(videoFile()).toString(),
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
        assertEquals(start.getStringExtra("url"), queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Idling the main looper lets the service's receiver handle the completion broadcast and
        // show its toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());

        service.withIntent(new Intent(app, DownloadService.class)
                .setAction("com.example.downloader.saveimage.action.STOP")).startCommand(0, 2);
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Receivers are matched by a class name prefix, which also covers the service's inner
            // and anonymous classes.
            assertFalse(receiver.getClass().getName().startsWith(DownloadService.class.getName()));
        }
    }

    @Test
    public void downloadDropsNameOutsideFolder() throws Exception {
        // The intent is built directly, with no detail screen involved. The name ../x would climb
        // out of the app folder.
        Intent start = new Intent(app, DownloadService.class).setAction(START)
                .putExtra("url", "https://example.org/x.mp4").putExtra("name", "../x").putExtra("type", "download");
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // For that name, nothing may be queued.
        assertEquals(0, manager.query(new DownloadManager.Query()).getCount());
    }

    @Test
    public void downloadOfExistingFileOnlyToasts() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An existing file at the save path makes the click show a toast and start nothing.
        downloaded();
        Activity detail = openFirst(true);
        detail.findViewById(R.id.download1).performClick();
        assertEquals("Video Already downloaded", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void shareNeedsDownloadFirst() throws Exception {
        // No file exists, so both share1 and whatsapp must show the same toast and open nothing.
        Activity detail = openFirst(true);
        detail.findViewById(R.id.share1).performClick();
        assertEquals("First Download the Video", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.whatsapp).performClick();
        // A count of 2 shows each click made exactly one toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("First Download the Video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void shareSendsDownloadedFile() throws Exception {
        // The file is created before the screen opens, so share finds it.
        Uri file = Uri.fromFile(downloaded());
        Activity detail = openFirst(true);
        detail.findViewById(R.id.share1).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(file, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // share1 sends ACTION_SEND with type video/mp4 and the file URI as the stream, with no
        // package set, so any app that handles it may answer.
        assertNull(share.getPackage());

        detail.findViewById(R.id.whatsapp).performClick();
        Intent whatsapp = shadowOf(detail).getNextStartedActivity();
        // The whatsapp button sends the same stream but pins the intent to one fixed package.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(file, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

        // checkActivities(true) makes starting an intent that no activity resolves fail, and the
        // screen reports that failure with a toast.
        shadowOf(app).checkActivities(true);
        detail.findViewById(R.id.whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads a TextView's text as a plain String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
