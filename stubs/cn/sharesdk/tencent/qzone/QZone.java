// Stand-in for QZone (cn.sharesdk ShareSDK), which no registry here serves: the platform's name, as ShareSDK.getPlatform takes it.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
