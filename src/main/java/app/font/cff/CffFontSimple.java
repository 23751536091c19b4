/*
 * Concrete CffFont with no members of its own, usable where the abstract base cannot be
 * instantiated.
 */
package app.font.cff;

public class CffFontSimple extends CffFont {
}
