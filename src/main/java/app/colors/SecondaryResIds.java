package app.colors;

/**
 * Resource ids used by this package.
 */
public final class SecondaryResIds {
    /**
     * Literal values, not R references, so they do not follow resource changes.
     */
    public static final int firstResId = 2131231005;
    public static final int secondResId = 2131231006;
}
