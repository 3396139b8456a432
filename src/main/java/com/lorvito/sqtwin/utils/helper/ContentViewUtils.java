/*
 * Returns the first child of the activity's android.R.id.content frame, the root of the layout set
 * as its content, or null when that frame has no children.
 */
package com.lorvito.sqtwin.utils.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;


public class ContentViewUtils {

  public static View getContentView(Activity activity) {
    View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    return contentView;
  }

}
