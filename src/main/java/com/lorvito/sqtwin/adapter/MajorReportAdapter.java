/*
 * Binds each section of a major's report into a multi-type RecyclerView. convert reads the
 * holder's view type (1 to 9) and passes the matching part of a MajorReportBean1.DataBeanXXX to
 * one bind method. That method fills texts, toggles the shade views, and builds an MPAndroidChart
 * line or pie chart, a tag flow or a nested list. State is shared through fields: shadeState
 * decides whether the shade overlay shows, labelNames is refreshed from each item before binding
 * and feeds the legend grids, colors pairs legend rows with line series, and tagColors and
 * pieColors colour tags and slices by index. Tapping the national legend row or a job tag starts
 * another report activity, with an extra built from the bound data.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportBean1;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.ChartUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
import com.lorvito.sqtwin.widget.LableView;
import com.lorvito.sqtwin.widget.LableView1;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.flow.FlowTagLayout;
import com.lorvito.sqtwin.widget.flow.OnTagClickListener;
import com.lorvito.sqtwin.widget.flow.TagAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专业报告适配器
 */
public class MajorReportAdapter extends MultiItemRecycleViewAdapter<MajorReportBean1.DataBeanXXX> {
    /**
     * Series colours indexed by legend position. Index 0 styles this major's lines, 1 the
     * public-school lines and 2 the national lines, and each legend row of labelNames takes the
     * colour at its own position.
     */
    private ArrayList<Integer> colors;
    /**
     * Every bind method below switches on this value. States 1 and 2 take the same branch, and any
     * other value leaves the shade views as the layout or a recycled holder left them.
     */
    private int shadeState;//0不显示遮罩；1、2显示遮罩
    /**
     * Legend texts, replaced from item.getName() at the start of every convert call. The legend
     * adapters look up colors by the same row position, so this list must not be longer than
     * colors.
     */
    private List<String> labelNames;

    /**
     * Only its year is used: it goes into the extra sent when a job tag is tapped.
     */
    private MajorReportInfo reportInfo;
    /**
     * Tag colours handed out, in map iteration order, one per distinct job id. The array needs at
     * least as many entries as there are distinct ids, or the indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] tagColors;
    /**
     * Pie colours, indexed by entry position both for the tags and for the PieDataSet, so there
     * must be at least one colour per data entry.
     */
    private int[] pieColors;

    /**
     * Draws the admission-score trend. Each non-empty admission_average becomes a point whose x is
     * its list index, and the searched score becomes an orange limit line. Because the index is
     * kept even when an entry is skipped, averages "", "612", "605" give points (1, 612) and (2,
     * 605). With no score lines, the chart container and the score text are hidden and nothing
     * else is set.
     */
    private void fillAdmissionChart(ViewHolderHelper holder, MajorReportBean1.DataBeanXXX.AdmissionProbabilityBean data) {
        if (data != null) {
            holder.setText(R.id.tv_probability, data.getAccept_rate());
            List<MajorReportBean1.DataBeanXXX.AdmissionProbabilityBean.ScoreLineBean> scomLine = data.getScoreLine();
            // Null and empty are treated alike; the probability text above is still set in both
            // cases.
            if (scomLine == null || scomLine.size() == 0) {
                holder.setVisible(R.id.rel_admipro, false);
                holder.setVisible(R.id.tv_score, false);
            } else {
                ArrayList<Entry> admissionAverageDatas = new ArrayList<>();
                for (int i = 0; i < scomLine.size(); i++) {
                    String average = scomLine.get(i).getAdmission_average();
                    // Only the empty string is skipped. Any other non-numeric text makes
                    // parseFloat throw NumberFormatException.
                    if (!average.equals("")) {
                        float a = Float.parseFloat(average);
                        admissionAverageDatas.add(new Entry(i, a));
                    }
                }
                holder.setText(R.id.tv_score, "我的分数:" + data.getSearchScore());
                LineChart chart = (LineChart) holder.getView(R.id.chart1);
                // Shared chart setup from ChartUtils runs first, so the axis settings below
                // override it for this chart.
                ChartUtils.initLineChart(chart);
                chart.setHighlightPerTapEnabled(false);//关闭点击高亮Line
                XAxis xAxis = chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                // A step of 1 on a fixed 0 to 10 range; the year labels come from LableView
                // instead of the hidden axis labels, and points with an index above 10 fall
                // outside the visible range.
                xAxis.setGranularity(1f);
                xAxis.setDrawLabels(false);//禁止绘制轴标签
                xAxis.setAxisMinimum(0f);
                xAxis.setAxisMaximum(10f);
                ((LableView) holder.getView(R.id.xaxisview)).setDataList(scomLine.get(0).getYear());

                // The search score must parse as a float. An empty or non-numeric value throws
                // here, before any data is attached.
                float minus = Float.parseFloat(data.getSearchScore());
                LimitLine limitLine = new LimitLine(minus);
                limitLine.setLineWidth(1f);
                limitLine.setLineColor(context.getResources().getColor(R.color.orange));

                YAxis axisLeft = chart.getAxisLeft();
                // Added to the left axis so the line sits at the score's height on the same scale
                // as the averages.
                axisLeft.addLimitLine(limitLine);
                axisLeft.setDrawLimitLinesBehindData(true);//限制线绘制在图表
                axisLeft.setDrawGridLines(false);//禁止绘制轴网格线
                axisLeft.setDrawAxisLine(false);//禁止绘制轴线
                axisLeft.setDrawLabels(false);//禁止绘制轴标签

                // When every average was empty, no data is set on the chart.
                if (admissionAverageDatas.size() != 0) {
                    LineDataSet set1 = new LineDataSet(admissionAverageDatas, null);
                    ChartUtils.styleDataSet(set1, Color.WHITE);
                    LineData lineData = new LineData(set1);
                    lineData.setDrawValues(false);
                    chart.setData(lineData);
                }

            }
        }
    }

