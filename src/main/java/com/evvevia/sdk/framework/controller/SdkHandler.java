/*
 * Android Handler that moves SDK actions onto the looper of the thread that created it. The public
 * methods post a message, and handleMessage runs the matching SdkProvider call or starts the web
 * view activity. Pause and resume messages are accepted but change nothing. setMainActivity has to
 * be called before onResume or a web view request, since both use that activity.
 */
package com.evvevia.sdk.framework.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evvevia.sdk.framework.sdk.SdkProvider;
import com.evvevia.zhushen.Start;
import com.wellero.R;

/**
 * 说明：将sdk相关的消息处理放到这里
 */

public class SdkHandler extends Handler {
    private static final int WHAT_SDK_PAY = 10000;
    private static final int WHAT_PAUSE_GAME = 20000;
    private static final int WHAT_RESUME_GAME = 30000;
    private static final int WHAT_SDK_LOGIN = 40000;
    private static final int WHAT_SHOW_WEB_VIEW_ACTIVITY = 50000;
    private static final int WHAT_NDENTER_PLATFORM_2CANCEL = 60000;
    private Activity mainActivity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_NDENTER_PLATFORM_2CANCEL:
                SdkProvider.getInstance().cancel();
                break;
            case WHAT_SDK_PAY:
                SdkProvider.getInstance().pay();
                break;
            case WHAT_PAUSE_GAME:
                break;
            case WHAT_RESUME_GAME:
                break;

            case WHAT_SDK_LOGIN:
                SdkProvider.getInstance().show2RegAndlogin();
                // Set once the login UI is shown and never cleared here, so from then on every
                // onResume call offers a quit dialog whose confirm button finishes the main
                // activity.
                blnSdkOn = true;
                break;

            case WHAT_SHOW_WEB_VIEW_ACTIVITY:
                getWebView(msg);
                break;

            default:
                // Any other what value is only logged, so a new message type needs its own case
                // here.
                Log.i("Handler switch", "Handler 处理消息错误的What=" + msg.what);
                break;
        }
    }

    private boolean blnSdkOn = false;

    public void onResume() {
        if (blnSdkOn) {
            new AlertDialog.Builder(this.getMainActivity())
                    .setTitle("提示")
                    .setMessage(R.string.quit_alert_string)
                    .setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {// 退出按键
                                public void onClick(DialogInterface dialog, int which) {
                                    SdkHandler.this.getMainActivity().finish();
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
        }
    }

    public void startActiviry() {
        sendEmptyMessage(WHAT_SDK_LOGIN);
        Log.i("SDK", "startActiviry");
    }

    //3.进入平台中心，display2cancel
    public void enterPlatform2CancelActiviry() {
        sendEmptyMessage(WHAT_NDENTER_PLATFORM_2CANCEL);
    }

    public SdkHandler() {
        super();
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void callSdkPay() {
        sendEmptyMessage(WHAT_SDK_PAY);
    }

    private void getWebView(Message msg) {
        // The intent is built against mainActivity but launched from Start.getCurActivity() with
        // request code 1, so the result returns to whichever activity is current; the url extra is
        // copied from the message bundle.
        Intent it = new Intent(this.mainActivity,ShowWebViewActivity.class);
        it.putExtras(msg.getData());
        Start.getCurActivity().startActivityForResult(it,1);
    }

    public void showWebViewActivity(String url) {
        // The url travels in the message's Bundle under the key "url", which getWebView copies
        // into the intent extras.
        Message message = new Message();
        message.what = WHAT_SHOW_WEB_VIEW_ACTIVITY;
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        message.setData(bundle);
        this.sendMessage(message);
    }

}
