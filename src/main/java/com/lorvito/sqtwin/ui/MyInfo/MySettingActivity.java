/*
 * Settings screen: it shows and clears the cache size, opens the about, change-password and
 * app-store pages, logs the user out after a confirmation dialog, and hides a developer page
 * behind seven quick taps. initView sets the title, shows the logout, password and divider views
 * only when logged in, and computes the cache size. MySetting_Onclick handles the bound rows. The
 * rating row is hidden in initView, so its branch only runs if that row is made visible again.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.dao.MeiziDao;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.utils.helper.CacheFileUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.io.File;

/*
设置界面
 */
public class MySettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;

    @BindView(R.id.rel_clear_cache)
    RelativeLayout relClearCache;
    @BindView(R.id.rel_about_us)
    RelativeLayout relAboutUs;
    @BindView(R.id.rel_software_scoring)
    RelativeLayout relSoftwareScoring;
    @BindView(R.id.bt_login_out)
    Button btLoginOut;
    @BindView(R.id.alter_password)
    RelativeLayout alterPassword;
    @BindView(R.id.iv_division)
    ImageView ivDivision;

    @BindView(R.id.iv_ceshi)
    ImageView ivCeshi;

    /**
     * Directory named cache under the app cache dir; rebuilt after each clear so the size text
     * reflects the directory as it now is.
     */
    private File cacheFile;
    /**
     * Tap counter and start time of the current run of taps on ivCeshi; lastClickTime is only
     * reset when a run starts, so it marks the first tap, not the latest.
     */
    private int clickCount = 0;
    private long lastClickTime;


    @OnClick({R.id.rel_clear_cache, R.id.rel_about_us, R.id.rel_software_scoring, R.id.bt_login_out, R.id.rel_back, R.id.alter_password})
    public void MySetting_Onclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.alter_password:
                startActivity(AlterPasswordActivity.class);

                break;
            case R.id.rel_clear_cache:
                if (CacheFileUtils.clearDir(cacheFile)) //清除缓存
                {
                    // The toast reads tvCache before it is refreshed below, so it shows the size
                    // that was just cleared.
                    showShortToast("清除缓存" + tvCache.getText());
                } else {
                    showShortToast("已经很干净，不需要再清除了");
                }
                cacheFile = new File(BaseApplication.getAppContext().getCacheDir(),
                        "cache");
                tvCache.setText(CacheFileUtils.getDirSizeText(cacheFile));

                break;
            case R.id.rel_about_us:
                startActivity(new Intent(this, AbusActivity.class));
                break;
            case R.id.rel_software_scoring:
                // startActivity throws when no app handles the market URI, and the catch turns
                // that into a toast instead of a crash.
                try {
                    Uri uri=Uri.parse("market://search?q="+getResources().getString(R.string.app_name));
                    Intent intent=new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    showShortToast("手机暂未有市场软件");
                }

                break;
            case R.id.bt_login_out:
                // A user who is not logged in is sent to the login screen instead of seeing the
                // dialog.
                if (!isLogin()) {
                    LoginActivity.start(this, null);
                    return;
                }
                final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
                dialog.setMessage("确定退出登录？");
                dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        MobclickAgent.onProfileSignOff();
                        LoginCache.setUser((SQTUser) null);
                        ActivityStack.getInstance().finishAll();
                        new MeiziDao().deleteAll();
                        PreferenceUtils.putString(MySettingActivity.this,
                                "isUpdateMajor", "");
                        MainActivity.start(MySettingActivity.this);
                    }
                });

                dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mysetting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("设置");
        relSoftwareScoring.setVisibility(View.GONE);
        toolTitleRight.setVisibility(View.GONE);
        cacheFile = new File(BaseApplication.getAppContext().getCacheDir(),
                "cache");
        tvCache.setText(CacheFileUtils.getDirSizeText(cacheFile));
        // Logout, change password and the divider image show only for a logged-in user.
        btLoginOut.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        alterPassword.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        ivDivision.setVisibility(isLogin() ? View.VISIBLE : View.GONE);

        // 连续点击7次打开开发者页面
        ivCeshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Seven taps open DeveloperActivity if all fall within 1500 ms of the first: taps
                // at 0, 200 … 1200 ms open it on the seventh, but a tap at 1600 ms starts a new
                // run with itself as the first. A negative gap, from the clock moving back, also
                // restarts the run.
                if (clickCount == 0) {
                    lastClickTime = System.currentTimeMillis();

                } else if (System.currentTimeMillis() - lastClickTime > 1500 ||

                        System.currentTimeMillis() - lastClickTime < 0) {
                    clickCount = 0;
                    lastClickTime = System.currentTimeMillis();
                }
                clickCount++;
                if (clickCount == 7) {
                    clickCount = 0;
                    Intent intent=new Intent(MySettingActivity.this,DeveloperActivity.class);
                    startActivity(intent);
                }


            }
        });

    }
}
