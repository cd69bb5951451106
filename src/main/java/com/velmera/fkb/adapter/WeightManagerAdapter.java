/*
 * Adapts a list of weight history entries to list rows, each showing a date and the weight with kg
 * appended. Rows are recycled: a view is inflated only when none is passed in, and its two text
 * views are cached in a ViewHolder stored as the view's tag.
 */
package com.velmera.fkb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmera.fkb.R;
import com.velmera.fkb.bean.BGWeightListBean;

import java.util.List;

/**
 * 体重记录明细：每行一天的日期与体重
 */
public class WeightManagerAdapter extends BaseAdapter {

    private Context context;
    private List<BGWeightListBean.WeightHistory> list;

    public WeightManagerAdapter(Context context, List<BGWeightListBean.WeightHistory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows the position, not the entry, when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weight_manager, null);
            viewHolder = new ViewHolder();
            viewHolder.date = convertView.findViewById(R.id.itemDate);
            viewHolder.weight = convertView.findViewById(R.id.itemWeight);
            // The tag lets a recycled view reach its cached text views without another
            // findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.date.setText(list.get(position).getDate());
        // The weight is the raw string from the entry; "62.5" shows as "62.5kg".
        viewHolder.weight.setText(list.get(position).getWeight() + "kg");
        return convertView;
    }

    class ViewHolder {
        TextView date;
        TextView weight;
    }
}
