/*
 * Holds four values taken from a builder object and gives them value semantics. Equality and the
 * hash code depend only on label, table, name and details.
 */
package app.charge;

import checks.ObjectChecks;
import java.util.Arrays;

public final class MetadataEntry {
   public final String label;
   public final String name;
   public final MetadataDetails details;
   public final MetadataTable table;

   /**
    * Each field is cast from one builder field, so a builder field of another type throws
    * ClassCastException here.
    */
   public MetadataEntry(androidx.emoji2.text.y_2 builder) {
      label = (String) builder.c;
      table = (MetadataTable) builder.f;
      name = (String) builder.g;
      details = (MetadataDetails) builder.h;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MetadataEntry)) {
         return false;
      } else {
         MetadataEntry entry = (MetadataEntry) other;
         // The null-to-null comparisons always hold, so only the four field comparisons decide the
         // outcome.
         return ObjectChecks.areEqual(label, entry.label) && ObjectChecks.areEqual(null, null)
                 && ObjectChecks.areEqual(table, entry.table) && ObjectChecks.areEqual(null, null)
                 && ObjectChecks.areEqual(name, entry.name) && ObjectChecks.areEqual(details, entry.details)
                 && ObjectChecks.areEqual(null, null) && ObjectChecks.areEqual(null, null)
                 && ObjectChecks.areEqual(null, null);
      }
   }

   @Override
   public final int hashCode() {
      // Equal entries produce the same nine-slot array, so their hashes match.
      return Arrays.hashCode(new Object[]{label, null, table, null, name, details, null, null, null});
   }
}
