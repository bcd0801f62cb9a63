package com.dornera.universaltoolbox;

import android.os.Bundle;
import android.widget.TextView;

import com.dornera.universaltoolbox.base.ToolBaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.RootUtils;

/**
 * WIFI密码查看：以 root 权限把系统保存的 WIFI 配置复制出来，列出名称和密码
 */
public class WifiActivity extends ToolBaseActivity {
    // Android 11 起、Android 8~10、Android 7 及以前的配置文件
    public static final String WIFI_FILES = "/data/misc/apexdata/com.android.wifi/WifiConfigStore.xml"
            + " /data/misc/wifi/WifiConfigStore.xml /data/misc/wifi/wpa_supplicant.conf";
    public TextView wifiText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        wifiText = findViewById(R.id.wifi_text);
        if (!RootUtils.isRooted()) {
            wifiText.setText(R.string.没有Root权限);
            return;
        }
        File copy = new File(getCacheDir(), "wifi.conf");
        new Thread(() -> {
            RootUtils.execCommand("cat " + WIFI_FILES + " > " + copy + " 2>/dev/null; chmod 666 " + copy, true);
            String networks = listNetworks(read(copy));
            copy.delete();
            runOnUiThread(() -> wifiText.setText(networks.isEmpty() ? getString(R.string.没有保存的WIFI) : networks));
        }).start();
    }

    /**
     * 从 WifiConfigStore.xml 或 wpa_supplicant.conf 的内容里取出每个网络的名称和密码
     */
    public String listNetworks(String config) {
        StringBuilder builder = new StringBuilder();
        Matcher network = Pattern.compile("<WifiConfiguration>(.*?)</WifiConfiguration>|network=\\{(.*?)\\}", Pattern.DOTALL).matcher(config);
        while (network.find()) {
            // XML 里的转义字符还原，&amp; 放在最后
            String block = network.group(1) != null ? network.group(1).replace("&quot;", "\"").replace("&lt;", "<")
                    .replace("&gt;", ">").replace("&apos;", "'").replace("&amp;", "&") : network.group(2);
            String ssid = find(block, "<string name=\"SSID\">(.*?)</string>|\\bssid=(.*)");
            String psk = find(block, "<string name=\"PreSharedKey\">(.*?)</string>|\\bpsk=(.*)");
            if (ssid != null) {
                builder.append(getString(R.string.WIFI条目, ssid, psk == null ? getString(R.string.无密码) : psk)).append("\n\n");
            }
        }
        return builder.toString().trim();
    }

    // 取第一个匹配的值，去掉两边的引号
    public static String find(String block, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(block);
        if (!matcher.find()) {
            return null;
        }
        String value = (matcher.group(1) != null ? matcher.group(1) : matcher.group(2)).trim();
        return value.replaceAll("^\"|\"$", "");
    }

    public static String read(File file) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
