/*
 * Exposes one shared ItemFlattener as Companion; flattenItems is static, so the instance carries
 * no state.
 */
package app.content.items;

public abstract class ItemFlattenerHost {
    public static final ItemFlattener Companion = new ItemFlattener();
}
