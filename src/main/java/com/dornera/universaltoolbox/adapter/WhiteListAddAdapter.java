/*
 * Lists apps with a name, an icon and a check box for choosing entries to add. Each check box tap
 * is reported with the item's position and the box's state before the tap. On bind each box is set
 * from the item's isChecked value. The adapter writes no tap back into the AppItem and leaves that
 * to the listener. Each position is its own view type, so holders are reused only at the same
 * index.
 */
package com.dornera.universaltoolbox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.R;

import java.util.List;

import model.AppItem;

public class WhiteListAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AppItem> mWhitelists;
    public OnCheckChangeListener mOnCheckChangeListener;

    public WhiteListAddAdapter(List<AppItem> whitelists, OnCheckChangeListener onCheckChangeListener){
        this.mWhitelists = whitelists;
        this.mOnCheckChangeListener = onCheckChangeListener;
    }
    @Override
    public int getItemViewType(int position) {
        // Example: position 5 reports type 5; onCreateViewHolder inflates the same layout whatever
        // the type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WhiteListAddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whitelist_add, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WhiteListAddViewHolder){
            final AppItem appItem = mWhitelists.get(position);
            final WhiteListAddViewHolder viewHolder = (WhiteListAddViewHolder) holder;
            viewHolder.nameText.setText(appItem.getAppName());
            viewHolder.ivIcon.setImageDrawable(appItem.getIcon());
            // setChecked fires no click listener, and the listener is attached after it, so
            // restoring the state on bind never reports a tap.
            viewHolder.checkBox.setChecked(appItem.isChecked());
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before its click listener runs, so negating the
                    // current state gives the state before the tap. For example, an unchecked box
                    // that is tapped reads true here and reports wasChecked as false.
                    mOnCheckChangeListener.onItemCheck(!viewHolder.checkBox.isChecked(), position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mWhitelists.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class WhiteListAddViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public CheckBox checkBox;

        public ImageView ivIcon;
        /**
         * Finds the name, check box and icon views once per inflated row.
         */
        public WhiteListAddViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            checkBox = itemView.findViewById(R.id.checkboxAddItem);
            ivIcon = itemView.findViewById(R.id.imgIconApp);
        }
    }

    public interface OnCheckChangeListener {
        public void onItemCheck(boolean wasChecked, int position);
    }
}
