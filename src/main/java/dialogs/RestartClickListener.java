package dialogs;

import android.hardware.Camera;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityBloodPressureTestNewCameraBinding;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restart button of the camera screen (code 9): drops the running measurement and its result and
 * measures again. A measurement counts down the activity's countdownSeconds on the timer text
 * while it samples the brightness of every preview frame (the fingertip's pulse); at the end the
 * heart rate counted from that pulse is shown.
 */
public final class RestartClickListener implements Function1<View, Unit> {
    public final int code;
    public final ActivityBloodPressureTestNewCameraBinding binding;
    public final BloodPressureTestNewCameraActivity activity;

    public RestartClickListener(int code, ActivityBloodPressureTestNewCameraBinding binding, BloodPressureTestNewCameraActivity activity) {
        this.code = code;
        this.binding = binding;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        Object running = this.binding.mustTimerText.getTag();
        if (running instanceof Measurement) {
            ((Measurement) running).stop();
        }
        if (this.activity.camera == null) {
            this.activity.requestCameraPermission();
        } else {
            start(this.binding, this.activity);
        }
        return Unit.INSTANCE;
    }

    /** Starts a measurement unless one runs (the running one is kept on the timer text's tag). */
    public static void start(ActivityBloodPressureTestNewCameraBinding binding, BloodPressureTestNewCameraActivity activity) {
        if (!(binding.mustTimerText.getTag() instanceof Measurement)) {
            new Measurement(binding, activity).begin();
        }
    }

    /**
     * Beats per minute in brightness samples taken at the given times (ms): a beat is each rise
     * through the middle of the signal, past a tenth of its range to ignore noise, and the rate
     * is taken from the time between the first and the last beat. 0 when the samples hold no
     * pulse.
     */
    public static int heartRate(List<Long> times, List<Double> levels) {
        int n = levels.size();
        if (n < 2) {
            return 0;
        }
        double min = levels.get(0);
        double max = min;
        double sum = 0;
        for (double level : levels) {
            min = Math.min(min, level);
            max = Math.max(max, level);
            sum += level;
        }
        double mean = sum / n;
        double band = (max - min) / 10;
        if (max - min < 1) {
            return 0;
        }
        int beats = 0;
        long firstBeat = 0;
        long lastBeat = 0;
        boolean low = false;
        for (int i = 0; i < n; i++) {
            double level = levels.get(i);
            if (level < mean - band) {
                low = true;
            } else if (low && level > mean + band) {
                low = false;
                lastBeat = times.get(i);
                if (beats++ == 0) {
                    firstBeat = lastBeat;
                }
            }
        }
        if (beats < 2) {
            return 0;
        }
        return (int) Math.round((beats - 1) * 60000.0 / (lastBeat - firstBeat));
    }

    static final class Measurement extends CountDownTimer implements Camera.PreviewCallback {
        final ActivityBloodPressureTestNewCameraBinding binding;
        final BloodPressureTestNewCameraActivity activity;
        final List<Long> times = new ArrayList<>();
        final List<Double> levels = new ArrayList<>();

        Measurement(ActivityBloodPressureTestNewCameraBinding binding, BloodPressureTestNewCameraActivity activity) {
            super(activity.countdownSeconds * 1000L, 1000L);
            this.binding = binding;
            this.activity = activity;
        }

        void begin() {
            this.binding.mustTimerText.setTag(this);
            this.binding.mustCardSecondTv.setText(R.string.bp_test_heart_rate_none);
            if (this.activity.camera != null) {
                this.activity.camera.setPreviewCallback(this);
            }
            start();
        }

        void stop() {
            cancel();
            this.binding.mustTimerText.setTag(null);
            if (this.activity.camera != null) {
                this.activity.camera.setPreviewCallback(null);
            }
        }

        @Override // android.hardware.Camera.PreviewCallback
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The preview frames are NV21: the first two thirds are the brightness (Y) plane.
            int count = data.length * 2 / 3;
            if (count == 0) {
                return;
            }
            long sum = 0;
            for (int i = 0; i < count; i++) {
                sum += data[i] & 0xFF;
            }
            this.times.add(SystemClock.elapsedRealtime());
            this.levels.add((double) sum / count);
        }

        @Override // android.os.CountDownTimer
        public void onTick(long millisUntilFinished) {
            // After onDestroy the camera is released and must not be touched again.
            if (this.activity.isDestroyed()) {
                cancel();
                return;
            }
            int seconds = (int) ((millisUntilFinished + 999) / 1000);
            this.binding.mustTimerText.setText(this.activity.getString(R.string.bp_test_countdown, seconds));
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            if (this.activity.isDestroyed()) {
                return;
            }
            stop();
            this.binding.mustTimerText.setText(R.string.bp_test_done);
            int bpm = heartRate(this.times, this.levels);
            if (bpm > 0) {
                this.binding.mustCardSecondTv.setText(this.activity.getString(R.string.bp_test_heart_rate, bpm));
            }
        }
    }
}
