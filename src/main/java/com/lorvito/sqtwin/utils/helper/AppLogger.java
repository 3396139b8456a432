/*
 * Gates calls to the Logger library behind a static enabled flag. setEnabled installs one Android
 * adapter, and debug and info then forward to Logger only while enabled is true.
 */
package com.lorvito.sqtwin.utils.helper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class AppLogger {
  public static boolean enabled = false;
  private static FormatStrategy logger;

  public static void debug(String message) {
    if (enabled) Logger.d(message);
  }

  public static void debug(String message, Object... args) {
    if (enabled) Logger.d(message, args);
  }

  public static void info(String message, Object... args) {
    if (enabled) Logger.i(message, args);
  }

  public static void setEnabled(boolean enable) {
    enabled = enable;
    // Clearing first keeps repeated calls from stacking adapters, so each message is printed once.
    Logger.clearLogAdapters();

    if (enable) {
      // Both branches build the same tagged, thread-showing format and differ only in method
      // count, three stack frames versus two.
      logger = PrettyFormatStrategy.newBuilder()
              .showThreadInfo(true)
              .methodCount(3)
              .tag("logger")
              .build();
      Logger.addLogAdapter(new AndroidLogAdapter(logger));
    } else {
      logger = PrettyFormatStrategy.newBuilder()
              .showThreadInfo(true)
              .methodCount(2)
              .tag("logger")
              .build();
      Logger.addLogAdapter(new AndroidLogAdapter(logger));
    }
  }
}
