/*
 * Parses path data text into an array of PathNode objects, one per command letter, each holding
 * that letter and its numeric arguments. The outer loop cuts the text at each letter other than e
 * or E. An inner scanner splits each segment's arguments into floats, and resizeFloatArray trims
 * the buffer to the count found. copyPathData deep-copies such an array, so changing a copy's
 * params leaves the source untouched.
 */
package app.charge;

import java.util.ArrayList;
import path.PathNode;

public abstract class PathParser {
   /**
    * Returns a new array of size newSize, copying the first min(newSize, length) values and
    * leaving the rest 0. A negative size throws IllegalArgumentException.
    */
   public static float[] resizeFloatArray(float[] array, int newSize) {
      if (newSize < 0) {
         throw new IllegalArgumentException();
      } else {
         int length = array.length;
         if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
         } else {
            int copyLength = Math.min(newSize, length);
            float[] resized = new float[newSize];
            System.arraycopy(array, 0, resized, 0, copyLength);
            return resized;
         }
      }
   }

   /**
    * Null input gives null, and an empty string gives an empty array.
    */
   public static PathNode[] parsePathData(String pathData) {
      if (pathData == null) {
         return null;
      } else {
         ArrayList<PathNode> nodes = new ArrayList<>();
         int start = 0;

         int end;
         for (end = 1; end < pathData.length(); start = end++) {
            // Move to the next command letter; 'e' and 'E' belong to exponents.
            for (; end < pathData.length(); end++) {
               char c = pathData.charAt(end);
               // The products are non-positive exactly for 'A' to 'Z' and 'a' to 'z'. For 'M'
               // (77), (77-90)*(77-65) = -156.
               if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
                  break;
               }
            }

            // Each segment runs from one command letter up to the next, and segments that are
            // blank after trimming are skipped.
            String command = pathData.substring(start, end).trim();
            if (command.length() > 0) {
               float[] params;
               if (command.charAt(0) != 'z' && command.charAt(0) != 'Z') {
                  try {
                     // The command length bounds how many numbers the segment can contain, so
                     // counter never runs past this buffer.
                     float[] values = new float[command.length()];
                     int length = command.length();
                     int counter = 0;
                     // Scanning starts at 1 to skip the command letter.
                     int numberStart = 1;
                     while (numberStart < length) {
                        boolean afterExponent = false;
                        boolean seenDot = false;
                        boolean endOfNumber = false;
                        boolean nextStartsHere = false;
                        int numberEnd;
                        // A space or comma ends a number and is skipped. A '-' that is neither at
                        // the number's start nor right after e or E ends the number, and so does a
                        // second '.'; the next number then starts at that character. For
                        // "l-1.5.5-2e-3" this yields -1.5, .5 and -2e-3.
                        for (numberEnd = numberStart; numberEnd < command.length(); numberEnd++) {
                           char c = command.charAt(numberEnd);
                           if (c != ' ') {
                              if (c != 'E' && c != 'e') {
                                 switch (c) {
                                    case ',':
                                       afterExponent = false;
                                       endOfNumber = true;
                                       break;
                                    case '-':
                                       if (numberEnd != numberStart && !afterExponent) {
                                          afterExponent = false;
                                          endOfNumber = true;
                                          nextStartsHere = true;
                                          break;
                                       }
                                       afterExponent = false;
                                       break;
                                    case '.':
                                       if (!seenDot) {
                                          afterExponent = false;
                                          seenDot = true;
                                          break;
                                       }
                                       afterExponent = false;
                                       endOfNumber = true;
                                       nextStartsHere = true;
                                       break;
                                    default:
                                       afterExponent = false;
                                       break;
                                 }
                              } else {
                                 afterExponent = true;
                              }
                           } else {
                              afterExponent = false;
                              endOfNumber = true;
                           }

                           if (endOfNumber) {
                              break;
                           }
                        }

                        // Adjacent delimiters such as ", " produce an empty token, which is not
                        // parsed.
                        if (numberStart < numberEnd) {
                           values[counter] = Float.parseFloat(command.substring(numberStart, numberEnd));
                           counter++;
                        }

                        if (nextStartsHere) {
                           numberStart = numberEnd;
                        } else {
                           numberStart = numberEnd + 1;
                        }
                     }

                     params = resizeFloatArray(values, counter);
                  } catch (NumberFormatException e) {
                     throw new RuntimeException(androidx.activity.b_2.p("error in parsing \"", command, "\""), e);
                  }
               } else {
                  // z and Z take no arguments, so they get an empty array without scanning.
                  params = new float[0];
               }

               char type = command.charAt(0);
               PathNode node = new PathNode();
               node.type = type;
               node.params = params;
               nodes.add(node);
            }
         }

         // A command letter in the final position is never reached by the loop body, so it is
         // added here with no arguments; for "M0 0z" this adds the z. A one-character input takes
         // the same path.
         if (end - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            float[] params = new float[0];
            PathNode node = new PathNode();
            node.type = type;
            node.params = params;
            nodes.add(node);
         }

         return nodes.toArray(new PathNode[nodes.size()]);
      }
   }

   public static PathNode[] copyPathData(PathNode[] source) {
      if (source == null) {
         return null;
      } else {
         PathNode[] copy = new PathNode[source.length];

         for (int i = 0; i < source.length; i++) {
            PathNode node = source[i];
            PathNode nodeCopy = new PathNode();
            nodeCopy.type = node.type;
            float[] params = node.params;
            // Copying through resizeFloatArray at the same length gives each copied node its own
            // params array.
            nodeCopy.params = resizeFloatArray(params, params.length);
            copy[i] = nodeCopy;
         }

         return copy;
      }
   }
}
