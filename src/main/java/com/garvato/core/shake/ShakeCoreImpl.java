/*
 * Turns accelerometer readings into shake feedback. turnShakeOn registers this object as the
 * sensor listener, and onSensorChanged compares each reading with a threshold. Depending on the
 * mode, it then calls doEveryShakeVibrate or doOneShakeVibrate, which vibrate and post shake
 * events on PluginBus. isShake and flagX are shared between sensor callbacks and the vibration
 * tasks to suppress repeats while a vibration runs. turnShakeOff unregisters the listener and
 * resets that state; login failure, logout and kick-off events, bound in the constructor through
 * the generated binder, call it whenever shake is on.
 */
package com.garvato.core.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginFail_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeCountEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeEndEvent_EventArgs;
import com.yy.mobile.plugin.main.events.IShakeClient_onShakeStartEvent_EventArgs;
import com.yy.mobile.plugin.ycloud.PluginBus;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.garvato.core.AbstractBaseCore;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@DartsRegister(dependent = IShakeCore.class)
public class ShakeCoreImpl extends AbstractBaseCore implements IShakeCore, SensorEventListener{
    private static final String TAG = "ShakeCoreImpl";

    private static final String SHAKE_MODE_EVERYTIME = "everyTime";  //每次都震动一次
    private static final String SHAKE_MODE_TIME = "oneTime";  //只震动一次
    /**
     * Fixed shake threshold in sensor units. onSensorChanged lowers it to the sensor's maximum
     * range when that is smaller, then subtracts 0.5.
     */
    private static final float ACCELEROMETER_DEFAULT = 13.72931f;  //判定摇晃的加速度阈值

    private boolean isTurnShakeOn = false;//是否已经开启了震动模式

    /**
     * Empty until setShakeMode is called; getShakeMode reads empty or null as oneTime.
     */
    private String mShakeMode = "";

    private Context mContext;
    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;
    private Vibrator mVibrator;
    private EventBinder mEventBinder;
    private boolean isShake = false;//是否正在震动中。当正在震动的时候，不再次激活震动弹跳
    /**
     * 0 means the next strong x swing may count. 1 or -1 is the sign of the swing just counted,
     * cleared when x changes sign or by turnShakeOff.
     */
    private int flagX = 0;//记录当前摇一摇的X加速度的方向
    /**
     * Subscription of the everyTime vibration sequence, disposed by turnShakeOff and when the
     * sequence completes.
     */
    private Disposable mDisposable;
    /**
     * Set from the sensor in turnShakeOn and 0 until then.
     */
    private float mMaxRange;

    public ShakeCoreImpl(){
        // Auth events are bound before anything else, so a logout can switch shake off at any time
        // after construction.
        onEventBind();

        mContext = BasicConfig.getInstance().getAppContext();
        // The vibrator comes from the application context and is reused by all vibration tasks.
        mVibrator = (Vibrator)mContext.getSystemService(mContext.VIBRATOR_SERVICE);
    }

