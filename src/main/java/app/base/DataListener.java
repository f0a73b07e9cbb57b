/*
 * Callback interface with one method, called when data changes.
 */
package app.base;

public interface DataListener {
    void onDataChanged();
}
