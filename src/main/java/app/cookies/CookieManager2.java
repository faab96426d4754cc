package app.cookies;

/**
 * The downloads repository.
 */
public interface CookieManager2 {
}
