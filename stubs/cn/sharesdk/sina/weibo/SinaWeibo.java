// Stand-in for SinaWeibo (cn.sharesdk ShareSDK), which no registry here serves: the platform's name, as ShareSDK.getPlatform takes it.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
