/*
 * Shows a splash screen with a three-step countdown image, then opens MainActivity and finishes
 * itself. onCreate posts a tick one second out. The handler lowers the shared count, swaps the
 * image at 2 and 1, and reposts the tick, or navigates once the count reaches 0. Tapping the skip
 * layout drops the pending tick and navigates at once. onDestroy drops any pending tick so none
 * runs after teardown.
 */
package com.allatra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class LaunchActivity extends Activity {

    ImageView ivCountDown;
    RelativeLayout lySkip;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH_COUNTDOWN) {
                // Trace: count 3 becomes 2 and shows the two image, 2 becomes 1 and shows the one
                // image, and 1 becomes 0 and navigates, so the screen lasts about three seconds.
                count--;
                if (count > 0) {
                    if (count == 2) {
                        ivCountDown.setImageResource(R.mipmap.icn_launch_count_two);
                    } else if (count == 1) {
                        ivCountDown.setImageResource(R.mipmap.icn_launch_count_one);
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_REFRESH_COUNTDOWN), 1000);
                } else {
                    skipNextActivity();
                }
            }

        }
    };

    int count = 3;
    private static final int MSG_REFRESH_COUNTDOWN = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ivCountDown = findViewById(R.id.iv_count_down);
        lySkip = findViewById(R.id.ly_skip);
        lySkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the pending tick first keeps a later tick from calling skipNextActivity
                // a second time.
                if (handler.hasMessages(MSG_REFRESH_COUNTDOWN)) {
                    handler.removeMessages(MSG_REFRESH_COUNTDOWN);
                }
                skipNextActivity();
            }
        });
        handler.sendMessageDelayed(handler.obtainMessage(MSG_REFRESH_COUNTDOWN), 1000);
    }

    private void skipNextActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, a queued tick could fire after teardown and start MainActivity again.
        if (handler.hasMessages(MSG_REFRESH_COUNTDOWN)) {
            handler.removeMessages(MSG_REFRESH_COUNTDOWN);
        }
        super.onDestroy();
    }
}
