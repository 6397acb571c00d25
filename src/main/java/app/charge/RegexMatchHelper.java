/*
 * Searches with a Matcher from a given index, returning a RegexMatch on a hit and null otherwise.
 */
package app.charge;

import java.util.regex.Matcher;
import text.RegexMatch;

public abstract class RegexMatchHelper {
   public static final RegexMatch findMatchFrom(Matcher matcher, int from, CharSequence input) {
      return !matcher.find(from) ? null : new RegexMatch(matcher, input);
   }
}
