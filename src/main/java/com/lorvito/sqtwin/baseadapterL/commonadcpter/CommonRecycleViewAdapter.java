/*
 * Base RecyclerView adapter that keeps a list of items, builds each row through ViewHolderHelper
 * and leaves filling the row to the subclass's convert. RecyclerView calls onCreateViewHolder,
 * which inflates layoutId and attaches click and long-click listeners that forward to a single
 * OnRecyclerItemClickListener. onBindViewHolder then stores the position, plays the enter
 * animation once for each new layout position and calls convert. Every add, set, remove or clear
 * edits data and then calls notifyDataSetChanged, so all visible rows are rebound.
 */
package com.lorvito.sqtwin.baseadapterL.commonadcpter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.lorvito.sqtwin.baseadapterL.commonadcpter.animator.AnimatorProvider;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.animator.DefaultAnimatorProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共的adapter类
 *
 * @param <T> - bean 数据
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected int layoutId;
    /**
     * Starts as an empty list; the three-argument constructor replaces it with the caller's own
     * list object, so edits made through either side are seen by both.
     */
    protected List<T> data = new ArrayList<>();
    protected LayoutInflater inflater;//布局填充器
    private OnRecyclerItemClickListener itemListener; //list 点击事件

    public CommonRecycleViewAdapter(Context context, int layoutId){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        adapterHelper = new AdapterHelper();
    }


    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> data){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
        adapterHelper = new AdapterHelper();
    }


    /**
     * 创建View,为了捕获点击事件 {@link OnRecyclerItemClickListener}
     * @param parent             parent View
     * @param viewType           View type.
     * @return {@link ViewHolderHelper}.
     */
    public ViewHolderHelper createHelper(ViewGroup parent, int viewType) {
        // A null convertView makes getHelper inflate a new view every time, with parent used only
        // for its layout params; the holder's position stays -1 until bindHelper sets it.
        ViewHolderHelper helper = ViewHolderHelper.getHelper(context, null, parent, layoutId, -1);
        setClickListeners(parent,helper,viewType);
        return helper;
    }


    // A class that represents an animation used to enter items.
    private AnimatorProvider animatorProvider = new DefaultAnimatorProvider();

    private AdapterHelper adapterHelper;


    /**
     * 添加单条数据
     *
     * @param location 要插入的位置
     * @param newItem  数据
     */
    public void addItem(int location, T newItem) {
        // location must lie between 0 and the current size, or the list throws.
        this.data.add(location, newItem);
        notifyDataSetChanged();
    }

    /**
     * 增加多条数据
     *
     * @param location 要插入的位置
     * @param addItems 数据
     */
    public void addItems(int location, List<T> addItems) {
        this.data.addAll(location, addItems);
        notifyDataSetChanged();
    }

    protected void runAnimator(Animator animator, int position) {
        // Each enter animator runs for animationDuration, which is 300 ms by default.
        animator.setDuration(animationDuration
        ).start();
        animator.setInterpolator(interpolator);
    }

    protected void setClickListeners(ViewGroup parent, ViewHolderHelper helper, int viewType) {
        // Subclasses return false for any view type that should get no listeners at all.
        if (isClickable(viewType)) {
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The position is read at click time because holders are recycled and rows
                        // shift after adds and removes; NO_POSITION, for example on a row that was
                        // just removed, drops the click.
                        int position = getHolderPosition(helper);
                        if (position == RecyclerView.NO_POSITION) return;
                        itemListener.onItemClick(parent, v, data.get(position), position);
                    }
                }
            });
            helper.getView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener or a valid position the long press returns false, so it
                    // is reported as not consumed.
                    boolean consumed = false;
                    if (itemListener != null) {
                        int position = getHolderPosition(helper);
                        if (position != RecyclerView.NO_POSITION) {
                            consumed = itemListener.onItemLongClick(parent, v, data.get(position), position);
                        }
                    }
                    return consumed;
                }
            });
        }
    }


    public void bindHelper(ViewHolderHelper holder, int position) {
        // Overwrites the -1 that the holder was created with, before convert runs.
        holder.setPosition(position);
        runEnterAnimation(holder);

        convert(holder, data.get(position), position);
    }

    public void bindHelperWithPayloads(ViewHolderHelper holder, int position, List<Object> payloads) {
        // RecyclerView.Adapter's default three-argument bind forwards to the two-argument
        // onBindViewHolder, so a payload refresh still runs bindHelper and convert in full.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads == null || payloads.size() == 0) {
            return;
        }
    }


    /**
     * Runs on every bind of a recycled holder, so any view state that is set only under a
     * condition must also be reset here.
     */
    public abstract void convert(ViewHolderHelper helper, T item,int position);

    public void setOnItemClickListener(OnRecyclerItemClickListener clickListener) {
        this.itemListener = clickListener;
    }

    public void addItem(T newItem) {
        this.data.add(newItem);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.data.addAll(items);
        notifyDataSetChanged();
    }

    protected int getHolderPosition(RecyclerView.ViewHolder holder) {
        // Uses the adapter position, which accounts for pending data changes, not the position
        // stored by bindHelper.
        return holder.getAdapterPosition();
    }

    public void setItem(int position, T data) {
        this.data.set(position, data);
        notifyDataSetChanged();
    }

    /**
     * 移除某一条信息
     *
     * @param item  要移除的数据
     */
    public void removeItem(T item) {
        // Removes only the first element equal under T's equals; for AddMajorIntentionBean that
        // means the first element with the same majorId.
        data.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 移除多条信息
     * @param items 要移除的数据
     */
    public void removeItems(List<T> items) {
        // removeAll drops every element equal to any of items, including duplicates.
        data.removeAll(items);
        notifyDataSetChanged();
    }

    /**
     * Implement to prevent item being clickable.
     */
    protected boolean isClickable(int viewType) {
        return true;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        // An empty list skips the refresh.
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 移除某项数据
     */
    public void removeItemAt(int position){
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Highest layout position animated so far; it starts at -1 so row 0 animates, and it is never
     * lowered, not even by clears or removals. Example: after rows 0 to 5 have shown, the value is
     * 5; scrolling back to row 3 plays nothing, while row 6 plays and raises the value to 6.
     */
    private int lastAnimatedPosition = -1;
    private boolean animationsEnabled = true;
    public void runEnterAnimation(RecyclerView.ViewHolder holder) {
        //判断是否开启动画的属性
        if (!animationsEnabled) return;

        //传过来的position如果小与 最后一个执行动画的position,则直接返回  不执行动画
        if (holder.getLayoutPosition() <= lastAnimatedPosition) return;

        //AnimatorProvider   对属性动画的提供者
        AnimatorProvider animatorProvider = this.animatorProvider != null ? this.animatorProvider : null;
        //通过createAnimators() 得到一个动画对象集合， 并且遍历，得到属性动画
        for (Animator anim : animatorProvider.createAnimators(holder.itemView)) {
            // Every animator the provider returns for itemView is run, so a provider can combine
            // several effects.
            runAnimator(anim,holder.getLayoutPosition());
            Log.d("animline",""+ lastAnimatedPosition);
        }
        //赋值最后一个执行动画的 position
        lastAnimatedPosition = holder.getLayoutPosition();
    }

    /**
     * 根据position获取对应数据
     */
    public T getItem(int position) {
        // Positions at or past the end return null; a negative position still reaches data.get and
        // throws.
        if (position >= data.size()) return null;

        return data.get(position);
    }


    /**
     * 清空适配器内容
     */
    public void clearAllItems(){
        if (data != null && data.size()>0){
            data.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        // Returns the live list, so edits made through it do not call notifyDataSetChanged and
        // need a manual refresh.
        return data;
    }

    @Override //onCreateViewHolder 自动会被回调，需要返回VH
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHelper(parent, viewType);
    }

    @Override //onBindViewHolder 当RecyclerView需要使用ViewHolder 显示数据时调用；
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ViewHolderHelper instances,
        // through createHelper.
        bindHelper((ViewHolderHelper) holder, position);
    }

    @Override //部分刷新
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHelperWithPayloads((ViewHolderHelper) holder, position, payloads);
    }


    /**********************************   动画需要用到的属性 **********************************/

    private Interpolator interpolator = new LinearInterpolator();

    /**
     * Length in milliseconds of each enter animator, applied in runAnimator.
     */
    private int animationDuration = 300;
    /**********************************   动画需要用到的属性 **********************************/
}
