// Stand-in for Kawa 1.x gnu.kawa.functions.Format: Scheme's format, with the ~A directive.
package gnu.kawa.functions;

public class Format {
  /** Replaces each ~A in the format with the next value, displayed. */
  public static String formatToString(int start, String format, Object[] values) {
    StringBuilder out = new StringBuilder();
    int next = start;
    int at = 0;
    // Only ~A is replaced here; Kawa's format handles other directives too.
    for (int tilde; (tilde = format.indexOf("~A", at)) >= 0; at = tilde + 2) {
      out.append(format, at, tilde).append(values[next++]);
    }
    return out.append(format.substring(at)).toString();
  }
}
