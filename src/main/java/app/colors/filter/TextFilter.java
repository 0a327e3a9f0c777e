package app.colors.filter;

/**
 * this class is base class to filter out text view control.
 */
public abstract class TextFilter {

    /**
     * holding name for filter
     */
    protected String name;

    /**
     * get name of filter
     */
    public String getName()
    {
        // Returns null unless a subclass has assigned name.
        return this.name;
    }

    /**
     * return boolean to indicate if character sequence matches or not.
     * it matches when true.
     *
     * @param src : source character sequence
     * @param isCaseSensitive : case sensitive or not
     *
     * @return true or false depends on match
     */
    public abstract boolean matches(CharSequence src, boolean isCaseSensitive);

}
