/*
 * Turns accelerometer readings into shake events. register subscribes this object to the default
 * accelerometer, and onSensorChanged counts strong spikes. The second counted spike within a
 * second vibrates the device and calls the listener. The sensor manager keeps delivering events
 * until unregister runs.
 */
package com.android.base.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.VibrateUtils;

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager = null;
    private OnShakeListener listener = null;
    private long shakeInterval = 200L;
    private long lastShakeTime = 0;

    public interface OnShakeListener {
        void onShake();
    }

    private static final int SHAKE_THRESHOLD = 14;  //检测的阈值
    private int shakeCount = 0;
    /**
     * Posted after a first spike to drop the count again if no second spike comes within 1000 ms.
     */
    private final Runnable resetRunnable = this::resetShakeCount;
    private Handler resetHandler = null;

    //构造方法
    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    private void resetShakeCount() {
        shakeCount = 0;
    }

    //注销传感器
    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    //注册加速度传感器
    public void register() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    //设置摇一摇回调
    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The global switch is checked on every event, so shaking can be turned off without
        // unregistering.
        if (!AppConfig.INSTANCE.isShakeEnabled()) {
            return;
        }
        int sensorType = event.sensor.getType();
        float[] values = event.values;

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            long cur = System.currentTimeMillis() - lastShakeTime;
            //x或y轴的偏移量大于阈值或z轴的偏移量大于100，且距上次触发超过检测间隔时间
            if ((Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD || Math.abs(values[2]) > 100) && cur > shakeInterval) {
                lastShakeTime = System.currentTimeMillis();
                Log.d("onSensorChanged", "sensor value ==  " + values[0] + " " + values[1] + " " + values[2]);
                // Example: spikes at 0 ms and 500 ms fire; spikes at 0 ms and 1500 ms do not,
                // because the reset at 1000 ms set the count back to 0.
                if (shakeCount < 1) { //加个摇动次数
                    shakeCount++;
                    if (resetHandler == null) {
                        resetHandler = new Handler();
                    }
                    resetHandler.removeCallbacks(resetRunnable);
                    resetHandler.postDelayed(resetRunnable, 1000);
                } else {
                    shakeCount = 0;
                    VibrateUtils.vibrate(500L);
                    if (listener != null) {
                        listener.onShake();
                    }
                }
            }
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
