/*
 * Shows a list of majors, each of which expands in place into a nested list of target schools, and
 * each school row carries a sideways-scrolling score table. The outer convert keeps the expand
 * flag on the bound major item and fills or clears a fresh SchoolAdapter from it. SchoolAdapter
 * binds one school and builds a PanelAdapter over that school's score list, and collectNames
 * supplies the table's row titles. Taps on rows and their parts start DiagnoseThreeActivity,
 * SchoolDetailActivity or MajorReportSchActivity with ids taken from the bound item.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.MyObjectMajorBean;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.DiagnoseThreeActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGoalAdapter extends CommonRecycleViewAdapter<MyObjectMajorBean.DataBean.ListBean> {
    public MyGoalAdapter(Context context) {
        super(context, R.layout.item_goal);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MyObjectMajorBean.DataBean.ListBean item, final int position) {
        helper.setText(R.id.tv_major_name, item.getMajorName());
        // Builds the count text from the major's school count; for example, a count of 3 gives
        // "共3个目标院校".
        helper.setText(R.id.tv_num, "共" + item.getMajorCount() + "个目标院校");
        // The diagnose footer shows only for a major with no target schools, and any count above
        // zero hides it.
        helper.setVisible(R.id.tv_Footer, item.getMajorCount() == 0);
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        final ImageView arrow = (ImageView) helper.getView(R.id.iv_expand);
        arrow.setImageResource(item.isExpand() ? R.mipmap.list_up : R.mipmap.list_down);

        // Each bind makes a new layout manager and a new, empty SchoolAdapter. A row that is
        // already expanded gets its schools again at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The list is captured once per bind and reused by the click listener for each later
        // expand of this row.
        final List<MyObjectMajorBean.DataBean.ListBean.SchoolList> schools = item.getSchoolList();
        final SchoolAdapter schoolAdapter = new SchoolAdapter(context);
        recyclerView.setAdapter(schoolAdapter);
        // The expand flag lives on the data item, not on the view, so a row that scrolls away and
        // is rebound comes back in the state the user left it.
        if (item.isExpand()) {
            schoolAdapter.addItems(schools);
        }
        // Tapping anywhere on the row toggles it. Collapsing clears the school adapter, expanding
        // adds the captured schools, and the arrow is switched to match. Only this row's inner
        // adapter and arrow change; the outer adapter is not notified.
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isExpand()) {
                    schoolAdapter.clearItems();
                    item.setExpand(false);
                    arrow.setImageResource(R.mipmap.list_down);
                } else {
                    schoolAdapter.addItems(schools);
                    item.setExpand(true);
                    arrow.setImageResource(R.mipmap.list_up);

                }
            }
        });

        //诊断
        helper.getView(R.id.tv_Footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The major's base id is converted with String.valueOf, so the receiving screen
                // reads it as a string extra.
                Intent intent = new Intent(context, DiagnoseThreeActivity.class);
                intent.putExtra("majorId", String.valueOf(item.getMajorIdBase()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds one target school into item_goal_body: its name, four tag badges, area, major, an
     * optional subject line, a score table and two tap areas.
     */
    private class SchoolAdapter extends CommonRecycleViewAdapter<MyObjectMajorBean.DataBean.ListBean.SchoolList> {

        public SchoolAdapter(Context context) {
            super(context, R.layout.item_goal_body);
        }

        @Override
        public void convert(ViewHolderHelper helper, final MyObjectMajorBean.DataBean.ListBean.SchoolList school, int position) {
            helper.setText(R.id.tv_school_name, school.getSchoolName());
            // Each badge shows only when its flag string is exactly "1"; any other value, such as
            // "0", hides it.
            helper.setVisible(R.id.sch_type_type1, school.getIs985().equals("1"));
            helper.setVisible(R.id.sch_type_type2, school.getIs211().equals("1"));
            helper.setVisible(R.id.sch_type_type3, school.getIsfirstRate().equals("1"));
            helper.setVisible(R.id.sch_type_type4, school.getIsMoreBatch().equals("1"));
            helper.setText(R.id.tv_sch_area, school.getAreaName());

            helper.setText(R.id.tv_major_name, school.getMajorName());

            // The subject line appears only for a non-null, non-empty subjects string and is
            // hidden otherwise, so a reused row never keeps an earlier school's subjects.
            if (school.getSubjects() != null && !school.getSubjects().equals("")){
                helper.setVisible(R.id.tv_subjects, true);
                helper.setText(R.id.tv_subjects,"选考科目:" + school.getSubjects());
            }else {
                helper.setVisible(R.id.tv_subjects,false);
            }

            final List<ScoreResultBean> scoreList = school.getScoreList();
            PanelListLayout panelListLayout = (PanelListLayout) helper.getView(R.id.id_pl_root);
            // Each bind builds a new PanelAdapter against this row's table views and the school's
            // score list.
            PanelAdapter panelAdapter = new PanelAdapter(context, panelListLayout, (RecyclerView) helper.getView(R.id.id_lv_content), scoreList);
            panelAdapter.setShouldBottomTitle(true);
            panelAdapter.setRowHasTwo(true);
            // The initial position is the number of score beans, for example 4 for a list of 4.
            // The row titles come from collectNames, so the score list must not be empty.
            panelAdapter.setInitPosition(scoreList.size());
            panelAdapter.setRowDataList(collectNames(scoreList));
            panelListLayout.setAdapter(panelAdapter);

            //院校信息
            helper.getView(R.id.rl_part1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the school id is set on the detail object that is sent under
                    // "CollegesDetail".
                    Intent intent = new Intent(context, SchoolDetailActivity.class);
                    final ToCollegesDetailInfo1 info = new ToCollegesDetailInfo1();
                    info.setSchoolId(school.getSchoolId());
                    intent.putExtra("CollegesDetail", info);
                    context.startActivity(intent);
                }
            });

            //专业信息
            helper.getView(R.id.ll_part2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MajorReportSchInfo1 info = new MajorReportSchInfo1();
                    // All three ids are strings parsed with Integer.parseInt. If any of them is
                    // not a plain decimal integer, it throws NumberFormatException before the
                    // activity is started.
                    info.setMajorIdPublic(Integer.parseInt(school.getMajorIdPublic()));//专业Id
                    info.setSchoolId(Integer.parseInt(school.getSchoolId()));      //学校Id
                    info.setYear(Integer.parseInt(school.getYear()));   //年份
                    Intent intent = new Intent(context, MajorReportSchActivity.class);
                    intent.putExtra("from_SchDetail", info); //调用专业院校信息
                    context.startActivity(intent);
                }
            });

        }

    }

    /**
     * Turns the cell visible and writes the text. The content adapter calls it only for indices
     * that exist in a row's inner list.
     */
    private void showText(TextView tv, String text) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
    }

    //画横向表格
    private class PanelAdapter extends AbstractPanelListAdapter {

        /**
         * The same list backs both the frozen first column and the scrolling content, so row n of
         * each part shows the same ScoreResultBean.
         */
        private final List<ScoreResultBean> scoreList;

        public PanelAdapter(Context context, PanelListLayout panelListLayout, RecyclerView recyclerView, List<ScoreResultBean> scoreList) {
            super(context, panelListLayout, recyclerView);
            this.scoreList = scoreList;
        }

        @Override
        protected RecyclerView.Adapter getColumnAdapter() {
            // In the first column, each row shows the score of entry 0 of that bean's inner list,
            // and the bottom image is always hidden.
            return new CommonRecycleViewAdapter<ScoreResultBean>(MyGoalAdapter.this.context, R.layout.simple_list_item_d, scoreList) {
                @Override
                public void convert(ViewHolderHelper helper, ScoreResultBean resultBean, int position) {
                    helper.setVisible(R.id.iv_bottom, false);
                    helper.setText(R.id.text1, resultBean.getResultBeen().get(0).getScore());
                }
            };
        }

        @Override
        protected RecyclerView.Adapter getContentAdapter() {
            // Inner entries 1 to 9 go to id_tv_01 through id_tv_09, because entry 0 is already
            // shown in the first column. Entries past index 9 are not shown. For example, an inner
            // list of 4 fills id_tv_01 to id_tv_03.
            return new CommonRecycleViewAdapter<ScoreResultBean>(MyGoalAdapter.this.context, R.layout.item_content_d, scoreList) {
                @Override
                public void convert(ViewHolderHelper helper, ScoreResultBean resultBean2, int itemPosition) {
                    List<ScoreResultBean> resultBean = resultBean2.getResultBeen();
                    for (int i = 0; i < resultBean.size(); i++) {
                        if (i == 1) {
                            showText((TextView) helper.getView(R.id.id_tv_01), resultBean.get(i).getScore());
                        }

                        if (i == 2) {
                            showText((TextView) helper.getView(R.id.id_tv_02), resultBean.get(i).getScore());
                        }
                        if (i == 3) {
                            showText((TextView) helper.getView(R.id.id_tv_03), resultBean.get(i).getScore());
                        }
                        if (i == 4) {
                            showText((TextView) helper.getView(R.id.id_tv_04), resultBean.get(i).getScore());
                        }
                        if (i == 5) {
                            showText((TextView) helper.getView(R.id.id_tv_05), resultBean.get(i).getScore());
                        }
                        if (i == 6) {
                            showText((TextView) helper.getView(R.id.id_tv_06), resultBean.get(i).getScore());
                        }
                        if (i == 7) {
                            showText((TextView) helper.getView(R.id.id_tv_07), resultBean.get(i).getScore());
                        }
                        if (i == 8) {
                            showText((TextView) helper.getView(R.id.id_tv_08), resultBean.get(i).getScore());
                        }
                        if (i == 9) {
                            showText((TextView) helper.getView(R.id.id_tv_09), resultBean.get(i).getScore());
                        }
                    }
                }
            };
        }

        @Override
        protected View getFooterView() {
            // The footer is a blank ImageView with no image or size set.
            ImageView view = new ImageView(MyGoalAdapter.this.context);
            return view;
        }

        @Override
        protected int getWidth() {
            // The width comes from dimension x230 and is truncated to whole pixels.
            return (int) MyGoalAdapter.this.context.getResources().getDimension(R.dimen.x230);
        }
    }

    /**
     * Builds the row titles from the first bean's inner list, skipping entry 0 to match the
     * content cells. For example, inner names [A, B, C, D] give [B, C, D]. get(0) throws if
     * scoreList is empty.
     */
    private List<String> collectNames(List<ScoreResultBean> scoreList) {
        List<String> names = new ArrayList<>();
        List<ScoreResultBean> resultBean = scoreList.get(0).getResultBeen();
        for (int i = 0; i < resultBean.size(); i++) {
            if (i == 0) {
                continue;
            }
            names.add(resultBean.get(i).getName());
        }
        return names;
    }

}
