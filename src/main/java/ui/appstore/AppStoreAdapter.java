/*
 * Lists app entries, each shown as a logo and a name, as a long repeating list: the row count is
 * forty times the item count and every position wraps back onto the items. Rows are recycled
 * through a holder stored as the view's tag, and each bind loads the logo through the image
 * loader.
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

public final class AppStoreAdapter extends BaseAdapter {
    int screenWidth;
    SparseBooleanArray selectedItems;
    LayoutInflater inflater = null;
    ArrayList<AppItem> items = new ArrayList<>();
    private Activity activity;

    public AppStoreAdapter(Activity activity, ArrayList<AppItem> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedItems = new SparseBooleanArray(items.size());
    }

    public final int getCount() {
        // Forty passes over the items; an empty list gives zero rows.
        return this.items.size() * 40;
    }

    public final Object getItem(int position) {
        // Returns the position itself, not the AppItem at that position.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Wraps the position into range, the same as position % size: with 3 items, position 7
        // gives 7 / 3 = 2 and then 7 - 6 = 1. Positions below the size are left unchanged.
        if (position / this.items.size() > 0) {
            position -= this.items.size() * (position / this.items.size());
        }
        this.screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        AppStoreViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.list_appstore, parent, false);
            holder = new AppStoreViewHolder();
            holder.logo = view.findViewById(R.id.imglogo);
            holder.name = view.findViewById(R.id.txtname);
            // Done once per inflated view. The selected state is what lets a marquee-ellipsized
            // name scroll.
            holder.name.setSelected(true);
            view.setTag(holder);
        }else {
            holder = (AppStoreViewHolder) view.getTag();
        }

        // Runs on every bind, so a recycled row has its logo reloaded for the new position.
        ImageLoader.from(this.activity).newRequest().load(this.items.get(position).logoUrl).apply(new LoadOptions().prepare().build()).into(holder.logo);
        holder.name.setText(this.items.get(position).name);
        System.gc();
        return view;
    }

    static final class AppStoreViewHolder {
        ImageView logo;
        TextView name;
    }
}
