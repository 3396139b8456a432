/*
 * Lists areas, each row holding a nested RecyclerView of that area's schools backed by a new
 * SchoolSelectTwoAdapter. Open areas are recorded in expandedAreaIds, keyed by area id, so the
 * state survives rebinding. A tap on any row other than position 0 toggles its id, fills or clears
 * the nested list, and calls notifyItemChanged. The row at position 0 posts its first school under
 * "totone" on the shared SubscriptionManager, the same key the nested adapter uses for a tapped
 * school.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SchoolBean;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class SchoolSelectAdapter extends CommonRecycleViewAdapter<SchoolBean.DataBean> {

    /**
     * Ids are stored through String.valueOf, so contains and remove compare the string form of
     * getAreaId.
     */
    private List<String> expandedAreaIds ;//记录打开的院校位置
    /**
     * Passed to every nested adapter, so a school picked in any area reaches the same subscriber.
     */
    private SubscriptionManager selectListener;

    public SchoolSelectAdapter(Context context, List<SchoolBean.DataBean> list, SubscriptionManager selectListener) {
        super(context, R.layout.item_school_select_one, list);
        this.selectListener = selectListener;
        expandedAreaIds = new ArrayList<>();
    }

    @Override
    public void convert(ViewHolderHelper helper, final SchoolBean.DataBean item, final int position) {
        helper.setText(R.id.tv_1, item.getArea().getAreaName());
        final RecyclerView recyclerView = helper.getView(R.id.recy_school);
        final ImageView imageView = helper.getView(R.id.rel_iv_indic_1);
        // Row 0 posts getSchoolList().get(0), so its school list must be non-empty for the tap to
        // succeed.
        if (position == 0) {
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectListener.post("totone", item.getSchoolList().get(0));
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new nested adapter with an empty list is created on every bind, so the branch below
        // starts from empty nested data.
        recyclerView.setAdapter(new SchoolSelectTwoAdapter(context, new ArrayList<SchoolBean.DataBean.SchoolListBean>(), selectListener));

        // For a closed area the arrow points right and the nested list is emptied. For an open
        // area the arrow points down and the area's schools are loaded into the nested list
        // whenever its size differs from getSchoolList.
        if (!expandedAreaIds.contains(String.valueOf(item.getArea().getAreaId()))) {
            imageView.setImageResource(R.mipmap.icon_back_right);
            if(((SchoolSelectTwoAdapter)recyclerView.getAdapter()).getData().size()!=0)
            {
                AppLogger.debug("ADAPTERZY清楚数据!=0");
                ((SchoolSelectTwoAdapter)recyclerView.getAdapter()).clearItems();
            }else
            {
                AppLogger.debug("ADAPTERZY清楚数据==0");
            }
        } else {
            imageView.setImageResource(R.mipmap.icon_next_down);
            AppLogger.debug("ADAPTERZY恢复数据");
            if(((SchoolSelectTwoAdapter)recyclerView.getAdapter()).getData().size()==0||
                    (((SchoolSelectTwoAdapter)recyclerView.getAdapter()).getData().size()!=item.getSchoolList().size()))
            {
                ((SchoolSelectTwoAdapter)recyclerView.getAdapter()).clearAllItems();
                ((SchoolSelectTwoAdapter)recyclerView.getAdapter()).addItems(item.getSchoolList());
            }
        }
        // Rows without schools get no toggle, and row 0 keeps the listener set above.
        if (item.getSchoolList() == null || item.getSchoolList().size() == 0) {
            if (position != 0)
                helper.getView().setOnClickListener(null);
            return;
        }
        if (position != 0)
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening replaces the nested data with the school list and records the id;
                    // closing clears the data and drops the id. notifyItemChanged then binds the
                    // row again, which rebuilds it from expandedAreaIds.
                    if (!expandedAreaIds.contains(String.valueOf(item.getArea().getAreaId()))) {
                        imageView.setImageResource(R.mipmap.icon_next_down);
                        ((SchoolSelectTwoAdapter)recyclerView.getAdapter()).clearAllItems();
                        ((SchoolSelectTwoAdapter)recyclerView.getAdapter()).addItems(item.getSchoolList());
                        expandedAreaIds.add(String.valueOf(item.getArea().getAreaId()));
                    } else {
                        ((SchoolSelectTwoAdapter)recyclerView.getAdapter()).clearItems();
                        imageView.setImageResource(R.mipmap.icon_back_right);
                        expandedAreaIds.remove(String.valueOf(item.getArea().getAreaId()));
                    }
                    AppLogger.debug("专业名称------"+position);
                    notifyItemChanged(position);

                }
            });
    }
}
