// Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer (com.yarolegovich.discretescrollview, not
// served): changes an item by its distance from the centre (-1 left, 0 centred, 1 right).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
