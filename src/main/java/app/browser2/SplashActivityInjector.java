package app.browser2;

/**
 * What the activity component offers its activity's injector; it declares nothing of its own.
 */
public interface SplashActivityInjector {
}
