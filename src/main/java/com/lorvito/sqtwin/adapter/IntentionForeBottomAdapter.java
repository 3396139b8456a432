/*
 * Renders one row per batch, each with a title, an arrow, a summary line and a nested list of
 * volunteer entries drawn by IntentionForeBottomItemAdapter. Whether a row's nested list is shown
 * depends on selectedBatch, on the item's expending flag and on whether the batch has entries. A
 * click on the header flips the flag and rebinds the row. setType must be called before rows are
 * bound, since convert calls type.equals and also hands type to each nested adapter.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionRedList;

import java.util.List;

public class IntentionForeBottomAdapter extends CommonRecycleViewAdapter<IntentionRedList.DataBeanX.VolunteerDescBean> {

    private String type;
    /**
     * When non-null, only the row whose batch equals this value can show or toggle its list; null
     * leaves every row free.
     */
    private Integer selectedBatch;

    public IntentionForeBottomAdapter(Context context, List<IntentionRedList.DataBeanX.VolunteerDescBean> datas) {
        super(context, R.layout.item_intention_fore_bottom_one, datas);

    }

    public String getType() {
        return type;
    }

    @Override
    public void convert(final ViewHolderHelper holder, final IntentionRedList.DataBeanX.VolunteerDescBean item, final int position) {
        holder.setText(R.id.tv_batch, item.getBatchName());
        final ImageView arrow = (ImageView) holder.getView(R.id.im_drag);
        final RelativeLayout rel_expend = (RelativeLayout) holder.getView(R.id.rel_expend);
        RecyclerView fore_bottom_one = (RecyclerView) holder.getView(R.id.intention_one_conetnt);
        fore_bottom_one.setLayoutManager(new LinearLayoutManager(context));
        int majors = 0;

        List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> dataBeans = item.getData();
        // A fresh nested adapter is built on every bind, so it always takes the current type, and
        // the row's adapter position is what it receives as its batch argument.
        fore_bottom_one.setAdapter(new IntentionForeBottomItemAdapter(context, item.getData(), position, type));
        // A row outside the selected batch is forced closed, and its header listener is cleared so
        // it cannot be opened.
        if (selectedBatch != null && selectedBatch!= item.getBatch()) {
            arrow.setImageResource(R.mipmap.icon_back_right);
            fore_bottom_one.setVisibility(View.GONE);
            rel_expend.setOnClickListener(null);
        } else {
            // A true expending flag means the list is hidden with the right arrow; an empty or
            // null entry list also stays hidden.
            if (item.isExpending()) {
                arrow.setImageResource(R.mipmap.icon_back_right);
                fore_bottom_one.setVisibility(View.GONE);
            } else {
                if (dataBeans == null || dataBeans.size() == 0) {
                    arrow.setImageResource(R.mipmap.icon_back_right);
                    fore_bottom_one.setVisibility(View.GONE);
                } else {
                    fore_bottom_one.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.mipmap.icon_next_down);
                }
            }
            // A toggle is only attached when there is something to show; the arrow set here is
            // redrawn by the rebind that notifyItemChanged triggers.
            if (dataBeans != null && dataBeans.size() != 0) {
                rel_expend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isExpending()) {
                            arrow.setImageResource(R.mipmap.icon_next_down);
                            item.setExpending(false);
                            notifyItemChanged(position);
                        } else {
                            arrow.setImageResource(R.mipmap.icon_back_right);
                            item.setExpending(true);
                            notifyItemChanged(position);
                        }
                    }
                });
            } else {
                rel_expend.setOnClickListener(null);
            }
        }
        // The summary counts entries and sums their major lists, e.g. two entries with 3 and 1
        // majors give count 2 and majors 4.
        int count = dataBeans == null ? 0 : dataBeans.size();
        if (dataBeans != null) {
            for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean a : dataBeans) {
                majors = majors + a.getMajor().size();
            }
        }

        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        // For "school" the example above reads "2个院校4个专业"; any other type shows only the entry
        // count, "2个专业".
        if (type.equals("school")) {
            tv_desc.setText("" + count + "个院校" + majors + "个专业");
        } else {
            tv_desc.setText("" + count + "个专业");
        }
    }


    public void setSelectedBatch(Integer selectedBatch) {
        this.selectedBatch = selectedBatch;
    }

    public void setType(String type) {
        this.type = type;
    }
}
