/*
 * Shows a list of tool names as a two-column staggered grid of buttons, each with an icon on a
 * gradient tile, and hands a tapped name to the itemOnClick launcher methods. onCreate reads a
 * title and a comma-separated list of names from the launching Intent. It wraps each name in a map
 * under the key "name" and gives that list to the inner ToolAdapter. The adapter keeps the full
 * list and the currently shown list; its Filter swaps the shown list for a substring-matched
 * subset, and item count, binding and click handling all read the shown list. On each bind,
 * ItemViewHolder.bindIcon picks a background by position and an icon by exact name.
 */
package com.dornera.universaltoolbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.dornera.universaltoolbox.click.itemOnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * The three public view fields are filled by ButterKnife.bind in onCreate and stay null until that
 * call, so nothing may touch them earlier.
 */
public class ToolsActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Scratch slot that onCreate points at a fresh map on each pass of its loop; after onCreate it
     * refers to the last entry, and no other code reads it.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list with one map per tool, each holding only the key "name"; the adapter receives
     * this same reference as both its full and its shown list.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     *  函 数 名：getColorByPosition
     *  函数介绍：根据位置返回颜色资源
     *  入口参数：int i
     *  出口参数：int
     */

    private int getColorByPosition(int i) {
        // Cycles through three colour resource ids by i: for example i = 4 gives 4 % 3 = 1 and
        // bg_two. Java's % keeps the sign of i, so only a negative i reaches the default branch,
        // e.g. -1 % 3 = -1 gives bg_one.
        switch (i % 3) {
            case 0:
                return R.color.actionsheet_blue;
            case 1:
                return R.color.bg_two;
            case 2:
                return R.color.bg_three;
            default:
                return R.color.bg_one;
        }
    }
    /**
     *  函 数 名：onCreate
     *  函数介绍：初始化界面
     *  入口参数：Bundle savedInstanceState
     *  出口参数：无
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the binding below, because the bound views are looked up
        // inside it.
        setContentView(R.layout.activity_tools);
        // Looks up root, rv and toolbar in the inflated layout; every later line in onCreate
        // dereferences them, so this must stay ahead of them.
        ButterKnife.bind(this);
        // Configures status and navigation bars through ImmersionBar; init() applies the chained
        // settings, so it must remain the last call in the chain.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // The title comes from the Intent's "标题" string extra; when that extra is absent,
        // getStringExtra returns null and the toolbar shows no title text.
        toolbar.setTitle(getIntent().getStringExtra("标题"));
        // Installs the toolbar as the action bar; the two getSupportActionBar calls below rely on
        // this to get a non-null bar, so the order must be kept.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回箭头
        getSupportActionBar().setHomeButtonEnabled(true);//设置箭头可以点击
        // The back arrow goes through onBackPressed, so it behaves the same as the system back
        // action.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // With a cache this large, RecyclerView keeps off-screen item views by position instead of
        // returning them to the recycled pool. Scrolling back therefore usually reattaches an
        // already bound view without calling onBindViewHolder again.
        rv.setItemViewCacheSize(9999);//设置缓冲 免得卡卡卡
        // The "功能" extra is required: if it is missing, functions is null and the split below
        // throws NullPointerException, failing onCreate.
        String functions = getIntent().getStringExtra("功能");
        // split does not trim, so "A, B" yields "A" and " B", and the leading space keeps " B"
        // from matching any case in bindIcon. Trailing empty pieces are dropped, so "A,B," gives
        // two entries.
        for (String s : functions.split(",")) {
            // A new map per name is needed: reusing one map would make every list entry the same
            // object, and all buttons would show the last name.
            map = new HashMap<>();
            map.put("name", s);
            listmap.add(map);
        }
        //设置进入动画
        AutoTransition autoTransition = new AutoTransition();
        // Starting a delayed transition on root before the layout manager and adapter are attached
        // lets AutoTransition animate the grid's first appearance on the next layout pass.
        TransitionManager.beginDelayedTransition(root, autoTransition);
        // Two columns filled top to bottom; the staggered layout packs items of unequal height
        // without forcing equal rows.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter shares listmap rather than copying it, so the adapter's full list and the
        // activity's list are one object.
        ToolAdapter adapter = new ToolAdapter(ToolsActivity.this, listmap);
        rv.setAdapter(adapter);
        rv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adapter over the name maps that also supports text filtering. It is an inner class so it can
     * use the activity's getResources and pass ToolsActivity.this to the click handlers.
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ItemViewHolder> implements Filterable {

        public Context mContext;
        public LayoutInflater inflater;
        /**
         * Full list; the filter only reads it, so clearing a query can always return to every
         * entry.
         */
        public ArrayList<HashMap<String, Object>> mDatas;
        /**
         * List currently on screen. It starts as the same object as mDatas, and filtering replaces
         * the reference rather than editing the list, which leaves mDatas intact.
         */
        public ArrayList<HashMap<String, Object>> filterDatas;

        public ToolAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
            this.mContext = context;
            this.mDatas = list;
            // Both fields point at the same list, so before any filtering the adapter shows every
            // entry.
            this.filterDatas = list;
            this.inflater = LayoutInflater.from(mContext);
        }


        @Override
        public Filter getFilter() {
            // Returns a new Filter on each call. The Filter framework runs performFiltering off
            // the main thread, carries its FilterResults to publishResults on the main thread, and
            // publishResults triggers the redraw.
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    String input = constraint.toString();
                    // An empty query restores the full list; any other query builds a new list of
                    // the matching entries.
                    if (input.isEmpty()) {
                        filterDatas = mDatas;
                    } else {
                        ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            // Each name is lower-cased and kept if it contains the query.
                            // String.valueOf turns a missing name into "null" instead of throwing.
                            // Example: names "Json" and "XML" with query "js" keep only "Json",
                            // since "json" contains "js".
                            if (String.valueOf(mDatas.get(i).get("name")).toLowerCase().contains(input)) {
                                filteredList.add(mDatas.get(i));
                            }
                        }
                        // A new list is built rather than removing items from filterDatas, so the
                        // full list is never shortened.
                        filterDatas = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    // The chosen list travels to publishResults in values.
                    filterResults.values = filterDatas;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Reads the list back from the results and redraws every row. The cast matches
                    // because performFiltering only ever stores an ArrayList of maps in values.
                    filterDatas = (ArrayList<HashMap<String, Object>>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public int getItemCount() {
            // Counts the shown list, so after filtering only matching entries produce rows.
            return filterDatas.size();
        }
        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            //这里是放数据的 也就是显示问题
            holder.button.setText((CharSequence) filterDatas.get(position).get("name"));
            // The name is read again for the icon lookup and checked so that bindIcon's
            // name.toString() cannot meet null; entries built in onCreate always carry a non-null
            // name.
            Object name = filterDatas.get(position).get("name");
            Objects.requireNonNull(name);
            // bindIcon works on the holder passed in, which here is the same holder it is called
            // on.
            holder.bindIcon(holder, name, position);

            // Colours are set on every bind, so a reused view never keeps colours from an earlier
            // item; getResources is the enclosing activity's.
            holder.button.setBackgroundColor(getResources().getColor(R.color.red_l));
            holder.button.setTextColor(getResources().getColor(R.color.red_h));
            // The lambda reads filterDatas when tapped, using the position captured at bind time.
            // A filter change calls notifyDataSetChanged, which rebinds the rows and captures
            // fresh positions.
            holder.button.setOnClickListener(view -> {
                //按标题名分派到对应的工具页面
                itemOnClick.openMiscTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openSystemTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openImageTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openQueryTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openVideoTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openCodeFormatTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openTextTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openUnitConverters(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openWebTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openQqAndWebTools(ToolsActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                
            });
            
        }

        /**
         * Builds one holder per item view from item_button. Inflating with a null parent means the
         * root's layout_ attributes are not resolved against the RecyclerView, so the layout
         * manager supplies default layout params instead.
         */
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //创建并初始化Holder布局管理
            View view = View.inflate(mContext, R.layout.item_button, null);
            return new ItemViewHolder(view);
        }

        /**
         * Keeps the three child views of an item so each bind avoids searching the view tree.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public MaterialButton button;
            public ImageView icon;
            public ImageView iconBackground;

            public ItemViewHolder(View view) {
                super(view);
                // These ids must exist in item_button: a missing id leaves its field null, and the
                // first bind that uses it throws.
                button = view.findViewById(R.id.button1);
                icon = view.findViewById(R.id.icon);
                iconBackground = view.findViewById(R.id.icon_background);
            }
            /**
             * Cycles through seven gradient drawables by position: position 9 gives 9 % 7 = 2 and
             * gradient_background_3, and position 1 gives gradient_background_8. Only a negative
             * position, where % stays negative, reaches light_blue_gradient.
             */
            public final int getBackgroundResource(int position) {
                switch (position % 7) {
                    case 0:
                        return R.drawable.gradient_background_1;
                    case 1:
                        return R.drawable.gradient_background_8;
                    case 2:
                        return R.drawable.gradient_background_3;
                    case 3:
                        return R.drawable.gradient_background_4;
                    case 4:
                        return R.drawable.gradient_background_5;
                    case 5:
                        return R.drawable.gradient_background_6;
                    case 6:
                        return R.drawable.gradient_background_7;
                    default:
                        return R.drawable.light_blue_gradient;
                }
            }
            /**
             * Sets the tile background from the adapter position and the icon from the exact tool
             * name.
             */
            public void bindIcon(ItemViewHolder holder, Object name, int position) {
                // The background follows position, not name. When a filter hides rows, a tool that
                // was at position 3 may move to position 2 and so get gradient_background_3
                // instead of gradient_background_4.
                holder.iconBackground.setBackgroundResource(getBackgroundResource(position));
                // A String switch matches the whole name exactly and case-sensitively, so a name
                // added to the Intent list gets an icon only if it has a matching case here.
                switch (name.toString()) {
                    case "\u8868\u767d\u7f51\u9875\u5236\u4f5c":
                        holder.icon.setImageResource(R.drawable.confession);
                        break;
                    case "\u4e2a\u7a0e\u8ba1\u7b97\u5668":
                        holder.icon.setImageResource(R.drawable.tax_calculator);
                        break;
                    case "\u9690\u85cf\u56fe\u5236\u4f5c":
                        holder.icon.setImageResource(R.drawable.hidden_image);
                        break;
                    case "Logo\u8bbe\u8ba1":
                        holder.icon.setImageResource(R.drawable.logo_sign);
                        break;
                    case "\u4e8c\u7ef4\u7801\u751f\u6210\u89e3\u6790":
                        holder.icon.setImageResource(R.drawable.qr_code_generator);
                        break;
                    case "\u6bdb\u73bb\u7483\u56fe\u7247\u751f\u6210":
                        holder.icon.setImageResource(R.drawable.vague);
                        break;
                    case "JS\u4ee3\u7801\u538b\u7f29\u5de5\u5177":
                        holder.icon.setImageResource(R.drawable.js_compress);
                        break;
                    case "\u4e8c\u7ef4\u7801\u751f\u6210":
                        holder.icon.setImageResource(R.drawable.qr_code);
                        break;
                    case "\u56fe\u7247\u8f6cBASE64":
                        holder.icon.setImageResource(R.drawable.convert_image_to_base64);
                        break;
                    case "\u684c\u9762\u89c6\u9891\u58c1\u7eb8":
                        holder.icon.setImageResource(R.drawable.video_wallpaper);
                        break;
                    case "RC4\u52a0\u89e3\u5bc6":
                        holder.icon.setImageResource(R.drawable.rc4_encryption);
                        break;
                    case "\u89c6\u9891\u63d0\u53d6\u97f3\u9891":
                        holder.icon.setImageResource(R.drawable.video_extraction_audio);
                        break;
                    case "HTML\u4ee3\u7801\u538b\u7f29\u5de5\u5177":
                        holder.icon.setImageResource(R.drawable.html_code_compression);
                        break;
                    case "XML\u4ee3\u7801\u683c\u5f0f\u5316":
                        holder.icon.setImageResource(R.drawable.xml_formatting);
                        break;
                    case "\u963f\u91cc\u56fe\u6807\u5e93\u641c\u7d22":
                        holder.icon.setImageResource(R.drawable.chart_library);
                        break;
                    case "\u529b\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.force_unit_conversion);
                        break;
                    case "\u7cfb\u7edf\u5b57\u4f53\u5927\u5c0f\u8c03\u8282":
                        holder.icon.setImageResource(R.drawable.text_size);
                        break;
                    // Some drawables serve two names: compress_image, remove_the_base_color and
                    // video_to_gif are each set by two different cases.
                    case "\u538b\u7f29\u56fe\u50cf\u6587\u4ef6":
                        holder.icon.setImageResource(R.drawable.compress_image);
                        break;
                    case "\u89c6\u9891\u8f6cGIF":
                        holder.icon.setImageResource(R.drawable.video_to_gif);
                        break;
                    case "HTML\u4ee3\u7801\u683c\u5f0f\u5316":
                        holder.icon.setImageResource(R.drawable.html_code_formatting);
                        break;
                    case "\u505a\u51b3\u5b9a/\u8f6c\u76d8":
                        holder.icon.setImageResource(R.drawable.turntable);
                        break;
                    case "pdf\u8f6c\u56fe\u7247":
                        holder.icon.setImageResource(R.drawable.pdf_to_image);
                        break;
                    case "\u65e5\u671f\u8ba1\u7b97\u5668":
                        holder.icon.setImageResource(R.drawable.date_calculation);
                        break;
                    case "SHA\u54c8\u5e0c\u52a0\u5bc6":
                        holder.icon.setImageResource(R.drawable.sha_encryption);
                        break;
                    case "\u5c4f\u5e55\u574f\u70b9\u68c0\u6d4b":
                        holder.icon.setImageResource(R.drawable.screen_dead_pixels);
                        break;
                    case "\u8425\u9500\u6587\u6848\u5236\u4f5c":
                        holder.icon.setImageResource(R.drawable.marketing_article);
                        break;
                    case "\u5728\u7ebf\u6587\u672c\u6bd4\u8f83":
                        holder.icon.setImageResource(R.drawable.text_comparison);
                        break;
                    case "\u670b\u53cb\u5708\u70b9\u8d5e\u622a\u56fe":
                        holder.icon.setImageResource(R.drawable.wechat_moments);
                        break;
                    case "\u6bcf\u65e560\u79d2\u65e9\u62a5":
                        holder.icon.setImageResource(R.drawable.morning_post);
                        break;
                    case "\u4eb2\u621a\u79f0\u547c\u8ba1\u7b97":
                        holder.icon.setImageResource(R.drawable.relatives);
                        break;
                    case "\u56fe\u7247\u683c\u5f0f\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.image_format_conversion);
                        break;
                    case "\u5728\u7ebf\u7f51\u9875\u622a\u56fe":
                        holder.icon.setImageResource(R.drawable.webpage_screenshot);
                        break;
                    case "\u5bc6\u5ea6\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.density_unit_conversion);
                        break;
                    case "\u91cd\u91cf\u5355\u4f4d\u6362\u7b97":
                        holder.icon.setImageResource(R.drawable.gravity_unit_conversion);
                        break;
                    case "\u5e38\u7528\u7535\u8bdd\u53f7\u7801\u5728\u7ebf\u67e5\u8be2":
                        holder.icon.setImageResource(R.drawable.telephone_number);
                        break;
                    case "\u56fe\u7247\u50cf\u7d20\u5316":
                        holder.icon.setImageResource(R.drawable.pixelization_of_images);
                        break;
                    case "\u56fe\u7247\u5360\u4f4d\u7b26":
                        holder.icon.setImageResource(R.drawable.image_placeholder);
                        break;
                    case "\u56fe\u7247\u53bb\u5e95\u8272":
                        holder.icon.setImageResource(R.drawable.remove_the_base_color);
                        break;
                    case "\u56fe\u7247\u6587\u5b57\u5316":
                        holder.icon.setImageResource(R.drawable.textualization_of_images);
                        break;
                    case "\u56fe\u7247\u8f6c\u7d20\u63cf\u56fe":
                        holder.icon.setImageResource(R.drawable.sketch);
                        break;
                    case "\u56fe\u7247\u8f6c\u9ed1\u767d":
                        holder.icon.setImageResource(R.drawable.picture_in_black_and_white);
                        break;
                    case "\u914d\u8272":
                        holder.icon.setImageResource(R.drawable.color_scheme);
                        break;
                    case "\u523b\u5ea6\u5c3a":
                        holder.icon.setImageResource(R.drawable.scale);
                        break;
                    case "\u5e2e\u5c0f\u5fd9":
                        holder.icon.setImageResource(R.drawable.help_a_little);
                        break;
                    case "\u6307\u5357\u9488":
                        holder.icon.setImageResource(R.drawable.compass);
                        break;
                    case "\u6c34\u5e73\u4eea":
                        holder.icon.setImageResource(R.drawable.level);
                        break;
                    case "\u7eaf\u8272\u56fe":
                        holder.icon.setImageResource(R.drawable.monochrome_image);
                        break;
                    case "\u91cf\u89d2\u5668":
                        holder.icon.setImageResource(R.drawable.protractor);
                        break;
                    case "CSS\u4ee3\u7801\u538b\u7f29\u5de5\u5177":
                        holder.icon.setImageResource(R.drawable.css_compression);
                        break;
                    case "XML\u8f6cJSON":
                        holder.icon.setImageResource(R.drawable.xml_to_json);
                        break;
                    case "Base64\u52a0\u89e3\u5bc6":
                        holder.icon.setImageResource(R.drawable.base64_encryption);
                        break;
                    case "\u8046 \u00b7 \u97f3":
                        holder.icon.setImageResource(R.drawable.relax_sound);
                        break;
                    case "\u8f6c\u6362JPG":
                        holder.icon.setImageResource(R.drawable.convert_to_jpg);
                        break;
                    case "Json\u683c\u5f0f\u5316":
                        holder.icon.setImageResource(R.drawable.json_formatting);
                        break;
                    case "\u67e5\u770b\u8bbe\u5907\u4fe1\u606f":
                        holder.icon.setImageResource(R.drawable.device_information);
                        break;
                    case "\u6587\u672c\u5dee\u5f02\u6bd4\u8f83":
                        holder.icon.setImageResource(R.drawable.text_difference_domparison);
                        break;
                    case "\u5e94\u7528\u7ba1\u7406(Apk\u63d0\u53d6)":
                        holder.icon.setImageResource(R.drawable.apk_extraction);
                        break;
                    case "\u6587\u672c\u6dfb\u52a0\u884c\u53f7":
                        holder.icon.setImageResource(R.drawable.add_line_numbers_to_text);
                        break;
                    case "\u6c49\u5b57\u8f6c\u62fc\u97f3":
                        holder.icon.setImageResource(R.drawable.convert_chinese_characters_to_pinyin);
                        break;
                    case "\u5e38\u7528Linux\u547d\u4ee4":
                        holder.icon.setImageResource(R.drawable.linux);
                        break;
                    case "UTF-8\u8f6c\u7801":
                        holder.icon.setImageResource(R.drawable.utf_8);
                        break;
                    case "\u5b9e\u65f6\u6c47\u7387\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.currency_conversion);
                        break;
                    case "\u6587\u672c\u7a7a\u884c\u6e05\u9664":
                        holder.icon.setImageResource(R.drawable.clear_empty_lines_of_text);
                        break;
                    case "\u56fe\u7247\u538b\u7f29":
                        holder.icon.setImageResource(R.drawable.compress_image);
                        break;
                    case "\u56fe\u7247\u53d6\u8272":
                        holder.icon.setImageResource(R.drawable.image_color_picker);
                        break;
                    case "\u56fe\u7247\u6c34\u5370":
                        holder.icon.setImageResource(R.drawable.image_water_mark);
                        break;
                    case "\u5728\u7ebf\u62a0\u56fe":
                        holder.icon.setImageResource(R.drawable.remove_the_base_color);
                        break;
                    case "\u6025\u6551\u6307\u5357":
                        holder.icon.setImageResource(R.drawable.first_aid_guide);
                        break;
                    case "\u5f69\u8272\u6587\u5b57\u751f\u6210":
                        holder.icon.setImageResource(R.drawable.color_text);
                        break;
                    case "\u5feb\u9012\u67e5\u8be2":
                        holder.icon.setImageResource(R.drawable.express_inquiry);
                        break;
                    case "\u6210\u8bed\u8bcd\u5178":
                        holder.icon.setImageResource(R.drawable.idiom_dictionary);
                        break;
                    case "\u6469\u65af\u7535\u7801":
                        holder.icon.setImageResource(R.drawable.morse_code);
                        break;
                    case "\u6587\u4ef6\u5206\u4eab":
                        holder.icon.setImageResource(R.drawable.file_share);
                        break;
                    case "\u9762\u79ef\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.area_unit_conversion);
                        break;
                    case "\u65f6\u95f4\u5c4f\u5e55":
                        holder.icon.setImageResource(R.drawable.time_screen);
                        break;
                    case "\u6b63\u5219\u5927\u5168":
                        holder.icon.setImageResource(R.drawable.regular_expression);
                        break;
                    case "\u767e\u5ea6\u8bc6\u56fe":
                        holder.icon.setImageResource(R.drawable.identify_image);
                        break;
                    case "\u7b80\u6613\u753b\u677f":
                        holder.icon.setImageResource(R.drawable.drawing_board);
                        break;
                    case "\u4f53\u79ef\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.volume_unit_conversion);
                        break;
                    case "apk.1\u5b89\u88c5\u5668":
                        holder.icon.setImageResource(R.drawable.apk_1);
                        break;
                    case "\u5706\u89d2\u56fe\u7247\u751f\u6210":
                        holder.icon.setImageResource(R.drawable.image_rounded_corners);
                        break;
                    case "\u538b\u529b\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.pressure_unit_conversion);
                        break;
                    case "\u8fdb\u5236\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.two_base_conversion);
                        break;
                    case "\u5168\u80fd\u8fdb\u5236\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.base_conversion);
                        break;
                    case "\u5728\u7ebf\u5e74\u9f84\u8ba1\u7b97\u5668":
                        holder.icon.setImageResource(R.drawable.age);
                        break;
                    case "\u652f\u4ed8\u5b9d\u5230\u8d26\u97f3\u6548":
                        holder.icon.setImageResource(R.drawable.alipay_payment_sound);
                        break;
                    case "\u50a8\u5b58\u6570\u636e\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.storage_data_unit_conversion);
                        break;
                    case "\u7b80\u4f53\u5b57\u7e41\u4f53\u5b57\u4e92\u8f6c":
                        holder.icon.setImageResource(R.drawable.simplified_and_traditional);
                        break;
                    case "XML\u4ee3\u7801\u538b\u7f29\u5de5\u5177":
                        holder.icon.setImageResource(R.drawable.xml_compression);
                        break;
                    case "\u901f\u5ea6\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.speed_unit_conversion);
                        break;
                    case "IP\u67e5\u8be2\u5730\u7406\u4f4d\u7f6e":
                        holder.icon.setImageResource(R.drawable.ip_address_query);
                        break;
                    case "GIF\u56fe\u7247\u5206\u89e3":
                        holder.icon.setImageResource(R.drawable.gif_image_decomposition);
                        break;
                    case "\u5386\u53f2\u671d\u4ee3\u4ee3\u8868":
                        holder.icon.setImageResource(R.drawable.historical_dynasties);
                        break;
                    case "\u6e29\u5ea6\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.temperature_conversion);
                        break;
                    case "LED\u624b\u673a\u5b57\u5e55":
                        holder.icon.setImageResource(R.drawable.led);
                        break;
                    case "\u683c\u5f0f\u8f6c\u6362\u795e\u5668":
                        holder.icon.setImageResource(R.drawable.format_conversion);
                        break;
                    case "\u89c6\u9891\u8f6cGIF\u2461":
                        holder.icon.setImageResource(R.drawable.video_to_gif);
                        break;
                    case "\u65f6\u95f4\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.time_unit_conversion);
                        break;
                    case "JS\u4ee3\u7801\u683c\u5f0f\u5316":
                        holder.icon.setImageResource(R.drawable.js_code_formatting);
                        break;
                    case "CSS\u4ee3\u7801\u683c\u5f0f\u5316":
                        holder.icon.setImageResource(R.drawable.css_code_formatting);
                        break;
                    case "AES\u52a0\u89e3\u5bc6":
                        holder.icon.setImageResource(R.drawable.aes_encryption);
                        break;
                    case "HTML\u8f6c\u56fe\u7247":
                        holder.icon.setImageResource(R.drawable.html_to_image);
                        break;
                    case "\u957f\u5ea6\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.length_unit_conversion);
                        break;
                    case "DES\u52a0\u89e3\u5bc6":
                        holder.icon.setImageResource(R.drawable.des_encryption);
                        break;
                    case "\u968f\u673a\u6570\u751f\u6210":
                        holder.icon.setImageResource(R.drawable.random_number_generation);
                        break;
                    case "\u56fe\u7247EXIF\u4fe1\u606f\u67e5\u770b":
                        holder.icon.setImageResource(R.drawable.image_info);
                        break;
                    case "\u4e5d\u5bab\u683c\u5207\u56fe":
                        holder.icon.setImageResource(R.drawable.nine_palace);
                        break;
                    case "\u827a\u672f\u5b57\u4f53\u5236\u4f5c":
                        holder.icon.setImageResource(R.drawable.artistic_fonts);
                        break;
                    case "\u529f\u7387\u5355\u4f4d\u8f6c\u6362":
                        holder.icon.setImageResource(R.drawable.power_conversion);
                        break;
                    // An unmatched name leaves the ImageView's current image unchanged. On a
                    // reused holder that is the icon of the item it showed before; on a new holder
                    // it is whatever item_button declares.
                    default:
                        break;
                }
            }

        }
    }
}
