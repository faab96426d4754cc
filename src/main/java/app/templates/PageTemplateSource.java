package app.templates;

/**
 * What a page builder needs besides its data to render its page.
 */
public interface PageTemplateSource {
}
