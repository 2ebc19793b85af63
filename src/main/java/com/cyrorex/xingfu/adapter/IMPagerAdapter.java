package com.cyrorex.xingfu.adapter;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.base.IMCleanFragment;
import com.cyrorex.xingfu.fragment.QQCleanFragment;
import com.cyrorex.xingfu.fragment.WXCleanFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class IMPagerAdapter extends FragmentPagerAdapter {
    public static final int WX = 0;
    public static final int QQ = 1;

    @IntDef({WX, QQ})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface IMTypeDef {
    }

    int tabCount;
    int imType;
    String cleanType;

    public IMPagerAdapter(@NonNull FragmentManager fragmentManager, int tabCount, int imType, String cleanType) {
        super(fragmentManager);
        this.tabCount = tabCount;
        this.imType = imType;
        this.cleanType = cleanType;
    }

    @Override
    public IMCleanFragment getItem(int position) {
        switch (imType) {
            case WX:
                return new WXCleanFragment(cleanType, position);
            case QQ:
                return new QQCleanFragment(cleanType, position);
            default:
                throw new IllegalArgumentException(StringFog.decrypt("") + imType + StringFog.decrypt(""));
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
