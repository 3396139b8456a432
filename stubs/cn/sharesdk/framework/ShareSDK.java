// Stand-in for ShareSDK (cn.sharesdk), which no registry here serves: hands out the share platforms by name; no service is reached.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
