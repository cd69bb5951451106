/*
 * Binds a list of daily task entries to list rows, each showing a title, a subtitle, a rounded
 * image loaded by Glide and a status icon chosen from the entry's activity flag. Tapping a row
 * opens a screen chosen by exact title match: the weight screen, the drink screen, or WebActivity
 * with the entry's detail URL. Tapping the icon flips the entry's flag between 0 and 1 in the
 * list, redraws the icon and reports the change through ImageOnclick, so the list object is state
 * shared with the caller. A freeType of 4 swaps three web tasks for a toast.
 */
package com.velmera.fkb.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.WebActivity;
import com.velmera.fkb.activity.rxbg.DrinkActivity;
import com.velmera.fkb.activity.rxbg.WeightManagerActivity;
import com.velmera.fkb.bean.BGTaskListBean;
import com.velmera.fkb.customview.Commom2222Dialog;

import java.util.List;

public class DailyTaskAdapter extends BaseAdapter {

    private Context context;
    private List<BGTaskListBean.MyDataInfo> list;
    private ImageOnclick imageOnclick;
    /**
     * Sent as the "time" extra to DrinkActivity; note the constructors store their fourth argument
     * here and their third argument in dateLong.
     */
    private String date;
    /**
     * Sent as the "time" extra to WeightManagerActivity.
     */
    private String dateLong;
    /**
     * Stays 0 when the five-argument constructor is used, so the freeType == 4 branches only apply
     * through the six-argument constructor.
     */
    private int freeType;

    public DailyTaskAdapter(Context context, List<BGTaskListBean.MyDataInfo> channelInfoList, String jintian, String date,ImageOnclick click) {
        this.context = context;
        this.list = channelInfoList;
        this.date=date;
        this.dateLong = jintian;
        this.imageOnclick = click;
    }

    public DailyTaskAdapter(Context context, List<BGTaskListBean.MyDataInfo> channelInfoList, String jintian, String date,ImageOnclick click,int freeType) {
        this.context = context;
        this.list = channelInfoList;
        this.date=date;
        this.dateLong = jintian;
        this.imageOnclick = click;
        this.freeType=freeType;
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
        // The id is just the position, so ids are not stable when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view is reused only if its tag holds a holder; otherwise a fresh row is
        // inflated and its views are looked up once.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daily_task, null);
            viewHolder = new ViewHolder();
            viewHolder.container = convertView.findViewById(R.id.container);
            viewHolder.img = convertView.findViewById(R.id.itemImage);
            viewHolder.imgIcon = convertView.findViewById(R.id.img);
            viewHolder.title = convertView.findViewById(R.id.itemTitle);
            viewHolder.desc = convertView.findViewById(R.id.itemDesc);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listeners below read entries by the captured position, so each click acts on
        // whatever entry sits at that index at click time.
        final String title=list.get(position).getTitle();
        viewHolder.title.setText(title);
        viewHolder.desc.setText(list.get(position).getSubTitle());
        // Only a flag of 1 shows the selected icon; 0 and any other value show the unselected one.
        viewHolder.imgIcon.setBackground(list.get(position).getActivty()==1?context.getResources().getDrawable(R.mipmap.icon_task_se):context.getResources().getDrawable(R.mipmap.icon_task_un));
        // Memory and disk caching are both disabled, so the image is fetched again on every bind;
        // corners are rounded with a radius of 20.
        Glide.with(viewHolder.img).load(list.get(position).getUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(viewHolder.img);
        // The listener is replaced on every bind, so a recycled row never keeps the previous row's
        // handler.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matching uses exact title strings; any title that matches none of the checks
                // falls through to WebActivity.
                if ("体重记录".equals(title)){
                    context.startActivity(new Intent(context, WeightManagerActivity.class).putExtra("time",dateLong));
                }else if ("饮水提醒".equals(title)){
                    context.startActivity(new Intent(context, DrinkActivity.class).putExtra("time",date));
                }else  if ("医理指导".equals(list.get(position).getTitle()) || "心理疏导".equals(list.get(position).getTitle())||"每日冥想".equals(list.get(position).getTitle())) {
                    if (freeType==4){
                        ToastUtils.showShort("该模式下暂无此任务");
                    }else {
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", list.get(position).getDetailUrl()));
                    }
                }else {
                    context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", list.get(position).getDetailUrl()));
                }

            }
        });
        // viewHolder is assigned in two branches, so it is not effectively final; this copy is
        // what the anonymous listener can capture.
        ViewHolder finalViewHolder = viewHolder;
        viewHolder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 4 the three web-only titles only toast; every other title toggles
                // exactly as in the else branch.
                if (freeType==4){
                    if ("医理指导".equals(list.get(position).getTitle()) || "心理疏导".equals(list.get(position).getTitle())||"每日冥想".equals(list.get(position).getTitle())){
                        ToastUtils.showShort("该模式下暂无此任务");
                    }else {
                        int state=list.get(position).getActivty();
                        // Drink and weight tasks are not toggled from the icon
                        if ("饮水提醒".equals(title)||"体重记录".equals(title)){
                            return;
                        }
                        // Both checks compare against the saved state, so setting 1 to 0 here does
                        // not re-trigger the check below; a flag that is neither 0 nor 1 is left
                        // unchanged.
                        if (state==1){
                            list.get(position).setActivty(0);
                            finalViewHolder.imgIcon.setBackground(context.getResources().getDrawable(R.mipmap.icon_task_un));
                        }
                        if (state==0){
                            list.get(position).setActivty(1);
                            finalViewHolder.imgIcon.setBackground(context.getResources().getDrawable(R.mipmap.icon_task_se));
                        }
                        // Called after the list and icon are already updated, with the new flag:
                        // for example, a state of 1 becomes 0 and the callback gets 0. The adapter
                        // itself never reverts the change.
                        imageOnclick.itemImgCLick(list.get(position).getId(),list.get(position).getActivty(),position);
                    }
                }else {
                    int state=list.get(position).getActivty();

                    if ("饮水提醒".equals(title)||"体重记录".equals(title)){
                        return;
                    }
                    if (state==1){
                        list.get(position).setActivty(0);
                        finalViewHolder.imgIcon.setBackground(context.getResources().getDrawable(R.mipmap.icon_task_un));
                    }
                    if (state==0){
                        list.get(position).setActivty(1);
                        finalViewHolder.imgIcon.setBackground(context.getResources().getDrawable(R.mipmap.icon_task_se));
                    }
                    imageOnclick.itemImgCLick(list.get(position).getId(),list.get(position).getActivty(),position);
                }

            }
        });
        return convertView;
    }

    /**
     * Shows a one-button dialog whose confirm action only dismisses it.
     */
    private void showDialog() {
        new Commom2222Dialog(context, R.style.dialog, "打卡成功", new Commom2222Dialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        }).setTitleVisible(View.GONE)
                .setNegativeButtonVisible(View.GONE)
                .setNegativeButton("")
                .setPositiveButton("确认")
                .show();
    }


    /**
     * Receives the entry id, its flag after the toggle, and the row position.
     */
    public interface ImageOnclick {
        void itemImgCLick(String id,int state,int position);
    }

    /**
     * Holds the row's views so they are found only once per inflated row.
     */
    class ViewHolder {
        RelativeLayout container;
        ImageView img;
        ImageView imgIcon;
        TextView title;
        TextView desc;
    }
}
