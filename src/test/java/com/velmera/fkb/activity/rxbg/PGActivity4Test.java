/*
 * Tests the target-weight step of plan setup and of onboarding: valid saves, a missing weight, a
 * profile not yet loaded, a logged-out user, and onboarding passing its data on to MainActivity.
 */
package com.velmera.fkb.activity.rxbg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velmera.fkb.AppTest;
import com.velmera.fkb.R;
import com.velmera.fkb.activity.LoginActivity;
import com.velmera.fkb.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import yanzhikai.ruler.BooheeRuler;

public class PGActivity4Test extends AppTest {

    /**
     * from "1" marks the plan path, which uses the ruller2 ruler; without it the onboarding path
     * is taken.
     */
    private PGActivity4 open(String from) {
        return start(PGActivity4.class, new Intent(RuntimeEnvironment.getApplication(), PGActivity4.class)
                .putExtra("from", from).putExtra("dsPlanType", 4));
    }

    @Test
    public void createsThePlanWithTheChosenTargetWeight() {
        PGActivity4 activity = open("1");
        ((BooheeRuler) activity.findViewById(R.id.ruller2)).setCurrentScale(553);
        // Ruler scale is in tenths of a kilogram: 553 shows 55.3.
        assertEquals("55.3", text(activity, R.id.tv_weight_new));
        click(activity.findViewById(R.id.tv_next));
        assertTrue(activity.isFinishing());

        // A fresh MainActivity then shows the plan's bottom bar, so the plan was saved on the
        // server.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.tabPlan));
        assertTrue(main.findViewById(R.id.llBottom).isShown());
    }

    @Test
    public void missingTargetWeightIsRefused() {
        PGActivity4 activity = open("1");
        // The ruler was never moved, so saving is refused and the screen stays open.
        click(activity.findViewById(R.id.tv_next));
        assertEquals("请填写体重和目标体重", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void profileIsNotSavedBeforeItIsFetched() {
        // Logging out before opening makes the profile fetch fail; logging back in lets the next
        // fetch succeed.
        server.setLoggedIn(false);
        PGActivity4 activity = open("1");
        server.setLoggedIn(true);
        ((BooheeRuler) activity.findViewById(R.id.ruller2)).setCurrentScale(553);
        click(activity.findViewById(R.id.tv_next));
        // Refused while no profile is loaded; the failed click also fetches it again, so the
        // second click saves.
        assertEquals("未获取到个人资料，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 这一下已重新取回资料，再点即保存
        click(activity.findViewById(R.id.tv_next));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notLoggedInGoesToLogin() {
        server.setLoggedIn(false);
        PGActivity4 activity = open("1");
        ((BooheeRuler) activity.findViewById(R.id.ruller2)).setCurrentScale(600);
        // Logged out on save, so the screen opens LoginActivity.
        click(activity.findViewById(R.id.tv_next));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void onboardingStepPassesTheProfileToMain() {
        // No from extra: the onboarding path, which carries the name and age collected on earlier
        // steps.
        PGActivity4 activity = start(PGActivity4.class, new Intent(RuntimeEnvironment.getApplication(), PGActivity4.class)
                .putExtra("stringName", "小轻").putExtra("stringAge", "30"));
        ((BooheeRuler) activity.findViewById(R.id.ruller)).setCurrentScale(700);
        click(activity.findViewById(R.id.tv_next));
        assertEquals("保存成功！修改信息请前往“我”页面", dialogContent());
        confirm();
        Intent intent = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("小轻", intent.getStringExtra("stringName"));
        // The weight chosen on ruller goes to MainActivity as weightOld, 700 becoming "70.0", with
        // the earlier extras.
        assertEquals("70.0", intent.getStringExtra("weightOld"));
    }
}
