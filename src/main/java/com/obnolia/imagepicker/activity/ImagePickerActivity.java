/*
 * Shows a picker screen built in code: a title, a 4-column grid and a confirm button. onCreate
 * seeds the selection from ConfigManager, then queries MediaStore for images and/or videos, each
 * group newest first with images ahead of videos. Taps toggle membership in the chosen list, up to
 * ConfigManager's maximum, and each change redraws the grid. Confirming publishes the choice to
 * DataUtil, writes it back to ConfigManager for the next start, and finishes with RESULT_OK.
 */
package com.obnolia.imagepicker.activity;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnolia.imagepicker.bean.MediaFile;
import com.obnolia.imagepicker.manager.ConfigManager;
import com.obnolia.imagepicker.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker: the device's images (and videos when asked for) in a grid, newest first. A tap
 * marks or unmarks one, up to the maximum; "确定" hands the marked files to DataUtil and closes.
 */
public class ImagePickerActivity extends Activity {

    private final List<MediaFile> media = new ArrayList<>();
    private final ArrayList<MediaFile> chosen = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConfigManager config = ConfigManager.getInstance();
        // Files chosen earlier come from ConfigManager; they match grid entries by path, so they
        // show as already marked.
        for (MediaFile f : config.getImages()) chosen.add(f);
        // Both queries append to one list, so images come before videos when both are shown.
        if (config.isShowImage()) load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (config.isShowVideo()) load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(config.getTitle());
        root.addView(title);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public Object getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImagePickerActivity.this);
                // Fixed 240 px rows; CENTER_CROP fills each cell.
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                MediaFile file = media.get(position);
                if (config.getImageLoader() != null) config.getImageLoader().loadImage(image, file.getPath());
                // The blue background shows through the 6 px padding as a frame around chosen
                // items. With no ImageLoader set, only this background is drawn.
                image.setBackgroundColor(indexOf(file) >= 0 ? Color.parseColor("#FF3F8CFF") : Color.TRANSPARENT);
                image.setPadding(6, 6, 6, 6);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(media.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> done());
        root.addView(done);
        setContentView(root);
    }

    private void load(Uri uri, String mime) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        // Queries only the file path and MIME columns, sorted by DATE_ADDED descending. A null
        // cursor adds nothing.
        try (Cursor c = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                MediaFile f = new MediaFile();
                f.setPath(c.getString(0));
                // A missing MIME type falls back to the generic type of the collection being
                // queried.
                f.setMime(c.isNull(1) ? mime : c.getString(1));
                media.add(f);
            }
        }
    }

    /**
     * Matches by path rather than by object, because preselected files are separate objects from
     * the ones loaded here. Entries with a null path never match.
     */
    private int indexOf(MediaFile file) {
        for (int i = 0; i < chosen.size(); i++) {
            if (chosen.get(i).getPath() != null && chosen.get(i).getPath().equals(file.getPath())) return i;
        }
        return -1;
    }

    private void toggle(MediaFile file) {
        int i = indexOf(file);
        if (i >= 0) {
            chosen.remove(i);
        } else if (chosen.size() >= ConfigManager.getInstance().getMaxCount()) {
            Toast.makeText(this, "最多选择" + ConfigManager.getInstance().getMaxCount() + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            chosen.add(file);
        }
        adapter.notifyDataSetChanged();
    }

    private void done() {
        List<String> paths = new ArrayList<>();
        for (MediaFile f : chosen) paths.add(f.getPath());
        DataUtil.getInstance().setData(paths);
        DataUtil.getInstance().setMediaData(new ArrayList<>(chosen));
        DataUtil.getInstance().setSelected(true);
        // Stored in ConfigManager so the next start pre-marks the same files.
        ConfigManager.getInstance().setImages(new ArrayList<>(chosen));
        setResult(RESULT_OK);
        finish();
    }
}
