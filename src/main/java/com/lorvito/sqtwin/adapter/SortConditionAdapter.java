/*
 * Lists filter categories as alternating title and content rows. A row whose type is "title" shows
 * its name. Every other row hosts a nested three-column grid of options. Each grid gets its own
 * IntentionForeFragmentcontentAdapter, which shares the one filtrate object and receives a filter
 * key derived from the name of the row directly above it. Each content row therefore has to follow
 * its title row in the data.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionFragmentBean;
import com.lorvito.sqtwin.bean.RxBusSelectFiltrateBean;
import com.lorvito.sqtwin.callback.Typed;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据适配器  嵌套适配器
 */

public class SortConditionAdapter extends MultiItemRecycleViewAdapter<IntentionFragmentBean.DataBean.SortBean> {
    /**
     * One selection holder, passed unchanged into every nested grid adapter.
     */
    private RxBusSelectFiltrateBean filtrate;

    public SortConditionAdapter(Context mContext, List<IntentionFragmentBean.DataBean.SortBean> datas, RxBusSelectFiltrateBean filtrate) {
        super(mContext, datas, new MultiItemTypeSupport<IntentionFragmentBean.DataBean.SortBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return itemType == 0 ? R.layout.item_intentionforefragment_one : R.layout.item_intentionforefragment_two;
            }

            @Override
            public int getItemViewType(int position, IntentionFragmentBean.DataBean.SortBean sortBean) {
                // Only the exact string "title" gives view type 0; any other type, including an
                // empty one, gives 1.
                int type = sortBean.getType().equals("title") ? 0 : 1;
                return type;
            }
        });
        this.filtrate = filtrate;
    }

    //根据分类标题取得筛选条件的键
    private String isSort(String type) {
        String key = null;
        AppLogger.debug("打印每次的数据----" + type);
        switch (type) {
            case "院校风险":
                key = AppConstants.SCHOOL_RISK;
                break;
            case "专业风险":
                key = AppConstants.MAJOR_RISK;
                break;
            case "专业对口率":
                key = AppConstants.MAJOR_MATCH_RATE;
                break;
            case "平均起薪":
                key = AppConstants.AVERAGE_SALARY;
                break;
            case "院校所在地":
                key = AppConstants.SCHOOL_LOCATION;
                break;
            case "专业类别":
                key = AppConstants.MAJOR_CATEGORY;
                break;
            case "录取批次":
                key = AppConstants.ADMISSION_BATCH;
                break;
            case "选考科目":
                key = AppConstants.ELECTIVE_SUBJECTS;
                break;
            case "冲、稳、保":
                key = "probability";
                break;
        }
        return key;
    }

    private void bindContent(ViewHolderHelper holder, IntentionFragmentBean.DataBean.SortBean sortBean, int position) {
        RecyclerView recyclerViewTwo = (RecyclerView) holder.getView(R.id.recy_content);
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // keeps the grid of its previous row.
        recyclerViewTwo.setLayoutManager(new GridLayoutManager(context, 3));
        List<Typed> innerData = new ArrayList<>();
        // Copies the content into a new List<Typed>, which is the list type the nested adapter is
        // given.
        innerData.addAll(sortBean.getContent());
        // position - 1 reads the title row above this content row, so a content row at position 0
        // would index -1 and throw.
        recyclerViewTwo.setAdapter(new IntentionForeFragmentcontentAdapter(context, innerData, filtrate, isSort(getData().get(position-1).getName())));

    }

    private void bindTitle(ViewHolderHelper holder, IntentionFragmentBean.DataBean.SortBean sortBean, int position) {
        holder.setText(R.id.tv_class, sortBean.getName());
    }

    @Override
    public void convert(ViewHolderHelper holder, IntentionFragmentBean.DataBean.SortBean sortBean, int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_intentionforefragment_one:
                bindTitle(holder, sortBean, position);
                break;
            case R.layout.item_intentionforefragment_two:
                bindContent(holder, sortBean, position);
                break;
        }
    }
}
