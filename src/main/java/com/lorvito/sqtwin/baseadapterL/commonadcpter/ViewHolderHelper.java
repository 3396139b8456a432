package com.lorvito.sqtwin.baseadapterL.commonadcpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.utils.helper.ImageLoader;

/**
 * 设置各种view 给ViewHolder 重写超类ViewHolder
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder{

    private int position;
    private Context context;
    /**
     * Views indexed with their IDs
     */
    private SparseArray<View> views;
    /**
     * Id item layout
     */
    private int layoutId;

    /**
     * Root {@link RecyclerView.ViewHolder#itemView}
     */
    private View itemView;

    public ViewHolderHelper(Context context,View itemView, ViewGroup parent, int position) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.position = position;
        views = new SparseArray<View>();
        // The tag lets getHelper recover this holder from a recycled convertView.
        this.itemView.setTag(this);
    }

    //静态构造器 构建ViewHolder
    public static ViewHolderHelper getHelper(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolderHelper holder = null;
        if(convertView == null){
            // Inflated with parent for layout params but not attached; RecyclerView attaches the
            // view itself.
            View model = LayoutInflater.from(context).inflate(layoutId,parent,false);
            holder = new ViewHolderHelper(context,model,parent,position);
            // layoutId is recorded only on this inflate path. A holder reused from convertView
            // keeps the value from its own inflation.
            holder.layoutId = layoutId;
        }else{
            holder = (ViewHolderHelper)convertView.getTag();
            holder.position = position;
        }
        return holder;
    }


    /** 返回该holder对象对应的 view (R.layout.***) */
    public View getView() {
        return itemView;
    }

    /**
     *  根据view的id 返回该view
     * */
    public <T extends View> T getView(int id){
        // Each id is looked up with findViewById once and cached. An id that is not found is
        // cached as null and searched again next time.
        View view = views.get(id);
        if(view == null){
            view = itemView.findViewById(id);
            views.put(id,view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment.
        return (T)view;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId){
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setText(int viewId, String text){
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Will set the view visibility to VISIBLE or GONE
     * @param viewId
     *          The id of the view
     * @param visibility
     *          true = Visible, false = Gone
     * @return The ViewHolder object
     */
    public ViewHolderHelper setVisible(int viewId, boolean visibility){
        // false means GONE, so the view also gives up its layout space.
        getView(viewId).setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 获取layoutId
     * Gets the layoutId.
     * @return The layoutId.
     */
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 设置背景资源
     * Set the res by res id
     * @param viewId The id of the view
     * @param resId  The background resource id
     * @return The ViewHolder object
     */
    public ViewHolderHelper setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolderHelper setTextWithDefaultColor(int viewId, String text) {
        TextView view = getView(viewId);
        // Resets to the font_1 color each time, so a recycled row does not keep a color set
        // earlier with setTextColor.
        view.setTextColor(context.getResources().getColor(R.color.font_1));
        view.setText(text);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * color is a packed color value, unlike setTextColorRes, which takes a resource id.
     */
    public ViewHolderHelper setTextColor(int viewId,int color){
        TextView v = getView(viewId);
        v.setTextColor(color);
        return this;
    }

    public ViewHolderHelper loadImage(int viewId, String imgUrl){
        ImageView v = getView(viewId);
        ImageLoader.loadImage(context,v,imgUrl);
        return this;
    }

    public ViewHolderHelper setTextColorRes(int viewId,int textColorRes){
        TextView v = getView(viewId);
        v.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    public ViewHolderHelper loadImageWithOptions(int viewId,String originalUrl){
        ImageView view = getView(viewId);
        ImageLoader.loadImageOriginal(context,view,originalUrl);
        return this;
    }

    public ViewHolderHelper loadImageWithCache(int viewId,String url){
        ImageView view = getView(viewId);
        ImageLoader.loadCircleImage(context,view,url);
        return this;
    }
}
