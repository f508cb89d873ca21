/*
 * Shared constants declared as interface fields, so each one is implicitly public static final.
 * They are byte arrays, a "#" prefix and ARGB color ints that Color.parseColor builds from hex
 * strings when the interface is initialized.
 */
package app.result;

import android.graphics.Color;

public interface Constants {
  /**
   * final fixes only the array reference; any code can still change the elements of these shared
   * arrays.
   */
  byte[] commaBytes = new byte[] { 44 };
  byte[] oneBytes = new byte[] { 49 };
  /**
   * getBytes() here uses the platform default charset.
   */
  byte[] versionSuffixBytes = ".002".getBytes();
  byte[] zeroBytes = new byte[] { 48 };
  CharSequence hashPrefix = createHashPrefix();
  static CharSequence createHashPrefix(){
    return "#";
  }
  int darkBlue = Color.parseColor("#00007F");

  int darkRed = Color.parseColor("#7F0000");

  int darkGray = Color.parseColor("#303030");

  int gray = Color.parseColor("#808080");

  int blue = Color.parseColor("#0000FF");

  int olive = Color.parseColor("#555533");

  int infoBlue = Color.parseColor("#428bca");

  /**
   * Holds the same color value as gray; in the same way, brightBlue equals blue.
   */
  int mediumGray = Color.parseColor("#808080");

  int brightBlue = Color.parseColor("#0000FF");

  int errorRed = Color.parseColor("#A50505");

  int slateGreen = Color.parseColor("#53573b");

  int white = Color.parseColor("#FFFFFF");

  int brownRed = Color.parseColor("#73373b");

  int deepRed = Color.parseColor("#670000");
  byte[] codeBytes = new byte[] { 81, 65, 80, 51, 51 };
}
