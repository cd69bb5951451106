/*
 * Renders plan cards whose background and free badge depend on the plan type and exact button
 * label, and routes button taps through dialogs. When stateType is 3, every button shows a
 * certificate dialog that leads to ZSActivity. Otherwise, type-1 plans are gated on count: zero
 * offers a trip to MyEquityActivity2 at index 4, while a positive count shows that number and, on
 * confirm, opens PGActivity4. Other types open PGActivity4 with no dialog. count and stateType are
 * set once in the constructor and never refreshed here.
 */
package com.velmera.fkb.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmera.fkb.R;
import com.velmera.fkb.activity.MyEquityActivity2;
import com.velmera.fkb.activity.rxbg.PGActivity4;
import com.velmera.fkb.activity.rxbg.certificate.ZSActivity;
import com.velmera.fkb.bean.DSPlanBean;
import com.velmera.fkb.customview.Commom2222Dialog;
import com.velmera.fkb.customview.CommomOutSideFalseDialog;

import java.util.List;

public class FkbChildDSPlanAdapter extends BaseAdapter {

    private Context context;
    private List<DSPlanBean.DSPlanInfo> list;
    /**
     * Remaining-uses figure shown in the confirm dialog and tested against zero.
     */
    private Integer count=0;
    /**
     * A value of 3 makes every row's button show the certificate dialog.
     */
    private Integer stateType=0;

    public FkbChildDSPlanAdapter(Context context, List<DSPlanBean.DSPlanInfo> channelInfoList,Integer RXBGCount,Integer stateAdapter) {
        this.context = context;
        this.list = channelInfoList;
        this.count=RXBGCount;
        this.stateType=stateAdapter;
    }

    @Override
    public int getCount() {
        // Both a null and an empty list give zero rows.
        if (list != null && list.size()>0) {
            return list.size();
        } else {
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
        FkbChildDSPlanAdapter.ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fkbdsplan, null);
            viewHolder = new FkbChildDSPlanAdapter.ViewHolder();
            viewHolder.itemTitle = convertView.findViewById(R.id.itemTitle);
            viewHolder.ll = convertView.findViewById(R.id.ll);
            viewHolder.tvFree = convertView.findViewById(R.id.tvFree);
            viewHolder.itemTitleRight = convertView.findViewById(R.id.itemTitleRight);
            viewHolder.itemDesc = convertView.findViewById(R.id.itemDesc);
            viewHolder.itemButton = convertView.findViewById(R.id.itemButton);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FkbChildDSPlanAdapter.ViewHolder) convertView.getTag();
        }

        // For type 1 the background is chosen from three exact button labels; any other label
        // leaves whatever background the view already has.
        if (list.get(position).getType()==1){
            viewHolder.tvFree.setVisibility(View.GONE);
            if ("开启5斤挑战".equals(list.get(position).getButtonText())){
                viewHolder.ll.setBackground(context.getResources().getDrawable(R.drawable.shape_ds1_background));
            }else  if ("开启10斤挑战".equals(list.get(position).getButtonText())){
                viewHolder.ll.setBackground(context.getResources().getDrawable(R.drawable.shape_ds2_background));
            }else if ("开启15斤挑战".equals(list.get(position).getButtonText())){
                viewHolder.ll.setBackground(context.getResources().getDrawable(R.drawable.shape_ds3_background));
            }
        }else{
            // Every non-1 type gets the fourth background and shows the free badge.
            viewHolder.ll.setBackground(context.getResources().getDrawable(R.drawable.shape_ds4_background));
            viewHolder.tvFree.setVisibility(View.VISIBLE);
        }
        viewHolder.itemTitle.setText(list.get(position).getTitle());
        viewHolder.itemTitleRight.setText(list.get(position).getSubTitle());
        viewHolder.itemDesc.setText(list.get(position).getContent());
        viewHolder.itemButton.setText(list.get(position).getButtonText());
        viewHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stateType is checked before the plan type, so the certificate dialog takes
                // precedence for all rows.
                if (stateType==3){
                    showCertificate();
                }else {
                    if (list.get(position).getType()==1){
                        // With no uses left, confirming leads to MyEquityActivity2 with an index
                        // extra of 4 instead of starting the plan.
                        if (count==0){
                            new Commom2222Dialog(context, R.style.dialog, "您暂未拥有此模式次数", new Commom2222Dialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        context.startActivity(new Intent(context, MyEquityActivity2.class).putExtra("index",4));
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitleVisible(View.GONE)
                                    .setNegativeButtonVisible(View.VISIBLE)
                                    .setNegativeButton("取消")
                                    .setPositiveButton("去充值")
                                    .show();
                        }else {
                            // The message is built by appending the count, so a count of 2 shows
                            // the label followed by 2.
                            new Commom2222Dialog(context, R.style.dialog, "当前剩余次数："+String.valueOf(count)+"次", "确认后将消耗此模式次数", new Commom2222Dialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        // The id is parsed with Integer.parseInt, so a non-numeric
                                        // id throws NumberFormatException when the user confirms.
                                        context.startActivity(new Intent(context, PGActivity4.class).putExtra("from","1").putExtra("dsPlanType",Integer.parseInt(list.get(position).getId())));
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitleVisible(View.GONE)
                                    .setNegativeButtonVisible(View.VISIBLE)
                                    .setNegativeButton("取消")
                                    .setPositiveButton("确认开启")
                                    .show();
                        }
                    }else {
                        // Non-type-1 plans start immediately, with no count check or dialog.
                        context.startActivity(new Intent(context, PGActivity4.class).putExtra("from","1").putExtra("dsPlanType",Integer.parseInt(list.get(position).getId())));
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * The only action offered is the positive button, which opens ZSActivity and then dismisses
     * the dialog.
     */
    private void showCertificate() {
        new CommomOutSideFalseDialog(context, R.style.dialog, "恭喜您！\n\n已完成此轮辟谷", new CommomOutSideFalseDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    context.startActivity(new Intent(context, ZSActivity.class));
                    dialog.dismiss();
                }
            }
        }).setTitleVisible(View.GONE)
                .setNegativeButtonVisible(View.GONE)
                .setPositiveButton("前往领取证书")
                .show();
    }

    /**
     * Caches the card's views so they are looked up once per inflated row.
     */
    class ViewHolder {
        LinearLayout ll;
        TextView tvFree;
        TextView itemTitle;
        TextView itemTitleRight;
        TextView itemDesc;
        TextView itemButton;
    }
}
