/*
 * Lets the user mark a part of one audio file on a waveform and saves that part as an mp3 through
 * AudioTrimmer. The intent supplies the path, the display name and a page flag, and the flag
 * decides both where the file goes and what result goes back. AudioTrimmer is handed every marker,
 * label and playback button and keeps the waveform state, so this screen only starts the load,
 * asks for the trim on save and pauses playback on pause.
 */
package com.alvinix.king.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alvinix.king.R;
import com.alvinix.king.utils.AudioTrimmer;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;

import java.io.File;

/**
 * Cuts the part of a song that the user chooses. As the mp3 cutter (PAGE_CUT_AUDIO) it saves the
 * part in the Music_Cutter folder; for an editor it saves it as a temporary file and hands it back
 * as the trimmed music.
 */
public class MusicEditActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and used by save and onPause, so it must exist before either can run.
     */
    AudioTrimmer audioTrimmer;
    String filePath, name, flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_edit);

        // The caller supplies all three extras. A name is needed because it becomes part of the
        // output file's name.
        filePath = getIntent().getStringExtra("file_path");
        name = getIntent().getStringExtra("name");
        flag = getIntent().getStringExtra(Constant.PAGE_FLAG);
        ((TextView) findViewById(R.id.tv_music_name)).setText(name);

        // The views are passed in the order AudioTrimmer's constructor expects: waveform, the two
        // markers, their two labels, the two mark buttons, then minus, play and plus.
        audioTrimmer = new AudioTrimmer(this, findViewById(R.id.waveform), findViewById(R.id.startmarker),
                findViewById(R.id.endmarker), findViewById(R.id.starttext), findViewById(R.id.endtext),
                findViewById(R.id.mark_start), findViewById(R.id.mark_end), findViewById(R.id.iv_minius),
                findViewById(R.id.iv_trim_play), findViewById(R.id.iv_pluse));
        // Loading starts straight away, so the waveform is ready for the markers once it has been
        // read.
        audioTrimmer.load(filePath);

        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSave();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Picks the output file, asks AudioTrimmer to write the marked part there, and once the
     * callback runs returns RESULT_OK with extras that depend on the mode.
     */
    private void onClickSave() {
        // The comparison ignores case, and any other flag, including null, counts as editor mode.
        final boolean isCutter = Constant.PAGE_CUT_AUDIO.equalsIgnoreCase(flag);
        // getUniqueFile is given a folder, a base name and an extension. The cutter adds
        // END_CUT_AUDIO_NAME to the name, while editor mode keeps the plain name inside
        // TRIM_AUDIO_FOLDER on external storage.
        final File dest = isCutter
                ? Utils.getUniqueFile(Constant.MUSIC_CUTTER_PATH, name + Constant.END_CUT_AUDIO_NAME, ".mp3")
                : Utils.getUniqueFile(Environment.getExternalStorageDirectory() + Constant.TRIM_AUDIO_FOLDER, name, ".mp3");
        audioTrimmer.trim(dest, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("is_option_use", true);
                // is_trim is the opposite of the cutter flag. A caller checks it to know whether
                // the trim extras below are present.
                intent.putExtra("is_trim", !isCutter);
                if (isCutter) {
                    // Only the cutter's saved file is added to the media store. Editor output
                    // stays out of it and is handed back by path instead.
                    Utils.addToMediaStore(MusicEditActivity.this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, dest.getAbsolutePath());
                } else {
                    intent.putExtra("trim_music_path", dest.getAbsolutePath());
                    // getPartTime gives the length of the marked part. The editor uses it as the
                    // music's duration.
                    intent.putExtra("music_time", audioTrimmer.getPartTime());
                    intent.putExtra("music_name", name);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops trim playback when the screen leaves the foreground.
        audioTrimmer.pause();
    }
}
