package com.cyrorex.xingfu.activity.cool;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.base.BaseAnimActivity;
import com.cyrorex.xingfu.utils.RxJavaUtilsKt;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;
import com.cyrorex.xingfu.utils.sp.helper.AppCacheHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CPUCoolActivity extends BaseAnimActivity {


    @BindView(R.id.windmill_animation_view)
    LottieAnimationView windmillAnimView;
    @BindView(R.id.text_temperature)
    TextView textTemperature;

    private float currentTemperature;
    private float reducedTemperature;

    private Disposable disposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpucool;
    }

    @Override
    protected void attachActivity() {
        getCacheTemperature();
        initUi();
        randomNext();
    }

    private void getCacheTemperature() {
        currentTemperature = AppCacheHelper.getCurrentTemperature(this);
        int percentage = new Random().nextInt(10) + 5;
        reducedTemperature = (currentTemperature * percentage) / 100.0F;
    }

    private void randomNext() {
        int time = new Random().nextInt(2) + 3;
        final int temperatureSafe = new Random().nextInt(40) + 40;
        RxJavaUtilsKt.timeNext(this, time, 500L, new Observer<Double>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Double value) {
                double temperature = currentTemperature - reducedTemperature * (1d - value);
                BigDecimal bigDecimal = BigDecimal.valueOf(temperature);
                float newTemperature = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                textTemperature.setText(getString(R.string.cooling_temperature_text, String.valueOf(newTemperature)));
                int progress = (int) (value * 100);
                if (30 < progress && progress < temperatureSafe) {
                    adaptWarn();
                } else if (progress < 20) {
                    adaptSafe();
                }

                if (value < 0 && !disposable.isDisposed()) {
                    onComplete();
                    disposable.dispose();
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                windmillAnimView.clearAnimation();
                AppCacheHelper.updateNextCoolingTime(getApplicationContext());
                EventBus.getDefault().post(new EventBusMessage<>(EventType.COOLED, new Pair<>("", "")));
                FinishActivity.startWithFinish(CPUCoolActivity.this, StringFog.decrypt(""));
            }
        });
    }

    private void initUi() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.cpu_title));
        textTemperature.setText(getString(R.string.cooling_temperature_text, String.valueOf(currentTemperature)));
    }

    @Override
    protected void onToolbarClick() {
        if (windmillAnimView != null && windmillAnimView.isAnimating()) {
            showPersuadeDialog();
            return;
        }
        super.onToolbarClick();
    }

    @Override
    public void onBackPressed() {
        if (windmillAnimView != null && windmillAnimView.isAnimating()) {
            showPersuadeDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (windmillAnimView != null) {
            windmillAnimView.clearAnimation();
            windmillAnimView.removeAllAnimatorListeners();
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        dismissPersuadeDialog();
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CPUCoolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
