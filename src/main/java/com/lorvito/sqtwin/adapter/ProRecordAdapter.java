/*
 * Lists saved comparison reports, one row per record, showing its creation time and its names
 * stacked one per line, with a view button and a delete button. Tapping view either warns how many
 * reports have expired or, when none have, opens the comparison screen with the record's ids and
 * year. Delete taps are handed to the listener set by the owner, which must be set before a delete
 * tap.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ContrastCareerReportInfo;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.ProfessionCompareActivity;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.util.List;

public class ProRecordAdapter extends CommonRecycleViewAdapter<ContrastCareerReportInfo.DataBean.ResultBean> {


    /**
     * Receives the tapped view, the row position and the record's entry id; the adapter itself
     * removes nothing from its data.
     */
    public interface OnDeleteListener {

        public void onDeleteClick(View view, int position, String entryId);
    }

    private OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public ProRecordAdapter(Context context, int layoutId, List<ContrastCareerReportInfo.DataBean.ResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, ContrastCareerReportInfo.DataBean.ResultBean item, int position) {
        helper.setText(R.id.tv_creattime, item.getCreateAt());
        List<String> names = item.getNames();
        // Joins names with a newline between them but not after the last, so ["A","B","C"] yields
        // "A\nB\nC" and an empty list yields "".
        String name = "";
        for (int i = 0; i < names.size(); i++) {
            if (i == names.size() - 1) name = name + names.get(i);
            else name = name + names.get(i) + "\n";
        }
        helper.setText(R.id.tv_name, name);
        helper.getView(R.id.tv_tolook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是是否有过期
                if(item.getOverdue().getCount()>0){
                    showExpiredDialog(item.getOverdue().getCount());
                }else {
                    //对比职位报告
                    ProCompareInfo record = new ProCompareInfo();
                    record.setTplId(item.getIds());
                    record.setYear(item.getYear());
                    Intent toSchInrodution = new Intent(context, ProfessionCompareActivity.class);
                    toSchInrodution.putExtra("to_majorcompare", record);
                    context.startActivity(toSchInrodution);
                }
            }

        });
        //删除按钮
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, position, item.getEntryId());

            }
        });

    }


    /**
     * One-button dialog that states the expired count; its button only dismisses it.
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

}
