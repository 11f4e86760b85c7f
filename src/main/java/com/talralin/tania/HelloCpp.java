/*
 * Bridges a Cocos2d-x native game to Android dialogs and an ad SDK. The activity stores itself in
 * a static field when it is created. Static entry points then use that instance to show dialogs,
 * banner and interstitial ads, and links. Dialog answers are returned to native code through
 * nativeAlertDialogCallback. Every helper dereferences instance, so onCreate must have run before
 * any of them is called.
 */
package com.talralin.tania;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ltad.core.Adunion;
import com.surprise.pluginSdk.utils.Util_PostLog;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HelloCpp extends Cocos2dxActivity {
	/**
	 * Assigned in onCreate and read by every static helper; a call made before that assignment
	 * throws NullPointerException.
	 */
	static HelloCpp instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HelloCpp.instance = this;
		
		Util_PostLog.postBaseLog(this);
	}

    static {
        // Runs at class initialization, so the native library is loaded before any native method
        // declared here can be invoked.
        System.loadLibrary("hellocpp");
    }
	
    public static void showAlertDialog(final String title, final String msg) {
        // Dialogs must be built on the UI thread, so the work is posted there and this method
        // returns before the user answers.
        instance.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                new AlertDialog.Builder(instance).setTitle(title).setMessage(msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            nativeAlertDialogCallback(true);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            nativeAlertDialogCallback(false);
                        }
                    })
                    .setCancelable(false).create().show();
            }});
    }

    public static void setAdVisible(final boolean visible) {
        instance.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if(visible) Adunion.getInstance(instance).showBannerAd(8);
                else Adunion.getInstance(instance).closeBannerAd();
            }
        });
    }

    //mode 选择显示哪个全屏广告位
    public static void showAds(int mode) {
        // Modes 0 to 3 each select one interstitial placement; any other value matches no case and
        // shows nothing.
        switch (mode) {
        case 0:
            //游戏开始
            Adunion.getInstance(instance).showInterstitialAd("gamestart");
            break;

        case 1:
            //游戏暂停
            Adunion.getInstance(instance).showInterstitialAd("gamepause");
            break;

        case 2:
            Adunion.getInstance(instance).showInterstitialAd("gamegift");
            break;

        case 3:
            //游戏退出
            Adunion.getInstance(instance).showInterstitialAd("gameexit");
            break;
        }
    }
    
	public static void exitGame() {
        instance.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                // The exit interstitial is requested before the confirmation dialog is shown.
                Adunion.getInstance(instance).showInterstitialAd("gameexit");
                new AlertDialog.Builder(instance).setTitle("信息").setMessage("是否退出游戏？")
        	        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
        	            public void onClick(DialogInterface dialog, int whichButton) {
        	                instance.finish();
        	                // finish alone closes the activity, while System.exit also ends the
        	                // process together with its native state.
        	                System.exit(0);
        	            }
        	        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
        	            public void onClick(DialogInterface dialog, int whichButton) {
        	            }
        	        }).setCancelable(false).create().show();
            }});
    }

    public static void rank() {
        Adunion.getInstance(instance).linkTo("gamescore");
    }
    
    public static boolean hasMoreGameBtn() {
        return true;
    }

    public static void moreGame() {
        // hasMoreGameBtn returns true, so this check always passes.
        if(HelloCpp.hasMoreGameBtn()) Adunion.getInstance(instance).linkTo("moregame");
    }
    
	/**
	 * These methods are implemented in the hellocpp native library.
	 */
	static native void nativeInitMusic(boolean isSound);
    static native void nativeAlertDialogCallback(boolean ok);
    static native void nativePayCallback(int popc, int ret); 

	public static void sendSms(int popc) {
    }
		
}
