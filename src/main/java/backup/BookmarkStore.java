package backup;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.IndexedCallback;
import app.html.HtmlBuilder;
import app.model.WebItem;
import app.pages.PageFactory;
import app.privacy.PrivacyRepository;
import app.time.TimeProvider;

import history.DomainStorage;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * Builds the history page, files/history.html, from the visits in the history database, newest
 * first.
 */
public final class BookmarkStore implements PageFactory {
    public static final String PAGE_TEMPLATE = "<!DOCTYPE html><html><head>"
            + "<meta name=viewport content='width=device-width, initial-scale=1.0'><title>History</title></head>"
            + "<body><div id=\"content\"><div id=repeated class=box><a href=''></a>"
            + "<p id='title' class='entryTitle'></p><p id='url' class='entryUrl'></p></div></div></body></html>";

    public final TimeProvider timeProvider;
    public final Application context;
    public final PrivacyRepository privacyRepository;

    public BookmarkStore(TimeProvider timeProvider, Application context, PrivacyRepository privacyRepository) {
        this.timeProvider = timeProvider;
        this.context = context;
        this.privacyRepository = privacyRepository;
    }

    @Override
    public Single<String> buildPage() {
        return Single.fromCallable(() -> {
            List<WebItem> visits = new ArrayList<>();
            // The repository is cast to DomainStorage; a PrivacyRepository of another type throws
            // ClassCastException inside the callable and reaches the subscriber as an error.
            SQLiteDatabase database = ((DomainStorage) privacyRepository).openDatabase();
            try (Cursor cursor = database.query("history", new String[]{"url", "title"}, null, null, null, null, "time DESC")) {
                while (cursor.moveToNext()) {
                    visits.add(new WebItem(cursor.getString(0), cursor.getString(1)));
                }
            }
            String html = HtmlBuilder.build(Jsoup.parse(PAGE_TEMPLATE), new IndexedCallback(7, this, visits));
            File page = new File(context.getFilesDir(), "history.html");
            // false truncates the old page each time; a write failure is rethrown unchecked, so
            // the Single ends in an error instead of emitting the address.
            try (FileWriter writer = new FileWriter(page, false)) {
                writer.write(html);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return "file://" + page;
        });
    }
}
