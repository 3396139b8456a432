/*
 * Helpers the account tests share: they set text and click views by id, read the latest toast
 * through Robolectric's ShadowToast, and walk a view tree depth-first to find a view by exact text
 * or by class, which clickRow combines with a climb to a list row.
 */
package com.lorvito.sqtwin.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;

import org.robolectric.shadows.ShadowToast;

/** Typing, clicking and toasts on the account screens. */
final class AccountScreens {
    private AccountScreens() {
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        AppTest.tap(root.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view that shows the text, or null. */
    static View findText(View view, String text) {
        // Pre-order search: a view is tested before its children, and among siblings the lowest
        // index wins, so the first match in layout order is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // Same pre-order walk, so a ViewGroup that is itself of the type is returned before any
        // descendant.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row (the child of the list) that shows the text. */
    static boolean clickRow(View root, String text) {
        View row = findText(root, text);
        if (row == null) {
            return false;
        }
        // Climbs to the direct child of the RecyclerView so the tap lands on the row itself, not
        // the inner text view; the text must lie inside a RecyclerView, as the loop has no other
        // stop.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTest.tap(row);
        return true;
    }
}
