/*
 * Binds recommended schools into item_recommend_recy rows showing logo, name, city, rank, 985/211
 * tags, a collect toggle and a nested two-column grid of majors run by a RecommendRecyclerAdapter.
 * Two id lists carry per-school state across rebinds. collectedIds is changed by the caller
 * through addCollectedId and removeCollectedId, and it picks the collect icon. foldedIds holds the
 * schools whose majors are expanded. A tap on the fold row toggles the school's entry in foldedIds
 * and calls notifyItemChanged, so convert runs again and brings the nested grid in line with that
 * state.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.CollectSchoolPosition;
import com.lorvito.sqtwin.bean.ConditionInfo;
import com.lorvito.sqtwin.bean.RecommendInfo;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapterZYAdapter extends CommonRecycleViewAdapter<RecommendInfo.DataBeanX.DataBean> {
    private int layoutId2 = R.layout.item_recommend_recy;
    private List<RecommendInfo.DataBeanX.DataBean.MajorListBean> majorList = new ArrayList<>();
    private ConditionInfo condition;
    /**
     * School ids drawn with the collected icon. This class only reads the list; the caller decides
     * when an id is added or removed.
     */
    private List<String> collectedIds;
    /**
     * School ids whose major grid is expanded. The fold click adds an id only when it is absent,
     * so this class never stores duplicates.
     */
    private List<String> foldedIds;

    public RecommendAdapterZYAdapter(Context context, List<RecommendInfo.DataBeanX.DataBean> list, ConditionInfo condition) {
        super(context, R.layout.item_recommend_recy, list);
        this.condition = condition;
        collectedIds = new ArrayList<>();
        foldedIds = new ArrayList<>();
    }

    /**
     * Empties the expanded set so that rows show collapsed on their next bind. It does not notify
     * the RecyclerView itself, so the caller has to trigger the refresh.
     */
    public void clearFolded(){
        foldedIds.clear();
    }

    @Override
    public void convert(ViewHolderHelper helper, final RecommendInfo.DataBeanX.DataBean result, int position) {
        final int position1 = position;
        final String schoolId = result.getSchoolId();
        AppLogger.debug("打印所有的数据"+getData().size()+"--------");
        for(RecommendInfo.DataBeanX.DataBean di:getData()){
            AppLogger.debug("打印所有的数据--------"+di.getSchoolId());
        }
        helper.getView(R.id.iv_recommend).setVisibility(View.INVISIBLE);
        TextView tv = (TextView) helper.getView(R.id.school_rank);
        // Visibility is reset before the check because row views are reused. A rank of "-1" hides
        // the rank view. A non-numeric rank makes Integer.parseInt throw NumberFormatException.
        tv.setVisibility(View.VISIBLE);
        if (Integer.parseInt(result.getRank()) == -1) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(result.getRank());
        }
        TextView tv211 = (TextView) helper.getView(R.id.school_type211);
        TextView tv985 = (TextView) helper.getView(R.id.school_type985);
        // Both tags are made visible first, so a reused row that had hidden them shows them again
        // when the flags are "1".
        tv985.setVisibility(View.VISIBLE);
        tv211.setVisibility(View.VISIBLE);
        final CheckBox ivCollection = (CheckBox) helper.getView(R.id.iv_collection);
        final LinearLayout llFold = (LinearLayout) helper.getView(R.id.ll_fold);
        final RelativeLayout rlFold = (RelativeLayout) helper.getView(R.id.rl_fold);
        final ImageView ivFold = (ImageView) helper.getView(R.id.iv_fold);
        final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_view);
        // A new layout manager and nested adapter are created on every bind, so the nested
        // contents come from foldedIds, not from whatever the reused view held.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        RecommendRecyclerAdapter recommendRecyclerAdapter = new RecommendRecyclerAdapter(context, majorList, condition, result);
        recyclerView.setAdapter(recommendRecyclerAdapter);

        // A school absent from foldedIds is collapsed: it gets the fold icon and the nested items
        // are cleared if any exist. A listed school is expanded: the majors are reloaded only when
        // the nested data is empty or differs in size. For example, 3 majors against 0 held
        // triggers clearAllItems and then addItems of all 3.
        if (!foldedIds.contains(schoolId)) {
            ivFold.setImageResource(R.mipmap.fold);
            if(((RecommendRecyclerAdapter) recyclerView.getAdapter()).getData().size()!=0){
                AppLogger.debug("ADAPTERZY清楚数据!=0");
                ((RecommendRecyclerAdapter) recyclerView.getAdapter()).clearItems();
            }else{
                AppLogger.debug("ADAPTERZY清楚数据==0");
            }
        } else {
            ivFold.setImageResource(R.mipmap.unfold);
            AppLogger.debug("ADAPTERZY恢复数据");
            if(((RecommendRecyclerAdapter) recyclerView.getAdapter()).getData().size()==0||((RecommendRecyclerAdapter) recyclerView.getAdapter()).getData().size()!=result.getMajorList().size()){
                ((RecommendRecyclerAdapter) recyclerView.getAdapter()).clearAllItems();
                ((RecommendRecyclerAdapter) recyclerView.getAdapter()).addItems(result.getMajorList());
            }
        }
        helper.loadImageWithOptions(R.id.iv_school, result.getLogo());
        helper.setText(R.id.tv_school_name, result.getSchoolName());
        helper.setText(R.id.tv_school_adress, result.getSchoolCity());
        if (result.getIs985().equals("1")) {
            tv985.setText("985");
        } else {
            tv985.setVisibility(View.GONE);
        }
        if (result.getIs211().equals("1")) {
            tv211.setText("211");
        } else {
            tv211.setVisibility(View.GONE);
        }
        ivCollection.setBackgroundResource(collectedIds.contains(schoolId) ? R.mipmap.collected : R.mipmap.uncollect);
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts action 2 when the school is already collected and 1 otherwise, with the
                // bind-time position. The icon is not changed here; it changes on the next bind
                // after the caller updates collectedIds.
                EventBus.getInstance().post("RecommendSchoolMajor", new CollectSchoolPosition(position1, schoolId, collectedIds.contains(schoolId) ? 2 : 1));
            }
        });
        //折叠
        if (result.getMajorList() != null && result.getMajorList().size() != 0) {
            // The fold handler is attached only when the school has majors. Otherwise it is
            // cleared, so a reused row does not keep a handler for another school.
            llFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLogger.debug("专业名称------"+position1+"-----"+schoolId+"----");
                    // Expanding sets the unfold icon, reloads the full major list and records the
                    // id. Collapsing clears the items, sets the fold icon and forgets the id. The
                    // rebind from notifyItemChanged then applies the same state through the branch
                    // above.
                    if (!foldedIds.contains(schoolId)) {
                        ivFold.setImageResource(R.mipmap.unfold);
                        ((RecommendRecyclerAdapter) recyclerView.getAdapter()).clearAllItems();
                        ((RecommendRecyclerAdapter) recyclerView.getAdapter()).addItems(result.getMajorList());
                        foldedIds.add(schoolId);
                    } else {
                        ((RecommendRecyclerAdapter) recyclerView.getAdapter()).clearItems();
                        ivFold.setImageResource(R.mipmap.fold);
                        foldedIds.remove(schoolId);
                    }
                    notifyItemChanged(position1);
                }
            });
        } else {
            llFold.setOnClickListener(null);
        }

    }

    /**
     * Only updates the list. The caller must refresh the row for the icon to change.
     */
    public void addCollectedId(String id) {
        collectedIds.add(id);
    }

    public List<String> getCollectedIds() {
        return collectedIds;
    }

    public void removeCollectedId(String id) {
        collectedIds.remove(id);
    }
}
