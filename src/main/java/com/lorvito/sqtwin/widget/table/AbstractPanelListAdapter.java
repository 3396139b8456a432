/*
 * Builds a table with a frozen header row and frozen left column, using views it creates itself
 * plus the content RecyclerView handed in. Callers set the title, widths, flags and lists first,
 * then pass the adapter to PanelListLayout.setAdapter, which calls initAdapter. initAdapter reads
 * every setting once, assembles the views, asks the subclass for the two RecyclerView adapters,
 * links their vertical scrolling and gives the finished panel to the layout. After that, only
 * refreshRowDataList and notifyDataSetChanged have any visible effect.
 */
package com.lorvito.sqtwin.widget.table;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格适配器：左上角标题、顶部表头(setRowDataList，每格宽 getWidth())、左侧固定列(getColumnAdapter)
 * 和内容(getContentAdapter，放进传入的 RecyclerView)。表头和内容一起左右滚动，左列和内容一起上下滚动；
 * 内容滚到底时回调 OnRefreshListener.onLoadingMore。行高由两个子适配器各自设成一致。
 */
public abstract class AbstractPanelListAdapter {

    private final Context context;
    private final PanelListLayout plRoot;
    /**
     * Supplied by the caller and reused: initAdapter moves it from its current parent into the
     * panel.
     */
    private final RecyclerView lvContent;
    /**
     * lvColumn, llRow and both adapters are created in initAdapter and stay null until then.
     * fillRow and notifyDataSetChanged check for that.
     */
    private RecyclerView lvColumn;
    private LinearLayout llRow;
    private RecyclerView.Adapter columnAdapter;
    private RecyclerView.Adapter contentAdapter;
    private RecyclerView.OnScrollListener contentListener;
    private OnRefreshListener onRefreshListener;
    private String title = "";
    private int titleWidth;
    private boolean shouldBottomTitle;
    private boolean rowHasTwo;
    private int initPosition;
    private List<String> rowDataList = new ArrayList<>();
    /**
     * Protected so subclasses can read it when building the column adapter. The setter stores the
     * caller's list itself, not a copy.
     */
    protected List<String> columnDataList = new ArrayList<>();

    public AbstractPanelListAdapter(Context context, PanelListLayout plRoot, RecyclerView lvContent) {
        this.context = context;
        this.plRoot = plRoot;
        this.lvContent = lvContent;
    }

    protected abstract RecyclerView.Adapter getColumnAdapter();

    protected abstract RecyclerView.Adapter getContentAdapter();

    /**
     * 左列下方的视图，可为 null
     */
    protected abstract View getFooterView();

