/*
 * Maps list items to view types, and view types to layout resource ids.
 */
package com.lorvito.sqtwin.baseadapterL.commonadcpter;

/**
 * 多样化布局的类型支持
 *
 */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int viewType);

    int getItemViewType(int position, T t);
}
