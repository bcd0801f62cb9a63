/*
 * Shows the user's collected tools as a grid, with an optional banner above it that a remote JSON
 * config can switch on and fill. onCreateView inflates the layout once and caches it. It wires the
 * add card and the floating button to CollectActivity and starts an HTTP GET whose callback parses
 * the config and either fills or hides the banner. onResume reads the JSON list stored under
 * "collect" in the static preferences handle every time the fragment resumes, then rebuilds the
 * grid adapter, so edits made in CollectActivity show on return. onCreateView must therefore run
 * before onResume, as the fragment lifecycle does. The inner adapter binds each entry's "name" to
 * a title, an icon and a click that is handed to itemOnClick.
 */
package com.dornera.universaltoolbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.HttpRequest;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.dornera.universaltoolbox.CollectActivity;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.click.itemOnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.BannerInfo;
import network.HttpCallback;

/**
 * Keeps its inflated view in a field, so across view re-creations the layout, listeners and banner
 * request are set up once per fragment instance.
 */
public class Home33Fragment extends Fragment {

    /**
     * Cached root view. Non-null means setup already ran and onCreateView only has to reattach it.
     */
    private View mView;
    /**
     * Static, so every instance and any other class share the handle last assigned in
     * onCreateView. onResume reads it and would throw (caught there) if it were still null.
     */
    public static SharedPreferences collect;///收藏
    private MaterialCardView add;
    private RecyclerView rv;
    private LinearLayout no;
    private ExtendedFloatingActionButton fab;

    private MaterialCardView banner;
    private XBanner banner_view;
    private ViewGroup root;



    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after
     * process death or configuration change.
     */
    public Home33Fragment() {

    }


    public static Home33Fragment newInstance() {
        return new Home33Fragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse path: a View can have only one parent, so the cached view is detached from its old
        // container before being returned; adding it to a new container while attached would throw
        // IllegalStateException.
        if (mView != null) {
            Log.e("onCreateView", "Home33Fragment_1");
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null)
                parent.removeView(mView);
        } else {
            Log.e("onCreateView", "Home33Fragment_2");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_home1, container, false);
            ///初始化一些东西

            add = mView.findViewById(R.id.add);
            root = mView.findViewById(R.id.root);
            rv = mView.findViewById(R.id.rv);
            no = mView.findViewById(R.id.no);
            fab = mView.findViewById(R.id.fab);
            banner = mView.findViewById(R.id.banner);
            banner_view = mView.findViewById(R.id.banner_view);
            // Default page transition for the banner pager.
            banner_view.setPageTransformer(Transformer.Default);
            // Preferences file "collect" in private mode; the same file is read in onResume under
            // the key "collect".
            collect = getContext().getSharedPreferences("collect", Context.MODE_PRIVATE);


