/*
 * Wraps a ContentView, an item index and a kind code as a Kotlin zero-argument function, so a
 * presenter call can be run later by calling invoke. Each invoke asks the view for its presenter
 * at that moment and calls either selectItem or openItem with the stored index. It then returns
 * the shared UnitSingleton.INSTANCE. The fields are final, so repeated invokes repeat the same
 * call.
 */
package app.content.layout;

import app.lazy.UnitSingleton;

import com.galraro.presentation.contents.view.ContentView;

import kotlin.jvm.functions.Function0;

/* kind picks which presenter call runs for the item at index */
public final class ContentPresenterAction implements Function0<UnitSingleton> {
	public final ContentView view;
	public final int index;
	public final int kind;

	public ContentPresenterAction(ContentView view, int index, int kind) {
		this.kind = kind;
		this.view = view;
		this.index = index;
	}

	@Override
	public final UnitSingleton invoke() {
		// Every path returns this same instance, whatever the kind.
		UnitSingleton unit = UnitSingleton.INSTANCE;
		int index = this.index;
		ContentView view = this.view;
		// Even kinds 0 to 10 and odd kinds 11 to 21 call selectItem. Odd kinds 1 to 9, even kinds
		// 12 to 20 and any value outside 0..21 call openItem. For example, kind 11 selects, kind
		// 12 opens, and kind 22 or -1 leaves the switch and opens.
		switch(this.kind) {
			case 0:
				int i = ContentView.initialSpacing;
				// The presenter is fetched from the view on each invoke, not kept in this object,
				// so whichever presenter the view holds when the action runs gets the call.
				view.getPresenter().selectItem(index);
				return unit;
			case 1:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 2:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 3:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 4:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 5:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 6:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 7:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 8:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 9:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 10:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 11:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 12:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 13:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 14:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 15:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 16:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 17:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 18:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 19:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
			case 20:
				i = ContentView.initialSpacing;
				view.getPresenter().openItem(index);
				return unit;
			case 21:
				i = ContentView.initialSpacing;
				view.getPresenter().selectItem(index);
				return unit;
		}

		// Reached only by kinds with no case label, such as 22, 100 or -1.
		int i = ContentView.initialSpacing;
		view.getPresenter().openItem(index);
		return unit;
	}

}
