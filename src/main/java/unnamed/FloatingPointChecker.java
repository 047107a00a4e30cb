/*
 * Decides whether a string has the shape of a floating-point number without parsing it. After
 * trimming characters at or below a space and an optional sign, it reads a hex mantissa after 0x,
 * a decimal mantissa, or exactly NaN or Infinity. A hex mantissa must be followed by a p exponent.
 * A decimal one may end there, take a lone f or d, or take an e exponent. An exponent has an
 * optional sign, digits and an optional final f or d.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class FloatingPointChecker extends NumberParsingBase {
  // Checks whether the string has the form of a decimal or hexadecimal floating point literal.
  public static final boolean isFloatingPointString(String text) {
    int length = text.length() - 1;
    int index = 0;
    // The loop body only skips leading blanks or returns, so an empty or all-blank string falls
    // through to false.
    while (index <= length) {
      if (text.charAt(index) <= ' ') {
        index++;
        continue;
      }
      for (; length > index && text.charAt(length) <= ' '; length--) {
      }
      if (text.charAt(index) == '+' || text.charAt(index) == '-') {
        index++;
      }
      if (index > length) {
        return false;
      }
      boolean isHex;
      if (text.charAt(index) == '0') {
        int next = index + 1;
        if (next > length) {
          // A lone 0, signed or not, is accepted at once.
          return true;
        }
        if ((text.charAt(next) | 0x20) == 'x') {
          index += 2;
          int scan;
          for (scan = index; scan <= length; scan++) {
            char c = text.charAt(scan);
            // Unsigned char math: c - '0' < 10 matches '0' to '9', and (c | 0x20) - 'a' < 6 matches
            // 'a' to 'f' in either case. Any other character ends the run.
            if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
              break;
            }
          }
          boolean hasIntegerDigits = index != scan;
          if (scan <= length) {
            boolean hasDecimalDigits;
            if (text.charAt(scan) == '.') {
              scan++;
              for (index = scan; index <= length; index++) {
                char c = text.charAt(index);
                if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                  break;
                }
              }
              hasDecimalDigits = scan != index;
            } else {
              index = scan;
              hasDecimalDigits = false;
            }
            if (!hasIntegerDigits && !hasDecimalDigits) {
              index = -1;
            }
          } else {
            index = -1;
          }
          // Hex mantissas need an exponent: 0x1.8 ends here as false, while 0x1.8p3 goes on to the
          // exponent check.
          if (index == -1 || index > length) {
            return false;
          }
          isHex = true;
        } else {
          isHex = false;
        }
      } else {
        isHex = false;
      }
      if (!isHex) {
        int scan;
        for (scan = index; scan <= length && (text.charAt(scan) - '0' & 0xffff) < 10; scan++) {
        }
        boolean hasIntegerDigits = index != scan;
        if (scan > length) {
          index = scan;
        } else {
          boolean hasDecimalDigits;
          if (text.charAt(scan) == '.') {
            scan++;
            for (index = scan; index <= length && (text.charAt(index) - '0' & 0xffff) < 10; index++) {
            }
            hasDecimalDigits = scan != index;
          } else {
            index = scan;
            hasDecimalDigits = false;
          }
          if (!hasIntegerDigits && !hasDecimalDigits) {
            String specialToken;
            // With no digits at all, the rest must be exactly NaN or Infinity up to the end: for
            // +NaN, index 1 and length 3 match NaN.
            if (length == index + 2) {
              specialToken = "NaN";
            } else if (length == index + 7) {
              specialToken = "Infinity";
            } else {
              specialToken = null;
            }
            if (specialToken != null && StringsKt.indexOf(text, specialToken, index, false) == index) {
              index = length + 1;
            } else {
              index = -1;
            }
          }
        }
        if (index == -1) {
          return false;
        }
        if (index > length) {
          return true;
        }
      }
      // index now sits on the first character after the mantissa.
      int exponent = index + 1;
      int marker = text.charAt(index) | 0x20;
      if (marker != (isHex ? 'p' : 'e')) {
        // Without an exponent marker, only a decimal that ends in one f or d passes: 1f is true,
        // 1fx is false.
        return !isHex && (marker == 'f' || marker == 'd') && exponent > length;
      }
      if (exponent > length) {
        return false;
      }
      if (text.charAt(exponent) == '+' || text.charAt(exponent) == '-') {
        exponent = index + 2;
        if (exponent > length) {
          return false;
        }
      }
      while (exponent <= length) {
        if ((text.charAt(exponent) - '0' & 0xffff) < 10) {
          exponent++;
          continue;
        }
        // A non-digit after the exponent is allowed only as the final character and only if it is
        // f or d: 1e5d passes, 1e5dd fails.
        if (exponent == length) {
          int suffix = text.charAt(exponent) | 0x20;
          return suffix == 'f' || suffix == 'd';
        }
        return false;
      }
      return true;
    }
    return false;
  }
}
