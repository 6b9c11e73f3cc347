package enumlist;

import java.util.List;
import markers.Measurable;

/**
 * Raw List, so elements are untyped Objects.
 */
public interface ExtendedList extends List, Measurable {

}
