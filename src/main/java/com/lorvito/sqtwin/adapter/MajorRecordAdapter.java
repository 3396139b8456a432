/*
 * Binds saved comparison records into rows that show the creation time and the record's names,
 * each followed by a school in parentheses when others is present. Tapping the view button either
 * warns about expired reports or opens one of two compare screens, chosen by the mode given at
 * construction. Tapping delete passes the row position and entry id to the listener registered
 * through setDeleteListener, which has to be set before any delete tap.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.MajorCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.PublicCompareActivity;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.util.List;

/**
 * 专业对比记录适配器
 */
public class MajorRecordAdapter extends CommonRecycleViewAdapter<ContrastMajorReportInfo.DataBean.ResultBean> {

    /**
     * 0 opens PublicCompareActivity and 1 opens MajorCompareActivity; any other value makes the
     * view button do nothing when no report is expired.
     */
    private int mode;
    private DeleteListener deleteListener;

    public MajorRecordAdapter(Context context, int layoutId, List<ContrastMajorReportInfo.DataBean.ResultBean> datas, int mode) {
        super(context, layoutId, datas);
        this.mode = mode;
    }

    @Override
    public void convert(ViewHolderHelper helper, final ContrastMajorReportInfo.DataBean.ResultBean item,final int position) {
        helper.setText(R.id.tv_creattime,item.getCreateAt());

        List<String> names = item.getNames();
        List<ContrastMajorReportInfo.DataBean.ResultBean.OthersBean> others = item.getOthers();
        // One line per name, with "\n" between lines and none after the last. With a non-null
        // others list, entry i adds its school, so names [A, B] with schools [X, Y] give
        // "A(X)\nB(Y)". That list must then be at least as long as names, and an empty names list
        // leaves the text empty.
        String nameStr = "";
        for (int i = 0; i <names.size() ; i++) {
            if (i != names.size() - 1) {
                if (others == null) {
                    nameStr += names.get(i) + "\n";
                } else {
                    nameStr += names.get(i) + "(" + others.get(i).getSchoolName() + ")\n";
                }
            } else {
                if (others == null) {
                    nameStr += names.get(i);
                } else {
                    nameStr += names.get(i) + "(" + others.get(i).getSchoolName() + ")";
                }
            }
        }
        helper.setText(R.id.tv_name, nameStr);
        helper.getView(R.id.tv_tolook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any expired report blocks opening the comparison; the dialog shows how many
                // instead.
                if (item.getOverdue().getCount() > 0) {
                    showExpiredDialog(item.getOverdue().getCount());
                } else {
                    // Both screens read the same "to_majorcompare" extra, and only mode 1 also
                    // passes the record's year.
                    switch (mode) {
                        case 0:
                            ProCompareInfo contrastInfo = new ProCompareInfo();
                            contrastInfo.setTplId(item.getIds());
                            Intent intent = new Intent(context, PublicCompareActivity.class);
                            intent.putExtra("to_majorcompare", contrastInfo);
                            context.startActivity(intent);
                            break;
                        case 1:
                            ProCompareInfo contrastInfo2 = new ProCompareInfo();
                            contrastInfo2.setTplId(item.getIds());
                            contrastInfo2.setYear(item.getYear());
                            Intent intent2 = new Intent(context, MajorCompareActivity.class);
                            intent2.putExtra("to_majorcompare", contrastInfo2);
                            context.startActivity(intent2);
                            break;
                    }
                }
            }

        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and item are the values captured at this row's last bind;
                // deleteListener has no null check, so a tap before setDeleteListener throws
                // NullPointerException.
                deleteListener.onDelete(v,position,item.getEntryId());
            }
        });
    }

    /**
     * One-button dialog built around the expired count; its button only dismisses it.
     */
    private void showExpiredDialog(int count) {
        final NormalDialog dialog = new NormalDialog(context,R.layout.dialog_layout,true);
        dialog.setMessage("有"+count+"个报告已过期，暂时无法查看");
        dialog.setYesOnclickListener("知道了", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void onDelete(View view, int position, String id);
    }
}
