package com.dornera.universaltoolbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dornera.universaltoolbox.base.ToolBaseActivity;
import com.dornera.universaltoolbox.fragment.Home2Fragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 添加收藏：在全部功能里勾选，保存到 "collect"/"collect"（[{"name": 功能名}]），收藏页显示它们
 */
public class CollectActivity extends ToolBaseActivity {
    public ListView lvTools;
    public List<String> tools = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        for (String data : new String[]{Home2Fragment.DAILY_TOOLS, Home2Fragment.SYSTEM_TOOLS, Home2Fragment.IMAGE_TOOLS, Home2Fragment.QUERY_TOOLS, Home2Fragment.EXTRACT_TOOLS,
                Home2Fragment.DEV_TOOLS, Home2Fragment.TEXT_TOOLS, Home2Fragment.CALCULATION_TOOLS, Home2Fragment.OFFICE_TOOLS, Home2Fragment.OTHER_TOOLS}) {
            tools.addAll(Arrays.asList(data.split(",")));
        }
        lvTools = findViewById(R.id.lv_tools);
        lvTools.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvTools.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, tools));
        SharedPreferences collect = getSharedPreferences("collect", Context.MODE_PRIVATE);
        ArrayList<HashMap<String, Object>> saved = new Gson().fromJson(collect.getString("collect", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        for (HashMap<String, Object> item : saved) {
            int position = tools.indexOf(String.valueOf(item.get("name")));
            if (position >= 0) {
                lvTools.setItemChecked(position, true);
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < tools.size(); i++) {
                if (lvTools.isItemChecked(i)) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("name", tools.get(i));
                    list.add(item);
                }
            }
            collect.edit().putString("collect", new Gson().toJson(list)).apply();
            Toast.makeText(this, R.string.收藏已保存, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