    /***
     * 专业录取分析
     *
     * @params helper
     * @params dataEntity
     */
    private void bindAdmission(ViewHolderHelper helper, MajorReportBean1.DataBeanXXX.AdmissionProbabilityBean dataEntity, int position) {
        // Admission is the only section whose shade switch toggles both rl_shade and iv_shade.
        switch (shadeState) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                helper.setVisible(R.id.iv_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                helper.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                helper.setVisible(R.id.iv_shade, true);
                break;
        }
        // The chart is filled in every shade state, so the content is still laid out underneath
        // the shade.
        fillAdmissionChart(helper, dataEntity);
    }

    /***
     * 专业信息与年制等
     * @params helper
     * @params dataEntity
     */
    private void bindInfo(ViewHolderHelper helper, final MajorReportBean1.DataBeanXXX.InfoBean dataEntity, int position) {
        // dataEntity and its getMajorInfo() are dereferenced without checks, so both must be
        // non-null.
        helper.setText(R.id.tv_major_name, dataEntity.getMajorName());
        helper.setText(R.id.tv_school_name, dataEntity.getSchoolName());
        helper.setText(R.id.tv_type, dataEntity.getMajorType());
        // A null or empty subject name hides tv_code; otherwise it gets the prefixed text.
        if (dataEntity.getSubjectName() == null || dataEntity.getSubjectName().isEmpty()) {
            helper.setVisible(R.id.tv_code, false);
        } else {
            String subName = dataEntity.getSubjectName();
            helper.setText(R.id.tv_code, "选考科目:" + subName);
        }
        String name = dataEntity.getMajorInfo().getMajorInstruction();
        // Turns each two-character backslash-n sequence in the server text into a real line break,
        // e.g. "a\\nb" becomes two lines.
        name = name.replace("\\n", "\n");
        helper.setText(R.id.tv_major_intro, name);
        helper.setText(R.id.tv_major_course, dataEntity.getMajorInfo().getMajorCourses());
        helper.setText(R.id.tv_major_degree, dataEntity.getMajorInfo().getMajorDegree());
        helper.setText(R.id.tv_major_year, dataEntity.getMajorInfo().getMajorTerm());
        // Picks the badge image for score types 1, 2 and 3. Type 2 maps to type_three_1 and type 3
        // maps to type_two_1, and any other value leaves the image as it was.
        switch (dataEntity.getMajor_score_type()) {
            case 1:
                helper.setImageResource(R.id.iv_item_type, R.mipmap.type_one_1);
                break;
            case 2:
                helper.setImageResource(R.id.iv_item_type, R.mipmap.type_three_1);
                break;
            case 3:
                helper.setImageResource(R.id.iv_item_type, R.mipmap.type_two_1);
                break;
        }
    }
    /***
     * 搜索条件
     * @param helper
     * @param dataEntity
     */
    private void bindSearch(ViewHolderHelper helper, final MajorReportBean1.DataBeanXXX.SearchBean dataEntity, int position) {
        // The edit row is always hidden in this adapter.
        helper.setVisible(R.id.ll_edit, false);
        // Builds the condition line. For house "A", subject "B", score "600" and an empty rank it
        // gives "A B 600分"; an empty score or rank is dropped together with its leading space.
        String condition = dataEntity.getHouse() + " " + dataEntity.getSubject()
                + (TextUtils.isEmpty(dataEntity.getScore()) ? "" : " " + dataEntity.getScore() + "分")
                + (TextUtils.isEmpty(dataEntity.getRank()) ? "" : " " + dataEntity.getRank() + "名");
        helper.setText(R.id.tv_condition, condition);
        helper.setText(R.id.tv_areas, dataEntity.getCity());
    }

