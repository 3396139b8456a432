/*
 * Asks the WeChat Open SDK whether WeChat is installed, creating an API instance with no app id
 * for this one check.
 */
package com.lorvito.sqtwin.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 判断手机上是否装有微信
 */
public class WxInstallUtils {

    public static boolean isWxInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        return api.isWXAppInstalled();
    }
}
