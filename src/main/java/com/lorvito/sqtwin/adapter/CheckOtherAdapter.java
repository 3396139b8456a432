/*
 * Shows schools offering a major as cards with logo, description, rank and the 985, 211, double
 * first-class and multiple-batch tags. Tapping the first part of a card opens SchoolDetailActivity
 * for that school; tapping the second part goes to an ItemClickListener, which must be set before
 * that tap.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;

import java.util.List;

public class CheckOtherAdapter extends CommonRecycleViewAdapter<SameSchoolPublicBean.DataBean.SchoolDataBean> {
    /**
     * Appended after the major name, with two spaces between them, in each card's type line.
     */
    private String typeLabel;
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onPartClick(View v, SameSchoolPublicBean.DataBean.SchoolDataBean schoolDataBean);
    }

    public CheckOtherAdapter(Context context, List<SameSchoolPublicBean.DataBean.SchoolDataBean> list, String typeLabel) {
        super(context, R.layout.item_collegesall_recy1, list);
        this.typeLabel = typeLabel;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, SameSchoolPublicBean.DataBean.SchoolDataBean item, int position) {
        // The collect icon is hidden on every card in this list.
        helper.setVisible(R.id.iv_collection, false);
        TextView sch_type_type1 = helper.getView(R.id.sch_type_type1);
        TextView sch_type_type2 = helper.getView(R.id.sch_type_type2);
        //设置学校排名tag
        TextView sch_ranking = helper.getView(R.id.sch_ranking);
        // Only "1" shows the multiple-batch tag; the value must not be null, since equals is
        // called on it.
        if (item.getMultiplebatches().equals("1")) {
            helper.setVisible(R.id.sch_type_type4, true);
        } else {
            helper.setVisible(R.id.sch_type_type4, false);
        }

        // The rank and the 985 and 211 tags are made visible first, because a recycled card may
        // have hidden them; the checks below hide them again where needed.
        sch_ranking.setVisibility(View.VISIBLE);
        sch_type_type1.setVisibility(View.VISIBLE);
        sch_type_type2.setVisibility(View.VISIBLE);
        helper.loadImageWithCache(R.id.iv_school, item.getLogo());
        helper.setText(R.id.school_detail, item.getDesc().trim());
        helper.setText(R.id.tv_school_name, item.getSchoolName());
        helper.setText(R.id.tv_major_type, item.getMajorName() + "  " + typeLabel);
        // A rank of -1 hides the ranking tag and any other value is shown after 院校排名; the rank
        // must be numeric text.
        if (Integer.parseInt(item.getRank()) == -1) {
            sch_ranking.setVisibility(View.GONE);
        } else {
            sch_ranking.setText("院校排名 " + item.getRank());
        }
        //设置是否985
        if (item.getIs985().equals("1")) {
            sch_type_type1.setText("985");
        } else {
            sch_type_type1.setVisibility(View.GONE);
        }
        //设置是否211
        if (item.getIs211().equals("1")) {
            sch_type_type2.setText("211");
        } else {
            sch_type_type2.setVisibility(View.GONE);
        }
        //设置是否双一流
        if ("1".equals(item.getIs11())) {
            helper.setVisible(R.id.sch_type_type3, true);
        } else {
            helper.setVisible(R.id.sch_type_type3, false);
        }
        //学校简介
        helper.getView(R.id.part1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SchoolDetailActivity.class);
                // Sends is11 as "0" when it is null, and parses collect as an int.
                intent.putExtra("CollegesDetail", new ToCollegesDetailInfo1(item.getLogo(), item.getSchoolName(), item.getSchoolCity(), item.getIs211(), item.getIs985(), item.getIs11() == null ? "0" : item.getIs11(), Integer.parseInt(item.getCollect()), item.getSchoolId(), "", ""));
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        helper.getView(R.id.part2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPartClick(v, item);
            }
        });
    }
}
