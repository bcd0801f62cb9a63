/*
 * Shows recently used entries as a list of single text rows and reports a tapped row's adapter
 * position to a listener. The caller builds it with an Activity context and a list, registers the
 * listener through setOnItemClick before any row is tapped, and replaces the data with setNotify,
 * which rebinds every row. getItemViewType returns the menu-item type for each position, so each
 * row comes from the recent-used item layout.
 */
package com.dornera.universaltoolbox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.R;

import java.util.List;

public class RecentUsedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private List<String> list;
	private LayoutInflater layoutInflater;
	//广告布局
	private static final int BANNER_AD_VIEW_TYPE = 1;
	private static final int MENU_ITEM_VIEW_TYPE  = 0;
	private Activity mActivity;
	private OnItemClickListener callback;
	private boolean mIsDebug;
	private LinearLayout llItemUsed;

	public RecentUsedRecyclerViewAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
		this.layoutInflater = LayoutInflater.from(context);
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		mActivity = (Activity) context;
		mIsDebug = false;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only the menu-item type is built here, which matches the single type that
		// getItemViewType hands out.
		if (viewType == MENU_ITEM_VIEW_TYPE) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_recent_used, parent, false);
			return new RecentUsedRecyclerViewAdapter.MyViewHolder(view);
		}
		return null;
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

				RecentUsedRecyclerViewAdapter.MyViewHolder ch = (RecentUsedRecyclerViewAdapter.MyViewHolder) holder;
				ch.tvRecentUsed.setText(list.get(position));
				ch.tvRecentUsed.setTextColor(context.getResources().getColor(R.color.gray_2));

				// The whole row container takes the tap and reports the position captured at bind
				// time; callback is called without a null check, so it must be set first.
				ch.llItemUsed.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						callback.onItemClick(position);
					}
				});

				break;
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	public void setNotify(List<String> mList) {
		// Keeps the caller's list by reference and redraws all rows, so positions reported after
		// this call index into the new list.
		this.list = mList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// The list must be non-null, because its size is read directly.
		return list.size();
	}

	public void setNativeDestroy() {
	}

	public void setOnItemClick(OnItemClickListener listener) {
		this.callback = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);

	}

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView tvRecentUsed;
		private LinearLayout llItemUsed;

		/**
		 * Looks up the text view and its clickable container once per inflated row, so binding
		 * only sets values.
		 */
		public MyViewHolder(@NonNull View itemView) {
			super(itemView);
			tvRecentUsed = itemView.findViewById(R.id.item_used);
			llItemUsed = itemView.findViewById(R.id.ll_item_used);

		}
	}


}
