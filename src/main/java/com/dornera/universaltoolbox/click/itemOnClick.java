/*
 * Routes a tapped tool title to the screen or action for it. Each open…Tools method first records
 * the title through saveRecentSearch, then compares it with string resources and literals. A match
 * either starts an in-app activity, opens an address with ACTION_VIEW, loads an address in
 * BrowserActivity through the "网址" extra, or builds a dialog. Tools that need storage or camera
 * access go through a prompt whose buttons are bound in its show listener, and the tool opens only
 * when every requested permission is granted. System tools run shell commands through RootUtils
 * after a root check, while the static mediaPlayer and CommonUtils.loadingDialog are shared across
 * the sound, network and wallpaper paths.
 */
package com.dornera.universaltoolbox.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.umeng.analytics.AnalyticsConfig;
import com.dornera.universaltoolbox.AbbreviatedActivity;
import com.dornera.universaltoolbox.activity.AppManagerActivity;
import com.dornera.universaltoolbox.AvatarMakeActivity;
import com.dornera.universaltoolbox.Base64Activity;
import com.dornera.universaltoolbox.BdsllActivity;
import com.dornera.universaltoolbox.BrowserActivity;
import com.dornera.universaltoolbox.ClockActivity;
import com.dornera.universaltoolbox.ColorPictureActivity;
import com.dornera.universaltoolbox.CompassActivity;
import com.dornera.universaltoolbox.ConversionActivity;
import com.dornera.universaltoolbox.DateCalculatorActivity;
import com.dornera.universaltoolbox.DayNewsActivity;
import com.dornera.universaltoolbox.DeWatermark1Activity;
import com.dornera.universaltoolbox.DeWatermarkActivity;
import com.dornera.universaltoolbox.DictionaryActivity;
import com.dornera.universaltoolbox.DrawActivity;
import com.dornera.universaltoolbox.EmoticonActivity;
import com.dornera.universaltoolbox.ExtractAudioActivity;
import com.dornera.universaltoolbox.FontSizeActivity;
import com.dornera.universaltoolbox.GifActivity;
import com.dornera.universaltoolbox.GifmakerPictureActivity;
import com.dornera.universaltoolbox.HistoricalDynastiesActivity;
import com.dornera.universaltoolbox.IconSearchActivity;
import com.dornera.universaltoolbox.IdiomActivity;
import com.dornera.universaltoolbox.IpSiteActivity;
import com.dornera.universaltoolbox.JsonActivity;
import com.dornera.universaltoolbox.KSongActivity;
import com.dornera.universaltoolbox.LedActivity;
import com.dornera.universaltoolbox.LevelActivity;
import com.dornera.universaltoolbox.LoveTalkActivity;
import com.dornera.universaltoolbox.LuckyWheelActivity;
import com.dornera.universaltoolbox.MetalDetectionActivity;
import com.dornera.universaltoolbox.MiniEnglishActivity;
import com.dornera.universaltoolbox.MorseCodeActivity;
import com.dornera.universaltoolbox.MusicActivity;
import com.dornera.universaltoolbox.NeteaseSongActivity;
import com.dornera.universaltoolbox.PhoneAttributionActivity;
import com.dornera.universaltoolbox.PictureBlurActivity;
import com.dornera.universaltoolbox.PictureClarityActivity;
import com.dornera.universaltoolbox.PictureColorActivity;
import com.dornera.universaltoolbox.PictureColoringActivity;
import com.dornera.universaltoolbox.PictureCompressActivity;
import com.dornera.universaltoolbox.PictureGreyActivity;
import com.dornera.universaltoolbox.PictureHideActivity;
import com.dornera.universaltoolbox.PictureNineActivity;
import com.dornera.universaltoolbox.PicturePixelActivity;
import com.dornera.universaltoolbox.PictureSketchActivity;
import com.dornera.universaltoolbox.PictureTextActivity;
import com.dornera.universaltoolbox.PictureWaterActivity;
import com.dornera.universaltoolbox.ProtractorActivity;
import com.dornera.universaltoolbox.QRCodeActivity;
import com.dornera.universaltoolbox.QqVoiceActivity;
import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.RC4Activity;
import com.dornera.universaltoolbox.RandomActivity;
import com.dornera.universaltoolbox.RandomArticleActivity;
import com.dornera.universaltoolbox.RelativeActivity;
import com.dornera.universaltoolbox.RubbishActivity;
import com.dornera.universaltoolbox.RulerActivity;
import com.dornera.universaltoolbox.ScreenActivity;
import com.dornera.universaltoolbox.SearchImageActivity;
import com.dornera.universaltoolbox.ShortUrlActivity;
import com.dornera.universaltoolbox.SmallDigitActivity;
import com.dornera.universaltoolbox.TransactionActivity;
import com.dornera.universaltoolbox.Utf8Activity;
import com.dornera.universaltoolbox.Video2GifActivity;
import com.dornera.universaltoolbox.VideoWallpaperActivity;
import com.dornera.universaltoolbox.VipVideoActivity;
import com.dornera.universaltoolbox.WifiActivity;
import com.dornera.universaltoolbox.YsjxActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permission.PermissionCallback;
import permission.PermissionUtils;

import network.HttpCallback;

import notice.NoticeBuilder;

import app.store.WallPaperPrefs;

import app.util.RootUtils;
import app.util.CommonUtils;

/**
 * Has only static members, so callers never need an instance. Every method takes the Context it
 * needs as an argument. The dialog helpers get their dialog, input views and target class as
 * arguments instead of reading fields, which lets one helper serve several dialogs built with the
 * same layout.
 */
