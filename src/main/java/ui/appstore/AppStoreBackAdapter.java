/*
 * Shows app entries as logos and names in a repeating list built from the list_appstore_back
 * layout. The row count is forty times the item count, and getView wraps each position back onto
 * the items before binding. Views are recycled through a holder stored as the tag. The name is set
 * before the logo request starts.
 */
package ui.appstore;

import imageloader.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import imageoptions.LoadOptions;

import com.norreren.rainvideostatus.R;

import common.AppItem;

import java.util.ArrayList;

public final class AppStoreBackAdapter extends BaseAdapter {
    int screenWidth;
    SparseBooleanArray selectedItems;
    LayoutInflater inflater;
    ArrayList<AppItem> items = new ArrayList<>();
    private Activity activity;

    public AppStoreBackAdapter(Activity activity, ArrayList<AppItem> appStoreList) {
        this.activity = activity;
        this.items = appStoreList;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedItems = new SparseBooleanArray(appStoreList.size());
    }

    public int getCount() {
        // Forty passes over the items; with no items the list has no rows.
        return this.items.size() * 40;
    }

    public Object getItem(int position) {
        // Returns the position as an Integer, not the AppItem.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Equivalent to position % size: with 4 items, position 10 gives 10 / 4 = 2, then 10 - 8 =
        // 2. Positions that are already below the size pass through unchanged.
        if (position / this.items.size() > 0) {
            position -= this.items.size() * (position / this.items.size());
        }
        this.screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        AppStoreBackViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.list_appstore_back, parent, false);
            holder = new AppStoreBackViewHolder();
            holder.logo = view.findViewById(R.id.imglogo);
            holder.name = view.findViewById(R.id.txtname);
            // Set once when the view is inflated, so a marquee-ellipsized name can scroll.
            holder.name.setSelected(true);
            view.setTag(holder);
        }else {
            holder = (AppStoreBackViewHolder) view.getTag();
        }
        // Both the name and the logo are bound on every call, so a reused view always shows the
        // wrapped position's entry.
        holder.name.setText(this.items.get(position).name);
        ImageLoader.from(this.activity).newRequest().load(this.items.get(position).logoUrl).apply(new LoadOptions().prepare().build()).into(holder.logo);
        System.gc();
        return view;
    }

    static final class AppStoreBackViewHolder {
        ImageView logo;
        TextView name;
    }
}
