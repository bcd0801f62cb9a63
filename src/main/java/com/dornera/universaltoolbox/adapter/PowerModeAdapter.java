package com.dornera.universaltoolbox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornera.universaltoolbox.R;

import java.util.List;

import model.PowerModeItem;

/**
 * 超级省电模式里逐条出现的省电措施
 */
public class PowerModeAdapter extends RecyclerView.Adapter<PowerModeAdapter.PowerModeViewHolder> {
    public List<PowerModeItem> mItems;

    public PowerModeAdapter(List<PowerModeItem> items) {
        this.mItems = items;
    }

    @NonNull
    @Override
    public PowerModeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PowerModeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PowerModeViewHolder holder, int position) {
        holder.messageText.setText(mItems.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class PowerModeViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;

        public PowerModeViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tvMessage);
        }
    }
}
