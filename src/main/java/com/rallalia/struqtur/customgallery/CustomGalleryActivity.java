/*
 * onCreate reads the image paths once into paths, and both the adapter and the item click listener
 * index that list, so a grid position is always a paths index. The selected list is the shared
 * state: toggle changes it, the adapter reads it for each tick mark, and updateDone and onClick
 * read its size and contents. The result array keeps the order in which paths were ticked.
 */
package com.rallalia.struqtur.customgallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.ui.activity.BaseActivity;
import com.rallalia.struqtur.ui.fragment.ImageFragment;
import com.rallalia.struqtur.utility.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the device's images (MediaStore), newest first. Up to the "images_select_count" extra
 * can be ticked; Done returns their file paths as a String[] under "all_image".
 */
public class CustomGalleryActivity extends BaseActivity {

    protected GridView gridGallery;
    protected TextView txtDone;

    /**
     * Filled once in onCreate in the cursor's order and not changed afterwards, so grid positions
     * stay valid.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    /**
     * Ticked paths in ticking order; toggle adds only while its size is below maxCount.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);
        ButterKnife.bind(this);
        // Without the extra the limit is 5; a caller passing 0 lets nothing be ticked.
        maxCount = getIntent().getIntExtra(ImageFragment.IMAGES_SELECT_COUNT, 5);
        // try-with-resources closes the cursor even when an exception is thrown; a null cursor
        // from query simply leaves the grid empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Rows with no DATA path are skipped so every entry can be turned into a File.
                if (cursor.getString(0) != null)
                    paths.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            Utility.toast(this, R.string.msg_permission_denied);
        }
        gridGallery.setAdapter(new GalleryAdapter());
        // The position indexes paths directly because the adapter shows paths in the same order.
        gridGallery.setOnItemClickListener((parent, view, position, id) -> toggle(paths.get(position)));
        updateDone();
    }

    /**
     * Unticking is always allowed and frees a slot; with maxCount 5 and five ticked, a sixth tick
     * only toasts and returns without redrawing or changing the count.
     */
    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Utility.toast(this, R.string.msg_5_image_can_upload);
            return;
        } else {
            selected.add(path);
        }
        ((BaseAdapter) gridGallery.getAdapter()).notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        // Two ticked out of five reads as label_ok followed by " (2/5)".
        txtDone.setText(getString(R.string.label_ok) + " (" + selected.size() + "/" + maxCount + ")");
    }

    /**
     * With nothing ticked the result still carries an empty array under the key, not a missing
     * extra.
     */
    public void onClick(View view) {
        Intent data = new Intent();
        data.putExtra(ImageFragment.ALL_IMAGE, selected.toArray(new String[0]));
        setResult(RESULT_OK, data);
        finish();
    }

    private class GalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.item_custom_gallery, parent, false);
            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            Glide.with(CustomGalleryActivity.this).load(new File(paths.get(position))).centerCrop().into(imgThumb);
            convertView.findViewById(R.id.imgSelected).setVisibility(selected.contains(paths.get(position)) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