    /***
     * 平均薪资
     * @params helper
     * @params salaryEntity
     */
    private void bindSalary(ViewHolderHelper helper, final MajorReportBean1.DataBeanXXX.MajorAverageSalaryBean salaryEntity, int position) {
        // Only rl_shade follows shadeState here; the params text and the summary row are always
        // hidden.
        switch (shadeState) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }
        helper.setVisible(R.id.tv_params, false);
        helper.setVisible(R.id.ll_sum, false);
        fillSalaryChart(helper, position, salaryEntity);
    }

    /**
     * Plots average salary in thousands for three series that share one layout. Each list needs at
     * least five entries. The first five are yearly points at x 0 to 4, the second-to-last entry
     * is drawn at x 6 through a separate edge series joined from x 4, and the last entry carries
     * getMaxYAxis for the axis top. Blank and "-" salaries are skipped everywhere.
     */
    private void fillSalaryChart(final ViewHolderHelper holder, final int position, final MajorReportBean1.DataBeanXXX.MajorAverageSalaryBean salaryEntity) {
        if (salaryEntity != null) {
            final List<MajorReportBean1.DataBeanXXX.MajorAverageSalaryBean.ThisMajorBean> thisMajor = salaryEntity.getThisMajor();
            final List<MajorReportBean1.DataBeanXXX.MajorAverageSalaryBean.ThisMajorBean> publicMajor = salaryEntity.getPublicMajor();
            final List<MajorReportBean1.DataBeanXXX.MajorAverageSalaryBean.ThisMajorBean> nationalMajor = salaryEntity.getNationalMajor();
            // Calling toString on all three lists here requires each of them to be non-null.
            AppLogger.info("平均薪资  " + thisMajor.toString() + "\n" + publicMajor.toString() + "\n" + nationalMajor.toString());
            // The axis label range runs from the first entry's year to the second-to-last entry's
            // year; both must be integer strings.
            int startY = Integer.parseInt(thisMajor.get(0).getYear());//起始年
            int endY = Integer.parseInt(thisMajor.get(thisMajor.size() - 2).getYear());//本年
            LableView1 labelView = (LableView1) holder.getView(R.id.lable1);
            labelView.setDataList(startY, endY);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.lab_recy);
            // Three columns; orientation 1 is vertical.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, 1, false));
            recyclerView.setAdapter(new CommonRecycleViewAdapter<String>(context, R.layout.label_part, labelNames) {
                @Override
                public void convert(ViewHolderHelper helper, String data, int position) {
                    ImageView labelIv = (ImageView) helper.getView(R.id.iv_label_color);
                    TextView labelTv = (TextView) helper.getView(R.id.tv_label_name);
                    // The row position picks the colour, so legend order must follow series index
                    // 0, 1, 2.
                    labelIv.setBackgroundColor(colors.get(position));
                    labelTv.setText(labelNames.get(position));
                    // Only the national row gets a click listener. It opens the national report
                    // for the major id and year of this salary section.
                    if (labelNames.get(position).equals("全国同专业")) {
                        helper.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                                // getMajorIdBase must be an integer string, or parseInt throws
                                // when the row is tapped.
                                majorCollectInfo.setMajor_id(Integer.parseInt(salaryEntity.getMajorIdBase()));
                                majorCollectInfo.setYear(salaryEntity.getYear());
                                Intent ii = new Intent(context, MajorReportPubZyActivity.class);
                                ii.putExtra("flags", "0");
                                ii.putExtra("to_majrepub", majorCollectInfo);
                                context.startActivity(ii);
                            }
                        });
                    }

                }
            });
            LineChart chart = (LineChart) holder.getView(R.id.linchart1);
            ChartUtils.initLineChart(chart);
            chart.setHighlightPerTapEnabled(false);//关闭点击高亮Line
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            // The axis top comes from the last entry of each list, converted to thousands. For
            // example, "12000", "" and "9000" give 12.0, and ChartUtils.getAxisMax turns that into
            // the axis maximum.
            float max1 = maxSalary(thisMajor.get(thisMajor.size() - 1).getMaxYAxis(), nationalMajor.get(nationalMajor.size() - 1).getMaxYAxis(), publicMajor.get(publicMajor.size() - 1).getMaxYAxis());
            int result = ChartUtils.getAxisMax(max1);
            AppLogger.info("个性报告平均薪资result    " + result);

            // A top of exactly 10 gets a step of 2 (0, 2, ... 10); any other top gets a step of 5.
            if (result == 10) {
                axisLeft.setGranularity(2f);
            } else {
                axisLeft.setGranularity(5f);
            }
            axisLeft.setAxisMaximum(result);
            axisLeft.setDrawAxisLine(false);
            axisLeft.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Prints whole thousands with grouping plus a K suffix, e.g. 10 becomes "10K".
                    DecimalFormat format = new DecimalFormat("###,###,###,##0");
                    return format.format(value) + "K";
                }
            });
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);//禁止绘制轴标签
            // Series are added national, then public, then this major, so this major's lines are
            // drawn last, on top of the others.
            LineData lineData = new LineData();//总数据
            //全国同专业
            ArrayList<Entry> nationalValues = new ArrayList<>();
            // Only the first five entries form the main line, at x 0 to 4. A skipped value leaves
            // a gap that the line bridges between its neighbours, e.g. "8500" plots at 8.5 and "-"
            // is left out.
            for (int i = 0; i < 5; i++) {
                if (!nationalMajor.get(i).getAverageSalary().equals("") && !nationalMajor.get(i).getAverageSalary().equals("-")) {
                    nationalValues.add(new Entry(i, Float.parseFloat(nationalMajor.get(i).getAverageSalary()) / 1000));
                }
            }
            if (nationalValues.size() != 0) {
                LineDataSet set1 = new LineDataSet(nationalValues, null);
                ChartUtils.styleDataSet(set1, colors.get(2));
                lineData.addDataSet(set1);
            }
            //全国同专业末段
            ArrayList<Entry> nationalEdges = new ArrayList<>();
            // The edge series joins x 4 (fifth entry) to x 6 (second-to-last entry), leaving x 5
            // empty, and uses the edge style from ChartUtils so the latest point stands apart from
            // the yearly line.
            if (!nationalMajor.get(4).getAverageSalary().equals("") && !nationalMajor.get(4).getAverageSalary().equals("-")) {
                nationalEdges.add(new Entry(4f, Float.parseFloat(nationalMajor.get(4).getAverageSalary()) / 1000));
            }
            if (!nationalMajor.get(nationalMajor.size() - 2).getAverageSalary().equals("") && !nationalMajor.get(nationalMajor.size() - 2).getAverageSalary().equals("-")) {
                nationalEdges.add(new Entry(6f, Float.parseFloat(nationalMajor.get(nationalMajor.size() - 2).getAverageSalary()) / 1000));
            }
            // A series with no points is never added, so lineData may hold anywhere from zero to
            // six sets.
            if (nationalEdges.size() != 0) {
                LineDataSet q2 = new LineDataSet(nationalEdges, null);
                ChartUtils.styleEdgeDataSet(q2, colors.get(2));
                lineData.addDataSet(q2);
            }

            //公办同专业
            ArrayList<Entry> publicValues = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!publicMajor.get(i).getAverageSalary().equals("") && !publicMajor.get(i).getAverageSalary().equals("-")) {
                    publicValues.add(new Entry(i, Float.parseFloat(publicMajor.get(i).getAverageSalary()) / 1000));
                }
            }
            if (publicValues.size() != 0) {
                LineDataSet set2 = new LineDataSet(publicValues, null);
                ChartUtils.styleDataSet(set2, colors.get(1));
                lineData.addDataSet(set2);
            }
            //公办同专业末段
            ArrayList<Entry> publicEdges = new ArrayList<>();
            if (!publicMajor.get(4).getAverageSalary().equals("") && !publicMajor.get(4).getAverageSalary().equals("-")) {
                publicEdges.add(new Entry(4f, Float.parseFloat(publicMajor.get(4).getAverageSalary()) / 1000));
            }
            if (!publicMajor.get(publicMajor.size() - 2).getAverageSalary().equals("") && !publicMajor.get(publicMajor.size() - 2).getAverageSalary().equals("-")) {
                publicEdges.add(new Entry(6f, Float.parseFloat(publicMajor.get(publicMajor.size() - 2).getAverageSalary()) / 1000));
            }
            if (publicEdges.size() != 0) {
                LineDataSet q1 = new LineDataSet(publicEdges, null);
                ChartUtils.styleEdgeDataSet(q1, colors.get(1));
                lineData.addDataSet(q1);
            }
            //本专业
            ArrayList<Entry> thisValues = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!thisMajor.get(i).getAverageSalary().equals("") && !thisMajor.get(i).getAverageSalary().equals("-")) {
                    thisValues.add(new Entry(i, Float.parseFloat(thisMajor.get(i).getAverageSalary()) / 1000));
                }
            }
            if (thisValues.size() != 0) {
                LineDataSet set0 = new LineDataSet(thisValues, null);
                ChartUtils.styleDataSet(set0, colors.get(0));
                lineData.addDataSet(set0);
            }
            //本专业末段
            ArrayList<Entry> thisEdges = new ArrayList<>();
            if (!thisMajor.get(4).getAverageSalary().equals("") && !thisMajor.get(4).getAverageSalary().equals("-")) {
                thisEdges.add(new Entry(4f, Float.parseFloat(thisMajor.get(4).getAverageSalary()) / 1000));
            }
            if (!thisMajor.get(thisMajor.size() - 2).getAverageSalary().equals("") && !thisMajor.get(thisMajor.size() - 2).getAverageSalary().equals("-")) {
                thisEdges.add(new Entry(6f, Float.parseFloat(thisMajor.get(thisMajor.size() - 2).getAverageSalary()) / 1000));
            }
            if (thisEdges.size() != 0) {
                LineDataSet q0 = new LineDataSet(thisEdges, null);
                ChartUtils.styleEdgeDataSet(q0, colors.get(0));
                lineData.addDataSet(q0);
            }

            // Data is attached only if this-major or public series have points; national points
            // alone do not attach data.
            if (thisValues.size() != 0 || thisEdges.size() != 0 || publicValues.size() != 0 || publicEdges.size() != 0) {
                chart.setData(lineData);//设置数据
            }
        }
    }

    /***
     * 就业分布
     * @params helper
     * @params disEntity
     */
    private void bindPositionDistribution(ViewHolderHelper helper, final MajorReportBean1.DataBeanXXX.MajorPositionDistributionBean disEntity, final int position) {

        // Flattens the nested job data. Every inner count goes into rootSumData for the grand
        // total, and each tplId is mapped to its name; a repeated tplId keeps the last name seen.
        // Counts and tplIds must be integer strings.
        HashMap<Integer, String> mapData = new HashMap<>();
        HashMap<Integer, Integer> colorDatas = new HashMap<>();
        ArrayList<ChooseBean1> tagDatas = new ArrayList<>();
        ArrayList<Integer> rootSumData = new ArrayList<>();
        for (int i = 0; i < disEntity.getData().size(); i++) {
            List<MajorReportBean1.DataBeanXXX.MajorPositionDistributionBean.DataBeanXX.DataBeanX> datas = disEntity.getData().get(i).getData();
            // Groups whose inner list is null or empty add nothing to the total or to the tags.
            if (datas != null && datas.size() != 0) {
                for (int j = 0; j < datas.size(); j++) {
                    rootSumData.add(Integer.parseInt(datas.get(j).getCount()));
                    mapData.put(Integer.parseInt(datas.get(j).getTplId()), datas.get(j).getTplName());
                }
            }
        }
        // Tags and the colour map are built in HashMap iteration order, not in data order. Each
        // distinct id gets the next tagColors entry, and the same id-to-colour map is what
        // MajorDisAdapter1 receives, so tags and list rows agree on colour.
        if (mapData.size() != 0) {
            int i = 0;
            for (Map.Entry<Integer, String> map : mapData.entrySet()) {
                tagDatas.add(new ChooseBean1(tagColors[i], map.getValue(), map.getKey()));
                colorDatas.put(map.getKey(), tagColors[i]);
                i++;
            }
        }
        // Grand total of all counts, e.g. counts 3, 5 and 2 give 10, handed to MajorDisAdapter1
        // together with the grouped data.
        final int sum = NumberUtils.sum(rootSumData);
        switch (shadeState) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }
        helper.setText(R.id.tv_title, "就业分布");
        // The summary must be non-null because replace is called on it. The literal "无" hides the
        // summary row; any other text is shown with backslash-n turned into line breaks.
        String sum1 = disEntity.getSummary();
        sum1 = sum1.replace("\\n", "\n");
        if (sum1 != null && sum1.equals("无")) {
            helper.setVisible(R.id.ll_sum, false);
        } else {
            helper.setText(R.id.tv_sum, sum1);
        }

        setupTagFlow(helper, disEntity, colorDatas, tagDatas, sum);
    }

    /**
     * Fills the tag flow with the prepared tags and lists the distribution in a vertical
     * RecyclerView that does not scroll on its own. Tapping a tag opens ProfessionReportActivity
     * for that tag's id, the logged-in user's gid and reportInfo's year. A null disEntity leaves
     * the views untouched.
     */
    private void setupTagFlow(final ViewHolderHelper helper, final MajorReportBean1.DataBeanXXX.MajorPositionDistributionBean disEntity, final HashMap<Integer, Integer> colorDatas, final ArrayList<ChooseBean1> tagDatas, final int sum) {
        if (disEntity != null) {
            // A new TagAdapter is created on every bind, so tags from a recycled holder are
            // replaced rather than appended.
            TagAdapter adapter = new TagAdapter(context);
            ((FlowTagLayout) helper.getView(R.id.tag_flow)).setAdapter(adapter);
            adapter.onlyAddAll(tagDatas);
            ((FlowTagLayout) helper.getView(R.id.tag_flow)).setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    MajSchReToProReBean beanMajToPro = new MajSchReToProReBean();
                    // Needs a logged-in user from LoginCache at tap time, and reportInfo must be
                    // set.
                    beanMajToPro.setGid(LoginCache.getUser().getGid());
                    beanMajToPro.setYear(reportInfo.getYear());
                    // The tapped position indexes tagDatas, which relies on the tags being shown
                    // in the order they were given.
                    beanMajToPro.setTplid(tagDatas.get(position).getId());
                    Intent intent = new Intent(context, ProfessionReportActivity.class);
                    intent.putExtra("majschre_to_prore", beanMajToPro);
                    intent.putExtra("flags", "0");
                    context.startActivity(intent);
                }
            });
            ((RecyclerView) helper.getView(R.id.prodis_recy)).setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false) {
                // Vertical scrolling is off so the nested list scrolls with the outer report.
                @Override
                public boolean canScrollVertically() {
                    //重写方法的返回值是false
                    return false;
                }
            });
            ((RecyclerView) helper.getView(R.id.prodis_recy)).setAdapter(new MajorDisAdapter1(context, colorDatas, disEntity.getData(), sum));
        }
    }

    /***
     * 专业对口
     * @params helper
     * @params counterparts
     */
    private void bindCounterparts(final ViewHolderHelper helper, final MajorReportBean1.DataBeanXXX.MajorProfessionalCounterpartsBean counterparts, final int position) {
        // Only rl_shade follows shadeState here, and the summary row is always hidden.
        switch (shadeState) {
            case 0:
                helper.setVisible(R.id.rl_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.rl_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.rl_shade, true);
                break;
        }

        helper.setVisible(R.id.ll_sum, false);
        fillCounterpartChart(helper, position, counterparts);
    }

    /**
     * Uses the same layout as the salary chart but plots rates as whole percents. A rate string
     * like "0.456" becomes 45.6 and is then cast to 45. Each list needs at least five entries, and
     * the last entry supplies the axis top. The left axis gets no explicit step here, unlike the
     * salary chart.
     */
    private void fillCounterpartChart(final ViewHolderHelper helper, final int position, final MajorReportBean1.DataBeanXXX.MajorProfessionalCounterpartsBean counterparts) {
        if (counterparts != null) {
            final List<MajorReportBean1.DataBeanXXX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> thisMajor = counterparts.getThisMajor();
            final List<MajorReportBean1.DataBeanXXX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> publicMajor = counterparts.getPublicMajor();
            final List<MajorReportBean1.DataBeanXXX.MajorProfessionalCounterpartsBean.ThisMajorBeanX> nationalMajor = counterparts.getNationalMajor();
            AppLogger.info(thisMajor.toString() + "\n" + nationalMajor.toString() + "\n" + publicMajor.toString());
            // Year range for LableView1, from the first and second-to-last entries of this major's
            // list.
            int startY = Integer.parseInt(thisMajor.get(0).getYear());//起始年
            int endY = Integer.parseInt(thisMajor.get(thisMajor.size() - 2).getYear());//本年
            LableView1 labelView = (LableView1) helper.getView(R.id.lable2);
            labelView.setDataList(startY, endY);
            ((RecyclerView) helper.getView(R.id.lab_recy)).setLayoutManager(new GridLayoutManager(context, 3, 1, false));
            ((RecyclerView) helper.getView(R.id.lab_recy)).setAdapter(new CommonRecycleViewAdapter<String>(context, R.layout.label_part, labelNames) {
                @Override
                public void convert(ViewHolderHelper helper, final String data, final int position) {
                    ImageView labelIv = (ImageView) helper.getView(R.id.iv_label_color);
                    TextView labelTv = (TextView) helper.getView(R.id.tv_label_name);
                    labelIv.setBackgroundColor(colors.get(position));
                    labelTv.setText(labelNames.get(position));
                    if (labelNames.get(position).equals("全国同专业")) {
                        helper.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                                // getMajorIdBase must be an integer string, or parseInt throws on
                                // tap.
                                majorCollectInfo.setMajor_id(Integer.parseInt(counterparts.getMajorIdBase()));
                                majorCollectInfo.setYear(counterparts.getYear());
                                Intent ii = new Intent(context, MajorReportPubZyActivity.class);
                                ii.putExtra("flags", "0");
                                ii.putExtra("to_majrepub", majorCollectInfo);
                                context.startActivity(ii);
                            }
                        });
                    }
                }
            });
            LineChart chart = (LineChart) helper.getView(R.id.linchart2);
            ChartUtils.initLineChart(chart);
            chart.setHighlightPerTapEnabled(false);//关闭点击高亮Line
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setGridColor(context.getResources().getColor(R.color.app_unfocus));
            // The axis top comes from the last entries' maxima in percent. For example, "0.8", ""
            // and "0.65" give 80 before getAxisMax.
            int result1 = ChartUtils.getAxisMax(maxPercent(thisMajor.get(thisMajor.size() - 1).getMaxYAxis(), nationalMajor.get(nationalMajor.size() - 1).getMaxYAxis(), publicMajor.get(publicMajor.size() - 1).getMaxYAxis()));
            axisLeft.setAxisMaximum(result1);
            axisLeft.setDrawAxisLine(false);
            axisLeft.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Whole-number percent labels, e.g. 40 becomes "40%".
                    DecimalFormat format = new DecimalFormat("###,###,###,##0");
                    return format.format(value) + "%";
                }
            });
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);//禁止绘制轴标签

            LineData lineData = new LineData();//总数据

            //全国同专业
            ArrayList<Entry> nationalValues = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!nationalMajor.get(i).getRate().equals("") && !nationalMajor.get(i).getRate().equals("-")) {
                    // The int cast truncates, so a rate of 0.999 plots at 99, not 100.
                    nationalValues.add(new Entry(i, (int) (Float.parseFloat(nationalMajor.get(i).getRate()) * 100)));
                }
            }
            if (nationalValues.size() != 0) {
                LineDataSet set1 = new LineDataSet(nationalValues, null);
                ChartUtils.styleDataSet(set1, colors.get(2));
                lineData.addDataSet(set1);
            }

            //全国同专业末段
            ArrayList<Entry> nationalEdges = new ArrayList<>();
            // Edge series from x 4 to x 6, built the same way as in the salary chart.
            if (!nationalMajor.get(4).getRate().equals("") && !nationalMajor.get(4).getRate().equals("-")) {
                nationalEdges.add(new Entry(4f, (int) (Float.parseFloat(nationalMajor.get(4).getRate()) * 100)));
            }
            if (!nationalMajor.get(nationalMajor.size() - 2).getRate().equals("") && !nationalMajor.get(nationalMajor.size() - 2).getRate().equals("-")) {
                nationalEdges.add(new Entry(6f, (int) (Float.parseFloat(nationalMajor.get(nationalMajor.size() - 2).getRate()) * 100)));
            }
            if (nationalEdges.size() != 0) {
                LineDataSet q2 = new LineDataSet(nationalEdges, null);
                ChartUtils.styleEdgeDataSet(q2, colors.get(2));
                lineData.addDataSet(q2);
            }
            //公办同专业
            ArrayList<Entry> publicValues = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                if (!publicMajor.get(i).getRate().equals("") && !publicMajor.get(i).getRate().equals("-")) {
                    publicValues.add(new Entry(i, (int) (Float.parseFloat(publicMajor.get(i).getRate()) * 100)));
                }
            }
            if (publicValues.size() != 0) {
                LineDataSet set2 = new LineDataSet(publicValues, null);
                ChartUtils.styleDataSet(set2, colors.get(1));
                lineData.addDataSet(set2);
            }
            //公办同专业末段
            ArrayList<Entry> publicEdges = new ArrayList<>();
            if (!publicMajor.get(4).getRate().equals("") && !publicMajor.get(4).getRate().equals("-")) {
                publicEdges.add(new Entry(4f, (int) (Float.parseFloat(publicMajor.get(4).getRate()) * 100)));
            }
            if (!publicMajor.get(publicMajor.size() - 2).getRate().equals("") && !publicMajor.get(publicMajor.size() - 2).getRate().equals("-")) {
                publicEdges.add(new Entry(6f, (int) (Float.parseFloat(publicMajor.get(publicMajor.size() - 2).getRate()) * 100)));
            }
            if (publicEdges.size() != 0) {
                LineDataSet q1 = new LineDataSet(publicEdges, null);
                ChartUtils.styleEdgeDataSet(q1, colors.get(1));
                lineData.addDataSet(q1);
            }
            //本专业
            ArrayList<Entry> thisValues = new ArrayList<>();
            // This major's series is added last, so it is drawn over the public and national
            // lines.
            for (int i = 0; i < 5; i++) {
                if (!thisMajor.get(i).getRate().equals("") && !thisMajor.get(i).getRate().equals("-")) {
                    thisValues.add(new Entry(i, (int) (Float.parseFloat(thisMajor.get(i).getRate()) * 100)));
                }
            }
            if (thisValues.size() != 0) {
                LineDataSet set0 = new LineDataSet(thisValues, null);
                ChartUtils.styleDataSet(set0, colors.get(0));
                lineData.addDataSet(set0);
            }
            //本专业末段
            ArrayList<Entry> thisEdges = new ArrayList<>();
            if (!thisMajor.get(4).getRate().equals("") && !thisMajor.get(4).getRate().equals("-")) {
                thisEdges.add(new Entry(4f, (int) (Float.parseFloat(thisMajor.get(4).getRate()) * 100)));
            }
            if (!thisMajor.get(thisMajor.size() - 2).getRate().equals("") && !thisMajor.get(thisMajor.size() - 2).getRate().equals("-")) {
                thisEdges.add(new Entry(6f, (int) (Float.parseFloat(thisMajor.get(thisMajor.size() - 2).getRate()) * 100)));
            }
            if (thisEdges.size() != 0) {
                LineDataSet q0 = new LineDataSet(thisEdges, null);
                ChartUtils.styleEdgeDataSet(q0, colors.get(0));
                lineData.addDataSet(q0);
            }
            // As in the salary chart, national points alone do not attach data.
            if (thisValues.size() != 0 || thisEdges.size() != 0 || publicValues.size() != 0 || publicEdges.size() != 0) {
                chart.setData(lineData);//设置数据
            }
        }
    }

    /***
     * 行业分布
     * @params helper
     * @params dataEntity
     */  //PieView
    private void bindPieChart(final ViewHolderHelper helper, final List<MajorReportBean1.DataBeanXXX.ReportPercentBean> dataEntity, int position) {
        if (dataEntity != null) {
            ArrayList<ChooseBean1> mDatas = new ArrayList<>();
            for (int i = 0; i < dataEntity.size(); i++) {
                // The tag carries the percent truncated to int, e.g. "23.7" becomes 23; every
                // value must parse as a float.
                ChooseBean1 upMajor = new ChooseBean1(pieColors[i], dataEntity.get(i).getName(), (int) Float.parseFloat(dataEntity.get(i).getValue()));
                mDatas.add(upMajor);
            }
            ImageView shadeView = (ImageView) helper.getView(R.id.iv_shade);
            FlowTagLayout mFlowTagLayout = (FlowTagLayout) helper.getView(R.id.tag_flow);
            TagAdapter tagAdapter = new TagAdapter(context);
            mFlowTagLayout.setAdapter(tagAdapter);
            switch (shadeState) {
                case 0:
                    helper.setVisible(R.id.iv_shade, false);
                    break;
                case 1:
                    helper.setVisible(R.id.iv_shade, true);
                    break;
                case 2:
                    helper.setVisible(R.id.iv_shade, true);
                    break;
            }
            PieChart mchart = (PieChart) helper.getView(R.id.pie_chart);
            mchart.getDescription().setEnabled(false);
            mchart.getLegend().setEnabled(false);
            // The no-data text shows whenever no data is set below, i.e. for an empty list.
            mchart.setNoDataText("暂无数据");
            mchart.setNoDataTextColor(context.getResources().getColor(R.color.orange));
            if (mDatas != null && mDatas.size() != 0) {
                tagAdapter.onlyAddAll(mDatas);
                mchart.setDrawHoleEnabled(true);//圆洞
                mchart.setHoleColor(Color.WHITE);//圆洞颜色
                mchart.setTransparentCircleColor(Color.WHITE);//透明圆盘颜色
                mchart.setTransparentCircleAlpha(110);//圆圈透明度
                mchart.setHoleRadius(58f);//圆洞半径
                // A ring 3 units wide is left between the 58 hole and the 61 circle.
                mchart.setTransparentCircleRadius(61f);//透明圆盘半径 -->与 圆洞半径产生透明圆环
                mchart.setExtraOffsets(5f, 10f, 5f, 5f);
                mchart.setDrawCenterText(true);//中间文本展示
                mchart.setRotationAngle(0);//初始旋转角度
                mchart.setRotationEnabled(false);//不允许手动旋转
                mchart.setHighlightPerTapEnabled(true);//点击时高亮
                mchart.setEntryLabelColor(Color.WHITE);//入口标签颜色
                mchart.setDrawEntryLabels(true);//绘制入口标签
                ArrayList<PieEntry> entries = new ArrayList<>();
                for (int i = 0; i < dataEntity.size(); i++) {
                    // Slices under 10 are drawn at size 10 so small shares stay visible, while the
                    // label keeps the real text. For example, "4.2" is drawn as 10 with label
                    // "4.2%", so slice sizes no longer sum to the real total.
                    if (Float.parseFloat(dataEntity.get(i).getValue()) < 10) {
                        entries.add(new PieEntry(10, dataEntity.get(i).getValue() + "%"));
                    } else {
                        entries.add(new PieEntry(Float.parseFloat(dataEntity.get(i).getValue()), dataEntity.get(i).getValue() + "%"));
                    }
                }
                PieDataSet dataSet = new PieDataSet(entries, null);
                dataSet.setSliceSpace(3f);
                // Values are hidden, so the percent text appears only as the entry label inside
                // each slice.
                dataSet.setDrawValues(false);
                // A tapped slice is pushed outward by 10 as it is highlighted.
                dataSet.setSelectionShift(10f);
                dataSet.setColors(pieColors);//颜色
                dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter());
                data.setValueTextSize(11f);
                data.setValueTextColor(Color.BLUE);
                if (dataEntity.size() != 0) {
                    mchart.setData(data);
                    mchart.invalidate();
                }
            }
        }
    }
  /* 最大百分比*/

    private float maxPercent(String t, String t1, String t2) {
        // Returns the largest of three fraction strings as a percent. An empty string counts as 0,
        // so "0.3", "", "0.45" give 45 and three empties give 0; any other text must parse as a
        // float.
        float max = 0, max1 = 0, max2 = 0;
        if (!t.equals("")) {
            max = Float.parseFloat(t) * 100;
        }
        if (!t1.equals("")) {
            max1 = Float.parseFloat(t1) * 100;
        }
        if (!t2.equals("")) {
            max2 = Float.parseFloat(t2) * 100;
        }
        float max3 = max1 > max ? max1 : max;
        float max4 = max2 > max3 ? max2 : max3;
        return max4;
    }
    /*  最大薪水*/

    private float maxSalary(String t, String t1, String t2) {
        // Works like maxPercent but in thousands. For example, "12000", "9000" and "" give 12.0,
        // and three empties give 0.
        float max = 0, max1 = 0, max2 = 0;
        if (!t.equals("")) {
            max = Float.parseFloat(t) / 1000;
        }
        if (!t1.equals("")) {
            max1 = Float.parseFloat(t1) / 1000;
        }
        if (!t2.equals("")) {
            max2 = Float.parseFloat(t2) / 1000;
        }
        float max3 = max1 > max ? max1 : max;
        float max4 = max2 > max3 ? max2 : max3;
        return max4;
    }

    /**
     * Lists city rankings in a vertical RecyclerView. The first entry's value is passed to
     * LocationDisAdapter1 as its max, and it must parse as a float.
     */
    private void bindLocationRanking(ViewHolderHelper helper, final List<MajorReportBean1.DataBeanXXX.ReportPercentBean> areaDatas, int position) {
        switch (shadeState) {
            case 0:
                helper.setVisible(R.id.iv_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.iv_shade, true);
                break;
        }
        if (areaDatas != null && areaDatas.size() != 0) {
            float max = Float.parseFloat(areaDatas.get(0).getValue());
            //recy adapter
            RecyclerView listView = (RecyclerView) helper.getView(R.id.recycle_view);
            listView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
            // Puts spacing of 10 between rows.
            listView.addItemDecoration(new SpacesItemDecoration(10));
            listView.setAdapter(new LocationDisAdapter1(context, areaDatas, max));
        } else {
            // With no data, the empty text shows only when the shade is off; under the shade it is
            // hidden.
            helper.setVisible(R.id.tv_null, shadeState == 0);
        }
    }

    /***
     * 报告优势
     * @params helper
     * @params dataEntity
     */
    private void bindReportPie(ViewHolderHelper helper, List<MajorReportBean1.DataBeanXXX.ReportPercentBean> dataEntity, int position) {
        ArrayList<ChooseBean1> mDatas = new ArrayList<>();
        for (int i = 0; i < dataEntity.size(); i++) {

            // Tags carry the truncated percent and pieColors[i], so pieColors needs one entry per
            // data item.
            ChooseBean1 upMajor = new ChooseBean1(pieColors[i], dataEntity.get(i).getName(), (int) Float.parseFloat(dataEntity.get(i).getValue()));
            mDatas.add(upMajor);
        }
        ImageView shadeView = (ImageView) helper.getView(R.id.iv_shade);
        FlowTagLayout mFlowTagLayout = (FlowTagLayout) helper.getView(R.id.tag_flow);
        TagAdapter tagAdapter = new TagAdapter(context);
        mFlowTagLayout.setAdapter(tagAdapter);
        switch (shadeState) {
            case 0:
                helper.setVisible(R.id.iv_shade, false);
                break;
            case 1:
                helper.setVisible(R.id.iv_shade, true);
                break;
            case 2:
                helper.setVisible(R.id.iv_shade, true);
                break;
        }
        PieChart mchart = (PieChart) helper.getView(R.id.pie_chart);
        mchart.getDescription().setEnabled(false);
        mchart.getLegend().setEnabled(false);
        mchart.setNoDataText("暂无数据");
        mchart.setNoDataTextColor(context.getResources().getColor(R.color.orange));
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        tagAdapter.onlyAddAll(mDatas);
        mchart.setDrawHoleEnabled(true);//圆洞
        mchart.setHoleColor(Color.WHITE);//圆洞颜色
        mchart.setTransparentCircleColor(Color.WHITE);//透明圆盘颜色
        mchart.setTransparentCircleAlpha(110);//圆圈透明度
        mchart.setHoleRadius(58f);//圆洞半径
        mchart.setTransparentCircleRadius(61f);//透明圆盘半径 -->与 圆洞半径产生透明圆环
        mchart.setExtraOffsets(5f, 10f, 5f, 5f);
        mchart.setDrawCenterText(true);//中间文本展示
        mchart.setRotationAngle(0);//初始旋转角度
        mchart.setRotationEnabled(false);//不允许手动旋转
        mchart.setHighlightPerTapEnabled(true);//点击时高亮
        mchart.setEntryLabelColor(Color.WHITE);//入口标签颜色
        mchart.setDrawEntryLabels(true);//绘制入口标签
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < dataEntity.size(); i++) {
            // Slices below 10 are drawn at size 10, while the label keeps the real value, as in
            // bindPieChart.
            if (Float.parseFloat(dataEntity.get(i).getValue()) < 10) {
                entries.add(new PieEntry(10, dataEntity.get(i).getValue() + "%"));
            } else {
                entries.add(new PieEntry(Float.parseFloat(dataEntity.get(i).getValue()), dataEntity.get(i).getValue() + "%"));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);

        dataSet.setSliceSpace(3f);
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(10f);
        dataSet.setColors(pieColors);//颜色
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLUE);
        // Always true at this point, since an empty list already returned above.
        if (dataEntity.size() != 0) {
            mchart.setData(data);
            mchart.invalidate();
        }
    }

    /**
     * Refreshes labelNames from the item first, because both legend grids read it, then dispatches
     * on view type 1 to 9. Any other type binds nothing.
     */
    @Override
    public void convert(ViewHolderHelper helper, MajorReportBean1.DataBeanXXX item, int position) {
        labelNames = item.getName();
        switch (helper.getItemViewType()) {
            case 1:
                bindSearch(helper, item.getSearch(), position);
                break;
            case 2:
                bindInfo(helper, item.getInfo(), position);
                break;
            case 3:
                bindAdmission(helper, item.getAdmissionProbability(), position);
                break;
            case 4:
                bindPositionDistribution(helper, item.getMajorPositionDistribution(), position);
                break;
            case 5:
                bindSalary(helper, item.getMajorAverageSalary(), position);
                break;
            case 6:
                bindCounterparts(helper, item.getMajorProfessionalCounterparts(), position);
                break;
            case 7://报告优势
                bindReportPie(helper, item.getReportPercent(), position);
                break;
            case 8:
                bindLocationRanking(helper, item.getCityRanking(), position);

                break;
            case 9:
                bindPieChart(helper, item.getIndustryData(), position);

                break;
        }
    }

    /**
     * Protected, so only subclasses or classes in this package can create it. Both base-class
     * arguments are passed as null.
     */
    protected MajorReportAdapter() {
        super(null, null);
    }
}
