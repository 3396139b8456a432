/*
 * Builds a one-key share dialog with a fixed title, text, image and site name taken from
 * resources, uses the given URL as the title, page and site links, and shows it.
 */
package com.lorvito.sqtwin.utils.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lorvito.sqtwin.R;

public class ShareUtils {

    public static void share(Context context, String platfrom, String shareUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // A null platform skips setPlatform and leaves the library's default choice.
        if (platfrom != null) {
            oks.setPlatform(platfrom);
        }
        oks.setTitle(context.getResources().getString(R.string.share_title));
        oks.setTitleUrl(shareUrl);
        oks.setText(context.getResources().getString(R.string.share_content));
        oks.setImageUrl(context.getResources().getString(R.string.img_url));
        oks.setUrl(shareUrl);
        oks.setSite(context.getResources().getString(R.string.app_name));
        oks.setSiteUrl(shareUrl);
        AppLogger.debug(context == null ? "" : "");
        AppLogger.debug(oks == null ? "" : "");
        AppLogger.debug(TextUtils.isEmpty(shareUrl) ? "" : "");
        // show needs the same context that supplied the resources above.
        oks.show(context);
    }
}
