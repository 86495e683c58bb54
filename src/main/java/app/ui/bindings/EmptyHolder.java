/*
 * Declares a class with no members beyond its implicit default constructor.
 */
package app.ui.bindings;

public class EmptyHolder {
}
