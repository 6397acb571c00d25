/*
 * Validates HTTP header names and values, and builds a HeaderSet from alternating name and value
 * strings. headersOf copies and trims the input and rejects nulls and odd counts. It then runs
 * each name through checkHeaderName and its value through checkHeaderValue before wrapping the
 * array. Any broken rule ends in an IllegalArgumentException.
 */
package app.charge;

import http.HeaderSet;
import httputil.HttpUtil;
import text.StringOps;
import util.Progressions;

public abstract class HttpHeaderUtil {
   public static void checkHeaderName(String name) {
      if (name.length() <= 0) {
         throw new IllegalArgumentException("name is empty");
      } else {
         int index = 0;

         for (int length = name.length(); index < length; index++) {
            char c = name.charAt(index);
            // Names accept only '!' through '~' (0x21 to 0x7E), so space, tab, control and
            // non-ASCII characters all fail. The message shows the code in hex, for example 0x20
            // for a space, with its index.
            if ('!' > c || c >= '\u007f') {
               String message = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", (int) c, index, name);
               throw new IllegalArgumentException(message);
            }
         }
      }
   }

   public static void checkHeaderValue(String value, String name) {
      int index = 0;

      for (int length = value.length(); index < length; index++) {
         char c = value.charAt(index);
         // Values additionally allow space and tab, so "a b" passes where it would fail as a name.
         if (c != '\t' && (' ' > c || c >= '\u007f')) {
            StringBuilder message = new StringBuilder();
            message.append(HttpUtil.format("Unexpected char %#04x at %d in %s value", (int) c, index, name));
            String suffix;
            // For headers that isSensitiveHeader flags, the value itself is left out of the
            // message.
            if (HttpUtil.isSensitiveHeader(name)) {
               suffix = "";
            } else {
               StringBuilder detail = new StringBuilder(": ");
               detail.append(value);
               suffix = detail.toString();
            }

            message.append(suffix);
            throw new IllegalArgumentException(message.toString());
         }
      }

   }

   public static HeaderSet headersOf(String... namesAndValues) {
      if (namesAndValues.length % 2 == 0) {
         // Trimming works on this clone, so the caller's array is never modified.
         String[] values = (String[]) namesAndValues.clone();
         int count = values.length;

         for (int i = 0; i < count; i++) {
            String entry = values[i];
            if (entry == null) {
               throw new IllegalArgumentException("Headers cannot be null");
            }

            values[i] = StringOps.trim(entry).toString();
         }

         // The loop steps two at a time from index 0, so each name at an even index is checked
         // together with the value right after it.
         int last = Progressions.lastElement(0, values.length - 1, 2);
         if (last >= 0) {
            for (int i = 0; i <= last; i += 2) {
               String name = values[i];
               String value = values[i + 1];
               checkHeaderName(name);
               checkHeaderValue(value, name);
            }
         }

         return new HeaderSet(values);
      } else {
         throw new IllegalArgumentException("Expected alternating header names and values");
      }
   }
}
