// Stand-in for the media picker library (com.quexin.pickmedialib, not served): asks the system
// picker for the media type, several items when max > 1, and lists what came back.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter parameter) {
        this.context = context;
        requestCode = parameter.requestCode;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(parameter.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, parameter.max > 1);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    picked.add(new MediaModel(path(clipData.getItemAt(i).getUri())));
                }
            } else if (intent.getData() != null) {
                picked.add(new MediaModel(path(intent.getData())));
            }
        }
        return new PickerMediaResult(requestCode, picked);
    }

    /**
     * The file path of a picked item: a file URI's own path, the MediaStore's path of a content
     * URI, else the URI itself.
     */
    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // A provider without that column leaves the URI as the path.
        }
        return uri.toString();
    }
}
