/*
 * Holds a single mutable static VectorImage slot, which is null until assigned.
 */
package app.charge;

import vector.VectorImage;

public abstract class SharedHandlerHolder {
   public static VectorImage sharedHandler;
}
