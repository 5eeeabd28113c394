/*
 * Holds a ToolbarPanelClickListener, set once when the object is built.
 */
package app.sticker;

public final class ActivityHolder {
    public final ToolbarPanelClickListener owner;

    public ActivityHolder(ToolbarPanelClickListener toolbarPanelClickListener) {
        this.owner = toolbarPanelClickListener;
    }
}
