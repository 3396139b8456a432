/*
 * Shows each group as a row holding a name label and up to five rounded gauges, each with a count
 * text beside it. onCreateViewHolder inflates item_recydis and wraps it in ProgressViewHolder,
 * which looks up all twelve child views once. onBindViewHolder reads the group's progdata list and
 * parses every entry's name as a number, which feeds both the gauge progress and the truncated
 * count text. The gauge colour comes from colorMap, keyed by the entry's id. maxProgress, fixed at
 * construction, is the maximum of every gauge and also sets a one-percent floor so tiny values
 * still show a visible arc.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.widget.RundConorPB;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义仪表盘适配器
 */

public class DisAdapter extends RecyclerView.Adapter {

    // 访问上下文用
    private Context context;
    // 绑定数据集合
    private final List<GroupBean> groups;
    // 颜色键值对
    private final HashMap<Integer, Integer> colorMap;
    // 设置的总进度
    private int maxProgress;


    /**
     * 构造方法
     *
     * @param context
     * @param groupBeans
     * @param colorMap
     * @param maxProgress
     */
    public DisAdapter(Context context, List<GroupBean> groupBeans, HashMap<Integer, Integer> colorMap, int maxProgress) {
        // Kept only so onCreateViewHolder can get a LayoutInflater; binding never uses it.
        this.context = context;
        // The list is stored as given, not copied, so later changes by the caller show up after
        // the next notify call. getItemCount reads its size directly.
        this.groups = groupBeans;
        // Maps a ChooseBean id to the colour handed to RundConorPB.setProgressColor.
        // onBindViewHolder looks up every shown entry's id here.
        this.colorMap = colorMap;
        // Used as the max of all five gauges and as the base of the floor, which is maxProgress *
        // 0.01. For example, 200 gives a floor of 2.0.
        this.maxProgress = maxProgress;
    }

