/*
 * Shows a list of location strings, drawing each one-character entry as a section title and each
 * longer entry as a city row. getItemViewType picks the layout from the string length and
 * getViewTypeCount declares both types. getView inflates or reuses the matching row and fills its
 * text through a small holder kept in the view tag.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

public class LocationAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Entries are read by position: a one-character string is a title and anything longer is a
     * city, so a two-character name gives type 1.
     */
    private final String[] locations;

    public LocationAdapter(Context context, String[] locations) {
        this.context = context;
        this.locations = locations;
    }

    @Override
    public int getCount() {
        return locations.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // 返回当前位置的布局类型  注：使用该getItemViewType之后，getViewTypeCount不能为1
    @Override
    public int getItemViewType(int position) {
        // 存在两种子界面：单字为标题，其余为城市
        return (locations[position].length() == 1) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the two values getItemViewType returns, so the list hands back only a
        // recycled view of the same type and the holder casts in getView hold.
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (getItemViewType(position)) {
            case 0:
                TitleHolder titleHolder;
                // A fresh view gets its holder built once and stored in the tag. A reused view
                // already carries a TitleHolder because the list recycles views within one type.
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_choose_location_title, null);
                    titleHolder = new TitleHolder();
                    titleHolder.titleView = (TextView) view.findViewById(R.id.title);
                    view.setTag(titleHolder);
                } else {
                    view = convertView;
                    titleHolder = (TitleHolder) view.getTag();
                }
                // The single-character entry "热" is replaced by a longer heading text; other
                // titles are shown as given.
                if (locations[position].equals("热")) {
                    titleHolder.titleView.setText("热门城市");
                } else {
                    titleHolder.titleView.setText(locations[position]);
                }
                break;
            case 1:
                CityHolder cityHolder;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_choose_location_city, null);
                    cityHolder = new CityHolder();
                    cityHolder.cityView = (TextView) view.findViewById(R.id.city);
                    view.setTag(cityHolder);
                } else {
                    view = convertView;
                    cityHolder = (CityHolder) view.getTag();
                }
                cityHolder.cityView.setText(locations[position]);
                break;
        }
        return view;
    }


    private class TitleHolder {
        TextView titleView;
    }

    private class CityHolder {
        TextView cityView;
    }

}
