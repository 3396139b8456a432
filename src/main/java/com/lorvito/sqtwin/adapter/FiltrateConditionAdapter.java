/*
 * Shows filter groups as a two-layout list in which each item is either a title row or a row
 * holding a nested three-column grid of options. The item type comes from the bean's type field:
 * "title" maps to type 0 and the first layout, and any other value maps to type 1 and the second.
 * convert dispatches on the bound layout. Each content row builds its own child adapter, keyed by
 * the name of the item just before it, and every child adapter shares the one selection bean
 * passed in at construction.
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
 * 多布局：标题行与内容网格行
 */

public class FiltrateConditionAdapter extends MultiItemRecycleViewAdapter<IntentionFragmentBean.DataBean.FilterBean> {
    /**
     * Selection state handed to every child grid adapter; the same reference is passed to each, so
     * all grids record into one object.
     */
    private RxBusSelectFiltrateBean selectedFiltrate;

    public FiltrateConditionAdapter(Context context, List<IntentionFragmentBean.DataBean.FilterBean> list, RxBusSelectFiltrateBean bean) {
        super(context, list, new MultiItemTypeSupport<IntentionFragmentBean.DataBean.FilterBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return itemType == 0 ? R.layout.item_intentionforefragment_one : R.layout.item_intentionforefragment_two;
            }

            @Override
            public int getItemViewType(int position, IntentionFragmentBean.DataBean.FilterBean filterBean) {
                // Any type other than exactly "title" counts as content; a null type would throw
                // here.
                return (filterBean.getType().equals("title")) ? 0 : 1;
            }
        });
        this.selectedFiltrate = bean;
    }

    @Override
    public void convert(ViewHolderHelper helper, IntentionFragmentBean.DataBean.FilterBean data, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_intentionforefragment_one:
                renderTitle(helper, data, position);
                break;
            case R.layout.item_intentionforefragment_two:
                renderContentRow(helper, data, position);
                break;
        }
    }

    /**
     * Maps a Chinese group title to the key the child adapter files selections under; an unlisted
     * name yields null. Most keys come from AppConstants, while the 冲、稳、保 group uses the literal
     * "probability".
     */
    private String resolveKey(String name) {
        String key = null;
        AppLogger.debug("打印每次的数据----" + name);
        // A switch on a String calls name.hashCode(), so a null name throws before any case is
        // tested.
        switch (name) {
            case "院校风险":
                // 院校风险
                key = AppConstants.KEY_SCHOOL_RISK;
                break;
            case "专业风险":
                // 专业风险
                key = AppConstants.KEY_MAJOR_RISK;
                break;
            case "专业对口率":
                // 专业对口率
                key = AppConstants.KEY_MAJOR_MATCH_RATE;
                break;
            case "平均起薪":
                // 平均起薪
                key = AppConstants.KEY_AVERAGE_SALARY;
                break;
            case "院校所在地":
                // 院校所在地
                key = AppConstants.KEY_SCHOOL_LOCATION;
                break;
            case "专业类别":
                // 专业类别
                key = AppConstants.KEY_MAJOR_CATEGORY;
                break;
            case "录取批次":
                // 录取批次
                key = AppConstants.KEY_ADMISSION_BATCH;
                break;
            case "选考科目":
                // 选考科目
                key = AppConstants.KEY_ELECTIVE_SUBJECTS;
                break;
            case "冲、稳、保":
                // 冲、稳、保
                key = "probability";
                break;
            default:
                break;
        }

        return key;
    }


    /**
     * 渲染网格--行
     */
    private void renderContentRow(ViewHolderHelper helper, IntentionFragmentBean.DataBean.FilterBean t, int position) {
        RecyclerView contentRvChild = helper.getView(R.id.recy_content);
        // Three options per grid row. A fresh manager and adapter are created on every bind, so a
        // recycled row never keeps an older child adapter.
        GridLayoutManager gridLayoutManagerFollower = new GridLayoutManager(context, 3);
        contentRvChild.setLayoutManager(gridLayoutManagerFollower);
        // Copies the options into a new List<Typed> for the child adapter.
        List<Typed> children = new ArrayList<>();
        children.addAll(t.getContent());
        // The key comes from the item at position - 1, so a content row must directly follow its
        // title row. For example, a content row at position 3 takes its key from the title at
        // position 2, while one at position 0 would index -1 and throw.
        IntentionForeFragmentcontentAdapter contentAdapter = new IntentionForeFragmentcontentAdapter(context, children, selectedFiltrate, resolveKey(getData().get(position - 1).getName()));
        contentRvChild.setAdapter(contentAdapter);
    }

    /**
     * 渲染每个区域的标题栏
     */
    private void renderTitle(ViewHolderHelper helper, IntentionFragmentBean.DataBean.FilterBean t, int position) {
        helper.setText(R.id.tv_class, t.getName());
    }
}
