/*
 * Drives the shake core with synthetic accelerometer readings and checks its events and vibrations
 * in oneTime and everyTime modes, plus the shutdown on auth events. Setup subscribes to the three
 * shake events on the plugin bus and records their classes in order. Each helper sends a reading
 * or switches the core on, then drains the main looper. The threshold comes from the sensor's
 * maximum range, so turnOn sets that range before registering the sensor. Tests that time
 * vibrations swap RxJava's computation scheduler for a TestScheduler, and tearDown undoes the
 * swap.
 */
package com.garvato.core.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.garvato.core.CoreFactory;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeCountEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeEndEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeStartEvent_EventArgs;
import com.yy.mobile.plugin.ycloud.PluginBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J03: shake detection. */
@RunWith(RobolectricTestRunner.class)
public class ShakeCoreTest {

    /**
     * Event classes in arrival order. The tests compare the whole list, so both order and count
     * matter.
     */
    private final List<Class<?>> events = new ArrayList<>();
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private IShakeCore core;
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        sensors = shadowOf(manager);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        for (Class<?> type : Arrays.asList(IShakeClient_onShakeCountEvent_EventArgs.class,
                IShakeClient_onShakeStartEvent_EventArgs.class, IShakeClient_onShakeEndEvent_EventArgs.class)) {
            subscriptions.add(PluginBus.INSTANCE.get().register(type).subscribe(e -> events.add(e.getClass())));
        }
        core = CoreFactory.getCore(IShakeCore.class);
    }

    @After
    public void tearDown() {
        // Turns the core off and drops the subscriptions so a later test sees neither this
        // listener nor its events. The reset restores the real computation scheduler.
        core.turnShakeOff();
        subscriptions.dispose();
        RxJavaPlugins.reset();
    }

    private void turnOn(String mode, float maxRange) {
        shadowOf(accelerometer).setMaximumRange(maxRange);
        sensors.addSensor(accelerometer);
        core.setShakeMode(mode);
        core.turnShakeOn();
    }

    private void shake(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Vibrations since the last call (each one lasts 300 ms). */
    private long vibrated() {
        // The shadow sums vibration time. Resetting it makes each call report only what happened
        // since the previous one.
        long ms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.Vibrator.class)).getMilliseconds();
        ShadowVibrator.reset();
        return ms;
    }

    @Test
    public void oneTimeModeVibratesTwiceBetweenStartAndEnd() {
        // an unset mode reports oneTime and acts as oneTime; threshold min(13.72931, 19.6) - 0.5
        turnOn("", 19.6f);
        assertEquals("oneTime", core.getShakeMode());
        assertTrue(core.isTurnShakeOn());

        // 13.0 is below the threshold 13.72931 - 0.5 = 13.22931, so nothing happens.
        shake(13.0f, 0f, SensorManager.GRAVITY_EARTH);
        assertEquals(0, vibrated());
        assertTrue(events.isEmpty());

        // A magnitude of 13.5 clears the threshold, giving the start event and the first 300 ms
        // vibration.
        shake(0f, -13.5f, SensorManager.GRAVITY_EARTH);
        assertEquals(300, vibrated());
        assertEquals(Arrays.asList(IShakeClient_onShakeStartEvent_EventArgs.class), events);

        shake(14f, 14f, 14f); // still shaking: no second sequence
        // The second vibration runs within the next 500 ms. Another 500 ms later the end event
        // arrives, and no third vibration follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(300, vibrated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList(IShakeClient_onShakeStartEvent_EventArgs.class,
                IShakeClient_onShakeEndEvent_EventArgs.class), events);
        assertEquals(0, vibrated());
    }

    @Test
    public void everyTimeModeCountsEachSwingAndVibratesInPairs() {
        // Timed steps inside the core now run only when this clock is triggered or advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // a sensor that tops out at 10 gives a threshold of 9.5
        turnOn("everyTime", 10f);

        // 9.4 is below 10 - 0.5 = 9.5. The next reading, 9.6, clears it and counts one swing, and
        // triggerActions runs the work due at time zero, which is the pair's first vibration.
        shake(9.4f, 0f, 0f);
        assertTrue(events.isEmpty());
        shake(9.6f, 0f, 0f);
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, vibrated());

        shake(9.9f, 0f, 0f);  // same swing
        shake(-1f, 0f, 0f);   // direction changes
        shake(-9.9f, 0f, 0f); // second swing: counted, vibration pair still running
        assertEquals(2, events.size());
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, vibrated());

        // Advancing 500 ms plays the pair's second vibration, which ends the pair.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, vibrated());
        shake(1f, 0f, 0f);
        shake(9.9f, 0f, 0f); // pair done: the next swing vibrates again
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, vibrated());
        assertEquals(Arrays.asList(IShakeClient_onShakeCountEvent_EventArgs.class,
                IShakeClient_onShakeCountEvent_EventArgs.class, IShakeClient_onShakeCountEvent_EventArgs.class), events);
    }

    @Test
    public void authEventsTurnShakingOffEvenDuringAVibration() {
        // This scheduler is never advanced, so the vibration pair started below stays unfinished
        // throughout.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        turnOn("everyTime", 19.6f);
        shake(14f, 0f, 0f); // a vibration pair starts
        // Each of logout, login failure and kick-off must switch shaking off and unregister the
        // sensor listener. turnOn then rearms the core in oneTime mode for the next round.
        for (Object authEvent : Arrays.asList(new IAuthClient_onLogout_EventArgs(),
                new IAuthClient_onLoginFail_EventArgs(), new IAuthClient_onKickOff_EventArgs("other device", 1))) {
            assertTrue(sensors.hasListener((ShakeCoreImpl) core));
            RxBus.getDefault().post(authEvent);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(core.isTurnShakeOn());
            assertFalse(sensors.hasListener((ShakeCoreImpl) core));
            turnOn("oneTime", 19.6f);
        }
        // the cut-off vibration pair does not block the next shake
        shake(0f, 14f, 0f);
        // 14 on y exceeds the oneTime threshold of 13.22931, so a start event follows the single
        // count event from the everyTime shake.
        assertEquals(Arrays.asList(IShakeClient_onShakeCountEvent_EventArgs.class,
                IShakeClient_onShakeStartEvent_EventArgs.class), events);
    }
}
