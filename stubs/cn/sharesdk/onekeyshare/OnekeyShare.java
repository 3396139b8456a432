// Stand-in for OnekeyShare (cn.sharesdk onekeyshare), which no registry here serves: keeps what the share is given and shares nothing, as no share service is reachable here.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

public class OnekeyShare {

    /**
     * Nothing here reads these values; ShareSDK's OnekeyShare sends them to the chosen platform
     * when show opens its share menu.
     */
    private final HashMap<String, Object> mParams = new HashMap<>();

    public void disableSSOWhenAuthorize() {
        mParams.put("disableSSO", true);
    }

    public void setPlatform(String platform) {
        mParams.put("platform", platform);
    }

    public void setTitle(String title) {
        mParams.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        mParams.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        mParams.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        mParams.put("url", url);
    }

    public void setSite(String site) {
        mParams.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.put("siteUrl", siteUrl);
    }

    /** With no share service here the share ends at once, unsent, as if the user had cancelled it, and says so. */
    public void show(Context context) {
        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
