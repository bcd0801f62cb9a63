/*
 * Shows a searchable two-column grid of the app's tools. onCreate turns a fixed comma-separated
 * list of tool names into one map per tool and hands that list to ToolAdapter. Each change to the
 * text field runs the adapter's Filter, which matches names by case-insensitive substring on a
 * worker thread and then swaps in the adapter's visible list and redraws it. Each bound item shows
 * its name on a button, a gradient chosen by its position in the visible list and an icon chosen
 * by its exact name, and a tap passes that name to the itemOnClick open methods. The adapter keeps
 * a reference to the activity's list rather than a copy, so the full list and the list filtering
 * starts from are one object.
 */
package com.dornera.universaltoolbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
 * Hosts the search screen; ToolAdapter is declared inside it so the adapter can reach the
 * activity's resources and pass the activity as the Context for opening tools.
 */
public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.edittext1)
    public EditText edittext1;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.root)
    public ViewGroup root;
    /**
     * Scratch reference used by the fill loop; it is replaced by a new map on each pass, so after
     * onCreate it points only at the last tool's map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Master list of tools, one map per tool holding the single key "name"; built once in onCreate
     * and shared by reference with ToolAdapter as its full list and its first visible list.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Order of setup: layout and bindings, system bars, toolbar, tool list, grid and adapter, then
     * the search listener, which uses the Filter of the adapter created just before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the views by id
        // in the inflated layout; in the other order every bound field would stay null.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // ImmersionBar colors the status and navigation bars, and fitsSystemWindows(true) pads the
        // content so it is not drawn under the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.搜索));
        // getSupportActionBar in the next two calls refers to this toolbar only after this call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow's tap is handled here directly and goes back the same way the system back
        // button does.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // A cache size far above the number of tools keeps item views that scroll off screen in
        // the view cache instead of the recycled pool, so scrolling back can reuse them without a
        // new onBindViewHolder call.
        rv.setItemViewCacheSize(9999);
        // Names are split on commas, so a name must not contain a comma or it would become two
        // entries. Each name is also the key bindItem matches for its icon and the value the click
        // handlers receive. The order here is the grid order, and with an empty search it decides
        // each tool's gradient through position % 7.
        String[] fun = "刻度尺,指南针,水平仪,量角器,apk.1安装器,简易画板,LED手机字幕,时间屏幕,配色,每日60秒早报,应用管理(Apk提取),屏幕坏点检测,查看设备信息,桌面视频壁纸,系统字体大小调节,二维码生成,图片水印,图片取色,九宫格切图,纯色图制作,隐藏图制作,图片文字化,图片像素化,图片压缩,图片转黑白,毛玻璃图片生成,图片转素描图,GIF图片分解,视频转GIF,百度识图,图片去底色,HTML转图片,在线抠图,压缩图像文件,转换JPG,视频转GIF②,pdf转图片,图片占位符,图片格式转换,图片转BASE64,图片EXIF信息查看,在线网页截图,二维码生成解析,圆角图片生成,成语词典,阿里图标库搜索,IP查询地理位置,常用电话号码在线查询,快递查询,视频提取音频,Json格式化,格式转换神器,XML转JSON,正则大全,JS代码压缩工具,JS代码格式化,CSS代码压缩工具,CSS代码格式化,XML代码压缩工具,XML代码格式化,HTML代码压缩工具,HTML代码格式化,常用Linux命令,全能进制转换,摩斯电码,Base64加解密,RC4加解密,UTF-8转码,艺术字体制作,文本差异比较,彩色文字生成,简体字繁体字互转,汉字转拼音,文本添加行号,在线文本比较,文本空行清除,SHA哈希加密,AES加解密,DES加解密,个税计算器,温度单位转换,压力单位转换,重量单位换算,体积单位转换,速度单位转换,力单位转换,密度单位转换,时间单位转换,储存数据单位转换,实时汇率转换,功率单位转换,长度单位转换,面积单位转换,在线年龄计算器,营销文案制作,历史朝代代表,Logo设计,文件分享".split(",");
        for (String s : fun) {
            // A new map per name is required: listmap stores references, so reusing one map would
            // leave every entry pointing at the same map holding only the last name.
            map = new HashMap<>();
            map.put("name", s);
            listmap.add(map);
        }
        // Started before the layout manager and adapter are set, so the first layout of the grid
        // inside root is animated by AutoTransition rather than appearing at once.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        // Two columns scrolling vertically; the staggered layout lets items of different heights
        // pack without aligning into rows.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives listmap itself, not a copy, and shows all of it until the first
        // filter result arrives.
        ToolAdapter adapter = new ToolAdapter(SearchActivity.this, listmap);
        rv.setAdapter(adapter);
        rv.getAdapter().notifyDataSetChanged();
        // getFilter builds a new Filter on each call, so it is taken once here and the same
        // instance serves every keystroke; Android's Filter queues each request and runs
        // performFiltering on its own worker thread.
        Filter filter = adapter.getFilter();
        edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts an animated transition on root for each keystroke, ahead of the filter
                // request whose result later changes the grid.
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                // Each change sends the whole current text, including an empty string after
                // everything is deleted, which makes performFiltering return the full list.
                filter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus goes to the search field so typing can start at once.
        edittext1.requestFocus();
    }

    /**
     * Non-static inner class: it calls the activity's getResources() and passes
     * SearchActivity.this to itemOnClick. Display and item count read only filterDatas, while
     * filtering reads only mDatas.
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ItemViewHolder> implements Filterable {
        public Context mContext;
        /**
         * Full, unfiltered list that every query is matched against.
         */
        public ArrayList<HashMap<String, Object>> mDatas;
        /**
         * List currently shown; it starts as the same object as mDatas and is replaced whole by
         * publishResults, not edited in place.
         */
        public ArrayList<HashMap<String, Object>> filterDatas;
        public LayoutInflater inflater;

        public ToolAdapter(Context context, ArrayList<HashMap<String, Object>> datas) {
            mContext = context;
            mDatas = datas;
            filterDatas = mDatas;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Holds the three views of one item_button layout, looked up once here so binding does not
         * search the view tree each time.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public MaterialButton button;
            public ImageView icon;
            public ImageView iconBackground;

            public ItemViewHolder(View itemView) {
                super(itemView);
                button = itemView.findViewById(R.id.button1);
                icon = itemView.findViewById(R.id.icon);
                iconBackground = itemView.findViewById(R.id.icon_background);
            }

            /**
             * Cycles seven gradients by list position: positions 0 and 7 give
             * gradient_background_1, and position 9 gives 9 % 7 = 2 and so gradient_background_3.
             * The default branch is reached only for a negative position, since Java's % keeps the
             * sign of the left operand. Because position is the index in the filtered list, the
             * same tool can show a different gradient while a search is active.
             */
            public final int getGradientBackground(int position) {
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
             * Called from onBindViewHolder with the holder as both receiver and argument, so
             * holder and this are the same object. The gradient is set for every item, but the
             * icon only when the name equals a case label exactly, including letter case and
             * symbols such as "②". A name with no matching case leaves the icon's current image as
             * it is.
             */
            public void bindItem(ItemViewHolder holder, Object name, int position) {
                holder.iconBackground.setBackgroundResource(getGradientBackground(position));

                // Pick the item icon by tool name
                switch (name.toString()) {
                    // Matching uses String equality, so each label here must be exactly the same
                    // text as the name in the tool list in onCreate.
                    case "系统字体大小调节":
                        holder.icon.setImageResource(R.drawable.text_size);
                        break;
                    case "表白网页制作":
                        holder.icon.setImageResource(R.drawable.confession);
                        break;
                    case "亲戚称呼计算":
                        holder.icon.setImageResource(R.drawable.relatives);
                        break;
                    case "隐藏图制作":
                        holder.icon.setImageResource(R.drawable.hidden_image);
                        break;
                    case "Logo设计":
                        holder.icon.setImageResource(R.drawable.logo_sign);
                        break;
                    case "二维码生成解析":
                        holder.icon.setImageResource(R.drawable.qr_code_generator);
                        break;
                    case "毛玻璃图片生成":
                        holder.icon.setImageResource(R.drawable.vague);
                        break;
                    case "JS代码压缩工具":
                        holder.icon.setImageResource(R.drawable.js_compress);
                        break;
                    case "二维码生成":
                        holder.icon.setImageResource(R.drawable.qr_code);
                        break;
                    case "图片转BASE64":
                        holder.icon.setImageResource(R.drawable.convert_image_to_base64);
                        break;
                    case "桌面视频壁纸":
                        holder.icon.setImageResource(R.drawable.video_wallpaper);
                        break;
                    case "RC4加解密":
                        holder.icon.setImageResource(R.drawable.rc4_encryption);
                        break;
                    case "视频提取音频":
                        holder.icon.setImageResource(R.drawable.video_extraction_audio);
                        break;
                    case "HTML代码压缩工具":
                        holder.icon.setImageResource(R.drawable.html_code_compression);
                        break;
                    case "XML代码格式化":
                        holder.icon.setImageResource(R.drawable.xml_formatting);
                        break;
                    case "阿里图标库搜索":
                        holder.icon.setImageResource(R.drawable.chart_library);
                        break;
                    case "力单位转换":
                        holder.icon.setImageResource(R.drawable.force_unit_conversion);
                        break;
                    // Shares the compress_image drawable with "图片压缩" further down; several labels
                    // may map to one drawable.
                    case "压缩图像文件":
                        holder.icon.setImageResource(R.drawable.compress_image);
                        break;
                    case "视频转GIF":
                        holder.icon.setImageResource(R.drawable.video_to_gif);
                        break;
                    case "HTML代码格式化":
                        holder.icon.setImageResource(R.drawable.html_code_formatting);
                        break;
                    case "做决定/转盘":
                        holder.icon.setImageResource(R.drawable.turntable);
                        break;
                    case "pdf转图片":
                        holder.icon.setImageResource(R.drawable.pdf_to_image);
                        break;
                    case "日期计算器":
                        holder.icon.setImageResource(R.drawable.date_calculation);
                        break;
                    case "SHA哈希加密":
                        holder.icon.setImageResource(R.drawable.sha_encryption);
                        break;
                    case "屏幕坏点检测":
                        holder.icon.setImageResource(R.drawable.screen_dead_pixels);
                        break;
                    case "营销文案制作":
                        holder.icon.setImageResource(R.drawable.marketing_article);
                        break;
                    case "在线文本比较":
                        holder.icon.setImageResource(R.drawable.text_comparison);
                        break;
                    case "朋友圈点赞截图":
                        holder.icon.setImageResource(R.drawable.wechat_moments);
                        break;
                    case "每日60秒早报":
                        holder.icon.setImageResource(R.drawable.morning_post);
                        break;
                    case "图片格式转换":
                        holder.icon.setImageResource(R.drawable.image_format_conversion);
                        break;
                    case "在线网页截图":
                        holder.icon.setImageResource(R.drawable.webpage_screenshot);
                        break;
                    case "密度单位转换":
                        holder.icon.setImageResource(R.drawable.density_unit_conversion);
                        break;
                    case "重量单位换算":
                        holder.icon.setImageResource(R.drawable.gravity_unit_conversion);
                        break;
                    case "常用电话号码在线查询":
                        holder.icon.setImageResource(R.drawable.telephone_number);
                        break;
                    case "图片像素化":
                        holder.icon.setImageResource(R.drawable.pixelization_of_images);
                        break;
                    case "图片占位符":
                        holder.icon.setImageResource(R.drawable.image_placeholder);
                        break;
                    case "图片去底色":
                        holder.icon.setImageResource(R.drawable.remove_the_base_color);
                        break;
                    case "图片文字化":
                        holder.icon.setImageResource(R.drawable.textualization_of_images);
                        break;
                    case "图片转素描图":
                        holder.icon.setImageResource(R.drawable.sketch);
                        break;
                    case "图片转黑白":
                        holder.icon.setImageResource(R.drawable.picture_in_black_and_white);
                        break;
                    case "配色":
                        holder.icon.setImageResource(R.drawable.color_scheme);
                        break;
                    case "刻度尺":
                        holder.icon.setImageResource(R.drawable.scale);
                        break;
                    case "帮小忙":
                        holder.icon.setImageResource(R.drawable.help_a_little);
                        break;
                    case "指南针":
                        holder.icon.setImageResource(R.drawable.compass);
                        break;
                    case "水平仪":
                        holder.icon.setImageResource(R.drawable.level);
                        break;
                    case "纯色图制作":
                        holder.icon.setImageResource(R.drawable.monochrome_image);
                        break;
                    case "量角器":
                        holder.icon.setImageResource(R.drawable.protractor);
                        break;

                    case "CSS代码压缩工具":
                        holder.icon.setImageResource(R.drawable.css_compression);
                        break;
                    case "XML转JSON":
                        holder.icon.setImageResource(R.drawable.xml_to_json);
                        break;
                    case "Base64加解密":
                        holder.icon.setImageResource(R.drawable.base64_encryption);
                        break;
                    case "聆 · 音":
                        holder.icon.setImageResource(R.drawable.relax_sound);
                        break;
                    case "转换JPG":
                        holder.icon.setImageResource(R.drawable.convert_to_jpg);
                        break;
                    case "Json格式化":
                        holder.icon.setImageResource(R.drawable.json_formatting);
                        break;
                    case "格式转换神器":
                        holder.icon.setImageResource(R.drawable.format_conversion);
                        break;
                    case "查看设备信息":
                        holder.icon.setImageResource(R.drawable.device_information);
                        break;
                    case "文本差异比较":
                        holder.icon.setImageResource(R.drawable.text_difference_domparison);
                        break;
                    case "应用管理(Apk提取)":
                        holder.icon.setImageResource(R.drawable.apk_extraction);
                        break;
                    case "文本添加行号":
                        holder.icon.setImageResource(R.drawable.add_line_numbers_to_text);
                        break;
                    case "汉字转拼音":
                        holder.icon.setImageResource(R.drawable.convert_chinese_characters_to_pinyin);
                        break;
                    case "常用Linux命令":
                        holder.icon.setImageResource(R.drawable.linux);
                        break;
                    case "UTF-8转码":
                        holder.icon.setImageResource(R.drawable.utf_8);
                        break;
                    case "实时汇率转换":
                        holder.icon.setImageResource(R.drawable.currency_conversion);
                        break;
                    case "温度单位转换":
                        holder.icon.setImageResource(R.drawable.temperature_conversion);
                        break;
                    case "CSS代码格式化":
                        holder.icon.setImageResource(R.drawable.css_code_formatting);
                        break;
                    case "文本空行清除":
                        holder.icon.setImageResource(R.drawable.clear_empty_lines_of_text);
                        break;
                    case "图片压缩":
                        holder.icon.setImageResource(R.drawable.compress_image);
                        break;
                    case "图片取色":
                        holder.icon.setImageResource(R.drawable.image_color_picker);
                        break;
                    case "图片水印":
                        holder.icon.setImageResource(R.drawable.image_water_mark);
                        break;
                    // Uses the same remove_the_base_color drawable as "图片去底色".
                    case "在线抠图":
                        holder.icon.setImageResource(R.drawable.remove_the_base_color);
                        break;
                    case "急救指南":
                        holder.icon.setImageResource(R.drawable.first_aid_guide);
                        break;
                    case "彩色文字生成":
                        holder.icon.setImageResource(R.drawable.color_text);
                        break;
                    case "快递查询":
                        holder.icon.setImageResource(R.drawable.express_inquiry);
                        break;
                    case "成语词典":
                        holder.icon.setImageResource(R.drawable.idiom_dictionary);
                        break;
                    case "圆角图片生成":
                        holder.icon.setImageResource(R.drawable.image_rounded_corners);
                        break;
                    case "摩斯电码":
                        holder.icon.setImageResource(R.drawable.morse_code);
                        break;
                    case "支付宝到账音效":
                        holder.icon.setImageResource(R.drawable.alipay_payment_sound);
                        break;
                    case "AES加解密":
                        holder.icon.setImageResource(R.drawable.aes_encryption);
                        break;
                    case "DES加解密":
                        holder.icon.setImageResource(R.drawable.des_encryption);
                        break;
                    case "apk.1安装器":
                        holder.icon.setImageResource(R.drawable.apk_1);
                        break;

                    case "时间屏幕":
                        holder.icon.setImageResource(R.drawable.time_screen);
                        break;
                    case "个税计算器":
                        holder.icon.setImageResource(R.drawable.tax_calculator);
                        break;
                    case "体积单位转换":
                        holder.icon.setImageResource(R.drawable.volume_unit_conversion);
                        break;
                    case "速度单位转换":
                        holder.icon.setImageResource(R.drawable.speed_unit_conversion);
                        break;

                    case "时间单位转换":
                        holder.icon.setImageResource(R.drawable.time_unit_conversion);
                        break;
                    case "储存数据单位转换":
                        holder.icon.setImageResource(R.drawable.storage_data_unit_conversion);
                        break;
                    case "功率单位转换":
                        holder.icon.setImageResource(R.drawable.power_conversion);
                        break;
                    case "长度单位转换":
                        holder.icon.setImageResource(R.drawable.length_unit_conversion);
                        break;
                    case "面积单位转换":
                        holder.icon.setImageResource(R.drawable.area_unit_conversion);
                        break;
                    case "简体字繁体字互转":
                        holder.icon.setImageResource(R.drawable.simplified_and_traditional);
                        break;
                    case "艺术字体制作":
                        holder.icon.setImageResource(R.drawable.artistic_fonts);
                        break;
                    case "历史朝代代表":
                        holder.icon.setImageResource(R.drawable.historical_dynasties);
                        break;
                    case "XML代码压缩工具":
                        holder.icon.setImageResource(R.drawable.xml_compression);
                        break;
                    case "百度识图":
                        holder.icon.setImageResource(R.drawable.identify_image);
                        break;
                    case "LED手机字幕":
                        holder.icon.setImageResource(R.drawable.led);
                        break;
                    case "压力单位转换":
                        holder.icon.setImageResource(R.drawable.pressure_unit_conversion);
                        break;

                    case "九宫格切图":
                        holder.icon.setImageResource(R.drawable.nine_palace);
                        break;
                    case "简易画板":
                        holder.icon.setImageResource(R.drawable.drawing_board);
                        break;

                    case "正则大全":
                        holder.icon.setImageResource(R.drawable.regular_expression);
                        break;

                    case "在线年龄计算器":
                        holder.icon.setImageResource(R.drawable.age);
                        break;
                    case "随机数生成":
                        holder.icon.setImageResource(R.drawable.random_number_generation);
                        break;
                    case "HTML转图片":
                        holder.icon.setImageResource(R.drawable.html_to_image);
                        break;
                    case "GIF图片分解":
                        holder.icon.setImageResource(R.drawable.gif_image_decomposition);
                        break;

                    // Uses the same video_to_gif drawable as "视频转GIF".
                    case "视频转GIF②":
                        holder.icon.setImageResource(R.drawable.video_to_gif);
                        break;
                    case "图片EXIF信息查看":
                        holder.icon.setImageResource(R.drawable.image_info);
                        break;
                    case "进制转换":
                        holder.icon.setImageResource(R.drawable.two_base_conversion);
                        break;
                    case "全能进制转换":
                        holder.icon.setImageResource(R.drawable.base_conversion);
                        break;

                    case "JS代码格式化":
                        holder.icon.setImageResource(R.drawable.js_code_formatting);
                        break;
                    case "IP查询地理位置":
                        holder.icon.setImageResource(R.drawable.ip_address_query);
                        break;
                    case "文件分享":
                        holder.icon.setImageResource(R.drawable.file_share);
                        break;
                }
            }
        }


        //自定义过滤器
        @Override
        public Filter getFilter() {
            // Returns a fresh Filter on each call. performFiltering runs on a worker thread and
            // touches only mDatas and local lists. publishResults runs on the UI thread and is the
            // only place that writes filterDatas, so the shown list changes in one assignment.
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    // This local shadows the adapter field of the same name, so building the
                    // result on the worker thread never changes what the adapter currently shows.
                    ArrayList<HashMap<String, Object>> filterDatas;
                    if (charString.isEmpty()) {
                        // Empty text returns the full list object itself, not a copy, so the
                        // adapter again shows the activity's own list.
                        filterDatas = mDatas;
                    } else {
                        ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
                        // Always scans the full list, not the current results, so deleting
                        // characters widens the match again.
                        for (int i = 0; i < mDatas.size(); i++) {
                            //过滤的条件
                            if (String.valueOf(mDatas.get(i).get("name")).toLowerCase().contains(charString.toLowerCase())) {
                                // Example: the query "Json" lowers to "json"; "Json格式化" lowers to
                                // "json格式化" and "XML转JSON" to "xml转json", so both are kept, in
                                // their original order.
                                filteredList.add(mDatas.get(i));
                            }
                        }
                        filterDatas = filteredList;
                    }
                    //过滤器结果
                    FilterResults filterResults = new FilterResults();
                    // Only values is filled; publishResults reads nothing else from the results.
                    filterResults.values = filterDatas;
                    return filterResults;
                }

                // Every result triggers a full rebind instead of per-item change events, which
                // lint flags; the annotation silences that warning.
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    //赋值给集合，并刷新
                    filterDatas = (ArrayList<HashMap<String, Object>>) filterResults.values;
                    // The full rebind reruns onBindViewHolder for the visible items, which resets
                    // text, icons, gradients by new position and click listeners that read the new
                    // list.
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // The name was stored as a String in onCreate, so the cast to CharSequence holds.
            holder.button.setText((CharSequence) filterDatas.get(position).get("name"));

            // requireNonNull throws a NullPointerException if a map lacks "name", before bindItem
            // would call toString on it.
            holder.bindItem(holder, Objects.requireNonNull(filterDatas.get(position).get("name")), position);
            // Colors are set on every bind, overriding any colors the item layout gives the
            // button.
            holder.button.setBackgroundColor(getResources().getColor(R.color.red_l));
            holder.button.setTextColor(getResources().getColor(R.color.red_h));
            // The listener captures the bound position but reads filterDatas when tapped, so it
            // depends on the rebind after each filter result to keep position and list in step.
            holder.button.setOnClickListener(v -> {
                // The same name is passed to all ten itemOnClick methods in this fixed order; the
                // listener itself does no choosing between them.
                itemOnClick.openMiscTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openSystemTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openImageTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openQueryTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openVideoTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openCodeFormatTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openTextTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openUnitConverters(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openWebTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openQqAndWebTools(SearchActivity.this, String.valueOf(filterDatas.get(position).get("name")));
            });
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With a null parent the layout root's layout_ attributes are not applied, and
            // RecyclerView gives the view default layout params from the staggered grid manager.
            View itemView = View.inflate(mContext, R.layout.item_button, null);
            return new ItemViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // Counts the visible list, so a query that matches nothing returns 0 and leaves the
            // grid empty.
            return filterDatas.size();
        }

    }
}
