package com.lorvito.sqtwin.widget.flow;

/**
 * 由适配器实现，告诉 FlowTagLayout 哪些位置初始为选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
