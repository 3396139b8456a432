/*
 * collect walks the tree depth first in child order, writing a view's text before its children's;
 * a view that is not VISIBLE cuts off its whole subtree, but the start view's own parents are
 * never checked.
 */
package com.lorvito.sqtwin.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reads what a screen shows: the texts of every visible TextView under a view, one per line. */
final class ShopViews {
    private ShopViews() {
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their texts are read too.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
