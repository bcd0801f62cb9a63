/*
 * Shows wallpaper covers with watch counts and reports two kinds of taps by position: on the image
 * and on a to-top control. As in the other wallpaper lists, the constructor needs an Activity
 * context, and Glide loads run only while that Activity is neither finishing nor destroyed. Every
 * position gets the item type, so rows use the wallpaper item layout; only other types get an ad
 * container. setNotify swaps the list and rebinds all rows.
 */
package com.dornera.universaltoolbox.adapter.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.bean.WallPaperData;

import java.util.List;

import app.store.NumberFormatter;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private List<WallPaperData.WallPagerRowsItemData> list;
	private LayoutInflater layoutInflater;
	//广告布局
	private static final int BANNER_AD_VIEW_TYPE = 1;
	private static final int MENU_ITEM_VIEW_TYPE  = 0;
	private Activity mActivity;
	private OnItemClickListener callback;
	private boolean mIsDebug;
	/**
	 * Placeholders cycled by position modulo 3, so adjacent rows start with different backgrounds.
	 */
	private int[] bg = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3};


	public RecyclerViewAdapter(Context context, List<WallPaperData.WallPagerRowsItemData> list) {
		this.context = context;
		this.list = list;
		this.layoutInflater = LayoutInflater.from(context);
		// The cast requires an Activity; any other Context throws here.
		mActivity = (Activity) context;
		mIsDebug = false;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType){
			case MENU_ITEM_VIEW_TYPE:
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_wallpaper_layout_me, parent, false);
		return new RecyclerViewAdapter.MyViewHolder(view);
				
					case BANNER_AD_VIEW_TYPE:
			// The banner type and any unknown type both get the ad container layout.
			default:
				
				View adContainerLayout = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.ad_container_layout, parent, false);
				return new RecyclerViewAdapter.AdViewHolder(adContainerLayout);
				
		}
	}

	@Override
	public int getItemViewType(int position) {
		//不开启广告
		return MENU_ITEM_VIEW_TYPE;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
		int viewType = getItemViewType(position);
        switch (viewType) {
			case MENU_ITEM_VIEW_TYPE:
				RecyclerViewAdapter.MyViewHolder ch = (RecyclerViewAdapter.MyViewHolder) holder;
				// Glide refuses loads for a destroyed Activity, so only the image is skipped while
				// the rest of the row still binds.
				if (!mActivity.isFinishing() && !mActivity.isDestroyed()){
					// Crop first, then round the corners by 8 pixels. For example, position 5
					// gives 5 % 3 = 2, so bg_3 shows until the cover loads.
					Glide.with(context)
							.load(list.get(position).getImageCover())
							.apply(new RequestOptions()
									.transforms(new CenterCrop(), new RoundedCorners(8)))
							.placeholder(bg[position%3])
							.into(ch.ivPage);
				}


				ch.tvPlayNum.setText(NumberFormatter.format(list.get(position).getWatchNum()));
				// Only in debug mode are the item's detail id and the to-top control made visible.
				if (mIsDebug){
					ch.tvId.setVisibility(View.VISIBLE);
					ch.tvId.setText(String.valueOf(list.get(position).getDetailId()));
					ch.llToTop.setVisibility(View.VISIBLE);
				}

				ch.ivPage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						callback.onItemClick(position);
					}
				});

				// The to-top listener is attached on every bind, whether or not the control was
				// made visible above; taps go to onToTopClick with the bound position.
				ch.llToTop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						callback.onToTopClick(position);
					}
				});
				break;
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	public void setNotify(List<WallPaperData.WallPagerRowsItemData> mList) {
		// Keeps the new list by reference and redraws everything, so both callbacks report
		// positions in it.
		this.list = mList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void setNativeDestroy() {
	}

	public void setOnItemClick(OnItemClickListener listener) {
		this.callback = listener;
	}

	/**
	 * Implementers must handle both taps; each one receives the position captured when the row was
	 * bound, and the listener must be set before any tap.
	 */
	public interface OnItemClickListener {
		void onItemClick(int position);

		void onToTopClick(int position);

	}

	
	
	
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		private ImageView ivPage;
		private TextView tvPlayNum;
		private TextView tvId;
		private RelativeLayout reWallpaper;
		private LinearLayout llToTop;

		/**
		 * Finds the image, count, id text, container and to-top views once per inflated row.
		 */
		public MyViewHolder(@NonNull View itemView) {
			super(itemView);
			ivPage = itemView.findViewById(R.id.iv_page);
			tvPlayNum = itemView.findViewById(R.id.tv_num);
			tvId = itemView.findViewById(R.id.tv_id);
			reWallpaper = itemView.findViewById(R.id.re_wallpaper);
			llToTop = itemView.findViewById(R.id.ll_toTop);
		}
	}
	
	
	
}
