// Stand-in for QQ (cn.sharesdk ShareSDK), which no registry here serves: the platform's name, as ShareSDK.getPlatform takes it.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
