/*
 * Runs application-wide startup. When the process starts it records a static context, a device
 * identifier from AppUtils and the package's version code and name. It then initializes the Baidu
 * map SDK, copies a bundled PDF asset to external storage and registers WeChat and WeChat Moments
 * handlers with the Umeng social SDK. The static fields let any class read these values once
 * onCreate has run.
 */
package com.dalvabex.mywuxi;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.baidu.mapapi.SDKInitializer;
import com.dalvabex.mywuxi.util.AppUtils;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyApplication extends Application {

    /**
     * 软件版本名字
     */
    public static String versionName;

    public static int versionCode;
    /**
     * 手机串号
     */
    public static String PHONEIMEI;

    public static final String TAG = "MyApplication";

    public static boolean isSMRZ = false;

    //在手机SD卡上创建一个文件夹
    private String PDF_NAME = "xinyong.pdf";

    private String PDF_SD_PATH = Environment.getExternalStorageDirectory() + "/MyWuXi/pdf/";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first; getContext returns null until this line has run.
        mContext = this;
        PHONEIMEI = AppUtils.getAndroidId(this);
        //初始化百度地图
        SDKInitializer.initialize(getApplicationContext());
        //获取版本号（内部识别号）和版本名
        try {
            // The package lookup and the PDF copy share one try, so a failed lookup also skips the
            // copy. Any error is only printed and startup continues.
            versionCode = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
            versionName = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            //将默认的信用PDF添加到手机上
            assetsDataToSD(PDF_NAME, PDF_SD_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(getApplicationContext(),
                "YOUR_WECHAT_APP_ID");
        wxHandler.addToSocialSDK();
        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(getApplicationContext(),
                "YOUR_WECHAT_APP_ID");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

    }

    /**
     * 将信用PDF添加到手机上
     *
     * @throws IOException
     */
    private void assetsDataToSD(String pdf_name, String pdf_sd) throws IOException {
        // mkdirs creates every missing folder on the path, e.g. both MyWuXi and pdf under the
        // storage root.
        File pdfFolder = new File(pdf_sd);
        if (!pdfFolder.exists()) {
            pdfFolder.mkdirs();
        }
        // Both streams close automatically, and the target file is overwritten on every start.
        try (OutputStream myOutput = new FileOutputStream(pdf_sd + pdf_name);
             InputStream myInput = this.getAssets().open(PDF_NAME)) {
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the bytes actually read, at most 1024.
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.flush();
        }
    }

    private static Context mContext;

    public static Context getContext() {

        return mContext;

    }

}
