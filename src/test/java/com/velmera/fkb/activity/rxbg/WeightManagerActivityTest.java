/*
 * Tests the weight manager screen: recording a weight through the ruler popup and what that
 * updates, rejecting zero, and the permission, Bluetooth and GPS checks before the body-fat scale
 * opens.
 */
package com.velmera.fkb.activity.rxbg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.github.mikephil.charting.charts.LineChart;
import com.velmera.fkb.AppTest;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.rxbg.bodyfat.BodyFatActivity;
import com.velmera.fkb.utils.StringUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import yanzhikai.ruler.BooheeRuler;

public class WeightManagerActivityTest extends AppTest {

    /**
     * Opened for today, in the same yyyy/MM/dd text the app produces.
     */
    private WeightManagerActivity open() {
        return start(WeightManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeightManagerActivity.class)
                .putExtra("time", StringUtil.getCurrentTime()));
    }

    /** 点“记录体重”，在弹出的刻度尺上选 scale（十分之一公斤），点确定 */
    private void record(WeightManagerActivity activity, float scale) {
        click(activity.findViewById(R.id.tv_next));
        // The most recent popup window is the ruler opened by the click above.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((BooheeRuler) popup.getContentView().findViewById(R.id.ruller)).setCurrentScale(scale);
        // Confirming closes the popup and records the weight; click then settles the resulting
        // requests.
        click(popup.getContentView().findViewById(R.id.queding));
    }

    @Test
    public void recordedWeightUpdatesProgressChartAndHistory() {
        WeightManagerActivity activity = open();
        assertEquals("70.0", text(activity, R.id.chushi_kg));
        assertEquals("60.0", text(activity, R.id.target_kg));
        record(activity, 655);
        assertEquals("65.5", text(activity, R.id.current_kg));
        // Progress is the share of the planned loss achieved: (70.0 - 65.5) / (70.0 - 60.0) =
        // 0.45, shown as 45.
        assertEquals(45, ((ProgressBar) activity.findViewById(R.id.hori_progress)).getProgress());
        LineChart chart = activity.findViewById(R.id.chart_weight);
        assertEquals(65.5f, chart.getData().getDataSets().get(0).getValues().get(0).getY(), 0.001f);
        // The chart's top is the weight plus 1 kg: 65.5 gives 66.5.
        assertEquals(66.5f, chart.getAxisLeft().getAxisMaximum(), 0.001f);
        ListView history = activity.findViewById(R.id.listview);
        // One recorded weight gives one history row.
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("65.5kg", ((android.widget.TextView) row.findViewById(R.id.itemWeight)).getText().toString());
    }

    @Test
    public void weightGainShowsNoProgressAndAZeroWeightIsRefused() {
        WeightManagerActivity activity = open();
        record(activity, 720);
        // 72.0 is above the 70.0 start, so progress stays at 0 instead of going negative.
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.hori_progress)).getProgress());
        // A weight of 0 is rejected with a toast, and the current weight stays 72.0.
        record(activity, 0);
        assertEquals("请输入正确的体重", ShadowToast.getTextOfLatestToast());
        assertEquals("72.0", text(activity, R.id.current_kg));
    }

    @Test
    public void bodyFatNeedsBluetoothPermissionThenBluetoothOn() {
        WeightManagerActivity activity = open();
        // Bluetooth off, so granting the permission should lead to a request to turn it on.
        shadowOf(((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(false);
        click(activity.findViewById(R.id.tvBodyFatButton));
        // BLUETOOTH_CONNECT is asked for first, in the same request as at least one other
        // permission.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, asked[0]);
        nextStarted(activity); // 系统的权限询问
        // Request code 1, with both permissions granted.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted(activity).getAction());
        // Only the enable request follows; nothing else is started.
        assertNull(nextStarted(activity));
        // 已授权：再点直接请求开蓝牙
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // With permissions already held, the click skips the permission request.
        click(activity.findViewById(R.id.tvBodyFatButton));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted(activity).getAction());

        // Both denied in the result: the toast tells the user to enable them by hand.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限已被设置不再询问,请手动开启", ShadowToast.getTextOfLatestToast());
        // 不再询问时系统立即拒绝重新申请，结果不再引出新的申请
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A further denial triggers no new request, so the latest request object is still the same
        // one.
        assertSame(again, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void bodyFatAsksForLocationWhenGpsIsOff() {
        WeightManagerActivity activity = open();
        shadowOf(((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Bluetooth is on but GPS is off, so the location prompt appears instead of the body-fat
        // screen.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(activity.findViewById(R.id.tvBodyFatButton));
        assertEquals("请开启定位权限，用于体脂称检测服务", dialogContent());
        confirm();
        // Under Robolectric, confirming the prompt ends in this toast.
        assertEquals("该设备不支持位置服务", ShadowToast.getTextOfLatestToast());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With Bluetooth and GPS both on, the click goes straight to BodyFatActivity.
        click(activity.findViewById(R.id.tvBodyFatButton));
        assertEquals(BodyFatActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
