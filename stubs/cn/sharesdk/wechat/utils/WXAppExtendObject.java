// Stand-in for WXAppExtendObject (cn.sharesdk wechat utils), which no registry here serves: an app-extend payload with its extra info.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
