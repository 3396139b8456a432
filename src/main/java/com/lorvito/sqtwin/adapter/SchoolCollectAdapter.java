/*
 * Binds each favourited school to a row, taking the logo, name, rank, description and four tag
 * labels from the item. A tap on part1 opens SchoolDetailActivity with a ToCollegesDetailInfo1
 * built from the same item. A tap on ll_collection is passed to the EntryClickListener with the
 * row position and entry id. That listener must be set through setEntryClickListener before the
 * first collection tap, because the click handler calls it directly.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.CollectSchoolInfo;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;

import java.util.List;

/**
 * 院校收藏列表
 */

public class SchoolCollectAdapter extends CommonRecycleViewAdapter<CollectSchoolInfo.DataBean> {
    /**
     * Stays null until setEntryClickListener is called, and each later call replaces it.
     */
    private EntryClickListener entryClickListener;

    public SchoolCollectAdapter(Context context, List<CollectSchoolInfo.DataBean> list) {
        super(context, R.layout.item_collegesall_recy2, list);
    }

    public void setEntryClickListener(EntryClickListener entryClickListener){
        this.entryClickListener = entryClickListener;
    }

    @Override
    public void convert(final ViewHolderHelper helper, final CollectSchoolInfo.DataBean item, final int pPosition) {
        // Marks the holder as not recyclable, so RecyclerView does not hand this row's views to
        // another position.
        helper.setIsRecyclable(false);
        ((CheckBox) helper.getView(R.id.iv_collection)).setClickable(false);
        final LinearLayout llCollection = helper.getView(R.id.ll_collection);
        helper.loadImageWithOptions(R.id.iv_school, item.getLogo());
        helper.setText(R.id.tv_school_name, item.getSchoolName());
        TextView tvRank = helper.getView(R.id.sch_rank);
        // Reset to visible first so that binding again does not keep a GONE state left by an
        // earlier item.
        tvRank.setVisibility(View.VISIBLE);
        // Rank is a numeric string: "-1" hides the label, while "12" shows "院校排名 12". A null or
        // non-numeric rank makes parseInt throw NumberFormatException.
        if (Integer.parseInt(item.getRank()) == -1) {
            tvRank.setVisibility(View.GONE);
        }else{
            tvRank.setText("院校排名 " + item.getRank());
        }
        TextView tvSchType1 = helper.getView(R.id.sch_type_type1);
        TextView tvSchType2 = helper.getView(R.id.sch_type_type2);
        // Both tags are shown first, and each is then hidden unless its flag equals "1".
        tvSchType1.setVisibility(View.VISIBLE);
        tvSchType2.setVisibility(View.VISIBLE);
        helper.setText(R.id.school_detail, item.getSchoolDesc());
        // equals is called on getIs985 and getIs211, so those values must be non-null, whereas
        // "1".equals below also accepts a null isfirstRate.
        if (item.getIs985().equals("1")) {
            tvSchType1.setText("985");
        }else{
            tvSchType1.setVisibility(View.GONE);
        }
        if (item.getIs211().equals("1")) {
            tvSchType2.setText("211");
        }else{
            tvSchType2.setVisibility(View.GONE);
        }
        helper.setVisible(R.id.sch_type_type3,"1".equals(item.getIsfirstRate()));
        helper.setVisible(R.id.sch_type_type4,item.getMultiple().equals("1"));
        helper.getView(R.id.part1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SchoolDetailActivity.class);
                // A null isfirstRate is passed as "0", and the constant 1 and two empty strings
                // fill the remaining constructor arguments.
                intent.putExtra("CollegesDetail", new ToCollegesDetailInfo1(item.getLogo(), item.getSchoolName(), item.getAddressCity(),
                        item.getIs211(), item.getIs985(), item.getIsfirstRate() == null ? "0" : item.getIsfirstRate(), 1, item.getSchoolId(),"",""));
                // The adapter position captured at bind time goes along as the "position" extra.
                intent.putExtra("position",pPosition);
                context.startActivity(intent);
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryClickListener.onEntryClick(v,pPosition,item.getEntryId());
            }
        });
    }


    public interface EntryClickListener{
        public void onEntryClick(View v,int position,String entryId);
    }

}
