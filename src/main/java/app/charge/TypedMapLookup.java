/*
 * Reads the value stored for a property key in a semantics builder's values map, giving null when
 * the lookup yields none.
 */
package app.charge;

import semantics.PropertyKey;
import semantics.SemanticsNodeBuilder;

public abstract class TypedMapLookup {
   public static final Object getValue(SemanticsNodeBuilder builder, PropertyKey key) {
      Object value = builder.values.get(key);
      if (value == null) {
         value = null;
      }

      return value;
   }
}
