// Stand-in for WXMediaMessage (cn.sharesdk wechat utils), which no registry here serves: a message from WeChat and its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
