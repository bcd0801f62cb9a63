/*
 * Lists whitelisted apps, each row showing the app's name and icon with a remove control, and
 * passes the position of a tapped remove control to the listener given at construction. The
 * adapter reads the caller's list by reference, so whoever changes that list must also notify the
 * adapter. Because each position is its own view type, a recycled holder is only rebound at the
 * same index.
 */
package com.dornera.universaltoolbox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.R;

import java.util.List;

import model.AppItem;

public class WhiteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<AppItem> mWhitelists;
    public OnHandleItemClickListener mOnHandleItemClickListener;

    public WhiteListAdapter(List<AppItem> whitelists, OnHandleItemClickListener onHandleItemClickListener){
        this.mWhitelists = whitelists;
        this.mOnHandleItemClickListener = onHandleItemClickListener;
    }
    @Override
    public int getItemViewType(int position) {
        // Example: position 2 reports type 2. onCreateViewHolder ignores the type, so the only
        // effect is that the pool never moves a holder to another index.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WhiteListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whitelist, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WhiteListViewHolder){
            // The item is read at bind time, so the list must still hold at least position + 1
            // entries when the row is drawn.
            final AppItem appItem = mWhitelists.get(position);
            final WhiteListViewHolder viewHolder = (WhiteListViewHolder) holder;
            viewHolder.nameText.setText(appItem.getAppName());
            viewHolder.ivIcon.setImageDrawable(appItem.getIcon());
            viewHolder.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time rather than the AppItem; the
                    // listener is called without a null check, so the constructor needs a real
                    // one.
                    mOnHandleItemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mWhitelists.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class WhiteListViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public TextView btnRemove;

        public ImageView ivIcon;
        /**
         * Looks up the name, remove and icon views once per inflated row, so binding only sets
         * their values.
         */
        public WhiteListViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            ivIcon = itemView.findViewById(R.id.imgIconApp);
        }
    }

    public interface OnHandleItemClickListener {
        public void onItemClick(int position);
    }
}
