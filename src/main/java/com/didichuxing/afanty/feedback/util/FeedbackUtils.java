/*
 * Helpers for feedback screens: rounding to two decimals, turning byte counts into B/KB/MB/GB
 * text, showing a short toast on the application context, and checking whether a WebView page host
 * is in a fixed domain allowlist. validateUrl reads the WebView's original URL, hands it to
 * isInWhitelist and logs both input and result through OmegaLog.
 */
package com.didichuxing.afanty.feedback.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtils {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 保留两位小数，四舍五入
     */
    public static String formatDouble(double v) {
        // Building from the double's string form keeps the printed decimal, so 2.675 becomes 2.68,
        // whereas new BigDecimal(2.675) sees the binary value just below and gives 2.67. NaN or
        // infinity throws NumberFormatException.
        BigDecimal bd = new BigDecimal(v + "");
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        // toPlainString avoids exponent form: 1e10 prints as "10000000000.00", not "1.0E+10".
        return bd.toPlainString();
    }

    /**
     * 将字节数格式化为B/KB/MB/GB
     *
     * @param fileSize 字节数
     */
    public static String formatFileSize(long fileSize) {
        // type picks the unit: 0 bytes, 1 KB, 2 MB, 3 GB. For example, 1536 gives second = 1.5 and
        // third ≈ 0.0015, so type 1 and "1.50KB". 1023 gives "1023B", a negative size also takes
        // the bytes branch, and GB is the top unit, so 2 TiB prints "2048.00GB".
        int type = 3;
        final double first = fileSize * 1.0;
        final double second = first / 1024.0;
        double third = 0;
        double forth = 0;
        if (second < 1.0) {
            type = 0;
        } else {
            third = first / 1048576.0;
            if (third < 1.0) {
                type = 1;
            } else {
                forth = first / 1073741824.0;
                if (forth < 1.0) {
                    type = 2;
                } else {
                    type = 3;
                }
            }
        }
        String result;
        switch (type) {
            case 0:
                result = fileSize + "B";
                break;
            case 1:
                result = formatDouble(second) + "KB";
                break;
            case 2:
                result = formatDouble(third) + "MB";
                break;
            case 3:
                result = formatDouble(forth) + "GB";
                break;
            default:
                result = fileSize + "";
                break;
        }
        return result;
    }

    public static void showToast(String msg) {
        // Uses the application context, so no Activity is needed. Toast still has to be shown from
        // a thread with a Looper, normally the main thread.
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 验证url有效性
     */
    public static boolean validateUrl(WebView webView) {
        boolean isValid = false;
        if (webView != null) {
            // getOriginalUrl can be null before a page loads. isInWhitelist then fails to parse it
            // and returns false.
            String url = webView.getOriginalUrl();
            OmegaLog.info("validateUrl:"+url);
            isValid = isInWhitelist(url);
            OmegaLog.info("validateUrl:"+isValid);
        } else {
            OmegaLog.info("validateUrl:"+false);
        }

        return isValid;
    }

    /**
     * Replaced by a fresh list on each initDomainWhitelist call, so every isInWhitelist call
     * rebuilds it.
     */
    private static List<String> domainWhitelist;
    private static List<String> initDomainWhitelist() {
        domainWhitelist = new ArrayList<String>();
        // 增加白名单
        domainWhitelist.add("chelun.com");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.ofo.so");
        domainWhitelist.add("short-link.example");
        domainWhitelist.add("rides-food.example");
        domainWhitelist.add("rides-a.example");
        domainWhitelist.add("rides-lift.example");
        domainWhitelist.add("rides-travel.example");
        domainWhitelist.add("rides-mobility.example");
        domainWhitelist.add("rides-openapi.example");
        domainWhitelist.add("rides-pay.example");
        domainWhitelist.add("rides-auto.example");
        domainWhitelist.add("rides-business.example");
        domainWhitelist.add("rides-static.example");
        domainWhitelist.add("rides-taxi.example");
        domainWhitelist.add("dpubstatic.cab-b.example");
        domainWhitelist.add("etcsd.com");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("ihap-sc.tech-c.example");
        domainWhitelist.add("quick-taxi.example");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("ofo-didi.ofo.so");
        domainWhitelist.add("qa-common.ofo.so");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("rlab.net.cn");
        domainWhitelist.add("s.rides-a.example");
        domainWhitelist.add("tiyan.tech-c.example");
        domainWhitelist.add("cab-b.example");
        domainWhitelist.add("walletranship.com");
        domainWhitelist.add("car-service-c.example");
        domainWhitelist.add("tech-c.example");
        domainWhitelist.add("xiaomuji.info");
        domainWhitelist.add("zhidabanche.com");
        domainWhitelist.add("zhonganfengshang.com");
        domainWhitelist.add("zmxy.com.cn");

        return domainWhitelist;
    }


    /**
     * 判断url的host是否为白名单中的域名或其子域名，url解析失败时返回false
     */
    public static boolean isInWhitelist(String url) {
        boolean result = false;
        // The URL is parsed again for each domain. Any parse failure leaves the loop with result
        // still false.
        for (String domain : initDomainWhitelist()) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                host = host.toLowerCase();
                domain = domain.toLowerCase();
                // The leading dot makes only the domain itself or its subdomains match:
                // "s.rides-a.example" passes for "rides-a.example", while "xrides-a.example" does
                // not.
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    result = true;
                    break;
                }
            } catch (Exception e) {
                // A null URL, or one with illegal characters such as a space, throws. The check
                // stops and the method returns false.
                break;
            }
        }
        return result;
    }

}
