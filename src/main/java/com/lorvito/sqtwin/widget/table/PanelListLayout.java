/*
 * Hosts one table panel at a time. setAdapter releases the previous adapter, then lets the new one
 * build a panel and hand it back through setPanel, which swaps it in to fill the whole frame. The
 * content RecyclerView declared as a child is taken out by the adapter and placed inside that
 * panel.
 */
package com.lorvito.sqtwin.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 表格容器。布局里放一个内容 RecyclerView(id_lv_content)作子视图；setAdapter 时由适配器
 * 把它和左侧固定列、顶部表头组装成表格，再放回本容器。
 */
public class PanelListLayout extends FrameLayout {

    private AbstractPanelListAdapter adapter;
    private View panel;

    public PanelListLayout(Context context) {
        super(context);
    }

    public PanelListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(AbstractPanelListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.release();
        }
        this.adapter = adapter;
        adapter.initAdapter();
    }

    void setPanel(View panel) {
        if (this.panel != null) {
            removeView(this.panel);
        }
        this.panel = panel;
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
