/*
 * Inflates loading_tip into itself and starts hidden. setNoLoadTip makes it visible and picks the
 * message for the status. The caller hides it again with setViewGone once content arrives. setTips
 * replaces only the text and never changes visibility.
 */
package com.lorvito.sqtwin.widget.conmonWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

/**
 * Placeholder over an empty page: no network (with a reload button), no record, no result or a
 * failed charge; hidden with setViewGone.
 */
public class LoadingTip extends LinearLayout {
    private TextView tipText;
    private Button reloadButton;
    private onReloadListener onReloadListener;

    public enum NoloadStatus {
        NoNetWork, NoRecorrd, NoResult, FeeFailed
    }

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.loading_tip, this);
        tipText = (TextView) findViewById(R.id.loading_tip_text);
        reloadButton = (Button) findViewById(R.id.loading_tip_reload);
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the reload button does nothing.
                if (onReloadListener != null) {
                    onReloadListener.reload();
                }
            }
        });
        // Hidden until a status is set, so placing it in a layout shows nothing by default.
        setVisibility(GONE);
    }

    public void setNoLoadTip(NoloadStatus status) {
        setVisibility(VISIBLE);
        // Hidden for every other status, so a retry is offered only for network errors.
        reloadButton.setVisibility(status == NoloadStatus.NoNetWork ? VISIBLE : GONE);
        switch (status) {
            case NoNetWork:
                tipText.setText("网络异常，请检查网络后重试");
                break;
            case NoRecorrd:
                tipText.setText("暂无记录");
                break;
            case NoResult:
                tipText.setText("暂无数据");
                break;
            case FeeFailed:
                tipText.setText("扣费失败");
                break;
        }
    }

    public void setViewGone() {
        setVisibility(GONE);
    }

    /**
     * Call this after setNoLoadTip, because that call overwrites the text with the status message.
     */
    public void setTips(String tips) {
        tipText.setText(tips);
    }

    public void setMarGinTop(int top) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Takes effect only once params with margins are attached; before attachment the params
        // are null and nothing changes.
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin = top;
            // Setting the params again makes the new margin apply on the next layout.
            setLayoutParams(params);
        }
    }

    public void setOnReloadListener(onReloadListener listener) {
        this.onReloadListener = listener;
    }

    public interface onReloadListener {
        void reload();
    }
}
