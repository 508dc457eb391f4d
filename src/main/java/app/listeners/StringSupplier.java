/*
 * Supplies a String each time get is called.
 */
package app.listeners;

public interface StringSupplier {
    String get();
}
