/*
 * Shows toasts from the application context, reusing one plain Toast for text messages and one
 * custom Toast built from an icon-and-text layout. Each call swaps new content into the same
 * object instead of creating another. Toast creation needs a thread with a Looper, normally the
 * main thread.
 */
package com.lorvito.sqtwin.utils.helper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.BaseApplication;

public class ToastUtils {

  private static Toast toast;

  private static Toast customToast;

  public static Toast showCustomToast(String text, int iconRe) {
    if (customToast == null) {
      customToast = new Toast(BaseApplication.getAppContext());
    }
    // A fresh layout is inflated on every call, so the view never carries an earlier text or icon.
    View toast_custom =
            LayoutInflater.from(BaseApplication.getAppContext()).inflate(
                    R.layout.toast_custom, null);
    TextView tv = (TextView) toast_custom.findViewById(R.id.toast_custom_tv);
    tv.setText(TextUtils.isEmpty(text) ? "" : text);
    ImageView iv = (ImageView) toast_custom.findViewById(R.id.toast_custom_iv);
    // Zero or a negative value hides the icon, so callers pass 0 for a text-only toast.
    if (iconRe > 0) {
      iv.setVisibility(View.VISIBLE);
      iv.setImageResource(iconRe);
    } else {
      iv.setVisibility(View.GONE);
    }
    customToast.setView(toast_custom);
    // The custom toast sits centered with no offset.
    customToast.setGravity(Gravity.CENTER, 0, 0);
    customToast.show();
    return customToast;
  }

  public static void showShort(CharSequence message) {
    makeToast(message, Toast.LENGTH_SHORT).show();
  }

  /**
   * The int overloads treat message as a string resource id and show its text, not the number.
   */
  public static void showShort(int message) {
    makeToast(BaseApplication.getAppContext().getResources().getText(message),
            Toast.LENGTH_SHORT).show();
  }

  public static void showLong(CharSequence message) {
    makeToast(message, Toast.LENGTH_LONG).show();
  }

  public static void showLong(int message) {
    makeToast(BaseApplication.getAppContext().getResources().getText(message),
            Toast.LENGTH_LONG).show();
  }

  public static void showToast(CharSequence message, int duration) {
    makeToast(message, duration).show();
  }

  private static Toast makeToast(CharSequence message, int duration) {
    // The first call creates the toast; later calls only change its text and duration.
    if (null == toast) {
      toast = Toast.makeText(BaseApplication.getAppContext(), message, duration);
    } else {
      toast.setText(message);
      toast.setDuration(duration);
    }
    return toast;
  }
}
