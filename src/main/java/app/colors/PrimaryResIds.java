package app.colors;

/**
 * Resource ids used by this package.
 */
public final class PrimaryResIds {
    /**
     * Literal values, not R references, so they do not follow resource changes.
     */
    public static final int firstResId = 2131166029;
    public static final int secondResId = 2131166030;
    public static final int thirdResId = 2131166098;
    public static final int fourthResId = 2131166106;
}
