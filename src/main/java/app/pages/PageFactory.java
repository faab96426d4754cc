package app.pages;

import io.reactivex.rxjava3.core.Single;

/**
 * Builds one of the browser's own pages and gives its URL.
 */
public interface PageFactory {
    Single<String> buildPage();
}
