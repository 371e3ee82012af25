/*
 * Shows the name of a paper passed in the launching intent and, on a button tap, opens the
 * matching PDF from the external Download folder, downloading it first when it is not already
 * there. onCreate fixes the target path from the "filename" extra and asks for storage permissions
 * on API 23 and up. The button either opens the file at once through onFileDownloaded or calls
 * downloadFile, which shows a progress dialog and starts DownloadFileTask. Its GetTask streams the
 * "fileUrl" extra into the file on a background thread, then calls onFileDownloaded on the UI
 * thread to dismiss the dialog and hand the file to a PDF viewer. The writer and the opener both
 * refuse paths that resolve outside Download, through isInDownloadFolder.
 */
package com.ralrinor.polytechanicexam.branch.civil.qpaper;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrinor.polytechanicexam.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class pdfwebview extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int STORAGE_PERMISSIONS_REQUEST = 123;  //permissions

    Button open;
    TextView pdfname;
    /**
     * Both strings are overwritten from the intent extras in downloadFile and onFileDownloaded
     * before use.
     */
    String questionUrl = "";
    String paperName = "";


    /**
     * Built in onCreate, shown by downloadFile and dismissed by onFileDownloaded.
     */
    ProgressDialog mProgressDialog;

    /**
     * Set to this in onCreate and used for the dialog, the toast and the permission checks.
     */
    public Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_view);

        open = findViewById(R.id.open);


        pdfname = findViewById(R.id.filename);

        pdfname.setText(getIntent().getStringExtra("filename"));



        paperName = getIntent().getStringExtra("filename");
        // The path is fixed when the screen is created; for example a filename of "Maths" gives
        // <external storage>/Download/Maths.pdf. A missing extra leaves paperName null, which
        // string concatenation turns into "null.pdf".
        final File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + paperName + ".pdf");


        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file saved by an earlier tap is reused, so the network is only hit when the
                // PDF is absent.
                if (file.exists()) {
                    onFileDownloaded();
                } else {
                    downloadFile();
                }
            }
        });



        // Must be assigned before the dialog below is built, since the dialog is created from this
        // context.
        context = this;

        mProgressDialog = new ProgressDialog(context);

        // Taps can come before the permission answer, so a download may run without storage access
        // and then fail inside GetTask.
        checkAndroidVersion();


    }


    /**
     * Download file from an url
     */
    private void downloadFile() {




        //showing the dialog
        mProgressDialog.show();
        mProgressDialog.setMessage("Opening " + getIntent().getStringExtra("filename"));
        mProgressDialog.setMax(100);
        // GetTask never publishes progress, so the bar stays indeterminate.
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        mProgressDialog.setCancelable(true);

        // The URL and name are re-read from the launching intent on each download.
        if (getIntent().getExtras() != null) {
            questionUrl = getIntent().getStringExtra("fileUrl");
            paperName = getIntent().getStringExtra("filename");
        }




        // The path is relative; GetTask prefixes the external storage directory, which yields the
        // same file that onCreate checks and onFileDownloaded opens.
        new DownloadFileTask(pdfwebview.this, questionUrl, "/Download/" + paperName + ".pdf")
                .startTask();



    }

    /**
     * Reached either straight from the button when the file exists or from GetTask.onPostExecute
     * after a download attempt, whether or not it succeeded.
     */
    public void onFileDownloaded() {
        // The direct path never shows the dialog, so it is dismissed only if showing.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        if (getIntent().getExtras() != null) {
            paperName = getIntent().getStringExtra("filename");
        }

        File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + paperName + ".pdf");






        // After a failed download the file is missing (GetTask deletes part-written files), so
        // nothing opens and only the dialog closes.
        if (file.exists() && isInDownloadFolder(file)) {
            Uri pdfUri = Uri.fromFile(file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());


            // With no app able to view PDFs, startActivity throws and a short toast is shown
            // instead.
            try {
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                //no app
                Toast.makeText(context, "no app", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Canonical paths resolve ".." and symbolic links, so a name like "../x" gives
     * .../Download/../x.pdf, whose canonical form lies outside Download and returns false.
     * Appending the separator keeps a sibling folder such as "Downloads" from matching the prefix.
     * Any IOException counts as outside.
     */
    private boolean isInDownloadFolder(File file) {
        try {
            String base = new File(Environment.getExternalStorageDirectory(), "Download").getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }



    /**
     * Holds the activity, source URL and relative save path, and runs one GetTask per startTask
     * call.
     */
    public class DownloadFileTask {
        public final static String TAG = "DownloadFileTask";

        private pdfwebview context;
        private String url;
        private String fileName;

        private GetTask contentTask;

        /**
         * saveFilePath is relative to external storage and must start with "/", as GetTask
         * concatenates it directly.
         */
        public DownloadFileTask(pdfwebview context, String url, String saveFilePath) {
            this.context = context;
            this.url = url;
            this.fileName = saveFilePath;
        }

        public void startTask() {
            doRequest();
        }

        /**
         * A fresh GetTask is built each time because an AsyncTask instance can be executed only
         * once.
         */
        private void doRequest() {
            contentTask = new GetTask();
            contentTask.execute();
        }

        // This is where the actual act of downloading of the file
        // occurs. The file is downloaded block by block and appended
        // to the file stream
        private class GetTask extends AsyncTask<String, Integer, String> {

            /**
             * Always returns null; success or failure is judged afterwards only by whether the
             * file exists.
             */
            @Override
            protected String doInBackground(String... params) {
                try {
                    File target = new File(Environment.getExternalStorageDirectory() + DownloadFileTask.this.fileName);
                    // The folder check runs before any network work, so a bad name never opens a
                    // connection.
                    if (!isInDownloadFolder(target)) {
                        return null;
                    }

                    URL url = new URL(DownloadFileTask.this.url);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    // download the file; both streams are closed on every path
                    try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                         OutputStream output = new FileOutputStream(target)) {
                        // read may return fewer than 1024 bytes, so only count bytes are written;
                        // -1 marks the end of the stream.
                        byte data[] = new byte[1024];

                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();
                    } catch (IOException e) {
                        // A part-written file would pass for a whole one here and on the next Open.
                        target.delete();
                        // Rethrown so the outer catch logs it after the partial file has been
                        // removed.
                        throw e;
                    }

                } catch (Exception e) {
                    // Every failure, including a malformed URL, is only logged; onPostExecute
                    // still runs.
                    Log.e("Error: " , e.toString());
                }

                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // Runs on the UI thread, so the activity can safely touch its dialog and start the
                // viewer.
                context.onFileDownloaded();
            }
        }

    }


    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
     * permissions are held. Either branch requests both permissions with the same code.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkStoragePermissions() {
        int result = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE);
        result += ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);

        if (result != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, READ_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSIONS_REQUEST);
            } else {
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSIONS_REQUEST);
            }
        }
    }
    /**
     * Below API 23 permissions are granted at install time, so no runtime request is made.
     */
    private void checkAndroidVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermissions();
        }
    }
    /**
     * An empty grantResults means the request was interrupted; then either the app's settings page
     * opens, when the system would show no rationale, or the request is made again.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0) {
                // Indexes follow the order of the request array: read first, write second.
                int writeStorage = grantResults[1];
                int readStorage = grantResults[0];


            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent();
                        intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        requestPermissions(new String[]{READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST);
                    }
                }
            }
        }
    }
}
