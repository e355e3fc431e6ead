/*
 * Turns a web link into a native CMS article open when the link carries the tag=1 or isNative=true
 * marker and a type= parameter. The type, title and articleid values are cut from the raw string
 * at the next "&", and the title is URL-decoded. These fill a new ArticleItem, which is passed to
 * NewsItemClickUtils.OpenItemNewsHandle. A false return, which also covers a bad type, title or
 * id, means the link was not opened here and can be handled as an ordinary H5 page.
 */
package com.ixnevex.newsmodule.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.model.news.CatalogItem;
import com.ixnevex.model.utils.WebViewUtils;
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;

import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 打开原生CMS稿：
 * 判断是否含有tag=1 或 isNative=true，否则为一般H5链接
 * 参数：
 * type=XX&
 * articleid=XX&
 * title=XX&
 * url=XX&
 * tag=1
 */

public class WebViewLinkCMSNewsHandle {
    /**
     * Either marker opts a link into native opening; both are removed from the URL stored on the
     * item.
     */
    public static final String ARG1 = "tag=1";
    public static final String ARG2 = "isNative=true";

    public static boolean handleCMSNews(String key, Context mContext, ArticleItem linkedItem, CatalogItem parentCatalogItem) {
        // String.split drops trailing empty parts, so a key ending in "type=" gives length 1 and
        // is rejected here.
        if ((key.contains(ARG1) || key.contains(ARG2)) && key.split("type=").length > 1) {
            String type = key.split("type=")[1];
            if (type.contains("&")) {
                String[] b = type.split("&");
                type = b[0];
            }
            // Read from the whole key but passed on only for types other than 2.
            int needTokenTag = WebViewUtils.getNeedTokenTag(key);

            String title = key.split("title=").length > 1 ? key.split("title=")[1] : "";
            // Title is cut at the next parameter, if any, and decoded either way.
            if (title.contains("&")) {
                String[] b = title.split("&");
                title = b[0];
            }
            try {
                title = URLDecoder.decode(title, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Retries with each "%" escaped as "%25" so stray percent signs decode
                    // literally; a second failure gives up and returns false.
                    title = URLDecoder.decode(title.replaceAll("%", "%25"), "utf-8");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return false;
                }
            }
            String articleid = key.split("articleid=").length > 1 ? key.split("articleid=")[1] : "";
            if (articleid.contains("&")) {
                String[] c = articleid.split("&");
                articleid = c[0];
            }
            ArticleItem item = new ArticleItem();
            item.setTitle(title);
            // The pattern also matches an empty string, hence the isEmpty check; a link whose type
            // is not a number is left to H5.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(type);
            if (!TextUtils.isEmpty(type) && isNum.matches()) {
                item.setType(Integer.parseInt(type));
            } else {
                return false;
            }
            // For "a?type=5&articleid=12&tag=1" the stored URL is "a?type=5&articleid=12&".
            item.setUrl(key.replace(ARG1, "").replace(ARG2, ""));
            Map<String, String> paramsmap = WebViewUtils.getUrlParms(key);
            // A logo parameter in the link wins over the linked item's logo; with neither, no logo
            // is set.
            if (null != paramsmap && paramsmap.containsKey("logo")) {
                item.setLogo(paramsmap.get("logo"));
            } else if (null != linkedItem) {
                item.setLogo(linkedItem.getLogo());
            }
            item.setLinkNews(null != linkedItem && linkedItem.isLinkNews());
            // An empty or non-numeric articleid, e.g. no articleid= part, leaves the link to H5.
            try {
                item.setId(Long.valueOf(articleid));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
            // For type 2 opened from a linked item of type 8, big-image style follows the server's
            // content_list_images setting being "4".
            if (item.getType() == 2) {
                if (null != linkedItem && linkedItem.getType() == 8) {
                    if ("4".equals(AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getContent_list_images())) {
                        item.isBigImageStyle = true;
                    } else {
                        item.isBigImageStyle = false;
                    }
                }
                NewsItemClickUtils.OpenItemNewsHandle(mContext, Integer.parseInt(type), item, parentCatalogItem);
            } else {
                NewsItemClickUtils.OpenItemNewsHandle(mContext, Integer.parseInt(type), item, parentCatalogItem, needTokenTag);
            }
            // True tells the caller the article was opened natively.
            return true;
        } else {
            return false;
        }
    }
}
