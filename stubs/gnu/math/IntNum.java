// Stand-in for Kawa 1.x gnu.math.IntNum: an integer number.
package gnu.math;

public class IntNum extends Number {
  /**
   * Only an int, unlike Kawa's IntNum of any size.
   */
  private final int value;

  private IntNum(int value) {
    this.value = value;
  }

  public static IntNum make(int value) {
    return new IntNum(value);
  }

  public int intValue() {
    return value;
  }

  public long longValue() {
    return value;
  }

  public float floatValue() {
    return value;
  }

  public double doubleValue() {
    return value;
  }

  @Override
  public String toString() {
    return Integer.toString(value);
  }
}
