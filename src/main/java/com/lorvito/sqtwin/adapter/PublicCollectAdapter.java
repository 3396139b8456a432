/*
 * Lists collected majors with name, level and code, and works in two modes set by selectMode. In
 * select mode, a tap toggles the major's id in compareIds, up to five, and posts the whole list
 * through the SubscriptionManager under "COMPARE". Otherwise, a tap opens MajorReportPubZyActivity
 * with a MajorCollectInfo built from the item's base id and year. The collect control reports
 * position and entry id to the EntryClickListener. compareIds must be set before binding, because
 * both modes read it.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import java.util.List;

public class PublicCollectAdapter extends CommonRecycleViewAdapter<MajorPublicCollectbean.DataBean.ResultBean> {
    private EntryClickListener entryListener;
    /**
     * Switches rows between picking for comparison and opening the report; it also shows the
     * selection area and hides the collect control.
     */
    private boolean selectMode;
    private SubscriptionManager compareCallback;
    /**
     * Ids chosen for comparison, capped at five by the click handler; the same list is posted
     * after every change.
     */
    private List<String> compareIds;

    protected PublicCollectAdapter() {
        super(null, 0);
    }

    @Override
    public void convert(final ViewHolderHelper helper, final MajorPublicCollectbean.DataBean.ResultBean item, final int position) {
        RelativeLayout radioButton = helper.getView(R.id.rel_left);
        radioButton.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_major_name, item.getMajorName());
        // Type code "1" shows 本科 and any other value shows 专科.
        helper.setText(R.id.tv_type, item.getMajorType().equals("1") ? "本科" : "专科");
        helper.setText(R.id.tv_code, "专业代码:" + item.getMajorCode());

        final ImageView checkBox = helper.getView(R.id.iv_check_box);
        // The icon is taken from compareIds on every bind, so ticks follow the list rather than
        // the reused view.
        checkBox.setImageResource(compareIds.contains(item.getId()) ? R.mipmap.select_no : R.mipmap.select_off);

        if (selectMode) {
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = item.getId();
                    if (compareIds.contains(code)) {
                        compareIds.remove(code);
                        checkBox.setImageResource(R.mipmap.select_off);
                    } else {
                        // The cap applies only to additions: with five chosen, a sixth tap shows a
                        // toast and returns without posting.
                        if (compareIds.size() >= 5) {
                            ToastUtils.showShort("最多对比五项");
                            return;
                        }
                        compareIds.add(code);
                        checkBox.setImageResource(R.mipmap.select_no);
                    }
                    // Posts the full list after every addition or removal.
                    compareCallback.post("COMPARE", compareIds);
                }
            });
        } else {
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                    // majorIdBase and year must be numeric strings; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    majorCollectInfo.setMajor_id(Integer.parseInt(item.getMajorIdBase()));
                    majorCollectInfo.setYear(Integer.parseInt(item.getYear()));

                    Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                    intent.putExtra("flags", "0");
                    intent.putExtra("to_majrepub", majorCollectInfo);
                    context.startActivity(intent);
                }
            });
        }

        if (selectMode) {
            helper.setVisible(R.id.ll_collect, false);
        } else {
            helper.setVisible(R.id.ll_collect, true);
            helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the bound position and the item's entry id; entryListener must be
                    // set before this control is tapped.
                    entryListener.onEntryClick(view, position, item.getEntryId());
                }
            });
        }
    }


    public interface EntryClickListener {
        void onEntryClick(View v, int position, String entryId);
    }


}
