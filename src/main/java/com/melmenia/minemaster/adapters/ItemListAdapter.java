/*
 * Shows up to ten shuffled items as rows with name, like, download and view counts and a
 * thumbnail. The rows at positions 1 and 4 also get a banner from AdManager. A tap asks AdManager
 * for an interstitial, then starts the detail activity for a result and finishes the current one
 * whether or not an ad appeared.
 */
package com.melmenia.minemaster.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melmenia.minemaster.DetailItemActivity;
import com.melmenia.minemaster.MyApplication;
import com.melmenia.minemaster.R;
import com.melmenia.minemaster.ads.AdCloseCallback;
import com.melmenia.minemaster.ads.AdManager;
import com.melmenia.minemaster.constants.DetailKeys;
import com.melmenia.minemaster.constants.ItemKeys;
import com.melmenia.minemaster.utils.AdUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import lib.core.base.model.Item;

import java.util.ArrayList;
import java.util.Collections;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemHolder> {

  Activity activity;
  LayoutInflater inflater;
  private ArrayList<Item> items = new ArrayList<>();
  boolean liked;
  int likeCount = 0;

  /**
   * Starts at -1 and grows by one on every bind, and a row gets a banner only while its position
   * exceeds this count; e.g. binding 0, 1, 2, 3, 4 in order checks 1 > 0 and 4 > 3, both true,
   * while a rebind of position 1 after more binds fails.
   */
  int bindCount = -1  ;

  public ItemListAdapter(Activity activity, RelativeLayout lnBannerView) {
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
  }

  @Override
  public int getItemCount() {
    // Caps the list at ten rows, so items past the tenth after shuffling are never shown.
    if (items.size() > 10) {
      return 10;
    }

    return items.size();
  }

  @Override
  public void onBindViewHolder(final ItemHolder holder, int position) {
    // Banner ads go into the rows at positions 1 and 4, once per row
    if (position > bindCount) {
      // An empty banner container means this holder has no banner yet, which keeps a rebind from
      // stacking a second one.
      if (holder.bannerLayout.getChildCount() == 0) {
        if (position == 1 || position == 4) {
          AdManager.getInstance(activity).showBanner(holder.bannerLayout, 2);
        }
      }
    }

    bindCount++;

    Item item = getItem(position);

    holder.nameText.setText(item.getString(ItemKeys.NAME, ""));
    holder.likeText.setText(item.getString(ItemKeys.LIKE, ""));
    holder.downloadText.setText(item.getString(ItemKeys.DOWNLOAD, ""));
    holder.viewText.setText(item.getString(ItemKeys.VIEW, ""));


    liked = AdUtils.isLiked(item.getString(ItemKeys.ID, ""), activity);

    // A missing or non-numeric LIKE value counts as 0.
    try {
      likeCount = Integer.parseInt(item.getString(ItemKeys.LIKE, ""));
    } catch (NumberFormatException e) {
      likeCount = 0;
    }

    // A liked item shows its count plus one: LIKE "41" shows 42 and a non-numeric LIKE shows 1.
    // When not liked, the raw LIKE text set above stays.
    if (liked) {
      likeCount = likeCount + 1;
      holder.likeText.setText(likeCount + "");
    }


    // The shimmer placeholder runs while the thumbnail loads and stops on success, failure or
    // cancellation alike.
    ImageLoader.getInstance().displayImage(item.getString(ItemKeys.IMAGE, ""), holder.thumbnail, MyApplication.getImageOptions(), new ImageLoadingListener() {
      @Override
      public void onLoadingStarted(String imageUri, View view) {
        holder.shimmerLayout.startShimmer();
      }

      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.shimmerLayout.stopShimmer();
      }

      @Override
      public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        holder.shimmerLayout.stopShimmer();

      }

      @Override
      public void onLoadingCancelled(String imageUri, View view) {
        holder.shimmerLayout.stopShimmer();

      }
    });

  }

  public void setItems(ArrayList<Item> items) {
    this.items.clear();
    this.items.addAll(items);
    // Shuffling means the ten rows shown are a random pick when more than ten items are given.
    Collections.shuffle(this.items);
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position makes every row its own view type, so a holder carrying a banner is
    // only reused for the same position.
    return position;
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item, parent, false);
    return new ItemHolder(view);
  }

  /**
   * Does the same as setItems: copy, shuffle and refresh.
   */
  public void resetItems(ArrayList<Item> items) {
    this.items.clear();
    this.items.addAll(items);
    Collections.shuffle(this.items);
    notifyDataSetChanged();
  }

  public Item getItem(int position) {
    return items.get(position);
  }

  public class ItemHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;

    RelativeLayout bannerLayout;
    TextView nameText;
    TextView likeText;
    TextView downloadText;
    TextView viewText;
    ShimmerFrameLayout shimmerLayout;

    public ItemHolder(final View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.img);
      nameText = itemView.findViewById(R.id.tvName);
      likeText = itemView.findViewById(R.id.tvLike);
      downloadText = itemView.findViewById(R.id.tvDownload);
      viewText = itemView.findViewById(R.id.tvView);
      shimmerLayout = itemView.findViewById(R.id.layoutShimmer);
      bannerLayout = itemView.findViewById(R.id.lnBannerView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reads the item at the holder's current adapter position at tap time, not the position
          // it was bound with.
          Item item = getItem(getAdapterPosition());
          ImageLoader.getInstance().loadImage(item.getString(DetailKeys.IMAGE, ""), null);
          final Intent intent = new Intent(activity, DetailItemActivity.class);
          intent.putExtra("data", item);
          intent.putExtra("type", "smalllisst");
          intent.putExtra("category", item.getString(DetailKeys.CATEGORY, ""));

          // Both callbacks start the same detail intent and finish this activity, so navigation
          // happens whether the ad was skipped or closed.
          AdManager.getInstance(activity).showInterstitial(new AdCloseCallback() {
            @Override
            public void onUnavailable() {
              activity.startActivityForResult(intent,1);
              activity.finish();
            }

            @Override
            public void onClosed() {
              activity.startActivityForResult(intent,1);

              activity.finish();
            }
          });

        }
      });
    }
  }
}
