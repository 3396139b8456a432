/*
 * Binds one subject-comparison history entry per row: its subjects go into a FlowTagLayout through
 * a new UpContentAdapter, with add and compare buttons beside them. Tag clicks go to the
 * TagSelectListener with the row position and the entry's contrast id. The add and compare buttons
 * both call the same ContrastClickListener, which tells them apart by the view passed in. Both
 * listeners must be set before the first click, since the handlers call them without a null check.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ThreeDataBean;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;

import java.util.List;

/**
 * 选科对比历史条目
 */

public class CompareHistoryAdapter extends CommonRecycleViewAdapter<ThreeDataBean.DataBean.UpBean> {

    private TagSelectListener tagSelectListener;
    private ContrastClickListener contrastClickListener;

    public CompareHistoryAdapter(Context context, int layoutId, List<ThreeDataBean.DataBean.UpBean> list) {
        super(context, layoutId, list);
    }

    public void setContrastClickListener(ContrastClickListener contrastClickListener) {
        this.contrastClickListener = contrastClickListener;
    }

    /**
     * Sets the tag listener used for subject tag clicks.
     */
    public void setOnItemClickListener(TagSelectListener mListener) {
        tagSelectListener = mListener;
    }

    /**
     * 赋值View
     */
    @Override
    public void convert(ViewHolderHelper helper, final ThreeDataBean.DataBean.UpBean item, final int position) {

        TextView tv_add = (TextView) helper.getView(R.id.tv_add);
        TextView tv_compare = (TextView) helper.getView(R.id.tv_compare);
        FlowTagLayout up_tag_layout = (FlowTagLayout) helper.getView(R.id.tab_layout);
        final List<ThreeDataBean.DataBean.UpBean.ContentBean> content = item.getContent();

        tv_add.setVisibility(View.VISIBLE);
        tv_add.setTextColor(context.getResources().getColor(R.color.main_blue));
        // The compare button is drawn in main blue only when the entry has more than one subject,
        // so two subjects give blue and one gives the closed-switch colour; the button stays
        // clickable either way.
        if (content.size() > 1) {
            tv_compare.setTextColor(context.getResources().getColor(R.color.main_blue));
        } else {
            tv_compare.setTextColor(context.getResources().getColor(R.color.switch_closecolor));
        }


        //当前上科的Adapter，用于做监听和赋值
        UpContentAdapter upContentAdapter = new UpContentAdapter(context);

        // 给上科布局FlowTagLayout绑定适配器
        up_tag_layout.setAdapter(upContentAdapter);

        // Items go into a fresh adapter on every bind, so a recycled row never shows an earlier
        // entry's tags.
        upContentAdapter.setItems(content);

        upContentAdapter.setListener(new UpContentAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(View view, String content) {
                // The position and item are the ones captured in this bind, not read again at
                // click time.
                tagSelectListener.onTagSelected(view, position, item.getContrastId(),content);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the same call as the compare button below; the receiver tells them apart
                // by v.
                contrastClickListener.onContrastClick(v,position, item.getContrastId());
            }
        });

        tv_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contrastClickListener.onContrastClick(v,position, item.getContrastId());
            }
        });
    }


    /**
     * Receives the tapped tag view, the row position, the entry's contrast id and the tag's text.
     */
    public interface TagSelectListener {
        void onTagSelected(View v, int position, String id, String content);
    }

    /**
     * Shared by both buttons of a row.
     */
    public interface ContrastClickListener {
        void onContrastClick(View v, int position, String id);
    }
}
