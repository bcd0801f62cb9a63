/*
 * Lists parallax wallpaper rows in a RecyclerView. Each bind loads the row's cover image with
 * Glide, center-cropped with 8-pixel rounded corners, shows the watch count through
 * NumberFormatter, and passes taps on the image to the OnItemClickListener as a position. The list
 * is read directly on every count and bind; setNotify replaces it and redraws all rows. The
 * context handed to the constructor must be an Activity, whose state decides whether an image load
 * is started.
 */
package com.dornera.universaltoolbox.adapter.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.bean.WallPaperParallaxData;

import java.util.List;

import app.store.NumberFormatter;

public class RecyclerViewParallaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows; it must not be null, since getItemCount calls size on it and binds index into
     * it.
     */
    private List<WallPaperParallaxData.WallPagerLiveRowsItemData> list;
    private LayoutInflater layoutInflater;
    private final Context context;
    private OnItemClickListener callback;
    private Activity mActivity;

    /**
     * Loading placeholders chosen by position: position 5 gives 5 % 3 = 2, so bg_3 appears until
     * the cover arrives.
     */
    private int[] bg = {
            R.drawable.bg_1,
            R.drawable.bg_2,
            R.drawable.bg_3
    };
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    /**
     * Casting to Activity means only an Activity context is accepted; other contexts throw
     * ClassCastException.
     */
    public RecyclerViewParallaxAdapter(Context context, List<WallPaperParallaxData.WallPagerLiveRowsItemData> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        mActivity = (Activity) context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every position reports MENU_ITEM_VIEW_TYPE, so the cover branch is the one taken.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                RecyclerViewParallaxAdapter.MyViewHolder myViewHolder = (RecyclerViewParallaxAdapter.MyViewHolder) holder;
                // Loads only while the Activity is alive, as Glide rejects a destroyed Activity;
                // the text and listener are set either way.
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    Glide.with(context)
                            .load(list.get(position).getImageCover())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                            .placeholder(bg[(position) % 3])
                            .into(myViewHolder.ivPage);
                }
                // getWatchNum is formatted by NumberFormatter before it is shown.
                myViewHolder.tvPlayNum.setText(NumberFormatter.format(list.get(position).getWatchNum()));
                myViewHolder.ivPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // callback is null until setOnItemClick is called, so a tap before then
                        // throws NullPointerException; the position is the one captured at bind
                        // time.
                        callback.onItemClick(position);
                    }
                });
                break;
            case BANNER_AD_VIEW_TYPE:
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    ViewGroup adViewGroup = (ViewGroup) holder.itemView;
                    // A recycled ad container is cleared before reuse so old child views do not
                    // stay inside it.
                    if (adViewGroup.getChildCount() > 0) {
                        adViewGroup.removeAllViews();
                    }
                }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem;
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                viewItem = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_wallpaper_parallax_layout,
                        parent,
                        false);
                return new RecyclerViewParallaxAdapter.MyViewHolder(viewItem);
            // Unknown view types are inflated as the ad container, the same as
            // BANNER_AD_VIEW_TYPE.
            default:
            case BANNER_AD_VIEW_TYPE:
                viewItem = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.ad_container_layout,
                        parent,
                        false);
                return new RecyclerViewParallaxAdapter.AdViewHolder(viewItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return MENU_ITEM_VIEW_TYPE;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNotify(List<WallPaperParallaxData.WallPagerLiveRowsItemData> list) {
        // Keeps the caller's list reference rather than a copy, then rebinds all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Holds view lookups made once per inflated row for reuse across binds.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPage;
        private TextView tvPlayNum;
        private RelativeLayout reWallpaper;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPage = itemView.findViewById(R.id.iv_page);
            tvPlayNum = itemView.findViewById(R.id.tv_num);
            reWallpaper = itemView.findViewById(R.id.re_wallpaper);
        }
    }


    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setNativeDestroy() {
    }
}
