/*
 * Shows a web page in a WebView, with its own toolbar and a JavaScript bridge named JsToAndroid.
 * initView reads the title and URL from the intent. When the title is "我的测评" it appends gid, a
 * timestamp and an md5 digest to the URL and shows the close button. The WebViewClient shows a
 * loading dialog when a page starts, and when the page finishes it closes the dialog and calls the
 * page's hideEle function. JsBridge methods run off the main thread and post their UI work through
 * jsHandler, which opens report screens or replaces the toolbar titles. Back, from the button or
 * the key, steps through WebView history before the screen finishes.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.ui.homepage.WebPicActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.DigestUtils;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingDialog;

/**
 * description: 我的测评界面
 */
public class MyAssessmentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.rel_close)
    RelativeLayout relClose;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.my_assessment_webview)
    WebView myAssessmentWebview;

    private String url = "";
    private String title = "";
    private String titleLeftText;
    private String titleRightText;

    /**
     * Colours the text before the first "/" in #0099EE; for "3/10" only "3" is coloured. With no
     * "/", or no bound view, the text is not set at all.
     */
    private void setRightTitle(String title) {
        int index = title.indexOf("/");
        SpannableString ss = new SpannableString(title);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        if (index != -1 && toolTitleRight != null) {
            ss.setSpan(span, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            toolTitleRight.setText(ss);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myassessment;
    }

    @Override
    public void initPresenter() {

    }

    private Boolean pageLoaded = false;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        // Both extras are read from getExtras(), so the intent must carry extras.
        title = getIntent().getExtras().getString("webTitle");
        toolTitleLeft.setText(title);
        toolTitleRight.setText("");
        url = getIntent().getExtras().getString("MyAssessment");
        // Exact match only; other titles load the URL unchanged and keep the close button in its
        // layout state.
        if ("我的测评".equals(title)) {
            relClose.setVisibility(View.VISIBLE);
            // The digest is computed from the same timeMs sent in the query, so the two must stay
            // paired.
            String timeMs = DigestUtils.now();
            String publicKey = DigestUtils.md5Hex(timeMs, "YOUR_API_KEY");
            // Starts the query with "?", which assumes the passed URL has no query string of its
            // own.
            url += "?gid=" + getSqtUser().getGid() + "&timestamp=" + timeMs + "&publickey=" + publicKey;
        }
        AppLogger.debug("URL---------" + url);
        WebSettings mWebSettings = myAssessmentWebview.getSettings();
        mWebSettings.setDomStorageEnabled(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置网页渲染优先级

        mWebSettings.setLoadsImagesAutomatically(true);//设置网页自动加载图片
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setAppCacheEnabled(false);//关闭应用程序缓存 API

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setAllowFileAccessFromFileURLs(false);//禁止file：//方式的脚本允许访问内容URL
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);//禁止跨越文件访问全部的资源

        // Registered before loadUrl so the bridge is present for the first page.
        myAssessmentWebview.addJavascriptInterface(new JsBridge(), "JsToAndroid");
        myAssessmentWebview.loadUrl(url);
        myAssessmentWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // No dialog may exist if onPageStarted skipped showing one.
                if (LoadingDialog.getmLoadingDialog() != null) {
                    LoadingDialog.cancelDialogForLoading();
                }
                pageLoaded = true;
                // Runs after every finished page, including later navigations inside the WebView.
                webView.loadUrl("javascript:hideEle();");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                //加载动画
                if (LoadingDialog.getmLoadingDialog() == null && ActivityStack.getInstance().currentActivity() == MyAssessmentActivity.this) {
                    LoadingDialog.showDialogForLoading(MyAssessmentActivity.this, "加载中", true);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书校验失败时取消加载
                sslErrorHandler.cancel();
                webView.getSettings().setJavaScriptEnabled(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView.
                return false;
            }
        });
    }

    /**
     * Page script calls these methods on a WebView thread rather than the main thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void ClickAssment(String url) {
            AppLogger.debug("JsToAndroid------" + url);
        }

        @JavascriptInterface
        public void ClickToPhoto(String photoUrl, String photoName) {
            AppLogger.debug("JsToAndroid------" + photoUrl + "    " + photoName);
            // Opens the picture screen with the page's photo URL and name.
            WebPicActivity.start(MyAssessmentActivity.this, photoUrl, photoName);
        }

        @JavascriptInterface
        public void clickOnAndroid(final String mId, final String os) {
            AppLogger.debug("JsToAndroid------" + Thread.currentThread().getName() + "-----" + mId + "----" + os);
            // Moves the work to the main thread, where jsHandler was created.
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    MajorCollectInfo info = new MajorCollectInfo();
                    // os becomes the year and mId the major id; text that is not numeric makes
                    // parseInt throw inside the posted Runnable.
                    info.setYear(Integer.parseInt(os));
                    info.setMajor_id(Integer.parseInt(mId));
                    Intent intent = new Intent(MyAssessmentActivity.this, MajorReportPubZyActivity.class);
                    intent.putExtra("flags", "0");
                    intent.putExtra("to_majrepub", info);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void clickOnProfession(final String tplid, final String year) {
            AppLogger.debug("JsToAndroid------");
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    MajSchReToProReBean bean = new MajSchReToProReBean();
                    // gid comes from LoginCache here, not from getSqtUser.
                    bean.setGid(LoginCache.getUser().getGid());
                    bean.setYear(Integer.parseInt(year));
                    bean.setTplid(Integer.parseInt(tplid));
                    Intent intent = new Intent(mContext, ProfessionReportActivity.class);
                    intent.putExtra("majschre_to_prore", bean);
                    intent.putExtra("flags", "0");
                    startActivity(intent);
                }
            });
        }

        /**
         * 置换头部标题
         */
        @JavascriptInterface
        public void clickOnTitle(String leftLabel, String rightLabel) {
            AppLogger.debug("JsToAndroid------" + leftLabel + "---" + rightLabel + "---" + Thread.currentThread().getName() + "----");
            // Saved to fields the Runnable reads later, so a second call made before it runs
            // leaves only the newest labels on screen.
            titleLeftText = leftLabel;
            titleRightText = rightLabel;
            Message.obtain().what = 102;
            jsHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty label leaves that toolbar title unchanged.
                    if (!TextUtils.isEmpty(titleLeftText)) {
                        AppLogger.debug("JsToAndroidOne");
                        if (toolTitleLeft != null && !TextUtils.isEmpty(titleLeftText))
                            toolTitleLeft.setText(titleLeftText);
                        AppLogger.debug("JsToAndroidTwo");
                    }
                    if (!TextUtils.isEmpty(titleRightText)) {
                        AppLogger.debug("JsToAndroidThree");
                        setRightTitle(titleRightText);
                        if (toolTitleRight != null)
                            toolTitleRight.setTextColor(getResources().getColor(R.color.font_2));
                        AppLogger.debug("JsToAndroidFore");
                    }
                }
            });
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler jsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @OnClick({R.id.rel_back, R.id.rel_close})
    public void myassessment_Onclick(View v) {

        switch (v.getId()) {
            case R.id.rel_back:
                // Steps back through WebView history before leaving the screen.
                if (myAssessmentWebview.canGoBack()) {
                    myAssessmentWebview.goBack();
                } else {
                    finish();
                }

                break;
            case R.id.rel_close:
                finish();
                break;
            default:
                break;
        }

    }

    private Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregisterAll("UpdateMajor");
        myAssessmentWebview = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, the key goes back and is consumed; otherwise the screen finishes and the
        // key still passes to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (myAssessmentWebview.canGoBack()) {
                myAssessmentWebview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