            // The add card and the floating button both open CollectActivity; returning from it
            // triggers onResume, which reloads the list.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CollectActivity.class);
                    startActivity(intent);
                }
            });


            // Same destination as the add card; this button is shown only when the list is
            // non-empty (see onResume).
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CollectActivity.class);
                    startActivity(intent);
                }
            });

            // Fetches the remote config once per fragment instance, sending a UTF-8 charset header
            // and the device's default WebView user agent; the result arrives in the callback
            // below.
            HttpRequest.build(getContext(), "https://config.example/raw/master/config.json")

                    .addHeader("Charset", "UTF-8")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(getContext()))
                    .setCallback(new HttpCallback() {
                        //返回数据
                        @Override
                        public void onResponse(String result, Exception exception) {
                            // Any failure here, such as a null result, malformed JSON or a missing
                            // banner field, is caught and dropped, so the banner keeps whatever
                            // visibility it had at that point.
                            try {
                                Gson gson = new Gson();
                                HashMap map = gson.fromJson(result, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // String.valueOf turns an absent key into the text "null", so a
                                // config without this key takes the else branch and hides the
                                // banner instead of throwing.
                                String key = String.valueOf(map.get("轮播开关"));

                                if (key.equals("开启")) {
                                    // The delayed transition must start before the visibility
                                    // change so that AutoTransition animates the layout shift of
                                    // root.
                                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                    banner.setVisibility(View.VISIBLE);

                                    Gson gson2 = new Gson();
                                    // The nested list came out of the first parse as untyped
                                    // Object values; serializing it back to JSON and parsing it
                                    // with a TypeToken gives a typed list of string-keyed maps.
                                    ArrayList<HashMap<String, Object>> allbanner = gson2.fromJson(gson2.toJson(map.get("轮播列表")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());

//创建数据源
                                    List<BannerItem> data = new ArrayList<>();


                                    // Each entry needs both image and link fields; a missing one
                                    // makes toString throw, and the catch then skips setBannerData
                                    // while the banner card is already visible.
                                    for (int i = 0; i < allbanner.size(); i++) {
                                        data.add(new BannerItem(allbanner.get(i).get("轮播图片").toString(), allbanner.get(i).get("轮播地址").toString()));
                                    }

                                    // One page per BannerItem, each inflated from item_banner.
                                    banner_view.setBannerData(R.layout.item_banner, data); //填充数据
                                    // Called by XBanner for each page; banner_data is the
                                    // BannerItem at that page's position in data.
                                    banner_view.loadImage((banner, banner_data, view, position) -> {
                                        ImageView imageview1 = view.findViewById(R.id.imageview1);
                                        MaterialCardView cardview1 = view.findViewById(R.id.cardview1);


                                        //设置请求头
                                        GlideUrl glideUrl = new GlideUrl(((BannerItem) banner_data).getImageUrl(), new LazyHeaders.Builder()
                                                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(getContext()))
                                                .build());
                                        Glide.with(getContext()).load(glideUrl).into(imageview1);

                                        // A listener is set on each load, replacing the one from
                                        // any earlier load of the same page view.
                                        cardview1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Pages whose link is empty do nothing on tap. The
                                                // URI itself is read from allbanner at the same
                                                // position, which matches banner_data because data
                                                // was built in allbanner order.
                                                if (((BannerItem) banner_data).getLinkUrl().length() != 0) {
                                                    Uri uri = Uri.parse(allbanner.get(position).get("轮播地址").toString());
                                                    Intent intent = new Intent();
                                                    // ACTION_VIEW with a URI lets the system choose
                                                    // which app opens the link.
                                                    intent.setAction("android.intent.action.VIEW");
                                                    intent.setData(uri);
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                    });

                                } else {
                                    // Any value other than "开启" hides the banner, again animated
                                    // through root.
                                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                    banner.setVisibility(View.GONE);
                                }


                            } catch (Exception e) {

                            }
                        }
                    }).doGet();

        }
        // Returns either the new inflation or the reattached cached view.
        return mView;
    }


    /**
     * Runs on every resume, including the return from CollectActivity, so the grid always shows
     * what is currently stored.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Parse or view errors are swallowed, leaving the views as the last successful pass set
        // them.
        try {
            Gson gson = new Gson();
            // When nothing is stored, the default "[]" parses to an empty list, which selects the
            // placeholder branch below.
            ArrayList<HashMap<String, Object>> mDatas = gson.fromJson(collect.getString("collect", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());


            // Empty list: show the "no" placeholder and hide both the grid and the floating
            // button; the add card stays as the entry point.
            if (mDatas.size() == 0) {
                no.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
                //显示
            } else {

                // Two-column vertical staggered grid; a fresh layout manager and adapter are built
                // on each resume, so stale filter state is discarded.
                rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // The adapter keeps the parsed list by reference as both its full and its shown
                // data.
                CollectedToolsAdapter adapter = new CollectedToolsAdapter(getContext(), mDatas);



                no.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
                // Setting a new adapter already makes RecyclerView bind from scratch; the notify
                // call after it redraws the same data.
                rv.setAdapter(adapter);
                // 添加完数据之后通知适配器
                rv.getAdapter().notifyDataSetChanged();
            }




        }catch (Exception e){


        }

    }



    /**
     * Holds two lists: mDatas is the full collection and filterDatas is what is displayed. All
     * binding and counting use filterDatas, and the filter replaces it.
     */
    public class CollectedToolsAdapter extends RecyclerView.Adapter<CollectedToolsAdapter.ItemViewHolder> implements Filterable {

        // Adapter的上下文
        public Context mContext;
        // 数据列表，从外部传入
        public ArrayList<HashMap<String, Object>> mDatas;
        /**
         * Starts as the same list object as mDatas, so before any filtering both fields point to
         * one list.
         */
        public ArrayList<HashMap<String, Object>> filterDatas;

        public LayoutInflater inflater;


        public CollectedToolsAdapter(Context mContext, ArrayList<HashMap<String, Object>> mDatas) {
            this.mContext = mContext;
            this.mDatas = mDatas;
            this.filterDatas = mDatas;
            // Inflater created here from the adapter's context.
            this.inflater = LayoutInflater.from(mContext);

        }


        // 初始化条目布局（相当于getView）
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item layout's root layout params are not
            // resolved against the RecyclerView.
            View view = View.inflate(mContext, R.layout.item_button, null);
            return new ItemViewHolder(view);

        }

        // 给各个条目赋值
        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // The cast requires "name" to be a String; a non-string value would throw
            // ClassCastException during binding.
            holder.button.setText((CharSequence) filterDatas.get(position).get("name"));


            // The adapter position doubles as the gradient index, so background colours follow
            // list order, not tool identity.
            holder.setIcon(holder, filterDatas.get(position).get("name"), position);

            // The extra badge image is shown only for the entry whose name equals that string
            // resource, and is explicitly hidden otherwise, so recycled holders do not keep it.
            if (filterDatas.get(position).get("name").equals(mContext.getResources().getString(R.string.抖音秒杀优惠券))) {
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.image.setVisibility(View.GONE);
            }


            // Every card gets a white background with no stroke, whatever the button style
            // defines.
            holder.button.setBackgroundColor(getResources().getColor(R.color.white));
            holder.button.setStrokeWidth(0);


            // The lambda captures the bound position and passes the same name to all ten
            // itemOnClick methods in this order. The last two use requireContext, which throws
            // IllegalStateException when the fragment is detached, while the others get
            // getContext, which is then null.
            holder.button.setOnClickListener(v -> {
                itemOnClick.openMiscTools(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openSystemTools(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openImageTools(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openQueryTools(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openVideoTools(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openCodeFormatTools(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openTextTools(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openUnitConverters(getContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openWebTools(requireContext(), String.valueOf(filterDatas.get(position).get("name")));
                itemOnClick.openQqAndWebTools(requireContext(), String.valueOf(filterDatas.get(position).get("name")));

            });


        }


        @Override
        public int getItemCount() {
            // Counts the filtered list, so the grid shrinks as the filter narrows it.
            return filterDatas.size();
        }

        /**
         * Looks up the title button, badge image, icon and icon background once per inflated item.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public MaterialButton button;
            public ImageView image;
            public ImageView icon;
            public ImageView icon_background;

            public ItemViewHolder(View itemView) {
                super(itemView);
                button = itemView.findViewById(R.id.button1);
                image = itemView.findViewById(R.id.image);
                icon = itemView.findViewById(R.id.icon);
                icon_background = itemView.findViewById(R.id.icon_background);
            }

            /**
             * Cycles seven drawables by position modulo 7; position 9 gives 9 % 7 = 2 and so
             * gradient_background_3. The default branch is reached only for a negative position,
             * because Java's % keeps the sign of the left operand.
             */
            public final int getGradientBackground(int position) {
                // 根据位置返回不同的 drawable ID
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
             * Works on the holder passed in, not on this. The background comes from the index and
             * the icon from an exact, case-sensitive match on the name. A null name throws on
             * toString. A name with no case leaves the icon as it was, including an image set by
             * an earlier binding of a recycled holder.
             */
            public void setIcon(ItemViewHolder holder, Object name, int index) {
                holder.icon_background.setBackgroundResource(getGradientBackground(index));
                switch (name.toString()) {
                    case "表白网页制作":
                        holder.icon.setImageResource(R.drawable.confession);
                        break;
                    case "个税计算器":
                        holder.icon.setImageResource(R.drawable.tax_calculator);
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
                    case "系统字体大小调节":
                        holder.icon.setImageResource(R.drawable.text_size);
                        break;
                    // This case and "图片压缩" share the compress_image drawable.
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
                    case "亲戚称呼计算":
                        holder.icon.setImageResource(R.drawable.relatives);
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
                    // Shares remove_the_base_color with "图片去底色".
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
                    case "摩斯电码":
                        holder.icon.setImageResource(R.drawable.morse_code);
                        break;
                    case "文件分享":
                        holder.icon.setImageResource(R.drawable.file_share);
                        break;
                    case "面积单位转换":
                        holder.icon.setImageResource(R.drawable.area_unit_conversion);
                        break;
                    case "时间屏幕":
                        holder.icon.setImageResource(R.drawable.time_screen);
                        break;
                    case "正则大全":
                        holder.icon.setImageResource(R.drawable.regular_expression);
                        break;
                    case "百度识图":
                        holder.icon.setImageResource(R.drawable.identify_image);
                        break;
                    case "简易画板":
                        holder.icon.setImageResource(R.drawable.drawing_board);
                        break;
                    case "体积单位转换":
                        holder.icon.setImageResource(R.drawable.volume_unit_conversion);
                        break;
                    case "apk.1安装器":
                        holder.icon.setImageResource(R.drawable.apk_1);
                        break;
                    case "圆角图片生成":
                        holder.icon.setImageResource(R.drawable.image_rounded_corners);
                        break;
                    case "压力单位转换":
                        holder.icon.setImageResource(R.drawable.pressure_unit_conversion);
                        break;
                    case "进制转换":
                        holder.icon.setImageResource(R.drawable.two_base_conversion);
                        break;
                    case "全能进制转换":
                        holder.icon.setImageResource(R.drawable.base_conversion);
                        break;
                    case "在线年龄计算器":
                        holder.icon.setImageResource(R.drawable.age);
                        break;
                    case "支付宝到账音效":
                        holder.icon.setImageResource(R.drawable.alipay_payment_sound);
                        break;
                    case "储存数据单位转换":
                        holder.icon.setImageResource(R.drawable.storage_data_unit_conversion);
                        break;
                    case "简体字繁体字互转":
                        holder.icon.setImageResource(R.drawable.simplified_and_traditional);
                        break;
                    case "XML代码压缩工具":
                        holder.icon.setImageResource(R.drawable.xml_compression);
                        break;
                    case "速度单位转换":
                        holder.icon.setImageResource(R.drawable.speed_unit_conversion);
                        break;
                    case "IP查询地理位置":
                        holder.icon.setImageResource(R.drawable.ip_address_query);
                        break;
                    case "GIF图片分解":
                        holder.icon.setImageResource(R.drawable.gif_image_decomposition);
                        break;
                    case "历史朝代代表":
                        holder.icon.setImageResource(R.drawable.historical_dynasties);
                        break;
                    case "温度单位转换":
                        holder.icon.setImageResource(R.drawable.temperature_conversion);
                        break;
                    case "LED手机字幕":
                        holder.icon.setImageResource(R.drawable.led);
                        break;
                    case "格式转换神器":
                        holder.icon.setImageResource(R.drawable.format_conversion);
                        break;
                    // Shares video_to_gif with "视频转GIF".
                    case "视频转GIF②":
                        holder.icon.setImageResource(R.drawable.video_to_gif);
                        break;
                    case "时间单位转换":
                        holder.icon.setImageResource(R.drawable.time_unit_conversion);
                        break;
                    case "JS代码格式化":
                        holder.icon.setImageResource(R.drawable.js_code_formatting);
                        break;
                    case "CSS代码格式化":
                        holder.icon.setImageResource(R.drawable.css_code_formatting);
                        break;
                    case "AES加解密":
                        holder.icon.setImageResource(R.drawable.aes_encryption);
                        break;
                    case "HTML转图片":
                        holder.icon.setImageResource(R.drawable.html_to_image);
                        break;
                    case "长度单位转换":
                        holder.icon.setImageResource(R.drawable.length_unit_conversion);
                        break;
                    case "DES加解密":
                        holder.icon.setImageResource(R.drawable.des_encryption);
                        break;
                    case "随机数生成":
                        holder.icon.setImageResource(R.drawable.random_number_generation);
                        break;
                    case "图片EXIF信息查看":
                        holder.icon.setImageResource(R.drawable.image_info);
                        break;
                    case "九宫格切图":
                        holder.icon.setImageResource(R.drawable.nine_palace);
                        break;
                    case "艺术字体制作":
                        holder.icon.setImageResource(R.drawable.artistic_fonts);
                        break;
                    case "功率单位转换":
                        holder.icon.setImageResource(R.drawable.power_conversion);
                        break;
                }


            }

        }


        /**
         * A new Filter is created on each call. By the android.widget.Filter contract,
         * performFiltering runs on a worker thread and publishResults runs on the UI thread.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    // Case-insensitive substring match over each entry's name. For example, the
                    // query "json" keeps "Json格式化" and "XML转JSON" but drops "Base64加解密".
                    String charString = charSequence.toString();
                    // Local variable that shadows the adapter field, so nothing visible changes
                    // until publishResults assigns the field.
                    ArrayList<HashMap<String, Object>> filterDatas;
                    if (charString.isEmpty()) {
                        // An empty query returns the full list itself, not a copy, restoring the
                        // unfiltered view.
                        filterDatas = mDatas;
                    } else {
                        ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            // String.valueOf means an entry with no name is compared as the text
                            // "null" rather than throwing.
                            if (String.valueOf(mDatas.get(i).get("name")).toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(mDatas.get(i));
                            }
                        }

                        filterDatas = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filterDatas;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The only place the displayed list changes after construction; the full
                    // notify then rebinds every visible item.
                    filterDatas = (ArrayList<HashMap<String, Object>>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }


    /**
     * Static nested holder for one banner page, built from the config's image and link fields.
     */
    public static class BannerItem implements BannerInfo {
        public String imageUrl;
        public String linkUrl;

        public BannerItem(String imageUrl, String linkUrl) {
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
        }

        /**
         * BannerInfo's accessor; the listener above uses it only to check for an empty link.
         */
        @Override
        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Not part of BannerInfo, so callers reach it by casting the banner data to BannerItem, as
         * the image loader does.
         */
        public String getImageUrl() {
            return imageUrl;
        }
    }

}
