package com.dornera.universaltoolbox.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.base.ToolBaseActivity;
import com.dornera.universaltoolbox.bean.NewAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐软件：列出首页传来的推荐应用，点一项用它的分享链接打开
 */
public class OtherNewAppActivity extends ToolBaseActivity {
    public RecyclerView rv;
    public List<NewAppBean.NewAppBeanData> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_new_app);
        mList = getIntent().getParcelableArrayListExtra("mList");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new NewAppAdapter());
    }

    public void openApp(NewAppBean.NewAppBeanData app) {
        if (TextUtils.isEmpty(app.getXiaomiShareUrl())) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getXiaomiShareUrl())));
        } catch (ActivityNotFoundException ignore) {
        }
    }

    public class NewAppAdapter extends RecyclerView.Adapter<NewAppAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            NewAppBean.NewAppBeanData app = mList.get(position);
            holder.tvAppName.setText(app.getAppName());
            holder.tvAppDescribe.setText(app.getAppDescribe());
            Glide.with(holder.ivIcon).load(app.getImageUrl()).into(holder.ivIcon);
            holder.itemView.setOnClickListener(v -> openApp(app));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivIcon;
            public TextView tvAppName;
            public TextView tvAppDescribe;

            public ViewHolder(View v) {
                super(v);
                ivIcon = v.findViewById(R.id.iv_icon);
                tvAppName = v.findViewById(R.id.tv_app_name);
                tvAppDescribe = v.findViewById(R.id.tv_app_describe);
            }
        }
    }
}
