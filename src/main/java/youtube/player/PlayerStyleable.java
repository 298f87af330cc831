/*
 * Both arrays are final references, but any caller can still change their entries.
 */
package youtube.player;

/** Styleable attribute id arrays. */
public final class PlayerStyleable {
    public static final int[] playerAttrs = {2130968806, 2130969043};
    public static final int[] controlAttrs = {2130968640, 2130968956, 2130969057, 2130969739};
}
