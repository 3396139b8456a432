/*
 * Shows a school's research section as a RecyclerView list with several row types. Each item's
 * category string is mapped to a view type from 0 to 3. That type picks a layout and then a bind
 * method in convert. The teacher row clips long text and toggles it through the one adapter-wide
 * collapsed field. Key-subject and key-major rows each build a nested CommonRecycleViewAdapter
 * over the item's sub-list, and major rows flagged isMap "1" open MajorReportSchActivity when
 * tapped.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.ResearchBean;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.MyColorDecoration;

/**
 * 功能：科研
 */

public class ResearchAdapter extends MultiItemRecycleViewAdapter<ResearchBean.DataBean> {

    /**
     * One flag for the whole adapter, set by the layout check and flipped by the fold button in
     * bindTeacher; false means the teacher text is currently clipped to six lines, true means it
     * is shown in full.
     */
    private boolean collapsed=true;

    public ResearchAdapter(Context context) {
        super(context, new MultiItemTypeSupport<ResearchBean.DataBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // Any type outside 0..3 leaves resId at 0; types 2 and 3 deliberately share
                // item_research_three and differ only in which bind method fills it.
                int resId=0;
                switch (itemType){
                    case 0:
                        resId= R.layout.item_research_one;
                        break;
                    case 1:
                        resId= R.layout.item_research_two;
                        break;
                    case 2:
                        resId= R.layout.item_research_three;
                        break;
                    case 3:
                        resId= R.layout.item_research_three;
                        break;
                }
                return resId;
            }

            @Override
            public int getItemViewType(int position, ResearchBean.DataBean research) {
                int layoutId=0;
                if (research.getCategory().equals("base")){
                    layoutId=0;
                }else if (research.getCategory().equals("师资力量")){
                    layoutId=1;
                }else if (research.getCategory().equals("重点学科")||research.getCategory().equals("重点实验室与科研中心")){
                    layoutId=2;
                }else  if (research.getCategory().equals("重点专业")){
                    layoutId=3;
                }
                return layoutId;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ResearchBean.DataBean research, int position) {
        // Dispatches on the type computed by getItemViewType, so both 重点学科 and 重点实验室与科研中心 items
        // reach case 2.
        switch (helper.getItemViewType()){
            case 0:
                bindPoints(helper,research,position);
                break;
            case 1:
                bindTeacher(helper,research,position);
                break;
            case 2:
                bindKeySubjects(helper,research,position);
                break;
            case 3://重点专业
                bindKeyMajors(helper,research,position);
                break;
        }
    }

    /**
     * Fills the four summary counters of the "base" row in a fixed order: master points, doctoral
     * points, key majors, key laboratories.
     */
    private void bindPoints(ViewHolderHelper helper, ResearchBean.DataBean research, int position) {
        // Prefixing "" turns each getter's value into a String whatever its type, e.g. 12 becomes
        // "12".
        helper.setText(R.id.tv1,""+research.getDetail().getMasterPoint());
        helper.setText(R.id.tv2,""+research.getDetail().getDoctoralPoint());
        helper.setText(R.id.tv3,""+research.getDetail().getKeyMajor());
        helper.setText(R.id.tv4,""+research.getDetail().getKeyLaboratory());
    }

    /**
     * Binds the teacher row: sets a fixed title, hides the right label, fills the text and then
     * wires folding against the shared collapsed flag.
     */
    private void bindTeacher(final ViewHolderHelper helper, ResearchBean.DataBean research, int position) {
        helper.setText(R.id.tv_left,"师资力量");
        helper.setVisible(R.id.tv_right,false);
        helper.setText(R.id.sch_detail_tv,(research).getDetail().getTeacher());

        final TextView  teaContent=(TextView) helper.getView(R.id.sch_detail_tv);
        final ImageView foldIcon=(ImageView) helper.getView(R.id.iv_fold);

        // post defers the check until the TextView has been laid out; before layout getLineCount
        // returns 0 and no text would ever be clipped.
        teaContent.post(new Runnable() {
            @Override
            public void run() {

                // For example, 9 lines are cut to 6 and the fold bar stays, while 4 lines hide the
                // fold bar entirely.
                if (teaContent.getLineCount()>6 ){
                    teaContent.setMaxLines(6);
                    collapsed = false;       //折叠状态
                }else {
                    helper.getView(R.id.ll_fold).setVisibility(View.GONE);
                }
            }
        });

        helper.getView(R.id.ll_fold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("点击了折叠按钮"+teaContent.getLineCount());


                // The toggle only acts when the text is longer than six lines, so short texts
                // ignore clicks.
                if (teaContent.getLineCount()>6 ){
                    // When collapsed is true (text fully shown) a click clips it back to six
                    // lines; otherwise it expands.
                    if (collapsed){//折叠
                        teaContent.setMaxLines(6);
                        foldIcon.setImageResource(R.mipmap.fold);
                    }else{
                        // Setting max lines to the current line count lifts the six-line limit so
                        // the whole text shows.
                        teaContent.setMaxLines(teaContent.getLineCount());
                        foldIcon.setImageResource(R.mipmap.unfold);
                    }
                    collapsed=!collapsed;
                }
            }
        });

    }


    /**
     * Lists the item's vals as name/value rows in a nested vertical list. A new adapter is built
     * on every bind. tv1 is hidden because it is only used for the major count in bindKeyMajors.
     */
    private void bindKeySubjects(ViewHolderHelper helper, ResearchBean.DataBean research, int position) {
        CommonRecycleViewAdapter<ResearchBean.DataBean.ValsBean> adapter=new CommonRecycleViewAdapter<ResearchBean.DataBean.ValsBean>(context, R.layout.item_research_three_item, research.getVals()) {
            @Override
            public void convert(ViewHolderHelper helper, ResearchBean.DataBean.ValsBean researchDetail, int position) {
                helper.setText(R.id.tv1,researchDetail.getName());
                helper.setText(R.id.tv2,researchDetail.getVal());
            }
        };

        helper.setVisible(R.id.tv1,false);
        RecyclerView mRecyclerView=(RecyclerView) helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        helper.setVisible(R.id.tv_right,false);
        // Only the two categories mapped to type 2 reach here, so anything other than 重点学科 is
        // titled 重点实验室与科研中心.
        if (research.getCategory().equals("重点学科")){
            helper.setText(R.id.tv_left,"重点学科");
        }else {
            helper.setText(R.id.tv_left,"重点实验室与科研中心");
        }
    }

    /**
     * Binds the key-majors row: a colored count summary in tv1 plus a nested list of majors, each
     * tappable when it has map data.
     */
    private void bindKeyMajors(ViewHolderHelper helper, final ResearchBean.DataBean research, int position) {
        helper.setVisible(R.id.tv1,true);
        helper.setText(R.id.tv_left,"重点专业");
        helper.setVisible(R.id.tv_right,false);
        TextView tv1 =(TextView)helper.getView(R.id.tv1);
        RecyclerView mRecyclerView=(RecyclerView) helper.getView(R.id.mRecyclerView);

        // The count prefix alone is colored: with 12 majors the text is "12个国家级特色专业" and the span
        // covers indices 0 to 2, i.e. "12".
        SpannableString span = new SpannableString(research.getList().size() + "个国家级特色专业");
        span.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.app_main)), 0, String.valueOf(research.getList().size()).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(span);

        //处理具体专业列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Logs each major name for debugging only; it has no effect on the display.
        for(ResearchBean.DataBean.ListBean major:research.getList()){
            AppLogger.debug("NAME--List"+major.getMajorName());
        }

        CommonRecycleViewAdapter<ResearchBean.DataBean.ListBean> majorAdapter=new CommonRecycleViewAdapter<ResearchBean.DataBean.ListBean>(context,R.layout.item_research_three_major,research.getList()) {
            @Override
            public void convert(ViewHolderHelper helper, final ResearchBean.DataBean.ListBean major, int position) {
                helper.setText(R.id.tv_major_name,major.getMajorName());
                AppLogger.debug("NAME--"+major.getMajorName());
                // Only majors whose isMap is exactly "1" get a click handler; the others have it
                // cleared so a recycled row does not keep a previous major's handler.
                if (major.getIsMap().equals("1")){
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MajorReportSchInfo1 item=new MajorReportSchInfo1();
                            // The ids and year arrive as strings and are parsed only at click
                            // time; a non-numeric value throws NumberFormatException when the row
                            // is tapped.
                            item.setMajorIdPublic(Integer.parseInt(major.getMajorIdPublic()));
                            item.setSchoolId(Integer.parseInt(major.getSchoolId()));
                            item.setYear(Integer.parseInt(major.getYear()));
                            Intent intent=new Intent(context, MajorReportSchActivity.class);
                            intent.putExtra("from_SchDetail",item);
                            context.startActivity(intent);
                        }
                    });
                }else{
                    helper.getView().setOnClickListener(null);
                }
            }
        };
        // addItemDecoration stacks a new divider on every call, so a tag keyed by the view id
        // marks that this RecyclerView already has one and rebinding adds no more.
        if (mRecyclerView.getTag(R.id.mRecyclerView)==null){
            mRecyclerView.addItemDecoration(new MyColorDecoration(context,1));
            mRecyclerView.setTag(R.id.mRecyclerView,Boolean.TRUE);
        }
        mRecyclerView.setAdapter(majorAdapter);
    }


}
