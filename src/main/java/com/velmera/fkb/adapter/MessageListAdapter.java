/*
 * Lists messages as rows showing a title, content and time text, reusing inflated rows through a
 * tagged holder. Tapping a row opens WebActivity with a fixed title and that message's URL, but
 * only when StringUtil.isBlank reports the URL as not blank.
 */
package com.velmera.fkb.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmera.fkb.R;
import com.velmera.fkb.activity.WebActivity;
import com.velmera.fkb.bean.MessageDetilBean;
import com.velmera.fkb.utils.StringUtil;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private Context context;
    private List<MessageDetilBean.MessageDetailInfo> list;

    public MessageListAdapter(Context context, List<MessageDetilBean.MessageDetailInfo> channelInfoList) {
        this.context = context;
        this.list = channelInfoList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list renders empty.
        if (list!=null){
            return list.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view without a holder tag is inflated afresh rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, null);
            viewHolder = new ViewHolder();
            viewHolder.container = convertView.findViewById(R.id.container);
            viewHolder.title = convertView.findViewById(R.id.messageTitle);
            viewHolder.detail = convertView.findViewById(R.id.messageText);
            viewHolder.time = convertView.findViewById(R.id.messageTime);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(list.get(position).getTitle());
        viewHolder.detail.setText(list.get(position).getContent());
        viewHolder.time.setText(list.get(position).getTimeStr());
        // The listener is rebound on every bind, so a recycled row acts on its current position.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A message with a blank URL is shown but does nothing when tapped.
                if (!StringUtil.isBlank(list.get(position).getUrl())){
                    context.startActivity(new Intent(context, WebActivity.class).putExtra("title","报告查询").putExtra("url",list.get(position).getUrl()));
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views so they are found once per inflated row.
     */
    class ViewHolder {
        LinearLayout container;
        TextView title;
        TextView detail;
        TextView time;
    }
}
