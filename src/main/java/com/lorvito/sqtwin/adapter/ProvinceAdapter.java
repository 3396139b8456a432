/*
 * Lists provinces under one fixed header row. Adapter position 0 is the location header, and
 * positions 1 onward map to areas shifted by one. Each bound view is tagged with its adapter
 * position, and both click paths hand that tag to the ProvinceClickListener. Provinces whose name
 * appears in selectedNames get the focus colour. The header shows selectedArea's name, but binding
 * hides the header whenever selectedArea is non-null. The context field is captured in
 * onCreateViewHolder and read later by the header holder's constructor and by bindProvinceHolder.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View-type ids: position 0 is always the location header, and every later position is a
     * province row.
     */
    private final static int HAS_LOCATION = 0;//存在定位
    private final static int PROVINCE = 1;//省信息的条目
    private View currentView;
    private List<SchoolAreaInfo> areas;
    private ProvinceClickListener clickListener;
    private Context context;
    /**
     * Names compared against each province name to choose the highlight colour; when null, no row
     * is highlighted.
     */
    private ArrayList<String> selectedNames;
    /**
     * When non-null, its name fills the header's address text and the header view is set to GONE
     * at bind time.
     */
    private SchoolAreaInfo selectedArea;

    public ProvinceAdapter(List<SchoolAreaInfo> areas, ArrayList<String> selectedNames, SchoolAreaInfo selectedArea, ProvinceClickListener clickListener) {
        this.areas = areas;
        this.selectedNames = selectedNames;
        this.selectedArea = selectedArea;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so 3 areas give 4 items.
        return areas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HAS_LOCATION : PROVINCE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never recycled, so a view that got the highlight colour is never rebound to
        // a different province.
        holder.setIsRecyclable(false);
        // The tag holds the adapter position, header included, which both click listeners pass on
        // to clickListener.
        holder.itemView.setTag(position);
        if (holder instanceof LocationHeaderViewHolder && selectedArea != null) {
            LocationHeaderViewHolder headerViewHolder = (LocationHeaderViewHolder) holder;
            headerViewHolder.itemView.setVisibility(View.GONE);
        }
        if (holder instanceof ProvinceItemViewHolder) {
            // Subtract one to skip the header: adapter position 2 reads areas[1], and the listener
            // still receives 2.
            bindProvinceHolder((ProvinceItemViewHolder) holder, position - 1);
        }
    }

    private void bindProvinceHolder(ProvinceItemViewHolder holder, int position) {
        holder.nameView.setText(areas.get(position).getName());
        // Replaces the listener set in onCreateViewHolder; both report the same tag.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        if (selectedNames != null) {
            for (int i = 0; i < selectedNames.size(); i++) {
                if (selectedNames.get(i).equals(areas.get(position).getName())) {
                    // The colour is set only on a match; a row with no match keeps its layout
                    // colour.
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.app_focus));
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Stored because the header holder's constructor and bindProvinceHolder read resources
        // from it; a holder is always created here before it is bound.
        context = parent.getContext();
        switch (viewType) {
            case HAS_LOCATION:
                currentView = LayoutInflater.from(context).inflate(R.layout.part_loc_and_type, parent, false);
                // The header keeps only this adapter's onClick, which reports its tag of 0.
                currentView.setOnClickListener(this);
                viewHolder = new LocationHeaderViewHolder(currentView);
                break;
            case PROVINCE:
                currentView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
                currentView.setOnClickListener(this);
                viewHolder = new ProvinceItemViewHolder(currentView);
                break;
        }
        return viewHolder;
    }

    public interface ProvinceClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Inner class so its constructor can read selectedArea and context from the adapter. It hides
     * the combined layout and both spacers, then left-aligns the location layout with a fixed left
     * padding and the blue location icon.
     */
    private class LocationHeaderViewHolder extends RecyclerView.ViewHolder {


        private final TextView addressView;
        private final LinearLayout bothLayout;
        private final ImageView locationIcon;
        private final LinearLayout locationLayout;
        private final View bottomSpacer;
        private final View sideSpacer;

        public LocationHeaderViewHolder(View itemView) {
            super(itemView);
            addressView = (TextView) itemView.findViewById(R.id.address);
            bothLayout = (LinearLayout) itemView.findViewById(R.id.ll_both);
            locationIcon = (ImageView) itemView.findViewById(R.id.iv_location);
            locationLayout = (LinearLayout) itemView.findViewById(R.id.ll_location);
            bottomSpacer = itemView.findViewById(R.id.null_view);
            sideSpacer = itemView.findViewById(R.id.null_view1);
            if (selectedArea != null) {
                this.addressView.setText(selectedArea.getName());
            }
            bothLayout.setVisibility(View.GONE);
            bottomSpacer.setVisibility(View.GONE);
            sideSpacer.setVisibility(View.GONE);
            locationIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.location_blue));
            locationLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            locationLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen.x30), 0, 0, 0);
        }
    }

    private class ProvinceItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final ImageView tickView;

        public ProvinceItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_pro_name);
            tickView = (ImageView) itemView.findViewById(R.id.iv_tick);
        }
    }

}
