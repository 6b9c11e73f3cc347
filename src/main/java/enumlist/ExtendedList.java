package enumlist;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A read-only list of elements of type E (KMappedMarker marks it read-only for Kotlin).
 */
public interface ExtendedList<E> extends List<E>, KMappedMarker {

}