    /**
     * isTurnShakeOn becomes true before the sensor lookup. It therefore reports on even on a
     * device without an accelerometer, where no readings ever arrive.
     */
    @Override
    public void turnShakeOn() {
        MLog.info(TAG,"turnShakeOn");
        isTurnShakeOn = true;
        mSensorManager = (SensorManager)mContext.getSystemService(mContext.SENSOR_SERVICE);
        if (mSensorManager != null){
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null){
                // SENSOR_DELAY_UI sets the reading rate; each reading calls onSensorChanged.
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);

                mMaxRange = mAccelerometerSensor.getMaximumRange();
                MLog.info(TAG, "mMaxRange :" + mMaxRange);
            }
        }
    }

    /**
     * Unregisters this listener from every sensor and stops a running everyTime vibration. It also
     * clears isShake and flagX so the next turnShakeOn starts ready to count.
     */
    @Override
    public void turnShakeOff() {
        MLog.info(TAG,"turnShakeOff");

        isTurnShakeOn = false;
        if (mSensorManager != null){
            mSensorManager.unregisterListener(this);
        }

        if (mDisposable != null)
            mDisposable.dispose();
        isShake = false;
        flagX = 0;
    }

    @Override
    public boolean isTurnShakeOn() {
        return isTurnShakeOn;
    }

    /**
     * Stores the string as given, without checking it against the two mode names.
     */
    @Override
    public void setShakeMode(String type) {
        mShakeMode = type;
    }

    @Override
    public String getShakeMode() {
        // TextUtils.isEmpty treats null as empty, so this never returns null, and the string
        // switch in onSensorChanged cannot fail on a null mode.
        if (TextUtils.isEmpty(mShakeMode)) {
            return SHAKE_MODE_TIME;
        } else {
            return mShakeMode;
        }
    }

    /**
     * 知识点：要获取到摇一摇状态，是通过sensor向系统获取设备的各种状态，比如加速度，水平方向，位置等
     * 系统把获取到的数据放在一个float的数组里，通过{@link SensorEvent#values}获取到。
     * 这个数组和我们的手机的坐标系关联。在手机水平放到桌面上的时候，
     * 在水平方向X轴正向是从左到右（逐渐增大的方向），
     * Y轴是从下到上（逐渐增大的方向）
     * Z轴是从屏幕反面指向正面（逐渐增大的方向）
     * 所以在手机水平放到桌面上的时候，X，y轴的方向加速度都为0，Z轴的重力加速度为9.8
     * @param event
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_ACCELEROMETER){

            float x = event.values[0];
            float y = event.values[1];
            // Subtracting standard gravity makes z read near 0 when the phone lies face up, where
            // the raw value is about 9.8; x and y are used raw.
            float z = event.values[2] - SensorManager.GRAVITY_EARTH;

            // The threshold is the smaller of the constant and the sensor's maximum range, so a
            // sensor whose range stops below the constant can still cross it. With a range of
            // 19.6133 the value stays 13.72931 and becomes 13.22931 after the margin; with a range
            // of 12 it becomes 11.5.
            float criticalValue = ACCELEROMETER_DEFAULT < mMaxRange ? ACCELEROMETER_DEFAULT : mMaxRange;

            //检测手机当前状态是否显示摇晃
            //阈值留0.5余量
            criticalValue = criticalValue - 0.5f;

            MLog.debug(TAG,"criticalValue:%s mShakeMode:%s x:%s mMaxRange:%s" ,criticalValue,mShakeMode ,Math.abs(x),mMaxRange);

            // Only the two named modes act (an unset mode is oneTime, as getShakeMode reports), and
            // any other string ignores the event.
            switch (getShakeMode()) {
                // Counts swings along x only. With a threshold of 13.23, x = 15 sets flagX to 1
                // and vibrates, and further readings of 14 do nothing. A reading below 0 clears
                // flagX, and then x = -14 sets flagX to -1 and counts again, so each swing counts
                // once per direction.
                case SHAKE_MODE_EVERYTIME:
                    if (Math.abs(x) > criticalValue && flagX == 0) {
                        if (x > criticalValue) {
                            flagX = 1;
                        } else {
                            flagX = -1;
                        }
                        doEveryShakeVibrate();
                    }
                    if (x < 0 && flagX == 1 || x > 0 && flagX == -1) {
                        flagX = 0;
                    }
                    break;

                case SHAKE_MODE_TIME:
                    // Any one axis over the threshold starts the sequence. isShake stays true for
                    // about a second, so readings in that window are ignored.
                    if ((Math.abs(x) > criticalValue || Math.abs(y) > criticalValue || Math.abs(z) > criticalValue) && !isShake) {
                        MLog.info(TAG, "onSensorChanged : shaking! x :" + x + " y:" + y + " z:" + z);
                        doOneShakeVibrate();
                    }
                    break;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Each of the three auth handlers turns shake off only if it is on, and leaves the chosen mode
     * as it was.
     */
    @BusEvent
    public void onLoginFail(IAuthClient_onLoginFail_EventArgs busEventArgs){
        // 如果之前是触发状态, 恢复成初始状态.
        MLog.info(TAG, "onLoginFail");
        if (isTurnShakeOn) {
            turnShakeOff();
        }
    }

    @BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        MLog.info(TAG, "onLogout mode:" + mShakeMode + " isTurnShakeOn:" + isTurnShakeOn);

        // 如果之前是触发状态, 恢复成初始状态.
        if (isTurnShakeOn) {
            turnShakeOff();
        }
    }

    @BusEvent
    public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs){
        busEventArgs.getStrReason();
        busEventArgs.getUReason();

        MLog.info(TAG, "onLogout mode:" + mShakeMode + " isTurnShakeOn:" + isTurnShakeOn);

        // 如果之前是触发状态, 恢复成初始状态.
        if (isTurnShakeOn) {
            turnShakeOff();
        }
    }

    /**
     * The count event is posted on every call, before the isShake check, so swings during a
     * running vibration still count but start no new vibration.
     */
    private void doEveryShakeVibrate(){
        MLog.debug(TAG, "doEveryShakeVibrate isShake:%s", isShake);

        PluginBus.INSTANCE.get().post(new IShakeClient_onShakeCountEvent_EventArgs());
        if (isShake){
            return;
        }else {
            isShake = true;
        }

        // interval(0, 500).take(2) emits at 0 ms and 500 ms, giving two 300 ms vibrations on the
        // main thread. Completion disposes the subscription and clears isShake.
        mDisposable = Flowable.interval(0L, 500L, TimeUnit.MILLISECONDS).take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        RxUtils.dispose(mDisposable);
                        isShake = false;
                        MLog.debug(TAG, "doOnComplete");
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mVibrator.vibrate(300);
                        MLog.debug(TAG, "real vibrate x value:%s", aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, throwable);
                        RxUtils.dispose(mDisposable);
                    }
                });
    }

    /**
     * 每次摇一摇，真正的实现系统震动的地方。<br/>
     * 这里的震动一共是两次，两次震动之间的间隔为500毫秒
     */
    private void doOneShakeVibrate() {
        /**
         * 在这里进行摇一摇两次震动。如果两次震动之间间隔不合适可以改
         */
        isShake = true;

        // isShake is set before posting, so readings that arrive before the first task runs cannot
        // start a second sequence. Timeline: at 0 ms the first vibration and the start event, at
        // 500 ms the second vibration, at 1000 ms isShake is cleared and the end event is posted.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                mVibrator.vibrate(300);
                PluginBus.INSTANCE.get().post(new IShakeClient_onShakeStartEvent_EventArgs());
            }
        }, 0l);

        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                mVibrator.vibrate(300);
            }
        }, 500l);

        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                isShake = false;
                PluginBus.INSTANCE.get().post(new IShakeClient_onShakeEndEvent_EventArgs());
            }
        }, 1000l);
    }

    /**
     * The binder is created once and reused, so repeated binds reach the same binder, whose
     * compareAndSet ignores every bind after the first.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null)
            mEventBinder = new ShakeCoreImpl$$EventBinder();
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Unbinds only when a binder exists; before any bind, only the superclass call runs.
        super.onEventUnBind();
        if (mEventBinder != null)
            mEventBinder.unBindEvent();
    }
}
