/*
 * Exports bookmarks in two steps: exportIntent builds a create-document request for a plain-text
 * file named bookmarks.txt, and exportBookmarks, given the Uri the user picked, returns a
 * Completable that writes the bookmarks there in UTF-8.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.model.WebItem;

import bookmark.FileStorage;

import io.reactivex.rxjava3.core.Completable;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The bookmark export: asks the user for a file, then writes the bookmarks to it, one
 * "title<TAB>address" line each.
 */
public final class BackupDialog {
    public Intent exportIntent() {
        return new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, "bookmarks.txt");
    }

    public Completable exportBookmarks(Context context, FileStorage bookmarks, Uri uri) {
        // Nothing runs until subscribed; the whole text is built in memory and written in one go.
        return Completable.fromAction(() -> {
            StringBuilder text = new StringBuilder();
            for (WebItem bookmark : bookmarks.getBookmarks()) {
                text.append(bookmark.title).append('\t').append(bookmark.url).append('\n');
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }
}
