/*
 * Reorders a list of products by sort orders given as (product id, sort order) pairs, highest
 * order first, and can show each product to a callback on the way. The class also keeps analytics,
 * album, auth, settings and user collaborators, and hands out the analytics context under several
 * getter names.
 */
package app.sync2;

import kotlin.jvm.functions.Function1;
import player.settings.PlayerSettings;
import com.galraro.data.album.AlbumRepository;
import com.galraro.data.audiobook.AudiobookRepository;
import com.galraro.data.authentication.AuthRepository;
import com.galraro.data.product.model.Product;
import g8.AnalyticsContext;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ProductOrderMapper {
    public final AnalyticsContext analyticsContext;
    public final AlbumRepository albumRepository;
    public final AuthRepository authRepository;
    public final PlayerSettings playerSettings;
    public final com.galraro.data.user.UserRepository userRepository;

    public ProductOrderMapper(AnalyticsContext analyticsContext, AlbumRepository albumRepository, PlayerSettings playerSettings, AudiobookRepository audiobookRepository, AuthRepository authRepository, com.galraro.data.user.UserRepository userRepository) {
        this.analyticsContext = analyticsContext;
        this.albumRepository = albumRepository;
        this.playerSettings = playerSettings;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
    }

    // Pairs every product with its sort order, sorts by it descending and returns the products.
    public static ArrayList mapProductsInOrderWithCallback(List products, List productIdsWithSortOrder, Function1 cb) {
        Iterable productIterable = (Iterable) products;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productIterable, 10));
        nextProduct:
        for (Product product : (Iterable<Product>) productIterable) {
            // The callback sees every product in input order, before its sort order is looked up,
            // so earlier products have already been reported if a later one fails.
            if (cb != null) {
                cb.invoke(product);
            }
            for (Pair pair : (List<Pair>) productIdsWithSortOrder) {
                // Ids are matched as ints against product.getId(). The first matching pair wins,
                // so a later pair with the same id is never used.
                if (((Number) pair.getFirst()).intValue() == product.getId()) {
                    Long sortOrder = ((Number) pair.getSecond()).longValue();
                    destination.add(new Pair(product, sortOrder));
                    continue nextProduct;
                }
            }
            // A product without a matching pair stops the whole mapping with
            // NoSuchElementException; no partial list is returned.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Mode 13 sorts by the Long order, descending, and the sort is stable, so equal orders
        // keep their input order. Example: A (id 1) and B (id 2) with pairs (2, 10) and (1, 30)
        // become (A, 30), (B, 10), so the result is A, B.
        Iterable orderSorted = (Iterable) CollectionsKt.sortedWith(destination, new ProductComparator(13));
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderSorted, 10));
        for (Pair pair : (Iterable<Pair>) orderSorted) {
            result.add((Product) pair.getFirst());
        }
        return result;
    }

    public static ArrayList mapProductsInOrder(ProductOrderMapper productOrderMapper, List products, List productIdsWithSortOrder) {
        // Delegates with a null callback, so no product is reported while mapping.
        return mapProductsInOrderWithCallback(products, productIdsWithSortOrder, null);
    }

    /** The local store (the component's RealmCache) the recently played lists are read from. */
    public AnalyticsContext getHistoryStore() {
        return analyticsContext;
    }

    /** The player settings, as the recently played list reads them. */
    public PlayerSettings getSettings() {
        return playerSettings;
    }

    /** The local store (the component's RealmCache), as the date-list loaders read it. */
    public AnalyticsContext getRealmCache() {
        return analyticsContext;
    }
}
