/*
 * Downloads an APK on a background AsyncTask while a horizontal ProgressDialog tracks the bytes
 * received, then opens the system installer on the saved file. updateAPP starts the task and
 * builds the dialog. doInBackground streams the response to a fixed file name and publishes the
 * running byte total. onProgressUpdate moves the dialog, and onPostExecute closes it and, after a
 * successful download, starts the install intent. The dialog, the file name and the expected size
 * are fields of the outer class that the task shares.
 */
package com.example.farmingmasterymaster.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdataAPP {
    public Context context;
    private DownloadApkAsyncTask mAsyncTask = null;
    private ProgressDialog pBar;
    private String appFileName = "medicalpower_server.apk";    //下载保存的apk文件名
    /**
     * Content length in bytes, written by the background task and compared with the published
     * progress to close the dialog.
     */
    private int apkSzie;

    public UpdataAPP(Context context) {
        this.context = context;
    }
    public void updateAPP(String downloadUrl) {

        mAsyncTask = new DownloadApkAsyncTask();
        mAsyncTask.execute(downloadUrl);

        pBar = new ProgressDialog(context);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("");
        pBar.setMessage("");
        pBar.setCanceledOnTouchOutside(false);
        pBar.setProgress(0);
        pBar.setProgressNumberFormat("");
        pBar.show();
    }

    /**
     * Returns DOWNLOAD_OK or DOWNLOAD_ERROR; any exception while connecting, reading or writing
     * becomes DOWNLOAD_ERROR, and then no installer is launched.
     */
    class DownloadApkAsyncTask extends AsyncTask<String, Integer, Integer> {

        private final static int DOWNLOAD_OK = 0;
        //下载错误
        private final static int DOWNLOAD_ERROR = 1;

        private File apkFile = null;

        private File updateDir  = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {

            try {
                URL url = new URL(params[0]);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                // 设置超时间为60秒
                conn.setConnectTimeout(5 * 1000 * 12);

                InputStream is = conn.getInputStream();
                // The content length is used both as the dialog maximum and as apkSzie, so
                // progress values are raw byte counts, not percentages.
                int file_size = conn.getContentLength();

                apkSzie = file_size;
                //获取到文件的大小
                pBar.setMax(file_size);
                // When external storage is mounted the file goes under its root; otherwise it goes
                // under a path inside the app's own data directory.
                if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    updateDir = new File(Environment.getExternalStorageDirectory().getPath() + "/ysx/farmingmasterymaster/");

                } else {
                    updateDir = new File("/data/data/" + context.getPackageName() + "/ysx/farmingmasterymaster/");
                }
                //如果文件夹不存在创建
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                //文件
                apkFile = new File(updateDir.getPath(), appFileName);
                // Any earlier file of the same name is deleted first, so the installer never opens
                // a stale download.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                try {
                    // 给新文件夹权限
                    Runtime.getRuntime().exec("chmod 705 " + updateDir.getPath());
                    Runtime.getRuntime().exec("chmod 604 " + apkFile.getPath());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                byte[] buf = new byte[1024];

                int len = 0;
                int count = 0;
                FileOutputStream fos = new FileOutputStream(apkFile);
                // Copies in 1 KB chunks; if every read fills the buffer, a 3000-byte file
                // publishes 1024, 2048 and then 3000.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    count = count + len;
                    int progress = count * 100 / file_size;
                    publishProgress(count);
                }
                is.close();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
                return DOWNLOAD_ERROR;//表示错误
            }
            return DOWNLOAD_OK;//表示正确
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            pBar.cancel();
            if (result == DOWNLOAD_OK) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From Android N on, file URIs cannot be handed to other apps, so the file is
                // shared as a FileProvider content URI with a read grant. The authority must match
                // a provider declared for the app, or getUriForFile throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(context, "com.example.farmingmasterymaster.FileProvider", apkFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
                context.startActivity(intent);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            pBar.setProgress(values[0]);
            // The dialog closes as soon as the byte count reaches the content length;
            // onPostExecute cancels it again afterwards.
            if (pBar.getProgress() == apkSzie) {
                pBar.cancel();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // pBar is checked because it is assigned only after the task has been started.
            if (pBar != null) {
                pBar.cancel();
            }
        }
    }
}
