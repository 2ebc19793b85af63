/*
 * Unit tests for utility functions: lookup of IdEnum values by id, a today check on timestamps,
 * typed storage in shared preferences, a number chosen from which video packages are installed,
 * and a countdown emitted through RxJava. The countdown test swaps the computation scheduler for a
 * TestScheduler, so time moves only when the test advances it. resetRx restores the default
 * handlers after every test so the swap can't reach other tests.
 */
package com.cyrorex.xingfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import com.cyrorex.xingfu.navigation.NavigationMenu;
import com.cyrorex.xingfu.utils.AppListUtil;
import com.cyrorex.xingfu.utils.DateUtilsKt;
import com.cyrorex.xingfu.utils.EnumUtilsKt;
import com.cyrorex.xingfu.utils.IdEnum;
import com.cyrorex.xingfu.utils.RxJavaUtilsKt;
import com.cyrorex.xingfu.utils.SharePreferenceUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * A test enum whose ids are the ordinal plus 10, so FIRST has id 10 and SECOND has id 11.
     */
    enum Sample implements IdEnum {
        FIRST, SECOND;

        @Override
        public int getId() {
            return ordinal() + 10;
        }
    }

    @Test
    public void findOneAnswersTheValueWithTheIdElseTheDefault() {
        // Id 11 matches SECOND. Id -5 matches no value, so the default FIRST is returned.
        assertEquals(Sample.SECOND, EnumUtilsKt.findOne(Sample.values(), 11, Sample.FIRST));
        assertEquals(Sample.FIRST, EnumUtilsKt.findOne(Sample.values(), -5, Sample.FIRST));
        assertEquals(NavigationMenu.FEEDBACK, EnumUtilsKt.findOne(NavigationMenu.values(), R.id.nav_feedback, NavigationMenu.FEEDBACK));
    }

    @Test
    public void isTodayComparesTheDate() {
        long now = System.currentTimeMillis();
        assertTrue(DateUtilsKt.isToday(now));
        // Both one day and one year before now must count as not today.
        assertFalse(DateUtilsKt.isToday(now - TimeUnit.DAYS.toMillis(1)));
        assertFalse(DateUtilsKt.isToday(now - TimeUnit.DAYS.toMillis(365)));
    }

    @Test
    public void sharePreferenceUtilKeepsTypesAndAnswersTheDefaultForAnotherType() {
        SharePreferenceUtil.put(TestDevice.app(), "key", 42L);
        assertEquals(42L, SharePreferenceUtil.get(TestDevice.app(), "key", 0L));
        // The key holds a long, so asking with an int or a String default returns that default and
        // does not convert the stored value.
        assertEquals(-1, SharePreferenceUtil.get(TestDevice.app(), "key", -1));
        assertEquals("none", SharePreferenceUtil.get(TestDevice.app(), "key", "none"));
        // A String put under the same key replaces the long.
        SharePreferenceUtil.put(TestDevice.app(), "key", "7");
        assertEquals("7", SharePreferenceUtil.get(TestDevice.app(), "key", ""));
        assertEquals(true, SharePreferenceUtil.get(TestDevice.app(), "missing", true));
    }

    @Test
    public void appListOrderFollowsTheFirstInstalledVideoApp() {
        // Installed packages add up over the test: the result is 1 with none of them, 3 with KS
        // alone, 2 once WATER_MELON is also present, and 1 once TIK_TOK is added.
        assertEquals(1, AppListUtil.order(TestDevice.app()));
        install(AppListUtil.KS);
        assertEquals(3, AppListUtil.order(TestDevice.app()));
        install(AppListUtil.WATER_MELON);
        assertEquals(2, AppListUtil.order(TestDevice.app()));
        install(AppListUtil.TIK_TOK);
        assertEquals(1, AppListUtil.order(TestDevice.app()));
    }

    static void install(String packageName) {
        // Registers a package that has only a name with the shadow package manager.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(TestDevice.app().getPackageManager()).installPackage(info);
    }

    @Test
    public void timeNextCountsDownFromOneToZeroThenCompletes() {
        TestScheduler scheduler = new TestScheduler();
        // Every request for the computation scheduler now gets this TestScheduler, so timed
        // emissions fire only on advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        List<Double> values = new ArrayList<>();
        boolean[] completed = {false};
        // The asserted values fit a count that starts at 1.0 and drops by 0.25 every 500 ms,
        // reaching 0.0 at 2 seconds. That gives three values after the first second, and all five
        // values plus completion after the second.
        RxJavaUtilsKt.timeNext(TestDevice.app(), 2, 500L, new Observer<Double>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Double value) {
                values.add(value);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                completed[0] = true;
            }
        });
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        // Runs any delivery posted to the main looper before the collected values are read.
        TestDevice.idle();
        assertEquals(Arrays.asList(1.0, 0.75, 0.5), values);
        assertFalse(completed[0]);
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        TestDevice.idle();
        assertEquals(Arrays.asList(1.0, 0.75, 0.5, 0.25, 0.0), values);
        assertTrue(completed[0]);
    }
}
