/*
 * Shows major categories, each with a nested list of majors that opens and closes when its title
 * is tapped. Open rows are remembered by adapter position in expandedPositions, and each bind
 * fills a new InnerAdapter only for positions recorded there. An inner row shows a major as added
 * when its id is a key in selectedMajors. Taps on its action area go to MajorActionListener, and
 * taps on its name open MajorReportPubZyActivity.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.bean.VolunteerAllMajorInfo;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;

import java.util.List;

public class SearchTabAdapter extends CommonRecycleViewAdapter<VolunteerAllMajorInfo.DataBean> {
    /**
     * Each key is a row position and its value repeats the key, so the presence of a key means the
     * row is open.
     */
    private final SparseIntArray expandedPositions = new SparseIntArray();
    /**
     * Keyed by major id and read only through indexOfKey. It stays null until setSelectedMajors is
     * called.
     */
    private SparseArray<SelectMajorBean> selectedMajors;
    private MajorActionListener majorActionListener;

    public SearchTabAdapter(Context context) {
        super(context, R.layout.select_item_expand);
    }

    public void setSelectedMajors(SparseArray<SelectMajorBean> selectedMajors) {
        this.selectedMajors = selectedMajors;
    }

    public void setMajorActionListener(MajorActionListener majorActionListener) {
        this.majorActionListener = majorActionListener;
    }

    @Override
    public void convert(ViewHolderHelper helper, final VolunteerAllMajorInfo.DataBean item, final int position) {
        // The flag is only raised here, from the position map; it is never lowered during binding.
        if (expandedPositions.indexOfKey(position) >= 0) {
            item.setExpand(true);
        }
        helper.setText(R.id.tv_name, item.getFirstname());
        final ImageView expandView = helper.getView(R.id.iv_expand);
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        final List majors = item.getMajorArr();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new inner adapter is created on every bind and stays empty unless the position is
        // recorded as open.
        final InnerAdapter innerAdapter = new InnerAdapter(context);
        recyclerView.setAdapter(innerAdapter);
        if (expandedPositions.indexOfKey(position) >= 0) {
            innerAdapter.addItems(majors);
            expandView.setImageResource(R.mipmap.list_down);
            item.setExpand(true);
        }
        // The final icon follows the flag: list_down when open and list_enter when closed.
        expandView.setImageResource(item.isExpand() ? R.mipmap.list_down : R.mipmap.list_enter);
        helper.getView(R.id.rl_item_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap changes the map entry and the item flag together, and adds or clears the
                // inner rows directly without refreshing the outer row.
                if (item.isExpand()) {
                    innerAdapter.clearItems();
                    expandedPositions.delete(position);
                    expandView.setImageResource(R.mipmap.list_enter);
                    item.setExpand(false);
                } else {
                    // append places the key correctly in whatever order rows are opened.
                    expandedPositions.append(position, position);
                    innerAdapter.addItems(majors);
                    expandView.setImageResource(R.mipmap.list_down);
                    item.setExpand(true);
                }
            }
        });
    }

    public class InnerAdapter extends CommonRecycleViewAdapter<SelectMajorBean> {
        public InnerAdapter(Context context) {
            super(context, R.layout.select_item);
        }

        @Override
        public void convert(final ViewHolderHelper helper, final SelectMajorBean item,final int position) {
            helper.setText(R.id.tv_name, item.getName());
            // With no map set, every row shows icon_add. Changing the map does not redraw rows;
            // the listener receives this InnerAdapter together with the item and position.
            if (selectedMajors != null && selectedMajors.indexOfKey(item.getId()) >= 0) {
                helper.setBackgroundRes(R.id.iv_action, R.mipmap.icon_added);
            } else {
                helper.setBackgroundRes(R.id.iv_action, R.mipmap.icon_add);
            }
            helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // majorActionListener is called directly, so it must be set before any tap.
                    majorActionListener.onMajorAction(v, item, position, InnerAdapter.this);
                }
            });
            helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MajorCollectInfo info = new MajorCollectInfo();
                    info.setMajor_id(item.getId());
                    // The year string goes through parseInt, so a non-numeric year throws
                    // NumberFormatException. The detail screen receives flags "0" and the
                    // MajorCollectInfo.
                    info.setYear(Integer.parseInt(item.getYear()));//跳到专业详情
                    Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                    intent.putExtra("flags","0");
                    intent.putExtra("to_majrepub", info);
                    context.startActivity(intent);
                }
            });
        }
    }

    public interface MajorActionListener {
        public void onMajorAction(View v, SelectMajorBean item,int position,InnerAdapter adapter);
    }


}