public class itemOnClick {
    /**
     * The single player behind every payment-sound request. playAlipayAmountSound resets it and
     * loads a new source, and playAlipaySound starts it when preparation finishes. Because all
     * requests share this one object, a new request replaces whatever the player held before. It
     * is created once, when the class is loaded.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    //图片工具地址---------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openImageTools(Context mContext, String autoTitle) {
        // The title is stored before any matching, so a title that no branch below recognises
        // still goes into the recent-use list.
        saveRecentSearch(mContext, autoTitle);
        // The branches are separate if statements, not an else-if chain, so every branch whose
        // test matches runs, in source order. When adding an entry, keep its title unique within
        // this method so that one tap starts one screen.
        if (autoTitle.equals("视频转GIF")) {
            // The literal title is passed on rather than a resource.
            // openActivityWithStoragePermission tests the same literal in its message chain, and
            // that match is what picks the prompt text written for this tool.
            openActivityWithStoragePermission(mContext, Video2GifActivity.class, "视频转GIF");
        }
        // Resource titles are compared with getString, so the match follows the string the app
        // resolves for the current configuration. Literal titles further down match only their
        // exact text.
        if (autoTitle.equals(mContext.getString(R.string.图片取色))) {
            openActivityWithStoragePermission(mContext, PictureColorActivity.class, mContext.getString(R.string.图片取色));
        }
        // This branch starts its activity directly with no storage check. The neighbouring picture
        // tools instead go through openActivityWithStoragePermission first.
        if (autoTitle.equals(mContext.getString(R.string.头像制作))) {
            mContext.startActivity(new Intent(mContext, AvatarMakeActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.图片清晰度提升))) {
            mContext.startActivity(new Intent(mContext, PictureClarityActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.黑白图上色))) {
            mContext.startActivity(new Intent(mContext, PictureColoringActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.以图搜图))) {
            mContext.startActivity(new Intent(mContext, SearchImageActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.GIF图片分解))) {
            // The same title string is passed both for the comparison and to the permission
            // helper. If the resource text changes, both places follow it together.
            openActivityWithStoragePermission(mContext, GifActivity.class, mContext.getString(R.string.GIF图片分解));
        }
        if (autoTitle.equals(mContext.getString(R.string.二维码生成))) {
            openActivityWithStoragePermission(mContext, QRCodeActivity.class, mContext.getString(R.string.二维码生成));
        }
        if (autoTitle.equals(mContext.getString(R.string.图片水印))) {
            openActivityWithStoragePermission(mContext, PictureWaterActivity.class, mContext.getString(R.string.图片水印));
        }
        if (autoTitle.equals(mContext.getString(R.string.九宫格切图))) {
            openActivityWithStoragePermission(mContext, PictureNineActivity.class, mContext.getString(R.string.九宫格切图));
        }
        if (autoTitle.equals(mContext.getString(R.string.纯色图制作))) {
            openActivityWithStoragePermission(mContext, ColorPictureActivity.class, mContext.getString(R.string.纯色图制作));
        }
        if (autoTitle.equals(mContext.getString(R.string.隐藏图制作))) {
            openActivityWithStoragePermission(mContext, PictureHideActivity.class, mContext.getString(R.string.隐藏图制作));
        }
        if (autoTitle.equals(mContext.getString(R.string.图片文字化))) {
            openActivityWithStoragePermission(mContext, PictureTextActivity.class, mContext.getString(R.string.图片文字化));
        }
        if (autoTitle.equals(mContext.getString(R.string.图片像素化))) {
            openActivityWithStoragePermission(mContext, PicturePixelActivity.class, mContext.getString(R.string.图片像素化));
        }
        if (autoTitle.equals(mContext.getString(R.string.图片压缩))) {
            openActivityWithStoragePermission(mContext, PictureCompressActivity.class, mContext.getString(R.string.图片压缩));
        }
        if (autoTitle.equals(mContext.getString(R.string.图片转黑白))) {
            openActivityWithStoragePermission(mContext, PictureGreyActivity.class, mContext.getString(R.string.图片转黑白));
        }
        if (autoTitle.equals(mContext.getString(R.string.毛玻璃图片生成))) {
            openActivityWithStoragePermission(mContext, PictureBlurActivity.class, mContext.getString(R.string.毛玻璃图片生成));
        }
        if (autoTitle.equals(mContext.getString(R.string.图片转素描图))) {
            openActivityWithStoragePermission(mContext, PictureSketchActivity.class, mContext.getString(R.string.图片转素描图));
        }
        // From here down, each branch builds an ACTION_VIEW intent with only data and no
        // component, so the system chooses the app that handles the address. startActivity throws
        // ActivityNotFoundException when no installed app can handle that data.
        if (autoTitle.equals("360识图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://st.so.com/stu?a=index"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("Ascii2d识图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://ascii2d.net/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("百度识图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://graph.baidu.com/pcpage/index?tpl_from=pc"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("搜狗识图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://pic.sogou.com/pic/index"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("saucenao")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://saucenao.com/index.php"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("以花识图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://m.huabaike.com/shihua"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("Yandex识图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://yandex.com/images/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("次元搜图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://soutu.tw/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("二次元捏脸")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://picrew.me/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("卡通形象生成")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://toonme.com/create"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("图片去底色")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.aigei.com/bgremover/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("在线抠图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.remove.bg/zh"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("搞笑创意图片生成器")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.iloveimg.com/zh-cn/meme-generator"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("HTML转图片")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.iloveimg.com/zh-cn/html-to-image"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("压缩图像文件")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.iloveimg.com/zh-cn/compress-image"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("转换JPG")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.iloveimg.com/zh-cn/convert-to-jpg"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("像素肖像生成")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://pixel-me.tokyo/en/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("电影字幕生成器")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://subtitle.example/dianyingzimu/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("纸片人制作")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://charat.me/mono/create/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("虚拟ai生成人脸")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://thispersondoesnotexist.com/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("文字生成图片")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://wudao.aminer.cn/CogView/index.html"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("AutoDraw")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.autodraw.com/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("pdf转图片")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.extractpdf.com/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("图片无损压缩")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://tinypng.com/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("视频转GIF②")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://convertio.co/zh/mp4-gif/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("表情包大全")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.doutula.com/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("AI发型设计")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://app.fxwapp.com/html/index.html?secret=YOUR_SECRET&forceOutSide=true"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("油画肖像生成")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://ai-art.tokyo/en/#/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("在线抠图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.remove.bg/zh"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("PornHub风格图片生成")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.ygktool.cn/app/fake_pornhub_logo"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("图片拼接")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.ygktool.cn/app/img_mosaic"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("图片占位符")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.dute.org/img-placeholder"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("图片格式转换")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.dute.org/image-converter"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("图片转BASE64")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.dute.org/image-base64"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("图片EXIF信息查看")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.dute.org/exif"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("在线网页截图")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.dute.org/webpage-screenshot"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("二维码生成解析")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://tools.miku.ac/qrcode_generation"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("人脸相似度对比")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://tools.miku.ac/face_contrast"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("圆角图片生成")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.dute.org/image-round"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("随机头像")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://toer2.com/sjtx.html"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("随机壁纸")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://toer2.com/sjbz.html"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("Youtube风格图片生成")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://tools.miku.ac/youtube_logo"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("抖音风格文字生成")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://tools.miku.ac/douyin_text"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("短信表情包")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://toer2.com/Nokia.html"));
            mContext.startActivity(intent);
        }
    }

    //杂项工具地址---------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openMiscTools(Context mContext, String autoTitle) {
        // Records the title before matching, as in the other dispatch methods, so the recent list
        // also holds titles that this method does not recognise.
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals(mContext.getString(R.string.恋爱话术))) {
            mContext.startActivity(new Intent(mContext, LoveTalkActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.QQ变音))) {
            mContext.startActivity(new Intent(mContext, QqVoiceActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.抖音秒杀优惠券))) {
            // A custom-scheme URI with a fixed query string. Only an app registered for that
            // scheme can resolve it.
            Uri uri = Uri.parse("snssdk1128://lynxview?surl=https%3A%2F%2Flf-dy-sourcecdn-tos.bytegecko.com%2Fobj%2Fbyte-gurd-source%2F1325%2Fgecko%2Fresource%2Ffe_lynx_distribution_landing%2Fapp%2Ftemplate.js&hide_nav_bar=1&hide_status_bar=1&token=YOUR_TOKEN&distribution_ab=1&alliance_distribution=1");
            // Started through ActivityUtils.startActivity instead of mContext.startActivity. The
            // intent carries only the action and the URI, so the system resolves the target from
            // the URI's scheme.
            ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        if (autoTitle.equals(mContext.getString(R.string.刻度尺))) {
            mContext.startActivity(new Intent(mContext, RulerActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.急救指南))) {
            // The analytics channel picks where the page opens. When getChannel returns exactly
            // the compared channel string, the address goes to an external viewer through
            // ACTION_VIEW. Any other channel loads the same address inside BrowserActivity.
            if (getChannel(mContext).equals("huawei")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://m.youlai.cn/jijiu"));
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra("网址", "https://m.youlai.cn/jijiu");
                mContext.startActivity(intent);
            }
        }
        // The branches from here on start in-app activities with no permission step. The target
        // activity itself handles anything it needs at runtime.
        if (autoTitle.equals(mContext.getString(R.string.VIP影视解析))) {
            mContext.startActivity(new Intent(mContext, VipVideoActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.指南针))) {
            mContext.startActivity(new Intent(mContext, CompassActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.水平仪))) {
            mContext.startActivity(new Intent(mContext, LevelActivity.class));
        }

        // This test uses endsWith, not equals. Any title whose text ends with the R.string.安装器
        // string opens the dialog, including titles that put other text before it.
        if (autoTitle.endsWith(mContext.getString(R.string.安装器))) {
            // The builder gives only a negative button here. The show listener below then calls
            // bindProtractorButtons, which puts its own click handlers on the dialog's positive
            // and negative buttons.
            AlertDialog installerDialog = new MaterialAlertDialogBuilder(mContext)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            installerDialog.setTitle(mContext.getString(R.string.reminder));
            String installerStr = mContext.getString(R.string.instructions);
            // The message resource is parsed with Html.fromHtml, so markup inside the string
            // renders as formatting instead of showing as raw tags.
            installerDialog.setMessage(Html.fromHtml(installerStr));
            // Buttons are bound in the show listener because AlertDialog builds its button views
            // only when the dialog is first shown, and getButton has no view to return before
            // that. Setting a listener on the button view replaces the default handler that would
            // close the dialog on any click.
            installerDialog.setOnShowListener(dialogInterface -> bindProtractorButtons(installerDialog, mContext, dialogInterface));
            installerDialog.show();
            WindowManager.LayoutParams params = installerDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            // The integer division runs before the multiply. For example, a 1080 px wide screen
            // gives 1080/10*9 = 972 px, and a 1085 px screen also gives 108*9 = 972 px, because
            // the remainder of the division is dropped.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            installerDialog.getWindow().setAttributes(params);     //设置生效
        }

        if (autoTitle.equals(mContext.getString(R.string.量角器))) {
            // The permission is checked before anything is shown. Without CAMERA, an explanation
            // prompt appears first, and ProtractorActivity opens only after the grant in
            // requestCameraPermissionAgain. With CAMERA already held, the protractor opens at
            // once.
            if (!PermissionUtils.hasPermission(mContext, "android.permission.CAMERA")) {

                // Both builder buttons take null listeners so that the prompt has a positive and a
                // negative button. Their real actions are attached by bindCameraButtons once the
                // dialog is shown.
                AlertDialog cameraDialog = new MaterialAlertDialogBuilder(mContext)
                        .setPositiveButton(R.string.申请, null)
                        .setNegativeButton(R.string.拒绝, null)
                        .create();
                cameraDialog.setTitle(mContext.getString(R.string.申请权限));
                String cameraStr = mContext.getString(R.string.量角器相机权限);
                cameraDialog.setMessage(Html.fromHtml(cameraStr));

                // On show, bindCameraButtons wires the apply button to the camera request and the
                // refuse button to dismissing this prompt.
                cameraDialog.setOnShowListener(dialogInterface -> bindCameraButtons(cameraDialog, mContext, dialogInterface));

                cameraDialog.show();
                WindowManager.LayoutParams params = cameraDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
                cameraDialog.getWindow().setAttributes(params);     //设置生效
            } else {
                mContext.startActivity(new Intent(mContext, ProtractorActivity.class));
            }
        }
        // The remaining misc entries are plain activity starts, external views or BrowserActivity
        // loads. None of them needs a dialog or a permission.
        if (autoTitle.equals(mContext.getString(R.string.时间屏幕))) {
            mContext.startActivity(new Intent(mContext, ClockActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.color_scheme))) {
            // The color_scheme entry is compared through a resource but opens an external viewer,
            // unlike most resource-titled entries here, which start in-app activities.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.91sotu.com/colors/background"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals(mContext.getString(R.string.LED手机字幕))) {
            mContext.startActivity(new Intent(mContext, LedActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.短网址生成))) {
            mContext.startActivity(new Intent(mContext, ShortUrlActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.简易画板))) {
            mContext.startActivity(new Intent(mContext, DrawActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.每日60秒早报))) {
            mContext.startActivity(new Intent(mContext, DayNewsActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.Google翻译))) {
            mContext.startActivity(new Intent(mContext, TransactionActivity.class));
        }
        // These literal titles have no resource. They load their address inside BrowserActivity
        // under the "网址" extra key, so the page stays in the app instead of opening an external
        // viewer.
        if (autoTitle.equals("万年历")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://m.8684.cn/wnl?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("每日百科")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://toer2.com/inHtml/FengShuiTool/baike/index.html");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("倒数日")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://toer2.com/inHtml/FengShuiTool/holiday/list.html");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("法定节假日")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://toer2.com/inHtml/FengShuiTool/holiday/index.html");
            mContext.startActivity(intent);
        }
    }

    /**
     * Returns the channel string configured for the analytics library via
     * AnalyticsConfig.getChannel. openMiscTools uses it to choose between an external viewer and
     * BrowserActivity.
     */
    public static String getChannel(Context context) {
        return AnalyticsConfig.getChannel(context);
    }

