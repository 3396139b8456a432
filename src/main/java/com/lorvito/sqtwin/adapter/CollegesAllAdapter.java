/*
 * Binds one school per row: logo, name, description, rank, and badges for 985, 211, first-rate and
 * multi-batch status. Favourite state lives in a list of school ids that convert only reads to
 * pick the icon. A tap on the icon posts an "isCollect" event and changes nothing locally, so the
 * caller updates the list through the add and remove methods and then rebinds.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.CollectSchoolPosition;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.rx.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollegesAllAdapter extends CommonRecycleViewAdapter<CollegesAllInfo.DataBean.SchoolDataBean> {

    /**
     * Ids of favourited schools; membership decides which icon each row shows.
     */
    private List<String> collectedSchoolIds = new ArrayList<>();

    public CollegesAllAdapter(Context context, List<CollegesAllInfo.DataBean.SchoolDataBean> list) {
        super(context, R.layout.item_collegesall_recy, list);
    }

    /**
     * Returns the live list, so changes made through it affect later binds.
     */
    public List<String> getCollectedSchoolIds() {
        return collectedSchoolIds;
    }

    @Override
    public void convert(ViewHolderHelper helper, final CollegesAllInfo.DataBean.SchoolDataBean item, final int position) {
        TextView text1 = (TextView) helper.getView(R.id.sch_type_type1);
        TextView text2 = (TextView) helper.getView(R.id.sch_type_type2);
        CheckBox iv_collection = (CheckBox) helper.getView(R.id.iv_collection);
// 学校排名,是否是一流大学,是否是多批次录取:1表示是,0表示否
        TextView sch_rank = (TextView) helper.getView(R.id.sch_rank);

        // All three are made visible first because recycled rows may have hidden them; the checks
        // below hide them again as needed.
        sch_rank.setVisibility(View.VISIBLE);
        text1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);


        helper.loadImageWithCache(R.id.iv_school, item.getLogo());
        helper.setText(R.id.tv_school_name, item.getSchoolName().trim());
        helper.setText(R.id.school_detail, item.getDesc().trim());
        // 學校排名
        if (Integer.parseInt(item.getRank()) == -1) {
            // A rank of "-1" hides the label, and any other number such as "12" shows as "排名 12".
            // A non-numeric rank makes parseInt throw NumberFormatException.
            sch_rank.setVisibility(View.GONE);
        } else {
            sch_rank.setText("排名 " + item.getRank());
        }
// 是否是985
        if (item.getIs985().equals("1")) {
            text1.setText("985");
        } else {
            text1.setVisibility(View.GONE);
        }
//是否是211
        if (item.getIs211().equals("1")) {
            text2.setText("211");
        } else {
            text2.setVisibility(View.GONE);
        }
//是否是一流大学
        helper.setVisible(R.id.sch_type_type3, !TextUtils.isEmpty(item.getIsfirstRate()) && item.getIsfirstRate().equals("1"));

// 是否是多批次录取
        helper.setVisible(R.id.sch_type_type4, item.getMultiplebatches() == 1);

        // The icon is chosen on every bind, so a recycled row never keeps another school's state.
        iv_collection.setBackgroundResource(collectedSchoolIds.contains(item.getSchoolId()) ? R.mipmap.collected : R.mipmap.uncollect);
        helper.getView(R.id.iv_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the row position, the school id, and 2 when the id is already
                // collected or 1 when it is not.
                EventBus.getInstance().post("isCollect", new CollectSchoolPosition(position, item.getSchoolId(), collectedSchoolIds.contains(item.getSchoolId()) ? 2 : 1));
            }
        });
    }

    /**
     * There is no duplicate check, and remove drops only one occurrence, so an id added twice
     * stays collected after one removal.
     */
    public void addCollectedSchoolId(String id) {
        collectedSchoolIds.add(id);
    }

    public void removeCollectedSchoolId(String id) {
        collectedSchoolIds.remove(id);
    }

}
