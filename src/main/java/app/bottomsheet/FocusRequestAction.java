/*
 * Zero-argument action whose variant picks the work: variant 0 gives input focus to an
 * AddProductSearchView's search field, and any other variant passes null to a
 * StationOverviewView's updateStationState; both return Unit.
 */
package app.bottomsheet;

import android.view.View;

import com.galraro.presentation.station.view.StationActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.lifecycle.Presenter;
import app.likes.ui.StationOverviewView;

public final class FocusRequestAction implements Function0 {
   /**
    * Must match the concrete type of field, since each branch casts it and a mismatch throws
    * ClassCastException.
    */
   public final int variant;
   public final View field;

   public FocusRequestAction(final View field, final int variant) {
      this.variant = variant;
      this.field = field;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      View target = this.field;
      switch (this.variant) {
         case 0:
            ((AddProductSearchView) target).getBinding().etSearch.requestFocus();
            return unit;
         default:
            ((StationOverviewView) target).updateStationState(null);
            return unit;
      }
   }
}
