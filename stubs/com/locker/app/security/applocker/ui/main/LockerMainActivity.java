// Stand-in for the app-lock module, which is not part of this build: a plain screen that says so.
package com.locker.app.security.applocker.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorex.xingfu.R;

public class LockerMainActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LockerMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.locker_stand_in_text);
        setContentView(text);
        setTitle(R.string.locker_app_name);
    }
}
