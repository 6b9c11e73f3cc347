/*
 * Checks a generated view binding inflated with no parent: its root field and getRoot() are the
 * same view, each bound view carries the layout's id, and the root is a vertical LinearLayout.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galraro.R;

/** The binding inflates the project's layout from the linked resources and finds its views by id. */
@RunWith(RobolectricTestRunner.class)
public class LabelRowBindingTest {
  @Test
  public void inflatesLayoutAndBindsViewsById() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    LabelRowBinding binding = LabelRowBinding.inflate(inflater, null);

    assertSame(binding.rootView, binding.getRoot());
    assertEquals(R.id.tvTitle, binding.tvTitle.getId());
    // The expected id keeps the resource's own spelling.
    assertEquals(R.id.tvDescriptonName, binding.tvDescriptonName.getId());
    assertEquals(LinearLayout.VERTICAL, binding.rootView.getOrientation());
  }
}
