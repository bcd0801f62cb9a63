/*
 * Rewrites a URL so that its device identifier parameters are carried as one Base64 value, in the
 * ss_queries query parameter and/or the X-SS-QUERIES header. signUrl parses the query into an
 * ordered map with parseQuery and moves the five device keys out with extractParam. It joins those
 * keys unencoded with joinQuery and passes the bytes through TTEncryptUtils.a and Base64. It then
 * rejoins the other parameters with encoding and rebuilds the URL with buildUri. The static
 * options and disableSigning fields are shared by all calls.
 */
package util.url;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlSigner {
    /**
     * Global switch: while it is true, signUrl returns every URL unchanged.
     */
    public static boolean disableSigning = false;
    /**
     * Must be set before use: signUrl returns its input while this is null, and extractParam reads
     * it directly.
     */
    public static Options options;

    // 将设备相关参数加密后放入 ss_queries 参数和/或 X-SS-QUERIES 请求头
    public static String signUrl(String origin, List<Pair<String, String>> headers) {
        if (TextUtils.isEmpty(origin)) {
            return origin;
        }
        if (options == null) {
            return origin;
        }
        if (disableSigning) {
            return origin;
        }
        // LinkedHashMap keeps the original query order for the parameters that stay in the URL.
        Map<String, List<String>> nonSignParams = new LinkedHashMap<>();
        try {
            Uri originUri = Uri.parse(origin);
            parseQuery(originUri, nonSignParams);
            List<Pair<String, List<String>>> signParams = new LinkedList<>();
            // Keys are moved in this fixed order, so the joined string lists whichever of them are
            // present as device_id, device_type, device_brand, uuid, openudid.
            extractParam(nonSignParams, signParams, "device_id");
            extractParam(nonSignParams, signParams, "device_type");
            extractParam(nonSignParams, signParams, "device_brand");
            extractParam(nonSignParams, signParams, "uuid");
            extractParam(nonSignParams, signParams, "openudid");
            String queriesStr = joinQuery(signParams, false, "UTF-8");
            // Empty when none of the five keys is present; the URL is then returned as is.
            if (TextUtils.isEmpty(queriesStr)) {
                return origin;
            }
            byte[] rawData = queriesStr.getBytes();
            final byte[] encryData = TTEncryptUtils.a(rawData, rawData.length);
            if (encryData == null) {
                return origin;
            }
            // NO_WRAP keeps the text on one line, but it can still contain '+', '/' and '=', so
            // the header value is URL-encoded and the final query is joined with encoding.
            String signedString = Base64.encodeToString(encryData, Base64.NO_WRAP);
            List<Pair<String, List<String>>> finalParams = new LinkedList<>();
            if (options.isQueryEnabled()) {
                List<String> signal = new LinkedList<>();
                signal.add(signedString);
                // Added first, so ss_queries comes before the remaining parameters in the rebuilt
                // query.
                finalParams.add(new Pair("ss_queries", signal));
            }
            // headers is the caller's own list and receives the encoded value; a null list means
            // no header is added.
            if (options.isHeaderEnabled() && headers != null) {
                String encodeEncryQueryStr = urlEncode(signedString, "UTF-8");
                headers.add(new Pair("X-SS-QUERIES", encodeEncryQueryStr));
            }
            // When keepSourceParams is true, the device keys were left in the map and appear here
            // again in plain form.
            if (!nonSignParams.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : nonSignParams.entrySet()) {
                    if (entry != null) {
                        finalParams.add(new Pair(entry.getKey(), entry.getValue()));
                    }
                }
            }
            String finalQueryStr = joinQuery(finalParams, true, "UTF-8");
            // Scheme, host, port, encoded path and fragment are taken from the original URI; only
            // the query is replaced.
            Uri uri = buildUri(originUri.getScheme(), originUri.getHost(),
                    originUri.getPort(), originUri.getEncodedPath(), finalQueryStr,
                    originUri.getEncodedFragment());
            return uri.toString();
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return origin;
    }

    /**
     * Adds decoded keys to lists of values, appending for repeated keys; a key with no '=' gets an
     * empty string. Example: a=1&a=2&b gives a:[1,2] and b:[""].
     */
    public static void parseQuery(Uri uri, Map<String, List<String>> queries) throws IOException {
        if (uri == null) {
            throw new IOException("parseUrl url is null !!!");
        }
        if (queries == null) {
            return;
        }
        try {
            String query = uri.getEncodedQuery();
            if (query == null) {
                return;
            }
            for (String arg : query.split("&")) {
                // Splits at the first '=' only, so k=x=y gives key k and value x=y.
                int idx = arg.indexOf("=");
                String key = null;
                String value = null;
                if (idx >= 0) {
                    key = URLDecoder.decode(arg.substring(0, idx), "UTF-8");
                    List<String> values = queries.get(key);
                    if (values == null) {
                        values = new LinkedList<String>();
                    }

                    value = URLDecoder.decode(arg.substring(idx + 1), "UTF-8");
                    values.add(value);
                    queries.put(key, values);
                } else {
                    key = URLDecoder.decode(arg, "UTF-8");
                    List<String> values = queries.get(key);
                    if (values == null) {
                        values = new LinkedList<String>();
                    }

                    values.add("");
                    queries.put(key, values);
                }
            }
        } catch (Throwable e) {
            Logger.logThrowable(e);
            throw new IOException("parseUrl url is null !!!");
        }
    }

    /**
     * Moves one key's value list from source into paramsMap, and leaves it in source when
     * keepSourceParams is true. Returns false for an empty key, a null paramsMap or an absent key.
     */
    public static boolean extractParam(Map<String, List<String>> source, List<Pair<String, List<String>>> paramsMap, String key) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (paramsMap == null) {
            return false;
        }
        if (source.containsKey(key)) {
            paramsMap.add(new Pair(key, source.get(key)));
            if (!options.keepSourceParams()) {
                source.remove(key);
            }
            return true;
        }
        return false;
    }

    /**
     * Writes one key=value pair per value, joined by '&', and skips keys whose list is null or
     * empty. Example: a:[1,2], b:[3] gives a=1&a=2&b=3. With doEncode, keys and values are
     * URL-encoded and a null value becomes an empty string.
     */
    public static String joinQuery(List<Pair<String, List<String>>> params, boolean doEncode, String encodeCharset) {
        StringBuilder builder = new StringBuilder();
        for (Pair<String, List<String>> pair : params) {
            String key = pair.first;
            if (doEncode) {
                key = urlEncode(key, encodeCharset);
            }
            List<String> vals = pair.second;
            if (vals == null || vals.size() <= 0) {
                continue;
            }
            for (String val : vals) {
                if (doEncode) {
                    val = val != null ? urlEncode(val, encodeCharset) : "";
                }
                if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(key);
                builder.append("=");
                builder.append(val);
            }
        }
        return builder.toString();
    }

    public static Uri buildUri(String scheme, String host, int port, String path, String query, String fragment) {
        StringBuilder builder = new StringBuilder();
        if (host != null) {
            if (scheme != null) {
                builder.append(scheme);
                builder.append("://");
            }
            builder.append(host);
            if (port > 0) {
                builder.append(':');
                builder.append(port);
            }
        }
        if (path == null || !path.startsWith("/")) {
            builder.append('/');
        }
        if (path != null) {
            builder.append(path);
        }
        if (query != null) {
            builder.append('?');
            builder.append(query);
        }
        if (fragment != null) {
            builder.append('#');
            builder.append(fragment);
        }
        return Uri.parse(builder.toString());
    }

    /**
     * A null charset falls back to ISO-8859-1, and an unsupported charset name becomes an
     * IllegalArgumentException.
     */
    public static String urlEncode(String text, String charset) {
        try {
            if (charset == null) {
                charset = "ISO-8859-1";
            }
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static interface Options {
        boolean keepSourceParams();

        boolean isQueryEnabled();

        boolean isHeaderEnabled();
    }
}
