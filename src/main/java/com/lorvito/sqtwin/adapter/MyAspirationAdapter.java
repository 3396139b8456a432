/*
 * Binds a user's saved records, one row per DataBean, showing a summary line of conditions,
 * cities, optional subjects, the creation time and a nested list of names. Each row builds its own
 * inner adapter over the names and forwards taps, edits and long presses to the
 * AspirationListener. The listener is given the inner adapter and the record's details so it can
 * act on that list. The listener must be set before any row is tapped.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MyVoluntInfo;

import java.util.List;

public class MyAspirationAdapter extends CommonRecycleViewAdapter<MyVoluntInfo.DataBean> {

        /**
         * Called from every click handler with no null check, so it must be set with setListener
         * first.
         */
        private AspirationListener listener;

        public MyAspirationAdapter(Context context) {
            super(context, R.layout.item_fragment_screen_condition);
        }

        public void setListener(AspirationListener listener) {
            this.listener = listener;
        }

        @Override
        public void convert(ViewHolderHelper helper, final MyVoluntInfo.DataBean bean, final int position) {
            // A tap on the condition area passes the whole record to the listener.
            helper.getView(R.id.rl_item_condition).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConditionClick(bean);
                }
            });
            //获取分数或排名显示文字
            String extra = TextUtils.equals("1", bean.getScoreType()) && !TextUtils.isEmpty(bean.getBatchScore()) ? "线差分 " + bean.getBatchScore() : "";
            String gkscreDes = TextUtils.equals("2", bean.getScoreType()) && !TextUtils.isEmpty(bean.getScore()) ? "高考" + bean.getScore() + "分" : "";
            String examNo = TextUtils.equals("2", bean.getScoreType()) && !TextUtils.isEmpty(bean.getRank()) ? "排名" + bean.getRank() + "名" : "";
            // With scoreType "2", score "600" and an empty rank, both extra and examNo are empty.
            // The line is then the city, a space, the subject, a space, the score text and a
            // trailing space. A null subject is shown as empty.
            helper.setText(R.id.tv_condition, bean.getHouseholdCity() + " " + (bean.getSubject() == null ? "" : bean.getSubject()) + " " + extra + gkscreDes + " " + examNo);
            helper.setText(R.id.tv_areas, bean.getSchoolCity());
            // The subjects block is hidden only when the value is exactly the empty string.
            if (bean.getSubjects().equals("")) {
                helper.setVisible(R.id.ll_subjects, false);
            } else {
                helper.setVisible(R.id.ll_subjects, true);
                helper.setText(R.id.tv_subjects, bean.getSubjects());
            }
            helper.setText(R.id.tv_time, bean.getCreatAt());
            final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_view);
            // A new layout manager and a new inner adapter are made each time the row is bound, so
            // the inner list always shows this record's names.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            final List<MyVoluntInfo.DataBean.NameBean> names = bean.getName();
            recyclerView.setAdapter(new CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean>(context, R.layout.item_my_aspiration, names) {
                @Override
                public void convert(ViewHolderHelper helper, final MyVoluntInfo.DataBean.NameBean data, final int position) {
                    helper.setText(R.id.tv_aspiration_name, data.getName());
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter is read from the RecyclerView at tap time, so the
                            // listener gets the one shown in this row. The listener also gets the
                            // name's id, the record's id and the number of names.
                            listener.onNameClick(position, (CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean>) recyclerView.getAdapter(), bean.getCreatAt(), data.getName(), data.getId(), bean.getId(), names.size(), bean.getSubject());
                        }
                    });
                    helper.getView(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onNameEdit(position, (CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean>) recyclerView.getAdapter(), bean.getCreatAt(), data.getName(), data.getId(), bean.getId(), names.size(), bean.getSubject());
                        }
                    });
                    helper.getView().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            listener.onNameLongClick(position, data.getId(), (CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean>) recyclerView.getAdapter());
                            return true;
                        }
                    });
                }
            });
        }

        public interface AspirationListener {
            void onNameClick(int position, CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean> adapter, String creatAt, String name, String code, String id, int size, String subject);

            void onNameEdit(int position, CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean> adapter, String creatAt, String name, String code, String id, int size, String subject);

            void onNameLongClick(int position, String key, CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean> adapter);

            void onConditionClick(MyVoluntInfo.DataBean bean);
        }
    }
