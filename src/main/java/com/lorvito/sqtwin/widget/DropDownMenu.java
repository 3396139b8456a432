/*
 * Lays out a filter bar above a content area: a row of tabs, a 1px underline, then a weighted
 * container that stacks the content view, a translucent mask and the popup holder in that order,
 * so the popup draws on top. setDropDownMenu must be called before anything else. It builds one
 * tab per text and puts the popup views into the holder in the same order, and switchMenu shows
 * the child whose index matches the tapped tab. current tracks the open tab (-1 when closed), last
 * tracks the most recently opened tab, and tabColors holds the color each tab returns to when it
 * is not selected.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部一排标签的下拉筛选菜单。setDropDownMenu 给出标签文字、每个标签的下拉视图和菜单下方的内容视图；
 * 点击标签展开对应视图并盖上遮罩，再点或点遮罩收起。
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /**
     * tabs, tabColors and the popup holder's children are index-aligned, and setDropDownMenu
     * rebuilds all three together.
     */
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Integer> tabColors = new ArrayList<>();
    private final int textColor;
    private final int selectColor;
    private TextView collectedView;
    private boolean collected;
    /**
     * Index of the open tab, or -1 while the menu is closed; isShowing reads it.
     */
    private int current = -1;
    /**
     * Most recently opened tab, kept after closing so that setTabText and setTabTextColor label
     * the tab the user just picked from; it is 0 before any tab is opened.
     */
    private int last;
    /**
     * drawablePadding and padRight are stored so that tabs created later by setDropDownMenu get
     * the same spacing as the existing ones.
     */
    private int drawablePadding;
    private int padRight;
    private OnItemDropClickListener listener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textColor = getResources().getColor(R.color.widget_text);
        selectColor = getResources().getColor(R.color.app_main);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(Color.WHITE);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.widget_tab_height)));
        View underLine = new View(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.widget_line));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        maskView = new View(context);
        maskView.setBackgroundColor(getResources().getColor(R.color.widget_mask));
        // The mask and the popup holder start hidden and are attached to containerView only by
        // setDropDownMenu.
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * tabTexts 与 popupViews 一一对应
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // removeAllViews also removes the collected toggle, the mask and the popup holder; they
        // are re-added below, so repeated calls keep them.
        tabMenuView.removeAllViews();
        tabs.clear();
        tabColors.clear();
        popupMenuViews.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        // The collected toggle, if it was created earlier, is put back after the new tabs so it
        // stays last in the bar.
        if (collectedView != null) {
            tabMenuView.addView(collectedView);
        }
        // A view can have only one parent, so each view is detached first; otherwise addView would
        // throw IllegalStateException.
        detach(contentView);
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added last so that the popup holder sits above the mask and the content; WRAP_CONTENT
        // leaves the mask visible below it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (View view : popupViews) {
            detach(view);
            view.setVisibility(GONE);
            popupMenuViews.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Rebuilt tabs start closed, and the label target resets to the first tab.
        current = -1;
        last = 0;
    }

    private void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(textColor);
        // Each tab gets its own arrow instance, placed to the right of its text.
        tab.setCompoundDrawables(null, null, arrow(), null);
        tab.setCompoundDrawablePadding(drawablePadding);
        tab.setPadding(0, 0, padRight, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        tabColors.add(textColor);
    }

    private ShapeDrawable arrow() {
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(size, 0);
        // A downward-pointing triangle, e.g. 16px wide and 8px tall at density 2; PathShape's
        // standard size equals the bounds, so it draws unscaled.
        path.lineTo(size / 2f, size / 2f);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, size, size));
        drawable.getPaint().setColor(getResources().getColor(R.color.widget_hint));
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes the menu, so each tab toggles.
        if (current == index) {
            closeMenu();
            return;
        }
        if (current != -1) {
            // The previously open tab returns to its stored color rather than the default, keeping
            // any color set through setTabTextColor.
            tabs.get(current).setTextColor(tabColors.get(current));
        }
        current = index;
        last = index;
        // Only the child at index is shown; if fewer popup views than tabs were given, tapping
        // such a tab shows the mask over an empty holder.
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        tabs.get(index).setTextColor(selectColor);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        // The listener hears only openings; closing by a tap on the tab, a tap on the mask or a
        // call to closeMenu sends no callback.
        if (listener != null) {
            listener.DropOnclickListener(index);
        }
    }

    public void closeMenu() {
        // last is not reset here, so a label set after closing still reaches the tab that was
        // open.
        if (current != -1) {
            tabs.get(current).setTextColor(tabColors.get(current));
            current = -1;
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    public boolean isShowing() {
        return current != -1;
    }

    /**
     * 设置当前(或最近一次展开的)标签的文字
     */
    public void setTabText(String text) {
        // Guards against calls made before setDropDownMenu, when there are no tabs.
        if (last < tabs.size()) {
            tabs.get(last).setText(text);
        }
    }

    /**
     * 设置当前(或最近一次展开的)标签收起后的文字颜色
     */
    public void setTabTextColor(int color) {
        if (last < tabs.size()) {
            // While that tab is open it stays in selectColor; the new color shows once it closes.
            tabColors.set(last, color);
            tabs.get(last).setTextColor(current == last ? selectColor : color);
        }
    }

    /**
     * 按顺序重设各标签文字
     */
    public void settabTexts(List<String> texts) {
        // Texts or tabs beyond the length of the shorter list are left unchanged.
        for (int i = 0; i < texts.size() && i < tabs.size(); i++) {
            tabs.get(i).setText(texts.get(i));
        }
    }

    /**
     * 最后一个标签(科目)只在 visible 为 true 时显示
     */
    public void SetTextGone(boolean visible) {
        if (tabs.isEmpty()) {
            return;
        }
        // Hiding the last tab while its popup is open closes the menu first, so no popup stays up
        // for a hidden tab.
        if (!visible && current == tabs.size() - 1) {
            closeMenu();
        }
        tabs.get(tabs.size() - 1).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
        for (TextView tab : tabs) {
            tab.setCompoundDrawablePadding(drawablePadding);
        }
    }

    public void setPadRight(int padRight) {
        this.padRight = padRight;
        for (TextView tab : tabs) {
            tab.setPadding(0, 0, padRight, 0);
        }
    }

    /**
     * 在标签栏末尾显示"收藏优先"开关，点击切换并回调 LinearLayoutClickerListener
     */
    public void setShowCollected(boolean show) {
        // The toggle is created once and appended to the bar; later calls only show or hide it,
        // and collected keeps its state across those calls.
        if (collectedView == null) {
            collectedView = new TextView(getContext());
            collectedView.setText("收藏优先");
            collectedView.setGravity(Gravity.CENTER);
            collectedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            collectedView.setTextColor(textColor);
            collectedView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any open popup is closed before the toggle flips.
                    closeMenu();
                    collected = !collected;
                    collectedView.setTextColor(collected ? selectColor : textColor);
                    if (listener != null) {
                        listener.LinearLayoutClickerListener(collected);
                    }
                }
            });
            collectedView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabMenuView.addView(collectedView);
        }
        collectedView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnItemDropClickListener(OnItemDropClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemDropClickListener {
        /**
         * 点击"收藏优先"开关，参数为切换后的状态
         */
        void LinearLayoutClickerListener(boolean isShowing);

        /**
         * 展开第 position 个标签
         */
        void DropOnclickListener(int position);
    }
}
