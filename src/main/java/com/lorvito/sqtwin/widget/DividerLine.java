/*
 * An item decoration that reserves a gap of size pixels after each child, below it in a vertical
 * list or to its right in a horizontal one, and paints that gap in the paint color. getItemOffsets
 * and onDraw both read size, so setSize changes both the spacing and the drawing.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的分隔线，默认竖直列表、1px 高，可设颜色、粗细和左侧缩进
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint();
    private int size = 1;
    /**
     * Extra inset in pixels, added to the list's left padding where vertical dividers start;
     * horizontal dividers ignore it.
     */
    private int left;

    public DividerLine() {
        this(null, LinearLayoutManager.VERTICAL);
    }

    public DividerLine(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.LTGRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // The bar starts at the child's bottom edge and spans the list width, less the
                // padding and the left inset.
                c.drawRect(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int start = child.getRight();
                // Horizontal dividers run from the child's top edge to its bottom edge.
                c.drawRect(start, child.getTop(), start + size, child.getBottom(), paint);
            }
        }
    }
}
