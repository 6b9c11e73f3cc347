/*
 * Plain child row holder that only hands its view to ChildViewHolder.
 */
package app.artist.tagfilter;

public final class ItemViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder {

    public ItemViewHolder(android.view.View view) {
        super(view);
    }
}
