/*
 * Wraps a caller's layout in a bottom PopupWindow holding one, two or three NumberPicker wheels,
 * with cancel and confirm actions. Each public method builds a Picker, which finds or adds the
 * wheels and buttons. It then fills the wheels through setValues and wires confirm to write the
 * choice into the TextView and report it. The window is shown at the bottom of the TextView's root
 * view. The three-level picker refills its lower wheels whenever an upper wheel changes, so they
 * always list children of the upper selection.
 */
package com.lorvito.sqtwin.widget.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.BeanId;
import com.lorvito.sqtwin.callback.ResultCallback;
import com.lorvito.sqtwin.rx.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 从屏幕底部弹出的滚轮选择框(一列、两列、三级联动)。传入的 view 是弹框布局：其中的 NumberPicker 依次用作滚轮，
 * id 为 tv_cancel / tv_confirm 的视图用作取消 / 确定；缺的部分在这里补上。
 */
public class WheelPickerUtils {

    /**
     * 单列选择，确定后把选中项写进 tv
     */
    public static PopupWindow oneWheelPickerPop(View view, TextView tv, List list, boolean isCurved) {
        return oneWheelPickerPopForListener(view, tv, list, isCurved, null);
    }

    /**
     * 单列选择，确定后把选中项写进 tv 并回调 callback.onResult(位置, 选中文字, "")；isCurved 时滚轮首尾相接
     */
    public static PopupWindow oneWheelPickerPopForListener(View view, final TextView tv, List list, boolean isCurved, final ResultCallback callback) {
        final Picker picker = new Picker(view, 1);
        final String[] items = toArray(list);
        // Preselects the entry equal to tv's current text, so reopening the picker shows the last
        // choice.
        setValues(picker.wheels[0], items, tv.getText().toString());
        // Comes after setValues because changing the wheel's range resets its wrap setting.
        picker.wheels[0].setWrapSelectorWheel(isCurved);
        picker.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list shows one blank entry, which must not be written to tv or
                // reported.
                if (items.length == 0) {
                    picker.window.dismiss();
                    return;
                }
                // The wheel's value is an index into items, since setValues uses the range 0 to
                // length - 1.
                int index = picker.wheels[0].getValue();
                tv.setText(items[index]);
                picker.window.dismiss();
                if (callback != null) {
                    callback.onResult(index, items[index], "");
                }
            }
        });
        return picker.show(tv);
    }

    /**
     * 两列选择(科目、要求)，确定后 tv 显示两项相连的文字，并回调 callback.onResult(type, 第一列, 第二列)
     */
    public static PopupWindow twoWheelPickerListener(View view, List first, List second, final TextView tv, final int type, final ResultCallback callback) {
        final Picker picker = new Picker(view, 2);
        final String[] firstItems = toArray(first);
        final String[] secondItems = toArray(second);
        // No preselection here: both wheels start at their first item.
        setValues(picker.wheels[0], firstItems, null);
        setValues(picker.wheels[1], secondItems, null);
        picker.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either column is empty, its wheel shows only a blank, so nothing is written.
                if (firstItems.length == 0 || secondItems.length == 0) {
                    picker.window.dismiss();
                    return;
                }
                String name = firstItems[picker.wheels[0].getValue()];
                String level = secondItems[picker.wheels[1].getValue()];
                // Joined without a separator: "Math" and "A" give "MathA".
                tv.setText(name + level);
                picker.window.dismiss();
                if (callback != null) {
                    callback.onResult(type, name, level);
                }
            }
        });
        return picker.show(tv);
    }

    /**
     * 省、市、区三级联动，确定后 tv 显示"省/市/区"，并以 "ConfirmOk" 发出所选的 BeanId
     */
    public static PopupWindow threeWheelPickerPop(View view, final TextView tv, final List<AllRegion.DataBean> data) {
        final Picker picker = new Picker(view, 3);
        List<String> provinces = new ArrayList<>();
        for (AllRegion.DataBean province : data) {
            provinces.add(province.getName());
        }
        setValues(picker.wheels[0], toArray(provinces), null);
        // Changing the province refills the city wheel and, through fillCities, the area wheel
        // from that province's first city.
        picker.wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                fillCities(picker, data.get(newVal));
            }
        });
        picker.wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                // Uses the province currently on the first wheel, so the area list always belongs
                // to the province and city being shown.
                fillAreas(picker, data.get(picker.wheels[0].getValue()).getCity().get(newVal));
            }
        });
        // Fills the lower wheels for the first province up front. With no data, the first wheel
        // shows a blank and the other two are left untouched.
        if (!data.isEmpty()) {
            fillCities(picker, data.get(0));
        }
        picker.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so every return below still closes the window. A province
                // without cities, or a city without areas, closes it without writing or posting
                // anything.
                picker.window.dismiss();
                if (data.isEmpty()) {
                    return;
                }
                AllRegion.DataBean province = data.get(picker.wheels[0].getValue());
                if (province.getCity() == null || province.getCity().isEmpty()) {
                    return;
                }
                AllRegion.DataBean.CityBean city = province.getCity().get(picker.wheels[1].getValue());
                if (city.getArea() == null || city.getArea().isEmpty()) {
                    return;
                }
                AllRegion.DataBean.CityBean.AreaBean area = city.getArea().get(picker.wheels[2].getValue());
                tv.setText(province.getName() + "/" + city.getName() + "/" + area.getName());
                BeanId beanId = new BeanId(province.getId(), city.getId(), area.getId());
                // Subscribers to "ConfirmOk" get the ids in province, city, area order.
                EventBus.getInstance().post("ConfirmOk", beanId);
            }
        });
        return picker.show(tv);
    }

    /**
     * Always resets the city wheel to the first city. A province with null or no cities gives a
     * blank city wheel and a blank area wheel.
     */
    private static void fillCities(Picker picker, AllRegion.DataBean province) {
        List<String> names = new ArrayList<>();
        if (province.getCity() != null) {
            for (AllRegion.DataBean.CityBean city : province.getCity()) {
                names.add(city.getName());
            }
        }
        setValues(picker.wheels[1], toArray(names), null);
        if (!names.isEmpty()) {
            fillAreas(picker, province.getCity().get(0));
        } else {
            // names is empty here, so this only blanks the area wheel.
            setValues(picker.wheels[2], toArray(names), null);
        }
    }

    /**
     * A null or empty area list leaves the area wheel with one blank entry.
     */
    private static void fillAreas(Picker picker, AllRegion.DataBean.CityBean city) {
        List<String> names = new ArrayList<>();
        if (city.getArea() != null) {
            for (AllRegion.DataBean.CityBean.AreaBean area : city.getArea()) {
                names.add(area.getName());
            }
        }
        setValues(picker.wheels[2], toArray(names), null);
    }

    private static String[] toArray(List list) {
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            // String.valueOf turns null elements into "null" and uses toString for the others.
            items[i] = String.valueOf(list.get(i));
        }
        return items;
    }

    /**
     * 换滚轮内容，选中与 selected 相同的一项(没有则第一项)
     */
    private static void setValues(NumberPicker wheel, String[] items, String selected) {
        // setMaxValue rejects negative values, so an empty list shows a single blank instead.
        // Callers check items.length, not the wheel, to detect this.
        String[] shown = items.length == 0 ? new String[]{""} : items;
        // Clearing the old labels first keeps the previous array, which may be shorter than the
        // new range, from being paired with it while min and max change.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        int index = 0;
        // There is no break, so with duplicates the last match wins: items {a, b, a} with selected
        // a gives index 2. A null or absent selected gives 0.
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(selected)) {
                index = i;
            }
        }
        wheel.setValue(index);
    }

    /**
     * Holds the popup, its wheels and the confirm view for one picker; a fresh one is built for
     * each call.
     */
    private static class Picker {
        final PopupWindow window;
        final NumberPicker[] wheels;
        final View confirm;

        Picker(View view, int count) {
            Context context = view.getContext();
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setBackgroundColor(Color.WHITE);
            View cancel = view.findViewById(R.id.tv_cancel);
            View ok = view.findViewById(R.id.tv_confirm);
            // If either id is missing from the layout, a new pair of buttons is built in a bar
            // above it, and any button that was found is left without a listener.
            if (cancel == null || ok == null) {
                LinearLayout bar = new LinearLayout(context);
                cancel = button(context, "取消", Gravity.LEFT | Gravity.CENTER_VERTICAL);
                ok = button(context, "确定", Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                container.addView(bar);
            }
            confirm = ok;
            List<NumberPicker> found = new ArrayList<>();
            // Collects depth-first in child order, so wheels are taken in the order they appear in
            // the layout.
            collect(view, found);
            // The caller's view becomes a child of the container, so it must not already have a
            // parent, or addView throws.
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheels = new NumberPicker[count];
            LinearLayout row = null;
            for (int i = 0; i < count; i++) {
                // Wheels missing from the layout are created in one row below it, sharing its
                // width equally.
                if (i < found.size()) {
                    wheels[i] = found.get(i);
                } else {
                    if (row == null) {
                        row = new LinearLayout(context);
                        container.addView(row);
                    }
                    wheels[i] = new NumberPicker(context);
                    row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                // Keeps the wheel's inner text field from taking focus, so tapping it does not
                // open a keyboard.
                wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            // Focusable, and with a background set, so touches outside close it.
            window = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setOutsideTouchable(true);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
        }

        private static TextView button(Context context, String text, int gravity) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(gravity);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(context.getResources().getColor(R.color.app_main));
            // 14 dp, which is 28 px at density 2.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            button.setPadding(padding, padding, padding, padding);
            return button;
        }

        private static void collect(View view, List<NumberPicker> found) {
            if (view instanceof NumberPicker) {
                found.add((NumberPicker) view);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), found);
                }
            }
        }

        PopupWindow show(View anchor) {
            // Shown at the bottom edge of the anchor's root view, not next to the anchor itself.
            window.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
            return window;
        }
    }
}