    //QQ与Web工具地址-----------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openQqAndWebTools(Context mContext, String autoTitle) {
        // Records the title in the recent list before the comparisons below, which may show a
        // dialog or start an activity.
        saveRecentSearch(mContext, autoTitle);
        // This resource-titled entry opens an external address. Most other resource titles in this
        // method start in-app activities or dialogs.
        if (autoTitle.equals(mContext.getString(R.string.表白网页制作))) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://bbwyzz.sygjx.com"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals(mContext.getString(R.string.亲戚称呼计算))) {
            mContext.startActivity(new Intent(mContext, RelativeActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.朋友圈点赞截图))) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://moments.example/WechatMomentScreenshot/"));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals(mContext.getString(R.string.进制转换))) {
            mContext.startActivity(new Intent(mContext, ConversionActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.日期计算器))) {
            mContext.startActivity(new Intent(mContext, DateCalculatorActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.金属探测器))) {
            mContext.startActivity(new Intent(mContext, MetalDetectionActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.随机数生成))) {
            mContext.startActivity(new Intent(mContext, RandomActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.随机一文))) {
            mContext.startActivity(new Intent(mContext, RandomArticleActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.做决定))) {
            mContext.startActivity(new Intent(mContext, LuckyWheelActivity.class));
        }
        // Builds a number-entry dialog from the shared dialog_edit layout. That layout's own
        // button1 and button2 take the place of AlertDialog buttons, so the dialog closes only
        // when a handler calls dismiss. launchQqChat does that for non-empty input, and
        // cancelDialog does it for cancel.
        if (autoTitle.equals(mContext.getString(R.string.QQ临时会话))) {
            AlertDialog qqDialog = new MaterialAlertDialogBuilder(mContext).create();
            qqDialog.setTitle(R.string.QQ临时会话);
            qqDialog.setMessage(mContext.getString(R.string.QQ临时会话内容));
            // The view is inflated with a null parent, which the SuppressLint annotation
            // acknowledges, because setView attaches it to the dialog's own container.
            @SuppressLint("InflateParams") View qqDialogView = View.inflate(mContext, R.layout.dialog_edit, null);
            qqDialog.setView(qqDialogView);
            MaterialButton qqDialogCancel = qqDialogView.findViewById(R.id.button1);
            MaterialButton qqDialogChat = qqDialogView.findViewById(R.id.button2);
            TextInputLayout inputLayout = qqDialogView.findViewById(R.id.textInputLayout);
            TextInputEditText qqInput = qqDialogView.findViewById(R.id.textInputEditText);
            inputLayout.setHint(mContext.getString(R.string.请输入QQ帐号));
            // TYPE_CLASS_NUMBER selects a numeric keyboard. The confirm handler then checks only
            // that the text is non-empty before using it.
            qqInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            qqInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Clearing the error in beforeTextChanged hides the message left by a failed
                    // confirm as soon as the user edits the field again. The other two watcher
                    // callbacks are intentionally empty.
                    inputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            qqDialogCancel.setText(R.string.取消);
            // The two buttons get distinct backgrounds from the R.color.itemBackColor and
            // R.color.zts resources. The same colouring is used in every dialog_edit dialog in
            // this class.
            qqDialogCancel.setBackgroundColor(mContext.getResources().getColor(R.color.itemBackColor));
            qqDialogChat.setText(R.string.确定);
            qqDialogChat.setBackgroundColor(mContext.getResources().getColor(R.color.zts));
            qqDialogCancel.setOnClickListener(view -> cancelDialog(qqDialog, view));
            // The lambda captures the input, its layout, the context and the dialog, and passes
            // them to launchQqChat. The validation can then set the error on this dialog's own
            // field and dismiss this dialog.
            qqDialogChat.setOnClickListener(view -> launchQqChat(qqInput, inputLayout, mContext, qqDialog, view));
            qqDialog.show();
            WindowManager.LayoutParams params = qqDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            qqDialog.getWindow().setAttributes(params);
        }
        // Uses the same layout and validation as the dialog above. Confirming goes to openQqCard,
        // which opens a profile-card URI for the entered number instead of a chat.
        if (autoTitle.equals(mContext.getString(R.string.搜索隐藏QQ))) {
            AlertDialog qqDialog = new MaterialAlertDialogBuilder(mContext).create();
            qqDialog.setTitle(R.string.搜索隐藏QQ);
            qqDialog.setMessage(mContext.getString(R.string.搜索隐藏QQ内容));
            @SuppressLint("InflateParams") View qqDialogView = View.inflate(mContext, R.layout.dialog_edit, null);
            qqDialog.setView(qqDialogView);
            MaterialButton qqDialogCancel = qqDialogView.findViewById(R.id.button1);
            MaterialButton qqDialogOk = qqDialogView.findViewById(R.id.button2);
            TextInputLayout inputLayout = qqDialogView.findViewById(R.id.textInputLayout);
            TextInputEditText qqInput = qqDialogView.findViewById(R.id.textInputEditText);
            inputLayout.setHint(mContext.getString(R.string.请输入QQ帐号));
            qqInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            qqInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    inputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            qqDialogCancel.setText(R.string.取消);
            qqDialogCancel.setBackgroundColor(mContext.getResources().getColor(R.color.itemBackColor));
            qqDialogOk.setText(R.string.确定);
            qqDialogOk.setBackgroundColor(mContext.getResources().getColor(R.color.zts));
            qqDialogCancel.setOnClickListener(view -> cancelQqDialog(qqDialog, view));
            // openQqCard gets the same captured views as launchQqChat, so an empty field shows its
            // error on this dialog's input layout.
            qqDialogOk.setOnClickListener(view -> openQqCard(qqInput, inputLayout, mContext, qqDialog, view));
            qqDialog.show();
            WindowManager.LayoutParams params = qqDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            qqDialog.getWindow().setAttributes(params);
        }
        if (autoTitle.equals(mContext.getString(R.string.QQ单项好友管理))) {
            // Opens a custom-scheme URI whose query is fixed. The value is passed to the handling
            // app unchanged, and this code does not inspect or build it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0="));
            mContext.startActivity(intent);
        }
        if (autoTitle.equals(mContext.getString(R.string.随机笑话))) {
            // When CommonUtils.isNetworkAvailable returns false, this branch does nothing at all:
            // no request, no loading dialog and no message.
            if (CommonUtils.isNetworkAvailable(mContext)) {
                CommonUtils.showLoading(mContext);
                // An asynchronous GET. The callback receives the body or an exception, and the
                // message shows the body when error is null and the exception's message otherwise.
                com.kongzue.baseokhttp.HttpRequest.build(mContext, "https://api.example/api/xh")
                        .addHeader("Charset", "UTF-8")
                        .setCallback(new HttpCallback() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                try {
                                    // The loading dialog is dismissed before the result is shown.
                                    // The try/catch keeps any exception from dismiss or
                                    // showMessage from leaving the callback; it only prints the
                                    // stack trace.
                                    CommonUtils.loadingDialog.dismiss();
                                    CommonUtils.showMessage(mContext, mContext.getString(R.string.随机笑话), error == null ? response : error.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .doGet();
            }
        }
        // The amount typed here becomes the file name of the sound to fetch. playAlipayAmountSound
        // builds the address from it and plays the result through the shared mediaPlayer.
        if (autoTitle.equals(mContext.getString(R.string.支付宝到账音效))) {
            AlertDialog zfbDialog = new MaterialAlertDialogBuilder(mContext).create();
            zfbDialog.setTitle(R.string.支付宝到账音效);
            zfbDialog.setMessage(mContext.getString(R.string.支付宝到账内容));
            @SuppressLint("InflateParams") View zfbDialogView = View.inflate(mContext, R.layout.dialog_edit, null);
            zfbDialog.setView(zfbDialogView);
            MaterialButton zfbCancel = zfbDialogView.findViewById(R.id.button1);
            MaterialButton zfbOk = zfbDialogView.findViewById(R.id.button2);
            TextInputLayout inputLayout = zfbDialogView.findViewById(R.id.textInputLayout);
            TextInputEditText zfbInput = zfbDialogView.findViewById(R.id.textInputEditText);
            inputLayout.setHint(mContext.getString(R.string.请输入金额数量));
            // A numeric keyboard is requested. The confirm handler checks only for empty text, so
            // the typed text goes into the file name as it stands.
            zfbInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            zfbInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    inputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            zfbCancel.setText(R.string.取消);
            zfbCancel.setBackgroundColor(mContext.getResources().getColor(R.color.itemBackColor));
            zfbOk.setText(R.string.确定);
            zfbOk.setBackgroundColor(mContext.getResources().getColor(R.color.zts));
            zfbCancel.setOnClickListener(view -> cancelAlipayDialog(zfbDialog, view));
            // The handler receives the input views and this dialog, and dismisses the dialog only
            // after the input passes the empty check.
            zfbOk.setOnClickListener(view -> playAlipayAmountSound(zfbInput, inputLayout, mContext, zfbDialog, view));
            zfbDialog.show();
            WindowManager.LayoutParams params = zfbDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            zfbDialog.getWindow().setAttributes(params);
        }
        if (autoTitle.equals("白板")) {
            // These entries build an empty Intent, add the extra and then call setClass. The order
            // of the two calls does not matter, since both only fill in the same Intent before
            // startActivity.
            Intent intent = new Intent();
            intent.putExtra("网址", "http://webtools.example/whiteboard/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("海浪生成器")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://webtools.example/svgwave/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("手鼓猫")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://webtools.example/bongocat/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("聆 · 音")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://webtools.example/relax/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("视频解析下载")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://weibodang.cn/videoextractor//");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("Topacg")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://www.topacg.com/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("王者故事站")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://pvp.qq.com/story201904/index.html#/index");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("绝绝子生成器")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://generator.example/jjz/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("光线动画制作")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://weavesilk.com/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("天空有多高")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://www.secaibi.com/howbigisspace/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("QQ头像获取")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/qq-avatar");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("快手批量取关")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/kuaishou.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        // This literal is compared separately from the resource title tested earlier in this
        // method. It starts BrowserActivity whenever the title equals this exact text.
        if (autoTitle.equals("随机笑话")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/xiaohua.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("对联生成")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/couplet.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("女装国际尺码对照表")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/womens-clothing-size");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("男装国际尺码对照表")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/mens-clothing-size");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("帮你百度")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/search_help");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
    }

    //系统工具文本-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openSystemTools(Context mContext, String autoTitle) {
        // Records the title before the system-tool comparisons. Several of the branches below only
        // show a dialog, and the real work happens in its button handlers.
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals(mContext.getString(R.string.高级重启))) {
            // The order of this array fixes the positions that rebootDevice maps to commands.
            // Position 0 is the first string, and so on through position 6, so changing the order
            // here changes which command each item runs.
            CharSequence[] device = {mContext.getString(R.string.设备重启), mContext.getString(R.string.快速重启), mContext.getString(R.string.重启用户界面), mContext.getString(R.string.设备关机), mContext.getString(R.string.重启至REC模式), mContext.getString(R.string.重启至FAST模式), mContext.getString(R.string.重启至安全模式)};
            // The positive listener reads the checked item itself, so the 1 passed to
            // setSingleChoiceItems is only the item pre-checked when the dialog opens. The choice
            // listener is null, so tapping an item only moves the check mark.
            AlertDialog rebootDialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(R.string.确定, (dialogInterface, i) -> rebootDevice(mContext, dialogInterface, i))
                    .setNegativeButton(R.string.取消, null)
                    .setSingleChoiceItems(device, 1, null)
                    .create();
            rebootDialog.setTitle(mContext.getString(R.string.高级重启));
            rebootDialog.show();
            WindowManager.LayoutParams params = rebootDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            rebootDialog.getWindow().setAttributes(params);
        }
        if (autoTitle.equals(mContext.getString(R.string.DPI修改))) {
            // These labels must stay in step with applyDpi, which hard-codes the same six values
            // by position. Item 3 (440) is checked when the dialog opens.
            CharSequence[] sizes = {"320", "360", "400", "440", "480", "520"};
            // The positive button applies the checked preset, the neutral button opens
            // showCustomDpiDialog for a typed value, and the negative button runs resetDpi.
            // Because all three are builder listeners, each one also closes this dialog when
            // tapped.
            AlertDialog dpiDialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(R.string.确定, (dialogInterface, i) -> applyDpi(mContext, dialogInterface, i))
                    .setNeutralButton(R.string.自定义, (dialogInterface, i) -> showCustomDpiDialog(mContext, dialogInterface, i))
                    .setNegativeButton(R.string.恢复, (dialogInterface, i) -> resetDpi(mContext, dialogInterface, i))
                    .setSingleChoiceItems(sizes, 3, null)
                    .create();
            dpiDialog.setTitle(mContext.getString(R.string.DPI修改));
            dpiDialog.show();
            WindowManager.LayoutParams params = dpiDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            dpiDialog.getWindow().setAttributes(params);
        }
        // Unlike the other dialog_edit dialogs, no input type is set here, so any characters can
        // be typed and setFakeBattery does the digit check. Button1 runs resetBatteryLevel instead
        // of just closing.
        if (autoTitle.equals(mContext.getString(R.string.电量伪装))) {
            AlertDialog dlwzDialog = new MaterialAlertDialogBuilder(mContext).create();
            dlwzDialog.setTitle(R.string.电量伪装);
            dlwzDialog.setMessage(mContext.getString(R.string.电量伪装内容));
            @SuppressLint("InflateParams") View dlwzDialogView = View.inflate(mContext, R.layout.dialog_edit, null);
            dlwzDialog.setView(dlwzDialogView);
            MaterialButton dlwzDialogReset = dlwzDialogView.findViewById(R.id.button1);
            MaterialButton dlwzDialogOk = dlwzDialogView.findViewById(R.id.button2);
            TextInputLayout inputLayout = dlwzDialogView.findViewById(R.id.textInputLayout);
            TextInputEditText dlwzInput = dlwzDialogView.findViewById(R.id.textInputEditText);
            // The hint resource set here is the same one setFakeBattery shows as the error for
            // empty or non-digit text.
            inputLayout.setHint(mContext.getString(R.string.请输入电量值));
            dlwzInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    inputLayout.setErrorEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            dlwzDialogReset.setText(R.string.恢复);
            dlwzDialogReset.setBackgroundColor(mContext.getResources().getColor(R.color.itemBackColor));
            dlwzDialogOk.setText(R.string.修改);
            dlwzDialogOk.setBackgroundColor(mContext.getResources().getColor(R.color.zts));
            dlwzDialogReset.setOnClickListener(view -> resetBatteryLevel(dlwzDialog, mContext, view));
            dlwzDialogOk.setOnClickListener(view -> setFakeBattery(dlwzInput, inputLayout, mContext, dlwzDialog, view));
            dlwzDialog.show();
            WindowManager.LayoutParams params = dlwzDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            dlwzDialog.getWindow().setAttributes(params);
        }
        if (autoTitle.equals(mContext.getString(R.string.隐藏状态栏导航栏))) {
            // The order of these four labels matches positions 0 to 3 in applyPolicyControl. The
            // last item restores the bars.
            CharSequence[] hide = {mContext.getString(R.string.隐藏状态栏), mContext.getString(R.string.隐藏导航栏), mContext.getString(R.string.全部隐藏), mContext.getString(R.string.全部恢复)};
            // Item 0 is pre-checked. applyPolicyControl reads the checked position when the
            // positive button is pressed and ignores the index that the button callback passes in.
            AlertDialog hideDialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(R.string.确定, (dialogInterface, i) -> applyPolicyControl(mContext, dialogInterface, i))
                    .setNegativeButton(R.string.取消, null)
                    .setSingleChoiceItems(hide, 0, null)
                    .create();
            hideDialog.setTitle(mContext.getString(R.string.状态栏导航栏));
            hideDialog.show();
            WindowManager.LayoutParams params = hideDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            hideDialog.getWindow().setAttributes(params);
        }
        if (autoTitle.equals(mContext.getString(R.string.提取手机壁纸))) {
            // There are two routes to the same wallpaper choice. Without MANAGE_EXTERNAL_STORAGE,
            // the prompt's apply button goes to requestWallpaperPermission, which builds the
            // choice dialog on grant. With the permission already held, the else branch builds it
            // directly.
            if (!PermissionUtils.hasPermission(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                AlertDialog storageDialog = new MaterialAlertDialogBuilder(mContext)
                        .setPositiveButton(R.string.申请, null)
                        .setNegativeButton(R.string.拒绝, null)
                        .create();
                storageDialog.setTitle(mContext.getString(R.string.申请权限));
                String storageStr = mContext.getString(R.string.储存权限_提取手机壁纸);
                storageDialog.setMessage(Html.fromHtml(storageStr));

                // bindWallpaperButtons is used here instead of bindStoragePermissionButtons
                // because the grant must open a choice dialog, not start an activity.
                storageDialog.setOnShowListener(dialogInterface -> bindWallpaperButtons(storageDialog, mContext, dialogInterface));

                storageDialog.show();
                WindowManager.LayoutParams params = storageDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
                storageDialog.getWindow().setAttributes(params);     //设置生效
            } else {
                // The two labels map to positions 0 (desktop) and 1 (lock screen) in
                // saveWallpaperChoice.
                CharSequence[] wallpapers = {mContext.getString(R.string.提取桌面壁纸), mContext.getString(R.string.提取锁屏壁纸)};
                AlertDialog wallpaperDialog = new MaterialAlertDialogBuilder(mContext)
                        .setPositiveButton(R.string.确定, (dialogInterface, i) -> saveWallpaperChoice(mContext, dialogInterface, i))
                        .setNegativeButton(R.string.取消, null)
                        .setSingleChoiceItems(wallpapers, 0, null)
                        .create();
                wallpaperDialog.setTitle(mContext.getString(R.string.提取手机壁纸));
                wallpaperDialog.show();
                WindowManager.LayoutParams params = wallpaperDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
                wallpaperDialog.getWindow().setAttributes(params);
            }
        }
        if (autoTitle.equals(mContext.getString(R.string.查看设备信息))) {
            // Shows the text from CommonUtils.getDeviceInfo in a plain message dialog. Nothing
            // here needs root or a permission.
            CommonUtils.showMessage(mContext, mContext.getString(R.string.设备信息), CommonUtils.getDeviceInfo(mContext));
        }
        if (autoTitle.equals(mContext.getString(R.string.WIFI密码查看))) {
            // The root check runs before WifiActivity opens. Without root, a notice shows instead,
            // and its cast of mContext to Activity means this branch needs an Activity context.
            if (RootUtils.isRooted()) {
                mContext.startActivity(new Intent(mContext, WifiActivity.class));
            } else {
                NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                        .setTitle(R.string.无Root权限)   //标题
                        .setMessage(R.string.没有Root权限) //标题内容
                        .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                        .show();
            }
        }
        if (autoTitle.equals(mContext.getString(R.string.应用管理Apk提取))) {
            // From API 33 (TIRAMISU) the app manager opens with no storage step. Below that it
            // goes through the MANAGE_EXTERNAL_STORAGE prompt, whose text is chosen by this tool's
            // title.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.startActivity(new Intent(mContext, AppManagerActivity.class));
            } else {
                openActivityWithStoragePermission(mContext, AppManagerActivity.class, mContext.getString(R.string.应用管理Apk提取));
            }
        }
        if (autoTitle.equals(mContext.getString(R.string.屏幕坏点检测))) {
            mContext.startActivity(new Intent(mContext, ScreenActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.系统界面调节工具))) {
            try {
                Intent demoModeIntent = new Intent();
                // The intent names a system UI class directly, so it starts only on builds where
                // that component exists and can be started by other apps.
                demoModeIntent.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.DemoMode"));
                demoModeIntent.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK lets this start succeed even when mContext is not an
                // Activity.
                demoModeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from this start, such as ActivityNotFoundException or
                // SecurityException, is caught and ignored, so a failed start leaves the screen
                // unchanged.
                mContext.startActivity(demoModeIntent);
            } catch (Exception e) {
            }
        }
        if (autoTitle.equals(mContext.getString(R.string.桌面视频壁纸))) {
            openActivityWithStoragePermission(mContext, VideoWallpaperActivity.class, mContext.getString(R.string.桌面视频壁纸));
        }
        if (autoTitle.equals(mContext.getString(R.string.系统字体大小调节))) {
            mContext.startActivity(new Intent(mContext, FontSizeActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.振动器))) {
            // One Vibrator instance is fetched and captured by both buttons and by the dismiss
            // listener, so stop, start and dismiss all act on the same service.
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            AlertDialog vibrationDialog = new MaterialAlertDialogBuilder(mContext).create();
            @SuppressLint("InflateParams") View vibrationDialogView = View.inflate(mContext, R.layout.dialog_vibration, null);
            vibrationDialog.setView(vibrationDialogView);
            Button bt1 = vibrationDialogView.findViewById(R.id.button1);
            Button bt2 = vibrationDialogView.findViewById(R.id.button2);
            // In the dialog_vibration layout, button1 stops the vibration and button2 starts the
            // repeating pattern.
            bt1.setOnClickListener(view -> stopVibration(vibrator, view));
            bt2.setOnClickListener(view -> startVibration(vibrator, view));
            // Cancelling on dismiss is needed because startVibration repeats its pattern
            // indefinitely. Without this, the vibration would outlive the dialog however it was
            // closed.
            vibrationDialog.setOnDismissListener(dialogInterface -> cancelVibration(vibrator, dialogInterface));
            vibrationDialog.show();
            WindowManager.LayoutParams params = vibrationDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            vibrationDialog.getWindow().setAttributes(params);
        }
    }

    //文本工具地址-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openTextTools(Context mContext, String autoTitle) {
        // Records the title in the recent list before the text-tool comparisons.
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals(mContext.getString(R.string.摩斯电码))) {
            mContext.startActivity(new Intent(mContext, MorseCodeActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.Base64加解密))) {
            mContext.startActivity(new Intent(mContext, Base64Activity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.RC4加解密))) {
            mContext.startActivity(new Intent(mContext, RC4Activity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.数字转上下标))) {
            mContext.startActivity(new Intent(mContext, SmallDigitActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.迷你英文生成))) {
            mContext.startActivity(new Intent(mContext, MiniEnglishActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.UTF8转码))) {
            mContext.startActivity(new Intent(mContext, Utf8Activity.class));
        }
        // Web text tools load inside BrowserActivity with the address in the "网址" extra, built
        // here with the two-argument constructor. The later entries build the same intent through
        // setClass, and the result is the same.
        if (autoTitle.equals("押韵助手")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://yayun.la/m/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("艺术字体制作")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://www.qt86.com/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("论文降重")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://www.ezpaper.cn/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("毒鸡汤")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://www.8zt.cc/soup/0a7bb.html");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("为你写诗")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://poem.msxiaobing.com/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("彩虹屁生成器")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://chp.shadiao.app/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("暗语翻译器")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://lab.magiconch.com/nbnhhsh/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("营销文案制作")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://copywriter.example/yxh/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("对联生成器")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://ai.example/couplet/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("聊天机器人")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "http://webtools.example/robot/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("鬼畜字符生成器")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://ai.example/couplet/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("文本差异比较")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "http://webtools.example/contrast/");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("彩色文字生成")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://www.dute.org/colorful-text");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("简体字繁体字互转")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/c2c");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("汉字转拼音")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/pinyin");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("一个顶俩")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/yi_ge_ding_lia");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("金额数字大写")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.ygktool.cn/app/num2chinese");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("服务协议生成")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.ygktool.cn/app/policy_generator");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("全能文本转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.ygktool.cn/app/endecode");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("数字添加千分位")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/number-with-comma");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("拼音字母表")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/zimu");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("藏头诗生成")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/poem.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("王者荣耀特殊名称")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/wzmz.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("吃鸡彩色字体")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/PUBGFont.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("中英混排工具")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/type-setting");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("文章字数统计")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/word-count");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("文本去重工具")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/text-remove-duplicates");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("文本添加行号")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/text-ordered-list");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("在线文本比较")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/diff");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("文本空行清除")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/text-blank-line-remove");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("DES加解密")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/des");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("AES加解密")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/aes");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("SHA哈希加密")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/sha");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
    }

    //视频工具地址-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openVideoTools(Context mContext, String autoTitle) {
        // Records the title before matching, including an empty title, which the last branch of
        // this method also handles.
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals(mContext.getString(R.string.全名K歌音乐解析))) {
            mContext.startActivity(new Intent(mContext, KSongActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.网易云音乐解析))) {
            mContext.startActivity(new Intent(mContext, NeteaseSongActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.视频提取音频))) {
            // The title passed here matches the R.string.视频提取音频 branch in
            // openActivityWithStoragePermission, which selects this tool's prompt text.
            openActivityWithStoragePermission(mContext, ExtractAudioActivity.class, mContext.getString(R.string.视频提取音频));
        }
        if (autoTitle.equals(mContext.getString(R.string.快手图集下载))) {
            mContext.startActivity(new Intent(mContext, GifmakerPictureActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.短视频解析))) {
            mContext.startActivity(new Intent(mContext, DeWatermarkActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.抖音快手去水印))) {
            mContext.startActivity(new Intent(mContext, DeWatermark1Activity.class));
        }
        if (autoTitle.equals("全网影视解析")) {
            mContext.startActivity(new Intent(mContext, YsjxActivity.class));
        }
        if (autoTitle.equals("樱花动漫解析")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.ygktool.cn/app/imomoe_parse");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        // An empty title matches this branch and opens BrowserActivity with an empty "网址" extra.
        // By this point, the empty title has already been stored in the recent list.
        if (autoTitle.equals("")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
    }

    //查询工具地址-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openQueryTools(Context mContext, String autoTitle) {
        // Records the title before the query-tool comparisons.
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals(mContext.getString(R.string.IP查询地理位置))) {
            mContext.startActivity(new Intent(mContext, IpSiteActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.字典查询))) {
            mContext.startActivity(new Intent(mContext, DictionaryActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.手机号归属地查询))) {
            mContext.startActivity(new Intent(mContext, PhoneAttributionActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.成语词典))) {
            mContext.startActivity(new Intent(mContext, IdiomActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.音乐搜索器))) {
            mContext.startActivity(new Intent(mContext, MusicActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.缩写查询))) {
            mContext.startActivity(new Intent(mContext, AbbreviatedActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.表情包搜索))) {
            mContext.startActivity(new Intent(mContext, EmoticonActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.垃圾分类查询))) {
            mContext.startActivity(new Intent(mContext, RubbishActivity.class));
        }
        if (autoTitle.equals(mContext.getString(R.string.阿里图标库搜索))) {
            mContext.startActivity(new Intent(mContext, IconSearchActivity.class));
        }
        // A literal title that starts an in-app activity, unlike the other literal titles in this
        // method, which load pages in BrowserActivity.
        if (autoTitle.equals("百度收录量查询")) {
            mContext.startActivity(new Intent(mContext, BdsllActivity.class));
        }
        if (autoTitle.equals("常用电话号码在线查询")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://tools.jb51.net/bianmin/pub_tel");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("在线周公解梦查询工具")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://tools.jb51.net/bianmin/dream_search");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("歇后语在线查询")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://emojixd.com/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("押韵助手")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://yayun.la/m/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("全网音乐搜索")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "http://music.example/music/?page=searchPage");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("天气查询")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/weather");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("快递查询")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/kuaidi");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("Whois查询")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/whois_query");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("生肖计算年龄")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://m.jisuan.mobi/p6u66zBuN3b63JPS.html?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("汉典")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://www.zdic.net/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("磁力搜索")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/bt_search");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("全国车牌号简称")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/chepai");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("银行卡信息查询")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/bank-card-info");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("骚扰电话查询")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/sao-rao-dian-hua");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("邮编区号查询")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/postcode");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("网课查题助手")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/chati.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("成语接龙")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/chengyu.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("历史价格查询")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/lsPrice.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("歇后语查询")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://toer2.com/Chaxhy.html");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("世界各国首都")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/capital");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        // As in openVideoTools, an empty title matches here and opens BrowserActivity with an
        // empty "网址" extra.
        if (autoTitle.equals("")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
    }

    //代码与格式化文件转换--------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openCodeFormatTools(Context mContext, String autoTitle) {
        // Records the title before matching. Only the first entry starts a native activity; the
        // rest load pages in BrowserActivity.
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals("Json格式化")) {
            mContext.startActivity(new Intent(mContext, JsonActivity.class));
        }
        if (autoTitle.equals("格式转换神器")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.alltoall.net/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("XML转JSON")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/xml2json");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("正则大全")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://tools.miku.ac/any_rule");
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("JS代码压缩工具")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/js-compress");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("JS代码格式化")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/js-formatter");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("CSS代码压缩工具")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/css-minify");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("CSS代码格式化")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/css-formatter");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("XML代码压缩工具")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/xml-minify");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("XML代码格式化")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/xml-formatter");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("HTML代码压缩工具")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/html-minify");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("HTML代码格式化")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/html-formatter");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("常用Linux命令")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/linux-command");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("全能进制转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/hexconvert");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
    }

    //各种单位转换------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void openUnitConverters(Context mContext, String autoTitle) {
        // Records the title before matching. Every converter here loads its page in
        // BrowserActivity with the address in the "网址" extra.
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals("个税计算器")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://easyhr.51shebao.com/taxcalc/wage");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("温度单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/temperature_conversion");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("压力单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_pressure");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("重量单位换算")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_weight");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("体积单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_volume");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("速度单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_speed");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("力单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_force");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("密度单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_density");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("时间单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_time");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("储存数据单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_storage");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("实时汇率转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/exchange_rate");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("功率单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_power");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("长度单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_length");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("面积单位转换")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tools.miku.ac/convert_area");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("在线年龄计算器")) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://www.dute.org/age-calculator");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Reached from the protractor prompt bound in bindProtractorButtons. The prompt is dismissed
     * first, and then CAMERA is requested through PermissionUtils.
     */
    public static void requestCameraPermission(AlertDialog cameraDialog, Context mContext, View view) {
        cameraDialog.dismiss();
        PermissionUtils.with(mContext).permission("android.permission.CAMERA").request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when the permission was refused permanently. Only in that case is
                // the user sent to the settings screen for the refused permissions. An ordinary
                // refusal does nothing.
                if (never) {
                    PermissionUtils.openSettings(mContext, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is true only when every requested permission was granted. Since one
                // permission is requested here, that means CAMERA itself, and only then does
                // ProtractorActivity start.
                if (all) {
                    mContext.startActivity(new Intent(mContext, ProtractorActivity.class));
                }
            }
        });
    }

    /**
     * Closes the dialog passed in. The View argument exists only to match the click-listener
     * lambda and is not used.
     */
    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Called from the show listener of the R.string.安装器 dialog, once getButton can return the
     * button views. The positive button is routed to the camera request and the negative button to
     * dismissDialog, so the dialog closes only when one of those handlers calls dismiss.
     */
    public static void bindProtractorButtons(AlertDialog installerDialog, Context mContext, DialogInterface dialogInterface) {
        Button install = installerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancel = installerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        install.setOnClickListener(view -> requestCameraPermission(installerDialog, mContext, view));
        cancel.setOnClickListener(view -> dismissDialog(installerDialog, view));
    }

    /**
     * Runs the same request as requestCameraPermission, reached from the protractor's own camera
     * prompt through bindCameraButtons. The prompt is dismissed before the request, and
     * ProtractorActivity starts only when every asked permission is granted.
     */
    public static void requestCameraPermissionAgain(AlertDialog cameraDialog, Context mContext, View view) {
        cameraDialog.dismiss();
        PermissionUtils.with(mContext).permission("android.permission.CAMERA").request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A permanent refusal opens the settings screen for the refused permissions. A
                // one-time refusal returns the user to the caller's screen.
                if (never) {
                    PermissionUtils.openSettings(mContext, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    mContext.startActivity(new Intent(mContext, ProtractorActivity.class));
                }
            }
        });
    }

    /**
     * Closes the camera prompt. The View argument is unused.
     */
    public static void dismissProtractorDialog(AlertDialog cameraDialog, View view) {
        cameraDialog.dismiss();
    }

    /**
     * Called when the camera prompt is shown. It replaces the default button handlers so that
     * apply asks for CAMERA and refuse only dismisses.
     */
    public static void bindCameraButtons(AlertDialog cameraDialog, Context mContext, DialogInterface dialogInterface) {
        Button apply = cameraDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button refuse = cameraDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        apply.setOnClickListener(view -> requestCameraPermissionAgain(cameraDialog, mContext, view));
        refuse.setOnClickListener(view -> dismissProtractorDialog(cameraDialog, view));
    }

    /**
     * Closes the chat-number dialog. It is wired to button1 of the dialog_edit layout.
     */
    public static void cancelDialog(AlertDialog qqDialog, View view) {
        qqDialog.dismiss();
    }

    /**
     * TextUtils.isEmpty treats null and zero-length text the same way, so an empty field shows the
     * error and keeps the dialog open. Otherwise the dialog is dismissed and a chat URI is started
     * with the text appended as typed: input 12345 ends the URI with uin=12345&version=1.
     */
    public static void launchQqChat(TextInputEditText qqInput, TextInputLayout inputLayout, Context mContext, AlertDialog qqDialog, View view) {
        if (TextUtils.isEmpty(qqInput.getText())) {
            inputLayout.setError(mContext.getString(R.string.请输入QQ帐号));
            // setError puts the message on the layout, and setErrorEnabled(true) keeps the error
            // area visible. The TextWatcher turns the error off again on the next edit.
            inputLayout.setErrorEnabled(true);
        } else {
            qqDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqInput.getText() + "&version=1"));
            mContext.startActivity(intent);
        }
    }

    /**
     * Closes the profile-search dialog. It is wired to button1 of its dialog_edit layout.
     */
    public static void cancelQqDialog(AlertDialog qqDialog, View view) {
        qqDialog.dismiss();
    }

    /**
     * Uses the same empty check as launchQqChat. Here the typed text is appended at the very end
     * of a profile-card URI, so input 12345 yields a URI ending in &uin=12345.
     */
    public static void openQqCard(TextInputEditText qqInput, TextInputLayout inputLayout, Context mContext, AlertDialog qqDialog, View view) {
        if (TextUtils.isEmpty(qqInput.getText())) {
            inputLayout.setError(mContext.getString(R.string.请输入QQ帐号));
            inputLayout.setErrorEnabled(true);
        } else {
            qqDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=" + qqInput.getText()));
            mContext.startActivity(intent);
        }
    }

    /**
     * The prepared callback set in playAlipayAmountSound. It closes the loading dialog and starts
     * the shared player; mp is that same player, because the listener is set on mediaPlayer.
     */
    public static void playAlipaySound(MediaPlayer mp) {
        CommonUtils.loadingDialog.dismiss();
        mediaPlayer.start();
    }

    /**
     * The completion handler, with an empty body. The player stays in its completed state until
     * the next request calls reset on it.
     */
    public static void onPlaybackComplete(MediaPlayer mp) {
    }

    public static void cancelAlipayDialog(AlertDialog zfbDialog, View view) {
        zfbDialog.dismiss();
    }

    /**
     * Empty input shows the error and keeps the dialog open. Otherwise the dialog closes, a
     * loading dialog shows, and the amount text becomes the file name: 100 makes the address end
     * in /100.mp3. The loading dialog is closed later in one of three places: the prepared
     * callback, the error listener, or the catch when setup throws.
     */
    public static void playAlipayAmountSound(TextInputEditText zfbInput, TextInputLayout inputLayout, Context mContext, AlertDialog zfbDialog, View view) {
        if (TextUtils.isEmpty(zfbInput.getText())) {
            inputLayout.setError(mContext.getString(R.string.请输入金额数量));
            inputLayout.setErrorEnabled(true);
        } else {
            zfbDialog.dismiss();
            String url = "https://mm.cqu.cc/share/zhifubaodaozhang/mp3/" + zfbInput.getText() + ".mp3";
            CommonUtils.showLoading(mContext);
            try {
                // reset returns the shared player to its idle state. That state is required before
                // setDataSource can be called again after an earlier request.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                // prepareAsync returns at once, and preparation happens in the background.
                // Playback starts only from the prepared listener.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> playAlipaySound(mp));
                mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(mp));
                // Returning true tells MediaPlayer the error was handled, so it does not go on to
                // call the completion listener. Returning false would make it call
                // onPlaybackComplete.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    CommonUtils.loadingDialog.dismiss();
                    return true;
                });
            } catch (Exception e) {
                // Covers exceptions thrown while setting up, for example an IOException from
                // setDataSource. Only the loading dialog is closed; no message is shown.
                CommonUtils.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Called from the storage prompt's show listener. It carries targetActivity through, so apply
     * can request MANAGE_EXTERNAL_STORAGE and then start the tool the prompt was shown for.
     */
    public static void bindStoragePermissionButtons(AlertDialog storageDialog, Context mContext, Class<?> targetActivity, DialogInterface dialogInterface) {
        Button apply = storageDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button refuse = storageDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        apply.setOnClickListener(view -> requestStorageAndOpen(storageDialog, mContext, targetActivity, view));
        refuse.setOnClickListener(view -> cancelStorageDialog(storageDialog, view));
    }

    /**
     * Reads the checked item from the dialog's list; the i argument is the button index and is
     * ignored. getCheckedItemPosition returns -1 when nothing is checked, and then nothing runs.
     * With root, positions 0 to 6 run the commands below, in the order of the array in
     * openSystemTools; without root, the no-root notice shows.
     */
    public static void rebootDevice(Context mContext, DialogInterface dialogInterface, int i) {
        int pos = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (pos != -1) {
            if (RootUtils.isRooted()) {
                if (pos == 0) {
                    // A plain full reboot of the device.
                    RootUtils.execCommand("reboot", true);
                }
                if (pos == 1) {
                    // Restarting zygote restarts the Android framework and every app process
                    // without rebooting the kernel, which makes it quicker than a full reboot.
                    RootUtils.execCommand("setprop ctl.restart zygote", true);
                }
                if (pos == 2) {
                    // Kills the system UI process. The platform restarts it, which redraws the
                    // status and navigation bars.
                    RootUtils.execCommand("killall com.android.systemui", true);
                }
                if (pos == 3) {
                    // reboot -p powers the device off instead of restarting it.
                    RootUtils.execCommand("reboot -p", true);
                }
                if (pos == 4) {
                    // Reboots into the recovery partition; the next item, position 5, reboots into
                    // the bootloader instead.
                    RootUtils.execCommand("reboot recovery", true);
                }
                if (pos == 5) {
                    RootUtils.execCommand("reboot bootloader", true);
                }
                if (pos == 6) {
                    // The persistent safe-mode property must be set before the reboot command, so
                    // that the next boot reads it and comes up in safe mode. The two commands run
                    // as separate calls in this order.
                    RootUtils.execCommand("setprop persist.sys.safemode 1", true);
                    RootUtils.execCommand("reboot", true);
                }
            } else {
                // The notice casts mContext to Activity, so this method needs an Activity context;
                // any other Context fails with a ClassCastException.
                NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                        .setTitle(R.string.无Root权限)   //标题
                        .setMessage(R.string.没有Root权限) //标题内容
                        .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                        .show();
            }
        }
    }

    /**
     * Dismisses the prompt and requests MANAGE_EXTERNAL_STORAGE. A permanent refusal opens the
     * settings screen, and a full grant starts targetActivity, the same class that was passed into
     * openActivityWithStoragePermission.
     */
    public static void requestStorageAndOpen(AlertDialog storageDialog, Context mContext, Class<?> targetActivity, View view) {
        storageDialog.dismiss();
        PermissionUtils.with(mContext).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    PermissionUtils.openSettings(mContext, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    mContext.startActivity(new Intent(mContext, targetActivity));
                }
            }
        });
    }

    /**
     * Closes the storage prompt without requesting anything. The View argument is unused.
     */
    public static void cancelStorageDialog(AlertDialog storageDialog, View view) {
        storageDialog.dismiss();
    }

    /**
     * Gates a tool behind MANAGE_EXTERNAL_STORAGE. When the permission is held, targetActivity
     * starts at once. When it is not, a prompt shows whose message is chosen by autoTitle, and its
     * apply button requests the permission and starts the tool only on a full grant.
     */
    public static void openActivityWithStoragePermission(Context mContext, Class<?> targetActivity, String autoTitle) {
        if (!PermissionUtils.hasPermission(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            AlertDialog storageDialog = new MaterialAlertDialogBuilder(mContext)
                    .setPositiveButton(R.string.申请, null)
                    .setNegativeButton(R.string.拒绝, null)
                    .create();
            storageDialog.setTitle(mContext.getString(R.string.申请权限));
            String storageStr;
            // The else-if chain stops at the first title that matches and sets that tool's
            // message. Any title not listed falls through to the generic R.string.储存权限 message, so
            // a new tool works here even without its own prompt text.
            if (autoTitle.equals(mContext.getString(R.string.视频提取音频))) {
                storageStr = mContext.getString(R.string.储存权限_视频提取音频);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.图片转素描图))) {
                storageStr = mContext.getString(R.string.储存权限_图片转素描图);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.毛玻璃图片生成))) {
                storageStr = mContext.getString(R.string.储存权限_毛玻璃图片生成);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.图片转黑白))) {
                storageStr = mContext.getString(R.string.储存权限_图片转黑白);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.图片压缩))) {
                storageStr = mContext.getString(R.string.储存权限_图片压缩);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.图片像素化))) {
                storageStr = mContext.getString(R.string.储存权限_图片像素化);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.图片文字化))) {
                storageStr = mContext.getString(R.string.储存权限_图片文字化);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.隐藏图制作))) {
                storageStr = mContext.getString(R.string.储存权限_隐藏图制作);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.纯色图制作))) {
                storageStr = mContext.getString(R.string.储存权限_纯色图制作);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.九宫格切图))) {
                storageStr = mContext.getString(R.string.储存权限_九宫格切图);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.图片水印))) {
                storageStr = mContext.getString(R.string.储存权限_图片水印);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.二维码生成))) {
                storageStr = mContext.getString(R.string.储存权限_二维码生成);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.GIF图片分解))) {
                storageStr = mContext.getString(R.string.储存权限_GIF图片分解);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.图片取色))) {
                storageStr = mContext.getString(R.string.储存权限_图片取色);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals("视频转GIF")) {
                storageStr = mContext.getString(R.string.储存权限_视频转GIF);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.桌面视频壁纸))) {
                storageStr = mContext.getString(R.string.储存权限_桌面视频壁纸);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else if (autoTitle.equals(mContext.getString(R.string.应用管理Apk提取))) {
                storageStr = mContext.getString(R.string.储存权限_应用管理Apk提取);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            } else {
                storageStr = mContext.getString(R.string.储存权限);
                storageDialog.setMessage(Html.fromHtml(storageStr));
            }

            // The buttons are bound when the dialog is shown, which is the first moment getButton
            // can return them. Binding them then replaces the default close-on-click handlers with
            // the request and cancel handlers.
            storageDialog.setOnShowListener(dialogInterface -> bindStoragePermissionButtons(storageDialog, mContext, targetActivity, dialogInterface));

            storageDialog.show();
            WindowManager.LayoutParams params = storageDialog.getWindow().getAttributes(); //获取对话框当前的参数值
            params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
            storageDialog.getWindow().setAttributes(params);     //设置生效
        } else {
            mContext.startActivity(new Intent(mContext, targetActivity));
        }
    }

    /**
     * 保存最近使用记录（覆盖同名项，最多保留6条）
     */
    public static void saveRecentSearch(Context context, String keyword) {
        // 使用WallPaperPrefs读取记录
        String recentRecord = WallPaperPrefs.getInstance(context).getRecentUsed();
        // The list is decoded fresh on every call, so the stored JSON string in WallPaperPrefs is
        // the only state kept between calls.
        List<String> searchList;
        // A null or empty stored record starts an empty list. Otherwise the stored JSON array is
        // read back as a List of String through the TypeToken, which keeps the element type that
        // Java's type erasure would otherwise lose.
        if (recentRecord != null && !recentRecord.isEmpty()) {
            searchList = new Gson().fromJson(recentRecord, new TypeToken<List<String>>() {
            }.getType());
        } else {
            searchList = new ArrayList<>();
        }

        // 检查并删除旧关键词
        searchList.remove(keyword);

        // 把新关键词放到开头
        searchList.add(0, keyword);

        // Worked example: stored [a,b,c,d,e,f] with keyword g becomes [g,a,b,c,d,e,f] after the
        // insert, and subList(0,6) keeps [g,a,b,c,d,e]. With keyword c instead, c is removed from
        // the middle and put back first, giving [c,a,b,d,e,f], so no trimming is needed.
        List<String> finalList = searchList.size() > 6 ? searchList.subList(0, 6) : searchList;
        // subList returns a view backed by searchList. It is serialised right away, while
        // searchList is still unchanged, and the resulting JSON replaces the whole stored record.
        recentRecord = new Gson().toJson(finalList);
        // 使用WallPaperPrefs进行存储
        WallPaperPrefs.getInstance(context).setRecentUsed(recentRecord);
    }

    /**
     * The dismiss listener of the vibrator dialog. It cancels any running vibration, so the
     * repeating pattern ends however the dialog closes.
     */
    public static void cancelVibration(Vibrator vibrator, DialogInterface dialogInterface) {
        vibrator.cancel();
    }

    /**
     * Records the title, then matches it. Three entries set ACTION_VIEW on an intent that already
     * names BrowserActivity; the explicit class decides which activity starts, and the action
     * travels along with the "网址" extra.
     */
    public static void openWebTools(Context mContext, String autoTitle) {
        saveRecentSearch(mContext, autoTitle);
        if (autoTitle.equals(mContext.getString(R.string.帮小忙))) {
            Intent intent = new Intent();
            intent.putExtra("网址", "https://tool.browser.qq.com/");
            intent.setClass(mContext, BrowserActivity.class);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("营销文案制作")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://copywriter.example/yxh/");
            intent.setAction(Intent.ACTION_VIEW);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("历史朝代代表")) {
            // Started through ActivityUtils.startActivity rather than mContext, as in the
            // custom-scheme branch of openMiscTools.
            ActivityUtils.startActivity(new Intent(mContext, HistoricalDynastiesActivity.class));
        }
        if (autoTitle.equals("Logo设计")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://www.uugai.com/");
            intent.setAction(Intent.ACTION_VIEW);
            mContext.startActivity(intent);
        }
        if (autoTitle.equals("文件分享")) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("网址", "https://wormhole.app/");
            intent.setAction(Intent.ACTION_VIEW);
            mContext.startActivity(intent);
        }
    }

    /**
     * Closes the custom DPI dialog without changing the density. It is wired to button1 of the
     * dialog_edit layout.
     */
    public static void dismissDpiDialog(AlertDialog dpiSizeDialog, View view) {
        dpiSizeDialog.dismiss();
    }

    /**
     * TextUtils.isDigitsOnly returns true for empty text, which is why the isEmpty test is needed
     * to reject an empty field. For example, 420 runs "wm density 420", while 4.2 or -1 fail the
     * digit test and keep the dialog open with the error shown.
     */
    public static void applyCustomDpi(TextInputEditText sizeInput, TextInputLayout inputLayout, Context mContext, AlertDialog dpiSizeDialog, View view) {
        // 只接受数字，避免把任意输入拼进root命令
        if (TextUtils.isEmpty(sizeInput.getText().toString()) || !TextUtils.isDigitsOnly(sizeInput.getText())) {
            inputLayout.setError(mContext.getString(R.string.请输入DPI值));
            inputLayout.setErrorEnabled(true);
        } else {
            // The dialog is dismissed before the root check. Without root, only the no-root notice
            // remains on screen.
            dpiSizeDialog.dismiss();
            if (RootUtils.isRooted()) {
                RootUtils.execCommand("wm density " + sizeInput.getText(), true);
            } else {
                NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                        .setTitle(R.string.无Root权限)   //标题
                        .setMessage(R.string.没有Root权限) //标题内容
                        .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                        .show();
            }
        }
    }

    /**
     * Opened from the preset dialog's neutral button, which has already closed that dialog. This
     * dialog stays open until applyCustomDpi accepts a value or cancel is pressed. No input type
     * is set, so the digit check in applyCustomDpi is what limits the value.
     */
    public static void showCustomDpiDialog(Context mContext, DialogInterface dialogInterface, int i) {
        AlertDialog dpiSizeDialog = new MaterialAlertDialogBuilder(mContext).create();
        dpiSizeDialog.setTitle(R.string.自定义);
        dpiSizeDialog.setMessage(mContext.getString(R.string.DPI提示));
        @SuppressLint("InflateParams") View sizeDialogView = View.inflate(mContext, R.layout.dialog_edit, null);
        dpiSizeDialog.setView(sizeDialogView);
        MaterialButton dpiCancel = sizeDialogView.findViewById(R.id.button1);
        MaterialButton dpiOk = sizeDialogView.findViewById(R.id.button2);
        TextInputLayout inputLayout = sizeDialogView.findViewById(R.id.textInputLayout);
        TextInputEditText sizeInput = sizeDialogView.findViewById(R.id.textInputEditText);
        // As in the other edit dialogs, the error is cleared when editing resumes, so a rejected
        // value's message disappears on the next keystroke.
        sizeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dpiCancel.setText(R.string.取消);
        dpiCancel.setBackgroundColor(mContext.getResources().getColor(R.color.itemBackColor));
        dpiOk.setText(R.string.修改);
        dpiOk.setBackgroundColor(mContext.getResources().getColor(R.color.zts));
        dpiCancel.setOnClickListener(view -> dismissDpiDialog(dpiSizeDialog, view));
        dpiOk.setOnClickListener(view -> applyCustomDpi(sizeInput, inputLayout, mContext, dpiSizeDialog, view));
        dpiSizeDialog.show();
        WindowManager.LayoutParams params = dpiSizeDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
        dpiSizeDialog.getWindow().setAttributes(params);
    }

    /**
     * Button1 of the battery dialog. It closes the dialog first, then with root runs "dumpsys
     * battery reset", which makes the system report the real battery state again after
     * setFakeBattery. Without root, the no-root notice shows.
     */
    public static void resetBatteryLevel(AlertDialog dlwzDialog, Context mContext, View view) {
        dlwzDialog.dismiss();
        if (RootUtils.isRooted()) {
            RootUtils.execCommand("dumpsys battery reset", true);
        } else {
            NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                    .setTitle(R.string.无Root权限)   //标题
                    .setMessage(R.string.没有Root权限) //标题内容
                    .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                    .show();
        }
    }

    /**
     * Closes the wallpaper storage prompt. No permission is requested and no choice dialog
     * follows.
     */
    public static void cancelWallpaperDialog(AlertDialog storageDialog, View view) {
        storageDialog.dismiss();
    }

    /**
     * Dismisses the prompt and requests MANAGE_EXTERNAL_STORAGE. On a full grant it builds the
     * same two-item choice dialog that openSystemTools shows when the permission is already held,
     * and both versions route confirm to saveWallpaperChoice.
     */
    public static void requestWallpaperPermission(AlertDialog storageDialog, Context mContext, View view) {
        storageDialog.dismiss();
        PermissionUtils.with(mContext).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    PermissionUtils.openSettings(mContext, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    CharSequence[] wallpapers = {mContext.getString(R.string.提取桌面壁纸), mContext.getString(R.string.提取锁屏壁纸)};
                    AlertDialog wallpaperDialog = new MaterialAlertDialogBuilder(mContext)
                            .setPositiveButton(R.string.确定, (dialogInterface, i) -> saveWallpaperChoice(mContext, dialogInterface, i))
                            .setNegativeButton(R.string.取消, null)
                            .setSingleChoiceItems(wallpapers, 0, null)
                            .create();
                    wallpaperDialog.setTitle(mContext.getString(R.string.提取手机壁纸));
                    wallpaperDialog.show();
                    WindowManager.LayoutParams params = wallpaperDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                    params.width = mContext.getResources().getDisplayMetrics().widthPixels / 10 * 9;   //宽度为屏幕的十分之九
                    wallpaperDialog.getWindow().setAttributes(params);
                }
            }
        });
    }

    /**
     * There are three outcomes. Empty or non-digit text shows the value hint, a value that parses
     * to 0 shows R.string.电量伪装提示, and anything else closes the dialog and sets the level. "007"
     * parses to 7 and passes, and the command then uses the text as typed: "dumpsys battery set
     * level 007". parseInt needs the digits to fit in an int.
     */
    public static void setFakeBattery(TextInputEditText dlwzInput, TextInputLayout inputLayout, Context mContext, AlertDialog dlwzDialog, View view) {
        if (TextUtils.isEmpty(dlwzInput.getText().toString()) || !TextUtils.isDigitsOnly(dlwzInput.getText())) {
            inputLayout.setError(mContext.getString(R.string.请输入电量值));
            inputLayout.setErrorEnabled(true);
        } else if (Integer.parseInt(String.valueOf(dlwzInput.getText())) == 0) {
            inputLayout.setError(mContext.getString(R.string.电量伪装提示));
            inputLayout.setErrorEnabled(true);
        } else {
            dlwzDialog.dismiss();
            if (RootUtils.isRooted()) {
                // The level is taken from the field text, not from the parsed number. The parse is
                // used only for the zero test above.
                RootUtils.execCommand("dumpsys battery set level " + dlwzInput.getText(), true);
            } else {
                NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                        .setTitle(R.string.无Root权限)   //标题
                        .setMessage(R.string.没有Root权限) //标题内容
                        .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                        .show();
            }
        }
    }

    /**
     * Vibrator.vibrate reads the array as alternating off/on times in milliseconds: wait 100, buzz
     * 100, wait 100, buzz 1000. A repeat index of 0 loops the whole 1300 ms cycle until cancel is
     * called.
     */
    public static void startVibration(Vibrator vibrator, View view) {
        vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
    }

    /**
     * Reads the checked position; the i argument is the button index and is not used. With a valid
     * position it shows the loading dialog and then saves the chosen wallpaper (0 for desktop, 1
     * for lock screen) on a new thread, so the bitmap and file work run off the calling thread.
     * The catch covers starting the thread.
     */
    public static void saveWallpaperChoice(Context mContext, DialogInterface dialogInterface, int i) {
        int pos = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (pos != -1) {
            CommonUtils.showLoading(mContext);
            if (pos == 0) {
                try {
                    new Thread(() -> saveDesktopWallpaper(mContext)).start();
                } catch (Exception e) {
                    CommonUtils.loadingDialog.dismiss();
                }
            }
            if (pos == 1) {
                try {
                    new Thread(() -> saveLockWallpaper(mContext)).start();
                } catch (Exception e) {
                    CommonUtils.loadingDialog.dismiss();
                }
            }
        }
    }

    /**
     * Runs when MediaScannerConnection finishes scanning the saved file. It broadcasts the scan
     * intent for the returned URI, closes the loading dialog, and shows a success notice with the
     * saved path. scannedPath is not read.
     */
    public static void onLockWallpaperScanned(Context mContext, String path, String scannedPath, Uri uri) {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(uri);
        mContext.sendBroadcast(mediaScanIntent);
        CommonUtils.loadingDialog.dismiss();
        NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                .setTitle(R.string.保存成功)   //标题
                .setMessage(mContext.getString(R.string.已保存到) + path) //标题内容
                .setColor(mContext.getResources().getColor(R.color.success))  //标题栏颜色
                .show();
    }

    /**
     * Runs on the thread started by saveWallpaperChoice. The file name uses only the hour, minute
     * and second; for example, 14:05:09 gives Image-14-05-09.png, so two saves at the same time of
     * day share a name. A null path from savePng means nothing was saved, and only the loading
     * dialog is closed.
     */
    public static void saveLockWallpaper(Context mContext) {
        String path = CommonUtils.savePng(mContext, CommonUtils.getLockWallpaper(mContext), "/万能工具箱/锁屏壁纸/",
                "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date(System.currentTimeMillis())) + ".png");
        if (path != null) {
            MediaScannerConnection.scanFile(mContext, new String[]{path}, null, (scannedPath, uri) -> {
                onLockWallpaperScanned(mContext, path, scannedPath, uri);
            });
        } else {
            CommonUtils.loadingDialog.dismiss();
        }
    }

    /**
     * Maps the checked position to a preset density in the same order as the sizes array in
     * openSystemTools. For example, the pre-checked position 3 runs "wm density 440". A position
     * of -1 does nothing, and without root the no-root notice shows.
     */
    public static void applyDpi(Context mContext, DialogInterface dialogInterface, int i) {
        int pos = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (pos != -1) {
            if (RootUtils.isRooted()) {
                if (pos == 0) {
                    RootUtils.execCommand("wm density 320", true);
                }
                if (pos == 1) {
                    RootUtils.execCommand("wm density 360", true);
                }
                if (pos == 2) {
                    RootUtils.execCommand("wm density 400", true);
                }
                if (pos == 3) {
                    RootUtils.execCommand("wm density 440", true);
                }
                if (pos == 4) {
                    RootUtils.execCommand("wm density 480", true);
                }
                if (pos == 5) {
                    RootUtils.execCommand("wm density 520", true);
                }
            } else {
                NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                        .setTitle(R.string.无Root权限)   //标题
                        .setMessage(R.string.没有Root权限) //标题内容
                        .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                        .show();
            }
        }
    }

    /**
     * Bound when the wallpaper storage prompt is shown. Apply requests the permission and builds
     * the choice dialog on grant, and refuse only closes the prompt.
     */
    public static void bindWallpaperButtons(AlertDialog storageDialog, Context mContext, DialogInterface dialogInterface) {
        Button apply = storageDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button refuse = storageDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        apply.setOnClickListener(view -> requestWallpaperPermission(storageDialog, mContext, view));
        refuse.setOnClickListener(view -> cancelWallpaperDialog(storageDialog, view));
    }

    /**
     * The scan callback for the desktop wallpaper. It does the same work as
     * onLockWallpaperScanned: broadcast the scan for the URI, close the loading dialog, and show
     * the path in a success notice.
     */
    public static void onDesktopWallpaperScanned(Context mContext, String path, String scannedPath, Uri uri) {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(uri);
        mContext.sendBroadcast(mediaScanIntent);
        CommonUtils.loadingDialog.dismiss();
        NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                .setTitle(R.string.保存成功)   //标题
                .setMessage(mContext.getString(R.string.已保存到) + path) //标题内容
                .setColor(mContext.getResources().getColor(R.color.success))  //标题栏颜色
                .show();
    }

    /**
     * The desktop counterpart of saveLockWallpaper. It uses the same time-of-day file name, saves
     * into the desktop folder, and also ends with either the scan callback or a bare dismiss of
     * the loading dialog.
     */
    public static void saveDesktopWallpaper(Context mContext) {
        String path = CommonUtils.savePng(mContext, CommonUtils.getDesktopWallpaper(mContext), "/万能工具箱/桌面壁纸/",
                "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date(System.currentTimeMillis())) + ".png");
        if (path != null) {
            MediaScannerConnection.scanFile(mContext, new String[]{path}, null, (scannedPath, uri) -> {
                onDesktopWallpaperScanned(mContext, path, scannedPath, uri);
            });
        } else {
            CommonUtils.loadingDialog.dismiss();
        }
    }

    /**
     * Writes the global policy_control setting. immersive.status hides the status bar,
     * immersive.navigation hides the navigation bar, and immersive.full hides both, with *
     * applying the rule to every app; writing null clears it. Positions follow the order of the
     * hide array in openSystemTools.
     */
    public static void applyPolicyControl(Context mContext, DialogInterface dialogInterface, int i) {
        int pos = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        if (pos != -1) {
            if (RootUtils.isRooted()) {
                if (pos == 0) {
                    RootUtils.execCommand("settings put global policy_control immersive.status=*", true);
                }
                if (pos == 1) {
                    RootUtils.execCommand("settings put global policy_control immersive.navigation=*", true);
                }
                if (pos == 2) {
                    RootUtils.execCommand("settings put global policy_control immersive.full=*", true);
                }
                if (pos == 3) {
                    RootUtils.execCommand("settings put global policy_control null", true);
                }
            } else {
                NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                        .setTitle(R.string.无Root权限)   //标题
                        .setMessage(R.string.没有Root权限) //标题内容
                        .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                        .show();
            }
        }
    }

    /**
     * Button1 of the vibrator dialog. It cancels the pattern but leaves the dialog open, so
     * button2 can start it again.
     */
    public static void stopVibration(Vibrator vibrator, View view) {
        vibrator.cancel();
    }

    /**
     * The negative button of the preset dialog. It ignores any checked item, and with root runs
     * "wm density reset", which returns the display to its default density. Without root, the
     * no-root notice shows.
     */
    public static void resetDpi(Context mContext, DialogInterface dialogInterface, int i) {
        if (RootUtils.isRooted()) {
            RootUtils.execCommand("wm density reset", true);
        } else {
            NoticeBuilder.with((Activity) mContext) //在对应的Activity上显示提示
                    .setTitle(R.string.无Root权限)   //标题
                    .setMessage(R.string.没有Root权限) //标题内容
                    .setColor(mContext.getResources().getColor(R.color.error))  //标题栏颜色
                    .show();
        }
    }
}
