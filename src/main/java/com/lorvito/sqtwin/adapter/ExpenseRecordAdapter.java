/*
 * Binds consume-record result beans to list rows, filling a time text and a type text when the row
 * uses item_expenserecord. Any other layout id gets nothing set here.
 */
package com.lorvito.sqtwin.adapter;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ConsumeRecordInfo;

/**
 * 记录适配器
 */

public class ExpenseRecordAdapter extends MultiItemRecycleViewAdapter<ConsumeRecordInfo.DataBean.ResultBean> {


    /**
     * 转换的方法。在此处写控件的赋值方法就好
     *
     * @param helper
     * @param data
     * @param position
     */
    @Override
    public void convert(ViewHolderHelper helper, ConsumeRecordInfo.DataBean.ResultBean data, int position) {


        // helper.getLayoutId reports which layout the row was inflated from, so only rows from
        // item_expenserecord are filled.
        switch (helper.getLayoutId()) {
            case R.layout.item_expenserecord:
                helper.setText(R.id.tv_time, data.getCreateAt());//时间

                // The record's type string is shown as the row's content text.
                helper.setText(R.id.tv_content, data.getType());

                break;
        }


    }

    /**
     * 不传任何类型的多种布局的写法
     */
    protected ExpenseRecordAdapter() {
        // Passes null for both superclass arguments. Being protected, the constructor can only be
        // called from this package or a subclass.
        super(null,null);
    }
}
