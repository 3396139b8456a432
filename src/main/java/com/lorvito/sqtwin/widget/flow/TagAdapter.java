/*
 * Supplies legend tags to a FlowTagLayout from an internal list that callers extend or replace.
 * Every change ends in notifyDataSetChanged so the layout redraws. getView builds each tag afresh
 * as a TextView. When the item is a ChooseBean1, a square colour swatch is drawn to the left of
 * the text.
 */
package com.lorvito.sqtwin.widget.flow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ChooseBean1;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的图例标签：色块加名称。ChooseBean1 取 getCurrentId() 作颜色、getName() 作文字，其他类型显示 toString()。
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned by the adapter: callers' lists are copied in by addAll, so later changes to those
     * lists are not seen here.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view on every call, because convertView is not reused. Sizes scale with density:
        // at density 1.5 the padding is 9 px and the vertical padding 4 px (9 / 2, truncated).
        TextView textView = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (6 * density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(mContext.getResources().getColor(R.color.widget_text));
        T item = mDataList.get(position);
        if (item instanceof ChooseBean1) {
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(((ChooseBean1) item).getCurrentId());
            int size = (int) (10 * density);
            // setCompoundDrawables draws by the drawable's bounds, and this GradientDrawable has
            // no intrinsic size, so without these bounds the swatch would not show. 10 dp is 20 px
            // at density 2.
            dot.setBounds(0, 0, size, size);
            textView.setCompoundDrawables(dot, null, null, null);
            textView.setCompoundDrawablePadding(padding / 2);
            textView.setText(((ChooseBean1) item).getName());
        } else {
            // String.valueOf turns a null item into the text "null".
            textView.setText(String.valueOf(item));
        }
        return textView;
    }

    /**
     * 追加数据
     */
    public void onlyAddAll(List<T> datas) {
        // datas must be non-null, since ArrayList.addAll throws on null.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 清空后换成新数据
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        // Going through onlyAddAll means the view is notified once, after the new items are in.
        onlyAddAll(datas);
    }
}
