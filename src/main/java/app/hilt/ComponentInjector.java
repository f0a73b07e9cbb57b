/*
 * Declares a single method that receives a FloorPlanFragment for injection.
 */
package app.hilt;

public interface ComponentInjector{
    public void inject(FloorPlanFragment fragment);
}
