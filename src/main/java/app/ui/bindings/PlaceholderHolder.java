/*
 * An empty class with no fields, methods or behaviour.
 */
package app.ui.bindings;

public class PlaceholderHolder {}
