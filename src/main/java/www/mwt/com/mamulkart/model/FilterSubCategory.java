/*
 * Holds one sub-category entry for filtering, its name and id, together with a mutable Clicked
 * flag.
 */
package www.mwt.com.mamulkart.model;

public class FilterSubCategory {
    String SUB_CATEGORY,SUB_CATEGORY_ID;
    /**
     * Starts false; nothing here resets it, so callers must clear it themselves.
     */
    boolean Clicked;

    public boolean isClicked() {
        return Clicked;
    }

    public void setClicked(boolean clicked) {
        Clicked = clicked;
    }

    public String getSUB_CATEGORY() {
        return SUB_CATEGORY;
    }

    public void setSUB_CATEGORY(String SUB_CATEGORY) {
        this.SUB_CATEGORY = SUB_CATEGORY;
    }

    public String getSUB_CATEGORY_ID() {
        return SUB_CATEGORY_ID;
    }

    public void setSUB_CATEGORY_ID(String SUB_CATEGORY_ID) {
        this.SUB_CATEGORY_ID = SUB_CATEGORY_ID;
    }
}
