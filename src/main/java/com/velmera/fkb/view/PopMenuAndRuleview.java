/*
 * Wraps a PopupWindow that holds a scale ruler and confirm and cancel buttons, presented through
 * Dialog's show, dismiss and isShowing. The constructor inflates the layout and wires the ruler
 * callback to keep the weight string and its TextView up to date. The confirm button hands that
 * string to OnMenuItemClickListener. Each show method positions the popup, either against the
 * activity's top content view or against a given anchor. Offsets are computed from windowWidth,
 * the screen width captured at construction and two dimension resources.
 */
package com.velmera.fkb.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmera.fkb.R;

import java.lang.reflect.Field;

import yanzhikai.ruler.BooheeRuler;
import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class PopMenuAndRuleview extends Dialog {

    private static final String TAG = "PopMenuAndRuleview";

    private Context context;                // 上下文
    private Activity activity;                // 上下文
    private PopupWindow popupWindow;            // 弹出框对象
    private int             gravity;                // 显示位置
    private Resources resources;
    private int windowWidth;
    //获取屏幕的宽度
    private int screenWidth;
    private OnMenuItemClickListener itemClickListener;
    /**
     * Set only by the ruler callback, so it is still null if confirm is pressed before the ruler
     * reports a scale.
     */
    private String weight;
    private int shui;
    private BooheeRuler ruler;
    private String clickItemString;

    /**
     * 初始化，弹出框带刻度尺
     *
     * @param activity
     *            上下文
     * @param resource
     *            弹出框动画样式，0 表示不设置
     * @param arrawViewId
     *            未使用
     * @param gravity
     *            显示位置
     * @param height
     *            弹出框高度
     * @param width
     *            弹出框宽度
     * @param itemClickListener
     *            确定按钮回调，返回选择的数值
     * @param title
     *            标题
     */
    public PopMenuAndRuleview(Activity activity, int resource, int arrawViewId,
                              int gravity, final int height, final int width,
                              final OnMenuItemClickListener itemClickListener,
                              String title) {
        // The Dialog superclass gets the activity and a style, but everything shown goes through
        // popupWindow rather than the dialog's own window.
        super(activity,R.style.common_dialog_style);
        this.activity = activity;
        context = activity.getBaseContext();
        this.gravity = gravity;
        this.itemClickListener = itemClickListener;
        this.resources = context.getResources();

        // Inflated with no parent, so the PopupWindow's width and height, not the layout
        // parameters, decide the popup's size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rule_view, null);

        ruler = contentView.findViewById(R.id.ruller);
        TextView quxiao = contentView.findViewById(R.id.quxiao);
        TextView tvWeight = contentView.findViewById(R.id.tvWeight);
        TextView queding = contentView.findViewById(R.id.queding);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without calling the listener.
                popupWindow.dismiss();
            }
        });

        ruler.setCallback(new RulerCallback() {
            @Override
            public void onScaleChanging(float scale) {
                // Formats the scale at a 0.1 step through the ruler library, and shows the same
                // string in tvWeight.
                weight = RulerStringUtil.resultValueOf(scale, 0.1f);
                tvWeight.setText(weight);
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener before closing, passing the last string stored in weight.
                itemClickListener.onItemClick(weight);
                popupWindow.dismiss();
            }
        });

        // windowWidth keeps the requested width because the centering offsets in the show methods
        // are derived from it.
        popupWindow = new PopupWindow(contentView, width, height);
        windowWidth = width;
        //设置可以获得焦点
        popupWindow.setFocusable(true);

        // Zero means "keep the PopupWindow's default animation".
        if(resource != 0) {
            popupWindow.setAnimationStyle(resource);
        }

        //设置背景是为了点击弹窗以外消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read once here, and used only by show().
        screenWidth = dm.widthPixels;

    }

    /**
     * Moves the ruler to the given value and redraws it.
     */
    public void setCurrentKg(float scale) {
        ruler.setCurrentScale(scale);
        ruler.refreshRuler();
    }

    /**
     * 显示
     */
    @Override
    public void show() {

        // Centers the popup on the screen's width and then shifts it left by the 9dp dimension;
        // for example, screen 1080 and window 900 give 90 minus that dimension.
        int xOffSet = (screenWidth - windowWidth)/2 - resources.getDimensionPixelSize(R.dimen.common_widget_size_9dp);
        // Starts below the status bar, plus the 8dp dimension, measured from the top of the
        // activity's content view.
        int yOffSet = getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.common_widget_size_8dp);
        // 显示窗口
        popupWindow.showAtLocation( PopMenuAndRuleview.getRootView(activity), Gravity.TOP,xOffSet,yOffSet);
    }

    /**
     * 显示
     */
    public void showInCenter(){
        popupWindow.showAtLocation( PopMenuAndRuleview.getRootView(activity), Gravity.CENTER,0,0);
    }

    /**
     * 显示
     */
    public void showAtLocation(View anchor, int screenWidth){

        // The parameter hides the screenWidth field, so centering uses the caller's width, and
        // Gravity.BOTTOM makes yOffSet count from the bottom edge.
        int xOffSet = (screenWidth - windowWidth)/2 - resources.getDimensionPixelSize(R.dimen.common_widget_size_9dp);
        int yOffSet = getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.common_widget_size_8dp);
        // 显示窗口
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM,xOffSet,yOffSet);
    }


    public void showAtLocation(View anchor,int gravity, int xOffSet,int yOffSet){
        // 显示窗口
        popupWindow.showAtLocation(anchor, gravity,xOffSet,yOffSet);
    }
    /**
     * 显示
     */
    private void showAsDropDown(View anchor){

        // Lines the popup's right edge up with the anchor's right edge, less the 9dp dimension,
        // and moves it up over the anchor; for example, window 600 and anchor width 100 give -500
        // minus that dimension. The measured sizes are zero until the anchor has been laid out.
        int xOffSet = windowWidth * (-1) + anchor.getMeasuredWidth() - resources.getDimensionPixelSize(R.dimen.common_widget_size_9dp);
        int yOffSet = anchor.getMeasuredHeight() * (-1) + resources.getDimensionPixelSize(R.dimen.common_widget_size_8dp);
        // 显示窗口
        showAsDropDown(anchor, xOffSet, yOffSet);
    }

    /**
     * 显示
     */
    public void showAsDropDown(View anchor,int xOffSet,int yOffSet){
        popupWindow.showAsDropDown(anchor, xOffSet, yOffSet);
    }

    /**
     * 显示居中
     */
    public void showAsDropDown2(View anchor,int dropDownWidth,int yOffSet){

        // Centers the popup under a span of dropDownWidth that starts at the anchor's left edge;
        // 400 and 300 give 50.
        int xOffSet = (dropDownWidth - windowWidth)/2;
        popupWindow.showAsDropDown(anchor, xOffSet, yOffSet);
    }

    /**
     * 显示
     */
    public void showTitleDown(View anchor){

        int xOffSet = anchor.getMeasuredWidth() - resources.getDimensionPixelSize(R.dimen.common_widget_size_9dp);
        // The popup always drops down 15 pixels left of the anchor's left edge, with no vertical
        // offset.
        xOffSet = -15;
        showAsDropDown(anchor, xOffSet, 0);
    }

    /**
     * 是否正在显示
     * @return
     */
    @Override
    public boolean isShowing(){

        // Reports only the popup's state, never the Dialog's own window.
        return (null != popupWindow) ? popupWindow.isShowing() : false;
    }

    @Override
    public void dismiss() {
        // Closes only the popup, and skips the close when popupWindow is null.
        if(null != popupWindow)
            popupWindow.dismiss();
    }

    /**
     * Looks up the platform's status_bar_height resource id by reflection and returns its size in
     * pixels.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return resources.getDimensionPixelSize(x);
        } catch (Exception e) {
            Log.e(TAG, "getStatusBarHeight Exception", e);
        }
        // Any failure in the lookup is logged, and 75 pixels is used instead.
        return 75;
    }

    /**
     * 获取顶级View,用该View可以获取WindowToken
     * @param context		上下文
     * @return				顶级View
     */
    private static View getRootView(Activity context) {

        // Takes the first child of the activity's content frame, so setContentView must already
        // have run or this returns null.
        return ((ViewGroup)context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     *
     * 回调监听
     */
    public interface OnMenuItemClickListener {

        /**
         * Receives the ruler's formatted value when confirm is pressed, or null if the ruler has
         * not reported a value yet.
         */
        public void onItemClick(String weight);
    }

}
