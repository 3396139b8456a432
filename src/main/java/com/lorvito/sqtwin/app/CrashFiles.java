package com.lorvito.sqtwin.app;

import android.content.Context;

import com.lorvito.sqtwin.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 崩溃日志：崩溃时写入文件，下次启动时上传（user/uploadErrorFile）
 */
public class CrashFiles {

    public static File dir(Context context) {
        File dir = new File(context.getCacheDir(), "crash");
        dir.mkdirs();
        return dir;
    }

    public static void install(final Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try (PrintStream out = new PrintStream(new FileOutputStream(
                        new File(dir(context), "crash-" + System.currentTimeMillis() + ".log")), true, "UTF-8")) {
                    out.println("version: " + BaseApplication.getVersionName());
                    ex.printStackTrace(out);
                } catch (Exception ignored) {
                }
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }

    public static void upload(Context context) {
        File[] files = dir(context).listFiles();
        if (files == null) {
            return;
        }
        for (final File file : files) {
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "android");
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            ApiClient.getService(3).uploadErrorFile(description, part)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            file.delete();
                        }
                    });
        }
    }
}
