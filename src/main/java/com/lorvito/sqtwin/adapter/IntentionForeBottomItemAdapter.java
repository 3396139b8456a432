/*
 * Draws the volunteer entries inside one batch row, choosing between two layouts by the type
 * string: "school" gives a school card with its own nested major list, anything else a
 * single-major line. Each card numbers itself from its position and greys out names by the isRed
 * flags. Its delete button removes the entry from this adapter's data list, then posts the
 * affected id strings on REMOVE_INTENTION_IDS, followed by the batch on REFRESH_INTENTION_BATCH.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class IntentionForeBottomItemAdapter extends MultiItemRecycleViewAdapter<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> {
    private int batch;
    private String type;

    public IntentionForeBottomItemAdapter(Context context, List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> datas, final int batch, final String type) {
        // The view-type callback is built before the fields are assigned, so it reads the final
        // constructor parameter type rather than this.type; every row in one adapter therefore
        // gets the same layout.
        super(context, datas, new MultiItemTypeSupport<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 0) {
                    return R.layout.item_intention_fore_bottom_two;
                } else {
                    return R.layout.item_intention_fore_bottom_fore;
                }
            }

            @Override
            public int getItemViewType(int position, IntentionRedList.DataBeanX.VolunteerDescBean.DataBean data) {
                if ("school".equals(type)) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        this.batch = batch;
        this.type = type;
    }


    @Override
    public void convert(ViewHolderHelper holder, IntentionRedList.DataBeanX.VolunteerDescBean.DataBean item, int position) {
        // Binding is chosen by the inflated layout id, matching the two layouts returned by
        // getLayoutId above.
        switch (holder.getLayoutId()) {
            case R.layout.item_intention_fore_bottom_two:
                bindSchoolItem(holder, item, position);
                break;
            case R.layout.item_intention_fore_bottom_fore:
                bindMajorItem(holder, item, position);
                break;
        }
    }

    private void bindMajorItem(final ViewHolderHelper holder, final IntentionRedList.DataBeanX.VolunteerDescBean.DataBean item, final int position) {
        // Positions are shown one-based, so position 0 reads "志愿1".
        holder.setText(R.id.tv_intention_num, "志愿" + (position + 1));
        holder.setText(R.id.tv_school_name, item.getSchoolName());
        TextView tv_major = (TextView) holder.getView(R.id.tv_major);
        tv_major.setText(item.getMajor().get(0).getMajorName());
        // Only the first major is used, so this layout expects each entry's major list to hold at
        // least one element; both name and major turn text_color_no when its isRed is non-zero.
        tv_major.setTextColor(item.getMajor().get(0).getIsRed() == 0 ? context.getResources().getColor(R.color.font_1) : context.getResources().getColor(R.color.text_color_no));
        holder.setTextColor(R.id.tv_school_name, item.getMajor().get(0).getIsRed() == 0 ? context.getResources().getColor(R.color.font_1) : context.getResources().getColor(R.color.text_color_no));
        RelativeLayout rel_delete = (RelativeLayout) holder.getView(R.id.rel_delete);
        rel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("IntentionForeBottomItemAdapter---" + position + "---" + getData().size());
                // The entry is removed from the backing list before the events go out, and no
                // notify call is made on this adapter here.
                getData().remove(item);
                ArrayList<String> majorIds = new ArrayList<>();
                // The id sent is the major id joined directly with the school id, the same form
                // the school card uses for each of its majors.
                majorIds.add(item.getMajor().get(0).getMajorId() + item.getSchoolId());
                EventBus.getInstance().post(AppConstants.REMOVE_INTENTION_IDS, majorIds);
                EventBus.getInstance().post(AppConstants.REFRESH_INTENTION_BATCH, batch);
                AppLogger.debug("IntentionForeBottomItemAdapter---" + position + "---" + getData().size());
            }
        });

    }


    private void bindSchoolItem(final ViewHolderHelper holder, final IntentionRedList.DataBeanX.VolunteerDescBean.DataBean item, int position) {

        final RelativeLayout rel_delete = (RelativeLayout) holder.getView(R.id.rel_delete);
        RecyclerView recy_major = (RecyclerView) holder.getView(R.id.recy_major);
        TextView tv_school_name = (TextView) holder.getView(R.id.tv_school_name);
        // The school name starts coloured by the school's own isRed flag.
        tv_school_name.setTextColor(item.getIsRed() == 0 ? context.getResources().getColor(R.color.font_1) : context.getResources().getColor(R.color.text_color_no));
        holder.setText(R.id.tv_intention_num, "志愿" + (position + 1));
        holder.setText(R.id.tv_school_name, item.getSchoolName());
        recy_major.setLayoutManager(new LinearLayoutManager(context));
        final List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> majors = item.getMajor();
        // One major with isRed 0 restores the normal colour, so the name stays grey only when the
        // school and all its majors are flagged; e.g. school isRed 1 with majors [1, 0] ends in
        // font_1.
        for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean major : majors) {
            if (major.getIsRed() == 0) {
                if(tv_school_name.getCurrentTextColor() == context.getResources().getColor(R.color.text_color_no)){
                    tv_school_name.setTextColor(context.getResources().getColor(R.color.font_1));
                    break;
                }
            }
        }
        // The same major list object goes to the nested adapter along with batch and school id.
        recy_major.setAdapter(new IntentionBottomMajorAdapter(context, majors, batch, item.getSchoolId()));
        final IntentionRedList.DataBeanX.VolunteerDescBean.DataBean data = item;
        final int pos = position;
        rel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("IntentionForeBottomItemAdapter---" + pos + "---" + getData().size());
                getData().remove(data);
                ArrayList<String> majorIds = new ArrayList<>();
                // The ids are gathered when the delete is clicked, from the list as it stands
                // then, giving one majorId+schoolId string per major.
                for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean major : majors) {
                    majorIds.add(major.getMajorId() + data.getSchoolId());
                }
                EventBus.getInstance().post(AppConstants.REMOVE_INTENTION_IDS, majorIds);
                EventBus.getInstance().post(AppConstants.REFRESH_INTENTION_BATCH, batch);
                AppLogger.debug("IntentionForeBottomItemAdapter---" + pos + "---" + getData().size());
            }
        });
    }
}
