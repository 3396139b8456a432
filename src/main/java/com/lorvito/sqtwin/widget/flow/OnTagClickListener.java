/*
 * One-method listener: implementers receive the tag layout, the tapped view and its position.
 */
package com.lorvito.sqtwin.widget.flow;

import android.view.View;

/**
 * 标签点击回调，position 为标签在适配器中的位置
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
