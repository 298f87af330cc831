/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package app.util;

public class AdsHolder {
}