    /**
     * 表头每格(即内容每列)的宽度，px
     */
    protected abstract int getWidth();

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 左上角标题和左列的宽度，px；不设时随左列内容
     */
    public void setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
    }

    /**
     * 表头下方画分隔线
     */
    public void setShouldBottomTitle(boolean shouldBottomTitle) {
        this.shouldBottomTitle = shouldBottomTitle;
    }

    /**
     * 表头文字可占两行
     */
    public void setRowHasTwo(boolean rowHasTwo) {
        this.rowHasTwo = rowHasTwo;
    }

    /**
     * 初始显示到第 initPosition 行(从 1 起)
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    public void setRowDataList(List<String> rowDataList) {
        // Stored as given. It takes effect when initAdapter runs, or later through
        // refreshRowDataList.
        this.rowDataList = rowDataList;
    }

    /**
     * 左列文字，供子类的 getColumnAdapter 使用
     */
    public void setColumnDataList(List<String> columnDataList) {
        this.columnDataList = columnDataList;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 换表头文字并重画表头
     */
    public void refreshRowDataList(List<String> rowDataList) {
        this.rowDataList = rowDataList;
        fillRow();
    }

    /**
     * Before initAdapter both adapters are null and this does nothing.
     */
    public void notifyDataSetChanged() {
        if (columnAdapter != null) {
            columnAdapter.notifyDataSetChanged();
        }
        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
    }

    void initAdapter() {
        // Shared by the title cell and the header row, so both sides start their lists at the same
        // height. Two-line headers get one and a half times it: 40 px becomes 60 px, and 41 px
        // becomes 61 px after integer division.
        int titleHeight = context.getResources().getDimensionPixelSize(R.dimen.widget_panel_title_height);
        if (rowHasTwo) {
            titleHeight = titleHeight * 3 / 2;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        // The title, like every setting, is read only here; later setTitle calls do not update the
        // cell.
        TextView tvTitle = makeCell(title);
        left.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight));
        addDivider(left);
        lvColumn = new RecyclerView(context);
        lvColumn.setLayoutManager(new LinearLayoutManager(context));
        lvColumn.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Height 0 with weight 1 lets the column fill whatever remains between the title and the
        // optional footer.
        left.addView(lvColumn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        View footer = getFooterView();
        if (footer != null) {
            left.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A titleWidth of 0 or less falls back to WRAP_CONTENT, so the left side is as wide as its
        // widest content.
        root.addView(left, new LinearLayout.LayoutParams(titleWidth > 0 ? titleWidth : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        // fillViewport stretches the content to the scroll view's width when the table is narrower
        // than it.
        scrollView.setFillViewport(true);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        llRow = new LinearLayout(context);
        right.addView(llRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, titleHeight));
        addDivider(right);
        // A view can have only one parent, so lvContent is detached from wherever it sits before
        // being added here; addView would throw otherwise.
        if (lvContent.getParent() instanceof ViewGroup) {
            ((ViewGroup) lvContent.getParent()).removeView(lvContent);
        }
        // A layout manager the caller already set is kept.
        if (lvContent.getLayoutManager() == null) {
            lvContent.setLayoutManager(new LinearLayoutManager(context));
        }
        lvContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        right.addView(lvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));
        scrollView.addView(right, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // llRow exists only from here on; fillRow called before this point returns without
        // building cells.
        fillRow();

        columnAdapter = getColumnAdapter();
        contentAdapter = getContentAdapter();
        lvColumn.setAdapter(columnAdapter);
        lvContent.setAdapter(contentAdapter);
        lvColumn.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Mirroring only while this list is dragged or flinging prevents a loop. scrollBy
                // moves the other list without changing its idle state, so the other listener does
                // not mirror back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    lvContent.scrollBy(0, dy);
                }
            }
        });
        contentListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    lvColumn.scrollBy(0, dy);
                }
                // Checked on every content move regardless of scroll state, so it also fires when
                // the left column drives the content to its end. The dy > 0 condition keeps upward
                // scrolls from triggering it.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && onRefreshListener != null) {
                    onRefreshListener.onLoadingMore();
                }
            }
        };
        lvContent.addOnScrollListener(contentListener);
        if (initPosition > 0) {
            // initPosition is 1-based: a value of 3 scrolls both lists to adapter position 2. A
            // value of 0 or less leaves them at the top.
            lvColumn.scrollToPosition(initPosition - 1);
            lvContent.scrollToPosition(initPosition - 1);
        }
        // Replaces any earlier panel in the layout.
        plRoot.setPanel(root);
    }

    void release() {
        // lvContent carries over to the next adapter, so this adapter's listener is taken off it.
        // Without this, the old listener would keep scrolling a column no longer on screen and
        // calling the old refresh listener.
        if (contentListener != null) {
            lvContent.removeOnScrollListener(contentListener);
        }
    }

    private void fillRow() {
        if (llRow == null) {
            return;
        }
        llRow.removeAllViews();
        for (String text : rowDataList) {
            // Each header cell is getWidth() px wide, so content cells need that same width to
            // line up under them.
            llRow.addView(makeCell(text), new LinearLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private TextView makeCell(String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        cell.setTextColor(context.getResources().getColor(R.color.widget_text));
        cell.setEllipsize(TextUtils.TruncateAt.END);
        // rowHasTwo is read at build time, so setRowHasTwo must be called before initAdapter.
        cell.setMaxLines(rowHasTwo ? 2 : 1);
        return cell;
    }

    private void addDivider(LinearLayout parent) {
        // Both sides call this under the same flag, so the column and the content get the same 1
        // px offset and their rows stay level.
        if (shouldBottomTitle) {
            // ImageView, not View: a plain View takes the whole width it is offered, which
            // would stretch the left column when no title width is set
            View line = new ImageView(context);
            line.setBackgroundColor(context.getResources().getColor(R.color.widget_line));
            parent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public interface OnRefreshListener {
        void onPullDownRefresh();

        /**
         * Called by the content scroll listener whenever a downward scroll leaves the content
         * unable to scroll further.
         */
        void onLoadingMore();
    }
}