    /**
     * 返回数据的条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // One row per group, including groups that are null; onBindViewHolder leaves those rows
        // with only their inflated defaults.
        return groups.size();
    }

    /**
     * 对holder绑定View
     *
     * @param viewHolder
     * @param i
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        //增加防止最小进度，显示为0效果，设给最小值
        final float minProgress = (float) (maxProgress * 0.01);
        // Guards against a null list before any holder view is touched.
        if (groups == null) {
            return;
        }
        // The bind code below only hides unused gauges with GONE and never sets them back to
        // VISIBLE. Marking the holder non-recyclable keeps a row that hid bars from being reused
        // for a row that needs them.
        viewHolder.setIsRecyclable(false);
        // A null group leaves the row exactly as inflated, so even the name label keeps its layout
        // text.
        if (groups.get(i) == null) {
            return;
        }

        ((ProgressViewHolder) viewHolder).nameView.setText(groups.get(i).getName());
        // Each ChooseBean's name holds the numeric value as a string, and its id selects the
        // colour. A name that Float.parseFloat cannot read throws NumberFormatException during
        // binding.
        List<ChooseBean> list = groups.get(i).getProgdata();
        if (list == null) {
            return;
        }


        ((ProgressViewHolder) viewHolder).progressBar1.setMax(maxProgress);
        ((ProgressViewHolder) viewHolder).progressBar2.setMax(maxProgress);
        ((ProgressViewHolder) viewHolder).progressBar3.setMax(maxProgress);
        ((ProgressViewHolder) viewHolder).progressBar4.setMax(maxProgress);
        ((ProgressViewHolder) viewHolder).progressBar5.setMax(maxProgress);

        // The entry count picks how many gauges are filled; the rest are hidden. Worked example
        // with maxProgress 200, so the floor is 2.0: a name of "1.6" shows "1个" and a progress of
        // 2.0, while "37.9" shows "37个" and a progress of 37.9. The (int) cast truncates and does
        // not round.
        switch (list.size()) {
            // With no entries, every count and gauge is hidden and only the empty hint in tv_null
            // is shown.
            case 0: {
                ((ProgressViewHolder) viewHolder).countView1.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView2.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView3.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView5.setVisibility(View.GONE);

                ((ProgressViewHolder) viewHolder).progressBar1.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar2.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar3.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar5.setVisibility(View.GONE);

                ((ProgressViewHolder) viewHolder).emptyView.setVisibility(View.VISIBLE);

                break;
            }
            // One entry fills gauge 1 only. Its floor expression maxProgress * 0.01 computes the
            // same value as minProgress.
            case 1: {
                ((ProgressViewHolder) viewHolder).countView1.setText((int) Float.parseFloat(list.get(0).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView2.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView3.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView5.setVisibility(View.GONE);

                ((ProgressViewHolder) viewHolder).progressBar1.setProgress
                        (Float.parseFloat(list.get(0).getName()) > minProgress ? Float.parseFloat(list.get(0).getName()) : (float) (maxProgress * 0.01));
                ((ProgressViewHolder) viewHolder).progressBar2.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar3.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar5.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar1.setProgressColor(colorMap.get(list.get(0).getId()));
                break;
            }
            // Two entries fill gauges 1 and 2 in list order. Entry 0 goes to
            // progressBar1/countView1 and entry 1 to progressBar2/countView2.
            case 2: {
                ((ProgressViewHolder) viewHolder).countView1.setText((int) Float.parseFloat(list.get(0).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView2.setText((int) Float.parseFloat(list.get(1).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView3.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView5.setVisibility(View.GONE);

                ((ProgressViewHolder) viewHolder).progressBar1.setProgress
                        (Float.parseFloat(list.get(0).getName()) > minProgress ? Float.parseFloat(list.get(0).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar2.setProgress
                        (Float.parseFloat(list.get(1).getName()) > minProgress ? Float.parseFloat(list.get(1).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar3.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar5.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar1.setProgressColor(colorMap.get(list.get(0).getId()));
                ((ProgressViewHolder) viewHolder).progressBar2.setProgressColor(colorMap.get(list.get(1).getId()));
                break;
            }
            // Three entries fill gauges 1 to 3 in list order, and gauges 4 and 5 with their counts
            // are hidden.
            case 3: {
                ((ProgressViewHolder) viewHolder).countView1.setText((int) Float.parseFloat(list.get(0).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView2.setText((int) Float.parseFloat(list.get(1).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView3.setText((int) Float.parseFloat(list.get(2).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).countView5.setVisibility(View.GONE);

                ((ProgressViewHolder) viewHolder).progressBar1.setProgress
                        (Float.parseFloat(list.get(0).getName()) > minProgress ? Float.parseFloat(list.get(0).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar2.setProgress
                        (Float.parseFloat(list.get(1).getName()) > minProgress ? Float.parseFloat(list.get(1).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar3.setProgress
                        (Float.parseFloat(list.get(2).getName()) > minProgress ? Float.parseFloat(list.get(2).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar4.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar5.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar1.setProgressColor(colorMap.get(list.get(0).getId()));
                ((ProgressViewHolder) viewHolder).progressBar2.setProgressColor(colorMap.get(list.get(1).getId()));
                ((ProgressViewHolder) viewHolder).progressBar3.setProgressColor(colorMap.get(list.get(2).getId()));
                break;
            }
            // Four entries fill gauges 1 to 4; only gauge 5 and countView5 are hidden.
            case 4: {
                ((ProgressViewHolder) viewHolder).countView1.setText((int) Float.parseFloat(list.get(0).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView2.setText((int) Float.parseFloat(list.get(1).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView3.setText((int) Float.parseFloat(list.get(2).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView4.setText((int) Float.parseFloat(list.get(3).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView5.setVisibility(View.GONE);

                ((ProgressViewHolder) viewHolder).progressBar1.setProgress
                        (Float.parseFloat(list.get(0).getName()) > minProgress ? Float.parseFloat(list.get(0).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar2.setProgress
                        (Float.parseFloat(list.get(1).getName()) > minProgress ? Float.parseFloat(list.get(1).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar3.setProgress
                        (Float.parseFloat(list.get(2).getName()) > minProgress ? Float.parseFloat(list.get(2).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar4.setProgress
                        (Float.parseFloat(list.get(3).getName()) > minProgress ? Float.parseFloat(list.get(3).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar5.setVisibility(View.GONE);
                ((ProgressViewHolder) viewHolder).progressBar1.setProgressColor(colorMap.get(list.get(0).getId()));
                ((ProgressViewHolder) viewHolder).progressBar2.setProgressColor(colorMap.get(list.get(1).getId()));
                ((ProgressViewHolder) viewHolder).progressBar3.setProgressColor(colorMap.get(list.get(2).getId()));
                ((ProgressViewHolder) viewHolder).progressBar4.setProgressColor(colorMap.get(list.get(3).getId()));

                break;
            }
            // Five entries use every gauge, so nothing is hidden. This is the largest count the
            // layout can show.
            case 5: {
                ((ProgressViewHolder) viewHolder).countView1.setText((int) Float.parseFloat(list.get(0).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView2.setText((int) Float.parseFloat(list.get(1).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView3.setText((int) Float.parseFloat(list.get(2).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView4.setText((int) Float.parseFloat(list.get(3).getName()) + "个");
                ((ProgressViewHolder) viewHolder).countView5.setText((int) Float.parseFloat(list.get(4).getName()) + "个");

                ((ProgressViewHolder) viewHolder).progressBar1.setProgress
                        (Float.parseFloat(list.get(0).getName()) > minProgress ? Float.parseFloat(list.get(0).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar2.setProgress
                        (Float.parseFloat(list.get(1).getName()) > minProgress ? Float.parseFloat(list.get(1).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar3.setProgress
                        (Float.parseFloat(list.get(2).getName()) > minProgress ? Float.parseFloat(list.get(2).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar4.setProgress
                        (Float.parseFloat(list.get(3).getName()) > minProgress ? Float.parseFloat(list.get(3).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar5.setProgress
                        (Float.parseFloat(list.get(4).getName()) > minProgress ? Float.parseFloat(list.get(4).getName()) : minProgress);
                ((ProgressViewHolder) viewHolder).progressBar1.setProgressColor(colorMap.get(list.get(0).getId()));
                ((ProgressViewHolder) viewHolder).progressBar2.setProgressColor(colorMap.get(list.get(1).getId()));
                ((ProgressViewHolder) viewHolder).progressBar3.setProgressColor(colorMap.get(list.get(2).getId()));
                ((ProgressViewHolder) viewHolder).progressBar4.setProgressColor(colorMap.get(list.get(3).getId()));
                ((ProgressViewHolder) viewHolder).progressBar5.setProgressColor(colorMap.get(list.get(4).getId()));
                break;
            }
            // More than five entries match no case. Such a row gets its name and the gauge
            // maximums, but no progress, counts or colours from this method.
            default:
                break;
        }
    }


    /**
     * 对holder进行创建和对实例的获得
     *
     * @param viewGroup
     * @param i
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's root layout params resolve
        // against the RecyclerView while leaving attachment to the RecyclerView itself.
        View progressView = LayoutInflater.from(context).inflate(R.layout.item_recydis, viewGroup, false);
        // The view type argument is ignored, so every row uses this same holder and layout.
        RecyclerView.ViewHolder progressViewHolder = new ProgressViewHolder(progressView);
        return progressViewHolder;

    }

    /**
     * 列表项的视图持有者
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        //五个仪表盘
        private final RundConorPB progressBar1;
        /**
         * progressBar1 to progressBar5 map, in order, to the ids progress1 to progress5 and to
         * entries 0 to 4 of progdata.
         */
        private final RundConorPB progressBar2;
        private final RundConorPB progressBar3;
        private final RundConorPB progressBar4;
        private final RundConorPB progressBar5;
        //五个仪表盘对应的数值显示
        private final TextView countView1;
        /**
         * countView1 to countView5 map to the ids tv1 to tv5 and show the truncated value,
         * followed by "个", of the gauge with the same index.
         */
        private final TextView countView2;
        private final TextView countView3;
        private final TextView countView4;
        private final TextView countView5;
        //当前仪表盘的标签显示
        private final TextView nameView;
        //无数据时的提示
        private final TextView emptyView;


        /**
         * Looks up every child view once per holder, so binding only casts the holder and reads
         * fields.
         */
        public ProgressViewHolder(View itemView) {
            super(itemView);

            // findViewById is generic here, so no cast to RundConorPB is needed. The id must point
            // to that widget type in item_recydis, or the assignment fails at runtime.
            progressBar1 = itemView.findViewById(R.id.progress1);
            progressBar2 = itemView.findViewById(R.id.progress2);
            progressBar3 = itemView.findViewById(R.id.progress3);
            progressBar4 = itemView.findViewById(R.id.progress4);
            progressBar5 = itemView.findViewById(R.id.progress5);
            // tv1 to tv5 sit beside the five gauges in the same order.
            countView1 = itemView.findViewById(R.id.tv1);
            countView2 = itemView.findViewById(R.id.tv2);
            countView3 = itemView.findViewById(R.id.tv3);
            countView4 = itemView.findViewById(R.id.tv4);
            countView5 = itemView.findViewById(R.id.tv5);
            // tv_name gets the group name on every bind of a non-null group.
            nameView = itemView.findViewById(R.id.tv_name);
            // tv_null stays as the layout sets it unless the group has an empty progdata list.
            emptyView = itemView.findViewById(R.id.tv_null);
        }
    }
}
