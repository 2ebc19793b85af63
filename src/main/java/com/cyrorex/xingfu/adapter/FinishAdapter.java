package com.cyrorex.xingfu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.ads.FAdsNative;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.activity.battery.BatteryOptimizationActivity;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.clean.MemoryCleanActivity;
import com.cyrorex.xingfu.activity.cool.CPUCoolActivity;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.activity.manager.AppManagerActivity;
import com.cyrorex.xingfu.activity.notification.NotificationActivity;
import com.cyrorex.xingfu.activity.permission.SecurityCheckActivity;
import com.cyrorex.xingfu.activity.picture.PictureScanningActivity;
import com.cyrorex.xingfu.activity.video.KSActivity;
import com.cyrorex.xingfu.activity.video.TikTokActivity;
import com.cyrorex.xingfu.activity.video.WaterMelonVideoActivity;
import com.cyrorex.xingfu.activity.virus.VirusScanningActivity;
import com.cyrorex.xingfu.activity.wifi.SpeedUpActivity;
import com.cyrorex.xingfu.activity.zh.WXScanActivity;
import com.cyrorex.xingfu.utils.AppListUtil;

public class FinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String finishType;
    private Context mContext;

    public FinishAdapter(Context context, String finishType) {
        this.mContext = context;
        this.finishType = finishType;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_finish, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_finish_item_ads, parent, false);
            return new AdsViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindItemView();
        } else if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).onBind();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).onUnBind();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).onUnBind();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rlSpeed;
        LinearLayout rl_cpu;
        LinearLayout rl_notify;
        LinearLayout rl_battery;
        LinearLayout rl_clean;
        LinearLayout rl_tiktok;
        LinearLayout rl_wechat;
        LinearLayout rl_wifi;
        LinearLayout rl_picture;
        LinearLayout rl_ks;
        LinearLayout rl_app;
        LinearLayout rl_security_check;
        LinearLayout rl_virus;
        LinearLayout rl_water_clean;

        public ViewHolder(View view) {
            super(view);
            /**
             * 手机加速
             */
            rlSpeed = view.findViewById(R.id.rl_speed);
            /**
             * CPU降温
             */
            rl_cpu = view.findViewById(R.id.rl_cpu);
            /**
             * 通知管家
             */
            rl_notify = view.findViewById(R.id.rl_notify);
            /**
             * 电池管理
             */
            rl_battery = view.findViewById(R.id.rl_battery);
            /**
             * 垃圾清理
             */
            rl_clean = view.findViewById(R.id.rl_clean);
            /**
             * 抖音加速
             */
            rl_tiktok = view.findViewById(R.id.rl_tiktok);
            /**
             * 微信清理
             */
            rl_wechat = view.findViewById(R.id.rl_wechat);
            /**
             * Wifi加速
             */
            rl_wifi = view.findViewById(R.id.rl_wifi);
            /**
             * 相册清理
             */
            rl_picture = view.findViewById(R.id.rl_picture);
            /**
             * 快手加速
             */
            rl_ks = view.findViewById(R.id.rl_ks);
            /**
             * 应用管理
             */
            rl_app = view.findViewById(R.id.rl_app);
            /**
             * 隐私查询
             */
            rl_security_check = view.findViewById(R.id.rl_security_check);
            /**
             * 病毒扫描
             */
            rl_virus = view.findViewById(R.id.rl_virus);
            /**
             * 西瓜加速
             */
            rl_water_clean = view.findViewById(R.id.rl_water_clean);
        }

        public void bindItemView() {
            showItem(finishType);
            rlSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemoryCleanActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_cpu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CPUCoolActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_notify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_battery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BatteryOptimizationActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CleanActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_tiktok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TikTokActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WXScanActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpeedUpActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureScanningActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_ks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KSActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManagerActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_security_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SecurityCheckActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_virus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VirusScanningActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
            rl_water_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaterMelonVideoActivity.start(mContext);
                    ((FinishActivity) mContext).finish();
                }
            });
        }

        private void showItem(String type) {
            int order = AppListUtil.order(mContext);
            // Map the finish type to a layout variant via the hash of the decrypted key
            int variant;
            switch (type.hashCode()) {
                case -2044655319:
                    variant = type.equals(StringFog.decrypt("")) ? 0 : -1;
                    break;
                case -1872789098:
                    variant = type.equals(StringFog.decrypt("")) ? 6 : -1;
                    break;
                case -1759230236:
                    variant = type.equals(StringFog.decrypt("")) ? 8 : -1;
                    break;
                case -911419567:
                    variant = type.equals(StringFog.decrypt("")) ? 9 : -1;
                    break;
                case -237697282:
                    variant = type.equals(StringFog.decrypt("")) ? 1 : -1;
                    break;
                case 308447806:
                    variant = type.equals(StringFog.decrypt("")) ? 7 : -1;
                    break;
                case 336196845:
                    variant = type.equals(StringFog.decrypt("")) ? 3 : -1;
                    break;
                case 677066266:
                    variant = type.equals(StringFog.decrypt("")) ? 4 : -1;
                    break;
                case 1052252320:
                    variant = type.equals(StringFog.decrypt("")) ? 2 : -1;
                    break;
                case 1135640618:
                    variant = type.equals(StringFog.decrypt("")) ? 5 : -1;
                    break;
                case 1432043484:
                    variant = type.equals(StringFog.decrypt("")) ? 10 : -1;
                    break;
                default:
                    variant = -1;
                    break;
            }
            switch (variant) {
                case 0:
                    rlSpeed.setVisibility(View.VISIBLE);
                    rl_cpu.setVisibility(View.VISIBLE);
                    rl_notify.setVisibility(View.VISIBLE);
                    rl_battery.setVisibility(View.VISIBLE);
                    rl_clean.setVisibility(View.GONE);
                    rl_tiktok.setVisibility(View.GONE);
                    rl_wechat.setVisibility(View.GONE);
                    rl_wifi.setVisibility(View.GONE);
                    rl_picture.setVisibility(View.GONE);
                    rl_ks.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.GONE);
                    rl_water_clean.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 3:
                    rlSpeed.setVisibility(View.VISIBLE);
                    rl_cpu.setVisibility(View.VISIBLE);
                    rl_notify.setVisibility(View.GONE);
                    rl_battery.setVisibility(View.VISIBLE);
                    rl_clean.setVisibility(View.GONE);
                    rl_tiktok.setVisibility(View.GONE);
                    rl_wechat.setVisibility(View.GONE);
                    rl_wifi.setVisibility(View.GONE);
                    rl_picture.setVisibility(View.GONE);
                    rl_ks.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.VISIBLE);
                    rl_virus.setVisibility(View.GONE);
                    rl_water_clean.setVisibility(View.GONE);
                    break;
                case 4:
                    rlSpeed.setVisibility(View.VISIBLE);
                    rl_cpu.setVisibility(View.GONE);
                    rl_notify.setVisibility(View.GONE);
                    rl_battery.setVisibility(View.GONE);
                    rl_clean.setVisibility(View.GONE);
                    rl_tiktok.setVisibility(View.VISIBLE);
                    rl_wechat.setVisibility(View.VISIBLE);
                    rl_wifi.setVisibility(View.VISIBLE);
                    rl_picture.setVisibility(View.GONE);
                    rl_ks.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.GONE);
                    rl_water_clean.setVisibility(View.GONE);
                    break;
                case 5:
                    rlSpeed.setVisibility(View.GONE);
                    rl_cpu.setVisibility(View.GONE);
                    rl_notify.setVisibility(View.GONE);
                    rl_battery.setVisibility(View.GONE);
                    rl_clean.setVisibility(View.VISIBLE);
                    rl_wechat.setVisibility(View.VISIBLE);
                    rl_wifi.setVisibility(View.VISIBLE);
                    rl_picture.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.GONE);
                    if (order == 1) {
                        rl_tiktok.setVisibility(View.VISIBLE);
                        rl_ks.setVisibility(View.GONE);
                        rl_water_clean.setVisibility(View.GONE);
                    } else if (order == 2) {
                        rl_tiktok.setVisibility(View.GONE);
                        rl_ks.setVisibility(View.GONE);
                        rl_water_clean.setVisibility(View.VISIBLE);
                    } else if (order == 3) {
                        rl_tiktok.setVisibility(View.GONE);
                        rl_ks.setVisibility(View.VISIBLE);
                        rl_water_clean.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    rlSpeed.setVisibility(View.GONE);
                    rl_cpu.setVisibility(View.GONE);
                    rl_notify.setVisibility(View.GONE);
                    rl_battery.setVisibility(View.GONE);
                    rl_clean.setVisibility(View.VISIBLE);
                    rl_wechat.setVisibility(View.GONE);
                    rl_wifi.setVisibility(View.VISIBLE);
                    rl_picture.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.VISIBLE);
                    if (order == 1) {
                        rl_tiktok.setVisibility(View.VISIBLE);
                        rl_ks.setVisibility(View.GONE);
                        rl_water_clean.setVisibility(View.GONE);
                    } else if (order == 2) {
                        rl_tiktok.setVisibility(View.GONE);
                        rl_ks.setVisibility(View.GONE);
                        rl_water_clean.setVisibility(View.VISIBLE);
                    } else if (order == 3) {
                        rl_tiktok.setVisibility(View.GONE);
                        rl_ks.setVisibility(View.VISIBLE);
                        rl_water_clean.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    rlSpeed.setVisibility(View.GONE);
                    rl_cpu.setVisibility(View.VISIBLE);
                    rl_notify.setVisibility(View.VISIBLE);
                    rl_battery.setVisibility(View.GONE);
                    rl_clean.setVisibility(View.GONE);
                    rl_wechat.setVisibility(View.VISIBLE);
                    rl_wifi.setVisibility(View.GONE);
                    rl_picture.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.GONE);
                    if (order == 1) {
                        rl_tiktok.setVisibility(View.VISIBLE);
                        rl_ks.setVisibility(View.GONE);
                        rl_water_clean.setVisibility(View.GONE);
                    } else if (order == 2) {
                        rl_tiktok.setVisibility(View.GONE);
                        rl_ks.setVisibility(View.GONE);
                        rl_water_clean.setVisibility(View.VISIBLE);
                    } else if (order == 3) {
                        rl_tiktok.setVisibility(View.GONE);
                        rl_ks.setVisibility(View.VISIBLE);
                        rl_water_clean.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    rlSpeed.setVisibility(View.GONE);
                    rl_cpu.setVisibility(View.VISIBLE);
                    rl_notify.setVisibility(View.GONE);
                    rl_battery.setVisibility(View.VISIBLE);
                    rl_clean.setVisibility(View.GONE);
                    rl_tiktok.setVisibility(View.GONE);
                    rl_wechat.setVisibility(View.GONE);
                    rl_wifi.setVisibility(View.VISIBLE);
                    rl_picture.setVisibility(View.GONE);
                    rl_ks.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.VISIBLE);
                    rl_virus.setVisibility(View.GONE);
                    rl_water_clean.setVisibility(View.GONE);
                    break;
                case 9:
                    rlSpeed.setVisibility(View.VISIBLE);
                    rl_cpu.setVisibility(View.GONE);
                    rl_notify.setVisibility(View.VISIBLE);
                    rl_battery.setVisibility(View.VISIBLE);
                    rl_clean.setVisibility(View.GONE);
                    rl_tiktok.setVisibility(View.GONE);
                    rl_wechat.setVisibility(View.GONE);
                    rl_wifi.setVisibility(View.VISIBLE);
                    rl_picture.setVisibility(View.GONE);
                    rl_ks.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.GONE);
                    rl_water_clean.setVisibility(View.GONE);
                    break;
                case 10:
                    rlSpeed.setVisibility(View.VISIBLE);
                    rl_cpu.setVisibility(View.VISIBLE);
                    rl_notify.setVisibility(View.VISIBLE);
                    rl_battery.setVisibility(View.GONE);
                    rl_clean.setVisibility(View.VISIBLE);
                    rl_tiktok.setVisibility(View.GONE);
                    rl_wechat.setVisibility(View.GONE);
                    rl_wifi.setVisibility(View.GONE);
                    rl_picture.setVisibility(View.GONE);
                    rl_ks.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.GONE);
                    rl_water_clean.setVisibility(View.GONE);
                    break;
                default:
                    rlSpeed.setVisibility(View.VISIBLE);
                    rl_cpu.setVisibility(View.GONE);
                    rl_notify.setVisibility(View.VISIBLE);
                    rl_battery.setVisibility(View.GONE);
                    rl_clean.setVisibility(View.VISIBLE);
                    rl_tiktok.setVisibility(View.VISIBLE);
                    rl_wechat.setVisibility(View.GONE);
                    rl_wifi.setVisibility(View.GONE);
                    rl_picture.setVisibility(View.GONE);
                    rl_ks.setVisibility(View.GONE);
                    rl_app.setVisibility(View.GONE);
                    rl_security_check.setVisibility(View.GONE);
                    rl_virus.setVisibility(View.GONE);
                    rl_water_clean.setVisibility(View.GONE);
                    break;
            }
        }
    }

    class AdsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mainLayout;
        FAdsNative fAdsNative;

        public AdsViewHolder(@NonNull final View itemView, int viewType) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.finish_ll_ads);
        }

        public void onBind() {

        }

        public void onUnBind() {

        }
    }
}
