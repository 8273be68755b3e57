/*
 * Robolectric tests of the launcher screen, plus helpers DetailTest reuses: launch starts whatever
 * activity the manifest names as launcher, catalogList finds the catalog ListView, and
 * waitForImage polls until a background image load lands. The tests cover the catalog rows around
 * the extra row at position 4, that row's ad content online and offline, the app grid and exit
 * dialog, the forty-fold wrap of both app adapters, and My Videos listing .mp4 files in reverse
 * directory order.
 */
package com.norreren.rainvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradabex.util.HdVideoCatalog;
import com.norreren.rainvideostatus.Activity.MyVideoActivity;

import common.AppItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.os.Environment;
import ui.appstore.AppStoreAdapter;
import ui.appstore.AppStoreBackAdapter;

/** The launcher screen and what it opens: catalog list, native ad, app lists, My Videos. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher activity named by the manifest, as the launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest rather than by class name, so a null intent means no launcher
        // entry is declared.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives creation through resume and makes the activity visible, so its views exist
        // on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ListView catalogList(Activity activity) {
        return activity.findViewById(R.id.lsv_latest);
    }

    public static void waitForImage(ImageView view) throws InterruptedException {
        // Tries up to 100 times, 50 ms apart, for about 5 seconds in all. Each pass idles the main
        // looper so a posted setImageBitmap can run.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("image not loaded", view.getDrawable());
    }

    @Test
    public void launcherListsCatalogWithAdAtPosition4() throws Exception {
        ListView list = catalogList(launch());
        ListAdapter adapter = list.getAdapter();
        JSONArray videos = new JSONObject(HdVideoCatalog.videoJson).getJSONArray("HD_VIDEO");
        // One extra row for the ad, so for example 20 entries give 21 rows.
        assertEquals(videos.length() + 1, adapter.getCount());
        for (int index : new int[] {0, 3, 4, videos.length() - 1}) {
            // Entries 0 and 3 sit at their own rows, while entry 4 and the last entry shift down
            // one, to row 5 and to the row numbered videos.length().
            View row = adapter.getView(index < 4 ? index : index + 1, null, list);
            assertEquals(videos.getJSONObject(index).getString("video_title"),
                    ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        }
        ViewGroup adSlot = adapter.getView(4, null, list).findViewById(R.id.native_ad_container);
        // The ad slot fills in asynchronously, so the main looper is idled before the slot is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adSlot.getVisibility());
        TextView adTitle = adSlot.findViewById(R.id.native_ad_title);
        assertEquals("Stand-in ad", adTitle.getText().toString());
    }

    @Test
    public void offlineAdSlotIsHiddenAndNothingRequested() throws Exception {
        Activity activity = launch();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network info is cleared after launch but before the ad row is made, so only the ad row
        // sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        ListView list = catalogList(activity);
        ViewGroup adSlot = list.getAdapter().getView(4, null, list).findViewById(R.id.native_ad_container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, adSlot.getVisibility());
        // While offline, the slot is hidden and no ad views are added to it.
        assertEquals(0, adSlot.getChildCount());
    }

    @Test
    public void appListShownAndExitDialogFinishes() throws Exception {
        Activity activity = launch();
        GridView grid = activity.findViewById(R.id.grid_appstore);
        View cell = grid.getAdapter().getView(0, null, grid);
        // The first entry of app_names must equal app_name for this assertion to hold.
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) cell.findViewById(R.id.txtname)).getText().toString());
        // The logo loads in the background and is polled for.
        waitForImage((ImageView) cell.findViewById(R.id.imglogo));

        // Back only opens the dialog; the activity is not finishing yet.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's list uses the back adapter over the same apps as the grid.
        assertTrue(dialog.getListView().getAdapter() instanceof AppStoreBackAdapter);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's effect is queued, so the main looper is idled before checking that the
        // activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appListsWrapFortyFold() throws Exception {
        Activity activity = launch();
        ArrayList<AppItem> apps = new ArrayList<>();
        for (String name : new String[] {"zero", "one", "two"}) {
            AppItem app = new AppItem();
            app.name = name;
            app.logoUrl = "android.resource://com.norreren.rainvideostatus/drawable/icon";
            apps.add(app);
        }
        GridView parent = activity.findViewById(R.id.grid_appstore);
        for (ListAdapter adapter : new ListAdapter[] {
                new AppStoreAdapter(activity, apps), new AppStoreBackAdapter(activity, apps)}) {
            // Three apps give 120 rows in each adapter, forty times the list.
            assertEquals(120, adapter.getCount());
            View row = adapter.getView(7, null, parent);
            // Row 7 wraps to index 7 mod 3 = 1, so it shows "one".
            assertEquals("one", ((TextView) row.findViewById(R.id.txtname)).getText().toString());
        }
    }

    @Test
    public void myVideosListsMp4FilesReversed() throws Exception {
        Activity main = launch();
        // The folder My Videos reads from: app_name under external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name));
        Robolectric.buildActivity(MyVideoActivity.class).setup();
        // Opened before any file exists, the screen shows this toast. Nothing in the test creates
        // the folder, so launching or this first opening must leave it in place for createNewFile
        // below.
        assertEquals("Data Not Found!!!", ShadowToast.getTextOfLatestToast());
        // c.MP4 and d.txt must be left out, since the .mp4 match is case-sensitive.
        for (String name : new String[] {"a.mp4", "b.mp4", "c.MP4", "d.txt"}) {
            assertTrue(new File(folder, name).createNewFile());
        }
        List<String> expected = new ArrayList<>();
        for (File file : folder.listFiles()) {
            if (file.getName().endsWith(".mp4")) {
                // Inserting each match at the front gives the listFiles order reversed, which is
                // the order the screen must show.
                expected.add(0, file.getName());
            }
        }

        main.findViewById(R.id.btn_my_video).performClick();
        // The My Videos button only records the intent; the activity is then built from that
        // intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVideoActivity.class.getName(), opened.getComponent().getClassName());
        Activity myVideos = Robolectric.buildActivity(MyVideoActivity.class, opened).setup().get();
        RecyclerView list = myVideos.findViewById(R.id.rvImages);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            // Each row is built and bound by hand, and its root view is read as the TextView, so
            // the row layout's root must be the name text itself.
            shown.add(((TextView) holder.itemView).getText().toString());
        }
        assertEquals(expected, shown);

        myVideos.findViewById(R.id.ivBackIcon).performClick();
        // The back icon finishes My Videos.
        assertTrue(myVideos.isFinishing());
    }
}
