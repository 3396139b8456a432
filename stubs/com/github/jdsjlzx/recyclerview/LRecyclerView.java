// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry here serves: a RecyclerView with pull-down refresh, load-more at the end and a footer showing loading, no more or network error.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_NET_ERROR = 3;
    private static final int STATE_CLICK_TO_LOAD = 4;

    private final TextView mRefreshHeader;
    private final TextView mFooter;
    private OnLoadMoreListener mLoadMoreListener;
    private OnRefreshListener mRefreshListener;
    private OnNetWorkErrorListener mNetWorkErrorListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mPullRefreshEnabled = true;
    private boolean mAutomaticLoadMore = true;
    private boolean mRefreshing;
    private int mFooterState = STATE_NORMAL;
    private int mPageSize = 10;
    private float mDownY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setPadding(0, pad, 0, pad);
        mRefreshHeader.setText("正在刷新...");
        showRow(mRefreshHeader, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFooterState == STATE_NET_ERROR && mNetWorkErrorListener != null) {
                    setFooterState(STATE_LOADING);
                    mNetWorkErrorListener.reload();
                } else if (mFooterState == STATE_CLICK_TO_LOAD) {
                    startLoadMore();
                }
            }
        });
        setFooterState(STATE_NORMAL);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            wrapper.setRefreshHeader(mRefreshHeader);
            wrapper.setLoadMoreFooter(mFooter);
            wrapper.setOnDataChanged(new Runnable() {
                @Override
                public void run() {
                    if (mFooterState == STATE_LOADING) {
                        setFooterState(STATE_NORMAL);
                    }
                }
            });
        }
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        mNetWorkErrorListener = listener;
        setFooterState(STATE_NET_ERROR);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled || mFooterState == STATE_LOADING) {
            setFooterState(STATE_NORMAL);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** Whether the end of the list loads the next page by itself; if not, the footer asks for a tap. */
    public void setmAutomaticLoadMore(boolean automatic) {
        mAutomaticLoadMore = automatic;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /** The footer's text, hint and background colours, as colour resources. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mFooter.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        mFooter.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        // Here indicatorColor tints the refresh header's text; the jdsjlzx LRecyclerView uses it
        // for the footer's loading indicator, which this text-only footer lacks.
        mRefreshHeader.setTextColor(ContextCompat.getColor(getContext(), indicatorColor));
    }

    /** Ends the refresh or page load in progress; pageSize is the size of the page asked for. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            showRow(mRefreshHeader, false);
        }
        if (mFooterState == STATE_LOADING) {
            setFooterState(STATE_NORMAL);
        }
    }

    public void setNoMore(boolean noMore) {
        setFooterState(noMore ? STATE_NO_MORE : STATE_NORMAL);
    }

    private void setFooterState(int state) {
        mFooterState = state;
        switch (state) {
            case STATE_LOADING:
                mFooter.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                mFooter.setText("没有更多了");
                break;
            case STATE_NET_ERROR:
                mFooter.setText("网络不给力，点击重试");
                break;
            case STATE_CLICK_TO_LOAD:
                mFooter.setText("点击加载更多");
                break;
            default:
                mFooter.setText("");
                break;
        }
        showRow(mFooter, state != STATE_NORMAL);
    }

    /** A hidden row of the list also takes no height, as a GONE item view would keep its place. */
    private static void showRow(View row, boolean show) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        row.setLayoutParams(params);
        row.setVisibility(show ? VISIBLE : GONE);
    }

    private void startLoadMore() {
        setFooterState(STATE_LOADING);
        mLoadMoreListener.onLoadMore();
    }

    private int findLastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return NO_POSITION;
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mRefreshing
                || mFooterState != STATE_NORMAL || getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount();
        if (count > 0 && (findLastVisiblePosition() >= count - 1 || !canScrollVertically(1))) {
            if (mAutomaticLoadMore) {
                startLoadMore();
            } else {
                setFooterState(STATE_CLICK_TO_LOAD);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = canScrollVertically(-1) ? -1 : ev.getRawY();
                break;
            // Refresh starts only when the finger lifts after a pull of over 60dp from the top,
            // and only then does the header appear; the library's header follows the finger with
            // an arrow and a progress animation while pulling.
            case MotionEvent.ACTION_UP:
                float pulled = mDownY < 0 ? 0 : ev.getRawY() - mDownY;
                mDownY = -1;
                if (mPullRefreshEnabled && mRefreshListener != null && !mRefreshing
                        && mFooterState != STATE_LOADING
                        && pulled > 60 * getResources().getDisplayMetrics().density) {
                    mRefreshing = true;
                    showRow(mRefreshHeader, true);
                    scrollToPosition(0);
                    mRefreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
