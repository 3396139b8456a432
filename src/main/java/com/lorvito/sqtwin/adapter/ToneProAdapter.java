/*
 * Shows a list of school areas in which the user can select up to five rows, each marked by a
 * focus text colour and a tick. Selection lives in a SparseArray keyed by adapter position. It is
 * seeded once from the preselected list on the first bind and after that changes only through row
 * clicks. onBindViewHolder paints each row from that array and installs a click handler that
 * toggles the row and updates the held views directly. The handler then reports the click to the
 * listener, which must be set before any row is clicked.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.ui.homepage.SearchViewActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 地区列表
 */
public class ToneProAdapter extends RecyclerView.Adapter implements View.OnClickListener{


    private Context context;
    private List<SchoolAreaInfo> schoolAreas;
    private View itemView;
    /**
     * The key is the adapter position and the value's currentId holds the same position; bind and
     * click both test that match.
     */
    private SparseArray<ChooseBean1> selectedItems = new SparseArray<>();//保存选中标签的数组
    private OnItemClickListener2 listener;
    private int lastPosition = 0;//前一个被选中的item
    private  List<SchoolAreaInfo> schoolAreaBuffer;
    /**
     * Entries chosen before the adapter is shown; set to null once they are copied into
     * selectedItems.
     */
    private ArrayList<ChooseBean1> preselected;


    public ToneProAdapter(Context context, List<SchoolAreaInfo> schoolAreas, ArrayList<ChooseBean1> chooseBeen1, boolean  chooseBeen){
        this.context = context;
        this.schoolAreas = schoolAreas;
        this.preselected=chooseBeen1;
        schoolAreaBuffer=new ArrayList<>();
    }


    public interface OnItemClickListener2{
        void onItemClick(View view,int position);
    }

    public void setListener(OnItemClickListener2 listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return schoolAreas.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are kept out of the recycler pool, so the holder captured by the click handler
        // stays tied to this position while the handler changes its views.
        holder.setIsRecyclable(false);
        ((ToneViewHolder) holder).nameView.setTextColor(selectedItems.get(position) != null ?
                context.getResources().getColor(R.color.app_focus): context.getResources().getColor(R.color.font_1 ));
        ((ToneViewHolder) holder).tickView.setVisibility(selectedItems.get(position) != null ? View.VISIBLE : View.GONE);

        // This position tag is what onClick reads back.
        holder.itemView.setTag(position);
        ((ToneViewHolder) holder).nameView.setText(schoolAreas.get(position).getName());

        // Seeding runs once, on the first bind while selectedItems is empty; preselected is then
        // dropped so a later clearing by the user is kept.
        if(preselected!=null&& selectedItems.size()==0){
            for (int i =0;i<preselected.size();i++){
                selectedItems.put(preselected.get(i).getCurrentId(), new ChooseBean1(preselected.get(i).getCurrentId(),
                        preselected.get(i).getName(), preselected.get(i).getId()));
            }
            preselected = null;
        }


        // On the very first bind, the colour and tick above were computed before seeding. This
        // block repeats them for the row being bound now that selectedItems is filled.
        if(selectedItems.size() !=0&&selectedItems.get(position)!=null){
            if(selectedItems.get(position).getCurrentId()==position){
                ((ToneViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.app_focus));
                ((ToneViewHolder) holder).tickView.setVisibility(View.VISIBLE);

            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With five or more selected, a click on an unselected row adds nothing and a
                // click on a selected row removes it. For example, with four selected a fifth tap
                // adds a row (size 5), and a sixth tap on an unselected row is ignored.
                if(selectedItems.size()>4){

                    if(selectedItems.get(position)!=null&&selectedItems.get(position).getCurrentId()!=position){
                        ToastUtils.showShort("至多选5个");
                        AppLogger.debug("我的Log"+(context!=null) + "" + (context!=null?false:true));
                        ((SearchViewActivity)context).showDebugToast();
                        ((SearchViewActivity)context).showShortToast("我是第六个");
                        Toast.makeText(((SearchViewActivity)context), "选择够了五个", Toast.LENGTH_SHORT).show();
                        LoadingDialog.showDialogForLoading(((SearchViewActivity)context));
                    }else if(selectedItems.get(position)!=null&&selectedItems.get(position).getCurrentId()==position){
                        selectedItems.remove(position);
                        ((ToneViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.font_1 ));
                        ((ToneViewHolder) holder).tickView.setVisibility(View.GONE);
                    }

                }else{
                    // Below five selections a click toggles: a selected row is removed and reset
                    // to the normal colour, and any other row is added with its name and id.
                    if (selectedItems.size() != 0 && selectedItems.get(position) != null
                            && selectedItems.get(position).getCurrentId()==position) {
                        selectedItems.remove(position);
                        ((ToneViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.font_1));
                        ((ToneViewHolder) holder).tickView.setVisibility(View.GONE);
                    } else {
                        selectedItems.put(position,new ChooseBean1(position,  schoolAreas.get(position).getName(),schoolAreas.get(position).getId()));
                        ((ToneViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.app_focus));
                        ((ToneViewHolder) holder).tickView.setVisibility(View.VISIBLE);
                    }

                }

                AppLogger.info(selectedItems.toString());
                // The listener is called only after the selection has been changed.
                listener.onItemClick(v,position);
                AppLogger.debug("Adapter内容"+selectedItems.toString());
            }
        });


    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            // Reads the Integer position tag set during binding; unboxing fails on a view that has
            // no such tag.
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
        return new ToneViewHolder(itemView);
    }


    private class ToneViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView tickView;

        public ToneViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_pro_name);
            tickView = (ImageView) itemView.findViewById(R.id.iv_tick);
        }

    }
}
