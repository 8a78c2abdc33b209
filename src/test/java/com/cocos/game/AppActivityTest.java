package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.cocos.game.gmad.GMAdRewardVideo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;

    /**
     * ANDROID_ID has to be written before create(), because onCreate reads it once when it sets up
     * the reward units.
     */
    private AppActivity launch(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
        controller = Robolectric.buildActivity(AppActivity.class).create();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns every script evaluated so far in this test, in order.
     */
    private static List<String> js() {
        return ShadowLog.getLogsForTag("CocosJS").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static boolean anyLoaded(AppActivity activity) {
        for (GMAdRewardVideo video : activity.rewardVidos.videos) {
            if (video.isLoaded) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests compare this count before and after a step, so earlier failure lines do not matter.
     */
    private static long loadFailures() {
        return ShadowLog.getLogsForTag("GMAdRewardVido").stream().filter(log -> log.msg.startsWith("失败消息回调")).count();
    }

    @After
    public void tearDown() {
        // Skips activities that a test has already destroyed itself.
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    @Test
    public void startPreloadsEveryUnitOnceTheConfigArrives() {
        AppActivity activity = launch("device-1");
        // Loads wait for the posted config, so no unit can be loaded before idle().
        assertEquals(CustomUtils.GP_VIDEO_IDS.length, activity.rewardVidos.videos.length);
        assertFalse(anyLoaded(activity));
        idle();
        for (GMAdRewardVideo video : activity.rewardVidos.videos) {
            assertTrue(video.isLoaded);
        }
    }

    @Test
    public void isRewardAdLoadAnswersWhetherAVideoIsCached() {
        launch("device-1");
        assertEquals(0, AppActivity.isRewardAdLoad(0));
        idle();
        assertEquals(1, AppActivity.isRewardAdLoad(0));
    }

    @Test
    public void aServerVerifiedPlayReportsSuccessWithItsTransIdAndReloads() {
        AppActivity activity = launch("device-1");
        idle();
        AppActivity.showRewardVideoAd(0);
        idle();
        List<String> js = js();
        assertEquals(1, js.size());
        assertTrue(js.get(0), js.get(0).matches(
                "sdk_onRewardAdClosed\\(\"" + CustomUtils.AD_PLAYRS_SUCCESS + "\",\"[0-9a-f-]{36}\"\\)"));
        assertTrue(activity.rewardVidos.videos[0].isLoaded);
        assertFalse(GMAdManagerHolder.isRewardAdWait);
    }

    @Test
    public void teardownReleasesEveryUnit() {
        AppActivity activity = launch("device-1");
        idle();
        controller.destroy();
        assertFalse(anyLoaded(activity));
    }

    @Test
    public void showsThatFindNoPlayableAdReportNotReady() {
        launch("device-1");
        AppActivity.showRewardVideoAd(0); // before the config arrives
        idle();
        assertEquals(List.of("sdk_onRewardAdClosed(\"" + CustomUtils.AD_PLAYRS_NOTREADY + "\")"), js());
    }

    @Test
    public void aSecondShowWhileAnAdIsOnScreenIsDropped() {
        launch("device-1");
        idle();
        // Both shows run at once on the test's main thread before any posted callback, so the
        // second one arrives while the first is still pending.
        AppActivity.showRewardVideoAd(0);
        AppActivity.showRewardVideoAd(0);
        idle();
        assertEquals(1, js().size());
    }

    @Test
    public void aFailedLoadRetriesAfterAPauseAndAShowOnItReportsNotReadyAndReloads() {
        // GP_VIDEO_IDS is shared static state and is changed in place, so a copy is kept and
        // restored in finally.
        String[] ids = CustomUtils.GP_VIDEO_IDS.clone();
        CustomUtils.GP_VIDEO_IDS[0] = "";
        try {
            AppActivity activity = launch("device-1");
            idle();
            GMAdRewardVideo video = activity.rewardVidos.videos[0];
            assertFalse(video.isLoaded);
            long failures = loadFailures();
            shadowOf(Looper.getMainLooper()).runToNextTask(); // the retry, once its pause is over
            idle();
            assertEquals(failures + 1, loadFailures());
            // Shows on the unit directly; that load has failed, so there is no ad to play.
            video.showRewardAd();
            idle();
            assertEquals(List.of("sdk_onRewardAdClosed(\"" + CustomUtils.AD_PLAYRS_NOTREADY + "\")"), js());
            assertEquals(failures + 2, loadFailures());
        } finally {
            CustomUtils.GP_VIDEO_IDS = ids;
        }
    }

    @Test
    public void aFailedShowReportsNotReadyAndReloads() {
        AppActivity activity = launch("device-1");
        idle();
        activity.finish();
        AppActivity.showRewardVideoAd(0);
        idle();
        assertEquals(List.of("sdk_onRewardAdClosed(\"" + CustomUtils.AD_PLAYRS_NOTREADY + "\")"), js());
        assertFalse(GMAdManagerHolder.isRewardAdWait);
        assertTrue(activity.rewardVidos.videos[0].isLoaded);
    }

    @Test
    public void aClientSideRewardClosesWithNoMessage() {
        launch("");
        idle();
        AppActivity.showRewardVideoAd(0);
        idle();
        assertEquals(List.of(), js());
        assertFalse(GMAdManagerHolder.isRewardAdWait);
    }

    @Test
    public void aConfigEventAfterTeardownStartsNoLoad() {
        AppActivity activity = launch("device-1");
        // The config task was posted by onCreate and still runs on idle(), after teardown.
        controller.destroy();
        idle();
        assertFalse(anyLoaded(activity));
    }
}
