/*
 * One query per adapter position; true makes that tag start selected.
 */
package com.lorvito.sqtwin.widget.flow;

/**
 * 由适配器实现，说明哪些位置初始为选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
