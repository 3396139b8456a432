/*
 * Shows a school's introduction as a multi-type RecyclerView list. The category string picks a
 * view type and layout, and convert dispatches on the layout id. The four sections are the
 * description with phone and address, a picture grid, four campus-life tiles, and student-ratio
 * pie charts. The introduction's fold state lives in the adapter-wide collapsed field, and picUrls
 * holds the picture list for tap handlers. A "TO_TOP" event is posted on the shared EventBus after
 * pictures are bound and on every fold toggle.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SchIntroduceInfo;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailItemActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolPicSDetilActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：学校简介
 */

public class SchIntroduceAdapter extends MultiItemRecycleViewAdapter<SchIntroduceInfo.DataBean> {

    /**
     * Shared by all bound items; set false by the layout check when the introduction is clipped to
     * three lines, then flipped on each fold click.
     */
    private  boolean collapsed=true;
    /**
     * Replaced on every bindPictures call and read by the picture click handler at tap time, so a
     * tap passes whichever list was assigned last.
     */
    private ArrayList<String> picUrls=new ArrayList<>();


    public SchIntroduceAdapter(Context context, List<SchIntroduceInfo.DataBean> datas) {
        super(context, datas, new MultiItemTypeSupport<SchIntroduceInfo.DataBean>() {
            @Override
            public int getLayoutId(int itemType) {

                // Layout by type: 1 photo grid, 0 introduction text, 2 campus life, and any other
                // value the student-stats layout.
                return itemType == 1 ? R.layout.item_schintroduce_photo:
                        itemType==0? R.layout.item_schintroduce_news :
                                itemType==2?R.layout.item_schintroduce_live:R.layout.item_schintroduce_men;
            }

            @Override
            public int getItemViewType(int position, SchIntroduceInfo.DataBean research) {
                // "school" maps to 0, "picture" to 1 and "校园生活" to 2; every other category,
                // including unknown ones, becomes 3 and is drawn as student stats.
                return research.getCategory().equals("school") ? 0:
                        research.getCategory().equals("picture")?1:
                                research.getCategory().equals("校园生活")?2:3;
            }
        });

    }

