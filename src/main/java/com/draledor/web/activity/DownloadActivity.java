package com.draledor.web.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.base.BaseActivity;
import app.ui.task.DownloadTask;
import com.webseries.review.ullu.web.series.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Downloads the "link" extra into the public Downloads folder under a name built from the "title"
 * extra.
 */
public class DownloadActivity extends BaseActivity {
    public String linkUrl;
    public String videoTitle;
    public LinearLayout downloadContainer;
    public static File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downoad);

        linkUrl = getIntent().getStringExtra("link");

        // The whole title names the file, so titles that share their first characters still
        // resolve to files of their own.
        videoTitle = getIntent().getStringExtra("title");
        Toast.makeText(this, videoTitle, Toast.LENGTH_SHORT).show();


        prepareScreen();
        initScreen();

        //Check Permission
        int readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both read and write must be granted, yet only write is requested below.
        boolean hasPermission = (readPermission == PackageManager.PERMISSION_GRANTED) && (writePermission == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            Toast.makeText(this, "Give the permission", Toast.LENGTH_SHORT).show();
            // The request is asynchronous and 101 comes back as its request code. The click
            // listener below is set whatever the answer.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }

        downloadContainer = findViewById(R.id.Download_container);

        downloadContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder_name string is appended straight onto the Downloads path with no
                // separator added here, then the title and ".mp4".
                File downloadFile = new File(downloadDir + getResources().getString(R.string.folder_name) + videoTitle + ".mp4");
                // Any existing file with this name stops a new download and only shows a toast.
                if (!downloadFile.exists()) {
                    new DownloadTask(downloadFile.toString(), DownloadActivity.this, 0).execute(linkUrl);
                } else {
                    Toast.makeText(DownloadActivity.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
