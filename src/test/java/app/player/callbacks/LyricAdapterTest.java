/*
 * Tests LyricAdapter by creating and binding holders by hand on a detached parent and by feeding
 * playback positions to updateCurrentLine. Rows are added straight to getRows before any position
 * is fed. The constructor's callback records each row index the adapter reports as newly current,
 * and the tests compare that record after each step.
 */
package app.player.callbacks;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galraro.data.track.model.LyricContentType;
import com.galraro.data.track.model.LyricRow;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lyrics list shows each row's text and highlights the line being sung as playback moves. */
@RunWith(RobolectricTestRunner.class)
public class LyricAdapterTest {

  /**
   * Creates a fresh holder of the row's view type and binds it, so the returned text shows the
   * adapter's current highlight state.
   */
  private static TextView shown(LyricAdapter adapter, int position) {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
    adapter.onBindViewHolder(holder, position);
    return ((TextViewHolder) holder).binding.errorText;
  }

  @Test
  public void theLineBeingSungIsHighlightedAndReported() {
    List<Object> changes = new ArrayList<>();
    LyricAdapter adapter = new LyricAdapter(31, line -> changes.add(line));
    adapter.getRows().add(new LyricRow(LyricContentType.TITLE, 0L, "Morning Call", Collections.emptyMap()));
    adapter.getRows().add(new LyricRow(LyricContentType.LYRIC, 1000L, "First line", Collections.emptyMap()));
    adapter.getRows().add(new LyricRow(LyricContentType.LYRIC, 5000L, "Second line", Collections.emptyMap()));

    // A title row is shown with a Title: prefix ahead of its text.
    assertEquals("Title: Morning Call", shown(adapter, 0).getText().toString());

    // 500 falls before the first lyric at 1000, so no line is current and nothing is reported.
    adapter.updateCurrentLine(500L);
    assertEquals(Collections.emptyList(), changes);

    // 2000 lies between 1000 and 5000, so row 1 becomes current and is reported once.
    adapter.updateCurrentLine(2000L);
    assertEquals(Collections.singletonList(1), changes);
    assertEquals(Color.WHITE, shown(adapter, 1).getCurrentTextColor());
    assertEquals("Second line", shown(adapter, 2).getText().toString());
    // Rows that are not current stay grey, 0xFFBDBDBD, while the current row is white.
    assertEquals(0xFFBDBDBD, shown(adapter, 2).getCurrentTextColor());

    // A seek backwards scans again from the top.
    adapter.updateCurrentLine(6000L);
    // 6000 makes row 2 current. 1500 then falls between 1000 and 5000, so row 1 is found again and
    // reported a second time.
    adapter.updateCurrentLine(1500L);
    assertEquals(java.util.Arrays.asList(1, 2, 1), changes);
  }

  @Test
  public void theLastLineIsHighlightedBeforeTrailingEmptyRows() {
    List<Object> changes = new ArrayList<>();
    LyricAdapter adapter = new LyricAdapter(31, line -> changes.add(line));
    adapter.getRows().add(new LyricRow(LyricContentType.LYRIC, 1000L, "First line", Collections.emptyMap()));
    adapter.getRows().add(new LyricRow(LyricContentType.LYRIC, 5000L, "Last line", Collections.emptyMap()));
    adapter.getRows().add(new LyricRow(LyricContentType.EMPTY, 0L, "", Collections.emptyMap()));

    // At 6000, past the last timed lyric, the trailing EMPTY row with time 0 is not taken as
    // current, so row 1, the last lyric, is reported.
    adapter.updateCurrentLine(6000L);
    assertEquals(Collections.singletonList(1), changes);
  }
}