    private void bindPictures(ViewHolderHelper helper, SchIntroduceInfo.DataBean item) {
        RecyclerView mRecyclerView=(RecyclerView) helper.getView(R.id.school_more_pic);
        // Two-column vertical staggered grid, so pictures of different heights pack without gaps.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

        // The cast needs getPicUrl() to return an actual ArrayList at runtime, otherwise it throws
        // ClassCastException.
        picUrls =(ArrayList<String>)item.getDetail().getPicUrl();
        mRecyclerView.setAdapter(new CommonRecycleViewAdapter<String>(context, R.layout.item_school_more_pic, picUrls) {

            @Override
            public void convert(ViewHolderHelper helper, String item, final int position) {

                final ImageView pic=(ImageView) helper.getView(R.id.pic_more);
                ImageLoader.loadImageFaded(context,pic,item);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picture viewer with the tapped ImageView, the full URL list
                        // and the tapped index.
                        SchoolPicSDetilActivity.start(context,pic,picUrls,position);
                    }
                });
            }
        });

        // Posted each time the picture row is bound, after its grid adapter is set.
        EventBus.getInstance().post("TO_TOP",true);
    }

    /**
     * Binds the student-stats row: a three-column grid with one pie chart per vals entry, styled
     * by the entry's name.
     */
    private void bindStudentStats(ViewHolderHelper helper, final SchIntroduceInfo.DataBean item, int position) {
        helper.setText(R.id.tv_left,"学生情况");
        helper.setVisible(R.id.tv_right,false);

        //初始化RecyclerView
        RecyclerView mRecyclerView=(RecyclerView) helper.getView(R.id.school_more_pic);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        mRecyclerView.setAdapter(new CommonRecycleViewAdapter<SchIntroduceInfo.DataBean.ValsBean>(context,R.layout.item_schintroduce_men_item,item.getVals()) {
            @Override
            public void convert(ViewHolderHelper helper, SchIntroduceInfo.DataBean.ValsBean item, int position) {
                helper.setText(R.id.tv,item.getName());

                ArrayList<Integer> color=new ArrayList<>();
                final ArrayList<PieEntry> entry=new ArrayList<>();

                PieChart pieChart=(PieChart)helper.getView(R.id.pie_chart);
                pieChart.setCenterTextColor(context.getResources().getColor(R.color.font_3));
                pieChart.setCenterTextSize(context.getResources().getDimension(R.dimen.x9));
                // Male/female shares are scaled by 100 and shown as slice values, e.g. 0.55
                // becomes 55. The other two ratios keep raw fractions and show the first share in
                // the center instead.
                if (item.getName().equals("男女比例")){
                    color.add(context.getResources().getColor(R.color.school1));
                    color.add(context.getResources().getColor(R.color.school2));
                    entry.add(new PieEntry((item.getPerOne())*100, "男"));
                    entry.add(new PieEntry((item.getPerTwo()) *100, "女"));
                }else if (item.getName().equals("读研比例")){

                    // The center text truncates the scaled share, e.g. perOne 0.25 gives "25%".
                    pieChart.setCenterText((int) ((item.getPerOne())*100) + "%");
                    color.add(context.getResources().getColor(R.color.school1));
                    color.add(context.getResources().getColor(R.color.school3));
                    entry.add(new PieEntry((item.getPerOne()), ""));
                    entry.add(new PieEntry((item.getPerTwo()), ""));
                }else if (item.getName().equals("出国比例")){
                    pieChart.setCenterText((int) ((item.getPerOne())*100) + "%");
                    entry.add(new PieEntry((item.getPerOne()), ""));
                    entry.add(new PieEntry((item.getPerTwo()), ""));
                    color.add(context.getResources().getColor(R.color.school4));
                    color.add(context.getResources().getColor(R.color.school3));
                }

                // If either share is zero, e.g. perOne 0 and perTwo 1, the chart shows "暂无数据" in
                // the center with two identical colors. The entries are kept, so the slices still
                // draw but cannot be told apart.
                if (item.getPerOne()==0||item.getPerTwo()==0){
                    color.clear();
                    pieChart.setCenterText("暂无数据");
                    pieChart.setCenterTextColor(context.getResources().getColor(R.color.font_1));
                    color.add(context.getResources().getColor(R.color.school3));
                    color.add(context.getResources().getColor(R.color.school3));
                }
                // For names other than the three handled above, entry and color stay empty unless
                // the zero branch added colors.
                setupPieChart(color, entry, pieChart,item);
            }

            // Applies fixed styling (no legend, white hole, no rotation), then builds the data set
            // from the given entries and colors and redraws.
            private void setupPieChart(ArrayList<Integer> colors, ArrayList<PieEntry> entries1, PieChart pieChart, SchIntroduceInfo.DataBean.ValsBean item) {

                //初始化饼状统计图
                pieChart.getDescription().setEnabled(false);
                pieChart.getLegend().setEnabled(false);//设置是否显示图例标签(默认为true)

                pieChart.setNoDataText("暂无数据");//设置无数据的文本
                pieChart.setNoDataTextColor(context.getResources().getColor(R.color.orange));//设置无数据文本颜色

                //设置中间的孔洞
                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleColor( Color.WHITE);
                pieChart.setTransparentCircleColor(Color.WHITE);
                pieChart.setTransparentCircleAlpha(110);
                pieChart.setHoleRadius(55f);//孔洞半径
                pieChart.setTransparentCircleRadius(58f);

                pieChart.setExtraOffsets(5, 10, 5, 5);//设置饼状统计图偏移量

                pieChart.setDrawCenterText(true);
                pieChart.setRotationEnabled(false);//设置饼状统计图是否可以旋转操作
                pieChart.setHighlightPerTapEnabled(true);//设置点击扇形区域时进行高亮操作

                //设置选项卡文本颜色
                pieChart.setEntryLabelColor(Color.WHITE);
                //设置是否显示选项卡文本
                pieChart.setDrawEntryLabels(true);

                //设置数据
                PieDataSet dataSet = new PieDataSet(entries1, null);

                dataSet.setSliceSpace(1f);
                // Slice values are drawn only for 男女比例, whose chart is also turned 60 degrees; the
                // other charts rely on their center text.
                if (!item.getName().equals("男女比例")){
                    dataSet.setDrawValues(false);
                }else{
                        pieChart.setRotationAngle(60);
                    }
                dataSet.setSelectionShift(10f);
                // The same color list colors both the slices and, further down, the value labels,
                // so each label matches its slice.
                dataSet.setColors(colors);
                //设置数值显示在饼状统计图外面
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setValueLinePart1OffsetPercentage(80);
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.4f);

                PieData pieData = new PieData(dataSet);
                // PercentFormatter appends a percent sign to the raw value, which is why the
                // male/female entries were multiplied by 100 beforehand.
                pieData.setValueFormatter(new PercentFormatter());
                pieData.setValueTextSize(7f);
                pieData.setValueTextColors(colors);
                pieData.setValueFormatter(new PercentFormatter());
                pieChart.setData(pieData);
                // invalidate makes the chart redraw with the newly set data.
                pieChart.invalidate();
            }

        });
    }

    /**
     * Binds the campus-life row: a horizontal list of tiles whose icon and label depend on
     * position, with items marked isShow opening a detail screen.
     */
    private void bindCampusLife(ViewHolderHelper helper, SchIntroduceInfo.DataBean item, int position) {
        helper.setText(R.id.tv_left,"校园生活");
        helper.setVisible(R.id.tv_right,false);
        RecyclerView mRecyclerView=(RecyclerView) helper.getView(R.id.school_more_pic);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        mRecyclerView.setAdapter(new CommonRecycleViewAdapter<SchIntroduceInfo.DataBean.ValsBean>(context,R.layout.item_schintroduce_live_item,item.getVals()) {

            @Override
            public void convert(ViewHolderHelper helper, final SchIntroduceInfo.DataBean.ValsBean item, int position) {
                // Only items with isShow get a click handler carrying their name and description;
                // the rest have it cleared so a recycled tile does not keep an old one.
                if (item.isShow()){
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, SchoolDetailItemActivity.class);
                        intent.putExtra(AppConstants.SCHOOL_ITEM_NAME,item.getName());
                        intent.putExtra(AppConstants.SCHOOL_ITEM_DESC,item.getDesc());
                        context.startActivity(intent);
                    }
                });
                }else{
                    helper.getView().setOnClickListener(null);
                }
                // The first tile gets an x30 left margin and the fourth an x30 right margin, so
                // the row is inset at both ends.
                if (position==0){
                    ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams) helper.getView().getLayoutParams();
                    layoutParams.leftMargin = (int)context.getResources().getDimension(R.dimen.x30);
                    helper.getView().requestLayout();
                }

                if (position==3){
                    ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams) helper.getView().getLayoutParams();
                    layoutParams.rightMargin = (int)context.getResources().getDimension(R.dimen.x30);
                    helper.getView().requestLayout();
                }

                // Icon and label come from the position, not the item: positions 0 to 3 are
                // canteen, dorm, scholarship and grant. isShow picks the normal icon over the
                // _unselect one, and any position past 3 gets neither.
                switch (position){
                    case 0:
                        helper.setImageResource(R.id.iv,item.isShow()? R.mipmap.shitang: R.mipmap.shitang_unselect);
                        helper.setText(R.id.tv,"食堂条件");
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv,item.isShow()?R.mipmap.zhusu: R.mipmap.zhucu_unselect);
                        helper.setText(R.id.tv,"宿舍条件");
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv,item.isShow()?R.mipmap.jiangjin: R.mipmap.jiangjin_unselect);
                        helper.setText(R.id.tv,"奖学金");
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv,item.isShow()? R.mipmap.zhuxuejin: R.mipmap.zhuxuejin_unselect);
                        helper.setText(R.id.tv,"助学金");
                        break;
                }

            }
        });
    }

    /**
     * Campus scenery is the picture grid under a fixed title.
     */
    private void bindCampusScenery(ViewHolderHelper helper, SchIntroduceInfo.DataBean item, int position) {
        helper.setText(R.id.tv_left,"校园风光");
        helper.setVisible(R.id.tv_right,false);
        bindPictures(helper,item);

    }

    /**
     * Binds the introduction row: description text, first phone number with a call dialog,
     * address, and three-line folding driven by the shared collapsed flag.
     */
    private void bindIntroduce(ViewHolderHelper helper, final SchIntroduceInfo.DataBean item, int position) {
        final TextView introduceTx=(TextView) helper.getView(R.id.sch_detail_tv);
        final ImageView introduceImg=(ImageView) helper.getView(R.id.iv_fold);

        //设置数据
        introduceTx.setText(item.getDetail().getDesc());

        //设置电话
        if (item.getDetail().getPhone()!=null){
            // A comma-separated list is trimmed and split, and only the first entry is shown and
            // dialed, e.g. "A,B" gives "A".
            final String phone1=item.getDetail().getPhone().trim();
            String[] phonestr=phone1.split(",");
            final String phone=phonestr[0];
            helper.setText(R.id.tv_school_phone,phone);
            helper.getView(R.id.tv_school_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getDetail().getPhone()!=null){

                        //显示对话框
                        final NormalDialog dialog = new NormalDialog(context,R.layout.dialog_layout,false);
                        dialog.setMessage(phone);
                        dialog.setYesOnclickListener("拨打", new NormalDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                Intent intent = new Intent();
                                // ACTION_CALL dials immediately without the dialer screen, which
                                // on Android needs the CALL_PHONE permission.
                                intent.setAction("android.intent.action.CALL");		//这是打电话的动作
                                intent.setData(Uri.parse("tel:" + phone));			//设置拨打的号码
                                context.startActivity(intent);
                                dialog.dismiss();

                            }
                        });
                        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });

        }

        helper.setText(R.id.tv_school_adress,item.getDetail().getAddress());
        helper.setText(R.id.tv_left,"学校介绍");
        helper.setVisible(R.id.tv_right,false);

        //折叠文本的处理
        introduceTx.post(new Runnable() {
            @Override
            public void run() {
                if (introduceTx.getLineCount()>=3){
                    introduceTx.setMaxLines(3);

                    collapsed = false;
                }
            }
        });

        helper.getView(R.id.ll_fold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("点击了折叠按钮"+introduceTx.getLineCount());
                // When clipped (false), a click expands to unlimited lines; otherwise it clips
                // back to three. Either way "TO_TOP" is posted and the flag flips.
                if (!collapsed){//折叠状态
                    introduceTx.setMaxLines(Integer.MAX_VALUE);
                    introduceImg.setImageResource(R.mipmap.unfold);
                    EventBus.getInstance().post("TO_TOP",true);
                }else{
                    introduceTx.setMaxLines(3);
                    introduceImg.setImageResource(R.mipmap.fold);
                    EventBus.getInstance().post("TO_TOP",true);
                }

                collapsed=!collapsed;
            }
        });
    }
    @Override
    public void convert(ViewHolderHelper helper, SchIntroduceInfo.DataBean item, int position) {
        // Dispatches on the layout id chosen by getLayoutId rather than on the raw view type, so
        // each case matches one of the four layouts.
        switch (helper.getLayoutId()){
            case R.layout.item_schintroduce_news:
                bindIntroduce(helper,item,position);
                break;
            case R.layout.item_schintroduce_photo:
                bindCampusScenery(helper,item,position);
                break;
            case R.layout.item_schintroduce_live:
                bindCampusLife(helper,item,position);
                break;
            case R.layout.item_schintroduce_men:
                bindStudentStats(helper,item,position);
                break;
        }
    }
}
