package com.lorvito.sqtwin.ui.MyInfo;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.AppVersionBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.DisplayInfo;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

public class AbusActivity extends BaseActivity {

    @BindView(R.id.activity_abus)
    RelativeLayout activityAbus;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_new_version)
    TextView tv_new_version;
    @BindView(R.id.tv_servicephone)
    TextView tvServicephone;
    @BindView(R.id.servicephone)
    LinearLayout servicephone;
    @BindView(R.id.tv_officialwebsite)
    TextView tvOfficialwebsite;
    @BindView(R.id.officialwebsite)
    LinearLayout officialwebsite;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.useragreement)
    LinearLayout useragreement;

    /**
     * Starts false and is set true only by a failed version request. While it is set, a tap on the
     * update row re-requests instead of reading the stale fields, and the next successful response
     * shows the dialog or toast and clears it.
     */
    private boolean checkPending;
    private String downloadUrl, updateText;
    /**
     * Both stay 0 until a status-1 response arrives, so a tap on the update row before then takes
     * the equal branch in onClick.
     */
    private float localVersion, remoteVersion;
    /**
     * Shared with every download listener so each task's ProgressNotification is tracked here;
     * onDestroy clears it.
     */
    private FileDownloadNotificationHelper<ProgressNotification> downloadQueue;
    private BaseDownloadTask downloadTask;
    private File apkFile = null;
    /**
     * Holds the id returned by task.start(); 0 means no download was started, and
     * cancelNotification skips that case.
     */
    private int notificationId = 0;
    /**
     * Used both in the dialog message and in the cached APK file name built by getApkFile.
     */
    private String versionName = "";
    /**
     * When true, showUpdateDialog hides the decline button and blocks both outside-touch and back
     * cancellation.
     */
    private boolean forceUpdate = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_abus;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setText("关于我们");
        tvCopyright.setText(Calendar.getInstance().get(Calendar.YEAR) + "©示例集团. 版权必究.");
        relSearch.setVisibility(View.GONE);
        String version = BaseApplication.getVersionName();
        tvVersion.setText("版本" + version);
        downloadQueue = new FileDownloadNotificationHelper<>();
        checkVersion();
    }

    /**
     * Requests version data through ApiClient.getService(3). It registers the subscription with
     * mRxManager and reacts to the response on the scheduler that applySchedulers sets.
     */
    private void checkVersion() {
        mRxManager.add(ApiClient.getService(3).getAppVersions()
                .compose(RxTransformers.<AppVersionBean>applySchedulers())
                .subscribe(new LoadingSubscriber<AppVersionBean>(this) {
                    @Override
                    protected void onSuccess(AppVersionBean value) {
                        // Only status 1 updates the version fields; any other status toasts the
                        // server message, or a fallback text when that message is empty.
                        switch (value.getStatus()) {
                            case 1:
                                // The int version code is turned into a string and parsed so it
                                // can be compared with the float remote code; a non-numeric
                                // currentnum would make Float.parseFloat throw.
                                localVersion = Float.parseFloat(DisplayInfo.getVersionCode() + "");
                                remoteVersion = Float.parseFloat(value.getData().getCurrentnum());
                                downloadUrl = value.getData().getDownloadurl();
                                // Turns a literal backslash-n sequence in the server notes into a
                                // real line break.
                                updateText = value.getData().getUpdatatext().replace("\\n", "\n");
                                versionName = value.getData().getCurrentversion();
                                // 整百版本或主版本号提升时强制更新
                                forceUpdate = (remoteVersion % 100 == 0) || ((int) remoteVersion / 100 > DisplayInfo.getVersionCode() / 100);
                                // In the forceUpdate line above, the cast applies to remoteVersion
                                // before the integer division. Remote 300 is forced because 300 %
                                // 100 is 0. Remote 215 against local 199 is forced because 2 > 1.
                                // Remote 215 against local 210 is optional. A remote code lower
                                // than the local one sets no label text here.
                                if (remoteVersion > localVersion) {
                                    tv_new_version.setText("有新版本" + versionName);
                                } else if (remoteVersion == localVersion) {
                                    tv_new_version.setText("当前已是最新版本");
                                }
                                // A pending flag means an earlier attempt failed and a tap retried
                                // it, so the result is shown now and the flag is reset.
                                if (checkPending) {
                                    if (remoteVersion > localVersion) {
                                        showUpdateDialog();
                                    } else if (remoteVersion == localVersion) {
                                        showShortToast("当前已是最新版本");
                                    }
                                    checkPending = false;
                                }
                                break;
                            default:
                                ToastUtils.showShort(TextUtils.isEmpty(value.getMsg()) ? "稍后再试" : value.getMsg());
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Lets the next tap on the update row retry the request instead of acting
                        // on empty fields.
                        checkPending = true;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }

    /**
     * 显示版本更新对话框
     */
    private void showUpdateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout_updata, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Combined with hiding the decline row below, a forced update can only be dismissed
        // through the update button.
        dialog.setCanceledOnTouchOutside(forceUpdate ? false : true);
        dialog.setCancelable(forceUpdate ? false : true);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvMessage = (TextView) view.findViewById(R.id.message);
        Button btNo = (Button) view.findViewById(R.id.no);
        Button btYes = (Button) view.findViewById(R.id.yes);
        view.findViewById(R.id.ll_no).setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        tvMessage.setText("检测到新版本" + versionName);
        // Empty notes hide the content view instead of leaving a blank area.
        if (TextUtils.isEmpty(updateText)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(updateText);
        }
        btYes.setText("立即更新");
        btNo.setText("以后再说");
        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reuses an APK already at the cached path. Otherwise it builds and starts a task
                // and keeps its id so onDestroy can cancel that notification.
                if (getApkFile().exists()) {
                    installApk();
                } else {
                    BaseDownloadTask task = startDownload();
                    notificationId = task.start();
                }
            }
        });
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds but does not start the task, which writes to getApkFile()'s path. The listener is
     * bound to downloadQueue, so each task gets a ProgressNotification keyed by task id, with the
     * app name as title and an empty description.
     */
    private BaseDownloadTask startDownload() {

        downloadTask = FileDownloader.getImpl().create(downloadUrl).setPath(getApkFile().getAbsolutePath()).setListener(new com.liulishuo.filedownloader.notification.FileDownloadNotificationListener(downloadQueue) {
            @Override
            protected com.liulishuo.filedownloader.notification.BaseNotificationItem create(BaseDownloadTask originTask) {
                return new ProgressNotification(originTask.getId(), getString(R.string.app_name), "");
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable ex) {
                super.error(task, ex);
                // A failed download shows the same text_14 toast that installApk uses for a
                // rejected archive.
                BaseApplication.showToast(getBaseContext().getResources().getString(R.string.text_14));
                ex.printStackTrace();
            }

            @Override
            protected boolean interceptCancel(BaseDownloadTask task, com.liulishuo.filedownloader.notification.BaseNotificationItem originNotification) {
                // Returning true intercepts the cancel of this task's notification item, so it
                // stays after the task ends; cancelNotification in onDestroy removes it.
                return true;
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                // Installs as soon as the file is written; installApk still checks the signature
                // first.
                installApk();
            }
        });
        return downloadTask;
    }

    /**
     * Draws its own notification with NotificationCompat, using the id, title, description, byte
     * counts and manager that the base item provides.
     */
    public class ProgressNotification extends com.liulishuo.filedownloader.notification.BaseNotificationItem {

        public ProgressNotification(int id, String title, String desc) {
            super(id, title, desc);
        }

        @Override
        public void show(boolean isUpdate, int type, boolean isAutoCancel) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext());
            String statusText = getDesc();
            switch (type) {
                case 1:
                    statusText += BaseApplication.getAppContext().getString(R.string.text_16);
                    break;
                case 5:
                    statusText += BaseApplication.getAppContext().getString(R.string.text_17);
                    break;
                case 3:
                    statusText += buildProgressText();
                    break;
                case -1:
                    statusText += BaseApplication.getAppContext().getResources().getString(R.string.text_20);
                    break;
                case -2:
                    statusText += BaseApplication.getAppContext().getResources().getString(R.string.text_12);
                    break;
                case -3:
                    statusText += BaseApplication.getAppContext().getResources().getString(R.string.text_18);
                    break;
                case -4:
                    statusText += BaseApplication.getAppContext().getResources().getString(R.string.text_19);
                    break;
            }

            AppLogger.debug("FileDownloadStatus----" + statusText);
            // Ongoing at minimum priority, so the user cannot swipe it away while it updates.
            builder.setDefaults(Notification.DEFAULT_LIGHTS).setOngoing(true).setPriority(Notification.PRIORITY_MIN).setContentTitle(getTitle()).setContentText(
                    statusText).setSmallIcon(R.mipmap.ic_launcher);
            // The ticker text is set only for updates of an existing item.
            if (isUpdate) {
                builder.setTicker(statusText);
            }
            // The bar is indeterminate whenever isAutoCancel is false.
            builder.setProgress(getTotal(), getSofar(), !isAutoCancel);
            NotificationManager manager = getManager();
            manager.notify(getId(), builder.build());
        }

        /**
         * Example: getSofar() = 5242880 and getTotal() = 10485760 gives "50%   5.00M/10.00M". The division is in
         * float, so a zero getTotal() does not throw.
         */
        private String buildProgressText() {
            float divisionNumber = 1f * 1024 * 1024;
            String doneString = String.format("%.2f", getSofar() / divisionNumber) + "M";
            String soFarString = String.format("%.2f", getTotal() / divisionNumber) + "M";
            // The int cast truncates: 1000 of 3000 bytes gives 33.33, shown as "33%". With both
            // counts 0 the float result is NaN, which casts to 0.
            return String.valueOf((int) (getSofar() * 1f / getTotal() * 100f)) + "%" + "   " + doneString + "/" + soFarString;
        }
    }

    @OnClick({R.id.rel_back, R.id.ll_updata, R.id.servicephone, R.id.officialwebsite, R.id.useragreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.ll_updata:
                // Retries the failed request; the result is then handled through checkPending in
                // onSuccess.
                if (checkPending) {
                    checkVersion();
                } else if (remoteVersion > localVersion) {
                    showUpdateDialog();
                } else if (remoteVersion == localVersion) {
                    showShortToast("当前已是最新版本");
                }
                break;
            case R.id.servicephone:
                final String phone = tvServicephone.getText().toString();
                if (phone != null && !phone.equals("")) {
                    final NormalDialog dialog = new NormalDialog(AbusActivity.this, R.layout.dialog_layout, false);
                    dialog.setMessage(phone);
                    dialog.setYesOnclickListener("拨打", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // ACTION_CALL places the call directly rather than only opening the
                            // dialer, so the confirm dialog is the user's last step.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.officialwebsite:
                String websitt = tvOfficialwebsite.getText().toString();
                Uri uri = Uri.parse("https://" + websitt + "/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;

            case R.id.useragreement:
                Bundle bundle = new Bundle();
                // Passes the agreement URL and page title under the keys MyAssessment and
                // webTitle.
                bundle.putString("MyAssessment", AppConstants.baseUrl + "site/ServiceAgreementForWap");
                bundle.putString("webTitle", "用户协议");
                startActivity(MyAssessmentActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    /**
     * The path is fixed on the first call, so it carries whatever versionName was at that time.
     * Example: package "com.lorvito.sqtwin" with version "2.1.0" gives "sqtwin-2.1.0志愿.apk" in
     * the app cache directory.
     */
    private File getApkFile() {
        if (apkFile == null) {
            String name = BaseApplication.getAppContext().getPackageName();
            // Keeps only the text after the last dot of the package name, for example "sqtwin".
            name = name.substring(name.lastIndexOf(".") + 1);
            // Wrapping in File(...).getName() drops anything up to a path separator, so a
            // versionName containing "/" cannot point outside the cache directory.
            String apkName = new File(name + "-" + versionName + "志愿" + ".apk").getName();
            apkFile = new File(DisplayInfo.getAppCacheDir(BaseApplication.getAppContext()).getAbsolutePath() + File.separator + apkName);
        }
        return apkFile;
    }

    /**
     * True only when the archive parses, carries at least one signature, declares this app's
     * package name, and its signature array equals the installed app's element by element. A
     * missing installed package returns false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk() {
        if (!isSignedLikeThisApp(getApkFile())) {
            // Deleting the rejected file makes the next tap download again instead of reusing it.
            getApkFile().delete();
            BaseApplication.showToast(getBaseContext().getResources().getString(R.string.text_14));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(getApkFile()), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start even when installApk runs from the download listener
        // callback.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void cancelNotification() {
        if (notificationId != 0) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the helper's items before cancelling the last download notification and finishing
        // the activity's teardown.
        downloadQueue.clear();
        cancelNotification();
        super.onDestroy();
    }
}
