package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

/**
 * 历史朝代代表：列出中国历史朝代及起止年份（R.array.历史朝代）
 */
public class HistoricalDynastiesActivity extends ToolBaseActivity {
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_dynasties);
        list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.历史朝代)));
    }
}
