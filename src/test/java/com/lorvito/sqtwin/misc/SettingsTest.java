/*
 * Robolectric tests of the settings screen reached from 我的: clearing the cache, the hidden
 * developer screen that switches the static base URL, and the about screen's calls, web links,
 * update check and agreement page. The package helpers next and myInfoRow are shared with
 * MessagesTest: myInfoRow builds MainActivity, opens tab 3 and taps a row, and next consumes the
 * intent it started and builds that screen. The update path starts the download service by hand
 * and advances the main looper in 10 ms steps until the failure toast shows.
 */
package com.lorvito.sqtwin.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.ui.MyInfo.AbusActivity;
import com.lorvito.sqtwin.ui.MyInfo.DeveloperActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity;
import com.lorvito.sqtwin.ui.MyInfo.MySettingActivity;
import com.lorvito.sqtwin.ui.homepage.WebPicActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Settings hub, about and version check, developer base-URL switch, web viewer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Calls AppTest.server() once before the class's tests.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A wait whose condition is already true, run for what waitFor does before the started
        // intent is read.
        AppTest.waitFor(() -> true);
        // Consumes the next started intent; a missing one throws a NullPointerException at the
        // class check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the started screen from that same intent, so it sees the extras the caller put
        // in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity myInfoRow(int rowId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the tab strip is 我的; the row is tapped only once it is shown.
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        AppTest.waitFor(() -> main.findViewById(rowId) != null && main.findViewById(rowId).isShown());
        AppTest.tap(main.findViewById(rowId));
        return main;
    }

    @Test
    public void settingsClearCacheAndDeveloperSwitch() throws Exception {
        AppTest.signIn("13800180001");
        // A 2048-byte file is written under the app cache directory so clearing has something to
        // remove.
        File cache = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.bin"))) {
            out.write(new byte[2048]);
        }
        MySettingActivity setting = next(myInfoRow(R.id.rel_my_setting), MySettingActivity.class);
        assertTrue(setting.findViewById(R.id.bt_login_out).isShown());
        AppTest.tap(setting.findViewById(R.id.rel_clear_cache));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("清除缓存"));
        // The directory itself stays; only its contents are deleted.
        assertEquals(0, cache.list().length);

        // Seven taps on the hidden image open the developer screen.
        for (int i = 0; i < 7; i++) {
            AppTest.tap(setting.findViewById(R.id.iv_ceshi));
        }
        DeveloperActivity developer = next(setting, DeveloperActivity.class);
        String before = AppConstants.baseUrl;
        ((EditText) developer.findViewById(R.id.ed_pwd)).setText("sq");
        ((EditText) developer.findViewById(R.id.ed_zhiling)).setText("http://10.0.0.1/");
        // With the password "sq" the URL is not applied and the screen closes.
        AppTest.tap(developer.findViewById(R.id.bt_tixian));
        assertEquals(before, AppConstants.baseUrl);
        AppTest.waitFor(developer::isFinishing);

        developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        ((EditText) developer.findViewById(R.id.ed_pwd)).setText("sqt");
        ((EditText) developer.findViewById(R.id.ed_zhiling)).setText("http://10.0.0.1/");
        // The right password with a URL typed in still leaves baseUrl unchanged; only the command
        // text B2 below switches it.
        AppTest.tap(developer.findViewById(R.id.bt_tixian));
        assertEquals(before, AppConstants.baseUrl);
        ((EditText) developer.findViewById(R.id.ed_zhiling)).setText("B2");
        AppTest.tap(developer.findViewById(R.id.bt_tixian));
        // B2 sets baseUrl to the app's test URL; it is set back by hand afterwards since the field
        // is static.
        assertEquals(AppConstants.testBaseUrl, AppConstants.baseUrl);
        AppConstants.baseUrl = before;
    }

    @Test
    public void aboutFindsTheNewVersionAndOpensTheAgreement() {
        AppTest.signIn("13800180002");
        MySettingActivity setting = next(myInfoRow(R.id.rel_my_setting), MySettingActivity.class);
        AppTest.tap(setting.findViewById(R.id.rel_about_us));
        AbusActivity about = next(setting, AbusActivity.class);
        TextView newVersion = about.findViewById(R.id.tv_new_version);
        // The about screen checks the server's version on opening and shows the newer one in its
        // text.
        AppTest.waitFor(() -> newVersion.getText().toString().equals("有新版本2.0.0"));
        AppTest.tap(about.findViewById(R.id.servicephone));
        // The call asks first; confirming starts a dial intent with the service number.
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("tel:400-000-0000", shadowOf(about).getNextStartedActivity().getDataString());
        AppTest.waitFor(() -> true);
        AppTest.tap(about.findViewById(R.id.officialwebsite));
        assertEquals("https://www.example.com/", shadowOf(about).getNextStartedActivity().getDataString());
        AppTest.waitFor(() -> true);
        AppTest.tap(about.findViewById(R.id.ll_updata));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本2.0.0", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("1.新增志愿诊断\n2.修复已知问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // 立即更新: the download service runs in the app's process; the file the server names comes
        // down and, not signed as this app, is refused
        AppTest.tap(dialog.findViewById(R.id.yes));
        AppTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records a started service, so it is built from the recorded intent and
        // its start command is run by hand.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        // FileDownloader hands its news to the main thread every 10 ms: let that time pass
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast());
        });
        // A refused file starts no install screen.
        assertNull(shadowOf(about).getNextStartedActivity());
        AppTest.tap(about.findViewById(R.id.useragreement));
        MyAssessmentActivity web = next(about, MyAssessmentActivity.class);
        android.webkit.WebView view = web.findViewById(R.id.my_assessment_webview);
        // The agreement page loads from the server's base URL, so the same test server answers it.
        assertEquals(AppTest.server().baseUrl() + "site/ServiceAgreementForWap", shadowOf(view).getLastLoadedUrl());
        // the page's ClickToPhoto call opens the picture viewer
        ((MyAssessmentActivity.JsBridge) shadowOf(view).getJavascriptInterface("JsToAndroid")).ClickToPhoto(AppTest.server().baseUrl() + "a.png", "校园");
        Intent photo = shadowOf(web).getNextStartedActivity();
        assertEquals(WebPicActivity.class.getName(), photo.getComponent().getClassName());
        // the picture shows its placeholder while it loads
        WebPicActivity pic = Robolectric.buildActivity(WebPicActivity.class, photo).setup().get();
        // The image view holds a drawable before the picture arrives, its placeholder.
        assertNotNull(((android.widget.ImageView) pic.findViewById(R.id.iv_circle)).getDrawable());
    }
}
