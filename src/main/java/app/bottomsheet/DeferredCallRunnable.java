/*
 * Runnable that passes its stored boolean to the picker's podcast play-status sender when variant
 * is 0, and to its audiobook play-status sender for any other variant, using the values captured
 * at construction.
 */
package app.bottomsheet;

public final class DeferredCallRunnable implements Runnable {
   public final int variant;
   public final BottomSheetProductPicker picker;
   public final boolean field;

   public DeferredCallRunnable(final BottomSheetProductPicker picker, final boolean field, final int variant) {
      this.variant = variant;
      this.picker = picker;
      this.field = field;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0:
            this.picker.sendPodcastPlayStatus(this.field);
            return;
         default:
            this.picker.sendAudiobookPlayStatus(this.field);
            return;
      }
   }
}
