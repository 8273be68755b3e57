/*
 * Shows video rows in a list and inserts one native ad row. getCount and getItemId shift every
 * video after the ad slot down by one place. getView either inflates and fills a video row or, at
 * position 4, inflates the ad row. The ad row checks connectivity, replaces any previous NativeAd
 * and requests a new one. Its views are built only when the load callback reports the current ad.
 * The fields nativeAd, adLayout and adContainer are shared between getView and that callback.
 */
package ui.ads;

import imageloader.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.norreren.rainvideostatus.R;

import java.util.ArrayList;
import java.util.List;

import video.VideoItem;

/**
 * List adapter for VideoItem rows with a native ad inserted at position 4; the video rows after it
 * move down by one.
 */
public final class NativeAdAdapter extends ArrayAdapter<VideoItem> {
    /**
     * Ad container of the most recently bound ad row; the load callback adds the ad's view here.
     */
    NativeAdLayout adLayout;
    LinearLayout adContainer;
    private Activity activity;
    private int layoutRes;
    /**
     * The list that rows are bound from; the same list is also passed to ArrayAdapter.
     */
    private List<VideoItem> dataList;
    private VideoItem listItem;
    private ArrayList<VideoItem> itemsCopy = new ArrayList<>();
    NativeAd nativeAd;
    private View row;

    public NativeAdAdapter(Activity activity, List<VideoItem> dataList) {
        super(activity, R.layout.latest_lsv_item, dataList);
        this.activity = activity;
        this.layoutRes = R.layout.latest_lsv_item;
        this.dataList = dataList;
        itemsCopy.addAll(dataList);
    }

    @Override
    public int getCount() {
        // With more than four videos one extra row is added for the ad, so 10 videos give 11 rows.
        // With four or fewer there is no position 4, so no ad appears.
        return dataList.size() > 4 ? dataList.size() + 1 : dataList.size();
    }

    /** The index in dataList of the video a row shows: rows after the ad slot show the one before. */
    @Override
    public long getItemId(int position) {
        return position < 4 ? position : position - 1;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        row = view;
        // Every position except 4 is a video row, and position 4 exists only when getCount added
        // the ad row.
        if (position != 4) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call instead of reusing the passed view, so a
            // recycled ad row never ends up carrying video data.
            row = inflater.inflate(layoutRes, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.image = row.findViewById(R.id.image);
            viewHolder.titleText = row.findViewById(R.id.text_title);
            viewHolder.timeText = row.findViewById(R.id.text_time);
            viewHolder.categoryText = row.findViewById(R.id.text_cat);
            viewHolder.viewsText = row.findViewById(R.id.text_view);
            viewHolder.favIcon = row.findViewById(R.id.image_fav);
            // Maps the row to its video: position 3 reads dataList[3], while position 6 reads
            // dataList[5].
            listItem = dataList.get((int) getItemId(position));
            ImageLoader.from(activity)
                    .load(listItem.imageUrl)
                    .into(viewHolder.image);
            viewHolder.titleText.setText(listItem.title.toString());
            viewHolder.timeText.setText(listItem.time.toString());
            viewHolder.categoryText.setText(listItem.category.toString());
            viewHolder.viewsText.setText(listItem.views.toString());
            row.setTag(viewHolder);
        } else {
            //get ad data
            row = LayoutInflater.from(getContext()).inflate(R.layout.native_ad_adapter, null);
            // adLayout and nativeAd are fields, so each bind of the ad slot overwrites the
            // previous ones, and the previous ad is destroyed. The listener below reads the
            // fields, not locals.
            adLayout = row.findViewById(R.id.native_ad_container);
            // Check if network is available
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or a network that is neither connected nor connecting, counts as
            // offline.
            boolean isConnectedOrConnecting = networkInfo != null && networkInfo.isConnectedOrConnecting();
            if(isConnectedOrConnecting) {
                adLayout.setVisibility(View.VISIBLE);
                // Create the native ad
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // The placement id comes from the native_fb string resource. The field is replaced
                // before its listener is set, so the listener's identity check matches this new
                // ad.
                nativeAd = new NativeAd(getContext(), getContext().getString(R.string.native_fb));
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                        Log.e("FBAudienceNetwork", "Native ad finished downloading all assets.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ignore ads other than the current one
                        if (nativeAd == null || nativeAd != ad) {
                            return;
                        }
                        // Unregister the ad's views
                        nativeAd.unregisterView();
                        // Add the Ad view into the ad container.
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        // Inflate the Ad view.
                        adContainer = (LinearLayout) inflater.inflate(R.layout.ad_unit1, adLayout, false);
                        adLayout.addView(adContainer);
                        // Create native UI using the ad metadata.
                        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = adContainer
                                .findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);
                        // Set the Text.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        // INVISIBLE rather than GONE keeps the button's space in the layout when
                        // the ad has no call to action.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        // Only the title and the call-to-action button are registered as
                        // clickable.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);

                        // Add the AdChoices icon.
                        LinearLayout nativeAdChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
                        AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                        // Index 0 puts the AdChoices icon first in its container.
                        nativeAdChoicesContainer.addView(adChoicesView, 0);

                        // Register the Title and CTA button to listen for clicks.
                        nativeAd.registerViewForInteraction(
                                adContainer,
                                nativeAdMedia,
                                nativeAdIcon,
                                clickableViews);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                        Log.d("FBAudienceNetwork", "Native ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                        Log.d("FBAudienceNetwork", "Native ad impression logged!");
                    }
                });
                // Request an ad
                nativeAd.loadAd();
            } else{
                // When offline the ad container is hidden and no request is made, so the nativeAd
                // field keeps whatever ad it held before.
                adLayout.setVisibility(View.GONE);
            }
        }
        // Returns either a newly inflated video row or the ad row, which may still be empty while
        // its ad loads.
        return row;
    }

    /**
     * Holds the views of one video row and is stored as that row's tag.
     */
    public final class ViewHolder {
        public ImageView image;
        public TextView titleText;
        public TextView timeText;
        public TextView categoryText;
        public TextView viewsText;
        public ImageView favIcon;
    }
}
